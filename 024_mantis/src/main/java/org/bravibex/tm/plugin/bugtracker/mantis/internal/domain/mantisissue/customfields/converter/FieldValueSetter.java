package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * Turns the value of a custom field, as the report form sends it, into the scalar that Mantis takes.
 */
public interface FieldValueSetter {

	/**
	 * Changes the given value in place; the caller reads its scalar afterwards.
	 */
	void set(FieldValue fieldValue);
}
