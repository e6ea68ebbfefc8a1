/*
 * A settings-style page that shows a device and connection summary, lets the user pick background
 * and text colors, and starts or stops the starter service. _initialize must run first: it runs
 * _class_globals, which creates every view wrapper and canvas. _b4xpage_created then loads the
 * layouts, binds the views, styles the window and initializes the four canvases that the touch
 * handlers draw on. The fields _actionmenucolor and _texte_iconecolor hold the current background
 * and text colors. The color-wheel touches, the colorchanged handlers and the light/dark menu all
 * write them, each time together with the matching preview panel.
 */
package com.valranor.m;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class datapage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs; the first instance fills it by
     * reflection, and later instances reuse it instead of scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, so a repeated call skips that step, though it still
     * re-runs the globals setup below. The globals are run through reflection in shell mode and
     * through a raised event otherwise; either way _class_globals runs before any view is used.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valranor.m.datapage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", datapage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_background = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_color_text = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvtest = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltest = null;
/**
 * Current text/icon color, 0 until a wheel touch, a colorchanged event or the mode menu sets it.
 */
public int _texte_iconecolor = 0;
/**
 * Current background color, written at the same points as _texte_iconecolor and kept equal to the
 * color shown on _pnl_background.
 */
public int _actionmenucolor = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_privacy = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _iv_qrcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_phone_info = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _xlbl_openmenu = null;
public com.valranor.m.as_floatingactionmenu _floatingactionmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_backgroundcolor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvscolors_backgroundcolor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsoverlay_backgroundcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_textcolor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvscolors_textcolor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsoverlay_textcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_backgroundoverlay = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_textoverlay = null;
public com.valranor.m.as_selectionlist _as_selectionlist1 = null;
public b4a.example.dateutils _dateutils = null;
public com.valranor.m.main _main = null;
public com.valranor.m.starter _starter = null;
public com.valranor.m.b4xcollections _b4xcollections = null;
public com.valranor.m.xuiviewsutils _xuiviewsutils = null;
public com.valranor.m.b4xpages _b4xpages = null;
public com.valranor.m.httputils2service _httputils2service = null;
/**
 * Styles the selection list and adds two entries with no icon. Their Value fields, 0 and 1, are
 * the keys that _as_selectionlist1_selectionchanged switches on, so changing them means changing
 * both places.
 */
public String  _as_selectionlist_service() throws Exception{
_as_selectionlist1._setthemechangetransition(_as_selectionlist1._getthemechangetransition_none());
_as_selectionlist1._settheme(_as_selectionlist1._gettheme_light());
_as_selectionlist1._setsidegap(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_as_selectionlist1._getitemproperties().BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_as_selectionlist1._getselecteditemproperties().BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_as_selectionlist1._additem("Activer le service",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null))),(Object)(0));
_as_selectionlist1._additem("Désactiver le service",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null))),(Object)(1));
return "";
}
/**
 * Walks every current selection in order and acts on each item's Value. With both entries
 * selected, the service is started and then stopped in the same pass; any Value other than 0 or 1
 * falls through the switch and does nothing.
 */
public String  _as_selectionlist1_selectionchanged() throws Exception{
com.valranor.m.as_selectionlist._as_selectionlist_item _o = null;
{
final anywheresoftware.b4a.BA.IterableList selections = _as_selectionlist1._getselections();
final int selectionCount = selections.getSize()
;int index = 0;
;
for (; index < selectionCount;index++){
_o = (com.valranor.m.as_selectionlist._as_selectionlist_item)(selections.Get(index));
switch (BA.switchObjectToInt(_o.Value,(int) (0),(int) (1))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(starter.getObject()));
 break; }
case 1: {
// Cancels any scheduled restart before stopping, so the service is not brought back by a pending
// schedule.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(ba,(Object)(starter.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(ba,(Object)(starter.getObject()));
 break; }
}
;
 }
};
return "";
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * The order here matters. LoadLayout binds _root's child views, including the scroll view and the
 * color panels. Only after that can the inner layout be loaded, sized and colored, and the
 * canvases be attached to their panels. The selection list is filled last, once its view exists.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_root = _root1;
