// Stand-in for the B4A runtime's ObjectWrapper interface (wrapper of one native object), written from its callers.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T o);
}
