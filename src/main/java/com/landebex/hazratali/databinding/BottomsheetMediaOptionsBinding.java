/*
 * Keeps direct references to the three views of the media options sheet, each found once from the
 * root in the constructor. It takes no variables, so every update hook does nothing or returns
 * false.
 */
package com.landebex.hazratali.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landebex.hazratali.R;

/** The binding of bottomsheet_media_options: its views, no variables. */
public class BottomsheetMediaOptionsBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvDownload;
    public final TextView tvDownloadAndShare;

    /**
     * The 0 is the count of observable fields to track; with none, onFieldChange has nothing to
     * react to.
     */
    public BottomsheetMediaOptionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvDownload = root.findViewById(R.id.tvDownload);
        tvDownloadAndShare = root.findViewById(R.id.tvDownloadAndShare);
        // Tags the root with this binding so the library can find it again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers the variable is not part of this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
