/*
 * Keeps one loader dialog per activity, built on the first showDialog as a non-cancelable
 * full-screen view. showDialog and hideDialog check its state first, so repeated or unmatched
 * calls do nothing.
 */
package com.landebex.farmanemaulaali.activity;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.landebex.hazratali.R;

/** Holds the loader dialog that the screens show while they wait. */
public class BaseActivity extends AppCompatActivity {
    private Dialog loader;

    public void showDialog() {
        if (loader == null) {
            loader = new Dialog(this, R.style.full_screen_dialog);
            loader.setContentView(R.layout.loading_view);
            loader.setCancelable(false);
        }
        // A finishing activity can no longer show windows, so the dialog is skipped then.
        if (!isFinishing() && !loader.isShowing()) {
            loader.show();
        }
    }

    public void hideDialog() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
