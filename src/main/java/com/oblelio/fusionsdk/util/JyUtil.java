/*
 * Calls a public method chosen by its name and the runtime types of the arguments through
 * reflection, taking the first match in the order getMethods returns.
 */
package com.oblelio.fusionsdk.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JyUtil {

	/**
	 * 调用target上名为methodName、参数与args相符的public方法，返回其结果
	 */
	public static Object reflectInvoke(Object target, String methodName,
			Object... args) throws Exception {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(methodName)
					&& accepts(method.getParameterTypes(), args)) {
				return method.invoke(target, args);
			}
		}
		// Also thrown when the name exists but no overload fits the argument count or types.
		throw new NoSuchMethodException(target.getClass().getName() + "."
				+ methodName);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// Primitive parameter types are wrapped, for example int to Integer, so boxed
			// arguments match; a null argument is accepted for any parameter type.
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] != null && !type.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
