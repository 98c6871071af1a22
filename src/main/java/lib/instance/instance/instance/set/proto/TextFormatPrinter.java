/*
 * Renders a message as indented text by reflection. debugString writes a "# comment" header, and
 * printMessage finds fields through the zero-argument get methods declared on the message's own
 * class, in sorted name order. printField then writes each value, recursing into lists, maps, map
 * entries and nested messages with the indent two spaces deeper. Strings and ByteData are escaped
 * by TextEscaper and quoted, and other values use toString. Unknown fields are appended last.
 */
package lib.instance.instance.instance.set.proto;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class TextFormatPrinter {

	/**
	 * Each line written starts with a newline and indent spaces, so the output never ends with a
	 * newline.
	 */
	static final void printField(StringBuilder builder, int indent, String name, Object value) {
		// A repeated field prints one line per element under the same name: the list [1, 2] named
		// x at indent 0 gives "\nx: 1\nx: 2", and an empty list prints nothing.
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				printField(builder, indent, name, element);
			}
			return;
		}
		// Each map entry becomes its own block carrying the field name, written by the Map.Entry
		// branch below.
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				printField(builder, indent, name, entry);
			}
			return;
		}
		builder.append('\n');
		for (int i = 0; i < indent; i++) {
			builder.append(' ');
		}
		builder.append(name);
		// Strings are encoded to UTF-8 bytes first, so they go through the same escaping as
		// ByteData.
		if (value instanceof String) {
			builder.append(": \"");
			builder.append(TextEscaper.escape(ByteData.fromUtf8((String) value)));
			builder.append('"');
			return;
		}
		if (value instanceof ByteData) {
			builder.append(": \"");
			builder.append(TextEscaper.escape((ByteData) value));
			builder.append('"');
			return;
		}
		// Fields of a nested message print two spaces deeper, and the closing brace returns to the
		// parent's indent.
		if (value instanceof BaseMessage) {
			builder.append(" {");
			printMessage((BaseMessage) value, builder, indent + 2);
			builder.append("\n");
			for (int i = 0; i < indent; i++) {
				builder.append(' ');
			}
			builder.append("}");
			return;
		}
		// Entries print as blocks with "key" and "value" children, each handled recursively like
		// any other value.
		if (value instanceof Map.Entry) {
			builder.append(" {");
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
			int childIndent = indent + 2;
			printField(builder, childIndent, "key", entry.getKey());
			printField(builder, childIndent, "value", entry.getValue());
			builder.append("\n");
			for (int i = 0; i < indent; i++) {
				builder.append(' ');
			}
			builder.append("}");
			return;
		}
		// Numbers, booleans, enums and any other type fall back to toString; a null value throws
		// NullPointerException here.
		builder.append(": ");
		builder.append(value.toString());
	}

	/**
	 * Inserts an underscore before each uppercase letter and lowercases it: "userId" gives
	 * "user_id", and a leading capital gives a leading underscore, as "Foo" gives "_foo".
	 */
	private static final String toSnakeCase(String str) {
		  StringBuilder builder = new StringBuilder();
		  for (int i = 0; i < str.length(); i++) {
		    char ch = str.charAt(i);
		    if (Character.isUpperCase(ch)) {
		      builder.append("_");
		    }
		    builder.append(Character.toLowerCase(ch));
		  }
		  return builder.toString();
	}

	/**
	 * Fields start on the lines after the header because each printed field begins with a newline.
	 */
	static String debugString(ProtoMessage message, String comment) {
		StringBuilder debugString = new StringBuilder();
		  debugString.append("# ").append(comment);
		  
		printMessage(message, debugString, 0);
		  return debugString.toString();
		}

		// Prints every field found through the message's getter methods, then its unknown fields.
		private static void printMessage(ProtoMessage object, StringBuilder stringBuilder, int indent) {
		  // Builds three indexes: all declared methods by name, zero-argument methods by name, and
		  // the sorted names of zero-argument get methods. The sorted set fixes the alphabetical
		  // print order, and only methods declared on the concrete class are seen.
		  Map<String, Method> noArgMethods = new HashMap<>();
		  HashMap<String, Method> methodsByName = new HashMap<>();
		  TreeSet<String> getterNames = new TreeSet<>();
		  for (Method method : object.getClass().getDeclaredMethods()) {
		    methodsByName.put(method.getName(), method);
		    if ((method.getParameterTypes()).length == 0)
		    {
		        noArgMethods.put(method.getName(), method);
		        
		      if (method.getName().startsWith("get"))
		      {
		        getterNames.add(method.getName());
		          
		      }
		    }
		  }
		    
		    for (String getterName : getterNames) {
			    // Only the first "get" is removed, so "getItemsList" gives "ItemsList".
			    String property = getterName.replaceFirst("get", "");
			    // For a list field, "ItemsList" loses its 4-character suffix and its first letter
			    // is lowercased, giving "items". OrBuilderList getters and a bare "List" are
			    // excluded. A getter that does not return List falls through to the map and
			    // singular checks.
			    if (property.endsWith("List") && !property.endsWith("OrBuilderList") && !property.equals("List")) {
			      String fieldName = String.valueOf(property.substring(0, 1).toLowerCase());
			      String rest = String.valueOf(property.substring(1, property.length() - 4));
			      fieldName = rest.length() != 0 ? fieldName.concat(rest) : new String(fieldName);
			      Method method = noArgMethods.get(getterName);
			      if (method != null && method.getReturnType().equals(List.class))
			      {
			        printField(stringBuilder, indent, toSnakeCase(fieldName), BaseMessage.invokeMethod(method, object));
			        continue;
			      }
			    }
		    	// A map field works the same way with the 3-character "Map" suffix, so "CountsMap"
		    	// gives "counts". It counts only for a public, non-deprecated getter returning
		    	// Map.
		    	if (property.endsWith("Map") && !property.equals("Map"))
		    	{
		    	      String fieldName = String.valueOf(property.substring(0, 1).toLowerCase());
		    	      String rest = String.valueOf(property.substring(1, property.length() - 3));
		    	      fieldName = (rest.length() != 0) ? fieldName.concat(rest) : new String(fieldName);
		    	      Method method = noArgMethods.get(getterName);
		    	      if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers()))
		    	      {
		    	        printField(stringBuilder, indent, toSnakeCase(fieldName), BaseMessage.invokeMethod(method, object));
		    	        continue;
		    	      }
		    	}
		    	String name = String.valueOf(property);
		    	// Singular fields print only when a set method of the same property exists, of any
		    	// arity, so "getName" needs "setName".
		    	if (methodsByName.get((name.length() != 0) ? "set".concat(String.valueOf(name)) : "set") != null) {
		    	      // A "...Bytes" accessor is skipped when the plain getter exists
		    	      if (property.endsWith("Bytes")) {
		    	        // Strips the 5-character suffix, so "NameBytes" gives "Name" and getName
		    	        // is looked up.
		    	        name = String.valueOf(property.substring(0, property.length() - 5));
		    	        if (noArgMethods.containsKey("get".concat(name)))
		    	          continue;  
		    	      } 
		    	      // The field name is the property with its first letter lowercased, later
		    	      // snake-cased: "UserId" gives "userId", then "user_id".
		    	      String fieldName = String.valueOf(property.substring(0, 1).toLowerCase());
		    	      String rest = String.valueOf(property.substring(1));
		    	      fieldName = (rest.length() != 0) ? fieldName.concat(rest) : new String(fieldName);
		    	      String accessorName = String.valueOf(property);
		    	      Method getter = noArgMethods.get((accessorName.length() != 0) ? "get".concat(String.valueOf(accessorName)) : "get");
		    	      accessorName = String.valueOf(property);
		    	      // When a has method exists, it decides presence instead of the default-value
		    	      // comparison below.
		    	      Method hasMethod = noArgMethods.get((accessorName.length() != 0) ? "has".concat(String.valueOf(accessorName)) : "has");
		    	      if (getter != null) {
		    	        Object value = BaseMessage.invokeMethod(getter, object);
		    	        boolean print = true;
		    	        if (hasMethod == null) {
		    	          // Without a "has" method, default values are left out
		    	          boolean isDefault;
		    	          // Defaults are false, zero for Integer, Float and Double, the empty
		    	          // string, empty ByteData, the message's own default instance by
		    	          // identity, or the first enum constant. Any other type, such as Long, is
		    	          // always printed.
		    	          if (value instanceof Boolean) {
		    	            isDefault = !((Boolean)value).booleanValue() ? true : false;
		    	          } else if (value instanceof Integer) {
		    	            isDefault = ((Integer)value).intValue() == 0 ? true : false;
		    	          } else if (value instanceof Float) {
		    	            isDefault = ((Float)value).floatValue() != 0.0F ? false : true;
		    	          } else if (value instanceof Double) {
		    	            boolean flag;
		    	            if (((Double)value).doubleValue() == 0d) { flag = true; } else{ flag = false;}
		    	            isDefault = flag;
		    	          } else if (value instanceof String) {
		    	            isDefault = value.equals("") ? true : false;
		    	          } else if (value instanceof ByteData) {
		    	            isDefault = value.equals(ByteData.EMPTY) ? true : false;
		    	          } else if (value instanceof ProtoMessage) {
		    	            isDefault = (value == ((ProtoMessage)value).getDefaultInstance()) ? true : false;
		    	          } else if (value instanceof Enum) {
		    	            isDefault = (((Enum)value).ordinal() == 0) ? true : false;
		    	          } else {
		    	            isDefault = false;
		    	          } 
		    	          if (isDefault)
		    	            print = false;  
		    	        } else {
		    	          // The has method's result is cast to Boolean and unboxed, so it must
		    	          // return a non-null boolean.
		    	          print = ((Boolean)BaseMessage.invokeMethod(hasMethod, object)).booleanValue();
		    	        } 
		    	        if (print)
		    	          printField(stringBuilder, indent, toSnakeCase(fieldName), value);  
		    	      } 
		    	    } 
		  }
		    // Printing extensions is not supported
		    if (object instanceof BaseMessage.ExtensibleMessage) {
		    	  // A single extension is enough to throw NoSuchMethodError, while messages
		    	  // without extensions print normally.
		    	  Iterator iterator = ((BaseMessage.ExtensibleMessage)object).extensions.iterator();
			      if (iterator.hasNext()) {
			        ((Map.Entry)iterator.next()).getKey();
			        throw new NoSuchMethodError();
			      } 
		    } 
		    // Unknown fields follow the known ones at the same indent, and this cast requires the
		    // message to be a BaseMessage.
		    UnknownFields unknownFields = ((BaseMessage)object).unknownFields;
		    if (unknownFields != null)
		      unknownFields.printTo(stringBuilder, indent); 
		  }
}
