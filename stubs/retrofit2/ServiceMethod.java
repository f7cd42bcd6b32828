// Stand-in for Retrofit's parsed service method: reads the HTTP annotations once and builds each OkHttp request from the arguments.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class ServiceMethod {
    final Retrofit retrofit;
    private final String httpMethod;
    private final String relativeUrl;
    private final Annotation[][] parameterAnnotations;
    private final Converter<Object, RequestBody>[] bodyConverters;
    final CallAdapter<Object, Object> callAdapter;
    final Converter<ResponseBody, Object> responseConverter;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        String verb = null;
        String url = null;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                verb = "GET";
                url = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                url = ((POST) annotation).value();
            } else if (annotation instanceof PUT) {
                verb = "PUT";
                url = ((PUT) annotation).value();
            } else if (annotation instanceof DELETE) {
                verb = "DELETE";
                url = ((DELETE) annotation).value();
            }
        }
        if (verb == null) {
            throw new IllegalArgumentException("HTTP method annotation is required on " + method);
        }
        this.httpMethod = verb;
        this.relativeUrl = url;
        this.parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        this.bodyConverters = new Converter[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Body) {
                    bodyConverters[i] = (Converter<Object, RequestBody>)
                            retrofit.requestBodyConverter(parameterTypes[i], parameterAnnotations[i], method.getAnnotations());
                }
            }
        }
        this.callAdapter = (CallAdapter<Object, Object>) retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        this.responseConverter = (Converter<ResponseBody, Object>)
                retrofit.responseBodyConverter(callAdapter.responseType(), method.getAnnotations());
    }

    public Object invoke(Object[] args) {
        return callAdapter.adapt(new OkHttpCall(this, args == null ? new Object[0] : args));
    }

    /** Path parameters are filled in, null query and header values are left out. */
    Request toRequest(Object[] args) throws java.io.IOException {
        String path = relativeUrl;
        RequestBody body = null;
        Request.Builder builder = new Request.Builder();
        java.util.List<String[]> query = new java.util.ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    String segment = HttpUrl.get("http://h/").newBuilder().addPathSegment(String.valueOf(args[i])).build().encodedPath();
                    path = path.replace("{" + ((Path) annotation).value() + "}", segment.substring(1));
                } else if (annotation instanceof Query && args[i] != null) {
                    query.add(new String[]{((Query) annotation).value(), String.valueOf(args[i])});
                } else if (annotation instanceof Header && args[i] != null) {
                    builder.addHeader(((Header) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof Body) {
                    body = bodyConverters[i].convert(args[i]);
                }
            }
        }
        HttpUrl.Builder url = retrofit.baseUrl.resolve(path).newBuilder();
        for (String[] pair : query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
        if (body == null && ("POST".equals(httpMethod) || "PUT".equals(httpMethod))) {
            body = RequestBody.create(new byte[0], null);
        }
        return builder.url(url.build()).method(httpMethod, body).build();
    }
}
