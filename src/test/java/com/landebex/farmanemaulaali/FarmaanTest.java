package com.landebex.farmanemaulaali;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landebex.TestHost;
import com.landebex.farmanemaulaali.activity.*;
import com.landebex.farmanemaulaali.fragment.FarmaanFragment;
import com.landebex.hazratali.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FarmaanTest {

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    @Test
    public void categoryOpensQuotesToCopyShareAndClose() throws Exception {
        TestHost.startServer();
        TestHost.setOnline(false);
        MainActivity main = TestHost.launch(new Intent()).get();
        main.changeFragment(new FarmaanFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Farmaan", ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        RecyclerView categories = main.findViewById(R.id.rvCategory);
        assertEquals(16, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();

        FarmaanDetailActivity detail = Robolectric.buildActivity(FarmaanDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Akhlaq", ((TextView) detail.findViewById(R.id.tv_title)).getText());
        String quote = main.getResources().getStringArray(R.array.array_akhlak)[0];
        View row = ((RecyclerView) detail.findViewById(R.id.rvFarmaanDetails)).getChildAt(0);
        assertEquals(quote, ((TextView) row.findViewById(R.id.tvFarmaan)).getText());

        row.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.ivShare).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n\n"));

        detail.findViewById(R.id.ivBack).performClick();
        assertTrue(detail.isFinishing());
    }
}
