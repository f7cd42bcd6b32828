package support;

/**
 * Builds "text" + number in a buffer of the given starting capacity.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
