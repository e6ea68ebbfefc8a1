/*
 * Runs the app's main screen as a page built around one WebView. When the page is created it loads
 * the layout, installs a chrome client that forwards file-chooser requests, registers a second
 * page under "data", asks for the notification permission and loads the start URL. Each time the
 * page appears, and each time a web page finishes loading, _datastate starts an HTTP check, and
 * _jobdone switches between the WebView and an offline summary panel depending on the result. The
 * tab bar, popup menu, bottom sheets, progress dialog and navigation labels all take their colours
 * from the shared _color and _t_icolor, where 0 falls back to white and black in most places. Taps
 * are handled by resumable subs that pause on WaitFor or Sleep and continue when the matching
 * event or timer arrives.
 */
package com.valranor.m;

import MP.Dialogs.mp_dialogs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.activityscreenshout.b4xdevelop.AH_ActivityScreenShout;

import java.lang.reflect.Method;
import java.util.HashMap;

import njdude.custom.progressdialog.customprogressdialog;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/**
 * Page class that the B4A runtime drives through events. Its callSub handles JOBDONE by name and
 * returns SubNotFound for every other name.
 */
public class apppage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Chrome client that the page installs on the WebView. It is created by class name through
 * JavaObject from the application package name plus "apppage$MyChromeClient", so the package name
 * and this nested class name must stay in step with that string.
 */
public static class MyChromeClient extends WebChromeClient {
	/**
	 * Page whose BA raises the file-chooser event. It is set once in the constructor.
	 */
	private final B4AClass target;
	public MyChromeClient(B4AClass target) {
		this.target = target;
	}
        @Override
        public boolean onShowFileChooser (WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
        {
            // Passes the WebView's callback and the chooser parameters to the page's
            // showfile_chooser event. Returning true tells the WebView that the app handles the
            // request, so the callback is answered later through SendResult rather than here.
            this.target.getBA().raiseEventFromUI(this, "showfile_chooser", filePathCallback, fileChooserParams);
            return true;
        }
}
    /**
     * Static method table shared by every instance of the page. The first initialize loads it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this page's BA only on the first call, loads the method table only when the static
     * map is still empty, and then always runs class_globals so that every field is built before
     * anything else touches it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valranor.m.apppage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, _class_globals is called by reflection. Otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", apppage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * WebView from the loaded layout. It stays null-wrapped until B4XPage_Created loads the "Webview"
 * layout.
 */
public WebViewWrapper _webview_show = null;
/**
 * Content chooser that _w_post_choose_medias re-initializes with the event prefix "CC", so that
 * its result arrives as cc_result.
 */
public Phone.ContentChooser _cc = null;
/**
 * File provider. The file chooser copies the picked file into its shared folder and passes the
 * resulting URI to the WebView.
 */
public fileprovider _provider = null;
public WebViewExtras _we = null;
public IME _ime = null;
/**
 * Address that _datastate downloads as a connectivity check. Only the success flag of that
 * download is used.
 */
public String _phpurl = "";
public datapage _data = null;
public CanvasWrapper.BitmapWrapper _notificationicon = null;
public as_bottomactionmenu _bottomactionmenu = null;
public RuntimePermissions _rp = null;
public asmsgbox _asmsgbox1 = null;
public as_bottomactionsheet _bottomactionsheet = null;
public AH_ActivityScreenShout _screenshot = null;
public socialshare _social = null;
/**
 * Last URL reported by pagefinished. It stays an empty string until the first page finishes.
 */
public String _curenturl = "";
/**
 * URL-decoded form of _curenturl. The reload paths in the tab click, the summary button and the
 * message box load this value, so until a page has finished they pass an empty string.
 */
public String _decodeurl = "";
public as_appsummary _as_appsummary1 = null;
public aspopupmenu _aspm_main = null;
public Phone.PhoneWakeState _pws = null;
public LabelWrapper _lbl_wvback = null;
public LabelWrapper _lbl_wvforward = null;
public as_tabmenuadvanced _as_tabmenuadvanced1 = null;
public customprogressdialog _myprogressdialog = null;
/**
 * Background colour read from the data page when this page appears. The value 0 means unset, and
 * the UI then uses white.
 */
public int _color = 0;
/**
 * Text and icon colour read from the data page. The value 0 means unset, and most places then use
 * black.
 */
public int _t_icolor = 0;
public mp_dialogs _dialogs = null;
public googlecodescanner _scanner = null;
public cls_asdbc_main_share _bottomcard_share = null;
public as_bottomselectionlist _bottomselectionlist_ia = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
/**
 * Fills the offline summary panel once, during page creation, with a title, two items and a
 * confirm button. The panel stays hidden until _jobdone reports a failed check.
 */
public String  _as_appsummary() throws Exception{
_as_appsummary1._settitletext("",B4AApplication.getLabelName(),"");
_as_appsummary1._additem("Pas de connexion internet","Vérifiez votre connexion, puis actualisez l'application.",_as_appsummary1._fonttobitmap(BA.ObjectToString(Common.Chr(61553)),false,(float)(35),Colors.Red));
_as_appsummary1._additem("Version de l'application","Vous utilisez actuellement la version "+B4AApplication.getVersionName()+" de "+B4AApplication.getLabelName()+".",_as_appsummary1._fonttobitmap(BA.ObjectToString(Common.Chr(61819)),false,(float)(35),_as_appsummary1._getitemiconproperties().Color));
_as_appsummary1._setconfirmbuttontext("Actualiser l'application");
_as_appsummary1._refresh();
return "";
}
/**
 * Confirm button of the offline panel. It makes the WebView visible and reloads the last decoded
 * URL. The progress dialog shown here is hidden again in pagefinished.
 */
public String  _as_appsummary1_confirmbuttonclick() throws Exception{
_webview_show.setVisible(true);
_webview_show.LoadUrl(_decodeurl);
// The progress text uses the theme text colour, or black when that colour is unset (0).
if (_t_icolor!=0) { 
_myprogressdialog._show("Patientez quelques secondes...",_t_icolor);
 }else {
_myprogressdialog._show("Patientez quelques secondes...",Colors.Black);
 };
return "";
}
/**
 * Builds the six tabs in a fixed order. Positions 0 to 5 are the cases in the tab-click switch, so
 * adding or reordering a tab means changing both places. Each tab gets the same glyph drawn at two
 * sizes, 40 and 30, in a fixed dark grey that does not follow the theme.
 */
public String  _addtabs() throws Exception{
// The tab background follows _color, with white as the fallback.
if (_color!=0) { 
_as_tabmenuadvanced1._gettabproperties().BackgroundColor = _color;
 }else {
_as_tabmenuadvanced1._gettabproperties().BackgroundColor = Colors.White;
 };
// Selected and unselected tabs get the same colour, either _t_icolor or black.
if (_t_icolor!=0) { 
_as_tabmenuadvanced1._gettabproperties().SelectedColor = _t_icolor;
_as_tabmenuadvanced1._gettabproperties().UnselectedColor = _t_icolor;
 }else {
_as_tabmenuadvanced1._gettabproperties().SelectedColor = Colors.Black;
_as_tabmenuadvanced1._gettabproperties().UnselectedColor = Colors.Black;
 };
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(59530)),true,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(59530)),true,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(58409)),true,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(58409)),true,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(59576)),true,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(59576)),true,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(61481)),false,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(61481)),false,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(57921)),true,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(57921)),true,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
_as_tabmenuadvanced1._addtab("",_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(58836)),true,(float)(40),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))),_as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(58836)),true,(float)(30),B4XViewWrapper.XUI.Color_RGB((int) (42),(int) (49),(int) (55))));
// The tab bar is redrawn only after all six tabs are added.
_as_tabmenuadvanced1._refresh();
return "";
}
/**
 * Starts the tab-click resumable sub. It runs at once up to its first wait, and the rest continues
 * when the scanner result arrives.
 */
public void  _as_tabmenuadvanced1_tabclick(int _index) throws Exception{
ResumableSub_AS_TabMenuAdvanced1_TabClick rsub = new ResumableSub_AS_TabMenuAdvanced1_TabClick(this,_index);
rsub.resume(ba, null);
}
/**
 * State machine for a tab click. Each number in the switch is a resume point. Most cases set the
 * next state and break back into the loop, while continue jumps straight to a branch. State -1
 * ends the sub.
 */
public static class ResumableSub_AS_TabMenuAdvanced1_TabClick extends BA.ResumableSub {
public ResumableSub_AS_TabMenuAdvanced1_TabClick(apppage parent,int _index) {
this.parent = parent;
this._index = _index;
}
apppage parent;
int _index;
List _formats = null;
googlecodescanner._scannerresult _result = null;
B4XViewWrapper _xpnl_tab = null;
float _popupmenuwidth = 0f;
float _popupmenuleft = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 28;
// Maps the tab index to a branch position from 0 to 5. Any other index falls through to state 28
// and ends without doing anything.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
this.state = 3;
continue; }
case 1: {
this.state = 11;
continue; }
case 2: {
this.state = 13;
continue; }
case 3: {
this.state = 15;
continue; }
case 4: {
this.state = 21;
continue; }
case 5: {
this.state = 23;
continue; }
}
if (true) break;

