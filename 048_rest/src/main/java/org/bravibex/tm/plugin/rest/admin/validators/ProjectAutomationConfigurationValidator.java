/*
 * Checks a PATCH of a project's automation settings against the project's current state. Robot as
 * BDD technology, whether sent in the patch or already set on the project when the patch sends
 * none, allows only English as the script language. The remote workflow type is refused. Errors
 * collect on one binding result passed to ErrorHandlerHelper.throwIfError. When the patch switches
 * to Robot without naming a language, the validator also writes English into the DTO, so the
 * caller sees a changed DTO after the call.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.domain.bdd.BddImplementationTechnology;
import org.bravibex.tm.domain.bdd.BddScriptLanguage;
import org.bravibex.tm.domain.project.AutomationWorkflowType;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;

@Component
public class ProjectAutomationConfigurationValidator implements Validator {

	private static final String PATCH_AUTOM_CONFIGURATION_VALIDATION = "patch-autom-configuration-validation";

	private static final String NO_LANGUAGE_OTHER_THAN_ENGLISH_FOR_ROBOT_PROJECT = "No language other than English can be set for a Robot project.";

	/**
	 * Only REMOTE_WORKFLOW is rejected below; any other value, including null, passes.
	 */
	private static final String UNSUPPORTED_WORKFLOW_TYPE = "The REST API only supports 'NONE' and 'NATIVE' workflow types.";

	private static final String PROP_BDD_SCRIPT_LANGUAGE = "bddScriptLanguage";

	private static final String PROP_AUTOMATION_WORKFLOW_TYPE = "automationWorkflowType";

	private static final String ERROR_INVALID_ATTRIBUTE = "invalid attribute";

	@Override
	public boolean supports(Class<?> clazz) {
		return ProjectAutomationConfigurationDto.class.equals(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// Throws so that callers use validatePatchAutomationConfiguration, which also receives the
		// project that the language rule needs.
		throw new UnsupportedOperationException();
	}

	public void validatePatchAutomationConfiguration(
		ProjectAutomationConfigurationDto automationConfigurationDto, GenericProject project) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validationBean =
			new BeanPropertyBindingResult(automationConfigurationDto, PATCH_AUTOM_CONFIGURATION_VALIDATION);

		// Both checks run before the result is inspected, so a language error and a workflow error
		// can be reported together.
		validateBddScriptLanguage(automationConfigurationDto, project, validationBean);
		validateAutomatedWorkflowType(automationConfigurationDto, validationBean);

		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}

		ErrorHandlerHelper
			.throwIfError(automationConfigurationDto, errors, PATCH_AUTOM_CONFIGURATION_VALIDATION);
	}

	private void validateBddScriptLanguage(ProjectAutomationConfigurationDto automationConfigurationDto,
										   GenericProject project, BindingResult validationBean) {
		BddImplementationTechnology patchTechnology = automationConfigurationDto.getBddImplementationTechnology();
		BddImplementationTechnology currentTechnology = project.getBddImplementationTechnology();
		BddScriptLanguage patchLanguage = automationConfigurationDto.getBddScriptLanguage();

		// First case: the patch itself sets Robot with a non-English language. A patch that sets
		// any other technology never reaches a rejection here, whatever the project currently
		// uses.
		if (BddImplementationTechnology.ROBOT.equals(patchTechnology)
			&& Objects.nonNull(patchLanguage)
			&& !BddScriptLanguage.ENGLISH.equals(patchLanguage)) {
			validationBean.rejectValue(
				PROP_BDD_SCRIPT_LANGUAGE,
				ERROR_INVALID_ATTRIBUTE,
				NO_LANGUAGE_OTHER_THAN_ENGLISH_FOR_ROBOT_PROJECT);
		} else if (Objects.isNull(patchTechnology)
			&& BddImplementationTechnology.ROBOT.equals(currentTechnology)
			&& Objects.nonNull(patchLanguage)
			&& !BddScriptLanguage.ENGLISH.equals(patchLanguage)) {
			validationBean.rejectValue(
				PROP_BDD_SCRIPT_LANGUAGE,
				ERROR_INVALID_ATTRIBUTE,
				NO_LANGUAGE_OTHER_THAN_ENGLISH_FOR_ROBOT_PROJECT);
		} else if (BddImplementationTechnology.ROBOT.equals(patchTechnology) && Objects.isNull(patchLanguage)) {
			automationConfigurationDto.setBddScriptLanguage(BddScriptLanguage.ENGLISH);
		}
	}

	/**
	 * Package-private rather than private. Only REMOTE_WORKFLOW is refused, and a missing workflow
	 * type passes.
	 */
	void validateAutomatedWorkflowType(ProjectAutomationConfigurationDto automationConfigurationDto, BindingResult validationBean) {
		if (AutomationWorkflowType.REMOTE_WORKFLOW.equals(automationConfigurationDto.getAutomationWorkflowType())) {
			validationBean.rejectValue(
				PROP_AUTOMATION_WORKFLOW_TYPE,
				ERROR_INVALID_ATTRIBUTE,
				UNSUPPORTED_WORKFLOW_TYPE);
		}
	}
}
