/*
 * Static helpers: JSON boolean reading, turning <b>/<em> markup into typeface spans, tagged
 * logging, blank and digit checks, string interleaving, and index or range validation. applyStyles
 * is the one multi-step path. It marks the text and collects bold and emphasized runs with
 * regexes. It then uses extractGroups to move nested runs into a bold-italic list, and styles each
 * piece of the split text by looking it up in those lists. The logging methods share tag, and
 * checkRangeBounds builds its messages with badPositionIndex.
 */
package scanner;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Log;

import ch.bps.access.R;

import common.Handle;

import fonts.FontLoader;

import json.JsonValue;

import spans.CustomTypefaceSpan;

import strings.MessageSigner;

import support.StringConcat;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScannerUtils {
    public static Handle handle;

    /**
     * Only a ClassCastException becomes null; a null value or any other exception from asBoolean
     * propagates.
     */
    public static final Boolean toBooleanOrNull(JsonValue value) {
        try {
            return value.asBoolean();
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * For each part, every group 1 match is appended to nestedParts, and parts is then replaced, in
     * order, by the non-empty text between the matches, markers included in the match. For example,
     * ["a§b§c"] with "§(.+?)§" adds "b" and leaves ["a", "c"].
     */
    public static void extractGroups(ArrayList<String> parts, ArrayList<String> nestedParts, String regex) {
        ArrayList remaining = new ArrayList();
        for (String part : parts) {
            Matcher matcher = Pattern.compile(regex).matcher(part);
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    nestedParts.add(matcher.group(1));
                }
            }
            // Pattern.split drops trailing empty strings but can yield a leading one, which the
            // isEmpty test removes. For example, "§b§c" splits to ["", "c"].
            for (String piece : Pattern.compile(regex).split(part)) {
                if (!piece.isEmpty()) {
                    remaining.add(piece);
                }
            }
        }
        parts.clear();
        parts.addAll(remaining);
    }

    public static SpannableStringBuilder getStyledString(Context context, Integer num) {
        return applyStyles(context, context.getString(num.intValue()));
    }

    public static SpannableStringBuilder applyStyles(Context context, String str) {
        // A null string is treated as empty, which yields empty text.
        if (str == null) {
            str = "";
        }
        SpannedString spannedString;
        String[] split;
        ArrayList boldParts;
        ArrayList italicParts;
        ArrayList boldItalicParts;
        Matcher matcher;
        String string = str;
        // Bold text is marked with '#', emphasized text with '§'
        String marked = string.replaceAll("<b>", "#").replaceAll("</b>", "#").replaceAll("<em>", "§").replaceAll("</em>", "§");
        Typeface light = FontLoader.getFont(context, R.font.montserrat_light);
        Typeface lightItalic = FontLoader.getFont(context, R.font.montserrat_lightitalic);
        Typeface bold = FontLoader.getFont(context, R.font.montserrat_bold);
        Typeface boldItalic = FontLoader.getFont(context, R.font.montserrat_bolditalic);
        // Example: "a<b>x<em>y</em>z</b>" becomes "a#x§y§z#", which splits into ["a", "x", "y",
        // "z"]. The lazy matcher below then records the single bold run "x§y§z".
        split = marked.split(String.format("[%s%s]", "#", "§"));
        boldParts = new ArrayList();
        italicParts = new ArrayList();
        boldItalicParts = new ArrayList();
        matcher = Pattern.compile("#(.+?)#|§(.+?)§").matcher(marked);
        spannedString = new SpannedString("");

        while (matcher.find()) {
            if (matcher.group(1) != null) {
                boldParts.add(matcher.group(1));
            }
            if (matcher.group(2) != null) {
                italicParts.add(matcher.group(2));
            }
        }
        // Nested runs move to boldItalicParts: the bold run "x§y§z" leaves boldParts ["x", "z"]
        // and adds "y". The second call does the same for '#' runs inside emphasized text.
        extractGroups(boldParts, boldItalicParts, "§(.+?)§");
        extractGroups(italicParts, boldItalicParts, "#(.+?)#");

        // The typeface is picked by the piece's text, checking bold, then italic, then bold
        // italic, and defaulting to light. Equal text therefore gets the same typeface wherever it
        // occurs: in the example, "a" is light, "x" and "z" are bold and "y" is bold italic.
        int length = split.length;
        int i = 0;
        while (i < length) {
            String part = split[i];
            CustomTypefaceSpan span = new CustomTypefaceSpan(light);
            if (boldParts.contains(part)) {
                span = new CustomTypefaceSpan(bold);
            } else {
                if (italicParts.contains(part)) {
                    span = new CustomTypefaceSpan(lightItalic);
                } else {
                    if (boldItalicParts.contains(part)) {
                        span = new CustomTypefaceSpan(boldItalic);
                    }
                }
            }
            SpannableString spannableString = new SpannableString(part);
            // The typeface does not spread to text inserted at either edge.
            spannableString.setSpan(span, 0, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedString = (SpannedString) TextUtils.concat(spannedString, spannableString);
            i++;
        }
        return new SpannableStringBuilder(spannedString);

    }


    public static String tag(String component) {
        // Every logging method below builds its tag here, from the TransportRuntime. prefix and
        // the component.
        return MessageSigner.join("TransportRuntime.", component);
    }

    public static void logDebug(String component, String format, Object... args) {
        Log.d(tag(component), String.format(format, args));
    }

    public static void logDebug(String component, String format, Object arg) {
        Log.d(tag(component), String.format(format, new Object[]{arg}));
    }

    public static void logInfo(String component, String message) {
        Log.i(tag(component), message);
    }

    public static void logError(String component, String message, Throwable throwable) {
        Log.e(tag(component), message, throwable);
    }

    public static boolean isBlank(String value) {
        // trim removes characters up to U+0020, so null, "" and " \t" all count as blank.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static boolean isDigitsOnly(String value) {
        // Accepts one or more ASCII digits only. "0123" passes, "" and "12a" fail, and a null
        // value throws from matcher.
        return Pattern.compile("^[0-9]+$").matcher(value).matches();
    }

    public static String interleave(String first, String second) {
        // first must be as long as second or exactly one character longer. For example, "ace" and
        // "bd" give "abcde", while "ab" and "abc" throw.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static int checkElementIndex(int index, int size, String description) {
        String message;
        // Valid indexes run from 0 to size-1, and a negative index is reported first. Otherwise a
        // negative size throws IllegalArgumentException, as index 0 with size -1 does. Index 5
        // with size 5 gets the must-be-less message.
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = com.google.android.gms.internal.mlkit_common.a_2.a("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException(StringConcat.concat(26, "negative size: ", size));
            } else {
                message = com.google.android.gms.internal.mlkit_common.a_2.a("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    public static void checkRangeBounds(int start, int end, int size) {
        String badPositionIndex;
        if (start < 0 || end < start || end > size) {
            // Valid ranges satisfy 0 <= start <= end <= size, and a bad start is reported first.
            // If start and end both lie within 0..size, the only remaining case is end < start;
            // otherwise end is out of bounds. With size 5, (6, 7) blames start, (3, 2) blames the
            // order and (2, 7) blames end.
            if (start < 0 || start > size) {
                badPositionIndex = badPositionIndex(start, size, "start index");
            } else if (end >= 0 && end <= size) {
                badPositionIndex = com.google.android.gms.internal.mlkit_common.a_2.a("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                badPositionIndex = badPositionIndex(end, size, "end index");
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    public static String badPositionIndex(int index, int size, String description) {
        // Returns a message rather than throwing, except when a non-negative index meets a
        // negative size, which throws IllegalArgumentException.
        if (index < 0) {
            return com.google.android.gms.internal.mlkit_common.a_2.a("%s (%s) must not be negative", description, Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException(StringConcat.concat(26, "negative size: ", size));
        } else {
            return com.google.android.gms.internal.mlkit_common.a_2.a("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
    }
}
