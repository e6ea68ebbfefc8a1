/*
 * Shows a message box on a dim background panel: a coloured header holding an icon, a title label
 * and a close label, then a centred text label and a bottom bar of three buttons.
 * _initializewithoutdesigner builds everything hidden and must run before the other setters.
 * _initializebottom then adds the buttons, and _showwithtext sets the text and shows the box.
 * Button and close clicks report a DialogInterface button constant through a delayed Result call;
 * only the close label also hides the box. While a drag mode is set, dragging the header moves the
 * box.
 */
package com.valranor.m;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

/** Message box over a dimmed parent: header (icon, text, close), body text, three bottom buttons raising Result. */
public class asmsgbox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by every instance and filled by the first one to initialize.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _xpnl_background = null;
	public B4XViewWrapper _xpnl_box = null;
	public B4XViewWrapper _xpnl_header = null;
	public B4XViewWrapper _xpnl_bottom = null;
	public B4XViewWrapper _xlbl_header = null;
	public B4XViewWrapper _xlbl_close = null;
	public B4XViewWrapper _xlbl_text = null;
	public B4XViewWrapper _xiv_icon = null;
	public String _dragmode = "";
	public int _width = 0;
	public int _height = 0;
	/**
	 * Finger position and box corner captured on ACTION_DOWN; each move is an offset from these.
	 */
	private float downx, downy;
	private int downleft, downtop;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.asmsgbox");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.asmsgbox.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_xpnl_background = new B4XViewWrapper();
		_xpnl_box = new B4XViewWrapper();
		_dragmode = "";
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		// This runs first because class_globals resets the callback and event name.
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	/** Builds the (hidden) box; the flags and sizes come from the caller, the box fits inside the parent. */
	public String _initializewithoutdesigner(B4XViewWrapper _parent, int _color, boolean _flag1, boolean _flag2, boolean _flag3, int _w,
			int _h) throws Exception {
		// Removing the old background also drops the box, which is its child, so rebuilding
		// replaces the whole dialog.
		as_selectionlist.remove(_xpnl_background);
		int pw = _parent.getWidth(), ph = _parent.getHeight(), d10 = Common.DipToCurrent(10);
		// The header is 60 dip tall and the bottom bar 50 dip; the text label gets the height left
		// between them.
		int hh = Common.DipToCurrent(60), bh = Common.DipToCurrent(50);
		// Keeps 10 dip of margin on each side: at density 1 with a parent 400 wide, _w 500 gives
		// width 380, centered at left 10.
		_width = Math.min(_w, pw - 2 * d10);
		_height = Math.min(_h, ph - 2 * d10);
		_xpnl_background = as_selectionlist.panel(ba, "", Color.argb(120, 0, 0, 0), true);
		_xpnl_background.setVisible(false);
		_parent.AddView((View) _xpnl_background.getObject(), 0, 0, pw, ph);
		_xpnl_box = as_selectionlist.panel(ba, "", Color.WHITE, true);
		// The box is a child of the background, so showing or hiding the background shows or hides
		// the box.
		_xpnl_background.AddView((View) _xpnl_box.getObject(), (pw - _width) / 2, (ph - _height) / 2, _width, _height);
		_xpnl_header = as_selectionlist.panel(ba, "", _color, false);
		_xpnl_box.AddView((View) _xpnl_header.getObject(), 0, 0, _width, hh);
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.Initialize(ba, "");
		_xiv_icon = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv.getObject());
		// A square icon inset 10 dip inside the 60 dip header, so 40 dip per side.
		_xpnl_header.AddView(iv.getObject(), d10, d10, hh - 2 * d10, hh - 2 * d10);
		_xlbl_header = as_selectionlist.lbl(ba, "", "", Color.WHITE, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Starts one header height in, after the icon, and stops one header height short of the
		// right edge, where the close label sits.
		_xpnl_header.AddView((View) _xlbl_header.getObject(), hh, 0, _width - 2 * hh, hh);
		// The event name routes taps to _xlbl_close_click.
		_xlbl_close = as_selectionlist.lbl(ba, "xlbl_close", "X", Color.WHITE, Gravity.CENTER);
		_xpnl_header.AddView((View) _xlbl_close.getObject(), _width - hh, 0, hh, hh);
		_xlbl_text = as_selectionlist.lbl(ba, "", "", Color.BLACK, Gravity.CENTER);
		_xpnl_box.AddView((View) _xlbl_text.getObject(), d10, hh, _width - 2 * d10, _height - hh - bh);
		_xpnl_bottom = as_selectionlist.panel(ba, "", _color, false);
		_xpnl_box.AddView((View) _xpnl_bottom.getObject(), 0, _height - bh, _width, bh);
		((View) _xpnl_header.getObject()).setOnTouchListener((v, e) -> drag(e));
		return "";
	}

	/** Header drag moves the box while a drag mode is set. */
	private boolean drag(MotionEvent e) {
		// With no mode set the touch is not consumed; any non-empty mode, such as the value of
		// _getdragabletop, enables dragging.
		if (_dragmode.length() == 0) return false;
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downx = e.getRawX();
			downy = e.getRawY();
			downleft = _xpnl_box.getLeft();
			downtop = _xpnl_box.getTop();
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Zero duration moves the box at once; the position is not clamped, so the box can be
			// dragged past the parent's edges.
			_xpnl_box.SetLayoutAnimated(0, downleft + (int) (e.getRawX() - downx), downtop + (int) (e.getRawY() - downy), _width, _height);
		}
		return true;
	}

	/**
	 * Needs _initializewithoutdesigner first, since it uses _width and the bottom bar's height.
	 */
	public String _initializebottom(String _button1, String _button2, String _button3) throws Exception {
		String[] texts = { _button1, _button2, _button3 };
		// From left to right, the buttons report neutral, negative and positive.
		int[] results = { DialogInterface.BUTTON_NEUTRAL, _getnegative(), _getpositive() };
		// Integer division: width 380 gives three 126 px buttons, with 2 px left over at the
		// right.
		int bw = _width / 3;
		for (int i = 0; i < 3; i++) {
			// All buttons share one event name; the view tag set next tells them apart in
			// _xlbl_button_click.
			B4XViewWrapper b = as_selectionlist.lbl(ba, "xlbl_button", texts[i], Color.WHITE, Gravity.CENTER);
			((View) b.getObject()).setTag(results[i]);
			_xpnl_bottom.AddView((View) b.getObject(), i * bw, 0, bw, _xpnl_bottom.getHeight());
		}
		return "";
	}

	public String _xlbl_button_click() throws Exception {
		// Reports the tapped button's tag without hiding the box; closing is left to the Result
		// handler.
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_Result", (Integer) ((View) Common.Sender(ba)).getTag());
		return "";
	}

	public String _xlbl_close_click() throws Exception {
		// Hides the box first, then reports neutral, the same value as the left button.
		_close(false);
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_Result", Integer.valueOf(DialogInterface.BUTTON_NEUTRAL));
		return "";
	}

	public int _getpositive() throws Exception {
		return DialogInterface.BUTTON_POSITIVE;
	}

	public int _getnegative() throws Exception {
		return DialogInterface.BUTTON_NEGATIVE;
	}

	public String _icon_border_width(int _bw) throws Exception {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.OVAL);
		// An oval, stroke-only background drawn behind the bitmap gives the icon a white ring of
		// the given width.
		d.setStroke(_bw, Color.WHITE);
		((View) _xiv_icon.getObject()).setBackground(d);
		return "";
	}

	public String _icon_set_icon(B4XViewWrapper.B4XBitmapWrapper _icon) throws Exception {
		// An uninitialized bitmap leaves the current icon in place.
		if (_icon.IsInitialized()) ((ImageView) _xiv_icon.getObject()).setImageBitmap(_icon.getObject());
		return "";
	}

	public String _setbottomcolor(int _c) throws Exception {
		_xpnl_bottom.setColor(_c);
		return "";
	}

	public String _setheadercolor(int _c) throws Exception {
		_xpnl_header.setColor(_c);
		return "";
	}

	public String _getdragabletop() throws Exception {
		return "Top";
	}

	public String _setenabledrag(String _mode) throws Exception {
		_dragmode = _mode;
		return "";
	}

	public String _centerdialog(B4XViewWrapper _parent) throws Exception {
		// Uses the same centering as at build time, which undoes any drag.
		_xpnl_box.SetLayoutAnimated(0, (_parent.getWidth() - _width) / 2, (_parent.getHeight() - _height) / 2, _width, _height);
		return "";
	}

	public String _setclosebuttonvisible(boolean _visible) throws Exception {
		_xlbl_close.setVisible(_visible);
		return "";
	}

	public String _setheader_text(String _text) throws Exception {
		_xlbl_header.setText(_text);
		return "";
	}

	public String _showwithtext(String _text, boolean _flag) throws Exception {
		_xlbl_text.setText(_text);
		((View) _xpnl_background.getObject()).bringToFront();
		// The background is brought to the front first, so the dialog covers views added to the
		// parent after it.
		_xpnl_background.setVisible(true);
		return "";
	}

	/** Resumable: hides the box and completes with True. */
	public Common.ResumableSubWrapper _close(boolean _animated) throws Exception {
		// The sub completes within this resume call, so the box is already hidden when the wrapper
		// is returned.
		ResumableSub_Close rsub = new ResumableSub_Close(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public static class ResumableSub_Close extends BA.ResumableSub {
		asmsgbox parent;

		public ResumableSub_Close(asmsgbox parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					// Setting -1 first makes any later resume return at once.
					this.state = -1;
					// Guarded so that closing before the box is built only completes the sub.
					if (parent._xpnl_background.IsInitialized()) parent._xpnl_background.setVisible(false);
					// Completes the resumable sub with True for any Wait For on its Complete
					// event.
					Common.ReturnFromResumableSub(this, Boolean.TRUE);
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
