// Stand-in for WorkManager's IdGenerator (androidx.work is AAR-only): the class whose lock guards alarm id allocation.
package workutil;

public final class IdAllocator {
    private IdAllocator() {
    }
}
