/*
 * Lets other apps read files kept in a "shared" folder under the app's private files directory.
 * _initialize creates that folder, with any missing parents, and stores its absolute path in
 * _sharedfolder. _getfileuri then turns a file name in that folder into a content URI through the
 * FileProvider registered under the package name plus ".provider". _getfileuri depends on
 * _initialize having run, because before that _sharedfolder is empty.
 */
package com.valranor.m;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Shared folder (files/shared, see res/xml/provider_paths.xml) and content:// URIs from the manifest's FileProvider. */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _sharedfolder = "";

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.fileprovider");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] { null });
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_sharedfolder = "";
		return "";
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		java.io.File dir = new java.io.File(BA.applicationContext.getFilesDir(), "shared");
		// mkdirs returns false when the folder already exists; that result is ignored, so repeated
		// calls simply reuse the folder.
		dir.mkdirs();
		_sharedfolder = dir.getAbsolutePath();
		return "";
	}

	/** An android.net.Uri (content://<package>.provider/...) of the file in _sharedfolder. */
	public Object _getfileuri(String fileName) throws Exception {
		return FileProvider.getUriForFile(BA.applicationContext, BA.applicationContext.getPackageName() + ".provider", new java.io.File(_sharedfolder, fileName));
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
