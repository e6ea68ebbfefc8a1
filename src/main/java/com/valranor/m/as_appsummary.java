/*
 * Builds an app-summary screen inside a designer-supplied base view: a rich-text title on top, a
 * vertically centred list of items (name, description and optional tinted icon) and a confirm
 * label pinned to the bottom. Initialize must run first to set up globals and the item list, then
 * DesignerCreateView reads the colour properties and creates the title, item panel and confirm
 * label. AddItem appends to lst_items and adds a matching child panel to xpnl_items at the same
 * index, so the list and the panel children stay parallel. Setters only store values, and Refresh
 * applies colours and recomputes the whole layout. A click on the confirm label is forwarded to
 * the callback's <EventName>_ConfirmButtonClick sub, if that sub exists.
 */
package com.valranor.m;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class as_appsummary extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Shared settings for every item icon: square side length, tint colour, background colour,
	 * corner radius, vertical alignment ("Top", "Center" or "Bottom") and the gap between icon and
	 * text.
	 */
	public static class _as_appsummary_itemiconproperties {
		public boolean IsInitialized;
		public float Width;
		public int Color;
		public int BackgroundColor;
		public float CornerRadius;
		public String Alignment;
		public float SideGap;

		public void Initialize() {
			IsInitialized = true;
			Width = 0f;
			Color = 0;
			BackgroundColor = 0;
			CornerRadius = 0f;
			Alignment = "";
			SideGap = 0f;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One summary entry; Icon may be an uninitialized bitmap wrapper, in which case Refresh gives
	 * that item no image.
	 */
	public static class _as_appsummary_item {
		public boolean IsInitialized;
		public String Name;
		public String Description;
		public B4XViewWrapper.B4XBitmapWrapper Icon;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Description = "";
			Icon = new B4XViewWrapper.B4XBitmapWrapper();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Static cache of sub methods, filled by the first instance and reused by every later one.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;

	/**
	 * Replaced by IniProps with the designer-derived values; Refresh reads Width, SideGap,
	 * Alignment and Color from it.
	 */
	public _as_appsummary_itemiconproperties _g_itemiconproperties = null;

	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public Object _tag = null;
	public List _lst_items = null;
	public bbcodeview _xbblbl_title = null;

	public bctextengine _m_textengine = null;
	public B4XViewWrapper _xpnl_items = null;
	public B4XViewWrapper _xlbl_start = null;
	public float _m_titlegap = 0f;
	public float _m_gapbetweenitems = 0f;
	public float _m_sidegap = 0f;
	/**
	 * Set to true by AddItem as soon as any item has an initialized icon, and not reset by
	 * ClearItems; while true, every item's text is shifted right by the icon width plus its side
	 * gap.
	 */
	public boolean _m_itemshasimage = false;
	public int _m_backgroundcolor = 0;
	public int _m_titletextcolor = 0;
	public int _m_titlecoloredtextcolor = 0;
	public int _m_itemnametextcolor = 0;
	public int _m_itemdescriptiontextcolor = 0;
	public int _m_confirmbuttoncolor = 0;
	public int _m_confirmbuttontextcolor = 0;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	public b4xpages _b4xpages = null;
	public httputils2service _httputils2service = null;

	/**
	 * Creates the BA context only once per instance, then resets all globals either by reflection
	 * in shell mode or through the class_globals event.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_appsummary");

			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.as_appsummary.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * The child panel starts 10dip tall; Refresh later sets its real position and size from the
	 * measured text.
	 */
	public String _additem(String _name, String _description, B4XViewWrapper.B4XBitmapWrapper _icon) throws Exception {
		_as_appsummary_item _item = null;
		_item = new _as_appsummary_item();
		_item.Initialize();
		_item.Name = _name;
		_item.Description = _description;
		_item.Icon = _icon;
		if (_icon.IsInitialized()) {
			_m_itemshasimage = true;
		}
		_lst_items.Add((Object) (_item));
		B4XViewWrapper _p = _xui.CreatePanel(ba, "");
		_xpnl_items.AddView((View) (_p.getObject()), (int) (0), (int) (0), _mbase.getWidth(), __c.DipToCurrent((int) (10)));
		// Children must be added in this order: Refresh fetches them by index as 0 = name, 1 =
		// description, 2 = image.
		B4XViewWrapper _lbl_name = _createlabel("");
		B4XViewWrapper _lbl_description = _createlabel("");
		B4XViewWrapper _img = _createimageview();
		_p.AddView((View) (_lbl_name.getObject()), (int) (0), (int) (0), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)));
		_p.AddView((View) (_lbl_description.getObject()), (int) (0), (int) (0), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)));
		_p.AddView((View) (_img.getObject()), (int) (0), (int) (0), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)));
		return "";
	}

	/**
	 * Nothing is laid out on resize; callers must run Refresh again to reflow.
	 */
	public String _base_resize(@SuppressWarnings("unused") double _width, @SuppressWarnings("unused") double _height) throws Exception {
		return "";
	}

	/**
	 * Default spacing in dip: 20 above the items for the title, 30 below each item and 20 on each
	 * side.
	 */
	public String _class_globals() throws Exception {
		_g_itemiconproperties = new _as_appsummary_itemiconproperties();
		_meventname = "";
		_mcallback = new Object();
		_mbase = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_tag = new Object();
		_lst_items = new List();
		_xbblbl_title = new bbcodeview();
		_m_textengine = new bctextengine();
		_xpnl_items = new B4XViewWrapper();
		_xlbl_start = new B4XViewWrapper();
		_m_titlegap = __c.DipToCurrent((int) (20));
		_m_gapbetweenitems = __c.DipToCurrent((int) (30));
		_m_sidegap = __c.DipToCurrent((int) (20));
		_m_itemshasimage = false;
		_m_backgroundcolor = 0;
		_m_titletextcolor = 0;
		_m_titlecoloredtextcolor = 0;
		_m_itemnametextcolor = 0;
		_m_itemdescriptiontextcolor = 0;
		_m_confirmbuttoncolor = 0;
		_m_confirmbuttontextcolor = 0;
		return "";
	}

	/**
	 * Empties the item list and the row panels together so their indexes stay aligned.
	 */
	public String _clearitems() throws Exception {
		_lst_items.Clear();
		_xpnl_items.RemoveAllViews();
		return "";
	}

	/**
	 * Turns the colour's four bytes into hex and keeps the last six characters, the RGB part used
	 * after '#' in the title's colour tags; for example 0xFF2D8879 gives "2D8879".
	 */
	public String _colortohex(int _c) throws Exception {
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
		String _hex = "";
		_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
		_hex = _bc.HexFromBytes(_bc.IntsToBytes(new int[] { _c }));
		return _hex.length() > 6 ? _hex.substring(_hex.length() - 6) : _hex;
	}

	/**
	 * The sub is called with no arguments and only when SubExists finds it with a 0-argument
	 * signature, so a missing handler is ignored.
	 */
	public String _confirmbuttonclick() throws Exception {
		if (_xui.SubExists(ba, _mcallback, _meventname + "_ConfirmButtonClick", 0))
			__c.CallSubNew(ba, _mcallback, _meventname + "_ConfirmButtonClick");
		return "";
	}

	/**
	 * Packs the six icon settings into a new, initialized record.
	 */
	public _as_appsummary_itemiconproperties _createas_appsummary_itemiconproperties(float _width, int _color, int _backgroundcolor,
			float _cornerradius, String _alignment, float _sidegap) throws Exception {
		_as_appsummary_itemiconproperties _p = null;
		_p = new _as_appsummary_itemiconproperties();
		_p.Initialize();
		_p.Width = _width;
		_p.Color = _color;
		_p.BackgroundColor = _backgroundcolor;
		_p.CornerRadius = _cornerradius;
		_p.Alignment = _alignment;
		_p.SideGap = _sidegap;
		return _p;
	}

	/**
	 * Wraps a plain ImageView as a cross-platform view so it can be added to the row panels.
	 */
	public B4XViewWrapper _createimageview() throws Exception {
		anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
		_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_iv.Initialize(ba, "");
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject());
	}

	/**
	 * The tag is used as the label's event name, so "xlbl_Start" routes the label's clicks to
	 * _xlbl_start_click.
	 */
	public B4XViewWrapper _createlabel(String _tag) throws Exception {
		anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
		_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
		_lbl.Initialize(ba, _tag);
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
	}

	/**
	 * Designer entry point; it must run after Initialize because it uses the list and the view
	 * fields that Initialize sets up.
	 */
	public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props)
			throws Exception {
		anywheresoftware.b4a.objects.collections.Map _t = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _p = new B4XViewWrapper();
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		// Keeps the base's original tag in _tag, then stores this instance on the base so the view
		// can be mapped back to the object.
		_tag = _mbase.getTag();
		_mbase.setTag((Object) (this));
		_iniprops(_props);
		_p = _xui.CreatePanel(ba, "");
		// The title is built on a new panel that is full width and 2000dip tall; Refresh later
		// sets the title's real height.
		_p.SetLayoutAnimated((int) (0), (int) (0), (int) (0), _mbase.getWidth(), __c.DipToCurrent((int) (2000)));
		_t = new anywheresoftware.b4a.objects.collections.Map();
		_t.Initialize();
		_xbblbl_title._initialize(ba, this, "");
		_xbblbl_title._designercreateview(_p.getObject(), _lbl, _t);
		_m_textengine._initialize(ba, _mbase);
		_xbblbl_title._settextengine(_m_textengine);
		_xbblbl_title._paragraph.Initialize();
		_xlbl_start = _createlabel("xlbl_Start");
		_xpnl_items = _xui.CreatePanel(ba, "");
		// The three views start at provisional sizes; Refresh moves and resizes them all.
		_mbase.AddView((View) (_xbblbl_title._mbase.getObject()), (int) (0), (int) (0), _mbase.getWidth(), __c.DipToCurrent((int) (100)));
		_mbase.AddView((View) (_xpnl_items.getObject()), (int) (0), (int) (0), _mbase.getWidth(), __c.DipToCurrent((int) (20)));
		_mbase.AddView((View) (_xlbl_start.getObject()), (int) (0), _mbase.getHeight() - __c.DipToCurrent((int) (50)),
				_mbase.getWidth(), __c.DipToCurrent((int) (50)));
		_xlbl_start.setText(BA.ObjectToCharSequence(""));
		_xlbl_start.setTextColor(__c.Colors.White);
		_xlbl_start.setFont(_xui.CreateDefaultBoldFont((float) (20)));
		_xlbl_start.SetTextAlignment("CENTER", "CENTER");
		// A fixed fill colour with 10dip rounded corners is used here; Refresh replaces it with
		// the confirm button colour.
		_xlbl_start.SetColorAndBorder(_xui.Color_ARGB((int) (255), (int) (45), (int) (136), (int) (121)), (int) (0), (int) (0),
				__c.DipToCurrent((int) (10)));
		return "";
	}

	/**
	 * Draws one icon glyph from Material Icons or FontAwesome onto a 32dip square canvas and
	 * returns it as a bitmap.
	 */
	public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String _icon, boolean _ismaterialicons, float _fontsize, int _color) throws Exception {
		B4XCanvas _cvs = null;
		B4XViewWrapper.B4XFont _fnt = null;
		_xui = new B4XViewWrapper.XUI();
		B4XViewWrapper _p = _xui.CreatePanel(ba, "");
		_p.SetLayoutAnimated((int) (0), (int) (0), (int) (0), __c.DipToCurrent((int) (32)), __c.DipToCurrent((int) (32)));
		_cvs = new B4XCanvas();
		_cvs.Initialize(_p);
		_fnt = new B4XViewWrapper.B4XFont();
		if (_ismaterialicons) {
			_fnt = _xui.CreateMaterialIcons(_fontsize);
		} else {
			_fnt = _xui.CreateFontAwesome(_fontsize);
		}
		B4XCanvas.B4XRect _r = _cvs.MeasureText(_icon, _fnt);
		double _atx = _cvs.getTargetRect().getCenterX();
		// Vertical centring: MeasureText gives a rect relative to the baseline, so the baseline is
		// centreY − height/2 − top; with top = −20 and height = 24 the baseline is centreY + 8.
		double _aty = _cvs.getTargetRect().getCenterY() - _r.getHeight() / (double) 2 - _r.getTop();
		_cvs.DrawText(ba, _icon, (float) (_atx), (int) (_aty), _fnt, _color, BA.getEnumFromString(android.graphics.Paint.Align.class, "CENTER"));
		B4XViewWrapper.B4XBitmapWrapper _bmp = _cvs.CreateBitmap();
		// The bitmap is taken before Release so the canvas resources are freed after the copy
		// exists.
		_cvs.Release();
		return _bmp;
	}

	/**
	 * Splits a colour int into {alpha, red, green, blue}; for 0x802D8879 it returns {128, 45, 136,
	 * 121}.
	 */
	public int[] _getargb(int _color) throws Exception {
		int _a = 0;
		int _r = 0;
		int _g = 0;
		int _b = 0;
		// The unsigned shift keeps alpha in 0–255; a signed shift of 0xFF000000 would give −1.
		_a = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color, 0xff000000), 24);
		_r = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color, 0x00ff0000), 16);
		_g = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color, 0x0000ff00), 8);
		_b = __c.Bit.And(_color, 0x000000ff);
		return new int[] { _a, _r, _g, _b };
	}

	public int _getbackgroundcolor() throws Exception {
		return _m_backgroundcolor;
	}

	public int _getconfirmbuttoncolor() throws Exception {
		return _m_confirmbuttoncolor;
	}

	public int _getconfirmbuttontextcolor() throws Exception {
		return _m_confirmbuttontextcolor;
	}

	public int _getitemdescriptiontextcolor() throws Exception {
		return _m_itemdescriptiontextcolor;
	}

	public _as_appsummary_itemiconproperties _getitemiconproperties() throws Exception {
		return _g_itemiconproperties;
	}

	public int _getitemnametextcolor() throws Exception {
		return _m_itemnametextcolor;
	}

	public int _gettitlecoloredtextcolor() throws Exception {
		return _m_titlecoloredtextcolor;
	}

	public int _gettitletextcolor() throws Exception {
		return _m_titletextcolor;
	}

	/**
	 * Every designer colour is run through PaintOrColorToColor so the stored fields are plain
	 * ints.
	 */
	public String _iniprops(anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
		_m_backgroundcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("BackgroundColor"))));
		_m_titletextcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("TitleTextColor"))));
		_m_titlecoloredtextcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("TitleColoredTextColor"))));
		_m_itemnametextcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("ItemNameTextColor"))));
		_m_itemdescriptiontextcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("ItemDescriptionTextColor"))));
		_m_confirmbuttoncolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("ConfirmButtonColor"))));
		_m_confirmbuttontextcolor = _xui.PaintOrColorToColor((Object) (_props.Get((Object) ("ConfirmButtonTextColor"))));
		// Icons are 30dip squares with a 15dip corner radius (half the width), centred vertically,
		// with 20dip between icon and text, so the text offset is 50dip.
		_g_itemiconproperties = _createas_appsummary_itemiconproperties((float) (__c.DipToCurrent((int) (30))),
				_xui.PaintOrColorToColor(_props.Get((Object) ("ItemIconColor"))), (int) (0),
				(float) (__c.DipToCurrent((int) (30)) / (double) 2), "Center", (float) (__c.DipToCurrent((int) (20))));
		return "";
	}

	/**
	 * Globals must be reset before lst_items is initialized, because class_globals replaces the
	 * list with a fresh, uninitialized one.
	 */
	public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(ba);
		_meventname = _eventname;
		_mcallback = _callback;
		_lst_items.Initialize();
		return "";
	}

	public double _measuremultilinetextheight(B4XViewWrapper _txt) throws Exception {
		anywheresoftware.b4a.objects.StringUtils _su = null;
		_su = new anywheresoftware.b4a.objects.StringUtils();
		// Height is measured for the label's current width, so the width must be set before
		// calling this.
		return (double) (_su.MeasureMultilineTextHeight((android.widget.TextView) _txt.getObject(), BA.ObjectToCharSequence(_txt.getText())));
	}

	/**
	 * Applies the stored colours and lays everything out again; the items panel must already hold
	 * at least one row, because its height is taken from the last child.
	 */
	public String _refresh() throws Exception {
		int _i = 0;
		_as_appsummary_item _item = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _p = new B4XViewWrapper();
		anywheresoftware.b4a.objects.B4XViewWrapper _lbl_name = new B4XViewWrapper();
		anywheresoftware.b4a.objects.B4XViewWrapper _lbl_description = new B4XViewWrapper();
		anywheresoftware.b4a.objects.B4XViewWrapper _img = new B4XViewWrapper();
		_mbase.setColor(_m_backgroundcolor);
		_xbblbl_title._mbase.setColor(_m_backgroundcolor);
		_xlbl_start.setTextColor(_m_confirmbuttontextcolor);
		_xlbl_start.SetColorAndBorder(_m_confirmbuttoncolor, (int) (0), (int) (0), __c.DipToCurrent((int) (10)));
		int _title_height = 0;
		// Title height is the paragraph height divided by the text engine's scale plus the
		// vertical padding, capped at the title view's current height.
		_title_height = (int) (__c.Min((double) (_xbblbl_title._paragraph.Height / (double) _m_textengine._mscale + _xbblbl_title._padding.getTop()
				+ _xbblbl_title._padding.getBottom()), (double) (_xbblbl_title._mbase.getHeight())));
		_xbblbl_title._mbase.SetLayoutAnimated((int) (0), (int) (_m_sidegap), (int) (0),
				(int) (_mbase.getWidth() - 2 * _m_sidegap), _title_height);
		float _icon_offset = 0f;
		// With the default icon settings this is 30dip + 20dip = 50dip while any item has an icon,
		// otherwise 0.
		_icon_offset = (float) (BA.ObjectToNumber(_m_itemshasimage ? _g_itemiconproperties.Width + _g_itemiconproperties.SideGap : 0));
		{
			final int step = 1;
			final int limit = _lst_items.getSize() - 1;
			_i = (int) (0);
			for (; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int) (0 + _i + step))) {
				_item = (_as_appsummary_item) (_lst_items.Get(_i));
				_p = _xpnl_items.GetView(_i);
				_lbl_name = _p.GetView((int) (0));
				_lbl_description = _p.GetView((int) (1));
				_img = _p.GetView((int) (2));
				_lbl_name.setText(BA.ObjectToCharSequence(_item.Name));
				_lbl_name.setTextColor(_m_itemnametextcolor);
				_lbl_name.setFont(_xui.CreateDefaultBoldFont((float) (20)));
				_lbl_name.SetTextAlignment("CENTER", "LEFT");
				_lbl_description.setText(BA.ObjectToCharSequence(_item.Description));
				_lbl_description.setTextColor(_m_itemdescriptiontextcolor);
				_lbl_description.setFont(_xui.CreateDefaultFont((float) (17)));
				_lbl_description.SetTextAlignment("CENTER", "LEFT");
				// Widths are set before measuring so the wrapped text height matches the final
				// width; with a 360dip base, 20dip side gaps and a 50dip offset, each label is
				// 270dip wide.
				_lbl_name.setWidth((int) (_mbase.getWidth() - 2 * _m_sidegap - _icon_offset));
				_lbl_description.setWidth((int) (_mbase.getWidth() - 2 * _m_sidegap - _icon_offset));
				_lbl_name.SetLayoutAnimated((int) (0), (int) (_icon_offset), (int) (0), _lbl_name.getWidth(),
						(int) (_measuremultilinetextheight(_lbl_name)));
				// The description sits directly under the measured name.
				_lbl_description.SetLayoutAnimated((int) (0), (int) (_icon_offset), _lbl_name.getHeight(),
						_lbl_description.getWidth(), (int) (_measuremultilinetextheight(_lbl_description)));
				// Rows are stacked: each row's top is the previous row's top plus its height, and
				// each height is name + description + the 30dip item gap.
				_p.SetLayoutAnimated((int) (0), (int) (_m_sidegap),
						(int) (BA.ObjectToNumber(_i == 0 ? 0 : _xpnl_items.GetView(_i - 1).getTop() + _xpnl_items.GetView(_i - 1).getHeight())),
						(int) (_mbase.getWidth() - 2 * _m_sidegap), (int) (_lbl_name.getHeight() + _lbl_description.getHeight() + _m_gapbetweenitems));
				if (_m_itemshasimage && _item.Icon.IsInitialized()) {
					{
						// Only "Top", "Center" and "Bottom" match; any other alignment leaves the
						// image at its 2dip starting size.
						switch (BA.switchObjectToInt(_g_itemiconproperties.Alignment, "Top", "Center", "Bottom")) {
						case 0:
							_img.SetLayoutAnimated((int) (0), (int) (0), (int) (0), (int) (_g_itemiconproperties.Width),
									(int) (_g_itemiconproperties.Width));
							break;
						case 1:
							// Centred within the text area, not counting the item gap: a 97dip row
							// with a 30dip gap and a 30dip icon gives a top of (97 − 30)/2 − 15 =
							// 18.5, truncated to 18.
							_img.SetLayoutAnimated((int) (0), (int) (0),
									(int) ((_p.getHeight() - _m_gapbetweenitems) / (double) 2 - _g_itemiconproperties.Width / (double) 2),
									(int) (_g_itemiconproperties.Width), (int) (_g_itemiconproperties.Width));
							break;
						case 2:
							// Aligns the icon's bottom with the bottom of the text, just above the
							// item gap.
							_img.SetLayoutAnimated((int) (0), (int) (0),
									(int) (_p.getHeight() - _m_gapbetweenitems - _g_itemiconproperties.Width),
									(int) (_g_itemiconproperties.Width), (int) (_g_itemiconproperties.Width));
							break;
						}
					}
					;
					_img.SetBitmap(_item.Icon.getObject());
					// The tint is reapplied every time Refresh sets the bitmap.
					_tintbmp((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), _img.getObject()),
							_g_itemiconproperties.Color);
				}
			}
		}
		;
		_xpnl_items.setHeight(_xpnl_items.GetView(_xpnl_items.getNumberOfViews() - 1).getTop()
				+ _xpnl_items.GetView(_xpnl_items.getNumberOfViews() - 1).getHeight());
		// Centres the items block vertically in the base, then places the title above it,
		// separated by the title gap.
		_xpnl_items.setTop((int) (_mbase.getHeight() / (double) 2 - _xpnl_items.getHeight() / (double) 2));
		_xbblbl_title._mbase.setTop((int) (_xpnl_items.getTop() - _m_titlegap - _xbblbl_title._mbase.getHeight()));
		// The confirm label gets the side gaps and a fixed 50dip height at the bottom of the base.
		_xlbl_start.SetLayoutAnimated((int) (0), (int) (_m_sidegap), _mbase.getHeight() - __c.DipToCurrent((int) (50)),
				(int) (_mbase.getWidth() - 2 * _m_sidegap), __c.DipToCurrent((int) (50)));
		_xbblbl_title._padding.setLeft(0f);
		// The title is drawn again after its left padding is cleared so the new layout takes
		// effect.
		_xbblbl_title._parseanddraw();
		return "";
	}

	/**
	 * Setters below only store the value; call Refresh (or SetTitleText for title colours) to see
	 * the change.
	 */
	public String _setbackgroundcolor(int _value) throws Exception {
		_m_backgroundcolor = _value;
		return "";
	}

	public String _setconfirmbuttoncolor(int _value) throws Exception {
		_m_confirmbuttoncolor = _value;
		return "";
	}

	/**
	 * Unlike the other setters, this writes to the label at once, so it only has an effect after
	 * DesignerCreateView has created the label.
	 */
	public String _setconfirmbuttontext(String _value) throws Exception {
		_xlbl_start.setText(BA.ObjectToCharSequence(_value));
		return "";
	}

	public String _setconfirmbuttontextcolor(int _value) throws Exception {
		_m_confirmbuttontextcolor = _value;
		return "";
	}

	public String _setitemdescriptiontextcolor(int _value) throws Exception {
		_m_itemdescriptiontextcolor = _value;
		return "";
	}

	public String _setitemnametextcolor(int _value) throws Exception {
		_m_itemnametextcolor = _value;
		return "";
	}

	public String _settitlecoloredtextcolor(int _value) throws Exception {
		_m_titlecoloredtextcolor = _value;
		return "";
	}

	/**
	 * Builds the title as BB code in the current title colours, so set those colours before
	 * calling; part2 is wrapped in a nested colour tag using the coloured-title colour, and the
	 * whole title is bold at size 35.
	 */
	public String _settitletext(String _part1, String _part2, String _part3) throws Exception {
		_xbblbl_title._settext("[Alignment=Left][color=#"
				+ __c.SmartStringFormatter("", _colortohex(_m_titletextcolor)) + "][TextSize=35][b]"
				+ __c.SmartStringFormatter("", _part1) + "[color=#"
				+ __c.SmartStringFormatter("", _colortohex(_m_titlecoloredtextcolor)) + "]"
				+ __c.SmartStringFormatter("", _part2) + "[/color]"
				+ __c.SmartStringFormatter("", _part3) + "[/b][/TextSize][/color][/Alignment]");
		_xbblbl_title._parseanddraw();
		return "";
	}

	public String _settitletextcolor(int _value) throws Exception {
		_m_titletextcolor = _value;
		return "";
	}

	/**
	 * Alpha is dropped: the filter colour is rebuilt as opaque RGB from the channels of the given
	 * colour, and ImageView.setColorFilter(int) applies it in SRC_ATOP mode over the bitmap.
	 */
	public String _tintbmp(anywheresoftware.b4a.objects.ImageViewWrapper _iv, int _color) throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo = null;
		_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _iv.getObject());
		_jo.RunMethod("setColorFilter", new Object[] { __c.Colors.RGB(_getargb(_color)[1], _getargb(_color)[2],
				_getargb(_color)[3]) });
		return "";
	}

	/**
	 * Raised by the label created with the "xlbl_Start" event name.
	 */
	public String _xlbl_start_click() throws Exception {
		_confirmbuttonclick();
		return "";
	}

	/**
	 * Records the sender, then reports every sub as not found here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
