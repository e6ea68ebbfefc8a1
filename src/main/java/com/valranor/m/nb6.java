/*
 * Builds notifications through a fluent chain. _initialize creates the channel and a
 * Notification.Builder bound to it, _smallicon and _bigtextstyle add to that builder, and _build
 * sets the title, text and tap action and wraps the finished Notification. Each setter returns
 * this, so calls can be chained. All of them need _initialize first, since _nb stays null until
 * then. The same builder is reused, so settings from one _build carry over to the next.
 */
package com.valranor.m;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Notification builder on a channel ("HIGH" = IMPORTANCE_HIGH, else DEFAULT). */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public Notification.Builder _nb = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valranor.m.nb6");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", nb6.class).invoke(this, new Object[] { null });
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_nb = null;
		return "";
	}

	public nb6 _initialize(BA ba, String channelId, String channelName, String importance) throws Exception {
		innerInitialize(ba);
		Context ctx = BA.applicationContext;
		// The match is case-sensitive, so "high" or null also gives IMPORTANCE_DEFAULT.
		int imp = "HIGH".equals(importance) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
		// Calling this again with the same id reuses the existing channel rather than adding a
		// second one.
		ctx.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channelId, channelName, imp));
		_nb = new Notification.Builder(ctx, channelId);
		return this;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper icon) throws Exception {
		_nb.setSmallIcon(Icon.createWithBitmap(icon.getObject()));
		return this;
	}

	public nb6 _bigtextstyle(Object contentTitle, Object summaryText, Object bigText) throws Exception {
		_nb.setStyle(new Notification.BigTextStyle().setBigContentTitle(BA.ObjectToCharSequence(contentTitle))
				.setSummaryText(BA.ObjectToCharSequence(summaryText)).bigText(BA.ObjectToCharSequence(bigText)));
		return this;
	}

	/** activity = the activity class opened on tap. */
	public NotificationWrapper _build(Object title, Object content, Object tag, Object activity) throws Exception {
		Context ctx = BA.applicationContext;
		// The activity argument must be a Class; any other object fails this cast with a
		// ClassCastException.
		Intent open = new Intent(ctx, (Class<?>) activity);
		_nb.setContentTitle(BA.ObjectToCharSequence(title)).setContentText(BA.ObjectToCharSequence(content))
				.setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationWrapper nw = new NotificationWrapper();
		nw.setObject(_nb.build());
		return nw;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