// Tab 0 makes the WebView visible and reloads the last decoded URL.
case 3:
this.state = 4;
parent._webview_show.setVisible(true);
parent._webview_show.LoadUrl(parent._decodeurl);
if (true) break;

case 4:
this.state = 9;
// Picks the progress colour: _t_icolor when it is set, otherwise black.
if (parent._t_icolor!=0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._myprogressdialog._show("Patientez quelques secondes...",parent._t_icolor);
if (true) break;

case 8:
this.state = 9;
parent._myprogressdialog._show("Patientez quelques secondes...",Colors.Black);
if (true) break;

case 9:
this.state = 28;
if (true) break;

// Tab 1 opens the action menu. _bottomactionmenus ends by selecting tab 0, so selecting index 1
// afterwards leaves tab 1 highlighted.
case 11:
this.state = 28;
parent._bottomactionmenus();
parent._as_tabmenuadvanced1._setindex((int) (1));
if (true) break;

case 13:
this.state = 28;
// Tab 2 switches to the page registered as "data" during page creation.
b4xpages._showpage(ba,"data");
if (true) break;

// Tab 3 starts a scan that accepts every barcode format.
case 15:
this.state = 16;
// The scanner is asked for all formats as a one-element list.
_formats = Common.ArrayToList(new Object[]{Integer.valueOf(parent._scanner._format_all_formats)});
// Passing the scan's return value as the sender means the sub resumes only on the "complete" event
// of this particular scan.
Common.WaitFor("complete", ba, this, parent._scanner._scan(_formats));
this.state = 29;
return;
case 29:
this.state = 16;
// Resume point after the scan. result[0] holds the scanner result.
_result = (googlecodescanner._scannerresult) result[0];
if (true) break;

case 16:
this.state = 19;
// A failed or cancelled scan shows nothing and ends the sub.
if (_result.Success) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Shows the scanned text in a success dialog with a Font Awesome glyph and a bold button font.
parent._dialogs._successdialog("Google Code Scanner",_result.Value,BA.ObjectToString(Common.Chr(61481)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"OK",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
if (true) break;

case 19:
this.state = 28;
if (true) break;

case 21:
this.state = 28;
// Tab 4 opens the tools sheet. That sheet runs as its own resumable sub and waits for its own
// events.
parent._opentoolssheet();
if (true) break;

case 23:
this.state = 24;
// Tab 5 opens the popup menu above its tab. It reads that tab's background panel so that the menu
// can be centred on it.
_xpnl_tab = parent._as_tabmenuadvanced1._gettab(_index).xTabViews.xpnl_TabBackground;
// The menu is 300 dip wide on every screen.
_popupmenuwidth = Common.DipToCurrent(300);
// Puts the menu's left edge half a menu width to the left of the tab's centre.
_popupmenuleft = (float) (_xpnl_tab.getLeft()+_xpnl_tab.getWidth()/2.0-_popupmenuwidth/2.0);
// The triangle offset is taken from the unclamped left edge, before the clamp below. Example: root
// 400, tab left 300 and width 60 give left = 300 + 30 − 150 = 180. The overhang is 180 + 300 − 400
// = 80, so the triangle sits at 150 − half the triangle width + 80 from the menu's left, centred under the tab.
parent._aspm_main._gettriangleproperties().Left = (float) (_popupmenuwidth/2.0-parent._aspm_main._gettriangleproperties().Width/2.0+(_popupmenuleft+_popupmenuwidth-parent._root.getWidth()));
if (true) break;

case 24:
this.state = 27;
// Only overflow past the right edge of the root is corrected. Example: root 400, left 180 and
// width 300 give a right edge of 480, which is greater than 400, so the left edge moves to 180 −
// 80 = 100 and the menu ends exactly at 400.
if (_popupmenuleft+_popupmenuwidth>parent._root.getWidth()) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// shift the menu left so that it stays inside the root view
_popupmenuleft = (float) (_popupmenuleft-(_popupmenuwidth+_popupmenuleft-parent._root.getWidth()));
if (true) break;

case 27:
this.state = 28;
// The menu opens at a y offset equal to the tab bar's height plus the triangle's height.
parent._aspm_main._openmenuadvanced(_popupmenuleft,(float) (parent._as_tabmenuadvanced1._mbase.getHeight()+parent._aspm_main._gettriangleproperties().Height),_popupmenuwidth);
if (true) break;

case 28:
this.state = -1;
if (true) break;

default:
if (true) break;
    }
}
}
}
/**
 * Starts the message-box resumable sub. The call returns as soon as the box is shown and the sub
 * waits for the user's choice.
 */
public void  _asmsgbox() throws Exception{
ResumableSub_ASMsgBox rsub = new ResumableSub_ASMsgBox(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ASMsgBox extends BA.ResumableSub {
public ResumableSub_ASMsgBox(apppage parent) {
this.parent = parent;
}
apppage parent;
int _res = 0;
boolean _closed = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Builds the box in code over the root view with one fixed blue, a size of 600 by 600, and three
// flags passed as true.
parent._asmsgbox1._initializewithoutdesigner(parent._root,B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (201)),true,true,true,(int) (600),(int) (600));
parent._asmsgbox1._icon_border_width((int) (2));
parent._asmsgbox1._setbottomcolor(B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (201)));
parent._asmsgbox1._setheadercolor(B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (201)));
// Creates the three bottom buttons: close, refresh and settings.
parent._asmsgbox1._initializebottom("Fermer","Actualiser","Paramètres");
parent._asmsgbox1._setenabledrag(parent._asmsgbox1._getdragabletop());
parent._asmsgbox1._icon_set_icon((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) B4AApplication.getIcon().getObject()));
parent._asmsgbox1._centerdialog(parent._root);
parent._asmsgbox1._setclosebuttonvisible(false);
parent._asmsgbox1._setheader_text(B4AApplication.getLabelName());
parent._asmsgbox1._showwithtext("Tout contenu mis en ligne par l'Utilisateur est de sa seule responsabilité.",false);
// Waits for the asmsgbox1_result event. result[0] is the integer of the pressed button.
Common.WaitFor("asmsgbox1_result", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_res = (Integer) result[0];
if (true) break;

case 1:
this.state = 8;
// Compares the result with the box's positive and negative codes. Any other value, such as the
// third button, closes the box and selects tab 0.
if (_res==parent._asmsgbox1._getpositive()) { 
this.state = 3;
}else if(_res==parent._asmsgbox1._getnegative()) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

// The positive result logs a marker and opens the action menu.
case 3:
this.state = 8;
Common.LogImpl("81769492","Postive",0);
parent._bottomactionmenus();
if (true) break;

// The negative result reloads the last decoded URL and selects tab 0.
case 5:
this.state = 8;
parent._webview_show.setVisible(true);
parent._webview_show.LoadUrl(parent._decodeurl);
parent._as_tabmenuadvanced1._setindex((int) (0));
if (true) break;

case 7:
this.state = 8;
parent._asmsgbox1._close(true);
parent._as_tabmenuadvanced1._setindex((int) (0));
if (true) break;

case 8:
this.state = -1;
// All three branches end here. The sub closes the box and waits for the close call to complete
// before storing its Boolean.
Common.WaitFor("complete", ba, this, parent._asmsgbox1._close(true));
this.state = 10;
return;
case 10:
this.state = -1;
_closed = (Boolean) result[0];
if (true) break;

default:
if (true) break;
    }
}
}
}
/**
 * Starts the popup-menu resumable sub. The switch uses the item's index. The tag is kept but never
 * read, so the order of the items in _popupmenu decides what each entry does.
 */
public void  _aspm_main_itemclicked(int _index,Object _tag) throws Exception{
ResumableSub_aspm_main_ItemClicked rsub = new ResumableSub_aspm_main_ItemClicked(this,_index,_tag);
rsub.resume(ba, null);
}
public static class ResumableSub_aspm_main_ItemClicked extends BA.ResumableSub {
public ResumableSub_aspm_main_ItemClicked(apppage parent,int _index,Object _tag) {
this.parent = parent;
this._index = _index;
this._tag = _tag;
}
apppage parent;
int _index;
Object _tag;
IntentWrapper _youtube = null;
Reflection _obj = null;
IntentWrapper _in = null;
String _phonenumber = "";
String _textemsg = "";
int _result = 0;
String _id = "";
IntentWrapper _i = null;
ColorDrawable _cd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Any exception thrown in a state goes to the catch below, which uses catchState to jump
        // to the handling state.
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 118;
// Maps the item index to a branch position from 0 to 11. Any other index falls through to state
// 118 and ends.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11))) {
case 0: {
this.state = 3;
continue; }
case 1: {
this.state = 5;
continue; }
case 2: {
this.state = 7;
continue; }
case 3: {
this.state = 15;
continue; }
case 4: {
this.state = 17;
continue; }
case 5: {
this.state = 19;
continue; }
case 6: {
this.state = 21;
continue; }
case 7: {
this.state = 39;
continue; }
case 8: {
this.state = 57;
continue; }
case 9: {
this.state = 75;
continue; }
case 10: {
this.state = 93;
continue; }
case 11: {
this.state = 95;
continue; }
}
if (true) break;

