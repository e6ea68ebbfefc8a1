// Stand-in for the third-party mp_Dialogs B4A library class (styled dialogs raising <ev>_DeleteDialog/_CustomDialog/_MsgboxResult), written from its callers.
package MP.Dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/** AlertDialogs on BA.activity: title, message, positive button (and negative when its text is not ""); only buttons raise. */
public class mp_dialogs extends B4AClass.ImplB4AClass {
	private Object callback;
	private String eventName;
	private final ArrayList<AlertDialog> shown = new ArrayList<>();

	public String _initialize(BA ba, Object callback, String eventName) throws Exception {
		this.ba = new BA(ba, this, null, "MP.Dialogs.mp_dialogs");
		this.callback = callback;
		this.eventName = eventName;
		return "";
	}

	/** Positive raises <ev>_DeleteDialog(1), negative 0. */
	public String _deletedialog(String title, String message, String icon, TypefaceWrapper iconTypeface, String positiveText, String negativeText, TypefaceWrapper buttonTypeface) throws Exception {
		AlertDialog d = open(title, message, glyph(icon, iconTypeface, 0xFFE53935, null), "_DeleteDialog", positiveText, 1, negativeText, 0, false);
		font(d, buttonTypeface);
		return "";
	}

	/** One button, raises nothing. */
	public String _successdialog(String title, String message, String icon, TypefaceWrapper iconTypeface, String buttonText, TypefaceWrapper buttonTypeface) throws Exception {
		AlertDialog d = open(title, message, glyph(icon, iconTypeface, 0xFF43A047, null), null, buttonText, 0, "", 0, true);
		font(d, buttonTypeface);
		return "";
	}

	/** Button 1 raises <ev>_CustomDialog(1), button 2 -1. */
	public String _customdialog(int backgroundColor, String title, int titleColor, String message, int messageColor, String icon, TypefaceWrapper iconTypeface, ColorDrawable iconBackground, int iconColor, String button1Text, int button1Color, int button1TextColor, String button2Text, int button2Color, int button2TextColor, TypefaceWrapper buttonTypeface) throws Exception {
		AlertDialog d = open(span(title, titleColor, 0), span(message, messageColor, 0), glyph(icon, iconTypeface, iconColor, iconBackground.getObject()), "_CustomDialog", button1Text, 1, button2Text, -1, false);
		d.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(backgroundColor));
		color(d.getButton(AlertDialog.BUTTON_POSITIVE), button1Color, button1TextColor);
		color(d.getButton(AlertDialog.BUTTON_NEGATIVE), button2Color, button2TextColor);
		font(d, buttonTypeface);
		return "";
	}

	/** Positive raises <ev>_MsgboxResult(1), negative 2. */
	public String _messagebox2(String title, String message, String positiveText, String negativeText, int accentColor, int textColor, float textSize, boolean cancelable, TypefaceWrapper typeface) throws Exception {
		AlertDialog d = open(title, span(message, textColor, textSize), null, "_MsgboxResult", positiveText, 1, negativeText, 2, cancelable);
		for (int w : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE })
			if (d.getButton(w) != null)
				d.getButton(w).setTextColor(accentColor);
		font(d, typeface);
		return "";
	}

	public String _hidedialogs() throws Exception {
		for (AlertDialog d : new ArrayList<>(shown))
			d.dismiss();
		return "";
	}

	private AlertDialog open(CharSequence title, CharSequence message, Drawable icon, final String event, String posText, final int pos, String negText, final int neg, boolean cancelable) {
		DialogInterface.OnClickListener l = (dlg, which) -> raise(event, which == DialogInterface.BUTTON_POSITIVE ? pos : neg);
		AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).setIcon(icon)
				.setCancelable(cancelable).setPositiveButton(posText, l);
		if (negText.length() > 0)
			b.setNegativeButton(negText, l);
		AlertDialog d = b.show();
		shown.add(d);
		d.setOnDismissListener(dlg -> shown.remove(dlg));
		return d;
	}

	private void raise(String event, int result) {
		if (event != null)
			Common.CallSubDelayed2(ba, callback, eventName + event, Integer.valueOf(result));
	}

	private static CharSequence span(String s, int color, float textSize) {
		SpannableString ss = new SpannableString(s);
		ss.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
		if (textSize > 0)
			ss.setSpan(new AbsoluteSizeSpan((int) textSize, true), 0, s.length(), 0);
		return ss;
	}

	private static void color(Button b, int background, int text) {
		b.setBackgroundColor(background);
		b.setTextColor(text);
	}

	private static void font(AlertDialog d, TypefaceWrapper tf) {
		for (int w : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE })
			if (d.getButton(w) != null)
				d.getButton(w).setTypeface(tf.getObject());
	}

	/** The icon glyph drawn in its font over the optional background. */
	private static Drawable glyph(String icon, TypefaceWrapper tf, int color, Drawable background) {
		int size = Common.DipToCurrent(40);
		Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		if (background != null) {
			background.setBounds(0, 0, size, size);
			background.draw(c);
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(tf.getObject());
		p.setColor(color);
		p.setTextSize(size * 0.6f);
		p.setTextAlign(Paint.Align.CENTER);
		c.drawText(icon, size / 2f, size / 2f - (p.descent() + p.ascent()) / 2, p);
		return new BitmapDrawable(BA.activity.getResources(), bmp);
	}
}
