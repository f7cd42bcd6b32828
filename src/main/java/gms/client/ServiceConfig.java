package gms.client;

import java.util.Objects;

/**
 * Which service to bind: its action, package, bind flags and whether it is bound by action alone.
 */
public final class ServiceConfig {
    public final String action;
    public final String packageName;
    public final int flags;
    public final boolean useAction;

    public ServiceConfig(String action, String packageName, int flags, boolean useAction) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
        this.useAction = useAction;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) o;
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                && flags == other.flags && useAction == other.useAction;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, flags, useAction);
    }

    @Override
    public String toString() {
        return action == null ? packageName : action;
    }
}
