/*
 * Puts an as_selectionlist inside a bottom sheet over a dimmed parent. _additem only buffers
 * {text, icon, value} arrays in _items. Each _showpicker builds a fresh inner list and copies
 * those items into it, so selection marks are lost when the sheet is reopened. The inner list
 * reports through list_selectionchanged, which is forwarded to the callback as
 * <eventname>_SelectionChanged, and _getselections reads from whichever inner list was built last.
 * The background and the OK button both just remove the overlay.
 */
package com.valranor.m;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** Bottom sheet over the parent holding an as_selectionlist; the dimmed background closes it. */
public class as_bottomselectionlist extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	public String _theme = "";
	public boolean _actionbuttonvisible = false;
	public java.util.ArrayList<Object[]> _items = null;
	public as_selectionlist _list = null;
	public B4XViewWrapper _xpnl_background = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_bottomselectionlist");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.as_bottomselectionlist.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		// Placeholder values until _initialize supplies the real callback and parent.
		_mcallback = new Object();
		_mparent = new B4XViewWrapper();
		_theme = _gettheme_light();
		// The OK button is shown unless _setactionbuttonvisible(false) is called.
		_actionbuttonvisible = true;
		_items = new java.util.ArrayList<>();
		_list = new as_selectionlist();
		_xpnl_background = new B4XViewWrapper();
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent) throws Exception {
		// Detaches any overlay from a previous initialization before class_globals replaces the
		// wrapper, so it isn't left on the old parent.
		as_selectionlist.remove(_xpnl_background);
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname;
		_mparent = _parent;
		return "";
	}

	public String _gettheme_light() throws Exception {
		return "Light";
	}

	public String _settheme(String _t) throws Exception {
		_theme = _t;
		return "";
	}

	public String _setactionbuttonvisible(boolean _visible) throws Exception {
		_actionbuttonvisible = _visible;
		return "";
	}

	public String _additem(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _value) throws Exception {
		_items.add(new Object[] { _text, _icon, _value });
		return "";
	}

	public String _showpicker() throws Exception {
		as_selectionlist.remove(_xpnl_background);
		// Any theme string other than "Light" selects the dark sheet colour.
		boolean light = _gettheme_light().equals(_theme);
		int w = _mparent.getWidth(), h = _mparent.getHeight(), gap = Common.DipToCurrent(10);
		// A 50dip strip at the bottom is reserved for the OK button only when it is visible.
		int action = _actionbuttonvisible ? Common.DipToCurrent(50) : 0;
		_xpnl_background = as_selectionlist.panel(ba, "xpnl_background", Color.argb(120, 0, 0, 0), false);
		_mparent.AddView((View) _xpnl_background.getObject(), 0, 0, w, h);
		// The new list uses this object as its callback with the event name "list", so its
		// SelectionChanged event arrives at _list_selectionchanged.
		_list = new as_selectionlist();
		_list._initialize(ba, this, "list");
		// Uses the inner list's row height (50dip after its class_globals) before any rows exist.
		int listh = _items.size() * _list._itemheight;
		// Capped at the parent height. Example: 4 items of 50dip give 200 + 20 + 50 = 270dip with
		// the button.
		int sheeth = Math.min(h, listh + 2 * gap + action);
		B4XViewWrapper sheet = as_selectionlist.panel(ba, "", light ? Color.WHITE : Color.rgb(32, 33, 37), true);
		_xpnl_background.AddView((View) sheet.getObject(), 0, h - sheeth, w, sheeth);
		B4XViewWrapper base = as_selectionlist.panel(ba, "", Color.TRANSPARENT, false);
		// The list host panel starts 10dip below the top of the sheet and is exactly tall enough
		// for every row.
		sheet.AddView((View) base.getObject(), 0, gap, w, listh);
		Map props = new Map();
		props.Initialize();
		// This must come before _additem, because _additem adds each row view straight into the
		// base set here.
		_list._designercreateview(base.getObject(), new LabelWrapper(), props);
		_list._settheme(_theme);
		for (Object[] it : _items) _list._additem((String) it[0], (B4XViewWrapper.B4XBitmapWrapper) it[1], it[2]);
		if (_actionbuttonvisible) {
			B4XViewWrapper ok = as_selectionlist.lbl(ba, "xlbl_action", "OK", Color.WHITE, Gravity.CENTER);
			ok.setColor(Color.rgb(0, 100, 201));
			// The button is inset 10dip at the sides; it starts at the reserved strip's top and is
			// 40dip high, leaving 10dip below.
			sheet.AddView((View) ok.getObject(), gap, sheeth - action, w - 2 * gap, action - gap);
		}
		return "";
	}

	public BA.IterableList _getselections() throws Exception {
		// Returns the selected item records of the list built by the last _showpicker.
		return _list._getselections();
	}

	/**
	 * Relays the inner list's event to the owner, posted delayed.
	 */
	public String _list_selectionchanged() throws Exception {
		Common.CallSubDelayed(ba, _mcallback, _meventname + "_SelectionChanged");
		return "";
	}

	public String _xpnl_background_click() throws Exception {
		as_selectionlist.remove(_xpnl_background);
		return "";
	}

	public String _xlbl_action_click() throws Exception {
		as_selectionlist.remove(_xpnl_background);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
