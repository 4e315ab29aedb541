package com.landebex.farmanemaulaali.residemenu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landebex.farmanemaulaali.utility.Utility;
import com.landebex.hazratali.R;

/** One entry of the side menu: its title in the language's font. */
public class ResideMenuItem extends LinearLayout {
    public ResideMenuItem(Context context, String title) {
        super(context);
        inflate(context, R.layout.residemenu_item, this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The font is picked at construction, so a language change needs new items.
        tvTitle.setTypeface(Utility.getSemiBoldTypefaceById(context));
    }
}
