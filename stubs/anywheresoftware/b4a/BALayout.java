// Stand-in for the B4A runtime's BALayout (absolute-layout ViewGroup behind panels and page roots), written from its callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    public BALayout(Context context) { super(context); }
    public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Absolute position and size in px; width/height -1 (MATCH_PARENT) fill the parent from left/top to its far edge. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;
        public LayoutParams(int left, int top, int width, int height) { super(width, height); this.left = left; this.top = top; }
    }

    private static final int[] ATTRS = { android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop };

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        LayoutParams lp = new LayoutParams(a.getDimensionPixelOffset(2, 0), a.getDimensionPixelOffset(3, 0),
                a.getLayoutDimension(0, 0), a.getLayoutDimension(1, 0));
        a.recycle();
        return lp;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams ? p : new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(0, 0, -2, -2); }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    private static int spec(int lp, int avail) {
        return lp >= 0 ? MeasureSpec.makeMeasureSpec(lp, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, avail), lp == -1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static int own(int spec, int lp) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY || lp < 0) return MeasureSpec.getSize(spec);
        return lp;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ViewGroup.LayoutParams mine = getLayoutParams();
        int w = own(widthSpec, mine == null ? -1 : mine.width), h = own(heightSpec, mine == null ? -1 : mine.height);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(spec(lp.width, w - lp.left), spec(lp.height, h - lp.top));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }
}
