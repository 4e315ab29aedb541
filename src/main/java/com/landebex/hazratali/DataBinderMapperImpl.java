/*
 * Maps layout ids and root tags to binding classes for the data binding library.
 * bottomsheet_media_options is the only layout it knows, so any other id gives null from
 * getDataBinder and 0 from getLayoutId.
 */
package com.landebex.hazratali;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landebex.hazratali.databinding.BottomsheetMediaOptionsBinding;

/** The app's binding layouts, as the data binding processor would list them. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.bottomsheet_media_options ? new BottomsheetMediaOptionsBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings spanning several root views are never made here; every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only this exact tag string matches; any other tag, null included, gives 0.
        return "layout/bottomsheet_media_options_0".equals(tag) ? R.layout.bottomsheet_media_options : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings declare no variables, so there is no id to turn into a name.
        return null;
    }
}
