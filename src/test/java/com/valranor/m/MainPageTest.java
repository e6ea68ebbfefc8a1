package com.valranor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Issue 2 and 3: the main page, its web view and its start. */
public class MainPageTest extends AppTest {
	@Test
	public void startShowsTheMainPageWithItsLayoutAndLogsTheGrantedPermission() throws Exception {
		WebView web = (WebView) page._webview_show.getObject();
		assertEquals("https://acme.example/m", shadowOf(web).getLastLoadedUrl());
		assertNotNull(page._as_tabmenuadvanced1._gettab(5));
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
		activity.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Permission autorisée")));
	}
}
