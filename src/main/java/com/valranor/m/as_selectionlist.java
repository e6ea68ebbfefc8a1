/*
 * Single-choice list custom view, plus static view helpers that the sibling menu and sheet classes
 * share. Each _additem appends an item record and a matching TextView row to the base, keeping
 * _items and _rows aligned by index. refresh then positions every row and paints it with either
 * the normal or the selected colour pair. A row click marks only that index as selected, repaints
 * and posts <eventname>_SelectionChanged. _designercreateview must set the base before the first
 * _additem, because rows are added to it immediately.
 */
package com.valranor.m;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** Selection list custom view: one label row per item, a click selects that item only. */
public class as_selectionlist extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Selected is changed only by a row click.
	 */
	public static class _as_selectionlist_item {
		public boolean IsInitialized = true;
		public String Text = "";
		public B4XViewWrapper.B4XBitmapWrapper Icon;
		public Object Value;
		public boolean Selected;
	}

	/**
	 * Colour pair used both for normal rows and for the selected row.
	 */
	public static class _as_selectionlist_itemproperties {
		public boolean IsInitialized = true;
		public int BackgroundColor;
		public int TextColor;
	}

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public java.util.ArrayList<_as_selectionlist_item> _items = null;
	/**
	 * Kept aligned by index with _items; row i carries tag i.
	 */
	public java.util.ArrayList<TextView> _rows = null;
	public _as_selectionlist_itemproperties _itemprops = null;
	public _as_selectionlist_itemproperties _selprops = null;
	public String _transition = "";
	/**
	 * Pixels of inset applied on both the left and the right of every row.
	 */
	public int _sidegap = 0;
	public int _itemheight = 0;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.as_selectionlist");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.as_selectionlist.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new B4XViewWrapper();
		_items = new java.util.ArrayList<>();
		_rows = new java.util.ArrayList<>();
		_itemprops = new _as_selectionlist_itemproperties();
		_selprops = new _as_selectionlist_itemproperties();
		_transition = "None";
		_sidegap = 0;
		_itemheight = Common.DipToCurrent(50);
		// Applies the light colours last; the refresh it triggers has no rows yet.
		_settheme(_gettheme_light());
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = wrap(_base);
		return "";
	}

	public String _base_resize(double _width, double _height) throws Exception {
		// Lays the rows out again for the new base width.
		refresh();
		return "";
	}

	public String _gettheme_light() throws Exception {
		return "Light";
	}

	public String _settheme(String _theme) throws Exception {
		// Any string other than "Light" gives the dark palette; the selected text colour is the
		// same blue in both.
		boolean light = _gettheme_light().equals(_theme);
		_itemprops.BackgroundColor = light ? Color.WHITE : Color.rgb(32, 33, 37);
		_itemprops.TextColor = light ? Color.BLACK : Color.WHITE;
		_selprops.BackgroundColor = light ? Color.rgb(230, 230, 230) : Color.rgb(60, 64, 67);
		_selprops.TextColor = Color.rgb(0, 100, 201);
		refresh();
		return "";
	}

	public String _getthemechangetransition_none() throws Exception {
		return "None";
	}

	public String _setthemechangetransition(String _t) throws Exception {
		_transition = _t;
		return "";
	}

	/**
	 * Pixels; rows are re-laid at once.
	 */
	public String _setsidegap(int _gap) throws Exception {
		_sidegap = _gap;
		refresh();
		return "";
	}

	/**
	 * Returns the live object, so changes appear at the next refresh (an add, click, resize, theme
	 * or gap change).
	 */
	public _as_selectionlist_itemproperties _getitemproperties() throws Exception {
		return _itemprops;
	}

	public _as_selectionlist_itemproperties _getselecteditemproperties() throws Exception {
		return _selprops;
	}

	public String _additem(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _value) throws Exception {
		_as_selectionlist_item it = new _as_selectionlist_item();
		it.Text = _text;
		it.Icon = _icon;
		it.Value = _value;
		_items.add(it);
		// Text colour 0 is temporary; refresh sets the real colour a few lines later.
		B4XViewWrapper l = lbl(ba, "lbl_item", _text, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		TextView tv = (TextView) l.getObject();
		// The tag equals the row's position, which _lbl_item_click relies on.
		tv.setTag(_items.size() - 1);
		tv.setPadding(Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
		if (_icon != null && _icon.IsInitialized()) {
			tv.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(tv.getResources(), _icon.getObject()), null, null, null);
			tv.setCompoundDrawablePadding(Common.DipToCurrent(10));
		}
		_rows.add(tv);
		// Added at a placeholder 1px width; refresh gives the row its real geometry.
		_mbase.AddView(tv, 0, 0, 1, _itemheight);
		refresh();
		return "";
	}

	/** Lays the rows out under each other and colours them by their selection state. */
	private void refresh() {
		// Guards calls made before class_globals has created the lists.
		if (_rows == null) return;
		for (int i = 0; i < _rows.size(); i++) {
			B4XViewWrapper r = wrap(_rows.get(i));
			// Row i sits at y = i × itemheight, and its width is the base width minus both gaps,
			// floored at 0. Example: base 1080, gap 20, height 150 put row 2 at (20, 300) with
			// width 1040.
			r.SetLayoutAnimated(0, _sidegap, i * _itemheight, Math.max(0, _mbase.getWidth() - 2 * _sidegap), _itemheight);
			boolean sel = _items.get(i).Selected;
			_as_selectionlist_itemproperties p = sel ? _selprops : _itemprops;
			r.setColor(p.BackgroundColor);
			r.setTextColor(p.TextColor);
			// Also sets the view's own selected state.
			_rows.get(i).setSelected(sel);
		}
	}

	public String _lbl_item_click() throws Exception {
		int index = (Integer) ((View) Common.Sender(ba)).getTag();
		// Single choice: every other item is cleared. Clicking the already selected row keeps it
		// selected and still raises the event.
		for (int i = 0; i < _items.size(); i++) _items.get(i).Selected = i == index;
		refresh();
		Common.CallSubDelayed(ba, _mcallback, _meventname + "_SelectionChanged");
		return "";
	}

	public BA.IterableList _getselections() throws Exception {
		// A snapshot taken at call time; later clicks don't change the returned list.
		final java.util.ArrayList<Object> sel = new java.util.ArrayList<>();
		for (_as_selectionlist_item it : _items) if (it.Selected) sel.add(it);
		return new BA.IterableList() {
			public int getSize() { return sel.size(); }
			public Object Get(int index) { return sel.get(index); }
		};
	}

	// View helpers shared by the app's list, menu, box and card classes.
	static B4XViewWrapper wrap(Object view) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
	}

	/**
	 * The label raises <eventName>_click on ba's owner.
	 */
	static B4XViewWrapper lbl(BA ba, String eventName, String text, int textColor, int gravity) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, eventName);
		TextView tv = l.getObject();
		tv.setText(text);
		tv.setTextColor(textColor);
		tv.setGravity(gravity);
		return wrap(tv);
	}

	/**
	 * A clickable panel consumes touches, so taps on it don't reach the views underneath.
	 */
	static B4XViewWrapper panel(BA ba, String eventName, int color, boolean clickable) {
		B4XViewWrapper p = new B4XViewWrapper.XUI().CreatePanel(ba, eventName);
		p.setColor(color);
		if (clickable) ((View) p.getObject()).setClickable(true);
		return p;
	}

	static void remove(B4XViewWrapper w) {
		// Does nothing for null, uninitialized or detached wrappers, so callers may call it before
		// the first show and more than once.
		if (w == null || !w.IsInitialized()) return;
		View v = (View) w.getObject();
		if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
