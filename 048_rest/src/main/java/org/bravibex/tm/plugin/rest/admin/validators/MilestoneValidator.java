/*
 * Checks a milestone PATCH. The target id must resolve through MilestoneDao. When the DTO marks a
 * label as present, that label must be non-blank and must not equal the label of a stored
 * milestone. Rejections collect on one binding result named "patch-milestone", which is passed to
 * ErrorHandlerHelper.throwIfError.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.List;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.plugin.rest.admin.jackson.model.MilestoneDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.internal.repository.MilestoneDao;

@Component
public class MilestoneValidator implements Validator {

	@Inject
	private MilestoneDao milestoneDao;
	@Inject
	private HelpValidator helpValidator;

	private static final String PATCH_MILESTONE = "patch-milestone";
	private static final String POST_MILESTONE = "post-milestone";

	@Override
	public boolean supports(Class<?> aClass) {
		// Matches exactly MilestoneDto. The validate method below is empty, so
		// milestonePatchValidator does all the checking.
		return MilestoneDto.class.equals(aClass);
	}

	@Override
	public void validate(Object target, Errors errors) {}

	public void milestonePatchValidator(Long milestoneId, MilestoneDto milestoneDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(milestoneDto, PATCH_MILESTONE);
		validate(milestoneDto, validation);
		// An id for which the DAO returns null is rejected on the DTO's "id" property. The label
		// checks still run, so both errors can appear together.
		if (milestoneDao.getOne(milestoneId) == null) {
			String message = String.format("No entity known for type Milestone and id %d", milestoneId);
			validation.rejectValue("id", "invalid id", message);
		}

		// The label checks run only when the DTO marks the label as sent, so a patch that omits it
		// skips both label checks.
		if (milestoneDto.isHasLabel()) {
			helpValidator.validateAttributes("label", validation);
			Milestone milestone = milestoneDao.findByLabel(milestoneDto.getLabel());
			// A null label skips the duplicate lookup's rejection; validateAttributes above has
			// already rejected it as empty. The comparison uses equals, so it is case-sensitive.
			if (milestone != null && milestoneDto.getLabel() != null && milestone.getLabel().equals(milestoneDto.getLabel())) {
				validation.rejectValue("label", "invalid value", "A milestone with the same label already exists in the database");
			}
		}
		if (validation.hasErrors()) {
			errors.add(validation);
		}
		// Both the id and label rejections, if any, reach throwIfError through this single binding
		// result.
		ErrorHandlerHelper.throwIfError(milestoneDto, errors, PATCH_MILESTONE);
	}


}
