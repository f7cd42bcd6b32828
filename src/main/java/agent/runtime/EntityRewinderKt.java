package agent.runtime;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public final class EntityRewinderKt {
    /**
     * Reads the entity body and, when the entity has a setContent(InputStream) method,
     * puts the read body back so the entity can be consumed again.
     */
    public static final String rewindContent(HttpEntity httpEntity) {
        try {
            // This consumes the entity's stream. Unless setContent is found below, the entity
            // cannot be read again.
            String res = EntityUtils.toString(httpEntity);
            // getMethods covers the public methods of the entity's class, including inherited ones.
            Method[] declaredMethods = httpEntity.getClass().getMethods();
            Collection arrayList = new ArrayList();
            Iterator<Method> iterator = ArraysKt.asList(declaredMethods).iterator();
            while (iterator.hasNext()) {
                boolean z = true;
                Method next = iterator.next();
                // A match needs exactly one parameter whose type accepts an InputStream.
                if (Intrinsics.areEqual(next.getName(), "setContent") && next.getParameterTypes().length == 1 && InputStream.class.isAssignableFrom(next.getParameterTypes()[0])) {
                    z = false;
                }
                if (!z) {
                    arrayList.add(next);
                }
            }
            Iterator iterator2 = ((List) arrayList).iterator();
            // Only the first match is invoked.
            if (iterator2.hasNext()) {
                Method next2 = (Method) iterator2.next();
                Charset charset = Charsets.UTF_8;
                // The body is put back as UTF-8 bytes. These can differ from the original bytes
                // when the entity used another charset.
                byte[] bytes = res.getBytes(charset);
                next2.invoke(httpEntity, new ByteArrayInputStream(bytes));
                return res;
            }
            Intrinsics.stringPlus("Unable to rewind content of entity ", httpEntity);

            return res;
        } catch (Throwable thrown) {
            // Checked exceptions from reading or reflection are rethrown unchanged, without being
            // wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is unchecked, so any Throwable passes through as-is. The return type only lets
     * callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
