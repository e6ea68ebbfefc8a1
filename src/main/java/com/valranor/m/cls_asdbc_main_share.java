/*
 * Runs a draggable bottom card used as a share menu, with a header and a body that each load a
 * layout, and five item labels that each share one fixed text line through a chosen app. The
 * caller must call Initialize first: it builds the runtime context, runs Class_Globals to create
 * fresh wrappers, and ties the card's and the dialog helper's events to this object.
 * Create_ASDBC_Main then builds the card and loads its layouts, after which Color, Show and Hide
 * act on it. Each item click closes the card and runs a resumable state machine. If the share
 * intent fails, it waits for a dialog answer and may open the app's Play Store page.
 */
package com.valranor.m;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Extends the B4A class base so that a BA context routes events named with the prefixes
 * "asdbc_main" and "Dialogs" to the lowercase subs below.
 */
public class cls_asdbc_main_share extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it maps lowercase sub names to reflected methods and is filled
     * only once, by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this object's BA context, at most once per instance, then runs Class_Globals. Running
     * it again re-creates every wrapper field and drops any views bound earlier.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The inherited ba field is null only on the first call, so a second Initialize keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valranor.m.cls_asdbc_main_share");
            // Loads the sub table by reflection only if no earlier instance has cached it; later
            // instances reuse the static map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell (debug) mode Class_Globals is called through reflection with one null argument.
        // Otherwise the event is raised through BA. Both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.valranor.m.cls_asdbc_main_share.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Set to null here and never assigned in this class, yet Hide, Show and the click handlers read
  * False, True, LogImpl and StartActivity through it, so those calls reach the library's static
  * members through the field's type.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The bottom card; the card object exists after Class_Globals, and Initialize then gives it the
 * event prefix "asdbc_main".
 */
public com.valranor.m.asdraggablebottomcard _asdbc_main = null;
/**
 * Body panel whose height follows the card's visible body height and whose colour is the body
 * colour.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _xpnl_body = null;
/**
 * The five item labels all get the same background and text colours. Clicking item N runs
 * ResumableSub_lbl_itemN_Click, and each one shares through a different app package.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_item1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_item2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_item3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_item4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_item5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_sweet = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Dialog helper; its events arrive under the prefix "Dialogs", and each item click waits on its
 * DeleteDialog event.
 */
public MP.Dialogs.mp_dialogs _dialogs = null;
public b4a.example.dateutils _dateutils = null;
public com.valranor.m.main _main = null;
public com.valranor.m.starter _starter = null;
public com.valranor.m.b4xcollections _b4xcollections = null;
public com.valranor.m.xuiviewsutils _xuiviewsutils = null;
public com.valranor.m.b4xpages _b4xpages = null;
public com.valranor.m.httputils2service _httputils2service = null;
/**
 * Raised by the card under the "asdbc_main" prefix; it hides the card with False passed as the
 * argument, the same call Hide_ASDBC_Main makes.
 */
