// Stand-in for the B4A runtime's ImageViewWrapper (ImageView wrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) { setObject(new ImageView(ctx())); wire(getObject(), ba, eventName); }
}
