package app.state;

/**
 * Marker passed when a BundleSavedState is read from a Parcel; its creators pass none.
 */
public final class StateToken {
}
