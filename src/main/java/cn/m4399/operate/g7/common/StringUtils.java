/*
 * Static string helpers: picking the nearest value not below a number, styling the substituted
 * part of a formatted string, and extracting text between two patterns. Also null-safe empty and
 * contains checks, full-width to half-width conversion, and matching a value against a numeric
 * range or comma list.
 */
package cn.m4399.operate.g7.common;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import cn.m4399.operate.TextHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Returns the index of the smallest value not below target, the first one on ties, or -1 if
     * there is none. Null or empty entries are skipped, and unparsable text counts as 0.0.
     * Example: target "5" with {"3", "8", "6"} skips 3, takes 8 (gap 3), then 6 (gap 1), and
     * returns 2.
     */
    public static int findClosestIndex(String target, String[] others) {
        double number = TextHelper.parseDouble(target, 0.0d);
        // -1 means no match yet, since real gaps are never negative.
        double closest = -1.0d;
        int index = -1;
        for (int i = 0; i < others.length; i++) {
            if (others[i] != null && others[i].length() != 0) {
                double cur = TextHelper.parseDouble(others[i], 0.0d);
                if (cur - number >= 0.0d
                        && (closest > cur - number || closest == -1.0d)) {
                    closest = cur - number;
                    index = i;
                }
            }
        }
        return index;
    }

    public static SpannableStringBuilder formatWithStyles(
            String src, String tmpl, CharacterStyle... styles) {
        SpannableStringBuilder formatStr;
        String target = String.format(tmpl, src);
        try {
            formatStr = new SpannableStringBuilder(target);
            // Only the first occurrence is styled, e.g. "Pay %s yuan" with "10" spans 4 to 6. If
            // src is missing, indexOf gives -1, setSpan throws, and the catch returns the plain
            // formatted text.
            int start = target.indexOf(src);
            for (CharacterStyle style : styles) {
                formatStr.setSpan(
                        style, start, start + src.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            formatStr = new SpannableStringBuilder(target);
        }
        return formatStr;
    }

    public static String findBetween(String text, String start, String end) {
        // start and end are regex fragments, not literals, so metacharacters must be escaped. The
        // lazy group returns the shortest text after the first start match, or null on empty text
        // or no match.
        Pattern pattern =
                Pattern.compile(new StringBuilder(start).append("(.*?)").append(end).toString());
        if (!isEmpty(text)) {
            Matcher m = pattern.matcher(text);
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(String text, String subText) {
        return null != text && null != subText && -1 != text.indexOf(subText);
    }

    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 becomes a plain space, and code points 65281 through 65374 shift down by 65248
            // into 33 through 126, e.g. 65345 becomes 97 ('a').
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static boolean matchesRange(String value, String range) {
        if (null != range) {
            // A dash selects an inclusive numeric range, e.g. "3-7" matches "5" but not "8", and
            // non-numeric parts count as 0. Otherwise range is a comma list compared exactly, with
            // no trimming of spaces.
            if (-1 != range.indexOf("-")) {
                String[] minMax = range.split("-");
                int min = TextHelper.parseInt(minMax[0], 0);
                int max = TextHelper.parseInt(minMax[1], 0);
                int num = TextHelper.parseInt(value, 0);
                return (min <= num) && (num <= max);
            }

            for (String item : range.split(",")) {
                if (value.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
