package app.keys;

/**
 * Certificate profile kept by SimpleKeyHolder; callers only pass it around.
 */
public class CertProfile {
}
