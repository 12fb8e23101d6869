/*
 * Flattens a multi-select field's composite of chosen values into one pipe-joined scalar for
 * Mantis.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.mantisissue.customfields.converter;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

public class MultiFieldValueSetter extends AbstractFieldValueSetter implements FieldValueSetter {
    @Override
    public void set(FieldValue fieldValue) {
        List<String> values = new ArrayList<>();
        for (FieldValue value : fieldValue.getComposite()) {
            // Children with a null scalar are skipped. Children "x", null, "y" give "x|y", and an
            // empty composite gives "".
            if (value.getScalar() != null) {
                values.add(value.getScalar());
            }

        }

        // Mantis handles multi-selections using the "|" separator
        setScalar(fieldValue, String.join("|", values));
    }
}
