/*
 * Shows a bottom sheet with one row per item, a drag indicator at the top and an optional
 * full-width action button at the bottom. _additem stores each item together with the separator
 * setting current at that moment. _showpicker hides any earlier sheet, puts a dimming overlay on
 * the parent and builds the rows from _lst_items. Each row label carries its index as its tag;
 * _xlbl_item_click uses that index to close the sheet and post <eventname>_ItemClicked with the
 * whole item record. The action button posts <eventname>_ActionButtonClicked and leaves the sheet
 * open. Colour and visibility setters only take effect at the next _showpicker.
 */
package com.valranor.m;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Bottom sheet: one row per item, drag indicator, optional action button; raises ItemClicked(item) and ActionButtonClicked. */
public class as_bottomactionsheet extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * The record passed to ItemClicked; separator is copied from the shared properties when the
	 * item is added.
	 */
	public static class _as_bottomactionsheet_item {
		public String Text;
		public B4XViewWrapper.B4XBitmapWrapper Icon;
		public Object Value;
		boolean separator;
	}

	/**
	 * Read only inside _additem, so changing SeperatorVisible affects items added afterwards, not
	 * those already queued.
	 */
	public static class _as_bottomactionsheet_itemproperties {
		public boolean SeperatorVisible;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * The same object that _getitemproperties returns; callers change it directly.
	 */
	public _as_bottomactionsheet_itemproperties _g_itemproperties = null;
	public List _lst_items = null;
	public B4XViewWrapper _xpnl_background = null;
	public B4XViewWrapper _xlbl_actionbutton = null;
	public int _m_color, _m_textcolor, _m_dragindicatorcolor;
	public boolean _m_actionbuttonvisible;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_bottomactionsheet");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Runs on every _initialize, resetting items, colours and the action button flag.
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_xui = new B4XViewWrapper.XUI();
		_g_itemproperties = new _as_bottomactionsheet_itemproperties();
		_lst_items = new List();
		_lst_items.Initialize();
		_xpnl_background = new B4XViewWrapper();
		_xlbl_actionbutton = new B4XViewWrapper();
		_m_color = B4XViewWrapper.XUI.Color_White;
		_m_textcolor = B4XViewWrapper.XUI.Color_Black;
		_m_dragindicatorcolor = B4XViewWrapper.XUI.Color_ARGB(255, 180, 180, 180);
		_m_actionbuttonvisible = false;
		return "";
	}

	public String _initialize(BA ba, Object _callback, String _eventname, B4XViewWrapper _parent) throws Exception {
		innerInitialize(ba);
		_mcallback = _callback;
		_meventname = _eventname;
		_mparent = _parent;
		return "";
	}

	public String _setcolor(int _c) throws Exception {
		_m_color = _c;
		return "";
	}

	public String _settextcolor(int _c) throws Exception {
		_m_textcolor = _c;
		return "";
	}

	public _as_bottomactionsheet_itemproperties _getitemproperties() throws Exception {
		return _g_itemproperties;
	}

	public String _setactionbuttonvisible(boolean _v) throws Exception {
		_m_actionbuttonvisible = _v;
		return "";
	}

	public String _setdragindicatorcolor(int _c) throws Exception {
		_m_dragindicatorcolor = _c;
		return "";
	}

	/** The item takes SeperatorVisible as it is now. */
	public String _additem(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _value) throws Exception {
		_as_bottomactionsheet_item it = new _as_bottomactionsheet_item();
		it.Text = _text;
		it.Icon = _icon;
		it.Value = _value;
		it.separator = _g_itemproperties.SeperatorVisible;
		_lst_items.Add(it);
		return "";
	}

	public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String _icon, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
		return as_tabmenuadvanced.fontToBitmap(ba, _icon, _ismaterialicons, _fontsize, _color);
	}

	/** Dims the parent and shows the sheet at its bottom; each row's label (tag = index) is the click target. */
	public String _showpicker() throws Exception {
		// Removes the sheet of an earlier call first, so repeated calls replace it rather than
		// stacking.
		_hidepicker();
		int n = _lst_items.getSize(), pw = _mparent.getWidth(), rh = Common.DipToCurrent(50), top = Common.DipToCurrent(25);
		// gap (60dip) is both the text indent past the icon and the x where separators start. The
		// action button reserves 70dip only when it is visible.
		int gap = Common.DipToCurrent(60), ah = _m_actionbuttonvisible ? Common.DipToCurrent(70) : 0;
		// Sheet height is 25dip of top space, plus 50dip per row, plus the button area, plus
		// 10dip. Example: 3 items with the button give 25 + 150 + 70 + 10 = 255dip.
		int sh = top + n * rh + ah + Common.DipToCurrent(10);
		_xpnl_background = as_tabmenuadvanced.overlay(ba, _mparent, B4XViewWrapper.XUI.Color_ARGB(100, 0, 0, 0));
		B4XViewWrapper p = _xui.CreatePanel(ba, "");
		// The sheet is anchored to the bottom of the parent.
		_xpnl_background.AddView((View) p.getObject(), 0, _mparent.getHeight() - sh, pw, sh);
		// The 15dip radius rounds the corners. The sheet is then made clickable so taps on it
		// don't fall through to the background, which would hide it.
		p.SetColorAndBorder(_m_color, 0, 0, Common.DipToCurrent(15));
		((View) p.getObject()).setClickable(true);
		B4XViewWrapper ind = _xui.CreatePanel(ba, "");
		// The indicator is a 40×5dip bar, centred horizontally and 10dip below the top of the
		// sheet.
		p.AddView((View) ind.getObject(), pw / 2 - Common.DipToCurrent(20), Common.DipToCurrent(10), Common.DipToCurrent(40), Common.DipToCurrent(5));
		ind.SetColorAndBorder(_m_dragindicatorcolor, 0, 0, Common.DipToCurrent(3));
		for (int i = 0; i < n; i++) {
			_as_bottomactionsheet_item it = (_as_bottomactionsheet_item) _lst_items.Get(i);
			int y = top + i * rh;
			ImageViewWrapper iv = new ImageViewWrapper();
			iv.Initialize(ba, "");
			iv.getObject().setImageBitmap(it.Icon == null ? null : it.Icon.getObject());
			// A 30dip icon sits 15dip from the left, with 10dip above and 10dip below it inside
			// the 50dip row.
			p.AddView((View) iv.getObject(), Common.DipToCurrent(15), y + Common.DipToCurrent(10), Common.DipToCurrent(30), Common.DipToCurrent(30));
			B4XViewWrapper l = as_tabmenuadvanced.label(ba, "xlbl_item", it.Text, _m_textcolor, i);
			// Left-aligned text padded by 60dip clears the icon. The label spans the full row
			// width, so the whole row is clickable.
			l.SetTextAlignment("CENTER", "LEFT");
			((View) l.getObject()).setPadding(gap, 0, 0, 0);
			p.AddView((View) l.getObject(), 0, y, pw, rh);
			if (it.separator) {
				B4XViewWrapper s = _xui.CreatePanel(ba, "");
				// ANDing with 0x30FFFFFF keeps the RGB and limits alpha to the text colour's alpha
				// AND 0x30. Opaque black 0xFF000000 therefore becomes 0x30000000, a faint line.
				s.setColor(_m_textcolor & 0x30FFFFFF);
				// A 1px line along the bottom of the row, from the indent to the right edge.
				p.AddView((View) s.getObject(), gap, y + rh - 1, pw - gap, 1);
			}
		}
		// The button's colours are the inverse of the sheet's: its text uses the sheet colour and
		// its rounded background uses the text colour. Its text starts empty and its tag is null.
		// It is built even when hidden, so _getactionbutton always returns the current view.
		_xlbl_actionbutton = as_tabmenuadvanced.label(ba, "xlbl_actionbutton", "", _m_color, null);
		_xlbl_actionbutton.SetColorAndBorder(_m_textcolor, 0, 0, Common.DipToCurrent(10));
		_xlbl_actionbutton.setVisible(_m_actionbuttonvisible);
		// 20dip side margins and 50dip height; its top is 65dip above the bottom of the sheet,
		// inside the 70dip area reserved when it is visible.
		p.AddView((View) _xlbl_actionbutton.getObject(), Common.DipToCurrent(20), sh - Common.DipToCurrent(65), pw - Common.DipToCurrent(40), Common.DipToCurrent(50));
		return "";
	}

	public String _hidepicker() throws Exception {
		// remove does nothing when the wrapper is uninitialized or already detached, so this works
		// before the first show and when called twice.
		as_selectionlist.remove(_xpnl_background);
		return "";
	}

	/**
	 * Returns the label built by the last _showpicker, or the blank wrapper from class_globals
	 * before the first show. Changes made to it are lost at the next show, because a new label is
	 * built then.
	 */
	public B4XViewWrapper _getactionbutton() throws Exception {
		return _xlbl_actionbutton;
	}

	public String _xpnl_background_click() throws Exception {
		return _hidepicker();
	}

	public String _xlbl_item_click() throws Exception {
		Integer i = (Integer) ((View) Common.Sender(ba)).getTag();
		_hidepicker();
		// Passes the item record itself, not its index or Value.
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_ItemClicked", _lst_items.Get(i));
		return "";
	}

	public String _xlbl_actionbutton_click() throws Exception {
		// The sheet stays open; the callback decides whether to call _hidepicker.
		Common.CallSubDelayed(ba, _mcallback, _meventname + "_ActionButtonClicked");
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
