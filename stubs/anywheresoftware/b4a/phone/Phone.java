// Stand-in for the B4A Phone library (device info, content chooser, wake lock, browser intent), written from its callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

/**
 * Reads the device model and network operator, opens the system content picker and reports its
 * outcome as an event, holds at most one screen wake lock at a time, and builds a browser-view
 * intent.
 */
public class Phone {
	public String getModel() {
		return Build.MODEL;
	}

	public String GetNetworkOperatorName() {
		TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
	}

	/** Raises <ev>_Result(Boolean success, String dir, String fileName): dir "ContentDir", fileName the content URI. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase();
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType(mimeType);
			final String ev = eventName + "_result";
			final ContentChooser sender = this;
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
						ba.raiseEventFromUI(sender, ev, Boolean.TRUE, "ContentDir", data.getData().toString());
					else
						ba.raiseEventFromUI(sender, ev, Boolean.FALSE, "", "");
				}
			}, Intent.createChooser(i, title));
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "b4a:keepalive");
			lock.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld())
				lock.release();
			lock = null;
		}
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