case 3:
this.state = 118;
// Item 0 turns off WebView zoom. Item 3 of the action menu turns it back on.
parent._webview_show.Zoom(false);
if (true) break;

case 5:
this.state = 118;
// Item 1 passes false, and item 2 of the tools sheet passes true to the same call. This item
// is the off switch for that one.
parent._screenshot.IsScreenShotAvailable(ba,false);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 13;
// Entering a protected block: catchState is set before the body state runs, so a failed
// StartActivity in state 10 lands in state 12.
this.catchState = 12;
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.catchState = 12;
_youtube = new IntentWrapper();
// Item 2 opens a channel through an app URI scheme. If no app can handle that scheme, the
// exception is logged and a toast asks the user to install the app.
_youtube.Initialize("android.intent.action.VIEW","vnd.youtube://@acmevideo");
Common.StartActivity(ba,(Object)(_youtube.getObject()));
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
// Logs the stored exception. ba.setLastException in the catch is what makes Common.LastException
// return it here.
Common.LogImpl("81507340",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Youtube."),true);
if (true) break;

case 13:
this.state = 118;
this.catchState = 0;
if (true) break;

case 15:
this.state = 118;
// Item 3 opens the selection list. Its choices are handled in
// _bottomselectionlist_ia_selectionchanged.
parent._openbottomselectionlist_ia();
if (true) break;

case 17:
this.state = 118;
// Item 4 undoes the KeepAlive that item 1 of the tools sheet turns on.
Phone.PhoneWakeState.ReleaseKeepAlive();
if (true) break;

case 19:
this.state = 118;
// Item 5 clears the WebView's back and forward history through reflection. After that, the back
// and forward labels show the no-history message box.
_obj = new Reflection();
_obj.Target = parent._webview_show.getObject();
_obj.RunMethod("clearHistory");
if (true) break;

// Item 6 prepares a chat link. The phone number and the message, which includes the app name and
// version, are joined directly into the link.
case 21:
this.state = 22;
_in = new IntentWrapper();
_textemsg = "";
_phonenumber = "+237600000000";
_textemsg = "Salut ! J'utilise "+B4AApplication.getLabelName()+" - "+B4AApplication.getVersionName()+".";
if (true) break;

case 22:
this.state = 37;
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
this.state = 37;
this.catchState = 26;
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
// Pinning the intent to one package means StartActivity throws when that app is missing, and the
// catch in state 26 then offers the store.
_in.SetPackage("com.whatsapp");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
Common.LogImpl("81507361",BA.ObjectToString(Common.LastException(ba)),0);
// Shows a two-button dialog and waits for dialogs_deletedialog. Because catchState is a field, it
// stays 0 across this wait.
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 119;
return;
case 119:
this.state = 27;
_result = (Integer) result[0];
if (true) break;

case 27:
this.state = 36;
// Only result 1, the store button, opens the store listing. Any other result ends the branch.
if (_result==1) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_in = new IntentWrapper();
_id = "com.whatsapp";
if (true) break;

case 30:
this.state = 35;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
// Opens the app's store page through the store package. If the store is missing, the exception
// lands in state 34 and a toast is shown instead.
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
Common.LogImpl("81507374",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 118;
this.catchState = 0;
if (true) break;

// Item 7 repeats the item 6 flow for the business edition's package. It uses its own dialog text
// and its own catch states.
case 39:
this.state = 40;
_in = new IntentWrapper();
_textemsg = "";
_phonenumber = "+237600000000";
_textemsg = "Salut ! J'utilise "+B4AApplication.getLabelName()+" - "+B4AApplication.getVersionName()+".";
if (true) break;

case 40:
this.state = 55;
this.catchState = 44;
this.state = 42;
if (true) break;

case 42:
this.state = 55;
this.catchState = 44;
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
_in.SetPackage("com.whatsapp.w4b");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
Common.LogImpl("81507389",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp Business que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 120;
return;
case 120:
this.state = 45;
_result = (Integer) result[0];
if (true) break;

case 45:
this.state = 54;
if (_result==1) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
_in = new IntentWrapper();
_id = "com.whatsapp.w4b";
if (true) break;

case 48:
this.state = 53;
this.catchState = 52;
this.state = 50;
if (true) break;

case 50:
this.state = 53;
this.catchState = 52;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 52:
this.state = 53;
this.catchState = 0;
Common.LogImpl("81507402",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 118;
this.catchState = 0;
if (true) break;

// Item 8 opens a company page in a networking app pinned by package. If that fails, the same
// dialog-then-store flow runs.
case 57:
this.state = 58;
_in = new IntentWrapper();
if (true) break;

case 58:
this.state = 73;
this.catchState = 62;
this.state = 60;
if (true) break;

case 60:
this.state = 73;
this.catchState = 62;
_in.Initialize("android.intent.action.VIEW","https://linkedin.com/company/acme-group");
_in.SetPackage("com.linkedin.android");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 62:
this.state = 63;
this.catchState = 0;
Common.LogImpl("81507414",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application LinkedIn que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 121;
return;
case 121:
this.state = 63;
_result = (Integer) result[0];
if (true) break;

case 63:
this.state = 72;
if (_result==1) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_in = new IntentWrapper();
_id = "com.linkedin.android";
if (true) break;

case 66:
this.state = 71;
this.catchState = 70;
this.state = 68;
if (true) break;

case 68:
this.state = 71;
this.catchState = 70;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
Common.LogImpl("81507427",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 71:
this.state = 72;
this.catchState = 0;
if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 118;
this.catchState = 0;
if (true) break;

// Item 9 opens a page through an app URI scheme without setting a package. Any app that can handle
// the scheme may open it, and a failure offers the store.
case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 91;
this.catchState = 80;
this.state = 78;
if (true) break;

case 78:
this.state = 91;
this.catchState = 80;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","fb://page/100000000000000");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 80:
this.state = 81;
this.catchState = 0;
Common.LogImpl("81507438",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application Facebook que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 122;
return;
case 122:
this.state = 81;
_result = (Integer) result[0];
if (true) break;

case 81:
this.state = 90;
if (_result==1) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_in = new IntentWrapper();
_id = "com.facebook.katana";
if (true) break;

case 84:
this.state = 89;
this.catchState = 88;
this.state = 86;
if (true) break;

case 86:
this.state = 89;
this.catchState = 88;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 88:
this.state = 89;
this.catchState = 0;
Common.LogImpl("81507451",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 89:
this.state = 90;
this.catchState = 0;
if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
this.state = 118;
this.catchState = 0;
if (true) break;

// Item 10 starts a settings screen by its explicit component name. This branch is outside any
// protected block, so catchState is 0 and a failure is rethrown.
case 93:
this.state = 118;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent("com.google.android.gms/com.google.android.gms.security.settings.VerifyAppsSettingsActivity");
Common.StartActivity(ba,(Object)(_i.getObject()));
if (true) break;

// Item 11 asks through a custom dialog whether to create a note with a list or without one, and
// then starts the notes app with the matching action.
case 95:
this.state = 96;
_in = new IntentWrapper();
if (true) break;

case 96:
this.state = 117;
this.catchState = 106;
this.state = 98;
if (true) break;

case 98:
this.state = 99;
this.catchState = 106;
_cd = new ColorDrawable();
_cd.Initialize2((int) (-4467713),(int) (360),(int) (13),(int) (-2102531));
// The dialog runs inside the protected block that starts at state 96. catchState 106 stays set
// across the wait, so it also covers the StartActivity in state 104.
parent._dialogs._customdialog(Colors.White,"Google Notes Keep",Colors.Black,"Souhaitez-vous ajouter une note avec ou sans liste ?",Colors.RGB((int) (80),(int) (80),(int) (80)),BA.ObjectToString(Common.Chr(59548)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),_cd,Colors.RGB((int) (0),(int) (100),(int) (201)),"Avec Liste",Colors.RGB((int) (0),(int) (100),(int) (201)),Colors.White,"Sans Liste",Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.Black,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_customdialog", ba, this, null);
this.state = 123;
return;
case 123:
this.state = 99;
_result = (Integer) result[0];
if (true) break;

case 99:
this.state = 104;
// Result 1 creates a list and -1 creates a plain note. Any other result starts nothing.
if (_result==1) { 
this.state = 101;
}else if (_result==-1) { 
this.state = 103;
}else {
this.state = 117;
}if (true) break;

case 101:
this.state = 104;
_in.Initialize("com.google.android.keep.intent.action.SHORTCUT_NEW_LIST","");
if (true) break;

case 103:
this.state = 104;
_in.Initialize("com.google.android.keep.intent.action.SHORTCUT_NEW_NOTE","");
if (true) break;

// Starts whichever intent state 101 or 103 prepared. If the notes app is missing, the
// dialog-then-store flow in state 106 runs.
case 104:
this.state = 117;
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 106:
this.state = 107;
this.catchState = 0;
Common.LogImpl("81507478",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application Google Keep que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 124;
return;
case 124:
this.state = 107;
_result = (Integer) result[0];
if (true) break;

case 107:
this.state = 116;
if (_result==1) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
_in = new IntentWrapper();
_id = "com.google.android.keep";
if (true) break;

case 110:
this.state = 115;
this.catchState = 114;
this.state = 112;
if (true) break;

case 112:
this.state = 115;
this.catchState = 114;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 114:
this.state = 115;
this.catchState = 0;
Common.LogImpl("81507491",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 115:
this.state = 116;
this.catchState = 0;
if (true) break;

case 116:
this.state = 117;
if (true) break;

case 117:
this.state = 118;
this.catchState = 0;
if (true) break;

// Every branch ends here and the sub finishes.
case 118:
this.state = -1;
if (true) break;

default:
if (true) break;
    }
        } catch (Exception e) {
            // catchState 0 means the failing state is not protected, so the exception goes to the
            // caller.
            if (this.catchState == 0) throw e;
            // Otherwise the sub continues at the handling state and stores the exception for
            // Common.LastException.
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Runs each time the page comes to the front. It starts a new connectivity check, copies the theme
 * colours from the data page, rebuilds the tabs, popup menu and progress dialog with those
 * colours, and sets the system bar colours.
 */
public String  _b4xpage_appear() throws Exception{
JavaObject _jo = null;
JavaObject _window = null;
// The check finishes later in _jobdone. That result does not set the colours that are read just
// below.
_datastate();
// A stored colour of 0 stays 0, and the widgets then use the white and black fallbacks.
if (_data._actionmenucolor!=0) { 
_color = _data._actionmenucolor;
 }else {
_color = (int) (0);
 };
if (_data._texte_iconecolor!=0) { 
_t_icolor = _data._texte_iconecolor;
 }else {
_t_icolor = (int) (0);
 };
// Clearing first keeps repeated appearances from stacking another six tabs onto the bar.
_as_tabmenuadvanced1._clear();
_addtabs();
_as_tabmenuadvanced1._setindex((int) (0));
// Reaches the Activity's Window through a JavaObject bound to the context.
_jo = new JavaObject();
_jo.InitializeContext(ba);
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
// Android applies setStatusBarColor only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
// FLAG_TRANSLUCENT_STATUS is cleared, so these two calls must come before the colour calls.
_window.RunMethod("addFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
// The status bar uses a fixed orange that does not follow the theme.
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (127),(int) (0)))});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(Colors.White)});
_window.RunMethod("setNavigationBarDividerColor",new Object[]{(Object)(Colors.LightGray)});
// Repaints both navigation labels with the colours just read.
_updatecolorbackandforwardbtn(_lbl_wvback);
_updatecolorbackandforwardbtn(_lbl_wvforward);
_popupmenu();
// Chooses the progress dialog's colour pair from the four combinations. Example: _color set and
// _t_icolor 0 give the background _color with black text. The dialog's size is 50% of the screen
// width.
if (_color!=0) { 
if (_t_icolor!=0) { 
_myprogressdialog._initialize(ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _root.getObject()),Common.PerXToCurrent((float) (50),ba),(double) (-1),(double) (-1),"","",_color,_t_icolor,"Laser",true);
 }else {
_myprogressdialog._initialize(ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _root.getObject()),Common.PerXToCurrent((float) (50),ba),(double) (-1),(double) (-1),"","",_color,Colors.Black,"Laser",true);
 };
 }else {
if (_t_icolor==0) { 
_myprogressdialog._initialize(ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _root.getObject()),Common.PerXToCurrent((float) (50),ba),(double) (-1),(double) (-1),"","",Colors.White,Colors.Black,"Laser",true);
 }else {
_myprogressdialog._initialize(ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _root.getObject()),Common.PerXToCurrent((float) (50),ba),(double) (-1),(double) (-1),"","",Colors.White,_t_icolor,"Laser",true);
 };
 };
return "";
}
/**
 * Answers the page manager's close request through a resumable wrapper. The Boolean passed to
 * ReturnFromResumableSub is the answer.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(apppage parent) {
this.parent = parent;
}
apppage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Page creation initializes the dialogs, so after creation every close request only hides the
// dialogs and returns false, and the page stays open.
if (parent._dialogs.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._dialogs._hidedialogs();
Common.ReturnFromResumableSub(this,false);return;

case 4:
this.state = -1;
// True is returned only when the dialogs were never initialized.
Common.ReturnFromResumableSub(this,true);return;

default:
if (true) break;
    }
}
}
}
/**
 * Starts the page-creation resumable sub. It sets everything up and then pauses on the permission
 * request.
 */
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(apppage parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
apppage parent;
B4XViewWrapper _root1;
JavaObject _client = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Stores the root view first, because the layout, dialogs, menus and sheets all attach to it.
parent._root = _root1;
// Loading the layout binds _webview_show and the other designer views, so every later line that
// uses them depends on this call.
parent._root.LoadLayout("Webview",ba);
// The offline panel starts hidden. _jobdone shows it only when a check fails.
parent._as_appsummary1._mbase.setVisible(false);
// Sets the page transition animation to zero, so page switches happen without animation.
b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
// Loads the notification icon from assets at 24 by 24 dip. The high-priority notification uses it
// as its small icon.
parent._notificationicon = Common.LoadBitmapResize(File.getDirAssets(),"noti_mafrithacom.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),true);
WebViewExtras.addWebChromeClient(ba,parent._webview_show.getObject(),"WebView_show");
// Registers a JavaScript interface named "B4A" on the WebView.
WebViewExtras.addJavascriptInterface(ba,parent._webview_show.getObject(),"B4A");
// Starts the connectivity check before the first load, so a failure can hide the WebView early.
parent._datastate();
parent._webview_show.LoadUrl("https://acme.example/m");
parent._ime.Initialize("ime");
// Subscribes to keyboard height changes, which arrive in _ime_heightchanged.
parent._ime.AddHeightChangedEvent(ba);
// The provider must be initialized before the file chooser copies a file into its shared folder.
parent._provider._initialize(ba);
// replace the chrome client so that file chooser requests reach showfile_chooser
_client = new JavaObject();
_client.InitializeNewInstance(B4AApplication.getPackageName()+".apppage$MyChromeClient",new Object[]{(Object)(parent)});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._webview_show.getObject())).RunMethod("setWebChromeClient",new Object[]{(Object)(_client.getObject())});
// Turns off both scrollbars of the WebView.
parent._setscrollbarenabled((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._webview_show.getObject())),false,false);
parent._data._initialize(ba);
// Registers the data page under "data". Tab 2 opens it with that name.
b4xpages._addpage(ba,"data",parent._data);
// Screen capture starts with false. Item 2 of the tools sheet passes true.
parent._screenshot.IsScreenShotAvailable(ba,false);
parent._social._initialize(ba,parent,parent._root.getObject());
parent._as_appsummary();
// The message box and the dialogs are initialized with the event prefixes "ASMsgBox1" and
// "Dialogs". Those prefixes produce the event names that the WaitFor calls listen for.
parent._asmsgbox1._initialize(ba,parent,"ASMsgBox1");
parent._dialogs._initialize(ba,parent,"Dialogs");
parent._scanner._initialize(ba);
parent._bottomcard_share._initialize(ba);
// Requests the notification permission and waits for the result. result[1] is the grant flag.
parent._rp.CheckAndRequest(ba,"android.permission.POST_NOTIFICATIONS");
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 1:
this.state = 6;
// The answer is only logged and changes nothing else.
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("8917552","Permission autorisée",0);
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("8917554","Permission refusée",0);
if (true) break;

