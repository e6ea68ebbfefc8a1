// Stand-in for the B4A runtime's common view-wrapper base (sizes through LayoutParams, event wiring, LoadLayout from res/layout XML), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;

/**
 * Keeps a view's size and position in its layout parameters: setters write width and height, plus
 * left and top for BALayout parameters only, and leave any value of -3 unchanged; getters read
 * them back and resolve -1 against the parent. Event wiring and layout loading attach listeners
 * that raise the owner's lower-cased subs through BA.
 */
public abstract class ViewWrapper<T> extends AbsObjectWrapper<T> {
    View v() { return (View) getObject(); }

    static Context ctx() { return BA.activity != null ? BA.activity : BA.applicationContext; }

    /** B4A size: the LayoutParams value; -1 resolves to the parent's size less this view's offset. */
    static int dim(View v, boolean w) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -2 : w ? lp.width : lp.height, real = w ? v.getWidth() : v.getHeight();
        if (s >= 0) return s;
        Object p = v.getParent();
        if (s == -1 && p instanceof View && (real == 0 || p instanceof BALayout))
            return dim((View) p, w) - (lp instanceof BALayout.LayoutParams ? w ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top : 0);
        if (real > 0 || s != -1) return real;
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        return w ? dm.widthPixels : dm.heightPixels;
    }

    static BALayout.LayoutParams bal(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) v.setLayoutParams(lp = new BALayout.LayoutParams(0, 0, 0, 0));
        return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
    }

    static void size(View v, int w, int h) {
        bal(v);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (w != -3) lp.width = w;
        if (h != -3) lp.height = h;
        v.setLayoutParams(lp);
    }

    static void pos(View v, int l, int t) {
        BALayout.LayoutParams lp = bal(v);
        if (lp == null) return;
        if (l != -3) lp.left = l;
        if (t != -3) lp.top = t;
        v.setLayoutParams(lp);
    }

    public int getWidth() { return dim(v(), true); }
    public int getHeight() { return dim(v(), false); }
    public void setWidth(int width) { size(v(), width, -3); }
    public void setHeight(int height) { size(v(), -3, height); }
    public int getLeft() { BALayout.LayoutParams lp = bal(v()); return lp == null ? v().getLeft() : lp.left; }
    public int getTop() { BALayout.LayoutParams lp = bal(v()); return lp == null ? v().getTop() : lp.top; }
    public void setTop(int top) { pos(v(), -3, top); }
    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { v().setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void setColor(int color) {
        Drawable d = v().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d).setColor(color);
        else v().setBackgroundColor(color);
    }

    /** Click -> ev_click(), panel touch -> ev_touch(Integer action, Float x, Float y), when the owner has the sub. */
    static void wire(View view, BA ba, String ev) {
        if (ev == null || ev.isEmpty()) return;
        String e = ev.toLowerCase(Locale.ROOT);
        if (ba.subExists(e + "_click")) view.setOnClickListener(x -> ba.raiseEventFromUI(x, e + "_click"));
        if (view instanceof BALayout && ba.subExists(e + "_touch"))
            view.setOnTouchListener((x, m) -> { ba.raiseEventFromUI(x, e + "_touch", m.getActionMasked(), m.getX(), m.getY()); return true; });
    }

    /** Inflates res/layout/<name>.xml into parent; binds android:tag views to the owner's fields; builds custom views. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static void loadLayout(ViewGroup parent, String name, BA ba) {
        // Unlike B4A, which loads the designer's .bal files, this stub inflates the Android layout
        // resource with the lower-cased file name, so a layout exists only as XML under
        // res/layout.
        Context c = parent.getContext();
        IdentityHashMap<View, HashMap<String, Object>> props = new IdentityHashMap<>();
        LayoutInflater inf = LayoutInflater.from(c).cloneInContext(c);
        inf.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View p, String n, Context cx, AttributeSet a) {
                if (!n.equals(BALayout.class.getName())) return null;
                BALayout v = new BALayout(cx, a);
                HashMap<String, Object> m = new HashMap<>();
                for (int i = 0; i < a.getAttributeCount(); i++) {
                    if (a.getAttributeNameResource(i) != 0) continue;
                    String s = a.getAttributeValue(i);
                    m.put(a.getAttributeName(i), s.startsWith("#") ? (Object) Color.parseColor(s) : s);
                }
                props.put(v, m);
                return v;
            }
            public View onCreateView(String n, Context cx, AttributeSet a) { return onCreateView(null, n, cx, a); }
        });
        int first = parent.getChildCount();
        inf.inflate(c.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "layout", c.getPackageName()), parent, true);
        ArrayList<View> views = new ArrayList<>();
        for (int i = first; i < parent.getChildCount(); i++) collect(parent.getChildAt(i), views);
        Object owner = ba.eventTarget;
        try {
            for (View v : views) {
                String tag = (String) v.getTag();
                Field f = null;
                try { f = owner.getClass().getField("_" + tag.toLowerCase(Locale.ROOT)); } catch (NoSuchFieldException e) { }
                Object o = f == null ? null : f.get(owner);
                if (f != null && o == null) f.set(owner, o = f.getType().getDeclaredConstructor().newInstance());
                Method dcv = null;
                if (o != null) for (Method m : o.getClass().getMethods()) if (m.getName().equals("_designercreateview")) dcv = m;
                if (dcv != null) {
                    for (Method m : o.getClass().getMethods())
                        if (m.getName().equals("_initialize") && m.getParameterCount() == 3) m.invoke(o, ba, owner, tag);
                    // The label given to DesignerCreateView is a new, empty TextView here, whereas
                    // B4A passes one that carries the text, font and colour set in the designer.
                    LabelWrapper lbl = new LabelWrapper();
                    lbl.setObject(new TextView(c));
                    anywheresoftware.b4a.objects.collections.Map mp = new anywheresoftware.b4a.objects.collections.Map();
                    mp.Initialize();
                    if (props.get(v) != null) mp.getObject().putAll(props.get(v));
                    dcv.invoke(o, v, lbl, mp);
                    continue;
                }
                if (o instanceof AbsObjectWrapper) ((AbsObjectWrapper) o).setObject(v);
                if (v instanceof WebView) {
                    String ev = tag.toLowerCase(Locale.ROOT) + "_pagefinished";
                    ((WebView) v).getSettings().setJavaScriptEnabled(true);
                    ((WebView) v).setWebViewClient(new WebViewClient() {
                        @Override public void onPageFinished(WebView w, String url) { ba.raiseEventFromUI(w, ev, url); }
                    });
                } else wire(v, ba, tag);
            }
        } catch (Exception e) {
            Throwable t = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }

    private static void collect(View v, ArrayList<View> out) {
        if (v.getTag() instanceof String) out.add(v);
        if (v instanceof ViewGroup && !(v instanceof WebView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
