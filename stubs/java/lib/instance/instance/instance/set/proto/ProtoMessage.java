// Stand-in for the protocol-buffers runtime's message interface (not in the build), with only
// what the text printer calls.
package lib.instance.instance.instance.set.proto;

interface ProtoMessage {
	ProtoMessage getDefaultInstance();
}
