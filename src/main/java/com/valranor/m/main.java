package com.valranor.m;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/** Activity module "Main": the B4XPages host. Shows apppage as the main page and forwards activity events to the pages. */
public class main extends Activity {
public static Class<?> getObject() {
	return main.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	BA.applicationContext = getApplicationContext();
	BA.activity = this;
	BA.activityBA = new BA(null, this, null, "com.valranor.m.main");
	BA.activityBA.loadHtSubs(main.class);
	BALayout content = new BALayout(this);
	setContentView(content);
	b4xpages.manager = new b4xpagesmanager(content);
	try {
		apppage page = new apppage();
		page._initialize(BA.activityBA);
		b4xpages.manager.add("mainpage", page);
		b4xpages.manager.show("mainpage");
	} catch (Exception e) {
		throw rt(e);
	}
}
static RuntimeException rt(Exception e) {
	return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
}
// The back key asks the top page through B4XPage_CloseRequest.
@Override
public void onBackPressed() {
	try {
		b4xpages.manager.back();
	} catch (Exception e) {
		throw rt(e);
	}
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	for (int i = 0; i < permissions.length; i++)
		BA.activityBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	BA.onActivityResult(requestCode, resultCode, data);
}
// Posted, so a page's Wait For registered right after CheckAndRequest always takes it.
public String _activity_permissionresult(String _permission, boolean _result) throws Exception {
	Common.CallSubDelayed3(BA.activityBA, b4xpages.manager.top(), "b4xpage_permissionresult", _permission, _result);
	return "";
}
}
