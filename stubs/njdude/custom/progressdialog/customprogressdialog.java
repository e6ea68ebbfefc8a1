// Stand-in for the third-party Custom ProgressDialog B4A library class (a progress dialog with a message), written from its callers.
package njdude.custom.progressdialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/** A Dialog on BA.activity: spinner and message (TextView) on a rounded panel of the given background. */
public class customprogressdialog {
	private Dialog dialog;
	private TextView label;
	private int width, backgroundColor;

	public String _initialize(BA ba, ActivityWrapper parent, int width, double height, double unknown, String title, String message, int backgroundColor, int textColor, String animationStyle, boolean flag) throws Exception {
		this.width = width;
		this.backgroundColor = backgroundColor;
		return "";
	}

	public String _show(String message, int textColor) throws Exception {
		if (dialog == null) {
			dialog = new Dialog(BA.activity);
			LinearLayout box = new LinearLayout(BA.activity);
			int pad = Common.DipToCurrent(16);
			box.setPadding(pad, pad, pad, pad);
			box.addView(new ProgressBar(BA.activity));
			label = new TextView(BA.activity);
			label.setPadding(pad, 0, 0, 0);
			box.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			box.setGravity(android.view.Gravity.CENTER_VERTICAL);
			dialog.setContentView(box);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(backgroundColor);
		bg.setCornerRadius(Common.DipToCurrent(10));
		((ViewGroup) label.getParent()).setBackground(bg);
		label.setText(message);
		label.setTextColor(textColor);
		dialog.show();
		dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		return "";
	}

	/** Safe when not shown. */
	public String _hide() throws Exception {
		if (dialog != null)
			dialog.dismiss();
		return "";
	}
}
