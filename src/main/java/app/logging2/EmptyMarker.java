/*
 * Declares a final class with no members, so it carries only its type.
 */
package app.logging2;

public final class EmptyMarker {
}
