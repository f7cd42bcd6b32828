// Stand-in for Retrofit's Response: the OkHttp response with its converted body or raw error body.
package retrofit2;

import okhttp3.ResponseBody;

public final class Response<T> {
    private final okhttp3.Response raw;
    private final T body;
    private final ResponseBody errorBody;

    Response(okhttp3.Response raw, T body, ResponseBody errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public okhttp3.Response raw() {
        return raw;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.message();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
