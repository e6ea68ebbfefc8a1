// Stand-in for the B4A runtime's AbsObjectWrapper (base of all wrappers, ConvertToWrapper), written from its callers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;
    public T getObject() { return object; }
    public void setObject(T o) { object = o; }
    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object o) {
        wrapper.setObject(o);
        return wrapper;
    }
}
