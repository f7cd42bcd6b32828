/*
 * Immutable holder for the three logging settings. It gives value equality and hashing over
 * library name, Firelog switch and event type, and a readable toString.
 */
package app.logging2;

public final class MLKitLoggingOptions extends LoggingOptions {

    public final String libraryName;

    public final boolean enableFirelog;

    public final int firelogEventType;

    /**
     * A null str is stored as is, but then equals, hashCode and toString throw
     * NullPointerException, since each calls a method on libraryName.
     */
    public MLKitLoggingOptions(String str, boolean bl, int n) {
        this.libraryName = str;
        this.enableFirelog = bl;
        this.firelogEventType = n;
    }

    @Override
    public int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public boolean getEnableFirelog() {
        return this.enableFirelog;
    }

    public boolean equals(Object object) {
        if (object == this) return true;
        // Any LoggingOptions subclass is compared through its getters, so another implementation
        // with the same three values counts as equal. A null argument fails instanceof and gives
        // false.
        if (!(object instanceof LoggingOptions)) return false;
        LoggingOptions loggingOptions = (LoggingOptions)object;
        if (this.libraryName.equals(loggingOptions.getLibraryName()) && this.enableFirelog == loggingOptions.getEnableFirelog() && this.firelogEventType == loggingOptions.getFirelogEventType()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int n = this.libraryName.hashCode();
        boolean bl = this.enableFirelog;
        int n2 = Integer.valueOf((int)this.firelogEventType).hashCode();
        // Each field is XORed in and the running value multiplied by 1000003, with int wraparound.
        // The boolean contributes 1231 for true and 1237 for false, and firelogEventType is XORed
        // in unchanged, so a type of 5 contributes 5.
        return ((n ^ 1000003) * 1000003 ^ (true != bl ? 1237 : 1231)) * 1000003 ^ n2;
    }

    public String toString() {
        String libraryName = this.libraryName;
        boolean enableFirelog = this.enableFirelog;
        int firelogEventType = this.firelogEventType;

        int length = libraryName.length();
        // The capacity of 84 plus the name length only presizes the builder. It still grows if the
        // text turns out longer.
        return new StringBuilder(84 + length)
                .append("MLKitLoggingOptions{libraryName=")
                .append(libraryName)
                .append(", enableFirelog=")
                .append(enableFirelog)
                .append(", firelogEventType=")
                .append(firelogEventType)
                .append("}")
                .toString();
    }
}
