// Stand-in for the B4A runtime's B4AClass (class instances and their base ImplB4AClass), written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();
    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
        public BA getBA() { return ba; }
        public boolean IsInitialized() { return ba != null; }
    }
}
