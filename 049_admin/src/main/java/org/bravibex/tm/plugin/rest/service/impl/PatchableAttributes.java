package org.bravibex.tm.plugin.rest.service.impl;

/**
 * An attribute that a PATCH request may change: its property, type and accessors.
 */
public interface PatchableAttributes {

	String getPropertyName();

	/**
	 * This must be the setter's exact parameter type, since AbstractPatcher looks the setter up
	 * with it.
	 */
	Class getPropertyClass();

	String getGetterName();

	String getSetterName();
}
