package org.bravibex.tm.service.internal.customfield;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.customfield.CustomFieldBindingModificationService;
import org.bravibex.tm.service.internal.repository.CustomFieldBindingDao;

/**
 * Every method is read-only unless it overrides this transaction setting; none here writes.
 */
@Service
@Transactional(readOnly = true)
public class CustomFieldBindingServiceImpl implements CustomFieldBindingFinderService, CustomFieldBindingModificationService {

	private final CustomFieldBindingDao customFieldBindingDao;

	public CustomFieldBindingServiceImpl(CustomFieldBindingDao customFieldBindingDao) {
		this.customFieldBindingDao = customFieldBindingDao;
	}

	@Override
	public List<CustomFieldBinding> findCustomFieldsForProjectAndEntity(long projectId, BindableEntity entity) {
		return customFieldBindingDao.findAllForProjectAndEntity(projectId, entity);
	}

	@Override
	public List<CustomField> findBoundCustomFields(long projectId, BindableEntity entity) {
		// The fields come back in the order of the bindings, one per binding.
		return findCustomFieldsForProjectAndEntity(projectId, entity).stream().map(CustomFieldBinding::getCustomField).toList();
	}

	@Override
	public List<CustomFieldBinding> findCustomFieldsForGenericProject(long projectId) {
		return customFieldBindingDao.findAllForGenericProject(projectId);
	}
}
