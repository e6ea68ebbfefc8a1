// Stand-in for the B4A runtime's WebViewWrapper (WebView wrapper; the layout loader wires PageFinished), written from its callers.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void LoadUrl(String url) { getObject().loadUrl(url); }
    public boolean Zoom(boolean in) { return in ? getObject().zoomIn() : getObject().zoomOut(); }
    public void StopLoading() { getObject().stopLoading(); }
    public void Back() { getObject().goBack(); }
    public void Forward() { getObject().goForward(); }
}
