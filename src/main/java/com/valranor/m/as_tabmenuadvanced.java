/*
 * Tab-bar custom view that also hosts static helpers (glyph bitmap, label, dimming overlay) used
 * by the bottom menu and sheet classes. _addtab only stores tabs; _refresh, which also runs on
 * base resize, rebuilds every tab panel and then reapplies the stored index. _setindex gives each
 * tab its selected or unselected bitmap and tint. A panel click does the same and posts
 * <eventname>_TabClick with the index. Tabs added after the last refresh have no views until the
 * next one.
 */
package com.valranor.m;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/** Tab bar custom view: one panel per tab across the base, raises TabClick(index) on user clicks. */
public class as_tabmenuadvanced extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _astabmenuadvanced_tabproperties {
		/**
		 * Bar background and icon tint colours; all are read at refresh or selection time.
		 */
		public int BackgroundColor, SelectedColor, UnselectedColor;
	}

	public static class _astabmenuadvanced_tabviews {
		/**
		 * Views built by _refresh and stored back on the tab for _setindex.
		 */
		public B4XViewWrapper xpnl_TabBackground, xiv_TabIcon;
	}

	public static class _astabmenuadvanced_tab {
		public String Text;
		public B4XViewWrapper.B4XBitmapWrapper SelectedIcon, UnselectedIcon;
		public _astabmenuadvanced_tabviews xTabViews;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public _astabmenuadvanced_tabproperties _g_tabproperties = null;
	public List _lst_tabs = null;
	/**
	 * The selected index, kept across rebuilds.
	 */
	public int _index = 0;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_tabmenuadvanced");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// class_globals runs on every _initialize, clearing tabs and the index.
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_mbase = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_g_tabproperties = new _astabmenuadvanced_tabproperties();
		_g_tabproperties.BackgroundColor = B4XViewWrapper.XUI.Color_White;
		_g_tabproperties.SelectedColor = B4XViewWrapper.XUI.Color_Black;
		_g_tabproperties.UnselectedColor = B4XViewWrapper.XUI.Color_Black;
		_lst_tabs = new List();
		_lst_tabs.Initialize();
		_index = 0;
		return "";
	}

	public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(ba);
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		return "";
	}

	public String _base_resize(double _width, double _height) throws Exception {
		return _refresh();
	}

	public _astabmenuadvanced_tabproperties _gettabproperties() throws Exception {
		return _g_tabproperties;
	}

	public String _addtab(String _text, B4XViewWrapper.B4XBitmapWrapper _selectedicon, B4XViewWrapper.B4XBitmapWrapper _unselectedicon) throws Exception {
		_astabmenuadvanced_tab t = new _astabmenuadvanced_tab();
		t.Text = _text;
		t.SelectedIcon = _selectedicon;
		t.UnselectedIcon = _unselectedicon;
		_lst_tabs.Add(t);
		return "";
	}

	public _astabmenuadvanced_tab _gettab(int _i) throws Exception {
		return (_astabmenuadvanced_tab) _lst_tabs.Get(_i);
	}

	/**
	 * Removes the stored tabs and their views; the stored index is not changed.
	 */
	public String _clear() throws Exception {
		_lst_tabs.Clear();
		_mbase.RemoveAllViews();
		return "";
	}

	/** Rebuilds the tab panels side by side over the base's width; tab i's panel has tag i. */
	public String _refresh() throws Exception {
		// Removes existing panels first so repeated refreshes don't duplicate them.
		_mbase.RemoveAllViews();
		_mbase.setColor(_g_tabproperties.BackgroundColor);
		int n = _lst_tabs.getSize(), w = _mbase.getWidth(), h = _mbase.getHeight();
		for (int i = 0; i < n; i++) {
			_astabmenuadvanced_tab t = _gettab(i);
			// Integer edges spread any remainder so the widths sum exactly to w. Example: w = 100
			// and n = 3 give lefts 0, 33, 66 and widths 33, 33, 34. With n = 0 the loop never
			// runs, so there is no division by zero.
			int left = i * w / n, tw = (i + 1) * w / n - left;
			// The panel raises xpnl_tab_click and gets tag i just below.
			B4XViewWrapper p = _xui.CreatePanel(ba, "xpnl_tab");
			((View) p.getObject()).setTag(i);
			_mbase.AddView((View) p.getObject(), left, 0, tw, h);
			ImageViewWrapper iv = new ImageViewWrapper();
			iv.Initialize(ba, "");
			// CENTER_INSIDE centres the icon and only scales it down to fit, never up.
			iv.getObject().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			p.AddView((View) iv.getObject(), 0, 0, tw, h);
			// A text strip 18dip high along the bottom is added only for non-empty text. It keeps
			// the unselected colour, because _setindex doesn't recolour it.
			if (t.Text.length() > 0)
				p.AddView((View) label(ba, "", t.Text, _g_tabproperties.UnselectedColor, null).getObject(), 0, h - Common.DipToCurrent(18), tw, Common.DipToCurrent(18));
			t.xTabViews = new _astabmenuadvanced_tabviews();
			t.xTabViews.xpnl_TabBackground = p;
			// The wrapper around the image view that _setindex uses.
			t.xTabViews.xiv_TabIcon = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv.getObject());
		}
		// Reapplies the stored selection to the new views.
		return _setindex(_index);
	}

	/** Selects a tab visually only; raises nothing. */
	public String _setindex(int _i) throws Exception {
		// Any value is stored; an index outside the tabs leaves every tab unselected.
		_index = _i;
		for (int k = 0; k < _lst_tabs.getSize(); k++) {
			_astabmenuadvanced_tab t = _gettab(k);
			// Skips tabs added since the last refresh.
			if (t.xTabViews == null)
				continue;
			boolean sel = k == _i;
			B4XViewWrapper.B4XBitmapWrapper bmp = sel ? t.SelectedIcon : t.UnselectedIcon;
			ImageView iv = (ImageView) t.xTabViews.xiv_TabIcon.getObject();
			iv.setImageBitmap(bmp == null ? null : bmp.getObject());
			// setColorFilter tints the bitmap with SRC_ATOP. With the default colours both black,
			// selection shows only through the bitmap swap.
			iv.setColorFilter(sel ? _g_tabproperties.SelectedColor : _g_tabproperties.UnselectedColor);
		}
		return "";
	}

	public String _xpnl_tab_click() throws Exception {
		Integer i = (Integer) ((View) Common.Sender(ba)).getTag();
		// Updates the visuals before posting the event.
		_setindex(i);
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_TabClick", i);
		return "";
	}

	public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String _icon, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
		return fontToBitmap(ba, _icon, _ismaterialicons, _fontsize, _color);
	}

	/** Draws a Material Icons or FontAwesome glyph centred on a square canvas of the font size (dip). */
	static B4XViewWrapper.B4XBitmapWrapper fontToBitmap(BA ba, String icon, boolean materialIcons, float size, int color) {
		B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
		B4XViewWrapper p = xui.CreatePanel(ba, "");
		// The canvas side is the size converted from dip to pixels; the font uses size
		// unconverted.
		int s = Common.DipToCurrent((int) size);
		p.SetLayoutAnimated(0, 0, 0, s, s);
		B4XCanvas cvs = new B4XCanvas();
		cvs.Initialize(p);
		B4XViewWrapper.B4XFont fnt = materialIcons ? xui.CreateMaterialIcons(size) : xui.CreateFontAwesome(size);
		B4XCanvas.B4XRect r = cvs.MeasureText(icon, fnt);
		// The measured top is negative above the baseline, so subtracting it turns the centre into
		// a baseline. Example: centre 60, top −40, height 48 give y = 60 − 24 + 40 = 76, and the
		// glyph spans 36..84, centred on 60.
		float y = cvs.getTargetRect().getCenterY() - r.getHeight() / 2 - r.getTop();
		cvs.DrawText(ba, icon, cvs.getTargetRect().getCenterX(), y, fnt, color, Paint.Align.CENTER);
		B4XViewWrapper.B4XBitmapWrapper bmp = cvs.CreateBitmap();
		// Releases the canvas once the bitmap has been taken from it.
		cvs.Release();
		return bmp;
	}

	/** A label whose click raises <ev>_click on ba's owner; the view's tag is tag. */
	static B4XViewWrapper label(BA ba, String ev, String text, int color, Object tag) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, ev);
		B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
		x.setText(text);
		x.setTextColor(color);
		x.setFont(new B4XViewWrapper.XUI().CreateDefaultFont(16));
		// Text is centred both ways, at 16 size.
		x.SetTextAlignment("CENTER", "CENTER");
		((View) x.getObject()).setTag(tag);
		return x;
	}

	/** A dimming panel over the whole parent; its click raises xpnl_background_click on ba's owner. */
	static B4XViewWrapper overlay(BA ba, B4XViewWrapper parent, int color) {
		// The event name is fixed, so the owner must define _xpnl_background_click. The panel
		// covers the parent at its current size.
		B4XViewWrapper bg = new B4XViewWrapper.XUI().CreatePanel(ba, "xpnl_background");
		bg.setColor(color);
		parent.AddView((View) bg.getObject(), 0, 0, parent.getWidth(), parent.getHeight());
		return bg;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
