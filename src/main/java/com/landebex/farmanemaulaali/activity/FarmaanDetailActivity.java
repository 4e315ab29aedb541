/*
 * Shows one category's quotes in a list, taking the title and a string array from the launching
 * intent. The list's copy and share buttons call back here with the row position. Copy puts the
 * quote on the clipboard with the title as its label; share sends it with a caption through a
 * chooser. Each logs an analytics event named by the title.
 */
package com.landebex.farmanemaulaali.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landebex.analytics.AnalyticExtensionsKt;
import com.landebex.analytics.EventsKt;
import com.landebex.farmanemaulaali.adapter.FarmaanAdapter;
import com.landebex.farmanemaulaali.interfaces.shareAndCopy;
import com.landebex.farmanemaulaali.utility.CommonExtensionsKt;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.hazratali.R;

public class FarmaanDetailActivity extends AppCompatActivity implements shareAndCopy {
    private String title;
    private String[] quotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmaan_detail);
        title = getIntent().getStringExtra(Constants.KEY_OBJCT_1);
        // Adapter positions index this array directly in copy and share.
        quotes = getIntent().getStringArrayExtra(Constants.KEY_OBJCT_2);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rvFarmaanDetails);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Passing null for the item click and this as shareAndCopy makes FarmaanAdapter use the
        // quote layout with copy and share buttons.
        rv.setAdapter(new FarmaanAdapter(quotes, null, this));
        AnalyticExtensionsKt.saveScreenLogs(this, EventsKt.EVENT_SCREEN_COMMANDS_DETAILS);
    }

    @Override
    public void copy(int pos) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, quotes[pos]));
        AnalyticExtensionsKt.saveCommandsCopyLogs(this, title);
    }

    @Override
    public void share(int pos) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A blank line separates quote and caption, e.g. "quote\n\ncaption".
        intent.putExtra(Intent.EXTRA_TEXT, quotes[pos] + "\n\n" + CommonExtensionsKt.getCaptionTextForTextStatus(this));
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
        AnalyticExtensionsKt.saveCommandsShareLogs(this, title);
    }
}
