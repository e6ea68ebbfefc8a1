// Stand-in for the B4A runtime's Common keywords (static helpers, WaitFor/Sleep, CallSub, activities, services), written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.io.InputStream;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.keywords.Bit Bit = null;
    public static final anywheresoftware.b4a.objects.streams.File File = null;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static Context ctx() { return BA.activity != null ? BA.activity : BA.applicationContext; }

    public static int DipToCurrent(int length) {
        return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float x, BA ba) {
        return Math.round(x / 100f * ctx().getResources().getDisplayMetrics().widthPixels);
    }

    public static char Chr(int codepoint) { return (char) codepoint; }

    public static void LogImpl(String logId, String message, int color) { android.util.Log.i("B4A", message); }

    public static Object LastException(BA ba) { return ba.lastException; }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA mine, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ctx(), (Class<?>) activity);
        ctx().startActivity(i);
    }

    public static void StartService(BA mine, Object service) { ctx().startService(new Intent(ctx(), (Class<?>) service)); }

    public static void StopService(BA mine, Object service) { ctx().stopService(new Intent(ctx(), (Class<?>) service)); }

    public static void CancelScheduledService(BA mine, Object service) {
        PendingIntent pi = PendingIntent.getService(ctx(), 0, new Intent(ctx(), (Class<?>) service),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ctx().getSystemService(AlarmManager.class).cancel(pi);
    }

    public static void WaitFor(String subName, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.addWaiter(subName, ba, rs, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler().postDelayed(() -> BA.resume(rs, ba, null), milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
        BA.handler().post(() -> BA.completeResumable(rs, returnValue));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array) l.Add(o);
        return l;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
            throws IOException {
        Bitmap b;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.open(dir, fileName)) {
            b = BitmapFactory.decodeStream(in);
        }
        if (keepAspectRatio) {
            float s = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * s));
            height = Math.max(1, Math.round(b.getHeight() * s));
        }
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                Bitmap.createScaledBitmap(b, width, height, true));
    }

    public static double Sqrt(double value) { return Math.sqrt(value); }

    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }

    public static double Min(double a, double b) { return Math.min(a, b); }

    /**
     * The format argument is ignored in this stub, and the value always goes through
     * ObjectToString, whereas B4A's smart strings apply the format written in the literal, such as
     * a number format.
     */
    public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }

    private static BA baOf(Object component) {
        return component instanceof B4AClass ? ((B4AClass) component).getBA() : BA.activityBA;
    }

    public static Object CallSubNew(BA mine, Object component, String sub) { return baOf(component).raiseEvent2(null, false, sub, false); }

    /**
     * The call is only posted to the main thread and raised on the component's BA, or the
     * activity's BA for anything that is not a class. B4A's CallSubDelayed starts the target
     * service or activity when it is not running, but this stub never starts or resumes anything.
     */
    private static Object delayed(Object component, String sub, Object... args) {
        BA.handler().post(() -> baOf(component).raiseEvent2(null, false, sub, false, args));
        return null;
    }

    public static Object CallSubDelayed(BA mine, Object component, String sub) { return delayed(component, sub); }

    public static Object CallSubDelayed2(BA mine, Object component, String sub, Object a1) { return delayed(component, sub, a1); }

    public static Object CallSubDelayed3(BA mine, Object component, String sub, Object a1, Object a2) { return delayed(component, sub, a1, a2); }

    public static boolean SubExists(BA mine, Object component, String sub) {
        BA ba = baOf(component);
        return ba != null && ba.subExists(sub);
    }

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }
}
