/*
 * Builds a card, a header panel over a body panel, that sits below a parent over a dim background
 * panel, and lets the user drag the header to pull the card down. _create must run first; it
 * stores the sizes that fulltop and drag use. _show snaps the card fully up, and _hide hides it
 * and parks it below the parent. Drag results reach the callback through delayed calls named after
 * the event name: VisibleBodyHeightChanged with the visible body height, or Close. Neither of
 * these calls hides the card itself.
 */
package com.valranor.m;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Card (header + body) at the bottom of a parent over a dimmed background. Dragging the header moves
 * the card and raises VisibleBodyHeightChanged; released with less than half the body visible, or a
 * background click, raises Close.
 */
public class asdraggablebottomcard extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by every instance: the first instance to initialize fills it from its own class, and
	 * later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mparent = null;
	public B4XViewWrapper _xpnl_background = null;
	public B4XViewWrapper _xpnl_card = null;
	public B4XViewWrapper _xpnl_header = null;
	public B4XViewWrapper _xpnl_body = null;
	public int _bodyheight = 0;
	public int _headerheight = 0;
	public int _width = 0;
	/**
	 * Raw screen Y of the finger and the card's top, both captured on ACTION_DOWN; each later move
	 * is measured against them.
	 */
	private float downy;
	private int downtop;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.asdraggablebottomcard");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.asdraggablebottomcard.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mparent = new B4XViewWrapper();
		_xpnl_background = new B4XViewWrapper();
		_xpnl_card = new B4XViewWrapper();
		_xpnl_header = new B4XViewWrapper();
		_xpnl_body = new B4XViewWrapper();
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		// This runs first because class_globals resets _mcallback and _meventname, so assigning
		// them earlier would lose them.
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	public String _orientation_middle() throws Exception {
		return "Middle";
	}

	/** Replaces any earlier card of this instance; the new card starts hidden below the parent. */
	public String _create(B4XViewWrapper _parent, float _bodyh, float _initialy, int _headerh, int _w, String _orientation) throws Exception {
		// Removing the previous panels lets _create be called again without stacking old cards in
		// the parent.
		as_selectionlist.remove(_xpnl_background);
		as_selectionlist.remove(_xpnl_card);
		_mparent = _parent;
		_bodyheight = (int) _bodyh;
		_headerheight = _headerh;
		_width = _w;
		int ph = _parent.getHeight();
		// The event name routes background clicks to _xpnl_background_click.
		_xpnl_background = as_selectionlist.panel(ba, "xpnl_background", Color.argb(100, 0, 0, 0), false);
		_xpnl_background.setVisible(false);
		_parent.AddView((View) _xpnl_background.getObject(), 0, 0, _parent.getWidth(), ph);
		_xpnl_card = as_selectionlist.panel(ba, "", Color.TRANSPARENT, true);
		_xpnl_card.setVisible(false);
		// Centered horizontally and placed at y = parent height, just below the visible area; a
		// parent 400 wide and a card 360 wide give left 20.
		_parent.AddView((View) _xpnl_card.getObject(), (_parent.getWidth() - _w) / 2, ph, _w, _headerh + _bodyheight);
		_xpnl_header = as_selectionlist.panel(ba, "", Color.WHITE, true);
		_xpnl_card.AddView((View) _xpnl_header.getObject(), 0, 0, _w, _headerh);
		_xpnl_body = as_selectionlist.panel(ba, "", Color.WHITE, false);
		_xpnl_card.AddView((View) _xpnl_body.getObject(), 0, _headerh, _w, _bodyheight);
		((View) _xpnl_header.getObject()).setOnTouchListener((v, e) -> {
			try {
				// drag throws checked exceptions and the listener cannot, so they are rethrown
				// unchecked.
				drag(e.getActionMasked(), e.getRawY());
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			// Consuming every event, including ACTION_DOWN, keeps the following MOVE and UP events
			// coming to this listener.
			return true;
		});
		return "";
	}

	private int fulltop() {
		// Top of the card when fully up, with its bottom on the parent's bottom edge; parent 800,
		// header 50 and body 300 give 450.
		return _mparent.getHeight() - _headerheight - _bodyheight;
	}

	private void drag(int action, float rawy) throws Exception {
		if (action == MotionEvent.ACTION_DOWN) {
			downy = rawy;
			downtop = _xpnl_card.getTop();
			return;
		}
		// Clamped between fulltop (body fully visible) and parent height minus header (only the
		// header visible); with the numbers above, top stays within 450..750.
		int top = Math.max(fulltop(), Math.min(_mparent.getHeight() - _headerheight, downtop + (int) (rawy - downy)));
		// Body pixels above the parent's bottom edge: top 650 gives 800 - 50 - 650 = 100.
		double visible = _mparent.getHeight() - _headerheight - top;
		if (action == MotionEvent.ACTION_MOVE) {
			_xpnl_card.setTop(top);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Less than half the body showing means close: body 300 with 100 visible is below 150,
			// so Close is raised and the card stays where it was released.
			if (visible < _bodyheight / 2.0) {
				Common.CallSubDelayed(ba, _mcallback, _meventname + "_Close");
				return;
			}
			// Otherwise the card snaps fully up and reports the full body height.
			_xpnl_card.setTop(fulltop());
			visible = _bodyheight;
		} else {
			// Other actions, such as extra pointers, move nothing and raise no event.
			return;
		}
		Common.CallSubDelayed2(ba, _mcallback, _meventname + "_VisibleBodyHeightChanged", Double.valueOf(visible));
	}

	public B4XViewWrapper _getheaderpanel() throws Exception {
		return _xpnl_header;
	}

	public B4XViewWrapper _getbodypanel() throws Exception {
		return _xpnl_body;
	}

	public String _setcornerradius_header(float _radius) throws Exception {
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.WHITE);
		// Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the top two corners are rounded.
		d.setCornerRadii(new float[] { _radius, _radius, _radius, _radius, 0, 0, 0, 0 });
		View h = (View) _xpnl_header.getObject();
		h.setBackground(d);
		// Clipping to the outline of the rounded background keeps header children inside the
		// rounded corners.
		h.setClipToOutline(true);
		return "";
	}

	public String _show(boolean _animated) throws Exception {
		((View) _xpnl_background.getObject()).bringToFront();
		((View) _xpnl_card.getObject()).bringToFront();
		// The background is raised before the card, so the card ends up above it.
		_xpnl_background.setVisible(true);
		_xpnl_card.setTop(fulltop());
		_xpnl_card.setVisible(true);
		return "";
	}

	public String _hide(boolean _animated) throws Exception {
		// Before _create the card wrapper is uninitialized, so there is nothing to hide.
		if (!_xpnl_card.IsInitialized()) return "";
		_xpnl_background.setVisible(false);
		_xpnl_card.setVisible(false);
		// Back to the start position _create uses, just below the parent.
		_xpnl_card.setTop(_mparent.getHeight());
		return "";
	}

	public String _xpnl_background_click() throws Exception {
		// This only reports Close; hiding is left to the handler, for example by calling _hide.
		Common.CallSubDelayed(ba, _mcallback, _meventname + "_Close");
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and reports that no sub is handled here.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
