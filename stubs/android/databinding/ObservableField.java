/*
 * Stand-in for the data-binding runtime's ObservableField, which no registry serves here: a value
 * whose change is told to the callbacks as field 0.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
