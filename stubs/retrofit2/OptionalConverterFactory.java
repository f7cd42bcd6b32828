// Stand-in for Retrofit's Optional converter: a body of Optional<T> is converted as T and wrapped.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(type) != Optional.class || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type inner = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, ?> delegate = retrofit.responseBodyConverter(inner, annotations);
        return body -> Optional.ofNullable(delegate.convert(body));
    }
}
