/*
 * Pre-fills a single-choice custom field on an issue with that field's configured default, but
 * only when the default is one of the field's possible values. PossibleValues.retainKnown accepts
 * an exact or a whitespace-trimmed match and returns the value spelled as Mantis stores it. That
 * spelling becomes both parts of the FieldValue stored under the field's name. A blank or unknown
 * default leaves the issue untouched.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter;

import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.PossibleValues;

/**
 * A {@link ListDefaultValueSetter} is used with single selection and dropdown-lists: {@code enum},
 * {@code list}, {@code 9}.
 */
public class ListDefaultValueSetter implements DefaultValueSetter {

    private static final Logger LOGGER = LoggerFactory.getLogger(ListDefaultValueSetter.class);

    @Override
    public void setDefaultValue(ProjectCustomField customField, AdvancedIssue advancedIssue) {
        String defaultValue = customField.getDefaultValue();

        // A null or blank default means there is nothing to pre-select, so the field is not set at
        // all.
        if (defaultValue == null || defaultValue.isBlank()) {
            return;
        }

        // Example: default "b" with possible values "a| b|c" gives [" b"], so the leading space
        // Mantis expects is kept.
        List<String> selected = PossibleValues.retainKnown(List.of(defaultValue), customField);
        if (selected.isEmpty()) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn(
                        "Custom field '{}' : its default value '{}' is not part of its possible values '{}', it will not be pre-selected.",
                        customField.getName(), defaultValue, customField.getPossibleValue());
            }
            return;
        }

        // Only one candidate was passed in, so this list has exactly one element once it is
        // non-empty.
        String value = selected.getFirst();
        advancedIssue.setFieldValue(customField.getName(), new FieldValue(value, value));
    }
}
