package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldInfo;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldSchema;

@Component
public class BugzillaEntityMapping {

	/**
	 * A message key, not display text; it is resolved through the message source in the current
	 * locale.
	 */
	private static final String EMPTY_VALUE = "interface.widget.none";
	private static final String STR_TARGET_MILESTONE = "target_milestone";
	/**
	 * A lone allowed value equal to this counts as no value for the target milestone.
	 */
	private static final String STR_NOVALUE = "---";
	@Inject
	private BugzillaFieldValueCreator bugzillaFieldValueCreator;

	@Inject
	@Named("bugzillaConnectorMessageSource")
	private MessageSource messageSource;


	private Locale getLocale(){
		return LocaleContextHolder.getLocale();
	}


	/**
	 * This method determines if a field should be added to the new field list. Only the target milestone
	 * field can be removed, when it is not required and has either no value or a single value tagged "---".
	 *
	 * @param fieldInfo : the field in question
	 *
	 * @return TRUE if the field should not to be added to the final list, FALSE otherwise
	 */
	public boolean shouldDismissField(BugzillaFieldInfo fieldInfo) {
		boolean shouldDismiss = false;
		String fieldId = fieldInfo.getId();

		if (fieldId.equals(STR_TARGET_MILESTONE)) {
			boolean hasNoValue = true;
			boolean required = fieldInfo.isRequired();
			// The allowed values must not be null here, unlike in createFieldValues, which checks
			// for null.
			Iterator<Object> iter = fieldInfo.getAllowedValues().iterator();

			// check if list is not empty
			if (iter.hasNext()) {
				String value = iter.next().toString();
				// The field is dismissed only when the list is empty or holds exactly "---"; a
				// list such as ["---", "1.0"] keeps it.
				hasNoValue = !iter.hasNext() && value.equals(STR_NOVALUE);
			}

			shouldDismiss = !required && hasNoValue;
		}

		return shouldDismiss;

	}

	public List<FieldValue> createFieldValues(BugzillaFieldInfo fieldInfo) {

		if (fieldInfo.getAllowedValues() == null) {
			// The returned empty list is immutable, so callers must not add to it.
			return Collections.emptyList();
		}

		List<FieldValue> values = new ArrayList<>();
		BugzillaFieldSchema schema = fieldInfo.getSchema();
		String itemType = schema.getItemType();

		for (Object aValue : fieldInfo.getAllowedValues()) {

			FieldValue newValue = bugzillaFieldValueCreator.createFieldValue(itemType, aValue);
			values.add(newValue);
		}

		// The empty choice is appended after the remote values, and only for optional fields.
		if (!fieldInfo.isRequired() && needsEmptyValue(schema)) {

			addEmptyValue(values);
		}
		return values;
	}

	// only multiple selection boxes get an empty value
	private boolean needsEmptyValue(BugzillaFieldSchema schema) {
		boolean result = true;
		// A null or unknown type maps to NONE and therefore never gets an empty choice.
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

	private void addEmptyValue(List<FieldValue> values) {
		FieldValue fieldValue = new FieldValue();
		// Id "-1" marks the empty choice among the remote values.
		fieldValue.setId("-1");
		fieldValue.setScalar(messageSource.getMessage(EMPTY_VALUE, null, getLocale()));
		fieldValue.setTypename("string");
		values.add(fieldValue);
	}
}
