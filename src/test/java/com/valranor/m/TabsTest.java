/*
 * Clicks each of the main page's six tabs and the items of the menus they open. It checks the
 * intents, dialogs, window flags, wake lock and web view calls each item triggers. tab() clicks a
 * tab's background panel and drains the looper; menu() adds a tap on an item. started() pops the
 * next started activity and compares action, data and package, so intents are checked in the order
 * they were started. The ZoomingWebView shadow, installed through @Config, counts zoom steps.
 * Tests make target apps resolvable with install() before tapping; where an app is left out, the
 * missing-app dialog appears.
 */
package com.valranor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The six tabs, the bottom menu, tools sheet, popup menu, AI list, dialogs and code scanner. */
@Config(shadows = TabsTest.ZoomingWebView.class)
public class TabsTest extends AppTest {
	/**
	 * Shorthands for the view action and the two chat packages that several tests share.
	 */
	static final String VIEW = Intent.ACTION_VIEW, WA = "com.whatsapp", WAB = "com.whatsapp.w4b";

	/** The platform web view's zoom steps (in +1, out -1), which the stock shadow does not record. */
	@Implements(WebView.class)
	public static class ZoomingWebView extends ShadowWebView {
		/**
		 * Net zoom steps: one Zoomer gives 1, and one "Désactiver le zoom" on a fresh view gives
		 * -1.
		 */
		int zoom;

		@Implementation
		protected boolean zoomIn() {
			zoom++;
			// Returning true reports the step as done, as the platform does when zoom can change.
			return true;
		}

		@Implementation
		protected boolean zoomOut() {
			zoom--;
			return true;
		}
	}

	@Before
	public void forgetThePermissionRequest() {
		// Clears activities started during setup, so each test's first started() sees only what
		// its own taps start.
		shadowOf(activity).clearNextStartedActivities();
	}

	void tab(int i) throws Exception {
		((View) page._as_tabmenuadvanced1._gettab(i).xTabViews.xpnl_TabBackground.getObject()).performClick();
		idle();
	}

	void menu(int tab, String item) throws Exception {
		tab(tab);
		tap(item);
	}

	Intent started(String action, String data, String pkg) {
		Intent i = shadowOf(activity).getNextStartedActivity();
		// If no activity was started, the message names the expected action and data.
		assertNotNull(action + " " + data, i);
		assertEquals(action, i.getAction());
		// getDataString is null for an intent without data, so callers pass null where no data is
		// expected.
		assertEquals(data, i.getDataString());
		assertEquals(pkg, i.getPackage());
		return i;
	}

