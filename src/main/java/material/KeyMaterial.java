package material;

/**
 * Key material held by an app.keys.KeyHolder; callers only pass it around.
 */
public class KeyMaterial {
}
