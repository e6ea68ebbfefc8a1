/*
 * Opens the settings page by clicking tab 2 of the main page and checks its text, QR code, two
 * colour wheels, dark/light mode menu and service start/stop list. Touches are sent in two ways.
 * touch() dispatches a lone ACTION_DOWN straight to a wheel's view at local coordinates. finger()
 * dispatches down and up to the window's decor view at a view's centre, so it only reaches what
 * the layout really puts on screen. px() renders a view into a bitmap and reads one pixel, so
 * colour checks cover what is drawn rather than stored fields. mode() and open() expect the
 * settings page to be on top of the page manager.
 */
package com.valranor.m;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The settings page, from main by tab 2. */
public class SettingsPageTest extends AppTest {
	/**
	 * DARK is what dark mode paints as background and light mode uses for text. RED and BLUE are
	 * the colours at the probe points of the background wheel and the text wheel.
	 */
	static final int DARK = Color.rgb(32, 33, 37), RED = 0xFFE53935, BLUE = 0xFF1E88E5;

	@Test
	public void showsPrivacyPhoneQrWheelsModeAndServiceList() {
		// Model and operator name are set before the page opens, because the device line it builds
		// reads them and joins them with " * ".
		ShadowBuild.setModel("Pixel 8");
		shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Orange CM");
		datapage d = open();
		assertNotNull(find("Nous nous engageons à protéger et à respecter votre vie privée. Si vous avez des questions concernant vos informations personnelles, veuillez nous contacter."));
		assertNotNull(find("Pixel 8 * Orange CM"));
		ImageView qr = (ImageView) d._iv_qrcode.getObject();
		Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
		// The QR bitmap must be exactly the view's size. For example, a 300x300 view needs a
		// 300x300 bitmap, not a scaled one.
		assertEquals(qr.getWidth() + "x" + qr.getHeight(), b.getWidth() + "x" + b.getHeight());
		assertEquals(RED, px(v(d._pnl_backgroundcolor), 100, 100));
		assertEquals(BLUE, px(v(d._pnl_textcolor), 100, 100));
		for (String t : new String[] { "Choisir un mode", "Activer le service", "Désactiver le service" })
			assertNotNull(t, find(t));
	}

