/*
 * Lists the data binding mappers of eleven library modules and answers binding requests for this
 * module from two lookups: layout id to internal id, and tag key to layout id. Both lookups start
 * empty and are only read here. While they stay empty, b and c return null and d returns 0.
 */
package com.application.zomato.gooutandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdByKey = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> a() {
        // Capacity 11 matches the eleven mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quavaren.webkit.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.library.locations.DataBinderMapperImpl());
        arrayList.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        arrayList.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.walletkit.DataBinderMapperImpl());
        arrayList.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding b(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get yields 0 for a missing key, so an unknown layout returns null. A
        // known layout whose view carries a tag also returns null, and only a known layout with an
        // untagged view throws.
        if (internalId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding c(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so no index error occurs. Otherwise
        // the first view's tag decides, as in b.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int d(String tag) {
        Integer num;
        // Assigning inside the condition does one lookup, and a null tag or an unmapped key both
        // give 0.
        if (tag == null || (num = LayoutIdLookup.layoutIdByKey.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
