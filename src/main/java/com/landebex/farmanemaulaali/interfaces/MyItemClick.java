/*
 * Callback an adapter invokes with the tapped view and its row position.
 */
package com.landebex.farmanemaulaali.interfaces;

import android.view.View;

public interface MyItemClick {
    void itemClick(View view, int position);
}