_root.LoadLayout("connexion_state_summary",ba);
// A zero duration makes page transitions in the shared page manager instant.
_b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Gets the Android Window through reflection on the activity context, so the bar flags and colors
// can be set on it directly.
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Let the app draw the system bar backgrounds and drop the translucent status bar
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_xui.Color_RGB((int) (255),(int) (127),(int) (0)))});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Colors.White)});
_window.RunMethod("setNavigationBarDividerColor",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Colors.LightGray)});
_scvtest.getPanel().LoadLayout("connexion_state",ba);
// Sizes the scroll view's inner panel to the loaded content panel's height so the whole layout can
// be scrolled.
_scvtest.getPanel().setHeight(_pnltest.getHeight());
_pnl_background.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl_color_text.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_privacy.setText(BA.ObjectToCharSequence("Nous nous engageons à protéger et à respecter votre vie privée. Si vous avez des questions concernant vos informations personnelles, veuillez nous contacter."));
// Builds one line from the device model and the network operator name, joined by " * ".
_lbl_phone_info.setText(BA.ObjectToCharSequence((""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_p.getModel()))+" * "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_p.GetNetworkOperatorName()))+"")));
// Scales the bundled asset bitmap to the image view's current width and height, so the view must
// already be laid out by the layout load above.
_iv_qrcode.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qr_valranor.png",_iv_qrcode.getWidth(),_iv_qrcode.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Each canvas draws onto its panel's bitmap; the touch handlers read pixels from the colors
// canvases and draw the marker on the overlay canvases.
_cvscolors_backgroundcolor.Initialize((android.view.View)(_pnl_backgroundcolor.getObject()));
_cvsoverlay_backgroundcolor.Initialize((android.view.View)(_pnl_backgroundoverlay.getObject()));
_cvscolors_textcolor.Initialize((android.view.View)(_pnl_textcolor.getObject()));
_cvsoverlay_textcolor.Initialize((android.view.View)(_pnl_textoverlay.getObject()));
_as_selectionlist_service();
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnl_background = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_color_text = new anywheresoftware.b4a.objects.PanelWrapper();
_scvtest = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnltest = new anywheresoftware.b4a.objects.PanelWrapper();
_texte_iconecolor = (int) (0);
_actionmenucolor = (int) (0);
_lbl_back = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_privacy = new anywheresoftware.b4a.objects.LabelWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
_iv_qrcode = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_phone_info = new anywheresoftware.b4a.objects.LabelWrapper();
_xlbl_openmenu = new anywheresoftware.b4a.objects.B4XViewWrapper();
_floatingactionmenu = new com.valranor.m.as_floatingactionmenu();
_pnl_backgroundcolor = new anywheresoftware.b4a.objects.PanelWrapper();
_cvscolors_backgroundcolor = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvsoverlay_backgroundcolor = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pnl_textcolor = new anywheresoftware.b4a.objects.PanelWrapper();
_cvscolors_textcolor = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvsoverlay_textcolor = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pnl_backgroundoverlay = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_textoverlay = new anywheresoftware.b4a.objects.PanelWrapper();
_as_selectionlist1 = new com.valranor.m.as_selectionlist();
return "";
}
/**
 * Applies a picked background color the way a wheel touch does, but draws no marker on the
 * overlay.
 */
public String  _csa_background_colorchanged(int _color) throws Exception{
_pnl_background.setColor(_color);
_actionmenucolor = _color;
return "";
}
public String  _csa_color_text_colorchanged(int _color) throws Exception{
_pnl_color_text.setColor(_color);
_texte_iconecolor = _color;
return "";
}
/**
 * Dispatches only B4XPAGE_CREATED directly, passing args[0] as the root view; every other name
 * returns SubNotFound. The sender is stored first so the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object _initialize(BA ba) throws Exception {
innerInitialize(ba);
return this;
}
public String  _lbl_back_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
/**
 * Starts the resumable menu flow, which returns to the caller at its first WaitFor and continues
 * when an item is clicked.
 */
