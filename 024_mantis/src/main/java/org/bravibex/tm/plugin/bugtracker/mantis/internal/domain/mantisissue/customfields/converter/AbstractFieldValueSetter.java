package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * The common part of the field value setters: the value for Mantis replaces the scalar.
 */
public abstract class AbstractFieldValueSetter implements FieldValueSetter {

	/**
	 * Subclasses overwrite the scalar in place, and the caller then sends that same scalar to
	 * Mantis.
	 */
	protected void setScalar(FieldValue fieldValue, String value) {
		fieldValue.setScalar(value);
	}
}
