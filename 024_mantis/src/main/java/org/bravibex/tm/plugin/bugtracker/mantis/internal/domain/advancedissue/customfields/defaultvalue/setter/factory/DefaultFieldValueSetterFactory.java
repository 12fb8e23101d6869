/*
 * Chooses how a custom field's default value is written into an issue, keyed by the Mantis custom
 * field type string. Five free-entry types (string, numeric, float, email, textarea) share the
 * basic setter. "enum", "list" and "9" use the single-choice list setter, "checkbox" and
 * "multilist" the collection setter, and "date" its own setter.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.factory;

import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.BasicDefaultValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.CollectionDefaultValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.DateDefaultValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.DefaultValueSetter;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.advancedissue.customfields.defaultvalue.setter.ListDefaultValueSetter;

public class DefaultFieldValueSetterFactory {
    /**
     * Each factory builds its own eleven setter instances once. Map.ofEntries makes the table
     * unmodifiable and throws at construction if a key is repeated.
     */
    private final Map<String, DefaultValueSetter> setters = Map.ofEntries(
            Map.entry("string", new BasicDefaultValueSetter()),
            Map.entry("numeric", new BasicDefaultValueSetter()),
            Map.entry("float", new BasicDefaultValueSetter()),
            Map.entry("enum", new ListDefaultValueSetter()),
            Map.entry("email", new BasicDefaultValueSetter()),
            Map.entry("checkbox", new CollectionDefaultValueSetter()),
            Map.entry("list", new ListDefaultValueSetter()),
            Map.entry("multilist", new CollectionDefaultValueSetter()),
            Map.entry("date", new DateDefaultValueSetter()),
            Map.entry("9", new ListDefaultValueSetter()),
            Map.entry("textarea", new BasicDefaultValueSetter()));

    /**
     * An unmapped type such as "radio" ends in IllegalArgumentException rather than a null setter,
     * so callers never receive null.
     */
    public DefaultValueSetter get(String type) {
        return Optional.ofNullable(setters.get(type))
                .orElseThrow(() -> new IllegalArgumentException(type + " does not exist as a custom field type!"));
    }
}
