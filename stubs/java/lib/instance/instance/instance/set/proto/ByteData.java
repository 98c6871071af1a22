// Stand-in for the protocol-buffers runtime's immutable byte string (not in the build), with only
// what the text printer calls.
package lib.instance.instance.instance.set.proto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class ByteData {
	static final ByteData EMPTY = new ByteData(new byte[0]);

	private final byte[] bytes;

	private ByteData(byte[] bytes) {
		this.bytes = bytes;
	}

	static ByteData fromUtf8(String text) {
		return new ByteData(text.getBytes(StandardCharsets.UTF_8));
	}

	byte byteAt(int index) {
		return bytes[index];
	}

	int size() {
		return bytes.length;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ByteData && Arrays.equals(bytes, ((ByteData) other).bytes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}
}
