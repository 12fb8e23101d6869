package org.bravibex.tm.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldInfo;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldSchema;

/**
 * 
 * Maps remote Bugzilla objects to Squash equivalent objects.
 * 
 *
 */
@Component
public class EntityMapping {

	private static final String EMPTY_VALUE = "interface.widget.none";

	@Inject
	private FieldValueCreator fieldValueCreator;

	@Inject
	private MessageSource messageSource;

	private Locale getLocale() {
		return LocaleContextHolder.getLocale();
	}

	/**
	 * Create field values from a bugzilla field informations
	 * 
	 * @param fieldInfo field information about the bugzilla field.
	 * @return a {@link List}<{@link FieldValue}> object.
	 */
	public List<FieldValue> createFieldValues(BugzillaFieldInfo fieldInfo) {
		// Null allowed values give an empty immutable list, so callers must not add to the result.
		if (fieldInfo.getAllowedValues() == null) {
			return Collections.emptyList();
		}
		List<FieldValue> values = new ArrayList<>();
		BugzillaFieldSchema schema = fieldInfo.getSchema();
		// A non-null item type makes every value a typed string scalar (see FieldValueCreator).
		String itemType = schema.getItemType();
		for (Object aValue : fieldInfo.getAllowedValues()) {
			FieldValue newValue = fieldValueCreator.createFieldValue(itemType, aValue);
			values.add(newValue);
		}
		// Only optional multiple selection fields get the extra empty choice, and it is appended
		// last.
		if ((!fieldInfo.isRequired()) && needsEmptyValue(schema)) {
			addEmptyValue(values);
		}
		return values;
	}

	/**
	 * Check if we need to add an empty value to the list of values we created.
	 * 
	 * @param schema {@link BugzillaFieldSchema} object
	 * @return a boolean stating whether or not we need to add an empty value to actual values.
	 */
	private boolean needsEmptyValue(BugzillaFieldSchema schema) {
		boolean result = true;
		// Null or unknown types map to NONE and so get no empty value.
		BugzillaFieldType type = BugzillaFieldType.fromString(schema.getType());
		switch (type) {
		case MULTIPLE_SELECTION_BOX:
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Adds an empty value to the list of values we have already created from bugzilla data.
	 * 
	 * @param values
	 */
	private void addEmptyValue(List<FieldValue> values) {
		FieldValue fieldValue = new FieldValue();
		// Id "-1" marks the empty choice. Its label comes from the message bundle in the current
		// locale.
		fieldValue.setId("-1");
		fieldValue.setScalar(messageSource.getMessage(EMPTY_VALUE, null, getLocale()));
		fieldValue.setTypename("string");
		values.add(fieldValue);
	}

}
