/*
 * Launches main under Robolectric with native graphics and reports what it shows, with no
 * assertions. After setup and a looper drain, it checks whether the activity requested
 * permissions. If so, it grants POST_NOTIFICATIONS and passes a granted result back through
 * onRequestPermissionsResult. It then drains again, prints the decor view tree and writes the
 * drawn screen to target/screen.png. ShadowLog goes to standard output, so the app's log lines
 * appear alongside the printed tree.
 */
package com.valranor.m;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as a device would: `main` is launched, the notification
 * permission is granted when asked, the screen's views are printed and target/screen.png is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// Device setup shared with AppTest runs before the activity is built, so main starts under
		// it.
		AppTest.device();
		Activity activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Null means nothing was requested, and the grant step below is skipped.
		String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
				: shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		if (asked != null) {
			System.out.println("Asked for " + String.join(", ", asked) + ": granted");
			// The permission is granted in the shadow application before the callback, so a check
			// made inside the callback sees it as granted.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
			activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
					new int[] { PackageManager.PERMISSION_GRANTED });
		}
		// A second drain lets work posted while handling the result finish before the tree is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// The bitmap is sized to the decor view, which must be laid out: createBitmap throws on a
		// zero size.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	private static void print(View v, String indent) {
		// Each line holds the class name, then hidden state, a String tag, any text, a web view's
		// last URL, and bounds relative to the parent.
		StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
		if (v.getVisibility() != View.VISIBLE)
			s.append(" (hidden)");
		if (v.getTag() != null && v.getTag() instanceof String)
			s.append(" tag=").append(v.getTag());
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			s.append(" \"").append(((TextView) v).getText()).append('"');
		if (v instanceof WebView)
			s.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
		s.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
		System.out.println(s);
		// Children of views that are not visible are skipped, so hidden subtrees show as a single
		// line.
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
