/*
 * Drives the quote categories flow: the FarmaanFragment list in MainActivity, a tapped category
 * opening FarmaanDetailActivity, and that screen's copy, share and back actions on its first
 * quote. TestHost.tearDown runs after each test to clear Firebase state.
 */
package com.landebex.farmanemaulaali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landebex.TestHost;
import com.landebex.farmanemaulaali.activity.FarmaanDetailActivity;
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.fragment.FarmaanFragment;
import com.landebex.hazratali.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FarmaanTest {

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    @Test
    public void categoryOpensQuotesToCopyShareAndClose() throws Exception {
        TestHost.startServer();
        // Offline, as in HomeTest's offline case, where a launch makes no ad request.
        TestHost.setOnline(false);
        MainActivity main = TestHost.launch(new Intent()).get();
        main.changeFragment(new FarmaanFragment());
        // Idling commits the fragment transaction and lays out the category rows, so getChildAt
        // returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = main.findViewById(R.id.rvCategory);
        // Sixteen categories are expected; the row at index 2 is tapped next.
        assertEquals(16, categories.getAdapter().getItemCount());
        categories.getChildAt(2).performClick();

        // The click only records the started intent, and building an activity from it is what runs
        // the detail screen.
        var detail = Robolectric.buildActivity(FarmaanDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Index 2 must lead to the Akhlaq title and the array_akhlak quotes.
        assertEquals("Akhlaq", ((TextView) detail.findViewById(R.id.tv_title)).getText());
        var quote = main.getResources().getStringArray(R.array.array_akhlak)[0];
        var row = ((RecyclerView) detail.findViewById(R.id.rvFarmaanDetails)).getChildAt(0);
        assertEquals(quote, ((TextView) row.findViewById(R.id.tvFarmaan)).getText());

        row.findViewById(R.id.ivCopy).performClick();
        // Copy puts the quote text, unchanged, as the first clip item.
        assertEquals(quote, detail.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        row.findViewById(R.id.ivShare).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, and its text begins with the
        // quote followed by a blank line.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n\n"));

        detail.findViewById(R.id.ivBack).performClick();
        // Back finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
