// Stand-in for Play services' OnFailureListener (renamed): hears a task's failure.
package f6;

public interface d_2 {
    void h(Exception e);
}
