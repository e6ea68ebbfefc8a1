// Stand-in for the WebViewExtras library for B4A (chrome client, script bridge to subs, running script), written from its callers.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewExtras {
	public static void addWebChromeClient(BA ba, WebView webView, String eventName) {
		webView.setWebChromeClient(new WebChromeClient());
	}

	public static void addJavascriptInterface(BA ba, WebView webView, String interfaceName) {
		webView.addJavascriptInterface(new Bridge(ba), interfaceName);
	}

	public static void executeJavascript(WebView webView, String javascript) {
		webView.evaluateJavascript(javascript, null);
	}

	// Page script calls subs of ba's owner by name; on the UI thread the call is posted and gives null.
	public static class Bridge {
		private final BA ba;
		Bridge(BA ba) { this.ba = ba; }

		private String call(String sub, boolean callUIThread, Object... args) {
			if (callUIThread) {
				BA.handler().post(() -> ba.raiseEvent2(null, true, sub, false, args));
				return null;
			}
			Object r = ba.raiseEvent2(null, true, sub, false, args);
			return r == null ? null : String.valueOf(r);
		}

		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread) { return call(sub, callUIThread); }

		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg1) { return call(sub, callUIThread, arg1); }

		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg1, String arg2) { return call(sub, callUIThread, arg1, arg2); }
	}
}
