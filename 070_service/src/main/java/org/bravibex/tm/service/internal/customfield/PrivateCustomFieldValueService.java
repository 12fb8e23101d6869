package org.bravibex.tm.service.internal.customfield;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.execution.ExecutionStep;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.ActionTestStep;

/**
 * Keeps custom field values in step with entities and bindings for other services. It runs in the
 * caller's transaction.
 */
public interface PrivateCustomFieldValueService {

	/**
	 * Returns the values bound to these test steps; an empty collection gives an empty list.
	 */
	List<CustomFieldValue> findAllCustomFieldValues(Collection<ActionTestStep> steps);

	/**
	 * Creates the values of the custom fields that the project binds to test steps, for each step:
	 * the given raw value (by custom field id) or else the field's default.
	 */
	void createAllCustomFieldValues(List<ActionTestStep> steps, Project project,
		Map<ActionTestStep, Map<Long, RawValue>> rawValues, Object unused);

	/**
	 * Creates the values of the custom fields that the project binds to the entity's kind, for the new entity: the
	 * fields' defaults.
	 */
	void createAllCustomFieldValues(BoundEntity entity, Project project);

	/**
	 * Creates, for each entity of the binding's project and entity type, the value of the newly bound field, with
	 * the field's default.
	 */
	void cascadeCustomFieldValuesCreation(CustomFieldBinding binding);

	/** Deletes the values of the custom fields that these bindings bound. */
	void cascadeCustomFieldValuesDeletion(List<Long> bindingIds);

	/**
	 * Creates the values of the custom fields that the project binds to execution steps; the steps of an execution
	 * are not kept here, so there are none to create.
	 */
	void createAllCustomFieldValues(Collection<ExecutionStep> steps, Project project);
}
