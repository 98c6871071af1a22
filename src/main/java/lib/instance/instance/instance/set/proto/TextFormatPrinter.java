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
	 * Appends one field as text. Each list element prints as a repeated field under the same name.
	 * Each map entry prints as a block holding "key" and "value". A null value throws at toString.
	 */
	static final void printField(StringBuilder builder, int indent, String name, Object value) {
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				printField(builder, indent, name, element);
			}
			return;
		}
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				printField(builder, indent, name, entry);
			}
			return;
		}
		// Every field starts on a new line, indented by indent spaces.
		builder.append('\n');
		for (int i = 0; i < indent; i++) {
			builder.append(' ');
		}
		builder.append(name);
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
		if (value instanceof BaseMessage) {
			builder.append(" {");
			// Nested fields sit two spaces deeper than their enclosing braces.
			printMessage((BaseMessage) value, builder, indent + 2);
			builder.append("\n");
			for (int i = 0; i < indent; i++) {
				builder.append(' ');
			}
			builder.append("}");
			return;
		}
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
		builder.append(": ");
		builder.append(value.toString());
	}

	/**
	 * Puts an underscore before each capital and lowercases it, so "fooBarId" becomes
	 * "foo_bar_id". A leading capital gives a leading underscore.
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
	 * The comment becomes the first line, after "# ". Fields follow at indent 0.
	 */
	static String debugString(ProtoMessage message, String comment) {
		StringBuilder debugString = new StringBuilder();
		  debugString.append("# ").append(comment);
		  
		printMessage(message, debugString, 0);
		  return debugString.toString();
		}

		// Prints every field found through the message's getter methods, then its unknown fields.
		private static void printMessage(ProtoMessage object, StringBuilder stringBuilder, int indent) {
		  Map<String, Method> declaredMethods = new HashMap<>();
		  HashMap<String, Method> hashMap = new HashMap<>();
		  // Sorted, so fields print in getter-name order, not declaration order.
		  TreeSet<String> treeSet = new TreeSet<>();
		  // Only methods declared on the concrete class are seen; inherited ones are ignored.
		  for (Method method : object.getClass().getDeclaredMethods()) {
		    hashMap.put(method.getName(), method);
		    if ((method.getParameterTypes()).length == 0)
		    {
		        declaredMethods.put(method.getName(), method);
		        
		      if (method.getName().startsWith("get"))
		      {
		        treeSet.add(method.getName());
		          
		      }
		    }
		  }
		    
		    for (String str1 : treeSet) {
			    String str2 = str1.replaceFirst("get", "");
			    // "getFooBarList" returning a List prints as the repeated field "foo_bar".
			    // "...OrBuilderList" accessors are not treated as lists here.
			    if (str2.endsWith("List") && !str2.endsWith("OrBuilderList") && !str2.equals("List")) {
			      String str3 = String.valueOf(str2.substring(0, 1).toLowerCase());
			      String str4 = String.valueOf(str2.substring(1, str2.length() - 4));
			      str3 = str4.length() != 0 ? str3.concat(str4) : new String(str3);
			      Method method = declaredMethods.get(str1);
			      if (method != null && method.getReturnType().equals(List.class))
			      {
			        printField(stringBuilder, indent, toSnakeCase(str3), BaseMessage.invokeMethod(method, object));
			        continue;
			      }
			    }
		    	// "getFooMap" prints as map field "foo" only if it returns a Map and is public and
		    	// not deprecated.
		    	if (str2.endsWith("Map") && !str2.equals("Map"))
		    	{
		    	      String str3 = String.valueOf(str2.substring(0, 1).toLowerCase());
		    	      String str4 = String.valueOf(str2.substring(1, str2.length() - 3));
		    	      str3 = (str4.length() != 0) ? str3.concat(str4) : new String(str3);
		    	      Method method = declaredMethods.get(str1);
		    	      if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers()))
		    	      {
		    	        printField(stringBuilder, indent, toSnakeCase(str3), BaseMessage.invokeMethod(method, object));
		    	        continue;
		    	      }
		    	}
		    	String str3 = String.valueOf(str2);
		    	// A getter counts as a singular field only when a matching setter exists, such as
		    	// getName with setName.
		    	if (hashMap.get((str3.length() != 0) ? "set".concat(String.valueOf(str3)) : "set") != null) {
		    	      // A "...Bytes" accessor is skipped when the plain getter exists
		    	      if (str2.endsWith("Bytes")) {
		    	        str3 = String.valueOf(str2.substring(0, str2.length() - 5));
		    	        if (declaredMethods.containsKey((str3.length() != 0) ? "get".concat(str3) : new String("get")))
		    	          continue;  
		    	      } 
		    	      String str4 = String.valueOf(str2.substring(0, 1).toLowerCase());
		    	      String str5 = String.valueOf(str2.substring(1));
		    	      str4 = (str5.length() != 0) ? str4.concat(str5) : new String(str4);
		    	      String str6 = String.valueOf(str2);
		    	      Method method1 = declaredMethods.get((str6.length() != 0) ? "get".concat(String.valueOf(str6)) : "get");
		    	      str6 = String.valueOf(str2);
		    	      Method method2 = declaredMethods.get((str6.length() != 0) ? "has".concat(String.valueOf(str6)) : "has");
		    	      if (method1 != null) {
		    	        Object object1 = BaseMessage.invokeMethod(method1, object);
		    	        boolean bool = true;
		    	        if (method2 == null) {
		    	          // Without a "has" method, default values are left out
		    	          boolean bool1;
		    	          if (object1 instanceof Boolean) {
		    	            bool1 = !((Boolean)object1).booleanValue() ? true : false;
		    	          } else if (object1 instanceof Integer) {
		    	            bool1 = ((Integer)object1).intValue() == 0 ? true : false;
		    	          } else if (object1 instanceof Float) {
		    	            bool1 = ((Float)object1).floatValue() != 0.0F ? false : true;
		    	          } else if (object1 instanceof Double) {
		    	            boolean flag;
		    	            if (((Double)object1).doubleValue() == 0d) { flag = true; } else{ flag = false;}
		    	            bool1 = flag;
		    	          } else if (object1 instanceof String) {
		    	            bool1 = object1.equals("") ? true : false;
		    	          } else if (object1 instanceof ByteData) {
		    	            bool1 = object1.equals(ByteData.EMPTY) ? true : false;
		    	          } else if (object1 instanceof ProtoMessage) {
		    	            // A message counts as default only when it is the default instance
		    	            // itself, not merely equal to it.
		    	            bool1 = (object1 == ((ProtoMessage)object1).getDefaultInstance()) ? true : false;
		    	          } else if (object1 instanceof Enum) {
		    	            // An enum counts as default at ordinal 0.
		    	            bool1 = (((Enum)object1).ordinal() == 0) ? true : false;
		    	          } else {
		    	            // Long and other types never count as default, so they always print.
		    	            bool1 = false;
		    	          } 
		    	          if (bool1)
		    	            bool = false;  
		    	        } else {
		    	          // With a has method, presence alone decides, so a set field prints even
		    	          // when it holds a default value.
		    	          bool = ((Boolean)BaseMessage.invokeMethod(method2, object)).booleanValue();
		    	        } 
		    	        if (bool)
		    	          printField(stringBuilder, indent, toSnakeCase(str4), object1);  
		    	      } 
		    	    } 
		  }
		    // Printing extensions is not supported
		    if (object instanceof BaseMessage.ExtensibleMessage) {
		    	  Iterator iterator = ((BaseMessage.ExtensibleMessage)object).extensions.iterator();
			      if (iterator.hasNext()) {
			        ((Map.Entry)iterator.next()).getKey();
			        throw new NoSuchMethodError();
			      } 
		    } 
		    // The message must be a BaseMessage. Unknown fields print after all known fields, at
		    // the same indent.
		    UnknownFields unknownFields = ((BaseMessage)object).unknownFields;
		    if (unknownFields != null)
		      unknownFields.printTo(stringBuilder, indent); 
		  }
}
