package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

/**
 * Copies onto the target each patchable attribute that the patch gives (not null).
 */
public abstract class AbstractPatcher {

	/**
	 * Only attributes in this set are copied; anything else the patch carries is left untouched on
	 * the target.
	 */
	abstract Set<? extends PatchableAttributes> getPatchableAttributes();

	public void patch(Object target, Object patch) {
		for (PatchableAttributes attribute : getPatchableAttributes()) {
			try {
				// The getter is looked up on the patch's runtime class. If the patch type has no
				// such getter, the attribute is skipped rather than failing.
				Method getter = findMethod(patch.getClass(), attribute.getGetterName());
				if (getter == null) {
					continue;
				}
				Object value = getter.invoke(patch);
				// Null means "not given", so this path can never clear an attribute.
				if (value != null) {
					// getMethod matches parameter types exactly: a setter taking boolean is not
					// found for Boolean.class, which ends in IllegalStateException.
					Method setter = target.getClass().getMethod(attribute.getSetterName(), attribute.getPropertyClass());
					setter.invoke(target, value);
				}
			} catch (NoSuchMethodException | IllegalAccessException e) {
				throw new IllegalStateException("Cannot patch " + attribute.getPropertyName(), e);
			} catch (InvocationTargetException e) {
				// Runtime exceptions from an accessor pass through unchanged. Checked ones are
				// wrapped with the attribute name.
				if (e.getCause() instanceof RuntimeException cause) {
					throw cause;
				}
				throw new IllegalStateException("Cannot patch " + attribute.getPropertyName(), e.getCause());
			}
		}
	}

	private static Method findMethod(Class<?> type, String name) {
		try {
			return type.getMethod(name);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
