/*
 * Opens the share card from tab 4's "Partager Boomstore" item and checks its placement, label
 * colours, per-app share intents, store fallback and drag-to-close header. open() clicks the tab,
 * taps the item, then stores the header, its parent card and the body in fields. drag() and the
 * assertions read those fields, so open() must run first in each test. NAMES and PKGS are parallel
 * arrays: tapping label i must send to package i.
 */
package com.valranor.m;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share card, from main by tab 4 and "Partager Boomstore". */
public class ShareCardTest extends AppTest {
	/**
	 * Index i here pairs with index i of PKGS.
	 */
	static final String[] NAMES = { "Ayoba", "X", "LinkedIn", "WhatsApp", "WhatsApp Business" };
	static final String[] PKGS = { "com.ayoba.ayoba", "com.twitter.android", "com.linkedin.android", "com.whatsapp", "com.whatsapp.w4b" };
	/**
	 * Filled by open(); stale until it runs.
	 */
	View card, header, body;

	@Test
	public void eachLabelHidesTheCardAndSendsTheTextToItsApp() throws Exception {
		// Every app is installed up front, so no tap in the loop falls into the missing-app path.
		for (String p : PKGS)
			installSend(p);
		// The card is reopened on each pass, because tapping a label hides it.
		for (int i = 0; i < 5; i++) {
			open();
			// The card's bottom equals the root's height, so it sits flush with the bottom of the
			// page.
			assertEquals(v(page._root).getHeight(), card.getBottom());
			assertNotNull(find(header, "Partager Boomstore"));
			for (String n : NAMES) {
				TextView l = find(card, n);
				assertEquals(Color.BLACK, l.getCurrentTextColor());
				// px reads pixel (1, 1), which must be the label's white background behind its
				// black text.
				assertEquals(Color.WHITE, px(l));
			}
			tap(NAMES[i]);
			assertFalse(card.isShown());
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("text/plain", sent.getType());
			assertEquals(PKGS[i], sent.getPackage());
			assertEquals("Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk",
					sent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void missingAppNamesItAndOffersItsStorePage() throws Exception {
		// Without a store app, answering the dialog only shows a toast.
		playStore("X");
		assertEquals("Installer Play Store", ShadowToast.getTextOfLatestToast());
		// Once an app handles https ACTION_VIEW for the store package, the same answer starts the
		// store page instead.
		install("com.android.vending", Intent.ACTION_VIEW, "https");
		AlertDialog d = playStore("X");
		assertEquals("Télécharger sur Play Store", shadowOf(d).getTitle().toString());
		assertEquals("L'application X que vous demandée n'est pas installeé.", shadowOf(d).getMessage().toString());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store page carries the package paired with "X" in PKGS.
		assertEquals("https://play.google.com/store/apps/details?id=com.twitter.android", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
	}

	@Test
	public void draggingTheHeaderMovesTheBodyAndCloseHidesTheCard() throws Exception {
		open();
		int top = card.getTop(), h = body.getHeight();
		drag(MotionEvent.ACTION_DOWN, 10);
		// Moving from y 10 to 110 must lower the card's top by 100 and shrink the body by the same
		// 100, e.g. a 600 px body becomes 500.
		drag(MotionEvent.ACTION_MOVE, 110);
		assertEquals(top + 100, card.getTop());
		assertEquals(h - 100, body.getHeight());
		drag(MotionEvent.ACTION_UP, 110);
		// Releasing after a short drag restores both the top and the body height.
		assertEquals(top, card.getTop());
		assertEquals(h, body.getHeight());
		drag(MotionEvent.ACTION_DOWN, 10);
		// A drag of two thirds of the body height must close the card, e.g. 400 px for a 600 px
		// body, ending at y 410.
		drag(MotionEvent.ACTION_MOVE, 10 + h * 2 / 3);
		drag(MotionEvent.ACTION_UP, 10 + h * 2 / 3);
		assertFalse(card.isShown());
		assertNull(find("Ayoba"));
	}

	private void open() throws Exception {
		v(page._as_tabmenuadvanced1._gettab(4).xTabViews.xpnl_TabBackground).performClick();
		idle();
		tap("Partager Boomstore");
		header = v(page._bottomcard_share._asdbc_main._getheaderpanel());
		// The card is the header panel's parent, so its position and visibility are read there.
		card = (View) header.getParent();
		body = v(page._bottomcard_share._xpnl_body);
	}

	/** Taps a label with its app missing and answers "Play Store" in the install dialog. */
	private AlertDialog playStore(String label) throws Exception {
		open();
		tap(label);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button is the one that goes to the store.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return d;
	}

	/** An app whose activity takes ACTION_SEND of text/plain. */
	private static void installSend(String pkg) {
		install(pkg, Intent.ACTION_SEND, null);
		IntentFilter f = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
		f.addCategory(Intent.CATEGORY_DEFAULT);
		// The filter's action, type and DEFAULT category are what let an ACTION_SEND of text
		// resolve to pkg.Main.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), f);
	}

	private void drag(int action, float rawY) {
		// x stays at 50. The y given to obtain also becomes the raw y, since the event has no
		// offset.
		header.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, rawY, 0));
		idle();
	}

	private static View v(Object wrapper) {
		return (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject();
	}

	private static int px(View view) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b.getPixel(1, 1);
	}
}
