package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.InputType;

/**
 * A field of a Tuleap tracker, with the permissions that the user has on it ("read", "update", "submit").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapField {

    private static final String READ = "read";
    private static final String SUBMIT = "submit";

    /**
     * The JSON key is "field_id"; the other fields bind by their own names.
     */
    @JsonProperty(value = "field_id")
    private Long id;
    @JsonProperty
    private String name;
    @JsonProperty
    private String label;
    @JsonProperty
    private String type;
    @JsonProperty
    private boolean required;
    @JsonProperty
    private List<TuleapFieldValue> values = new ArrayList<>();
    @JsonProperty
    private List<String> permissions = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * The values of a list field that are not hidden.
     */
    public List<TuleapFieldValue> getVisibleValues() {
        return values.stream().filter(value -> !value.isHidden()).toList();
    }

    /**
     * Whether the report form has a widget for the field's type.
     */
    public boolean isEditable() {
        // A type that FieldTypeDirectory maps to the unknown input type has no widget, so the
        // field is not editable.
        return !InputType.TypeName.UNKNOWN.value.equals(FieldTypeDirectory.getSquashType(type));
    }

    /**
     * Whether the user may see the field.
     */
    public boolean isAllowed() {
        return permissions.contains(READ);
    }

    /**
     * Whether the user may set the field when submitting an artifact.
     */
    public boolean canSubmit() {
        return permissions.contains(SUBMIT);
    }

    /**
     * The operations of the report form on the field: setting it, where the user may submit it.
     */
    public List<String> getEditPermissions() {
        // Only "SET" is ever offered, and only with the "submit" permission; "update" is not
        // consulted here.
        return canSubmit() ? List.of("SET") : List.of();
    }

    /**
     * A single-choice list that is not required offers an empty choice.
     */
    public boolean shouldHaveEmptyValue() {
        // Required lists never get the empty choice, and neither do list types other than select
        // box and radio button.
        return !required
            && (FieldTypeDirectory.SELECT_BOX_TYPE.equals(type) || FieldTypeDirectory.RADIO_BUTTON_TYPE.equals(type));
    }
}