public String  _asdbc_main_close() throws Exception{
 //BA.debugLine="Private Sub ASDBC_Main_Close";
 //BA.debugLine="ASDBC_Main.Hide(False)";
_asdbc_main._hide(__c.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Keeps the body panel as tall as the visible part of the card body. The double is cut to an int,
 * so a height of 312.7 becomes 312 and is never rounded up.
 */
public String  _asdbc_main_visiblebodyheightchanged(double _newheight) throws Exception{
 //BA.debugLine="Private Sub ASDBC_Main_VisibleBodyHeightChanged (N";
 //BA.debugLine="xpnl_body.Height = NewHeight";
_xpnl_body.setHeight((int) (_newheight));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates a new, empty wrapper for each view field and a new card and dialog object. No view is
 * bound yet, so view setters may fail until layouts fill these wrappers.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
_asdbc_main = new com.valranor.m.asdraggablebottomcard();
 //BA.debugLine="Private xpnl_body As B4XView";
_xpnl_body = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private lbl_item1 As B4XView : lbl_item2 As B4XVi";
_lbl_item1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_item2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_item3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_item4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_item5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_header = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_sweet = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private Dialogs As mp_Dialogs";
_dialogs = new MP.Dialogs.mp_dialogs();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Applies four colours as ARGB ints: BodyColor goes to the body and header panels, BackColor and
 * TxtColor to the five labels and the title, and SwColor to pnl_sweet. Call it only after the
 * views are bound, because setting Color on a wrapper with no view behind it throws.
 */
public String  _color_asdbc_main(int _backcolor,int _txtcolor,int _bodycolor,int _swcolor) throws Exception{
 //BA.debugLine="Public Sub Color_ASDBC_Main(BackColor As Integer,";
 //BA.debugLine="xpnl_body.Color = BodyColor";
_xpnl_body.setColor(_bodycolor);
 //BA.debugLine="lbl_item1.Color = BackColor";
_lbl_item1.setColor(_backcolor);
 //BA.debugLine="lbl_item1.TextColor = TxtColor";
_lbl_item1.setTextColor(_txtcolor);
 //BA.debugLine="lbl_item2.Color = BackColor";
_lbl_item2.setColor(_backcolor);
 //BA.debugLine="lbl_item2.TextColor = TxtColor";
_lbl_item2.setTextColor(_txtcolor);
 //BA.debugLine="lbl_item3.Color = BackColor";
_lbl_item3.setColor(_backcolor);
 //BA.debugLine="lbl_item3.TextColor = TxtColor";
_lbl_item3.setTextColor(_txtcolor);
 //BA.debugLine="lbl_item4.Color = BackColor";
_lbl_item4.setColor(_backcolor);
 //BA.debugLine="lbl_item4.TextColor = TxtColor";
_lbl_item4.setTextColor(_txtcolor);
 //BA.debugLine="lbl_item5.Color = BackColor";
_lbl_item5.setColor(_backcolor);
 //BA.debugLine="lbl_item5.TextColor = TxtColor";
_lbl_item5.setTextColor(_txtcolor);
 //BA.debugLine="lbltitle.Color = BackColor";
_lbltitle.setColor(_backcolor);
 //BA.debugLine="lbltitle.TextColor = TxtColor";
_lbltitle.setTextColor(_txtcolor);
 //BA.debugLine="pnl_header.Color = BodyColor";
_pnl_header.setColor(_bodycolor);
 //BA.debugLine="pnl_sweet.Color = SwColor";
_pnl_sweet.setColor(_swcolor);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the card inside ParentPanel with the given body height and starting Y, then loads
 * "frm_header" into the header panel and "frm_body_share" into the body panel, and sets a header
 * corner radius of 20. The 50 passes through DipToCurrent, so on a screen with density scale 2.0
 * it arrives as 100 pixels. The card spans the parent's full width at the moment of the call, so a
 * later parent resize does not change it.
 */
public String  _create_asdbc_main(anywheresoftware.b4a.objects.B4XViewWrapper _parentpanel,float _bodyheight,float _intialy) throws Exception{
 //BA.debugLine="Public Sub Create_ASDBC_Main(ParentPanel As B4XVie";
 //BA.debugLine="ASDBC_Main.Create(ParentPanel, BodyHeight, IntialY, 50dip";
_asdbc_main._create(_parentpanel,_bodyheight,_intialy,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_parentpanel.getWidth(),_asdbc_main._orientation_middle());
 //BA.debugLine="ASDBC_Main.getHeaderPanel.LoadLayout(\"frm_header\"";
_asdbc_main._getheaderpanel().LoadLayout("frm_header",ba);
 //BA.debugLine="ASDBC_Main.getBodyPanel.LoadLayout(\"frm_body_shar";
_asdbc_main._getbodypanel().LoadLayout("frm_body_share",ba);
 //BA.debugLine="ASDBC_Main.setCornerRadius_Header(20)";
_asdbc_main._setcornerradius_header((float) (20));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Hides the card with False passed to Hide. Same effect as the card's Close event handler.
 */
public String  _hide_asdbc_main() throws Exception{
 //BA.debugLine="Public Sub Hide_ASDBC_Main()";
 //BA.debugLine="ASDBC_Main.Hide(False)";
_asdbc_main._hide(__c.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Must be called before any other sub of this class. innerInitialize must run first so that ba
 * exists when the card and the dialog helper receive it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Creates the BA context and the fresh wrappers that the next two lines initialize.
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize()";
 //BA.debugLine="ASDBC_Main.Initialize(Me, \"asdbc_Main\")";
_asdbc_main._initialize(ba,this,"asdbc_main");
 //BA.debugLine="Dialogs.Initialize(Me, \"Dialogs\")";
_dialogs._initialize(ba,this,"Dialogs");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts a new resumable run from state 0 on each click. A second click while an earlier run is
 * still waiting for the dialog creates a separate run with its own fields.
 */
public void  _lbl_item1_click() throws Exception{
ResumableSub_lbl_item1_Click rsub = new ResumableSub_lbl_item1_Click(this);
// Runs until the first WaitFor or until the end. Control then comes back to the click handler, and
// the rest resumes when the dialog event arrives.
rsub.resume(ba, null);
}
/**
 * A state machine that lets the sub pause at WaitFor and resume later. state picks the next block,
 * and catchState is the block that handles an exception (0 means rethrow).
 */
public static class ResumableSub_lbl_item1_Click extends BA.ResumableSub {
public ResumableSub_lbl_item1_Click(com.valranor.m.cls_asdbc_main_share parent) {
this.parent = parent;
}
/**
 * Link to the owning instance, through which the card, the dialog helper and the library calls are
 * reached.
 */
com.valranor.m.cls_asdbc_main_share parent;
/**
 * These are fields rather than locals because their values must survive the return at WaitFor and
 * be present when resume is called again.
 */
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
int _result = 0;
String _id = "";

/**
 * result is null on the first call; when the dialog event resumes the run, result[0] holds the
 * dialog's Result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves only the switch, so the loop dispatches again on the state
    // just set, and the run goes on block after block without returning.
    while (true) {
try {

        switch (state) {
            // Terminal state: the run has finished, and a later resume call does nothing.
            case -1:
return;

// Hides the card before trying to share, so the card is already closed whether or not the share
// succeeds.
case 0:
this.state = 1;
 //BA.debugLine="Sub lbl_item1_Click";
 //BA.debugLine="ASDBC_Main.Hide(False)";
parent._asdbc_main._hide(parent.__c.False);
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim Text As String = \"Ceci est le lien de télécha";
_text = "Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk";
 //BA.debugLine="Try";
if (true) break;

// Enters the outer Try: from here, any exception jumps to block 5 rather than leaving resume.
case 1:
//try
this.state = 16;
// Set before the jump to block 3, so an exception thrown by the intent calls is caught by the
// loop's catch and sent to block 5.
this.catchState = 5;
this.state = 3;
if (true) break;

// Builds an ACTION_SEND intent with MIME type text/plain and the share text as EXTRA_TEXT, limited
// to one package. On Android, starting an intent locked to a package that is not installed throws,
// and that is how this path reaches block 5.
case 3:
this.state = 16;
this.catchState = 5;
 //BA.debugLine="In.Initialize(In.ACTION_SEND,\"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLine="In.SetType(\"text/plain\")";
_in.SetType("text/plain");
 //BA.debugLine="In.PutExtra(In.EXTRA_TEXT,Text)";
_in.PutExtra(_in.EXTRA_TEXT,(Object)(_text));
 //BA.debugLine="In.SetPackage(\"com.ayoba.ayoba\")";
_in.SetPackage("com.ayoba.ayoba");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 // Success path: state was set to 16 above, so the run skips the catch block and ends.
 if (true) break;

// Outer Catch block: runs when starting the share intent has thrown.
case 5:
this.state = 6;
// Reset so that an exception thrown while logging or showing the dialog leaves resume rather than
// looping back into this block.
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84718603",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="Dialogs.DeleteDialog(\"Télécharger sur Play Stor";
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application Ayoba que vous demandée n'est pas installeé.",BA.ObjectToString(parent.__c.Chr((int) (0xf06a))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.getFONTAWESOME()))),"Play Store","Fermer",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.DEFAULT_BOLD))));
 //BA.debugLine="Wait For Dialogs_DeleteDialog (Result As Int)";
parent.__c.WaitFor("dialogs_deletedialog", ba, this, null);
// Saves the resume point and returns. When the "dialogs_deletedialog" event fires, the library
// calls resume again and the run enters block 17.
this.state = 17;
return;
// Resume point after the dialog: it reads the event's first argument into _result.
case 17:
this.state = 6;
// Takes the Result from the WaitFor arguments. The unboxing cast assumes the event passed an
// Integer.
_result = (int) result[0];
;
 //BA.debugLine="If Result = 1 Then";
if (true) break;

// Only a Result of exactly 1 opens the store page; any other value goes to 15 and ends the run.
case 6:
//if
this.state = 15;
if (_result==1) { 
this.state = 8;
}if (true) break;

// A fresh intent replaces the share intent; _id holds the same package name that the share intent
// targeted.
case 8:
this.state = 9;
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim id As String=\"com.ayoba.ayoba\"";
_id = "com.ayoba.ayoba";
 //BA.debugLine="Try";
if (true) break;

// Inner Try, nested inside the outer catch: a failure here goes to block 13 and not back to block
// 5.
case 9:
//try
this.state = 14;
this.catchState = 13;
this.state = 11;
if (true) break;

// Builds a VIEW intent for the store details URL with the package id appended, and limits it to
// the Play Store app package, so it fails when that app is missing.
case 11:
this.state = 14;
this.catchState = 13;
 //BA.debugLine="In.Initialize(\"android.intent.action.VIEW\", \"ht";
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
 //BA.debugLine="In.SetPackage(\"com.android.vending\")";
_in.SetPackage("com.android.vending");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

// Inner Catch: it logs the error and shows a long toast asking the user to install the Play Store;
// no further retry is made.
case 13:
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84718616",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="ToastMessageShow(\"Installer Play Store\",True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),parent.__c.True);
 if (true) break;

// Ends the inner Try on both paths, and resets catchState so that no catch block is active.
case 14:
this.state = 15;
this.catchState = 0;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

// End of sub: every path, whether the share worked, the dialog answer was other than 1, or the
// store intent worked or failed, ends here at state -1.
case 16:
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;
			}
}catch (Exception e0) {
// With catchState 0 the exception leaves resume and reaches the caller or the event dispatcher.
// Otherwise the run jumps to the active catch block and keeps the exception as LastException for
// Log(LastException).
if (this.catchState == 0)
    throw e0;
else {
    // The while loop then continues into the catch block in the same call.
    this.state = this.catchState;
ba.setLastException(e0);}
}
		}
	}
}
/**
 * Same flow as the first item; only the target package id and the dialog message differ.
 */
public void  _lbl_item2_click() throws Exception{
ResumableSub_lbl_item2_Click rsub = new ResumableSub_lbl_item2_Click(this);
rsub.resume(ba, null);
}
/**
 * A copy of the first item's state machine with the same state numbers; a change to the flow must
 * be repeated in all five classes.
 */
public static class ResumableSub_lbl_item2_Click extends BA.ResumableSub {
public ResumableSub_lbl_item2_Click(com.valranor.m.cls_asdbc_main_share parent) {
this.parent = parent;
}
com.valranor.m.cls_asdbc_main_share parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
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
 //BA.debugLine="Sub lbl_item2_Click";
 //BA.debugLine="ASDBC_Main.Hide(False)";
parent._asdbc_main._hide(parent.__c.False);
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim Text As String = \"Ceci est le lien de télécha";
_text = "Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 16;
this.catchState = 5;
 //BA.debugLine="In.Initialize(In.ACTION_SEND,\"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLine="In.SetType(\"text/plain\")";
_in.SetType("text/plain");
 //BA.debugLine="In.PutExtra(In.EXTRA_TEXT,Text)";
_in.PutExtra(_in.EXTRA_TEXT,(Object)(_text));
 //BA.debugLine="In.SetPackage(\"com.twitter.android\")";
_in.SetPackage("com.twitter.android");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

// Reached only when the share to this item's package threw; the dialog message names the app that
// was not found.
case 5:
this.state = 6;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84784139",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="Dialogs.DeleteDialog(\"Télécharger sur Play Stor";
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application X que vous demandée n'est pas installeé.",BA.ObjectToString(parent.__c.Chr((int) (0xf06a))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.getFONTAWESOME()))),"Play Store","Fermer",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.DEFAULT_BOLD))));
 //BA.debugLine="Wait For Dialogs_DeleteDialog (Result As Int)";
parent.__c.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 17;
return;
// Resumes here with the dialog Result, as in the first item's block 17.
case 17:
this.state = 6;
_result = (int) result[0];
;
 //BA.debugLine="If Result = 1 Then";
if (true) break;

case 6:
//if
this.state = 15;
// As in the first item, only Result 1 leads on to the store page.
if (_result==1) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim id As String=\"com.twitter.android\"";
_id = "com.twitter.android";
 //BA.debugLine="Try";
if (true) break;

case 9:
//try
this.state = 14;
this.catchState = 13;
this.state = 11;
if (true) break;

case 11:
this.state = 14;
this.catchState = 13;
 //BA.debugLine="In.Initialize(\"android.intent.action.VIEW\", \"ht";
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
 //BA.debugLine="In.SetPackage(\"com.android.vending\")";
_in.SetPackage("com.android.vending");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84784152",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="ToastMessageShow(\"Installer Play Store\",True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;
			}
}catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
ba.setLastException(e0);}
}
		}
	}
}
/**
 * Third item: same states and fallback, with its own package id in both the share intent and the
 * store URL.
 */
public void  _lbl_item3_click() throws Exception{
ResumableSub_lbl_item3_Click rsub = new ResumableSub_lbl_item3_Click(this);
rsub.resume(ba, null);
}
/**
 * Same state machine as the first item; only the package id, the message text and the log tag
 * strings differ.
 */
public static class ResumableSub_lbl_item3_Click extends BA.ResumableSub {
public ResumableSub_lbl_item3_Click(com.valranor.m.cls_asdbc_main_share parent) {
this.parent = parent;
}
com.valranor.m.cls_asdbc_main_share parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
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
 //BA.debugLine="Sub lbl_item3_Click";
 //BA.debugLine="ASDBC_Main.Hide(False)";
parent._asdbc_main._hide(parent.__c.False);
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim Text As String = \"Ceci est le lien de télécha";
_text = "Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 16;
this.catchState = 5;
 //BA.debugLine="In.Initialize(In.ACTION_SEND,\"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLine="In.SetType(\"text/plain\")";
_in.SetType("text/plain");
 //BA.debugLine="In.PutExtra(In.EXTRA_TEXT,Text)";
_in.PutExtra(_in.EXTRA_TEXT,(Object)(_text));
 //BA.debugLine="In.SetPackage(\"com.linkedin.android\")";
_in.SetPackage("com.linkedin.android");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

// Catch for a failed share to the third item's package, followed by the dialog and the wait.
case 5:
this.state = 6;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84849675",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="Dialogs.DeleteDialog(\"Télécharger sur Play Stor";
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application LinkedIn que vous demandée n'est pas installeé.",BA.ObjectToString(parent.__c.Chr((int) (0xf06a))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.getFONTAWESOME()))),"Play Store","Fermer",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.DEFAULT_BOLD))));
 //BA.debugLine="Wait For Dialogs_DeleteDialog (Result As Int)";
parent.__c.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 6;
_result = (int) result[0];
;
 //BA.debugLine="If Result = 1 Then";
if (true) break;

case 6:
//if
this.state = 15;
// A Result other than 1 ends the run without opening the store.
if (_result==1) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim id As String=\"com.linkedin.android\"";
_id = "com.linkedin.android";
 //BA.debugLine="Try";
if (true) break;

case 9:
//try
this.state = 14;
this.catchState = 13;
this.state = 11;
if (true) break;

case 11:
this.state = 14;
this.catchState = 13;
 //BA.debugLine="In.Initialize(\"android.intent.action.VIEW\", \"ht";
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
 //BA.debugLine="In.SetPackage(\"com.android.vending\")";
_in.SetPackage("com.android.vending");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84849688",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="ToastMessageShow(\"Installer Play Store\",True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;
			}
}catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
ba.setLastException(e0);}
}
		}
	}
}
/**
 * Fourth item: same states and fallback as the first, with its own package id.
 */
