/*
 * Loads the page named by the intent's "url" extra into a WebView and hides the progress view once
 * the client reports the page as finished.
 */
package com.landebex.farmanemaulaali.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.landebex.hazratali.R;

/** Shows the web page of the "url" extra, with a progress circle until it has loaded. */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        View progress = findViewById(R.id.progress);
        WebView webView = findViewById(R.id.webView);
        // The client is attached before loadUrl, so the finish callback is in place for the first
        // page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing shows the progress view again, so it stays hidden through any later
                // navigation.
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
