/*
 * Validates a PATCH request on a project's requirement link type mapping, gathering all rule
 * breaches in one binding result and raising them together. The project and link type ids from the
 * path are checked for existence, while the body may set only jiraField: id and squashField must
 * be absent and jiraField present.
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

	private static final String PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION = "path-requirement-link-type-mapping-validation";
	
	@Override
	public boolean supports(Class<?> clazz) {
		// Matches only the exact RequirementLinkTypeMappingDto class, not subclasses.
		return RequirementLinkTypeMappingDto.class.equals(clazz);
	}
	
	public void validatePatchRequirementLinkTypeMapping(Long projectId, Long requirementLinkTypeId, RequirementLinkTypeMappingDto requirementLinkTypeMappingDto) throws BindException {
		List<Errors> errors = new ArrayList<>();

		BindingResult validationBean = new BeanPropertyBindingResult(requirementLinkTypeMappingDto,
				PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION);

		// Both existence checks get the same binding result as the field checks, so their errors
		// are reported with any field rejections.
		checkEntityExist(validationBean, Project.class, projectId);
		checkEntityExist(validationBean, RequirementVersionLinkType.class, requirementLinkTypeId);
		// A non-null id in the body is refused rather than ignored; the link type is named only by
		// the path argument.
		if(Objects.nonNull(requirementLinkTypeMappingDto.getId())) {
			validationBean.rejectValue("id", "invalid id",
					"requirement link type id cannot be modified");
		}
		if(Objects.nonNull(requirementLinkTypeMappingDto.getSquashField())) {
			validationBean.rejectValue("squashField", "invalid SquashTM field",
					"SquashTM field cannot be modified");
		}
		if(Objects.isNull(requirementLinkTypeMappingDto.getJiraField())) {
			validationBean.rejectValue("jiraField", "invalid jira field", "jira field canoot be null");
		}

		// Only a result holding errors is added, so a valid request hands an empty list to
		// throwIfError.
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}

		ErrorHandlerHelper.throwIfError(requirementLinkTypeMappingDto, errors, PATCH_REQUIREMENT_LINK_TYPE_MAPPING_VALIDATION);
	}
	
}
