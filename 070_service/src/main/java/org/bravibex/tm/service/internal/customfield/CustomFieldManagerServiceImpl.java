package org.bravibex.tm.service.internal.customfield;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.service.customfield.CustomFieldManagerService;
import org.bravibex.tm.service.internal.repository.CustomFieldBindingDao;
import org.bravibex.tm.service.internal.repository.CustomFieldDao;

@Service
@Transactional
public class CustomFieldManagerServiceImpl implements CustomFieldManagerService {

	private final CustomFieldDao customFieldDao;
	private final CustomFieldBindingDao customFieldBindingDao;
	private final PrivateCustomFieldValueService customFieldValueService;
	private final DSLContext dsl;

	public CustomFieldManagerServiceImpl(CustomFieldDao customFieldDao, CustomFieldBindingDao customFieldBindingDao,
		PrivateCustomFieldValueService customFieldValueService, DSLContext dsl) {
		this.customFieldDao = customFieldDao;
		this.customFieldBindingDao = customFieldBindingDao;
		this.customFieldValueService = customFieldValueService;
		this.dsl = dsl;
	}

	@Override
	@Transactional(readOnly = true)
	public CustomField findById(Long customFieldId) {
		return customFieldDao.getOne(customFieldId);
	}

	@Override
	@Transactional(readOnly = true)
	public SingleSelectField findSingleSelectFieldById(Long customFieldId) {
		return customFieldDao.findSingleSelectFieldById(customFieldId);
	}

	@Override
	@Transactional(readOnly = true)
	public Page<CustomField> findSortedCustomFields(Pageable pageable) {
		return customFieldDao.findAll(pageable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteCustomField(List<Long> customFieldIds) {
		// Values go first, then bindings, then fields, so no row is deleted while another still
		// refers to it. With an empty id list no binding is found and the value cascade does
		// nothing.
		List<Long> bindingIds = dsl.select(CUSTOM_FIELD_BINDING.CFB_ID).from(CUSTOM_FIELD_BINDING)
			.where(CUSTOM_FIELD_BINDING.CF_ID.in(customFieldIds)).fetch(CUSTOM_FIELD_BINDING.CFB_ID);
		customFieldValueService.cascadeCustomFieldValuesDeletion(bindingIds);
		customFieldBindingDao.removeCustomFieldBindings(bindingIds);
		customFieldDao.deleteAllById(customFieldIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void addOption(Long customFieldId, CustomFieldOption option) {
		// The field is changed in place. The change reaches the database when the class-level
		// transaction flushes.
		singleSelect(customFieldId).addOption(option);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void removeOption(Long customFieldId, String optionLabel) {
		singleSelect(customFieldId).removeOption(optionLabel);
	}

	/**
	 * Project managers may change an option's label, code and colour. Only administrators may add
	 * or remove options.
	 */
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void changeOptionLabel(Long customFieldId, String optionLabel, String newLabel) {
		singleSelect(customFieldId).changeOptionLabel(optionLabel, newLabel);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void changeOptionCode(Long customFieldId, String optionLabel, String newCode) {
		singleSelect(customFieldId).changeOptionCode(optionLabel, newCode);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void changeOptionColour(Long customFieldId, String optionLabel, String newColour) {
		singleSelect(customFieldId).changeOptionColour(optionLabel, newColour);
	}

	private SingleSelectField singleSelect(Long customFieldId) {
		// The lookup already returns a SingleSelectField, so this only rejects a missing field
		// (null), as IllegalArgumentException.
		if (!(customFieldDao.findSingleSelectFieldById(customFieldId) instanceof SingleSelectField singleSelect)) {
			throw new IllegalArgumentException("The custom field " + customFieldId + " has no options");
		}
		return singleSelect;
	}
}
