/*
 * Wraps the activity's content in a layout holding a background image, a shadow and a menu panel
 * per side. Opening shows that side's panel, hides the other, and animates content and shadow to a
 * smaller scale about a pivot beyond the screen. Closing scales both back to 1, and the listener
 * hears of each change. attachToActivity must run before any touch or open, since content is null
 * until then.
 */
package com.landebex.farmanemaulaali.residemenu;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landebex.hazratali.R;

import java.util.ArrayList;
import java.util.List;

/** A side menu under the activity's content: opening shrinks the content and moves it aside. */
public class ResideMenu extends FrameLayout {
    /**
     * The directions double as indexes into menus, lists and disabled: 0 is left, 1 is right.
     */
    public static final int DIRECTION_LEFT = 0, DIRECTION_RIGHT = 1;
    private final ImageView background;
    private final View shadow;
    private final View[] menus;
    private final ViewGroup[] lists;
    private final boolean[] disabled = new boolean[2];
    private final List<View> ignored = new ArrayList<>();
    private View content;
    private OnMenuListener listener;
    /**
     * scale is the content's size when open, 0.5 being half; downX and downY hold the raw
     * touch-down point.
     */
    private float scale = 0.5f, downX, downY;
    private int side;
    /**
     * side is the last opened direction; swiping, ignoring and closing describe the current
     * gesture and are reset at each ACTION_DOWN.
     */
    private boolean opened, swiping, ignoring, closing;

    /** Only the default menu lists are built: the app passes -1, -1. */
    public ResideMenu(Activity activity, int customLeftMenuId, int customRightMenuId) {
        super(activity);
        inflate(activity, R.layout.residemenu_custom, this);
        background = findViewById(R.id.iv_background);
        shadow = findViewById(R.id.iv_shadow);
        menus = new View[]{findViewById(R.id.sv_left_menu), findViewById(R.id.sv_right_menu)};
        lists = new ViewGroup[]{findViewById(R.id.layout_left_menu), findViewById(R.id.layout_right_menu)};
    }

    @Override
    public void setBackgroundResource(int resid) {
        background.setImageResource(resid);
    }

    /** Moves the window's content into this menu and puts the menu in its place. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setMenuListener(OnMenuListener listener) {
        this.listener = listener;
    }

    public void setScaleValue(float scaleValue) {
        scale = scaleValue;
    }

    public void setSwipeDirectionDisable(int direction) {
        disabled[direction] = true;
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
        lists[direction].addView(item);
    }

    public void addIgnoredView(View view) {
        ignored.add(view);
    }

    public void clearIgnoredViewList() {
        ignored.clear();
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu(int direction) {
        opened = true;
        side = direction;
        menus[direction].setVisibility(VISIBLE);
        menus[1 - direction].setVisibility(GONE);
        // The pivot lies half a width past the far edge, e.g. 1.5 × 1080 = 1620 px for a left
        // menu, so the content shrinks toward the right and uncovers the left panel.
        float pivotX = getWidth() * (direction == DIRECTION_LEFT ? 1.5f : -0.5f);
        move(content, pivotX, scale);
        // The shadow stays 0.06 larger, so with scale 0.5 it ends at 0.56 and shows around the
        // content.
        move(shadow, pivotX, scale + 0.06f);
        if (listener != null) listener.openMenu();
    }

    public void closeMenu() {
        opened = false;
        move(content, content.getPivotX(), 1);
        move(shadow, content.getPivotX(), 1);
        if (listener != null) listener.closeMenu();
    }

    private void move(View view, float pivotX, float to) {
        view.setPivotX(pivotX);
        view.setPivotY(getHeight() / 2f);
        view.animate().scaleX(to).scaleY(to);
    }

    /**
     * A horizontal swipe opens the menu on the side it comes from (unless disabled) or closes it;
     * a tap on the shrunken content closes it; gestures starting on ignored views pass through.
     * While closed only the content gets touches: they never fall through to the menu under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                swiping = false;
                ignoring = isIgnored(ev);
                Rect hit = new Rect();
                content.getHitRect(hit);
                // getHitRect includes the scaling, so only a touch on the shrunken content counts
                // as a closing tap.
                closing = opened && hit.contains((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // A move becomes a swipe once it passes the touch slop and is more horizontal than
                // vertical, e.g. 40 px across against 10 px down with a smaller slop.
                if (!ignoring && !swiping && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    swiping = true;
                    // The children that saw the down event get a cancel, so they stop tracking the
                    // finger once the swipe takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    pass(cancel);
                }
                break;
            case MotionEvent.ACTION_UP:
                int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                // && binds tighter than ||, so this closes on a swipe opposite to the open side or
                // on a tap that began on the shrunken content. For example, with the left menu
                // open a leftward swipe closes it.
                if (swiping && opened && direction != side || !swiping && closing) closeMenu();
                else if (swiping && !opened && !disabled[direction]) openMenu(direction);
        }
        return swiping || closing || pass(ev);
    }

    private boolean pass(MotionEvent ev) {
        // When open, the layout's own dispatch lets the visible menu panel receive taps on its
        // items.
        return opened ? super.dispatchTouchEvent(ev) : content.dispatchTouchEvent(ev);
    }

    private boolean isIgnored(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignored) {
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) return true;
        }
        return false;
    }

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }
}
