// Stand-in for the protocol-buffers runtime's generated-message base (not in the build), with only
// what the text printer calls.
package lib.instance.instance.instance.set.proto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

abstract class BaseMessage implements ProtoMessage {
	UnknownFields unknownFields;

	static Object invokeMethod(Method method, Object object) {
		try {
			return method.invoke(object);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		}
	}

	abstract static class ExtensibleMessage extends BaseMessage {
		final List<Map.Entry<Object, Object>> extensions = new ArrayList<>();
	}
}
