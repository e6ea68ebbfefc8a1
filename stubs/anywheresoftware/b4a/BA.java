// Stand-in for the B4A runtime's BA (sub table, event dispatch, WaitFor registry, conversions), written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Activity activity;
    public static BA activityBA;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Object eventTarget;
    public final BA parentBA;
    public final String className;
    public HashMap<String, Method> htSubs;
    public Exception lastException;

    /** One pending WaitFor: {ba, lower-case event, resumable sub, sender filter}. */
    private static final ArrayList<Object[]> waiters = new ArrayList<>();
    private static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<>();
    private static int nextRequestCode = 1;

    public BA(BA parentBA, Object eventTarget, HashMap<String, Method> subs, String className) {
        this.parentBA = parentBA;
        this.eventTarget = eventTarget;
        this.htSubs = subs != null ? subs : new HashMap<>();
        this.className = className;
    }

    public static Handler handler() { return new Handler(Looper.getMainLooper()); }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public boolean subExists(String sub) { return htSubs.containsKey(sub.toLowerCase(Locale.ROOT)); }

    public Object raiseEvent(Object sender, String event, Object... params) { return raiseEvent2(sender, false, event, false, params); }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler().post(() -> raiseEvent2(sender, false, event, false, params));
    }

    /**
     * In this stub, allowDuringPause and throwErrorIfMissingSub are never read: events are
     * delivered even while the activity is paused, and a sub that does not exist gives null
     * whatever the flag says. The B4A runtime instead drops events that arrive during a pause
     * unless they are allowed, and it throws when the flag is true and the sub is missing.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String lower = event.toLowerCase(Locale.ROOT);
        Object[] w = takeWaiter(this, lower, sender);
        if (w != null) { resume((ResumableSub) w[2], this, params); return null; }
        senderHolder.set(sender);
        try {
            if (eventTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventTarget).callSub(lower, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs.get(lower);
            return m == null ? null : m.invoke(eventTarget, params);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    static boolean filterMatches(Object filter, Object sender) {
        return filter == null || filter == sender || (filter instanceof ObjectWrapper && ((ObjectWrapper<?>) filter).getObject() == sender);
    }

    /** The newest matching waiter takes the event: one left behind by a hidden dialog never does. */
    private static Object[] takeWaiter(BA ba, String event, Object sender) {
        for (int i = waiters.size() - 1; i >= 0; i--) {
            Object[] w = waiters.get(i);
            if ((ba == null || w[0] == ba) && w[1].equals(event) && filterMatches(w[3], sender)) return waiters.remove(i);
        }
        return null;
    }

    /** Common.WaitFor: registers a one-shot waiter. */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        waiters.add(new Object[] { ba, event.toLowerCase(Locale.ROOT), rs, senderFilter });
    }

    /** Common.ReturnFromResumableSub, at delivery: resumes the waiter whose filter wraps rs. */
    public static void completeResumable(ResumableSub rs, Object value) {
        Object[] w = takeWaiter(null, "complete", rs);
        if (w != null) resume((ResumableSub) w[2], (BA) w[0], new Object[] { value });
    }

    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public void setLastException(Exception e) { lastException = e; }

    public interface IOnActivityResult { void ResultArrived(int resultCode, Intent data); }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = nextRequestCode++;
        resultListeners.put(code, listener);
        activity.startActivityForResult(intent, code);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = resultListeners.remove(requestCode);
        if (l != null) l.ResultArrived(resultCode, data);
    }

    public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o); }

    public static String ObjectToString(Object o) {
        if ((o instanceof Double || o instanceof Float) && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())
                && Math.abs(((Number) o).doubleValue()) < 1e15)
            return String.valueOf(((Number) o).longValue());
        return String.valueOf(o);
    }

    public static String NumberToString(int value) { return String.valueOf(value); }

    public static String NumberToString(long value) { return String.valueOf(value); }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : test != null && test.equals(v)) return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) { return s1.equalsIgnoreCase(s2); }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                f.setAccessible(true);
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String name) { return Enum.valueOf(enumType, name); }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }
}
