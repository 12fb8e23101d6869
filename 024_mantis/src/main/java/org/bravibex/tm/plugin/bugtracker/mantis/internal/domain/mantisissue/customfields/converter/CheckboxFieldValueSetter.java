/*
 * Rewrites a checkbox scalar from comma-separated form into Mantis's pipe-separated form, and
 * turns a null scalar into "".
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

public class CheckboxFieldValueSetter extends AbstractFieldValueSetter implements FieldValueSetter {

    @Override
    public void set(FieldValue fieldValue) {
        String value = fieldValue.getScalar();

        // Mantis handles multi-selections using the "|" separator
        String newValue = (value == null) ? "" : value.replace(",", "|");
        // Example: "a,b" becomes "a|b", and a value with no comma passes through unchanged.
        setScalar(fieldValue, newValue);

    }

}
