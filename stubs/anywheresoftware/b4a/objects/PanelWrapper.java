// Stand-in for the B4A runtime's PanelWrapper (BALayout panel wrapper), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    public void LoadLayout(String layoutFile, BA ba) { loadLayout(getObject(), layoutFile, ba); }
    public void Invalidate() { getObject().invalidate(); }
}
