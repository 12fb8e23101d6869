/*
 * Validates a patch to one of a project's reporting fields before the service applies it. The
 * project must exist, and the path's squash field must be one of the seven names below. The body
 * must not repeat a squash field and must carry a Jira field. All checks run, and their errors
 * build up on one binding result.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ReportingFieldDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;

@Component
public class ReportingFieldValidator extends RestZalmeTecApiValidator {

	private static final String PATCH_REPORTING_FIELD_VALIDATION = "patch-reporting-field-validation";
	/**
	 * Holds the same seven names the reporting field service switches on, wrapped as unmodifiable
	 * so this shared static set cannot change at run time.
	 */
	private static final Set<String> REPORTING_FIELDS_SET;

	static {
		Set<String> initialSet = new HashSet<>();
		initialSet.addAll(Arrays.asList(
			"testingStatus",
			"redactionProgress",
			"verificationProgress",
			"validationProgress",
			"redactionRatio",
			"verificationRatio",
			"validationRatio"
		));
		REPORTING_FIELDS_SET = Collections.unmodifiableSet(initialSet);
	}

	public boolean supports(Class<?> clazz) {
		return ReportingFieldDto.class.equals(clazz);
	}

	public void validatePatchReportingField(Long projectId, String squashField, ReportingFieldDto reportingFieldDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validationBean = new BeanPropertyBindingResult(reportingFieldDto,	PATCH_REPORTING_FIELD_VALIDATION);

		checkEntityExist(validationBean, Project.class, projectId);

		// A null path value is not in the set, so it is rejected here as well.
		if (! REPORTING_FIELDS_SET.contains(squashField)) {
			validationBean.rejectValue(
				"squashField", "invalid squash field", "squash field with name '" + squashField + "' does not exist"
			);
		}

		// The field is fixed by the path, so any squashField in the body is an error, even one
		// equal to the path value.
		if (Objects.nonNull(reportingFieldDto.getSquashField())) {
			validationBean.rejectValue(
					"squashField", "invalid squash field", "squash field cannot be modified"
			);
		}

		if (Objects.isNull(reportingFieldDto.getJiraField())) {
			validationBean.rejectValue(
				"jiraField", "invalid jira field", "jira field cannot be null"
			);
		}

		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(reportingFieldDto, errors, PATCH_REPORTING_FIELD_VALIDATION);
	}
}
