// Stand-in for the B4A XUI library's B4XView / XUI / B4XBitmap / B4XFont (cross-platform view wrapper and helpers), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/**
 * Wraps any Android view: text members cast the object to TextView and child-list members cast it
 * to ViewGroup, so calling one on the other kind throws ClassCastException; position and size go
 * through the inherited layout-parameter helpers, and XUI builds panels, fonts, colours and
 * bitmaps.
 */
public class B4XViewWrapper extends ViewWrapper<Object> {
    private TextView tv() { return (TextView) getObject(); }
    private ViewGroup vg() { return (ViewGroup) getObject(); }

    public void LoadLayout(String layoutFile, BA ba) { loadLayout(vg(), layoutFile, ba); }
    public void setTextColor(int color) { tv().setTextColor(color); }
    public void setText(CharSequence text) { tv().setText(text); }
    public String getText() { return tv().getText().toString(); }
    public void setFont(B4XFont font) { tv().setTypeface(font.typeface); tv().setTextSize(font.size); }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        tv().setGravity(v | h);
    }

    public void SetColorAndBorder(int backgroundColor, int borderWidth, int borderColor, int borderCornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(backgroundColor);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(borderCornerRadius);
        v().setBackground(g);
    }

    public void AddView(View view, int left, int top, int width, int height) { vg().addView(view, new BALayout.LayoutParams(left, top, width, height)); }
    public void RemoveAllViews() { vg().removeAllViews(); }
    public int getNumberOfViews() { return vg().getChildCount(); }
    public B4XViewWrapper GetView(int index) { B4XViewWrapper w = new B4XViewWrapper(); w.setObject(vg().getChildAt(index)); return w; }

    /**
     * The duration is ignored in this stub, so the new position and size apply at once, unlike
     * B4A, where the view animates to them over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        pos(v(), left, top);
        size(v(), width, height);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else v().setBackground(new BitmapDrawable(v().getResources(), bitmap));
    }

    public Object getTag() { return v().getTag(); }
    public void setTag(Object tag) { v().setTag(tag); }

    public static class XUI {
        public static final int Color_White = Color.WHITE, Color_Black = Color.BLACK;
        public static int Color_RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
        public static int Color_ARGB(int a, int r, int g, int b) { return Color.argb(a, r, g, b); }

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout p = new BALayout(ctx());
            wire(p, ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p);
            return w;
        }

        private static B4XFont font(Typeface t, float size) { B4XFont f = new B4XFont(); f.typeface = t; f.size = size; return f; }
        public B4XFont CreateDefaultFont(float size) { return font(Typeface.DEFAULT, size); }
        public B4XFont CreateDefaultBoldFont(float size) { return font(Typeface.DEFAULT_BOLD, size); }
        public B4XFont CreateMaterialIcons(float size) { return font(TypefaceWrapper.getMATERIALICONS(), size); }
        public B4XFont CreateFontAwesome(float size) { return font(TypefaceWrapper.getFONTAWESOME(), size); }

        public int PaintOrColorToColor(Object colorOrPaint) {
            return colorOrPaint instanceof ColorDrawable ? ((ColorDrawable) colorOrPaint).getColor() : ((Number) colorOrPaint).intValue();
        }

        public boolean SubExists(BA ba, Object target, String sub, int numberOfArguments) { return Common.SubExists(ba, target, sub); }

        public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Common.LoadBitmapResize(dir, fileName, width, height, keepAspectRatio).getObject());
            return b;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> { }

    /** Typeface and text size (sp) of a B4X font. */
    public static class B4XFont {
        public Typeface typeface = Typeface.DEFAULT;
        public float size = 14;
    }
}
