/*
 * Shows a grid of icon-and-text items on a panel at the bottom of a parent view and reports which
 * item was tapped. _additem queues items in _lst_items. _showpicker removes any earlier overlay,
 * lays a dimming panel over the parent through as_tabmenuadvanced.overlay, and builds one cell per
 * item. Each cell's label carries the item index as its view tag, so _xlbl_item_click can read the
 * index back from the sender, close the overlay and post <eventname>_ItemClick with the index and
 * the item's tag. _initialize must run before _showpicker, because it supplies the parent and the
 * BA that events go through.
 */
package com.valranor.m;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Bottom picker of icon + text items in a grid of up to three columns; raises ItemClick(index, tag). */
public class as_bottomactionmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * One queued entry; tag is handed back unchanged as the second ItemClick argument.
	 */
	private static class Item {
		String text;
		B4XViewWrapper.B4XBitmapWrapper icon;
		Object tag;
	}

	/**
	 * Sub lookup table shared by all instances; it is loaded from this class only by the first
	 * instance to initialize.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	public B4XViewWrapper.XUI _xui = null;
	public List _lst_items = null;
	public B4XViewWrapper _xpnl_background = null;
	public int _m_color, _m_textcolor;

	/**
	 * The BA is created once per instance, but class_globals runs on every call, so a second
	 * _initialize empties the item list and resets both colours.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_bottomactionmenu");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_xui = new B4XViewWrapper.XUI();
		_lst_items = new List();
		_lst_items.Initialize();
		_xpnl_background = new B4XViewWrapper();
		_m_color = B4XViewWrapper.XUI.Color_White;
		_m_textcolor = B4XViewWrapper.XUI.Color_Black;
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

	public int _gettextcolor() throws Exception {
		return _m_textcolor;
	}

	public String _additem(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _tag) throws Exception {
		Item it = new Item();
		it.text = _text;
		it.icon = _icon;
		it.tag = _tag;
		_lst_items.Add(it);
		return "";
	}

	public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String _icon, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
		return as_tabmenuadvanced.fontToBitmap(ba, _icon, _ismaterialicons, _fontsize, _color);
	}

	/** Dims the parent and shows the items on a panel at its bottom; each cell's label (tag = index) is the click target. */
	public String _showpicker() throws Exception {
		// Detaches the overlay of an earlier call so repeated calls don't stack menus; remove does
		// nothing while the wrapper is still the uninitialized one from class_globals.
		as_selectionlist.remove(_xpnl_background);
		// Columns are the item count capped at 3, with a floor of 1 so the division never hits
		// zero; rows round up. Example: 5 items give 3 columns and 2 rows, 2 items give 2 columns
		// and 1 row, and 0 items give 1 column and 0 rows.
		int n = _lst_items.getSize(), cols = Math.max(1, Math.min(n, 3)), rows = (n + cols - 1) / cols;
		// Menu height is 90dip per row plus 10dip of padding above and below, so 2 rows give
		// 200dip.
		int pw = _mparent.getWidth(), ch = Common.DipToCurrent(90), pad = Common.DipToCurrent(10), mh = rows * ch + 2 * pad;
		_xpnl_background = as_tabmenuadvanced.overlay(ba, _mparent, B4XViewWrapper.XUI.Color_ARGB(100, 0, 0, 0));
		B4XViewWrapper p = _xui.CreatePanel(ba, "");
		// The bottom edge of the menu sits on the bottom edge of the parent.
		_xpnl_background.AddView((View) p.getObject(), 0, _mparent.getHeight() - mh, pw, mh);
		// A 15dip radius rounds the corners. The panel is then made clickable so taps between
		// cells are consumed by it and don't reach the background, whose click closes the menu.
		p.SetColorAndBorder(_m_color, 0, 0, Common.DipToCurrent(15));
		((View) p.getObject()).setClickable(true);
		for (int i = 0; i < n; i++) {
			Item it = (Item) _lst_items.Get(i);
			// For a 1080px parent with 3 columns, item 4 lands in column 1 (x = 360, w = 360) on
			// row 1 (y = pad + 90dip).
			int x = (i % cols) * pw / cols, w = pw / cols, y = pad + (i / cols) * ch;
			ImageViewWrapper iv = new ImageViewWrapper();
			iv.Initialize(ba, "");
			iv.getObject().setImageBitmap(it.icon == null ? null : it.icon.getObject());
			// A 40dip icon square is centred horizontally in its cell and sits pad below the
			// cell's top.
			p.AddView((View) iv.getObject(), x + w / 2 - Common.DipToCurrent(20), y + pad, Common.DipToCurrent(40), Common.DipToCurrent(40));
			// The label raises xlbl_item_click and gets tag i. It covers the whole cell, so it is
			// the click target even over the icon.
			B4XViewWrapper l = as_tabmenuadvanced.label(ba, "xlbl_item", it.text, _m_textcolor, i);
			TextView tv = (TextView) l.getObject();
			// Text sits at the bottom centre, under the icon.
			tv.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			tv.setPadding(0, 0, 0, pad);
			p.AddView(tv, x, y, w, ch);
		}
		return "";
	}

	/**
	 * Closes the menu without raising an event.
	 */
	public String _xpnl_background_click() throws Exception {
		as_selectionlist.remove(_xpnl_background);
		return "";
	}

	public String _xlbl_item_click() throws Exception {
		Integer i = (Integer) ((View) Common.Sender(ba)).getTag();
		as_selectionlist.remove(_xpnl_background);
		// Posted with CallSubDelayed, so the callback runs after this click handler has returned.
		Common.CallSubDelayed3(ba, _mcallback, _meventname + "_ItemClick", i, ((Item) _lst_items.Get(i)).tag);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender so Common.Sender returns the clicked view, then returns SubNotFound
		// so the BA does the actual sub dispatch.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
