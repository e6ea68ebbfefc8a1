// Stand-in for a camera code scanner (Google Play services' scanner is absent here): answers the code a run or a test hands it.
package codescanner;

public class CodeScannerStandIn {
	private static String next;

	/** The next scan answers this code (one scan only). */
	public static synchronized void handNextCode(String code) {
		next = code;
	}

	/** The handed code, or null (a cancelled scan) when none was handed. */
	public static synchronized String scan() {
		String c = next;
		next = null;
		return c;
	}
}
