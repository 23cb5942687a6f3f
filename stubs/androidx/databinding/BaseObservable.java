// Stands in for androidx.databinding.BaseObservable (databinding-runtime is not served): keeps the callbacks and tells each of a change.
package androidx.databinding;

import java.util.ArrayList;

public class BaseObservable implements Observable {
    private final ArrayList<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            callbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        ArrayList<OnPropertyChangedCallback> targets;
        synchronized (this) {
            targets = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : targets) callback.onPropertyChanged(this, fieldId);
    }
}
