/*
 * Declares a final class that adds no fields or methods.
 */
package app.barcode;

public final class EmptyMarkerB {}