public void  _lbl_item4_click() throws Exception{
ResumableSub_lbl_item4_Click rsub = new ResumableSub_lbl_item4_Click(this);
rsub.resume(ba, null);
}
/**
 * Same state machine as the first item, with its own package id and message.
 */
public static class ResumableSub_lbl_item4_Click extends BA.ResumableSub {
public ResumableSub_lbl_item4_Click(com.valranor.m.cls_asdbc_main_share parent) {
this.parent = parent;
}
com.valranor.m.cls_asdbc_main_share parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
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
 //BA.debugLine="Sub lbl_item4_Click";
 //BA.debugLine="ASDBC_Main.Hide(False)";
parent._asdbc_main._hide(parent.__c.False);
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim Text As String = \"Ceci est le lien de télécha";
_text = "Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 16;
this.catchState = 5;
 //BA.debugLine="In.Initialize(In.ACTION_SEND,\"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLine="In.SetType(\"text/plain\")";
_in.SetType("text/plain");
 //BA.debugLine="In.PutExtra(In.EXTRA_TEXT,Text)";
_in.PutExtra(_in.EXTRA_TEXT,(Object)(_text));
 //BA.debugLine="In.SetPackage(\"com.whatsapp\")";
_in.SetPackage("com.whatsapp");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

// Catch block for the fourth item's failed share intent.
case 5:
this.state = 6;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84915211",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="Dialogs.DeleteDialog(\"Télécharger sur Play Stor";
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp que vous demandée n'est pas installeé.",BA.ObjectToString(parent.__c.Chr((int) (0xf06a))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.getFONTAWESOME()))),"Play Store","Fermer",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.DEFAULT_BOLD))));
 //BA.debugLine="Wait For Dialogs_DeleteDialog (Result As Int)";
parent.__c.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 6;
_result = (int) result[0];
;
 //BA.debugLine="If Result = 1 Then";
if (true) break;

case 6:
//if
this.state = 15;
// Store page only on Result 1.
if (_result==1) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim id As String=\"com.whatsapp\"";
_id = "com.whatsapp";
 //BA.debugLine="Try";
if (true) break;

case 9:
//try
this.state = 14;
this.catchState = 13;
this.state = 11;
if (true) break;

case 11:
this.state = 14;
this.catchState = 13;
 //BA.debugLine="In.Initialize(\"android.intent.action.VIEW\", \"ht";
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
 //BA.debugLine="In.SetPackage(\"com.android.vending\")";
_in.SetPackage("com.android.vending");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84915224",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="ToastMessageShow(\"Installer Play Store\",True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;
			}
}catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
ba.setLastException(e0);}
}
		}
	}
}
/**
 * Fifth item: same states and fallback as the first, with its own package id.
 */
