package org.bravibex.tm.service.internal.batchimport;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.RawValue;

/** Applies the custom field values of an import line (by custom field id) to an entity's values. */
public final class ImportCustomFieldValues {

	private ImportCustomFieldValues() {
	}

	/**
	 * Values whose field has no entry keep their value, and entries for fields the entity lacks
	 * are ignored.
	 */
	public static void applyUpdates(Map<Long, RawValue> customFields, List<CustomFieldValue> values) {
		for (CustomFieldValue value : values) {
			RawValue raw = customFields.get(value.getCustomFieldId());
			if (raw != null) {
				value.setValue(raw.value());
			}
		}
	}
}
