package reporting;

/**
 * Lookup names for the root checks: the XPath of the name prefixes in the signature file's XML,
 * and the class and static method that read a system property by name.
 */
public final class ReportWriter {

    private ReportWriter() {
    }

    public static String getPrefixPath() {
        return "//prefix";
    }

    public static String getLookupClassName() {
        return "android.os.SystemProperties";
    }

    public static String getLookupMethodName() {
        return "get";
    }
}