case 6:
this.state = -1;
if (true) break;

default:
if (true) break;
    }
}
}
}
/**
 * Handles the action menu by position, in the order the items were added in _bottomactionmenus:
 * map search, browser, legal dialog, zoom on and web search. Index 5 and any other index share the
 * invitation message.
 */
public String  _bottomactionmenu_itemclick(int _index,Object _tag) throws Exception{
Phone.PhoneIntents _pi = null;
IntentWrapper _in = null;
IntentWrapper _search = null;
Common.LogImpl("81900545","Item Clicked: "+BA.NumberToString(_index),0);
_pi = new Phone.PhoneIntents();
_in = new IntentWrapper();
if (_index==0) { 
// Uses a geo URI with 0,0 coordinates and a place query, so the map app searches by name.
_in.Initialize("android.intent.action.VIEW","geo:0,0?q=Douala, Cameroun");
Common.StartActivity(ba,(Object)(_in.getObject()));
 }else if(_index==1) { 
Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser("https://www.acme.example/group")));
 }else if(_index==2) { 
_dialogs._successdialog("Mentions Légales","Merci d'avoir choisi "+B4AApplication.getLabelName()+". "+B4AApplication.getLabelName()+" est un service fourni par Acme Group. 2024 Acme Group. Tous droits réservés.",BA.ObjectToString(Common.Chr(59624)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),"D'accord",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
 }else if(_index==3) { 
// Index 3 turns zoom back on after popup item 0 turned it off.
_webview_show.Zoom(true);
 }else if(_index==4) { 
_search = new IntentWrapper();
// Starts a web search with the query passed in the "query" extra.
_search.Initialize("android.intent.action.WEB_SEARCH","");
_search.PutExtra("query","Acme Group");
Common.StartActivity(ba,(Object)(_search.getObject()));
 }else {
// Shares a fixed text through the channel chosen by the share helper.
_social._sharemessage("La mission de Acme Group (https://www.acme.example/group) est de donner du pouvoir aux autres.",_social._getchoosechannel());
 };
return "";
}
/**
 * Rebuilds the action menu on every call, applies the theme colours with white and black
 * fallbacks, adds six items, shows the menu and selects tab 0.
 */
