/*
 * Checks whether a URL answers. _download opens a connection on a new thread and records in
 * _success whether the status was 2xx. It then posts JobDone, with this job as the argument, to
 * _target through CallSubDelayed2, so the handler runs on the main thread after _success is set.
 * _initialize stores the target and _release clears it. Any exception is logged with an "httpjob"
 * prefix.
 */
package com.valranor.m;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** HttpJob: one HTTP GET off the main thread, then JobDone(job) on the main thread on its target. */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
	if (ba == null) {
		ba = new BA(_ba, this, htSubs, "com.valranor.m.httpjob");
		if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
	}
	if (BA.isShellModeRuntimeCheck(ba))
		this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
	else
		ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public boolean _success = false;
public Object _target = null;
public String _class_globals() throws Exception {
	_success = false;
	_target = new Object();
	return "";
}
public String _initialize(BA _ba, String _name, Object _target) throws Exception {
	innerInitialize(_ba);
	this._target = _target;
	return "";
}
// Success is a 2xx answer; any error or other status leaves it false.
public String _download(final String _link) throws Exception {
	new Thread(() -> {
		boolean ok = false;
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(_link).openConnection();
			// Connecting and reading each give up after 5000 ms, after which an exception is
			// logged and ok stays false.
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			int code = c.getResponseCode();
			ok = code >= 200 && code < 300;
		} catch (Exception e) {
			Common.LogImpl("0", "httpjob: " + e, 0);
		} finally {
			if (c != null) c.disconnect();
		}
		// _success is set before JobDone is posted, so the handler reads the outcome of this
		// attempt.
		_success = ok;
		try {
			Common.CallSubDelayed2(ba, _target, "JobDone", this);
		} catch (Exception e) {
			// A failed post is rethrown unchecked, because the lambda cannot throw checked
			// exceptions.
			throw new RuntimeException(e);
		}
	}).start();
	return "";
}
public String _release() throws Exception {
	_target = null;
	return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
