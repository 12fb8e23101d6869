/*
 * Translates a Tuleap field type code into an input widget name from InputType, using a lookup
 * table filled once when the class loads. Several codes share one widget: string, int and float
 * all become a text field, sb and rb a dropdown list, and msb and cb a multi-select.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.bugtracker.advanceddomain.InputType;

public class FieldTypeDirectory {
    /**
     * Filled only by the static block below and keyed by the type code constants, so each code has
     * exactly one widget name.
     */
    private static final Map<String, String> WIDGET_MAP = new HashMap<>();

    public static final String STRING_TYPE = "string";
    public static final String SELECT_BOX_TYPE = "sb";
    public static final String TEXT_TYPE = "text";
    public static final String RADIO_BUTTON_TYPE = "rb";
    public static final String MULTI_SELECT_TYPE = "msb";
    public static final String CHECKBOX_TYPE = "cb";
    public static final String DATE_TYPE = "date";
    public static final String TAGS_TYPE = "tbl";
    public static final String INTEGER_TYPE = "int";
    public static final String FLOAT_TYPE = "float";
    public static final String FILE_TYPE = "file";

    static {
        WIDGET_MAP.put(STRING_TYPE, InputType.TypeName.TEXT_FIELD.value);
        WIDGET_MAP.put(SELECT_BOX_TYPE, InputType.TypeName.DROPDOWN_LIST.value);
        WIDGET_MAP.put(TEXT_TYPE, InputType.TypeName.TEXT_AREA.value);
        WIDGET_MAP.put(RADIO_BUTTON_TYPE, InputType.TypeName.DROPDOWN_LIST.value);
        WIDGET_MAP.put(MULTI_SELECT_TYPE, InputType.TypeName.MULTI_SELECT.value);
        WIDGET_MAP.put(CHECKBOX_TYPE, InputType.TypeName.MULTI_SELECT.value);
        WIDGET_MAP.put(DATE_TYPE, InputType.TypeName.DATE_PICKER.value);
        WIDGET_MAP.put(TAGS_TYPE, InputType.TypeName.FREE_TAG_LIST.value);
        WIDGET_MAP.put(INTEGER_TYPE, InputType.TypeName.TEXT_FIELD.value);
        WIDGET_MAP.put(FLOAT_TYPE, InputType.TypeName.TEXT_FIELD.value);
        WIDGET_MAP.put(FILE_TYPE, InputType.TypeName.FILE_UPLOAD.value);
    }

    /**
     * Lookup is exact and case-sensitive: "SB", an unlisted code or null all fall back to the
     * UNKNOWN widget name instead of returning null.
     */
    public static String getSquashType(String tuleapType) {
        return WIDGET_MAP.getOrDefault(tuleapType, InputType.TypeName.UNKNOWN.value);
    }
}
