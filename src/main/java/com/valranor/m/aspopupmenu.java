/*
 * Builds a popup list of text items laid out once in a vertical LinearLayout, then wrapped in a
 * new ScrollView on a dim overlay each time it opens. _initialize must run first, since it creates
 * that layout. _addmenuitem appends a label and stores its tag in _lst_tags at the same index.
 * _openmenuadvanced fits the menu inside the parent and can draw a triangle above it from the
 * triangle properties. Tapping an item closes the overlay and raises ItemClicked with the index
 * and stored tag through a delayed call.
 */
package com.valranor.m;

import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Popup menu over a dimmed parent, with an optional triangle above it; raises ItemClicked(index, tag). */
public class aspopupmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _aspm_itemlabelproperties {
		public int ItemBackgroundColor, TextColor;
		public String TextAlignment_Horizontal;
		public float LeftRightPadding;
	}

	public static class _aspm_triangleproperties {
		public int Color;
		public float Left, Width, Height;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	/**
	 * Edited in place through _getitemlabelproperties; only items added afterwards use new values,
	 * though the background colour is read again at each open.
	 */
	public _aspm_itemlabelproperties _g_itemlabelproperties = null;
	/**
	 * Edited in place through _gettriangleproperties and read at each open.
	 */
	public _aspm_triangleproperties _g_triangleproperties = null;
	public List _lst_tags = null;
	public B4XViewWrapper _xpnl_background = null;
	public int _m_itemheight, _m_cornerradius, _m_backgroundpanelcolor;
	public boolean _m_showtriangle;
	/**
	 * Kept across openings: items accumulate and are moved into each new ScrollView.
	 */
	private LinearLayout items;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.aspopupmenu");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_g_itemlabelproperties = new _aspm_itemlabelproperties();
		_g_itemlabelproperties.ItemBackgroundColor = B4XViewWrapper.XUI.Color_White;
		_g_itemlabelproperties.TextColor = B4XViewWrapper.XUI.Color_Black;
		_g_itemlabelproperties.TextAlignment_Horizontal = "CENTER";
		_g_triangleproperties = new _aspm_triangleproperties();
		_g_triangleproperties.Color = B4XViewWrapper.XUI.Color_White;
		_g_triangleproperties.Width = Common.DipToCurrent(20);
		_g_triangleproperties.Height = Common.DipToCurrent(10);
		_lst_tags = new List();
		_lst_tags.Initialize();
		_xpnl_background = new B4XViewWrapper();
		_m_itemheight = Common.DipToCurrent(40);
		_m_cornerradius = 0;
		_m_backgroundpanelcolor = B4XViewWrapper.XUI.Color_ARGB(80, 0, 0, 0);
		_m_showtriangle = false;
		return "";
	}

	public String _initialize(BA ba, B4XViewWrapper _parent, Object _callback, String _eventname) throws Exception {
		innerInitialize(ba);
		_mparent = _parent;
		_mcallback = _callback;
		_meventname = _eventname;
		// Uses the parent's context, so _initialize must come before any item is added.
		items = new LinearLayout(((View) _parent.getObject()).getContext());
		items.setOrientation(LinearLayout.VERTICAL);
		return "";
	}

	public String _setmenucornerradius(int _r) throws Exception {
		_m_cornerradius = _r;
		return "";
	}

	public String _setbackgroundpanelcolor(int _c) throws Exception {
		_m_backgroundpanelcolor = _c;
		return "";
	}

	public String _setshowtriangle(boolean _show) throws Exception {
		_m_showtriangle = _show;
		return "";
	}

	public String _setitemheight(int _h) throws Exception {
		_m_itemheight = _h;
		return "";
	}

	public _aspm_itemlabelproperties _getitemlabelproperties() throws Exception {
		return _g_itemlabelproperties;
	}

	public _aspm_triangleproperties _gettriangleproperties() throws Exception {
		return _g_triangleproperties;
	}

	public String _getorientationhorizontal_left() throws Exception {
		return "LEFT";
	}

	/** The item takes the label properties as they are now. */
	public String _addmenuitem(String _text, Object _tag) throws Exception {
		_aspm_itemlabelproperties p = _g_itemlabelproperties;
		// The count before adding is this item's index in _lst_tags, which _xlbl_item_click uses
		// to look up the tag.
		B4XViewWrapper l = as_tabmenuadvanced.label(ba, "xlbl_item", _text, p.TextColor, _lst_tags.getSize());
		l.setColor(p.ItemBackgroundColor);
		l.SetTextAlignment("CENTER", p.TextAlignment_Horizontal);
		((TextView) l.getObject()).setPadding((int) p.LeftRightPadding, 0, (int) p.LeftRightPadding, 0);
		// Full width and a fixed height; changing the item height later leaves existing items as
		// they are.
		items.addView((View) l.getObject(), new LinearLayout.LayoutParams(-1, _m_itemheight));
		_lst_tags.Add(_tag);
		return "";
	}

	/** Opens the menu at (left, top) of the parent, moved as needed to stay inside it; it scrolls when taller. */
	public String _openmenuadvanced(float _left, float _top, float _width) throws Exception {
		// Drops any overlay still open before building a new one.
		close();
		_aspm_triangleproperties tp = _g_triangleproperties;
		int pw = _mparent.getWidth(), ph = _mparent.getHeight(), w = (int) Math.min(_width, pw);
		int th = _m_showtriangle ? (int) tp.Height : 0;
		// Shifts the menu left so it stays inside: parent 400, width 250 and left 300 give 150.
		int left = (int) Math.max(0, Math.min(_left, pw - w));
		// Leaves room above for the triangle and below for at least one item.
		int top = (int) Math.max(th, Math.min(_top, ph - _m_itemheight));
		// Ten 40 px items at top 600 in an 800 px parent give 200 px, and the rest scrolls; no
		// items gives zero height.
		int h = Math.min(_lst_tags.getSize() * _m_itemheight, ph - top);
		_xpnl_background = as_tabmenuadvanced.overlay(ba, _mparent, _m_backgroundpanelcolor);
		ScrollView sv = new ScrollView(items.getContext());
		// A view can have only one parent, so the list is detached from the previous opening's
		// ScrollView before being added again.
		if (items.getParent() != null)
			((ScrollView) items.getParent()).removeView(items);
		sv.addView(items, new ScrollView.LayoutParams(-1, -2));
		B4XViewWrapper xsv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		_xpnl_background.AddView(sv, left, top, w, h);
		xsv.SetColorAndBorder(_g_itemlabelproperties.ItemBackgroundColor, 0, 0, _m_cornerradius);
		// Clipping to the rounded outline keeps item backgrounds inside the corners.
		sv.setClipToOutline(true);
		if (_m_showtriangle) {
			Path path = new Path();
			// A unit-square path from bottom-left up to the top middle and down to bottom-right,
			// an upward-pointing triangle that PathShape scales to the view.
			path.moveTo(0, 1);
			path.lineTo(0.5f, 0);
			path.lineTo(1, 1);
			path.close();
			ShapeDrawable d = new ShapeDrawable(new PathShape(path, 1, 1));
			d.getPaint().setColor(tp.Color);
			View tv = new View(items.getContext());
			tv.setBackground(d);
			// Keeps the triangle over the menu: Left 240, with a menu 250 wide and a triangle 20
			// wide, becomes 230.
			int tx = (int) Math.max(0, Math.min(tp.Left, w - tp.Width));
			// Sits directly on top of the menu, in the gap kept free by the top clamp.
			_xpnl_background.AddView(tv, left + tx, top - th, (int) tp.Width, th);
		}
		return "";
	}

	private void close() {
		// Removing the overlay also removes the ScrollView and the triangle on it.
		as_selectionlist.remove(_xpnl_background);
	}

	public String _xpnl_background_click() throws Exception {
		close();
		return "";
	}

	public String _xlbl_item_click() throws Exception {
		Integer i = (Integer) ((View) Common.Sender(ba)).getTag();
		close();
		// Index and tag go out through a delayed call after the menu has closed.
		Common.CallSubDelayed3(ba, _mcallback, _meventname + "_ItemClicked", i, _lst_tags.Get(i));
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
