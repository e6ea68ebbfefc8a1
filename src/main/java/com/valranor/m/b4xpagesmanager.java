package com.valranor.m;

import android.util.DisplayMetrics;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** B4XPagesManager: pages by id, the stack of shown pages (main page first) and each page's root panel. */
public class b4xpagesmanager {
public int _transitionanimationduration = 0;
private final BALayout content;
private final HashMap<String, Object> pages = new HashMap<>();
private final HashMap<Object, B4XViewWrapper> roots = new HashMap<>();
private final ArrayList<Object> stack = new ArrayList<>();

b4xpagesmanager(BALayout content) {
	this.content = content;
}
private static BA ba(Object page) {
	return ((B4AClass) page).getBA();
}
private View view(Object page) {
	return (View) roots.get(page).getObject();
}
Object top() {
	return stack.get(stack.size() - 1);
}
void add(String id, Object page) {
	pages.put(id.toLowerCase(Locale.ROOT), page);
}
private void appear(Object page) {
	View v = view(page);
	v.setVisibility(View.VISIBLE);
	v.bringToFront();
	ba(page).raiseEvent2(null, false, "b4xpage_appear", false);
}
// Puts the page on top; B4XPage_Created(root) on its first show, then B4XPage_Appear.
void show(String id) {
	Object page = pages.get(id.toLowerCase(Locale.ROOT));
	if (!stack.isEmpty()) {
		if (top() == page) return;
		view(top()).setVisibility(View.GONE);
	}
	stack.remove(page);
	stack.add(page);
	if (!roots.containsKey(page)) {
		BALayout l = new BALayout(content.getContext());
		DisplayMetrics dm = content.getResources().getDisplayMetrics();
		content.addView(l, new BALayout.LayoutParams(0, 0, dm.widthPixels, dm.heightPixels));
		B4XViewWrapper root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l);
		roots.put(page, root);
		ba(page).raiseEvent2(null, false, "b4xpage_created", false, root);
	}
	appear(page);
}
// Closing the main page ends the activity; otherwise the page is hidden and the one below appears again.
void close(Object page) {
	if (stack.indexOf(page) <= 0) {
		if (stack.indexOf(page) == 0) BA.activity.finish();
		return;
	}
	boolean wasTop = top() == page;
	stack.remove(page);
	view(page).setVisibility(View.GONE);
	if (wasTop) appear(top());
}
// Back key: the top page's B4XPage_CloseRequest decides (a missing sub means yes).
void back() throws Exception {
	final Object page = top();
	Object w = ba(page).raiseEvent2(null, false, "b4xpage_closerequest", false);
	if (!(w instanceof Common.ResumableSubWrapper)) {
		close(page);
		return;
	}
	Common.WaitFor("complete", ba(page), new BA.ResumableSub() {
		@Override
		public void resume(BA b, Object[] result) throws Exception {
			if (result != null && Boolean.TRUE.equals(result[0])) close(page);
		}
	}, w);
}
}
