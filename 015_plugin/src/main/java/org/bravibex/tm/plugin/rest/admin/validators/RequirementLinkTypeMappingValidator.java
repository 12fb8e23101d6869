/*
 * Checks a PATCH payload for a requirement link type mapping, collecting every problem on one
 * shared binding result instead of stopping at the first. Both path ids go to the inherited
 * existence checks with that result, then the payload fields are checked before the helper
 * receives the error list.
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
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementLinkTypeMappingDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;

@Component
public class RequirementLinkTypeMappingValidator extends RestZalmeTecApiValidator {

	/**
	 * Serves both as the binding result's object name and as the label passed to the error helper.
	 */
	private static final String PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION = "path-requirement-link-type-mapping-validation";


	@Override
	public boolean supports(Class<?> clazz) {
		// Exact class equality, so subclasses of the DTO are not supported.
		return RequirementLinkTypeMappingDto.class.equals(clazz);
	}

	public void validatePatchRequirementLinkTypeMapping(Long projectId, Long requirementLinkTypeId,
														RequirementLinkTypeMappingDto requirementLinkTypeMappingDto)
			throws BindException {

		List<Errors> errors = new ArrayList<>();
		BindingResult validationBean = new BeanPropertyBindingResult(requirementLinkTypeMappingDto,
				PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION);

		checkEntityExist(validationBean, Project.class, projectId);

		checkEntityExist(validationBean, RequirementVersionLinkType.class, requirementLinkTypeId);

		// Only the jira field may change, so a supplied id or squash field is rejected.
		if (Objects.nonNull(requirementLinkTypeMappingDto.getId())) {
			validationBean.rejectValue("id", "invalid id", "requirement link type id cannot be modified");
		}
		if (Objects.nonNull(requirementLinkTypeMappingDto.getSquashField())) {
			validationBean.rejectValue("squashField", "invalid squash field", "squash field cannot be modified");
		}
		if (Objects.isNull(requirementLinkTypeMappingDto.getJiraField())) {
			validationBean.rejectValue("jiraField", "invalid jira field", "jira field canoot be null");
		}

		// Added only when something was rejected, so a valid payload leaves the list empty.
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}

		ErrorHandlerHelper.throwIfError(requirementLinkTypeMappingDto, errors, PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION);
	}
}
