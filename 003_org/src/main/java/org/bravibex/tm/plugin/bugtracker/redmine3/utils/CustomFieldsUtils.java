/*
 * Copies a bugtracker FieldValue into a Redmine CustomField, choosing single or multi-valued
 * setting from the FieldValue's shape. A value with no composite and a non-empty scalar is single;
 * anything else, including an empty scalar, takes the multi-select path. The id "-1" marks no
 * selection: boolean fields are then left unchanged, single fields get "", and multi fields drop
 * it, storing [""] if nothing else remains.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import com.taskadapter.redmineapi.bean.CustomField;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * Util class to handle custom field for redmine issue posting.
 * 
 */
public final class CustomFieldsUtils {

	/**
	 * Id meaning no value chosen, shared by boolean, list, version and user fields.
	 */
	private static final String NONE_BOOLEAN_VALUE_ID = "-1";

	private CustomFieldsUtils() {
		//NOOP
	}
	public static void setValueForCustomList(final FieldValue value, final CustomField customField) {

		if (isMultipleCustom(value)) {
			setValueForCustomMultiSelectList(value, customField);
		} else {
			setValueForCustomSingleSelectList(value, customField);
		}
	}

	public static void setValueForCustomBool(final FieldValue value, final CustomField customField) {
		if (NONE_BOOLEAN_VALUE_ID.equals(value.getId())) {
			return;
		}
		// Any id other than "true" or "-1" is stored as "0", while "true" is stored as "1".
		if ("true".equals(value.getId())) {
			customField.setValue("1");
		} else {
			customField.setValue("0");

		}
	}

	public static void setValueForCustomVersion(final FieldValue value, final CustomField customField) {
		setValueForCustomVersionOrUser(value, customField);
	}

	public static void setValueForCustomUser(final FieldValue value, final CustomField customField) {
		setValueForCustomVersionOrUser(value, customField);
	}

	private static void setValueForCustomVersionOrUser(final FieldValue value, final CustomField customField) {
		if (isMultipleCustom(value)) {
			setValueForCustomMultiSelectVersionOrUser(value, customField);
		} else {
			setValueForCustomSingleSelectVersionOrUser(value, customField);
		}
	}

	private static void setValueForCustomSingleSelectVersionOrUser(final FieldValue value, final CustomField customField) {
		if (isEmptyValue(value)) {
			customField.setValue("");
		} else {
			customField.setValue(value.getId());
		}
	}

	private static void setValueForCustomMultiSelectVersionOrUser(final FieldValue value, final CustomField customField) {
		List<String> liste = new ArrayList<>();
		// Ids are collected, skipping "-1"; e.g. composite ids ["-1","5"] give ["5"].
		for (FieldValue v : value.getComposite()) {
			if (!NONE_BOOLEAN_VALUE_ID.equals(v.getId())) {
				liste.add(v.getId());
			}
		}
		// An empty composite or a lone "-1" stores [""], but ["-1","-1"] gives an empty list.
		if (value.getComposite().length == 0 || (value.getComposite().length == 1 && NONE_BOOLEAN_VALUE_ID.equals(value.getComposite()[0].getId()))) {
			liste.add("");
		}
		customField.setValues(liste);
	}

	private static boolean isMultipleCustom(final FieldValue value) {
		// only a non-composite value with a non-empty scalar is a single value
		if (!value.hasCompositeValue() && !value.getScalar().isEmpty()) {
			return false;
		}
		return true;
	}

	private static boolean isEmptyValue(final FieldValue value) {
		return NONE_BOOLEAN_VALUE_ID.equals(value.getId());
	}

	private static void setValueForCustomSingleSelectList(final FieldValue value, final CustomField customField) {

		if (isEmptyValue(value)) {
			customField.setValue("");
		} else {
			// Lists store the scalar rather than the id that version and user fields use.
			customField.setValue(value.getScalar());
		}
	}

	private static void setValueForCustomMultiSelectList(final FieldValue value, final CustomField customField) {
		List<String> liste = new ArrayList<>();

		for (FieldValue v : value.getComposite()) {
			if (!NONE_BOOLEAN_VALUE_ID.equals(v.getId())) {
				liste.add(v.getScalar());
			}
		}

		// As on the version and user multi path, no entries or a lone "-1" stores [""].
		if (value.getComposite().length == 0 || (value.getComposite().length == 1 && NONE_BOOLEAN_VALUE_ID.equals(value.getComposite()[0].getId()))) {
			liste.add("");
		}

		customField.setValues(liste);
	}

}