public void  _lbl_item5_click() throws Exception{
ResumableSub_lbl_item5_Click rsub = new ResumableSub_lbl_item5_Click(this);
rsub.resume(ba, null);
}
/**
 * Last copy of the shared state machine; keep it in line with the other four when changing the
 * flow.
 */
public static class ResumableSub_lbl_item5_Click extends BA.ResumableSub {
public ResumableSub_lbl_item5_Click(com.valranor.m.cls_asdbc_main_share parent) {
this.parent = parent;
}
com.valranor.m.cls_asdbc_main_share parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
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
 //BA.debugLine="Sub lbl_item5_Click";
 //BA.debugLine="ASDBC_Main.Hide(False)";
parent._asdbc_main._hide(parent.__c.False);
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim Text As String = \"Ceci est le lien de télécha";
_text = "Ceci est le lien de téléchargement de Boomstore : https://downloads.example/group/apk/boomstore.apk";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 16;
this.catchState = 5;
 //BA.debugLine="In.Initialize(In.ACTION_SEND,\"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLine="In.SetType(\"text/plain\")";
_in.SetType("text/plain");
 //BA.debugLine="In.PutExtra(In.EXTRA_TEXT,Text)";
_in.PutExtra(_in.EXTRA_TEXT,(Object)(_text));
 //BA.debugLine="In.SetPackage(\"com.whatsapp.w4b\")";
_in.SetPackage("com.whatsapp.w4b");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

// Catch block for the fifth item's failed share intent.
case 5:
this.state = 6;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84980747",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="Dialogs.DeleteDialog(\"Télécharger sur Play Stor";
parent._dialogs._deletedialog("Télécharger sur Play Store","L'application WhatsApp Business que vous demandée n'est pas installeé.",BA.ObjectToString(parent.__c.Chr((int) (0xf06a))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.getFONTAWESOME()))),"Play Store","Fermer",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(parent.__c.Typeface.DEFAULT_BOLD))));
 //BA.debugLine="Wait For Dialogs_DeleteDialog (Result As Int)";
