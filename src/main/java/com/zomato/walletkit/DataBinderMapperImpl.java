package com.zomato.walletkit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The module's data binding mapper. The module has no data-bound layout, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final ViewDataBinding b(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public final ViewDataBinding c(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int d(String tag) {
        return 0;
    }
}
