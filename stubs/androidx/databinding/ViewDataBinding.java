// Stands in for androidx.databinding.ViewDataBinding (databinding-runtime is not served): the base of a generated
// data binding.
package androidx.databinding;

public abstract class ViewDataBinding extends BaseObservable {
}
