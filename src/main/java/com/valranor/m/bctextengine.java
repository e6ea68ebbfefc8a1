/*
 * Holds a parent view and a scale for paragraph layout, and defines _bcparagraph as a record whose
 * Height starts at 0 once its Initialize runs. _initialize must be called before anything else. It
 * first runs innerInitialize, which sets up the BA and fires class_globals to reset both fields.
 * Only after that does it store the parent, so the reset cannot overwrite the caller's view.
 */
package com.valranor.m;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctextengine extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public static class _bcparagraph {
		public boolean IsInitialized;
		public int Height;

		public void Initialize() {
			IsInitialized = true;
			Height = 0;
		}
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;

	public float _mscale = 0f;
	public B4XViewWrapper _mparent = null;

	private void innerInitialize(BA ba) throws Exception {
		// The BA and the shared method table htSubs are built only on the first call, and later
		// instances reuse the cached table.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.bctextengine");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
		// through the BA.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.bctextengine.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_mscale = 1f;
		_mparent = new B4XViewWrapper();
		return "";
	}

	// Paragraph heights are laid out in pixels, so the scale is 1.
	public String _initialize(BA ba, B4XViewWrapper _parent) throws Exception {
		innerInitialize(ba);
		_mparent = _parent;
		_mscale = 1f;
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
