// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime is not served): the binding adapters a
// generated binding is handed.
package androidx.databinding;

public interface DataBindingComponent {
}
