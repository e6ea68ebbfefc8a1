// Stand-in for the AH_ActivityScreenShout library for B4A (allows or blocks screenshots of the activity), written from its callers.
package com.activityscreenshout.b4xdevelop;

import android.view.Window;
import android.view.WindowManager;
import anywheresoftware.b4a.BA;

public class AH_ActivityScreenShout {
	public void IsScreenShotAvailable(BA ba, boolean available) {
		Window w = BA.activity.getWindow();
		if (available) w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		else w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
	}
}