public void  _openmenu() throws Exception{
ResumableSub_OpenMenu rsub = new ResumableSub_OpenMenu(this);
rsub.resume(ba, null);
}
// Shows the light/dark picker, waits for a choice and applies the matching colors
public static class ResumableSub_OpenMenu extends BA.ResumableSub {
public ResumableSub_OpenMenu(com.valranor.m.datapage parent) {
this.parent = parent;
}
com.valranor.m.datapage parent;
float _height = 0f;
float _left = 0f;
float _top = 0f;
com.valranor.m.as_floatingactionmenu._as_floatingactionmenu_item _item = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RCODE:
{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
;
// Each call of _openmenu re-runs this setup on the same menu object with the page root as its
// parent.
parent._floatingactionmenu._initialize(ba,parent,"FloatingActionMenu",parent._root);
parent._floatingactionmenu._setcolor(parent._xui.Color_White);
parent._floatingactionmenu._settextcolor(parent._xui.Color_Black);
parent._floatingactionmenu._getitemproperties().SeperatorVisible = anywheresoftware.b4a.keywords.Common.True;
parent._floatingactionmenu._getitemproperties().SeperatorColor = parent._xui.Color_Black;
parent._floatingactionmenu._setopenorientation(parent._floatingactionmenu._getopenorientation_leftright());
parent._floatingactionmenu._additem("Sombre",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null))),(Object)(0));
parent._floatingactionmenu._additem("Claire",(B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null))),(Object)(1));
// Picker height is item height times item count, for example 2 items of 50 px give 100 px.
_height = (float) (parent._floatingactionmenu._getitemproperties().Height*parent._floatingactionmenu._getsize());
_left = (float) (parent._xlbl_openmenu.getLeft()+parent._xlbl_openmenu.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Centers the picker on the label's vertical middle, then shifts it down by 50 dip. With the label
// top at 40 and height 40, the middle is 60; minus half of 100 gives 10, and at density 1 that
// becomes 60. The left edge sits 10 dip right of the label.
_top = (float) (parent._xlbl_openmenu.getTop()+(parent._xlbl_openmenu.getHeight()/(double)2)-_height/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._floatingactionmenu._showpicker(_left,_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_height);
// Suspends until the menu raises its itemclicked event; the clicked item then arrives in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("floatingactionmenu_itemclicked", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_item = (com.valranor.m.as_floatingactionmenu._as_floatingactionmenu_item) result[0];
;
 if (true) break;

case 1:
this.state = 6;
switch (BA.switchObjectToInt(_item.Value,(int) (0),(int) (1))) {
case 0: {
this.state = 3;
;
 break;}
case 1: {
this.state = 5;
;
 break;}
}
if (true) break;

case 3:
this.state = 6;
// Dark mode: light text on a dark background, applied to both preview panels and the label.
parent._texte_iconecolor = parent._xui.Color_White;
parent._actionmenucolor = parent._xui.Color_RGB((int) (32),(int) (33),(int) (37));
parent._xlbl_openmenu.setText(BA.ObjectToCharSequence("Mode sombre"));
parent._pnl_background.setColor(parent._actionmenucolor);
parent._pnl_color_text.setColor(parent._texte_iconecolor);
 if (true) break;

case 5:
this.state = 6;
// Light mode: the dark color from the other branch becomes the text color on a white background.
parent._texte_iconecolor = parent._xui.Color_RGB((int) (32),(int) (33),(int) (37));
parent._actionmenucolor = parent._xui.Color_White;
parent._xlbl_openmenu.setText(BA.ObjectToCharSequence("Mode claire"));
parent._pnl_color_text.setColor(parent._texte_iconecolor);
parent._pnl_background.setColor(parent._actionmenucolor);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
}
/**
 * Treats the panel as a round wheel centered in the panel, with a radius of half the width. On a
 * 200 px panel, a touch at (190,100) is 90 px from (100,100) and is accepted; a touch at (10,10)
 * is about 127 px away and is ignored. An accepted touch takes the pixel color under the finger,
 * stores it as the background color and redraws the marker.
 */
public String  _pnl_backgroundcolor_touch(int _action,float _x,float _y) throws Exception{
double _distance = 0;
int _color = 0;
_distance = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_x-(float)(_pnl_backgroundcolor.getWidth()/(double)2),(double) (2))+anywheresoftware.b4a.keywords.Common.Power(_y-(float)(_pnl_backgroundcolor.getHeight()/(double)2),(double) (2)));
// Ignore touches outside the round color wheel
if (_distance>_pnl_backgroundcolor.getWidth()/(double)2) { 
if (true) return "";};
// Requires the canvas bitmap to hold the wheel image and the touch to fall inside the bitmap's
// bounds, because GetPixel reads the raw x,y position.
_color = _cvscolors_backgroundcolor.getBitmap().GetPixel((int) (_x),(int) (_y));
_pnl_background.setColor(_color);
_actionmenucolor = _color;
// Clears the overlay to transparent first, so only one marker ring, of 20 dip radius and 3 dip
// stroke, is visible at a time.
_cvsoverlay_backgroundcolor.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvsoverlay_backgroundcolor.DrawCircle(_x,_y,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_pnl_backgroundoverlay.Invalidate();
// Resets the mode label because a custom color no longer matches the dark or light preset.
_xlbl_openmenu.setText(BA.ObjectToCharSequence("Choisir un mode"));
return "";
}
/**
 * Same wheel logic as _pnl_backgroundcolor_touch, applied to the text color and its own panel,
 * canvases and overlay.
 */
