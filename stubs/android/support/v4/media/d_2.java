// Stand-in for an outlined StringBuilder helper that the code's shrinker placed in this package.
package android.support.v4.media;

public final class d_2 {

    /** A new StringBuilder starting with the given text. */
    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
