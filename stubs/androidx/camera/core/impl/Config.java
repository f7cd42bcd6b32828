// Stand-in for CameraX's Config (androidx.camera is AAR-only): options read by their key; the read
// members keep the letters the app's code calls and overrides.
package androidx.camera.core.impl;

import java.util.Set;

public interface Config {
    /** A key of a config: its id, the class of its value and an optional token (a camera2 key). */
    abstract class Option<T> {
        private final String id;
        private final Class<?> valueClass;
        private final Object token;

        protected Option(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new a_2<>(id, valueClass, null);
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }

        // getToken
        public Object b() {
            return token;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Option && id.equals(((Option<?>) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /** The highest priority first: a value is replaced only by one of the same or a higher one. */
    enum OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }

    interface OptionMatcher {
        boolean onOptionMatched(Option<?> option);
    }

    // retrieveOption
    <T> T a(Option<T> option);

    // containsOption
    boolean b(Option<?> option);

    // listOptions
    Set<Option<?>> c();

    // retrieveOption with a default
    <T> T d(Option<T> option, T valueIfMissing);

    // getOptionPriority
    OptionPriority e(Option<?> option);

    // getPriorities
    Set<OptionPriority> g(Option<?> option);

    // findOptions: each option whose id starts with idStem, until the matcher returns false
    void o(String idStem, OptionMatcher matcher);

    // retrieveOptionWithPriority
    <T> T p(Option<T> option, OptionPriority priority);
}
