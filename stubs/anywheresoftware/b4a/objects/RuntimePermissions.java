// Stand-in for the B4A RuntimePermissions library (runtime permission request), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Granted: raises activity_permissionresult(perm, True) on main; else asks, and main's onRequestPermissionsResult answers. */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			BA.activityBA.raiseEventFromUI(null, "activity_permissionresult", permission, Boolean.TRUE);
		else
			BA.activity.requestPermissions(new String[] { permission }, 1);
	}
}
