/*
 * Opens a menu panel at a rectangle given by the caller, over a lightly dimmed background that
 * covers the whole parent. _additem stores the items, and _showpicker renders them as stacked
 * centred labels. Row height comes from the shared item properties, and each label is tagged with
 * its index. Clicking an item removes the overlay and posts <eventname>_ItemClicked with the item
 * record; clicking the background only removes it.
 */
package com.valranor.m;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** Small menu opened at a given place of the parent; an item click closes it and raises ItemClicked. */
public class as_floatingactionmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * The record handed to the ItemClicked callback.
	 */
	public static class _as_floatingactionmenu_item {
		public boolean IsInitialized = true;
		public String Text = "";
		public B4XViewWrapper.B4XBitmapWrapper Icon;
		public Object Value;
	}

	/**
	 * Height holds pixels (40dip after class_globals). SeperatorColor stays 0, which is fully
	 * transparent, until a caller sets it.
	 */
	public static class _as_floatingactionmenu_itemproperties {
		public boolean IsInitialized = true;
		public boolean SeperatorVisible;
		public int SeperatorColor;
		public float Height;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	public int _color = 0;
	public int _textcolor = 0;
	public String _openorientation = "";
	/**
	 * The same object that _getitemproperties returns; callers change it directly, and _showpicker
	 * reads it at show time.
	 */
	public _as_floatingactionmenu_itemproperties _itemprops = null;
	public java.util.ArrayList<_as_floatingactionmenu_item> _items = null;
	public B4XViewWrapper _xpnl_background = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_floatingactionmenu");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.as_floatingactionmenu.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mparent = new B4XViewWrapper();
		_color = Color.WHITE;
		_textcolor = Color.BLACK;
		_openorientation = "";
		_itemprops = new _as_floatingactionmenu_itemproperties();
		_itemprops.Height = Common.DipToCurrent(40);
		_items = new java.util.ArrayList<>();
		_xpnl_background = new B4XViewWrapper();
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent) throws Exception {
		// Detaches any overlay from an earlier initialization before class_globals replaces the
		// wrapper.
		as_selectionlist.remove(_xpnl_background);
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname;
		_mparent = _parent;
		return "";
	}

	public String _setcolor(int _c) throws Exception {
		_color = _c;
		return "";
	}

	public String _settextcolor(int _c) throws Exception {
		_textcolor = _c;
		return "";
	}

	public _as_floatingactionmenu_itemproperties _getitemproperties() throws Exception {
		return _itemprops;
	}

	public String _getopenorientation_leftright() throws Exception {
		return "LeftRight";
	}

	public String _setopenorientation(String _o) throws Exception {
		_openorientation = _o;
		return "";
	}

	public String _additem(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _value) throws Exception {
		_as_floatingactionmenu_item it = new _as_floatingactionmenu_item();
		it.Text = _text;
		it.Icon = _icon;
		it.Value = _value;
		_items.add(it);
		return "";
	}

	public int _getsize() throws Exception {
		return _items.size();
	}

	public String _showpicker(float _left, float _top, int _width, float _height) throws Exception {
		// Removes the menu of an earlier call so repeated opens don't stack.
		as_selectionlist.remove(_xpnl_background);
		_xpnl_background = as_selectionlist.panel(ba, "xpnl_background", Color.argb(60, 0, 0, 0), false);
		_mparent.AddView((View) _xpnl_background.getObject(), 0, 0, _mparent.getWidth(), _mparent.getHeight());
		B4XViewWrapper menu = as_selectionlist.panel(ba, "", _color, true);
		// Position and size are parent pixels, with the float arguments truncated. The height
		// isn't derived from the items, so callers pass something like _getsize() times the item
		// Height.
		_xpnl_background.AddView((View) menu.getObject(), (int) _left, (int) _top, _width, (int) _height);
		// Truncated to whole pixels; row i starts at i times this value.
		int ih = (int) _itemprops.Height;
		for (int i = 0; i < _items.size(); i++) {
			B4XViewWrapper l = as_selectionlist.lbl(ba, "lbl_item", _items.get(i).Text, _textcolor, Gravity.CENTER);
			TextView tv = (TextView) l.getObject();
			// The index is read back by _lbl_item_click.
			tv.setTag(i);
			B4XViewWrapper.B4XBitmapWrapper icon = _items.get(i).Icon;
			// The icon is drawn left of the text only when a bitmap was given and is initialized.
			if (icon != null && icon.IsInitialized())
				tv.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(tv.getResources(), icon.getObject()), null, null, null);
			menu.AddView(tv, 0, i * ih, _width, ih);
			// Each row except the first gets a line along its top edge, so n items give n−1
			// separators, each 1dip high.
			if (_itemprops.SeperatorVisible && i > 0) {
				B4XViewWrapper sep = as_selectionlist.panel(ba, "", _itemprops.SeperatorColor, false);
				menu.AddView((View) sep.getObject(), 0, i * ih, _width, Common.DipToCurrent(1));
			}
		}
		return "";
	}

	public String _lbl_item_click() throws Exception {
		int index = (Integer) ((View) Common.Sender(ba)).getTag();
		as_selectionlist.remove(_xpnl_background);
		// Passes the item record; it is posted after the menu is already removed.
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_ItemClicked", _items.get(index));
		return "";
	}

	public String _xpnl_background_click() throws Exception {
		as_selectionlist.remove(_xpnl_background);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
