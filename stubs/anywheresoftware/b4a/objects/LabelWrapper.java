// Stand-in for the B4A runtime's LabelWrapper (TextView wrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) { setObject(new TextView(ctx())); wire(getObject(), ba, eventName); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
}
