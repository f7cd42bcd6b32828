/*
 * Captures a generic type as a canonical Gson Type plus its raw class, taken either from the type
 * argument of an anonymous subclass or from an explicit Type. Instances compare by that canonical
 * type.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    public final int cachedHash;
    public final Class<? super T> rawType;
    public final Type type;

    public TypeCapture() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Without a parameterized subclass, the superclass is a Class and construction fails; new
        // TypeCapture<List<String>>() {} yields List<String> with raw type List.
        if (!(genericSuperclass instanceof Class)) {
            this.type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TypeCapture) && $Gson$Types.equals(this.type, ((TypeCapture) obj).type);
    }

    public final int hashCode() {
        return this.cachedHash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
