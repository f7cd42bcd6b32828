// Stand-in for Retrofit's OkHttp-backed Call: sends the request and converts a 2xx body.
package retrofit2;

import java.io.IOException;

import okhttp3.ResponseBody;

final class OkHttpCall implements Call<Object> {
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile okhttp3.Call rawCall;

    OkHttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public Response<Object> execute() throws IOException {
        rawCall = serviceMethod.retrofit.callFactory.newCall(serviceMethod.toRequest(args));
        okhttp3.Response raw = rawCall.execute();
        ResponseBody body = raw.body();
        if (!raw.isSuccessful()) {
            // The error body is buffered so it can still be read after the connection is closed.
            ResponseBody buffered = ResponseBody.create(body.bytes(), body.contentType());
            return new Response<>(raw, null, buffered);
        }
        if (raw.code() == 204 || raw.code() == 205) {
            body.close();
            return new Response<>(raw, null, null);
        }
        return new Response<>(raw, serviceMethod.responseConverter.convert(body), null);
    }

    @Override
    public void cancel() {
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Call<Object> clone() {
        return new OkHttpCall(serviceMethod, args);
    }
}
