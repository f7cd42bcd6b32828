package handlers;

import io.reactivex.functions.Function;

/**
 * The splash's waiting dialog is optional: a failure of its delayed start is answered with
 * "not shown" instead of an error.
 */
public final class Functions implements Function<Throwable, Object> {

    public static final Functions INSTANCE = new Functions();

    private Functions() {
    }

    @Override
    public Object apply(Throwable throwable) {
        return Boolean.FALSE;
    }
}
