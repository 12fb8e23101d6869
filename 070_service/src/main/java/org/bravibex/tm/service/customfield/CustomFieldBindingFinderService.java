package org.bravibex.tm.service.customfield;

import java.util.List;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;

/**
 * The custom fields bound to the entities of a project.
 */
public interface CustomFieldBindingFinderService {

	/**
	 * @return the bindings of the project for that kind of entity, by position
	 */
	List<CustomFieldBinding> findCustomFieldsForProjectAndEntity(long projectId, BindableEntity entity);

	/**
	 * @return the custom fields bound to that kind of entity in the project, by position
	 */
	List<CustomField> findBoundCustomFields(long projectId, BindableEntity entity);
}
