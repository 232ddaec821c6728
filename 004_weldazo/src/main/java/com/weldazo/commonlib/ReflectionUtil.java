/*
 * Each public entry point hands off to a walk up the class hierarchy: invoke for methods and the
 * loop in setField for fields. Each walk starts at the given class and stops at the first
 * declaration that fits. Every argument first passes through convert, so a String that fails to
 * parse becomes null. That null then rules out a primitive parameter or leaves a primitive field
 * untouched.
 */
package com.weldazo.commonlib;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for the XML readers and the command factory: private constructors, methods and
 * fields are reached through setAccessible. A String value is converted to the target's primitive or
 * enum type. Failures are thrown unchecked.
 */
public final class ReflectionUtil {

	private ReflectionUtil() {
	}

	public static Object createNewInstance(String className) {
		try {
			Constructor<?> c = Class.forName(className).getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create " + className, e);
		}
	}

	/**
	 * A null target gives null rather than an error. The search starts at the runtime class, so a
	 * method declared in a subclass is found before one of the same name in a superclass.
	 */
	public static Object callMethod(Object target, String name, Object... args) {
		if (target == null) {
			return null;
		}
		return invoke(target.getClass(), target, name, args);
	}

	/**
	 * The target passed on is null, so a matching instance method fails inside Method.invoke and
	 * comes back as IllegalStateException.
	 */
	public static Object callStaticMethod(Class<?> cls, String name, Object... args) {
		return invoke(cls, null, name, args);
	}

	public static void setField(Object target, String name, Object value) {
		if (target == null) {
			return;
		}
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				Object v = convert(f.getType(), value);
				// A failed conversion is not written into a primitive field, which keeps its old
				// value. For example, "abc" for an int field leaves the field unchanged and still
				// returns normally.
				if (v != null || !f.getType().isPrimitive()) {
					f.set(target, v);
				}
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
	}

	private static Object invoke(Class<?> cls, Object target, String name, Object[] args) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				Class<?>[] types = m.getParameterTypes();
				// Only the name and the parameter count are matched here. Overloads with the same
				// count are told apart by whether the converted arguments fit, and the first one
				// that fits is called.
				if (!m.getName().equals(name) || types.length != args.length) {
					continue;
				}
				Object[] values = new Object[args.length];
				boolean fits = true;
				for (int i = 0; i < args.length && fits; i++) {
					values[i] = convert(types[i], args[i]);
					// Primitive parameters are checked through their wrapper because the converted
					// value is boxed. For example, the String "5" becomes Integer 5, which fits an
					// int parameter.
					fits = values[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(values[i]);
				}
				if (fits) {
					try {
						m.setAccessible(true);
						return m.invoke(target, values);
					} catch (Exception e) {
						throw new IllegalStateException("Call of " + name + " failed", e);
					}
				}
			}
		}
		throw new IllegalArgumentException("No method " + name + " in " + cls.getName());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Class<?> type, Object value) {
		// Non-String values, and any value aimed at an Object target, pass through as given. Only
		// Strings are trimmed and parsed.
		if (!(value instanceof String) || type == Object.class) {
			return value;
		}
		String s = ((String) value).trim();
		if (type == String.class) return s;
		Class<?> t = wrap(type);
		try {
			// Enum names are matched in upper case, so " low " becomes LOW. An unknown name and
			// NumberFormatException are both IllegalArgumentException, so both are caught below
			// and give null.
			if (type.isEnum()) return Enum.valueOf((Class) type, s.toUpperCase());
			if (t == Boolean.class) return Boolean.valueOf(s);
			if (t == Integer.class) return Integer.valueOf(s);
			if (t == Long.class) return Long.valueOf(s);
			if (t == Double.class) return Double.valueOf(s);
			if (t == Float.class) return Float.valueOf(s);
		} catch (IllegalArgumentException e) {
			return null;
		}
		// Targets with no case above, such as char or short, get back the original untrimmed
		// String. That String then fails the isInstance check in invoke.
		return value;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) return type;
		if (type == int.class) return Integer.class;
		if (type == boolean.class) return Boolean.class;
		if (type == long.class) return Long.class;
		if (type == double.class) return Double.class;
		if (type == float.class) return Float.class;
		if (type == char.class) return Character.class;
		if (type == short.class) return Short.class;
		return Byte.class;
	}
}
