package org.bravibex.tm.service.internal.dto;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.customfield.CustomField;

/**
 * Turns custom fields into the models that forms show.
 */
@Component
public class CustomFieldJsonConverter {

	/**
	 * The model is typed on String: the default value is passed on as the custom field gives it,
	 * whatever the field's input type.
	 */
	public CustomFieldModel<String> toJson(CustomField customField) {
		return new CustomFieldModel<>(customField.getId(), customField.getName(), customField.getLabel(), customField.getCode(),
			customField.getInputType(), customField.isOptional(), customField.getDefaultValue());
	}
}
