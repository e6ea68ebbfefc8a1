// Stand-in for the ByteConverter library for B4A (ints to bytes to hex), written from its callers.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
	public byte[] IntsToBytes(int[] ints) {
		ByteBuffer b = ByteBuffer.allocate(ints.length * 4);
		b.asIntBuffer().put(ints);
		return b.array();
	}

	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte x : bytes) sb.append(String.format("%02X", x & 0xff));
		return sb.toString();
	}
}
