/*
 * Checks that the ids in a bind or unbind request between a project and a test automation server
 * resolve to stored entities, through JPA EntityManager lookups. These checks receive only ids, so
 * a new TestAutomationServer instance serves as the binding target. Missing entities are rejected
 * on that object's "id" property, and the message carries the requested id. The collected result
 * is passed to ErrorHandlerHelper.throwIfError.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.jackson.model.GenericProjectDto;

@Component
public class ProjectValidator implements Validator {

	/**
	 * Object name of the bind check's binding result and the label it passes to throwIfError.
	 */
	public static final String BIND_TEST_AUTOMATION_SERVER_TO_PROJECT = "bind-test-automation-server-to-project";

	public static final String UNBIND_TEST_AUTOMATION_SERVER_FROM_PROJECT = "unbind-test-automation-server-from-project";

	@PersistenceContext
	protected EntityManager entityManager;

	@Override
	public boolean supports(Class<?> clazz) {
		// Matches exactly GenericProjectDto. The validate method below is empty, so only the two
		// named methods check anything.
		return GenericProjectDto.class.equals(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {

	}

	public void validateBindTestAutomationServerToProject(long projectId, long serverId) throws BindException {

		// Empty instance that only gives rejectValue an "id" property to attach errors to; its own
		// id is never set here.
		Object bindTestAutomationServerToProject = new TestAutomationServer();

		BindingResult validationBean =
			new BeanPropertyBindingResult(bindTestAutomationServerToProject, BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);

		GenericProject project = entityManager.find(GenericProject.class, projectId);
		// The server lookup runs even when the project is missing. For example, project 3 and
		// server 7 both missing give two "id" errors: "No entity known for type project and id 3"
		// and "No entity known for type test-automation-server and id 7".
		checkEntityExists(projectId, project, "project", validationBean);

		TestAutomationServer testAutomationServer = entityManager.find(TestAutomationServer.class, serverId);
		checkEntityExists(serverId, testAutomationServer, "test-automation-server", validationBean);

		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(bindTestAutomationServerToProject, errors,
			BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);
	}

	/**
	 * Ids are primitive longs, so they are never null and %d always has a value to format.
	 */
	private void checkEntityExists(long entityId, Object entity, String entityType, BindingResult validationBean) {
		if (Objects.isNull(entity)) {
			String message = String.format("No entity known for type %s and id %d", entityType, entityId);
			validationBean.rejectValue("id", "invalid id", message);
		}
	}

	/**
	 * Only the project is looked up, because unbinding takes no server id.
	 */
	public void validateUnbindTestAutomationServerFromProject(long projectId) throws BindException {

		// Same empty target as in the bind check, used only to carry the "id" rejection.
		Object unbindTestAutomationServerFromProject = new TestAutomationServer();

		BindingResult validationBean =
			new BeanPropertyBindingResult(unbindTestAutomationServerFromProject, UNBIND_TEST_AUTOMATION_SERVER_FROM_PROJECT);

		GenericProject project = entityManager.find(GenericProject.class, projectId);
		checkEntityExists(projectId, project, "project", validationBean);

		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(unbindTestAutomationServerFromProject, errors,
			BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);
	}

}
