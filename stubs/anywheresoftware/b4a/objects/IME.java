// Stand-in for the B4A IME library (keyboard height-changed event from the activity content height), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class IME {
    private String ev;
    private int last;

    public void Initialize(String eventName) { ev = eventName.toLowerCase(Locale.ROOT) + "_heightchanged"; }

    public void AddHeightChangedEvent(BA ba) {
        View content = BA.activity.findViewById(android.R.id.content);
        last = content.getHeight();
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int h = content.getHeight(), old = last;
            if (h == old) return;
            last = h;
            if (old != 0) ba.raiseEventFromUI(this, ev, h, old);
        });
    }
}
