package com.landebex.farmanemaulaali.residemenu;

import android.app.Activity;
import android.widget.FrameLayout;

// SKELETON: to be written (issue 3).
public class ResideMenu extends FrameLayout {
    public ResideMenu(Activity activity, int customLeftMenuId, int customRightMenuId) {
        super(activity);
        android.view.LayoutInflater.from(activity).inflate(com.landebex.hazratali.R.layout.residemenu_custom, this);
    }

    public void attachToActivity(Activity activity) {
        ((android.view.ViewGroup) activity.getWindow().getDecorView()).addView(this);
    }

    public void setMenuListener(OnMenuListener listener) {
    }

    public void setScaleValue(float scaleValue) {
    }

    public void setSwipeDirectionDisable(int direction) {
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
    }

    public void openMenu(int direction) {
    }

    public void closeMenu() {
    }

    public void clearIgnoredViewList() {
    }

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }
}
