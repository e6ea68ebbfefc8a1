/*
 * Drives the main page's web view bridge the way the site's page script does, then checks the
 * message box and the welcome notification it produces. script() takes the JavaScript interface
 * registered under "B4A" from the view's shadow, calls the named sub with true and drains the
 * looper, so each assertion sees the UI after the sub has run. answer() selects tab 2 before
 * opening the box, so a later index of 0 shows that the answer moved the tab. The notification
 * test posts twice to prove the second post replaces the first.
 */
package com.valranor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.Icon;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/** The responsibility box and the welcome notification, called from page script. */
public class PageScriptTest extends AppTest {
	/**
	 * Body text of the box; answer() also treats its absence as proof that the box has closed.
	 */
	static final String TEXT = "Tout contenu mis en ligne par l'Utilisateur est de sa seule responsabilité.";

	private WebView web() {
		// Both the bridge and the record of loaded URLs live on this view's shadow, so every
		// helper goes through the same instance.
		return (WebView) page._webview_show.getObject();
	}

	/** What the site's script does: B4A.CallSub(sub, true). */
	private void script(String sub) {
		((WebViewExtras.Bridge) shadowOf(web()).getJavascriptInterface("B4A")).CallSub(sub, true);
		// Without draining the looper, views the sub posts would not exist yet when the assertions
		// run.
		idle();
	}

	/** Opens the box while tab 2 is selected, answers it with `button` and finds it closed. */
	private void answer(String button) throws Exception {
		// Starting from index 2 means the later checks for index 0 can only pass if answering the
		// box changed the tab.
		page._as_tabmenuadvanced1._setindex(2);
		script("asmsgbox");
		tap(button);
		assertNull(find(TEXT));
	}

	@Test
	public void boxShowsTheLabelTheTextAndThreeButtons() {
		script("asmsgbox");
		// The label is searched only inside the header panel, so the same text elsewhere on screen
		// does not count.
		assertNotNull(find((View) page._asmsgbox1._xpnl_header.getObject(), "Acme"));
		View box = (View) page._asmsgbox1._xpnl_box.getObject();
		for (String t : new String[] { TEXT, "Fermer", "Actualiser", "Paramètres" })
			assertNotNull(t, find(box, t));
	}

	@Test
	public void parametresOpensTheBottomMenu() throws Exception {
		answer("Paramètres");
		assertNotNull(find("Maps"));
	}

	@Test
	public void actualiserReloadsTheLastPageAndFermerOnlyClosesBothOnTabZero() throws Exception {
		// Reporting a finished load gives the app a last page to reload. The await then holds
		// until three B4A log lines start with "httpjob", so that logging is done before any
		// button is tapped.
		shadowOf(web()).getWebViewClient().onPageFinished(web(), "https://acme.example/p");
		await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("httpjob")).count() == 3);
		answer("Fermer");
		assertEquals(0, page._as_tabmenuadvanced1._index);
		// Fermer loads the site's mobile home rather than the last page. The Actualiser check
		// below expects the page from the finished load instead.
		assertEquals("https://acme.example/m", shadowOf(web()).getLastLoadedUrl());
		answer("Actualiser");
		assertEquals(0, page._as_tabmenuadvanced1._index);
		assertEquals("https://acme.example/p", shadowOf(web()).getLastLoadedUrl());
		// Besides reloading, Actualiser must leave the web view visible.
		assertEquals(View.VISIBLE, web().getVisibility());
	}

	@Test
	public void notificationOnTheHighChannelOpensMainAndPostingAgainReplacesIt() {
		script("highpriority_notification");
		script("highpriority_notification");
		NotificationManager nm = activity.getSystemService(NotificationManager.class);
		// One active notification after two posts means the second post replaced the first rather
		// than adding a second entry.
		assertEquals(1, shadowOf(nm).size());
		// The notification is looked up by id 2, so both posts must use that id.
		Notification n = shadowOf(nm).getNotification(2);
		assertEquals("default", n.getChannelId());
		assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("default").getImportance());
		assertEquals("Bienvenue sur acme.example", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Créer gratuitement votre boutique en ligne.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Faites du b2b en rejoignant la communauté acme.example !",
				n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("from Acme Group", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
		// The small icon must be built from a bitmap, not a resource.
		assertEquals(Icon.TYPE_BITMAP, n.getSmallIcon().getType());
		// Tapping the notification must open main, checked through the component of the saved
		// content intent.
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
