// Stand-in for the B4A runtime's ScrollViewWrapper (ScrollView with one inner panel), written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0) sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(-1, getHeight()));
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) sv.getChildAt(0));
        return p;
    }
}
