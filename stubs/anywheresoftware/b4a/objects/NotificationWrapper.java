// Stand-in for the B4A runtime's NotificationWrapper (android.app.Notification wrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	/** Same id replaces the earlier notification. */
	public void Notify(int id) {
		BA.applicationContext.getSystemService(NotificationManager.class).notify(id, getObject());
	}
}