public String  _pnl_textcolor_touch(int _action,float _x,float _y) throws Exception{
double _distance = 0;
int _color = 0;
_distance = anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_x-(float)(_pnl_textcolor.getWidth()/(double)2),(double) (2))+anywheresoftware.b4a.keywords.Common.Power(_y-(float)(_pnl_textcolor.getHeight()/(double)2),(double) (2)));
// Ignore touches outside the round color wheel
if (_distance>_pnl_textcolor.getWidth()/(double)2) { 
if (true) return "";};
_color = _cvscolors_textcolor.getBitmap().GetPixel((int) (_x),(int) (_y));
_pnl_color_text.setColor(_color);
_texte_iconecolor = _color;
_cvsoverlay_textcolor.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvsoverlay_textcolor.DrawCircle(_x,_y,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_pnl_textoverlay.Invalidate();
_xlbl_openmenu.setText(BA.ObjectToCharSequence("Choisir un mode"));
return "";
}
/**
 * Calls setStroke(width, color) by reflection on the view's background drawable. The call only
 * works when that background has such a method; otherwise RunMethod raises an error.
 */
public String  _setborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _width,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _d = null;
_d = new anywheresoftware.b4j.object.JavaObject();
_d = (anywheresoftware.b4j.object.JavaObject)(AbsObjectWrapper.ConvertToWrapper(_d, _v.getBackground()));
_d.RunMethod("setStroke",new Object[]{(Object)(_width),(Object)(_color)});
return "";
}
/**
 * Left empty: with the flow waiting on this event, the clicked item reaches ResumableSub_OpenMenu
 * as its result rather than being handled here.
 */
public void  _floatingactionmenu_itemclicked(com.valranor.m.as_floatingactionmenu._as_floatingactionmenu_item _item) throws Exception{
}
public String  _xlbl_openmenu_click() throws Exception{
_openmenu();
return "";
}
}
