package org.bravibex.tm.service.customfield;

import java.util.List;

import org.bravibex.tm.domain.customfield.CustomFieldBinding;

/**
 * The custom-field bindings of a project, as they are managed.
 */
public interface CustomFieldBindingModificationService {

	/**
	 * @return all the bindings of the project (or template), by entity and position
	 */
	List<CustomFieldBinding> findCustomFieldsForGenericProject(long projectId);
}
