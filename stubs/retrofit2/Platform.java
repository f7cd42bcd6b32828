// Stand-in for Retrofit's Platform: plain Java 8+ here, callbacks run on the calling thread.
package retrofit2;

import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM = new Platform();

    public final boolean hasJava8Types = true;

    public Executor defaultCallbackExecutor() {
        return null;
    }
}
