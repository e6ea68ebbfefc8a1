/*
 * Runs a code scan as a resumable sub, so callers can Wait For its result. _scan starts
 * ResumableSub_Scan at state 0, which calls the scanner synchronously and then sleeps for 0 ms.
 * State 1 wraps the scanned text in a _scannerresult and returns it to the waiting caller. The
 * formats list passed to _scan is not read.
 */
package com.valranor.m;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import codescanner.CodeScannerStandIn;

/** Code scanner: asks the scanner stand-in (stubs/codescanner), which answers a handed code or a cancelled scan. */
public class googlecodescanner extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public int _format_all_formats = 0;

	public static class _scannerresult {
		public boolean IsInitialized;
		public boolean Success;
		public String Value;

		public void Initialize() {
			IsInitialized = true;
			Success = false;
			Value = "";
		}
	}

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.googlecodescanner");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", googlecodescanner.class).invoke(this, new Object[] { null });
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_format_all_formats = 0;
		return "";
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return "";
	}

	/** Completes with a _scannerresult: Success and Value = the handed code, or Success false when none. */
	public Common.ResumableSubWrapper _scan(List formats) throws Exception {
		ResumableSub_Scan rsub = new ResumableSub_Scan(this);
		// The first resume runs synchronously up to the Sleep, so the scan itself happens inside
		// this call before the wrapper is returned.
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * A state machine: -1 means finished, 0 scans and 1 builds the result. Each return hands
	 * control back until the framework calls resume again.
	 */
	public static class ResumableSub_Scan extends BA.ResumableSub {
		googlecodescanner parent;
		String _code;
		_scannerresult _result;

		public ResumableSub_Scan(googlecodescanner parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_code = CodeScannerStandIn.scan();
					// Sleeping 0 ms yields to the message loop, so the caller's Wait For is
					// registered before ReturnFromResumableSub fires in state 1.
					Common.Sleep(ba, this, 0);
					return;
				case 1:
					this.state = -1;
					_result = new _scannerresult();
					_result.Initialize();
					_result.Success = _code != null;
					_result.Value = _code == null ? "" : _code;
					Common.ReturnFromResumableSub(this, _result);
					return;
				}
			}
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
