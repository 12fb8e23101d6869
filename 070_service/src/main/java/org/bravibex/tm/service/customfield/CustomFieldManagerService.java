package org.bravibex.tm.service.customfield;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.SingleSelectField;

/**
 * Administration of the custom fields and of the options of the single-select ones (found by their label).
 */
public interface CustomFieldManagerService {

	CustomField findById(Long customFieldId);

	SingleSelectField findSingleSelectFieldById(Long customFieldId);

	Page<CustomField> findSortedCustomFields(Pageable pageable);

	/** Deletes the fields with their bindings to projects and their values. */
	void deleteCustomField(List<Long> customFieldIds);

	void addOption(Long customFieldId, CustomFieldOption option);

	/**
	 * The option is found by its label within the field.
	 */
	void removeOption(Long customFieldId, String optionLabel);

	/**
	 * Options are found by label, so after this, later calls must name the option by newLabel.
	 */
	void changeOptionLabel(Long customFieldId, String optionLabel, String newLabel);

	void changeOptionCode(Long customFieldId, String optionLabel, String newCode);

	void changeOptionColour(Long customFieldId, String optionLabel, String newColour);
}
