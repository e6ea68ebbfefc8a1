/*
 * Renders a small bracket markup into a TextView that fills a base panel, then measures the
 * result. _designercreateview creates the view and sets the padding, and _settext stores the
 * source. _parseanddraw turns the tags into Android spans, sets the text, and stores the laid-out
 * height in _paragraph.Height, scaled by the text engine's _mscale when an engine is set.
 */
package com.valranor.m;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class bbcodeview extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Group 1 is the slash of a closing tag, group 2 the name and group 3 the optional value after
	 * '=', as in [color=#ff0000] or [/b].
	 */
	private static final java.util.regex.Pattern TAG = java.util.regex.Pattern.compile("\\[(/?)(\\w+)(?:=([^\\]]*))?\\]");
	public Common __c = null;

	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XCanvas.B4XRect _padding = null;
	public bctextengine._bcparagraph _paragraph = null;
	public bctextengine _mtextengine = null;
	public String _mtext = "";
	public TextView _mtv = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.bbcodeview");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", com.valranor.m.bbcodeview.class).invoke(this, new Object[] { null });
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new B4XViewWrapper();
		_padding = new B4XCanvas.B4XRect();
		_paragraph = new bctextengine._bcparagraph();
		_paragraph.Initialize();
		_mtext = "";
		return "";
	}

	public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(ba);
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	// The text view fills the base; the label, when given, supplies the default text size and colour.
	public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		float p = Common.DipToCurrent(5);
		_padding.Initialize(p, p, p, p);
		_mtv = new TextView(((View) _mbase.getObject()).getContext());
		if (_lbl != null && _lbl.IsInitialized()) {
			// Takes the label's colour list and pixel size, so the view starts with the label's
			// look.
			_mtv.setTextColor(_lbl.getObject().getTextColors());
			_mtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, _lbl.getObject().getTextSize());
		}
		_mbase.AddView(_mtv, 0, 0, -1, -1);
		return "";
	}

	public String _settextengine(bctextengine _engine) throws Exception {
		_mtextengine = _engine;
		return "";
	}

	public String _settext(String _text) throws Exception {
		_mtext = _text;
		return "";
	}

	// Tags: [Alignment=Left|Center|Right], [color=#rrggbb], [TextSize=n] (dip), [b]; each closed by [/name].
	public String _parseanddraw() throws Exception {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		// Stack of tags still open, each stored as name, value and the output offset where it
		// started.
		java.util.ArrayList<Object[]> open = new java.util.ArrayList<>();
		java.util.regex.Matcher m = TAG.matcher(_mtext);
		int last = 0;
		while (m.find()) {
			// Copies the plain text before the tag; the tags themselves never reach the output.
			sb.append(_mtext, last, m.start());
			last = m.end();
			// Names compare case-insensitively, so [B] pairs with [/b].
			String name = m.group(2).toLowerCase(), value = m.group(3);
			if (m.group(1).isEmpty()) {
				open.add(new Object[] { name, value, sb.length() });
				continue;
			}
			// Searches from the most recently opened tag, so nested tags of the same name pair
			// innermost first; a closing tag with no match is dropped.
			for (int i = open.size() - 1; i >= 0; i--) {
				Object[] o = open.get(i);
				if (!o[0].equals(name)) continue;
				open.remove(i);
				Object span = null;
				// A missing value becomes empty, and values are trimmed before use.
				String v = o[1] == null ? "" : ((String) o[1]).trim();
				switch (name) {
				case "alignment":
					// Center and Right, in any case, select those alignments; anything else is
					// left aligned.
					span = new AlignmentSpan.Standard(v.equalsIgnoreCase("center") ? Layout.Alignment.ALIGN_CENTER
							: v.equalsIgnoreCase("right") ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
					break;
				case "color":
					// The value goes straight to Color.parseColor, so it takes that method's
					// formats, such as #rrggbb.
					span = new ForegroundColorSpan(Color.parseColor(v));
					break;
				case "textsize":
					// The true flag makes the size dip; [TextSize=14.6] gives 15 dip.
					span = new AbsoluteSizeSpan(Math.round(Float.parseFloat(v)), true);
					break;
				case "b":
					span = new StyleSpan(Typeface.BOLD);
					break;
				}
				// Unknown names and tags never closed get no span; "a[b]bc[/b]d" shows "abcd" with
				// "bc" bold.
				if (span != null) sb.setSpan(span, (Integer) o[2], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
		}
		// Appends the text after the last tag.
		sb.append(_mtext, last, _mtext.length());
		_mtv.setPadding((int) _padding.getLeft(), (int) _padding.getTop(), (int) _padding.getRight(), (int) _padding.getBottom());
		_mtv.setText(sb);
		// Base width minus horizontal padding: a 300 px base with 10 px of padding per side leaves
		// 280.
		int width = (int) (_mbase.getWidth() - _padding.getLeft() - _padding.getRight());
		// Laid out with the view's own paint and font padding, so the height matches what the view
		// shows; a negative width becomes 0.
		StaticLayout l = StaticLayout.Builder.obtain(sb, 0, sb.length(), _mtv.getPaint(), Math.max(0, width))
				.setIncludePad(_mtv.getIncludeFontPadding()).build();
		_paragraph.Height = (int) (l.getHeight() * (_mtextengine == null ? 1f : _mtextengine._mscale));
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and reports that no sub is handled here.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