parent.__c.WaitFor("dialogs_deletedialog", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 6;
_result = (int) result[0];
;
 //BA.debugLine="If Result = 1 Then";
if (true) break;

case 6:
//if
this.state = 15;
// Store page only on Result 1; all other answers end at state 16.
if (_result==1) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="Dim In As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim id As String=\"com.whatsapp.w4b\"";
_id = "com.whatsapp.w4b";
 //BA.debugLine="Try";
if (true) break;

case 9:
//try
this.state = 14;
this.catchState = 13;
this.state = 11;
if (true) break;

case 11:
this.state = 14;
this.catchState = 13;
 //BA.debugLine="In.Initialize(\"android.intent.action.VIEW\", \"ht";
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_id);
 //BA.debugLine="In.SetPackage(\"com.android.vending\")";
_in.SetPackage("com.android.vending");
 //BA.debugLine="StartActivity(In)";
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
parent.__c.LogImpl("84980760",BA.ObjectToString(parent.__c.LastException(ba)),0);
 //BA.debugLine="ToastMessageShow(\"Installer Play Store\",True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Installer Play Store"),parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;
			}
}catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
ba.setLastException(e0);}
}
		}
	}
}
/**
 * Shows the card with False passed to Show. Create_ASDBC_Main must have run first, so that the
 * card exists inside a parent.
 */
public String  _show_asdbc_main() throws Exception{
 //BA.debugLine="Public Sub Show_ASDBC_Main";
 //BA.debugLine="ASDBC_Main.show(False)";
_asdbc_main._show(__c.False);
 //BA.debugLine="End Sub";
return "";
}

/**
 * Dynamic sub lookup: it records the sender and always reports the sub as not found, so the
 * dispatcher falls back to the reflected htSubs table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in a per-thread holder, where the called sub can read it as Sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Handler for the dialog event under the "Dialogs" prefix; its body is empty, and the click
 * handlers read Result through their Wait For on the name "dialogs_deletedialog".
 */
public void  _dialogs_deletedialog(int _result) throws Exception{
}
}
