/*
 * Maps each Mantis custom field type string to the converter and input type used to present that
 * field, and returns the pair for a given type. Basic converters serve string, numeric, float,
 * email, date and textarea. Collection converters serve the five choice types. "enum" and "list"
 * both render as dropdown lists, while "9" renders as radio buttons, "checkbox" as a checkbox list
 * and "multilist" as a multi-select.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter.factory;

import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter.BasicFieldConverter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter.CollectionFieldConverter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields.converter.CustomFieldConverterType;

public class CustomFieldConverterFactory {


    /**
     * The keys match those of DefaultFieldValueSetterFactory. A type added to only one of the two
     * tables makes the other factory's get throw for it.
     */
    private final Map<String, CustomFieldConverterType> converters = Map.ofEntries(
            Map.entry("string", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.TEXT_FIELD.value)),
            Map.entry("numeric", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.INTEGER.value)),
            Map.entry("float", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.DECIMAL.value)),
            Map.entry("enum", new CustomFieldConverterType(new CollectionFieldConverter(), InputType.TypeName.DROPDOWN_LIST.value)),
            Map.entry("email", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.TEXT_FIELD.value)),
            Map.entry("checkbox", new CustomFieldConverterType(new CollectionFieldConverter(), InputType.TypeName.CHECKBOX_LIST.value)),
            Map.entry("list", new CustomFieldConverterType(new CollectionFieldConverter(), InputType.TypeName.DROPDOWN_LIST.value)),
            Map.entry("multilist", new CustomFieldConverterType(new CollectionFieldConverter(), InputType.TypeName.MULTI_SELECT.value)),
            Map.entry("date", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.DATE_PICKER.value)),
            Map.entry("9", new CustomFieldConverterType(new CollectionFieldConverter(), InputType.TypeName.RADIO_BUTTON.value)),
            Map.entry("textarea", new CustomFieldConverterType(new BasicFieldConverter(), InputType.TypeName.TEXT_AREA.value)));

    /**
     * An unknown type raises IllegalArgumentException naming the type, e.g. "radio does not exist
     * as a custom field type!".
     */
    public CustomFieldConverterType get(String type) {
        return Optional.ofNullable(converters.get(type))
                .orElseThrow(() ->
                        new IllegalArgumentException(type + " does not exist as a custom field type!"));
    }

}
