// Stand-in for Retrofit's service proxy handler (renamed p_2): each interface method call runs its ServiceMethod.
package retrofit2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class p_2 implements InvocationHandler {
    private final Retrofit retrofit;
    private final Class<?> service;

    public p_2(Retrofit retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object's own methods are answered by this handler, not sent.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return retrofit.loadServiceMethod(method).invoke(args);
    }
}
