// Stand-in for Play services' OnSuccessListener (renamed): hears a task's result.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
