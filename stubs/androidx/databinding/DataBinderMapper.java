// Stands in for androidx.databinding.DataBinderMapper (databinding-runtime is not served; R8 names a-d): maps a layout
// to its generated binding, and names the mappers of the modules it depends on.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int d(String tag);
}
