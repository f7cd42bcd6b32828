package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a font resource; where the device cannot provide it, text keeps the default typeface.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        try {
            Typeface typeface = context.getResources().getFont(fontRes);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
