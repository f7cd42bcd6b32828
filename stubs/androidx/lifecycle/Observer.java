// Stand-in for androidx.lifecycle (an AAR-only library): receives LiveData changes.
package androidx.lifecycle;

public interface Observer<T> {

    void onChanged(T value);
}
