/*
 * Static helpers that build text: startBuilder seeds a StringBuilder that the append methods then
 * extend in place and read back, the concat methods join values with plain string concatenation,
 * and mapValue rescales a number linearly.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Shifts value by inMin, scales, then offsets, e.g. value 5, inMin 2, scale 3, outMin 1 gives
     * 3*3+1 = 10.
     */
    public static float mapValue(float value, float inMin, float scale, float outMin) {
        return ((value - inMin) * scale) + outMin;
    }

    /**
     * The caller's builder is changed, and the result holds everything it held before plus the
     * view's text.
     */
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.toString());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatPair(String left, String right) {
        return left + right;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String tail) {
        builder.append(parser.getPositionDescription());
        builder.append(tail);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
