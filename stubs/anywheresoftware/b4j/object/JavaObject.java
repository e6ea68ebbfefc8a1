// Stand-in for the B4A JavaObject library (calls on any object by reflection), written from its callers.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Creates objects and calls public methods by reflection, taking the first constructor or method
 * found whose parameter count and types fit the arguments. A null fits only a non-primitive
 * parameter, and a boxed value fits only its exact primitive.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) { setObject(BA.activity); }

	public JavaObject InitializeNewInstance(String className, Object[] args) {
		try {
			for (Constructor<?> c : Class.forName(className).getConstructors())
				if (fits(c.getParameterTypes(), args)) {
					setObject(c.newInstance(args == null ? new Object[0] : args));
					return this;
				}
			throw new NoSuchMethodException(className);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
				try {
					return m.invoke(o, args == null ? new Object[0] : args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		throw new NoSuchMethodException(o.getClass().getName() + "." + method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	// Each argument is assignable to its parameter; boxed values fit their primitive.
	private static boolean fits(Class<?>[] types, Object[] args) {
		int n = args == null ? 0 : args.length;
		if (types.length != n) return false;
		for (int i = 0; i < n; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null ? t.isPrimitive() : !(t.isPrimitive() ? MethodType.methodType(t).wrap().returnType() == a.getClass() : t.isInstance(a)))
				return false;
		}
		return true;
	}
}
