package com.landebex.farmanemaulaali.webview;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written (issue 3).
public class WebViewActivity extends AppCompatActivity {
}
