/*
 * Exposes a ByteData as a ByteSequence by forwarding both calls to the wrapped object.
 */
package lib.instance.instance.instance.set.proto;

final class ByteSequenceAdapter implements ByteSequence {
	private final ByteData bytes;

	ByteSequenceAdapter(ByteData bytes) {
		this.bytes = bytes;
	}

	@Override
	public final byte byteAt(int index) {
		return this.bytes.byteAt(index);
	}

	@Override
	public final int size() {
		return this.bytes.size();
	}
}
