// Stand-in for Retrofit's Call: one HTTP request of a service method, run through OkHttp.
package retrofit2;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void cancel();

    Call<T> clone();
}
