/*
 * Opens the system share sheet with a plain-text message. _initialize stores a callback and a
 * parent object after the framework setup. _sharemessage puts the message in EXTRA_TEXT of an
 * ACTION_SEND intent typed text/plain, and starts it inside a chooser through the module's BA.
 */
package com.valranor.m;

import android.content.Intent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Shares text through the system share chooser. */
public class socialshare extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public Object _mcallback = null;
	public Object _mparent = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.socialshare");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", socialshare.class).invoke(this, new Object[] { null });
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		// Fresh placeholder objects are stored here until _initialize replaces them with the
		// caller's values.
		_mcallback = new Object();
		_mparent = new Object();
		return "";
	}

	public String _initialize(BA ba, Object callback, Object parent) throws Exception {
		innerInitialize(ba);
		_mcallback = callback;
		_mparent = parent;
		return "";
	}

	/** The channel that lets the user choose the app. */
	public String _getchoosechannel() throws Exception {
		return "choose";
	}

	/** ACTION_SEND text/plain in a chooser. */
	public String _sharemessage(String message, String channel) throws Exception {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, message);
		// The chooser makes the system show the list of apps each time rather than going straight
		// to a default handler. The null title leaves the heading to the system.
		Common.StartActivity(ba, Intent.createChooser(i, null));
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
