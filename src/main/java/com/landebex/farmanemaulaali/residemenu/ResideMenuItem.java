package com.landebex.farmanemaulaali.residemenu;

import android.content.Context;
import android.widget.LinearLayout;

// SKELETON: to be written (issue 3).
public class ResideMenuItem extends LinearLayout {
    public ResideMenuItem(Context context, String title) {
        super(context);
    }
}
