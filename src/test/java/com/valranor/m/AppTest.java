package com.valranor.m;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts `main` as a device would and offers the few moves a person makes on its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected main activity;
	protected apppage page;
	protected HttpServer server;
	volatile int answer;

	@Before
	public void launch() throws Exception {
		device();
		activity = Robolectric.buildActivity(main.class).setup().get();
		idle();
		page = (apppage) b4xpages.manager.top();
		// both start-up checks (created, appear) fail on this machine: the offline summary shows
		await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("httpjob")).count() == 2);
		await(() -> page._as_appsummary1._mbase.getVisible());
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	/** Points the connectivity check at a local server that answers `status`, and runs it. */
	void check(int status) throws Exception {
		answer = status;
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", x -> {
				x.sendResponseHeaders(answer, -1);
				x.close();
			});
			server.start();
		}
		page._phpurl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		boolean wanted = status >= 300;
		page._as_appsummary1._mbase.setVisible(!wanted);
		page._datastate();
		await(() -> page._as_appsummary1._mbase.getVisible() == wanted);
	}

	/** A device's own handlers: the permission dialog and the share chooser; unknown intents throw. */
	static void device() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true);
		try { // the platform's own permission dialog, in whatever package the platform names for it
			Intent ask = (Intent) PackageManager.class.getMethod("buildRequestPermissionsIntent", String[].class)
					.invoke(app.getPackageManager(), (Object) new String[] { "p" });
			install(ask.getPackage(), ask.getAction(), null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		install("android", Intent.ACTION_CHOOSER, null);
	}

	/** Installs an app whose activity takes `action` (and URIs of `scheme`, when given). */
	static void install(String pkg, String action, String scheme) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName c = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(c);
		IntentFilter f = new IntentFilter(action);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		if (scheme != null)
			f.addDataScheme(scheme);
		pm.addIntentFilterForActivity(c, f);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until `done` holds, for work that finishes on another thread. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
	}

	/** The shown view whose text is `text`, searched in `root`, or null. */
	static TextView find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) root).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	TextView find(String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	/** Taps the shown view with that text and lets the app answer. */
	void tap(String text) {
		TextView t = find(text);
		if (t == null)
			throw new AssertionError("not on screen: " + text);
		t.performClick();
		idle();
	}
}
