// Stand-in for CameraX's OptionsBundle (androidx.camera is AAR-only): a config read from a map of options,
// each kept with the priority it was set at.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OptionsBundle implements Config {
    final Map<Option<?>, Object> values = new LinkedHashMap<>();
    final Map<Option<?>, OptionPriority> priorities = new LinkedHashMap<>();

    protected OptionsBundle() {
    }

    public static OptionsBundle emptyBundle() {
        return new OptionsBundle();
    }

    public static OptionsBundle from(Config config) {
        OptionsBundle bundle = new OptionsBundle();
        copy(config, bundle);
        return bundle;
    }

    protected static void copy(Config from, OptionsBundle to) {
        for (Option<?> option : from.c()) {
            to.values.put(option, from.a(option));
            to.priorities.put(option, from.e(option));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T a(Option<T> option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId());
        }
        return (T) values.get(option);
    }

    @Override
    public boolean b(Option<?> option) {
        return values.containsKey(option);
    }

    @Override
    public Set<Option<?>> c() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T d(Option<T> option, T valueIfMissing) {
        return values.containsKey(option) ? (T) values.get(option) : valueIfMissing;
    }

    @Override
    public OptionPriority e(Option<?> option) {
        OptionPriority priority = priorities.get(option);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId());
        }
        return priority;
    }

    @Override
    public Set<OptionPriority> g(Option<?> option) {
        OptionPriority priority = priorities.get(option);
        return priority == null ? Collections.emptySet() : EnumSet.of(priority);
    }

    @Override
    public void o(String idStem, OptionMatcher matcher) {
        for (Option<?> option : c()) {
            if (option.getId().startsWith(idStem) && !matcher.onOptionMatched(option)) {
                return;
            }
        }
    }

    @Override
    public <T> T p(Option<T> option, OptionPriority priority) {
        if (priorities.get(option) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId() + " with priority=" + priority);
        }
        return a(option);
    }
}
