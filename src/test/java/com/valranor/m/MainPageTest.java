/*
 * Drives the main page as a person would, on top of AppTest's launch, where both start-up checks
 * have failed and the offline summary shows. Tests that need the web view first call check(200) to
 * hide the summary. The helpers reach the page's controls directly: tab clicks a tab's background
 * panel, label taps a navigation label and waits out its flash, choose calls the page script's
 * JavaScript bridge, and fileInput opens a file chooser from the web view's chrome client and
 * answers it with an activity result.
 */
package com.valranor.m;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/** The main page, its web view and its start. */
public class MainPageTest extends AppTest {
	@Test
	public void startShowsTheMainPageWithItsLayoutAndLogsTheGrantedPermission() throws Exception {
		WebView web = (WebView) page._webview_show.getObject();
		assertEquals("https://acme.example/m", shadowOf(web).getLastLoadedUrl());
		assertNotNull(page._as_tabmenuadvanced1._gettab(5));
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
		// Answering through the activity reaches _activity_permissionresult, which posts
		// b4xpage_permissionresult to the top page. The idle call runs that post before the log is
		// read.
		activity.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Permission autorisée")));
	}

	@Test
	public void refusedPermissionIsLogged() {
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		// A denied grant reaches the page with the result false, and the page logs the refused
		// message.
		activity.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED });
		idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Permission refusée")));
	}

	@Test
	public void finishedPageIsKeptDecodedRunsTheLinkScriptSelectsTab0HidesProgressAndChecksAgain() throws Exception {
		check(200);
		// Tapping tab 0 shows the progress dialog, which the finished page load later dismisses.
		tab(0);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertNotNull(find(progress.getWindow().getDecorView(), "Patientez quelques secondes..."));
		tab(1); // selects tab 1 (and opens the bottom menu)
		answer = 500; // the check's server answers 500 from now on
		ShadowWebView web = shadowOf(web());
		// The address carries a percent-encoded é. The page keeps it decoded, as the reload after
		// the summary button shows.
		web.getWebViewClient().onPageFinished(web(), "https://acme.example/m?q=caf%C3%A9");
		idle();
		assertTrue(web.getLastEvaluatedJavascript().contains("webkitUserDrag = 'none'"));
		// The load selects tab 0 even though tab 1 was picked just before.
		assertEquals(0, page._as_tabmenuadvanced1._index);
		assertFalse(progress.isShowing());
		await(() -> page._as_appsummary1._mbase.getVisible()); // the new check got the 500
		assertTrue(page._as_appsummary1._mbase.getVisible());
		tap("Actualiser l'application");
		assertEquals("https://acme.example/m?q=café", web.getLastLoadedUrl());
	}

	@Test
	public void backAndForwardLabelsFlashThenNavigateThroughHistory() throws Exception {
		check(200);
		ShadowWebView web = shadowOf(web());
		// Two pushed entries give the web view history, so the back label navigates instead of
		// showing the no-history box.
		web.pushEntryToHistory("https://acme.example/a");
		web.pushEntryToHistory("https://acme.example/b");
		TextView back = find("<");
		back.performClick();
		idle();
		// Right after the tap the label flashes blue with white text. After 100 ms of looper time
		// it is back to white with black text.
		assertEquals(Color.rgb(0, 100, 201), ((ColorDrawable) back.getBackground()).getColor());
		assertEquals(Color.WHITE, back.getCurrentTextColor());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Color.WHITE, ((ColorDrawable) back.getBackground()).getColor());
		assertEquals(Color.BLACK, back.getCurrentTextColor());
		assertEquals(1, web.getGoBackInvocations());
		label(">");
		assertEquals(1, web.getGoForwardInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backLabelWithoutHistoryShowsTheBoxWhoseOkHidesIt() throws Exception {
		check(200);
		// Without pushed history, the back label shows the box instead of navigating.
		AlertDialog box = noHistoryBox();
		assertEquals("Cette application ne possède pas d'élément d'historique", shadowOf(box).getMessage().toString());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(box.isShowing());
		assertEquals(0, shadowOf(web()).getGoBackInvocations());
	}

	@Test
	public void labelsDoNotNavigateWhileTheOfflineSummaryShows() {
		ShadowWebView web = shadowOf(web());
		// canGoBack is forced to true, yet the labels do nothing because the summary from the
		// failed start-up checks is visible.
		web.setCanGoBack(true);
		label("<");
		label(">");
		assertEquals(0, web.getGoBackInvocations() + web.getGoForwardInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backKeyHidesOpenDialogsAndThePageStays() throws Exception {
		check(200);
		AlertDialog box = noHistoryBox();
		// The back key goes to b4xpages.manager.back. The open box closes, the page stays on top
		// and the activity does not finish.
		activity.onBackPressed();
		idle();
		assertFalse(box.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(page, b4xpages.manager.top());
	}

	@Test
	public void pageScriptOpensAChooserForEachMediaKind() {
		String[][] cases = { { "images", "image/*" }, { "audios", "audio/*" }, { "videos", "video/*" } };
		for (String[] c : cases) {
			choose(c[0]);
			// getNextStartedActivityForResult takes the intent off the queue, so each pass of the
			// loop reads its own chooser.
			Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
			assertEquals(c[1], get.getType());
		}
	}

	@Test
	public void fileInputGetsAProviderCopyOfTheChosenFileOrNullWhenCancelled() throws Exception {
		byte[] bytes = { 1, 2, 3, 42 };
		// The picked URI's document id ends in 42, and the answer names the copy 42 under the
		// provider's shared path.
		Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
		Uri[] answer = fileInput(new Intent().setData(picked));
		assertEquals("content://com.valranor.m.provider/shared/42", answer[0].toString());
		try (InputStream copy = activity.getContentResolver().openInputStream(answer[0])) {
			assertArrayEquals(bytes, copy.readAllBytes());
		}
		assertNull(fileInput(null));
	}

	@Test
	public void keyboardHeightChangeFitsTheWebViewAboveTheTabBar() {
		View content = activity.findViewById(android.R.id.content);
		// Shrinking the content height by 300 px and dispatching a global layout is how the test
		// raises the keyboard. The web view's height must then equal the new height minus the tab
		// bar's height.
		int h = content.getHeight() - 300;
		content.layout(content.getLeft(), content.getTop(), content.getRight(), content.getTop() + h);
		content.getViewTreeObserver().dispatchOnGlobalLayout();
		idle();
		View tabBar = (View) page._as_tabmenuadvanced1._mbase.getObject();
		assertEquals(h - tabBar.getLayoutParams().height, web().getLayoutParams().height);
	}

	private WebView web() {
		return (WebView) page._webview_show.getObject();
	}

	private void tab(int i) throws Exception {
		((View) page._as_tabmenuadvanced1._gettab(i).xTabViews.xpnl_TabBackground.getObject()).performClick();
		idle();
	}

	/** Taps a navigation label and lets its flash end. */
	private void label(String text) {
		tap(text);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private AlertDialog noHistoryBox() {
		label("<");
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		return box;
	}

	/** The page script's media button. */
	private void choose(String kind) {
		((WebViewExtras.Bridge) shadowOf(web()).getJavascriptInterface("B4A")).CallSub("w_post_choose_medias", true, kind);
		idle();
	}

	/** A file input of the page, the chooser answering `data` (null: cancelled); what the page's callback got. */
	private Uri[] fileInput(Intent data) {
		AtomicReference<Uri[]> got = new AtomicReference<>(new Uri[0]);
		// onShowFileChooser hands the page's value callback to the app. got starts as an empty
		// array, so a null answer can be told apart from no answer at all.
		shadowOf(web()).getWebChromeClient().onShowFileChooser(web(), got::set, null);
		idle();
		// The page script then asks for images, which starts the chooser that the activity result
		// answers.
		choose("images");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
		idle();
		return got.get();
	}
}