public String  _bottomactionmenus() throws Exception{
_bottomactionmenu._initialize(ba,this,"BottomActionMenu",_root);
if (_color!=0) { 
_bottomactionmenu._setcolor(_color);
 }else {
_bottomactionmenu._setcolor(B4XViewWrapper.XUI.Color_White);
 };
if (_t_icolor!=0) { 
_bottomactionmenu._settextcolor(_t_icolor);
 }else {
_bottomactionmenu._settextcolor(B4XViewWrapper.XUI.Color_Black);
 };
// Every icon is drawn from a font glyph in the menu's current text colour, so _settextcolor must
// run before these calls.
_bottomactionmenu._additem("Maps",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(57544)),true,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._additem("À propos",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(61737)),false,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._additem("Copyright",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(59660)),true,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._additem("Zoomer",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(61541)),false,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._additem("Web",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(59574)),true,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._additem("Inviter",_bottomactionmenu._fonttobitmap(BA.ObjectToString(Common.Chr(61912)),false,(float)(30),_bottomactionmenu._gettextcolor()),"");
_bottomactionmenu._showpicker();
_as_tabmenuadvanced1._setindex((int) (0));
return "";
}
/**
 * The tools sheet's action button shows the current version and the app name.
 */
public String  _bottomactionsheet_actionbuttonclicked() throws Exception{
Common.LogImpl("82031617","ActionButtonClicked",0);
_dialogs._successdialog("Infos","Vous utilisez actuellement la version "+B4AApplication.getVersionName()+" de "+B4AApplication.getLabelName(),BA.ObjectToString(Common.Chr(61530)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"D'accord",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
return "";
}
/**
 * Starts the resumable sub that acts on the selection list's choices.
 */
public void  _bottomselectionlist_ia_selectionchanged() throws Exception{
ResumableSub_BottomSelectionList_IA_SelectionChanged rsub = new ResumableSub_BottomSelectionList_IA_SelectionChanged(this);
rsub.resume(ba, null);
}
/**
 * Walks the selection list and, for each chosen item, opens a chat link in one of two
 * messaging-app editions. A missing app leads to the store dialog.
 */
public static class ResumableSub_BottomSelectionList_IA_SelectionChanged extends BA.ResumableSub {
public ResumableSub_BottomSelectionList_IA_SelectionChanged(apppage parent) {
this.parent = parent;
}
apppage parent;
BA.IterableList selections;
int index;
int selectionCount;
as_selectionlist._as_selectionlist_item _item = null;
IntentWrapper _in = null;
String _phonenumber = "";
String _textemsg = "";
int _result = 0;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 78;
// The selections and their count are read once, so the loop works on the choices as they were when
// the event fired.
selections = parent._bottomselectionlist_ia._getselections();
index = 0;
selectionCount = selections.getSize();
this.state = 79;
if (true) break;

case 79:
this.state = 78;
// Loop test. When index reaches selectionCount the sub ends in state 78. With no selections it
// ends at once.
if (index < selectionCount) {
this.state = 3;
_item = (as_selectionlist._as_selectionlist_item)(selections.Get(index));}
if (true) break;

// Every item's branch ends in state 77, which moves here, increments the index and tests again.
case 80:
this.state = 79;
index++;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 77;
// The item value is the tag set in _openbottomselectionlist_ia. Values 0 and 1 use the first
// number, values 2 and 3 use the second, and values 1 and 3 use the business edition. A value
// outside 0 to 3 is skipped.
switch (BA.switchObjectToInt(_item.Value,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 6;
continue; }
case 1: {
this.state = 24;
continue; }
case 2: {
this.state = 42;
continue; }
case 3: {
this.state = 60;
continue; }
}
if (true) break;

case 6:
this.state = 7;
_in = new IntentWrapper();
_phonenumber = "+18002428478";
_textemsg = "Poser une question à ChatGPT";
if (true) break;

case 7:
this.state = 22;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 22;
this.catchState = 11;
// If several items are selected, each one starts its own activity in turn. A failure pauses the
// loop on the dialog before it moves to the next item.
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
_in.SetPackage("com.whatsapp");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("886638606",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 81;
return;
case 81:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 21;
// As in the popup menu, only result 1 opens the store listing.
if (_result==1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_in = new IntentWrapper();
_id = "com.whatsapp";
if (true) break;

case 15:
this.state = 20;
this.catchState = 19;
this.state = 17;
if (true) break;

case 17:
this.state = 20;
this.catchState = 19;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
Common.LogImpl("886638619",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 77;
this.catchState = 0;
if (true) break;

case 24:
this.state = 25;
_in = new IntentWrapper();
_phonenumber = "+18002428478";
_textemsg = "Poser une question à ChatGPT";
if (true) break;

case 25:
this.state = 40;
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 40;
this.catchState = 29;
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
_in.SetPackage("com.whatsapp.w4b");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
Common.LogImpl("886638634",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp Business que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 82;
return;
case 82:
this.state = 30;
_result = (Integer) result[0];
if (true) break;

case 30:
this.state = 39;
if (_result==1) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_in = new IntentWrapper();
_id = "com.whatsapp.w4b";
if (true) break;

case 33:
this.state = 38;
this.catchState = 37;
this.state = 35;
if (true) break;

case 35:
this.state = 38;
this.catchState = 37;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
Common.LogImpl("886638647",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 77;
this.catchState = 0;
if (true) break;

case 42:
this.state = 43;
_in = new IntentWrapper();
_phonenumber = "+18772241042";
_textemsg = "Poser une question à Copilot";
if (true) break;

case 43:
this.state = 58;
this.catchState = 47;
this.state = 45;
if (true) break;

case 45:
this.state = 58;
this.catchState = 47;
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
_in.SetPackage("com.whatsapp");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 47:
this.state = 48;
this.catchState = 0;
Common.LogImpl("886638662",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 83;
return;
case 83:
this.state = 48;
_result = (Integer) result[0];
if (true) break;

case 48:
this.state = 57;
if (_result==1) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_in = new IntentWrapper();
_id = "com.whatsapp";
if (true) break;

case 51:
this.state = 56;
this.catchState = 55;
this.state = 53;
if (true) break;

case 53:
this.state = 56;
this.catchState = 55;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 55:
this.state = 56;
this.catchState = 0;
Common.LogImpl("886638675",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 56:
this.state = 57;
this.catchState = 0;
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 77;
this.catchState = 0;
if (true) break;

case 60:
this.state = 61;
_in = new IntentWrapper();
_phonenumber = "+18772241042";
_textemsg = "Poser une question à Copilot";
if (true) break;

case 61:
this.state = 76;
this.catchState = 65;
this.state = 63;
if (true) break;

case 63:
this.state = 76;
this.catchState = 65;
_in.Initialize("android.intent.action.VIEW","https://wa.me/"+_phonenumber+"?text="+_textemsg);
_in.SetPackage("com.whatsapp.w4b");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 65:
this.state = 66;
this.catchState = 0;
Common.LogImpl("886638690",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp Business que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 84;
return;
case 84:
this.state = 66;
_result = (Integer) result[0];
if (true) break;

case 66:
this.state = 75;
if (_result==1) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_in = new IntentWrapper();
_id = "com.whatsapp.w4b";
if (true) break;

case 69:
this.state = 74;
this.catchState = 73;
this.state = 71;
if (true) break;

case 71:
this.state = 74;
this.catchState = 73;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 73:
this.state = 74;
this.catchState = 0;
Common.LogImpl("886638703",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 77;
this.catchState = 0;
if (true) break;

case 77:
this.state = 80;
if (true) break;

case 78:
this.state = -1;
if (true) break;

default:
if (true) break;
    }
        } catch (Exception e) {
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Asks the WebView through reflection whether it has a page to go back to. The back label uses the
 * answer to choose between navigating and showing a message.
 */
public boolean  _cangoback(WebViewWrapper _wv) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
_ref.Target = (Object)(_wv.getObject());
if (true) return BA.ObjectToBoolean(_ref.RunMethod("canGoBack"));
return false;
}
/**
 * Same check for forward navigation.
 */
public boolean  _cangoforward(WebViewWrapper _wv) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
_ref.Target = (Object)(_wv.getObject());
if (true) return BA.ObjectToBoolean(_ref.RunMethod("canGoForward"));
return false;
}
/**
 * Creates every field object and sets the default strings and colours. innerInitialize runs it
 * before any page event, so fields are never null wrappers once the page exists.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_webview_show = new WebViewWrapper();
_cc = new Phone.ContentChooser();
_provider = new fileprovider();
_we = new WebViewExtras();
_ime = new IME();
// Address that the connectivity check downloads.
_phpurl = "https://www.acme.example";
_data = new datapage();
_notificationicon = new CanvasWrapper.BitmapWrapper();
_bottomactionmenu = new as_bottomactionmenu();
_rp = new RuntimePermissions();
_asmsgbox1 = new asmsgbox();
_bottomactionsheet = new as_bottomactionsheet();
_screenshot = new AH_ActivityScreenShout();
_social = new socialshare();
_curenturl = "";
_decodeurl = "";
_as_appsummary1 = new as_appsummary();
_aspm_main = new aspopupmenu();
_pws = new Phone.PhoneWakeState();
_lbl_wvback = new LabelWrapper();
_lbl_wvforward = new LabelWrapper();
_as_tabmenuadvanced1 = new as_tabmenuadvanced();
_myprogressdialog = new customprogressdialog();
_color = 0;
_t_icolor = 0;
_dialogs = new mp_dialogs();
_scanner = new googlecodescanner();
_bottomcard_share = new cls_asdbc_main_share();
_bottomselectionlist_ia = new as_bottomselectionlist();
return "";
}
/**
 * Starts a new download of _phpurl on each call, named "LoadDataState", with this page as the
 * target. The job reports back through callSub JOBDONE to _jobdone.
 */
public String  _datastate() throws Exception{
httpjob _p = null;
_p = new httpjob();
_p._initialize(ba,"LoadDataState",this);
_p._download(_phpurl);
return "";
}
/**
 * Derives a file name from a chooser result. A path that starts with "/" gives the part after the
 * last slash, so "/sdcard/a/b.jpg" becomes "b.jpg". A string that contains "%3A" gives the part
 * after the last one, so "image%3A42" becomes "42". Anything else is returned unchanged.
 */
public String  _getfilenamefromcontentresult(String _filepath) throws Exception{
if (_filepath.startsWith("/")) { 
if (true) return _filepath.substring((int) (_filepath.lastIndexOf("/")+1),_filepath.length());
 }else 
{if (_filepath.indexOf("%3A")>-1) { 
if (true) return _filepath.substring((int) (_filepath.lastIndexOf("%3A")+3),_filepath.length());
 }else {
if (true) return _filepath;
 }}
;
return "";
}
/**
 * Builds a high-priority notification on the "default" channel with the icon loaded at creation
 * and a big-text style. Posting it with id 2 replaces any earlier notification that has the same
 * id.
 */
public String  _highpriority_notification() throws Exception{
nb6 _nb1 = null;
_nb1 = new nb6();
_nb1._initialize(ba,"default",B4AApplication.getLabelName(),"HIGH")._smallicon(_notificationicon);
_nb1._bigtextstyle("Bienvenue sur acme.example",new CSBuilder().Initialize().Append(BA.ObjectToCharSequence("from Acme Group")).PopAll().getObject(),"Faites du b2b en rejoignant la communauté acme.example !");
_nb1._build("Bienvenue sur acme.example","Créer gratuitement votre boutique en ligne.","tag",main.getObject()).Notify((int) (2));
return "";
}
/**
 * Resizes the WebView to the new height minus the tab bar's height, so the tab bar stays visible.
 * Example: height 1200 and tab bar 150 give 1050.
 */
public String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
Common.LogImpl("82490369",BA.NumberToString(_newheight),0);
Common.LogImpl("82490370",BA.NumberToString(_oldheight),0);
_webview_show.setHeight((int) (_newheight-_as_tabmenuadvanced1._mbase.getHeight()));
return "";
}
/**
 * Entry point for creating the page. It returns the page itself so that the call can be chained.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _jobdone(httpjob _j) throws Exception{
// A failed check stops loading and swaps the WebView for the offline summary. Success hides
// the summary and shows the WebView again.
if (_j._success==false) { 
_webview_show.StopLoading();
_webview_show.setVisible(false);
_as_appsummary1._mbase.setVisible(true);
 }else {
_as_appsummary1._mbase.setVisible(false);
_webview_show.setVisible(true);
 };
// The job is released in both branches, after its success flag has been read.
_j._release();
return "";
}
/**
 * Starts the back-label resumable sub.
 */
public void  _lbl_wvback_click() throws Exception{
ResumableSub_lbl_wvBack_Click rsub = new ResumableSub_lbl_wvBack_Click(this);
rsub.resume(ba, null);
}
/**
 * Flashes the back label blue for 100 ms and then restores the theme colours. It then goes back in
 * the WebView, or shows a message box when there is no history. Nothing happens while the offline
 * panel is visible.
 */
public static class ResumableSub_lbl_wvBack_Click extends BA.ResumableSub {
public ResumableSub_lbl_wvBack_Click(apppage parent) {
this.parent = parent;
}
apppage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._lbl_wvback.setColor(B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (201)));
parent._lbl_wvback.setTextColor(Colors.White);
// The 100 ms Sleep returns control so that the highlight is drawn before the colours are reset.
Common.Sleep(ba,this,(int) (100));
this.state = 15;
return;
case 15:
this.state = 1;
parent._updatecolorbackandforwardbtn(parent._lbl_wvback);
if (true) break;

case 1:
this.state = 14;
// Navigation runs only while the offline panel is hidden.
if (parent._as_appsummary1._mbase.getVisible()==false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
if (parent._cangoback(parent._webview_show)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
parent._webview_show.Back();
if (true) break;

case 8:
this.state = 9;
parent._dialogs._messagebox2(B4AApplication.getLabelName(),"Cette application ne possède pas d'élément d'historique","OK","",Colors.RGB((int) (0),(int) (100),(int) (201)),Colors.Black,(float) (16),false,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_msgboxresult", ba, this, null);
this.state = 16;
return;
case 16:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 9:
this.state = 12;
// Results 1 and 2 hide the dialogs. Any other result leaves them as they are.
if (_result==1 || _result==2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._dialogs._hidedialogs();
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Starts the forward-label resumable sub.
 */
public void  _lbl_wvforward_click() throws Exception{
ResumableSub_lbl_wvForward_Click rsub = new ResumableSub_lbl_wvForward_Click(this);
rsub.resume(ba, null);
}
/**
 * Mirror of the back handler: the same flash, the same offline-panel guard, and Forward instead of
 * Back.
 */
public static class ResumableSub_lbl_wvForward_Click extends BA.ResumableSub {
public ResumableSub_lbl_wvForward_Click(apppage parent) {
this.parent = parent;
}
apppage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._lbl_wvforward.setColor(B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (201)));
parent._lbl_wvforward.setTextColor(Colors.White);
Common.Sleep(ba,this,(int) (100));
this.state = 15;
return;
case 15:
this.state = 1;
parent._updatecolorbackandforwardbtn(parent._lbl_wvforward);
if (true) break;

case 1:
this.state = 14;
if (parent._as_appsummary1._mbase.getVisible()==false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
if (parent._cangoforward(parent._webview_show)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
parent._webview_show.Forward();
if (true) break;

case 8:
this.state = 9;
parent._dialogs._messagebox2(B4AApplication.getLabelName(),"Cette application ne possède pas d'élément d'historique avant","OK","",Colors.RGB((int) (0),(int) (100),(int) (201)),Colors.Black,(float) (16),false,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_msgboxresult", ba, this, null);
this.state = 16;
return;
case 16:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 9:
this.state = 12;
if (_result==1 || _result==2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._dialogs._hidedialogs();
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Rebuilds the selection list on every call with a light theme and no action button. It adds four
 * entries with null icons and values 0 to 3, which the selection handler switches on.
 */
public String  _openbottomselectionlist_ia() throws Exception{
_bottomselectionlist_ia._initialize(ba,this,"BottomSelectionList_IA",_root);
_bottomselectionlist_ia._settheme(_bottomselectionlist_ia._gettheme_light());
_bottomselectionlist_ia._setactionbuttonvisible(false);
_bottomselectionlist_ia._additem("ChatGPT par WhatsApp",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),(Object)(0));
_bottomselectionlist_ia._additem("ChatGPT par WhatsApp Business",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),(Object)(1));
_bottomselectionlist_ia._additem("Copilot par WhatsApp",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),(Object)(2));
_bottomselectionlist_ia._additem("Copilot par WhatsApp Business",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),(Object)(3));
_bottomselectionlist_ia._showpicker();
return "";
}
/**
 * Opens the tools bottom sheet for tab 4.
 */
public void  _opentoolssheet() throws Exception{
// Starts the tools-sheet resumable sub, which runs until it waits for an item tap.
ResumableSub_OpenToolsSheet rsub = new ResumableSub_OpenToolsSheet(this);
rsub.resume(ba, null);
}
/**
 * Themes and shows the tools sheet, waits for one item tap, hides the sheet and runs the action
 * for that item's value, from 0 to 5.
 */
public static class ResumableSub_OpenToolsSheet extends BA.ResumableSub {
public ResumableSub_OpenToolsSheet(apppage parent) {
this.parent = parent;
}
apppage parent;
int _iconcolor = 0;
as_bottomactionsheet._as_bottomactionsheet_item _item = null;
int _asdbc_main_color = 0;
int _asdbc_main_textcolor = 0;
IntentWrapper _in = null;
int _result = 0;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sheet is rebuilt from scratch on each opening.
parent._bottomactionsheet._initialize(ba,parent,"BottomActionSheet",parent._root);
_iconcolor = 0;
if (true) break;

case 1:
this.state = 6;
if (parent._color!=0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._bottomactionsheet._setcolor(parent._color);
if (true) break;

case 5:
this.state = 6;
parent._bottomactionsheet._setcolor(B4XViewWrapper.XUI.Color_White);
if (true) break;

case 6:
this.state = 11;
if (parent._t_icolor!=0) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
parent._bottomactionsheet._settextcolor(parent._t_icolor);
// The icon colour follows the text colour so that glyphs and labels match.
_iconcolor = parent._t_icolor;
if (true) break;

case 10:
this.state = 11;
parent._bottomactionsheet._settextcolor(B4XViewWrapper.XUI.Color_Black);
_iconcolor = B4XViewWrapper.XUI.Color_Black;
if (true) break;

case 11:
this.state = 12;
parent._bottomactionsheet._getitemproperties().SeperatorVisible = true;
parent._bottomactionsheet._setactionbuttonvisible(true);
parent._bottomactionsheet._setdragindicatorcolor(B4XViewWrapper.XUI.Color_Black);
// The item values 0 to 5 passed here are what the switch in state 23 reads.
parent._bottomactionsheet._additem("Partager Boomstore",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(59405)),true,(float) (30),_iconcolor),(int) (0));
parent._bottomactionsheet._additem("Activer la veille de l'écran",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(58148)),true,(float) (30),_iconcolor),(int) (1));
parent._bottomactionsheet._additem("Activer la capture d'écran",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(58832)),true,(float) (30),_iconcolor),(int) (2));
parent._bottomactionsheet._additem("Consulter votre Agenda",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(61555)),false,(float) (30),_iconcolor),(int) (3));
parent._bottomactionsheet._additem("Demander à Assistant",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(59679)),true,(float) (30),_iconcolor),(int) (4));
parent._bottomactionsheet._additem("Traduisez du texte",parent._bottomactionsheet._fonttobitmap(BA.ObjectToString(Common.Chr(59687)),true,(float) (30),_iconcolor),(int) (5));
parent._bottomactionsheet._showpicker();
parent._bottomactionsheet._getactionbutton().setText(BA.ObjectToCharSequence("Infos sur l'application"));
if (true) break;

case 12:
this.state = 17;
if (parent._t_icolor!=0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
// The action button swaps the theme colours: its background uses the text colour (black fallback)
// and its text uses the sheet colour (white fallback).
parent._bottomactionsheet._getactionbutton().setColor(parent._t_icolor);
if (true) break;

case 16:
this.state = 17;
parent._bottomactionsheet._getactionbutton().setColor(B4XViewWrapper.XUI.Color_Black);
if (true) break;

case 17:
this.state = 22;
if (parent._color!=0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent._bottomactionsheet._getactionbutton().setTextColor(parent._color);
if (true) break;

case 21:
this.state = 22;
parent._bottomactionsheet._getactionbutton().setTextColor(B4XViewWrapper.XUI.Color_White);
if (true) break;

case 22:
this.state = 23;
// Waits for bottomactionsheet_itemclicked. result[0] is the tapped item, and the sheet is hidden
// before the action runs.
Common.WaitFor("bottomactionsheet_itemclicked", ba, this, null);
this.state = 64;
return;
case 64:
this.state = 23;
_item = (as_bottomactionsheet._as_bottomactionsheet_item) result[0];
parent._bottomactionsheet._hidepicker();
if (true) break;

case 23:
this.state = 63;
// A value outside 0 to 5 skips to state 63 and ends.
switch (BA.switchObjectToInt(_item.Value,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
this.state = 25;
continue; }
case 1: {
this.state = 38;
continue; }
case 2: {
this.state = 40;
continue; }
case 3: {
this.state = 42;
continue; }
case 4: {
this.state = 44;
continue; }
case 5: {
this.state = 46;
continue; }
}
if (true) break;

case 25:
this.state = 26;
// Value 0 opens a share card 300 dip wide and high.
parent._bottomcard_share._create_asdbc_main(parent._root,(float) Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (300)));
_asdbc_main_color = 0;
_asdbc_main_textcolor = 0;
if (true) break;

case 26:
this.state = 31;
if (parent._t_icolor!=0) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_asdbc_main_textcolor = parent._t_icolor;
if (true) break;

case 30:
this.state = 31;
_asdbc_main_textcolor = B4XViewWrapper.XUI.Color_Black;
if (true) break;

case 31:
this.state = 36;
if (parent._color!=0) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
_asdbc_main_color = parent._color;
if (true) break;

case 35:
this.state = 36;
_asdbc_main_color = B4XViewWrapper.XUI.Color_White;
if (true) break;

case 36:
this.state = 63;
// The same colour pair is passed twice, so the card's two colour slots match.
parent._bottomcard_share._color_asdbc_main(_asdbc_main_color,_asdbc_main_textcolor,_asdbc_main_color,_asdbc_main_textcolor);
parent._bottomcard_share._show_asdbc_main();
if (true) break;

case 38:
this.state = 63;
// Value 1 keeps the screen on and bright. Popup item 4 releases it.
Phone.PhoneWakeState.KeepAlive(ba,true);
if (true) break;

case 40:
this.state = 63;
parent._screenshot.IsScreenShotAvailable(ba,true);
if (true) break;

case 42:
this.state = 63;
_in = new IntentWrapper();
// Value 3 opens the calendar at the current time, given in milliseconds since the epoch.
_in.Initialize("android.intent.action.VIEW","content://com.android.calendar/time/"+BA.NumberToString(DateTime.getNow()));
_in.AddCategory("android.intent.category.DEFAULT");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 44:
this.state = 63;
_in = new IntentWrapper();
// Value 4 starts the system voice command action.
_in.Initialize("android.intent.action.VOICE_COMMAND","");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 46:
this.state = 47;
_in = new IntentWrapper();
if (true) break;

case 47:
this.state = 62;
this.catchState = 51;
this.state = 49;
if (true) break;

case 49:
this.state = 62;
this.catchState = 51;
// Value 5 opens the translator app pinned by package. If it is missing, the dialog-then-store flow
// runs.
_in.Initialize("android.intent.action.VIEW","https://translate.google.com/");
_in.SetPackage("com.google.android.apps.translate");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 51:
this.state = 52;
this.catchState = 0;
Common.LogImpl("81966173",BA.ObjectToString(Common.LastException(ba)),0);
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application Google Translate que vous demandée n'est pas installeé.",BA.ObjectToString(Common.Chr(61546)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),"Play Store","Fermer",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
Common.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 65;
return;
case 65:
this.state = 52;
_result = (Integer) result[0];
if (true) break;

case 52:
this.state = 61;
if (_result==1) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_in = new IntentWrapper();
_id = "com.google.android.apps.translate";
if (true) break;

case 55:
this.state = 60;
this.catchState = 59;
this.state = 57;
if (true) break;

case 57:
this.state = 60;
this.catchState = 59;
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
_in.SetPackage("com.android.vending");
Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 59:
this.state = 60;
this.catchState = 0;
Common.LogImpl("81966186",BA.ObjectToString(Common.LastException(ba)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),true);
if (true) break;

case 60:
this.state = 61;
this.catchState = 0;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 63;
this.catchState = 0;
if (true) break;

case 63:
this.state = -1;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Configures the popup menu over the root and adds twelve items, tagged 0 to 11. Their order must
 * match the index switch in the item-click sub. It runs on every appear.
 */
public String  _popupmenu() throws Exception{
_aspm_main._initialize(ba,_root,this,"aspm_main");
_aspm_main._setmenucornerradius(Common.DipToCurrent((int) (10)));
// The background dims the page with black at alpha 50 out of 255, which is about 20% opacity.
_aspm_main._setbackgroundpanelcolor(B4XViewWrapper.XUI.Color_ARGB((int) (50),(int) (0),(int) (0),(int) (0)));
_aspm_main._setshowtriangle(true);
// Items and triangle share the background colour, so the triangle blends into the menu.
if (_color!=0) { 
_aspm_main._getitemlabelproperties().ItemBackgroundColor = _color;
_aspm_main._gettriangleproperties().Color = _color;
 }else {
_aspm_main._getitemlabelproperties().ItemBackgroundColor = Colors.White;
_aspm_main._gettriangleproperties().Color = Colors.White;
 };
if (_t_icolor!=0) { 
_aspm_main._getitemlabelproperties().TextColor = _t_icolor;
 }else {
_aspm_main._getitemlabelproperties().TextColor = Colors.Black;
 };
// Item text is left-aligned, with 10 dip of padding at the sides and 50 dip rows.
_aspm_main._getitemlabelproperties().TextAlignment_Horizontal = _aspm_main._getorientationhorizontal_left();
_aspm_main._getitemlabelproperties().LeftRightPadding = Common.DipToCurrent((int) (10));
_aspm_main._setitemheight(Common.DipToCurrent((int) (50)));
_aspm_main._addmenuitem("Désactiver le zoom",(int) (0));
_aspm_main._addmenuitem("Désactiver la capture d'écran",(int) (1));
_aspm_main._addmenuitem("Abonnez-vous à AcmeVideo",(int) (2));
_aspm_main._addmenuitem("Demander à une IA",(int) (3));
_aspm_main._addmenuitem("Désactiver la veille de l'écran",(int) (4));
_aspm_main._addmenuitem("Vider l'historique",(int) (5));
_aspm_main._addmenuitem("Noter par WhatsApp",(int) (6));
_aspm_main._addmenuitem("Noter par WhatsApp Business",(int) (7));
_aspm_main._addmenuitem("Suivez-nous sur LinkedIn",(int) (8));
_aspm_main._addmenuitem("Suivez-nous sur Facebook",(int) (9));
_aspm_main._addmenuitem("Accéder à Play Protect",(int) (10));
_aspm_main._addmenuitem("Créer une note sur Google Keep",(int) (11));
return "";
}
/**
 * Turns the view's vertical and horizontal scrollbars on or off by calling the Android View
 * setters through JavaObject.
 */
public String  _setscrollbarenabled(ConcreteViewWrapper _view,boolean _vertical,boolean _horizontal) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(_vertical)});
_jo.RunMethod("setHorizontalScrollBarEnabled",new Object[]{(Object)(_horizontal)});
return "";
}
/**
 * Runs after every page load. It stores the URL and its decoded form for the reload paths, repeats
 * the connectivity check, and hides the progress dialog that the reload paths showed.
 */
public String  _webview_show_pagefinished(String _url) throws Exception{
_curenturl = _url;
// Decodes percent escapes as UTF-8. Example: "a%20b" becomes "a b".
_decodeurl = new StringUtils().DecodeUrl(_curenturl,"UTF8");
_datastate();
// prevent dragging of links inside the page
WebViewExtras.executeJavascript(_webview_show.getObject(),"for (let index = 0; index < document.querySelectorAll('a').length; index++){document.querySelectorAll('a')[index].style.webkitUserDrag = 'none';}");
// Every finished load selects tab 0 again.
_as_tabmenuadvanced1._setindex((int) (0));
_myprogressdialog._hide();
return "";
}
/**
 * Starts the file-chooser resumable sub. The call returns at once, holding the WebView's callback
 * until the content chooser answers.
 */
public void  _showfile_chooser(Object _filepathcallback,Object _filechooserparams) throws Exception{
ResumableSub_ShowFile_Chooser rsub = new ResumableSub_ShowFile_Chooser(this,_filepathcallback,_filechooserparams);
rsub.resume(ba, null);
}
/**
 * Waits for cc_result from the content chooser that _w_post_choose_medias opened. It then hands
 * the WebView either a provider URI for a copy of the picked file, or null.
 */
public static class ResumableSub_ShowFile_Chooser extends BA.ResumableSub {
public ResumableSub_ShowFile_Chooser(apppage parent,Object _filepathcallback,Object _filechooserparams) {
this.parent = parent;
this._filepathcallback = _filepathcallback;
this._filechooserparams = _filechooserparams;
}
apppage parent;
Object _filepathcallback;
Object _filechooserparams;
boolean _success = false;
String _dir = "";
String _filename = "";
JavaObject _jo = null;
String _fn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.WaitFor("cc_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the success flag, result[1] the folder and result[2] the file name of the picked
// content.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
// Wraps the page itself so that SendResult can be called with the Uri and the callback as raw Java
// objects.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent);
if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The copy is stored under the shortened name from _getfilenamefromcontentresult, and the URI
// handed to the WebView points to that copy.
_fn = parent._getfilenamefromcontentresult(_filename);
Common.LogImpl("82686981",_filename,0);
File.Copy(_dir,_filename,parent._provider._sharedfolder,_fn);
_jo.RunMethod("SendResult",new Object[]{parent._provider._getfileuri(_fn),_filepathcallback});
if (true) break;

case 5:
this.state = 6;
// A failed or cancelled pick still answers the callback, with null.
_jo.RunMethod("SendResult",new Object[]{Common.Null,_filepathcallback});
if (true) break;

case 6:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Applies the theme to one label: _color or white for the background, and _t_icolor or black for
 * the text.
 */
public String  _updatecolorbackandforwardbtn(LabelWrapper _lbl1) throws Exception{
if (_color!=0) { 
_lbl1.setColor(_color);
 }else {
_lbl1.setColor(Colors.White);
 };
if (_t_icolor!=0) { 
_lbl1.setTextColor(_t_icolor);
 }else {
_lbl1.setTextColor(Colors.Black);
 };
return "";
}
public String  _w_post_choose_medias(String _value) throws Exception{
Common.LogImpl("82555905","#-Sub apwgetRating, value ="+_value,0);
if ((_value.equals("images"))) { 
// Re-initializing with "CC" on every call means the result is raised as cc_result, which is the
// event the file-chooser sub waits for.
_cc.Initialize("CC");
_cc.Show(ba,"image/*","Choose images");
 }else 
{if ((_value.equals("audios"))) { 
_cc.Initialize("CC");
_cc.Show(ba,"audio/*","Choose audios");
 }else {
_cc.Initialize("CC");
_cc.Show(ba,"video/*","Choose videos");
 }}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that the handler can read it. JOBDONE is the only name handled here, and
// every other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
// called through JavaObject to deliver the chosen file to the WebView
public void SendResult(Uri uri, ValueCallback<Uri[]> filePathCallback) {
	// A non-null Uri is delivered as a one-element array. Null tells the WebView that the pick was
	// cancelled.
	if (uri != null)
		filePathCallback.onReceiveValue(new Uri[] {uri});
	else
		filePathCallback.onReceiveValue(null);
}
/**
 * Each of these empty methods has the name and parameters of an event that one of the WaitFor
 * calls above waits for. Their bodies do nothing.
 */
public void _asmsgbox1_result(int _res) throws Exception {}
public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception {}
public void _bottomactionsheet_itemclicked(as_bottomactionsheet._as_bottomactionsheet_item _item) throws Exception {}
public void _cc_result(boolean _success, String _dir, String _filename) throws Exception {}
public void _complete(googlecodescanner._scannerresult _result) throws Exception {}
public void _dialogs_customdialog(int _result) throws Exception {}
public void _dialogs_deletedialog(int _result) throws Exception {}
public void _dialogs_msgboxresult(int _result) throws Exception {}
}
