/*
 * Validates a PATCH request on a project's reporting field mapping, collecting every rule breach
 * in one Spring binding result and raising them together. The target field name must be one of
 * seven fixed names, the body may not carry its own squashField, and jiraField is required.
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
	 * Read-only set of the field names a patch may target, matched by exact, case-sensitive string
	 * equality.
	 */
	private static final Set<String> REPORTING_FIELDS_SET;
	

	static {
		Set<String> initialSet = new HashSet<>();
		initialSet.addAll(Arrays.asList("testingStatus", "redactionProgress", "verificationProgress",
				"validationProgress", "redactionRatio", "verificationRatio", "validationRatio"));

		REPORTING_FIELDS_SET = Collections.unmodifiableSet(initialSet);
	}

	@Override
	public boolean supports(Class<?> clazz) {
		// Only the exact ReportingFieldDto class is accepted; a subclass fails this equality test.
		return ReportingFieldDto.class.equals(clazz);
	}

	public void validatePatchReportingField(Long projectId, String squashField, ReportingFieldDto reportingFieldDto)
			throws BindException {
		List<Errors> errors = new ArrayList<>();

		BindingResult validationBean = new BeanPropertyBindingResult(reportingFieldDto,
				PATCH_REPORTING_FIELD_VALIDATION);

		// The existence check writes to the same binding result as the field checks below, so any
		// error it records is reported with them.
		checkEntityExist(validationBean, Project.class, projectId);
		// The path argument, not the body, is tested here, yet the error is filed under the DTO's
		// squashField property; for example "redactionRatio" passes while "RedactionRatio" is
		// rejected.
		if (!REPORTING_FIELDS_SET.contains(squashField)) {
			validationBean.rejectValue("squashField", "invalid SquashTM field",
					"SquashTM field with name '" + squashField + "' does not exist");
		}
		if(Objects.nonNull(reportingFieldDto.getSquashField())) {
			validationBean.rejectValue("squashField", "invalid SquashTM field",
					"SquashTM field cannot be modified");
		}
		if(Objects.isNull(reportingFieldDto.getJiraField())) {
			validationBean.rejectValue("jiraField", "invalid jira field", "jira field cannot be null");
		}

		// No check returns early, so one request can be rejected on several fields at once; an
		// error-free result leaves the list empty.
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}

		ErrorHandlerHelper.throwIfError(reportingFieldDto, errors, PATCH_REPORTING_FIELD_VALIDATION);
	}

}