	@Test
	public void serviceListStartsStarterAndCancelsAndStopsIt() {
		open();
		tap("Activer le service");
		assertEquals(starter.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
		AlarmManager am = activity.getSystemService(AlarmManager.class);
		// The test schedules an alarm for starter itself. The empty alarm list after "Désactiver
		// le service" then shows the page cancelled a matching pending service intent.
		am.set(AlarmManager.RTC, 1000, PendingIntent.getService(activity, 0, new Intent(activity, starter.class), PendingIntent.FLAG_IMMUTABLE));
		tap("Désactiver le service");
		assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
		assertEquals(starter.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void wheelTouchTakesThePixelColourAndMarksIt() {
		datapage d = open();
		// Dark mode is chosen first, so the red read afterwards can only come from the wheel
		// touch.
		mode("Sombre");
		touch(d._pnl_backgroundcolor, 150, 100);
		assertEquals(RED, px(v(d._pnl_background), 5, 5));
		assertEquals(RED, d._actionmenucolor);
		// r is 20 dip in pixels. The mark on the overlay must be black r pixels right of the touch
		// point and fully transparent (0) at the point itself.
		int r = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
		assertEquals(Color.BLACK, px(v(d._pnl_backgroundoverlay), 150 + r, 100));
		assertEquals(0, px(v(d._pnl_backgroundoverlay), 150, 100));
		assertNotNull(find("Choisir un mode"));
		touch(d._pnl_textcolor, 60, 60);
		assertEquals(BLUE, px(v(d._pnl_color_text), 5, 5));
		assertEquals(BLUE, d._texte_iconecolor);
		assertEquals(Color.BLACK, px(v(d._pnl_textoverlay), 60 + r, 60));
		touch(d._pnl_textcolor, 10, 10); // a corner, outside the disc
		// Neither the colour nor the mark changes, so a touch outside the disc is ignored.
		assertEquals(BLUE, px(v(d._pnl_color_text), 5, 5));
		assertEquals(Color.BLACK, px(v(d._pnl_textoverlay), 60 + r, 60));
	}

	@Test
	public void modeMenuBesideTheLabelGivesDarkOrLight() {
		datapage d = open();
		TextView label = find("Choisir un mode");
		finger(label);
		int[] at = new int[2], dark = new int[2], light = new int[2];
		label.getLocationOnScreen(at);
		find("Sombre").getLocationOnScreen(dark);
		find("Claire").getLocationOnScreen(light);
		// The menu opens to the right of the label. Its items overlap the label's vertical band:
		// "Sombre" starts above the label's bottom and "Claire" ends below its top.
		assertTrue(dark[0] > at[0] + label.getWidth());
		assertTrue(dark[1] < at[1] + label.getHeight() && light[1] + find("Claire").getHeight() > at[1]);
		finger(find("Sombre"));
		assertNotNull(find("Mode sombre"));
		// After "Sombre" the background is DARK and text is white; "Claire" below swaps them.
		assertEquals(DARK, px(v(d._pnl_background), 5, 5));
		assertEquals(Color.WHITE, px(v(d._pnl_color_text), 5, 5));
		mode("Claire");
		assertNotNull(find("Mode claire"));
		assertEquals(Color.WHITE, px(v(d._pnl_background), 5, 5));
		assertEquals(DARK, px(v(d._pnl_color_text), 5, 5));
	}

	@Test
	public void backLabelShowsTheMainPageInTheChosenColours() throws Exception {
		open();
		mode("Sombre");
		tap("<");
		// The back label must pop the settings page so main is on top again.
		assertSame(page, b4xpages.manager.top());
		assertNull(find("Activer le service"));
		assertNotNull(find("Actualiser l'application"));
		// Main's web navigation labels must be redrawn in the chosen dark colours, checked on the
		// drawn pixel and on the text colour.
		for (TextView l : new TextView[] { page._lbl_wvback.getObject(), page._lbl_wvforward.getObject() }) {
			assertEquals(DARK, px(l, 1, 1));
			assertEquals(Color.WHITE, l.getCurrentTextColor());
		}
		assertEquals(DARK, px(v(page._as_tabmenuadvanced1._mbase), 1, 1));
		tab(5);
		assertEquals(Color.WHITE, find("Vider l'historique").getCurrentTextColor());
		tab(4);
		assertEquals(Color.WHITE, find("Traduisez du texte").getCurrentTextColor());
		tap("Partager Boomstore");
		assertEquals(Color.WHITE, find("Ayoba").getCurrentTextColor());
		tab(0);
		// Tab 0 shows the progress dialog. Its message must also take the white text of dark mode,
		// searched inside the dialog's own window.
		TextView msg = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Patientez quelques secondes...");
		assertEquals(Color.WHITE, msg.getCurrentTextColor());
	}

	private datapage open() {
		tab(2);
		// The cast fails the test if tab 2 did not put a datapage on top.
		return (datapage) b4xpages.manager.top();
	}

	private void tab(int i) {
		try {
			// Clicks the tab's background panel. A checked exception from _gettab is rethrown as
			// an assertion error, so callers need no throws clause.
			v(page._as_tabmenuadvanced1._gettab(i).xTabViews.xpnl_TabBackground).performClick();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		idle();
	}

	private void mode(String choice) {
		// The label is reached through the page on top, so this only works while the settings page
		// is showing.
		TextView label = (TextView) v(((datapage) b4xpages.manager.top())._xlbl_openmenu);
		finger(label);
		finger(find(choice));
		// The label's new text confirms which choice took effect, e.g. "Sombre" must give "Mode
		// sombre".
		assertEquals(choice.equals("Sombre") ? "Mode sombre" : "Mode claire", label.getText().toString());
	}

	/** A finger's tap at the middle of the view, where the screen shows it. */
	private void finger(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View screen = activity.getWindow().getDecorView();
		// getLocationInWindow gives window coordinates, which are the coordinates the decor view
		// receives, so x and y aim at the view's centre.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		// A centre beyond the decor view's width or height would hit nothing, so the test fails
		// with the y value instead of tapping empty space.
		assertTrue("off the screen: " + y, x < screen.getWidth() && y < screen.getHeight());
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle();
	}

	private static void touch(Object wheel, float x, float y) {
		// Only ACTION_DOWN is sent, at coordinates local to the wheel's view, so the wheel must
		// react to the press alone.
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		v(wheel).dispatchTouchEvent(e);
		idle();
	}

	private static View v(Object wrapper) {
		// Unwraps a B4A object wrapper to the Android view it holds.
		return (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject();
	}

	/** The colour a person sees at (x, y) of the view. */
	private static int px(View view, int x, int y) {
		// createBitmap throws on a zero width or height, so the view must already be laid out.
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b.getPixel(x, y);
	}
}
