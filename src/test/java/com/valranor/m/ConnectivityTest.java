/*
 * Exercises the page's connectivity check on top of AppTest's launch, where both start-up checks
 * have already failed. A WebView shadow, Stops, records stopLoading so one test can prove the
 * failed check stopped the page. The other tests drive check() with a local server status or a
 * finished page load, then read the visibility of the web view and of the offline summary.
 */
package com.valranor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The connectivity check and the offline summary. */
@Config(shadows = ConnectivityTest.Stops.class)
public class ConnectivityTest extends AppTest {
	/** Robolectric's web view keeps no record of stopLoading: this one does. */
	@Implements(WebView.class)
	public static class Stops extends ShadowWebView {
		boolean stopped;

		@Implementation
		protected void stopLoading() {
			stopped = true;
		}
	}

	@Test
	public void unreachableCheckStopsAndHidesTheWebViewAndShowsTheSummary() {
		// No check() runs here, so the state comes only from the failed start-up checks in launch.
		WebView web = (WebView) page._webview_show.getObject();
		assertTrue(((Stops) Shadow.extract(web)).stopped);
		assertEquals(View.GONE, web.getVisibility());
		View summary = (View) page._as_appsummary1._mbase.getObject();
		for (String t : new String[] { "Acme", "Pas de connexion internet", "Version de l'application",
				"Vous utilisez actuellement la version 1.0 de Acme.", "Actualiser l'application" })
			assertNotNull(t, find(summary, t));
	}

	@Test
	public void okAnswerAfterAFailureShowsTheWebViewAndNotFoundShowsTheSummary() throws Exception {
		View web = (View) page._webview_show.getObject();
		// 200 is below 300, so check waits until the summary is hidden; 404 then makes it wait
		// until the summary shows again.
		check(200);
		assertNull(find("Actualiser l'application"));
		assertEquals(View.VISIBLE, web.getVisibility());
		check(404);
		assertNotNull(find("Actualiser l'application"));
		assertEquals(View.GONE, web.getVisibility());
	}

	@Test
	public void summaryButtonShowsTheWebViewAndReloadsTheLastPageWithTheDialog() throws Exception {
		WebView web = (WebView) page._webview_show.getObject();
		// Reporting a finished load makes the app remember this address, which the summary button
		// later reloads. The expected log count of 3 is the two start-up failures plus the check
		// this load starts.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://acme.example/p");
		// that load's own check fails too before the person taps
		await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("httpjob")).count() == 3);
		tap("Actualiser l'application");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("https://acme.example/p", shadowOf(web).getLastLoadedUrl());
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(Color.BLACK, find(d.getWindow().getDecorView(), "Patientez quelques secondes...").getCurrentTextColor());
	}
}
