// Stand-in for the B4A runtime's Bit keyword (bit operations), written from its callers.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) { return a & b; }
    public static int UnsignedShiftRight(int n, int shift) { return n >>> shift; }
}