	AlertDialog dialog(String title, String message) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Checks only the latest alert dialog, so it must be the one the last tap opened and still
		// showing.
		assertTrue(d.isShowing());
		assertEquals(title, shadowOf(d).getTitle().toString());
		assertEquals(message, shadowOf(d).getMessage().toString());
		return d;
	}

	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		idle();
	}

	WebView web() {
		return (WebView) page._webview_show.getObject();
	}

	String labelAndVersion() throws Exception {
		PackageManager pm = activity.getPackageManager();
		// Builds "label - version" from the package manager, e.g. label "Shop" and version "1.2"
		// give "Shop - 1.2". Callers split on " - " to get either part.
		return activity.getApplicationInfo().loadLabel(pm) + " - " + pm.getPackageInfo(activity.getPackageName(), 0).versionName;
	}

	@Test
	public void tab0ReloadsTheLastPageWithTheProgressDialog() throws Exception {
		// The finished URL carries %C3%A9. The reload below is expected to load the same URL with
		// that sequence decoded to é.
		shadowOf(web()).getWebViewClient().onPageFinished(web(), "https://acme.example/m/shop?q=caf%C3%A9");
		await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("httpjob")).count() == 3);
		Dialog before = ShadowDialog.getLatestDialog();
		// No dialog shows beforehand, so the one found after tab 0 was opened by the tab.
		assertTrue(before == null || !before.isShowing());
		tab(0);
		assertEquals("https://acme.example/m/shop?q=café", shadowOf(web()).getLastLoadedUrl());
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertNotNull(find(d.getWindow().getDecorView(), "Patientez quelques secondes..."));
	}

	@Test
	public void tab1BottomMenuItemsStartTheirJobs() throws Exception {
		install("com.google.android.apps.maps", VIEW, "geo");
		install("com.android.chrome", VIEW, "https");
		install("com.google.android.googlequicksearchbox", Intent.ACTION_WEB_SEARCH, null);
		tab(1);
		for (String item : new String[] { "Maps", "À propos", "Copyright", "Zoomer", "Web" })
			assertNotNull(item, find(item));
		tap("Inviter");
		// Inviter starts a chooser, and the shared text sits in the ACTION_SEND intent wrapped in
		// its EXTRA_INTENT.
		Intent send = started(Intent.ACTION_CHOOSER, null, null).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("La mission de Acme Group (https://www.acme.example/group) est de donner du pouvoir aux autres.",
				send.getStringExtra(Intent.EXTRA_TEXT));
		menu(1, "Maps");
		started(VIEW, "geo:0,0?q=Douala, Cameroun", null);
		menu(1, "À propos");
		started(VIEW, "https://www.acme.example/group", null);
		menu(1, "Web");
		assertEquals("Acme Group", started(Intent.ACTION_WEB_SEARCH, null, null).getStringExtra("query"));
		menu(1, "Zoomer");
		// One Zoomer tap must call zoomIn exactly once.
		assertEquals(1, ((ZoomingWebView) Shadow.extract(web())).zoom);
		menu(1, "Copyright");
		// Only the label part is needed, because the legal text repeats the app's name.
		String label = labelAndVersion().split(" - ")[0];
		dialog("Mentions Légales", "Merci d'avoir choisi " + label + ". " + label
				+ " est un service fourni par Acme Group. 2024 Acme Group. Tous droits réservés.");
	}

	@Test
	public void tab2OpensTheSettingsPage() throws Exception {
		tab(2);
		assertTrue(b4xpages.manager.top() instanceof datapage);
		assertNotNull(find("Activer le service"));
	}

	@Test
	public void tab3ShowsAHandedCodeAndNothingForACancelledScan() throws Exception {
		// The code handed here is the one the first tab 3 scan returns; the second scan gets none.
		codescanner.CodeScannerStandIn.handNextCode("ABC-123");
		tab(3);
		AlertDialog d = dialog("Google Code Scanner", "ABC-123");
		press(d, AlertDialog.BUTTON_POSITIVE);
		tab(3);
		// The latest dialog is still the first one and is closed, so a scan with no code opens
		// nothing.
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(d.isShowing());
	}

	@Test
	public void tab4OpensTheToolsSheetAndItsButtonShowsTheVersion() throws Exception {
		tab(4);
		for (String item : new String[] { "Partager Boomstore", "Activer la veille de l'écran", "Activer la capture d'écran",
				"Consulter votre Agenda", "Demander à Assistant", "Traduisez du texte" })
			assertNotNull(item, find(item));
		tap("Infos sur l'application");
		String[] lv = labelAndVersion().split(" - ");
		dialog("Infos", "Vous utilisez actuellement la version " + lv[1] + " de " + lv[0]);
	}

	@Test
	public void tab5OpensThePopupMenuUnderTab5InsideTheScreen() throws Exception {
		tab(5);
		// The menu is the item's grandparent. Its item container must hold 12 entries.
		View item = find("Désactiver le zoom"), menu = (View) item.getParent().getParent();
		assertEquals(12, ((ViewGroup) item.getParent()).getChildCount());
		View root = (View) page._root.getObject(), tab = (View) page._as_tabmenuadvanced1._gettab(5).xTabViews.xpnl_TabBackground.getObject();
		int[] m = new int[2], t = new int[2], r = new int[2];
		menu.getLocationOnScreen(m);
		tab.getLocationOnScreen(t);
		root.getLocationOnScreen(r);
		// The menu must lie inside the root horizontally, start below the tab and end above the
		// root's bottom.
		assertTrue(menu.getWidth() > 0 && m[0] >= r[0] && m[0] + menu.getWidth() <= r[0] + root.getWidth());
		assertTrue(m[1] >= t[1] + tab.getHeight() && m[1] + menu.getHeight() <= r[1] + root.getHeight());
		int centre = t[0] + tab.getWidth() / 2;
		// The menu also spans the tab's horizontal centre, so it sits under tab 5.
		assertTrue(m[0] < centre && centre < m[0] + menu.getWidth());
	}

	@Test
	public void popupAndSheetSwitchZoomHistoryKeepAwakeAndScreenshots() throws Exception {
		menu(5, "Désactiver le zoom");
		assertEquals(-1, ((ZoomingWebView) Shadow.extract(web())).zoom);
		menu(5, "Vider l'historique");
		assertTrue(shadowOf(web()).wasClearHistoryCalled());
		menu(4, "Activer la veille de l'écran");
		// Enabling from tab 4 holds a wake lock; disabling from tab 5 releases the same lock.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		menu(5, "Désactiver la veille de l'écran");
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		int secure = WindowManager.LayoutParams.FLAG_SECURE;
		menu(5, "Désactiver la capture d'écran");
		// Turning screenshots off sets FLAG_SECURE, and turning them on from tab 4 clears it.
		assertEquals(secure, activity.getWindow().getAttributes().flags & secure);
		menu(4, "Activer la capture d'écran");
		assertEquals(0, activity.getWindow().getAttributes().flags & secure);
	}

	@Test
	public void popupItemsOpenTheirApps() throws Exception {
		install("com.google.android.youtube", VIEW, "vnd.youtube");
		install(WA, VIEW, "https");
		install(WAB, VIEW, "https");
		install("com.linkedin.android", VIEW, "https");
		install("com.facebook.katana", VIEW, "fb");
		ComponentName protect = ComponentName.unflattenFromString("com.google.android.gms/com.google.android.gms.security.settings.VerifyAppsSettingsActivity");
		// The settings activity is registered under an explicit component, and the item below must
		// start exactly that component.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(protect);
		// Robolectric matches even an explicit intent's action ("" here) against the app's filters
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(protect, new IntentFilter(""));
		menu(5, "Abonnez-vous à AcmeVideo");
		started(VIEW, "vnd.youtube://@acmevideo", null);
		// The chat text ends with the app's label and version, so it matches labelAndVersion()
		// plus a full stop.
		String chat = "https://wa.me/+237600000000?text=Salut ! J'utilise " + labelAndVersion() + ".";
		menu(5, "Noter par WhatsApp");
		started(VIEW, chat, WA);
		menu(5, "Noter par WhatsApp Business");
		started(VIEW, chat, WAB);
		menu(5, "Suivez-nous sur LinkedIn");
		started(VIEW, "https://linkedin.com/company/acme-group", "com.linkedin.android");
		menu(5, "Suivez-nous sur Facebook");
		started(VIEW, "fb://page/100000000000000", null);
		menu(5, "Accéder à Play Protect");
		assertEquals(protect, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void popupKeepNoteAsksWithOrWithoutList() throws Exception {
		String keep = "com.google.android.keep", action = keep + ".intent.action.SHORTCUT_NEW_";
		install(keep, action + "LIST", null);
		install(keep, action + "NOTE", null);
		menu(5, "Créer une note sur Google Keep");
		// The positive answer starts the list shortcut and the negative one the plain note
		// shortcut.
		press(dialog("Google Notes Keep", "Souhaitez-vous ajouter une note avec ou sans liste ?"), AlertDialog.BUTTON_POSITIVE);
		started(action + "LIST", null, null);
		menu(5, "Créer une note sur Google Keep");
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		started(action + "NOTE", null, null);
	}

	@Test
	public void sheetItemsShareCardCalendarAssistantAndTranslate() throws Exception {
		install("com.google.android.calendar", VIEW, "content");
		install("com.google.android.googlequicksearchbox", Intent.ACTION_VOICE_COMMAND, null);
		install("com.google.android.apps.translate", VIEW, "https");
		menu(4, "Consulter votre Agenda");
		// Read after the tap, so the time in the calendar URI must be within 60 seconds of now.
		long now = System.currentTimeMillis();
		Intent cal = shadowOf(activity).getNextStartedActivity();
		// Removing the URI prefix leaves the epoch milliseconds that the app put in it.
		String time = cal.getDataString().replace("content://com.android.calendar/time/", "");
		assertTrue(VIEW.equals(cal.getAction()) && cal.hasCategory(Intent.CATEGORY_DEFAULT) && Math.abs(now - Long.parseLong(time)) < 60000);
		menu(4, "Demander à Assistant");
		started(Intent.ACTION_VOICE_COMMAND, null, null);
		menu(4, "Traduisez du texte");
		started(VIEW, "https://translate.google.com/", "com.google.android.apps.translate");
		menu(4, "Partager Boomstore");
		for (String target : new String[] { "Ayoba", "X", "LinkedIn", "WhatsApp", "WhatsApp Business" })
			assertNotNull(target, find(target));
	}

	@Test
	public void aiListItemsOpenTheirChats() throws Exception {
		install(WA, VIEW, "https");
		install(WAB, VIEW, "https");
		String[][] items = { { "ChatGPT par WhatsApp", "+18002428478", "ChatGPT", WA },
				{ "ChatGPT par WhatsApp Business", "+18002428478", "ChatGPT", WAB },
				{ "Copilot par WhatsApp", "+18772241042", "Copilot", WA },
				{ "Copilot par WhatsApp Business", "+18772241042", "Copilot", WAB } };
		for (String[] it : items) {
			menu(5, "Demander à une IA");
			tap(it[0]);
			started(VIEW, "https://wa.me/" + it[1] + "?text=Poser une question à " + it[2], it[3]);
			// Each item must start exactly one activity, with nothing queued after it.
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void missingAppOffersThePlayStoreOrAsksToInstallIt() throws Exception {
		String title = "Télécharger sur Play Store", text = "L'application LinkedIn que vous demandée n'est pas installeé.";
		menu(5, "Suivez-nous sur LinkedIn");
		press(dialog(title, text), AlertDialog.BUTTON_POSITIVE);
		// Without a store app, the positive answer only shows a toast.
		assertEquals("Installer Play Store", ShadowToast.getTextOfLatestToast());
		menu(5, "Suivez-nous sur LinkedIn");
		press(dialog(title, text), AlertDialog.BUTTON_NEGATIVE);
		// The negative answer adds no toast, so the count stays at 1, and it starts nothing.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// With a store app installed, the same positive answer opens the store page for the
		// missing package.
		install("com.android.vending", VIEW, "https");
		menu(5, "Suivez-nous sur LinkedIn");
		press(dialog(title, text), AlertDialog.BUTTON_POSITIVE);
		started(VIEW, "https://play.google.com/store/apps/details?id=com.linkedin.android", "com.android.vending");
	}
}
