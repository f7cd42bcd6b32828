/*
 * Abstract contract for library name, Firelog switch and Firelog event type.
 */
package app.logging2;

public abstract class LoggingOptions {

    public abstract int getFirelogEventType();

    public abstract String getLibraryName();

    public abstract boolean getEnableFirelog();
}
