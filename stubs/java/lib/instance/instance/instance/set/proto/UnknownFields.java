// Stand-in for the protocol-buffers runtime's unknown-field set (not in the build): each field
// prints under its number, in number order.
package lib.instance.instance.instance.set.proto;

import java.util.Map;
import java.util.TreeMap;

final class UnknownFields {
	final Map<Integer, Object> fields = new TreeMap<>();

	void printTo(StringBuilder builder, int indent) {
		for (Map.Entry<Integer, Object> field : fields.entrySet()) {
			TextFormatPrinter.printField(builder, indent, String.valueOf(field.getKey()), field.getValue());
		}
	}
}
