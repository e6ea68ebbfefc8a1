// Stand-in for the B4A runtime's Colors constants (ARGB ints, RGB), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK, White = Color.WHITE, Red = Color.RED, LightGray = Color.LTGRAY,
            Transparent = Color.TRANSPARENT;
    public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
}
