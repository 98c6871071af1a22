/*
 * Read-only indexed view of bytes: a length and the byte at each position.
 */
package lib.instance.instance.instance.set.proto;

interface ByteSequence {
	byte byteAt(int index);

	int size();
}
