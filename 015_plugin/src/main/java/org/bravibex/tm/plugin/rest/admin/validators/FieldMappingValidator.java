/*
 * Checks field mapping DTOs sent to create or patch a mapping for a project, and collects every
 * problem on one BindingResult before handing it to ErrorHandlerHelper. A squash field code is
 * valid when it equals the toString of a BuiltinSquashField constant or the code of a custom field
 * bound to the project's requirement versions. Both entry points run all their checks instead of
 * stopping at the first failure, so one call can report several field errors. The error list
 * passed on holds the bean only when it has errors.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.rest.admin.jackson.model.FieldMappingDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;

@Component
public class FieldMappingValidator extends RestZalmeTecApiValidator {

	/**
	 * Each name serves as the binding result's object name and as the tag passed to throwIfError.
	 */
	private static final String POST_FIELD_MAPPING_VALIDATION = "post-field-mapping-validation";
	private static final String PATCH_FIELD_MAPPING_VALIDATION = "patch-field-mapping-validation";

	@Inject
	private CustomFieldBindingFinderService customFieldBindingFinder;

	public boolean supports(Class<?> clazz) {
		return FieldMappingDto.class.equals(clazz);
	}

	public void validatePostFieldMapping(FieldMappingDto fieldMappingDto, long projectId) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validationBean = new BeanPropertyBindingResult(fieldMappingDto, POST_FIELD_MAPPING_VALIDATION);

		checkSquashFieldCodeIsValid(fieldMappingDto.getSquashField(), projectId, validationBean);
		checkInvalidAttributes(fieldMappingDto, validationBean);

		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(fieldMappingDto, errors, POST_FIELD_MAPPING_VALIDATION);
	}

	public void validatePatchFieldMapping(String fieldMappingId, FieldMappingDto fieldMappingDto, long projectId)
		throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validationBean = new BeanPropertyBindingResult(fieldMappingDto, PATCH_FIELD_MAPPING_VALIDATION);

		// The path id is checked against the same code set as the body's squash field, and its
		// error is recorded under "squashField".
		if (! getValidFieldCodesSet(projectId).contains(fieldMappingId)) {
			validationBean.rejectValue(
				"squashField", "invalid field mapping id", "The given field mapping id is invalid."
			);
		}
		// A patch with both a bad id and a bad body code therefore gets two errors on the same
		// "squashField" field.
		checkSquashFieldCodeIsValid(fieldMappingDto.getSquashField(), projectId, validationBean);
		checkInvalidAttributes(fieldMappingDto, validationBean);

		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(fieldMappingDto, errors, PATCH_FIELD_MAPPING_VALIDATION);
	}

	private void checkSquashFieldCodeIsValid(String squashFieldCode, long projectId, BindingResult validationBean) {
		if (! getValidFieldCodesSet(projectId).contains(squashFieldCode)) {
			validationBean.rejectValue("squashField", "invalid code", "Squash field code is invalid.");
		}
	}

	/**
	 * Rebuilt on every call, so it reflects the project's custom field bindings at that moment.
	 * Built-in and custom codes share one set, so a code that appears in both counts once.
	 */
	private Set<String> getValidFieldCodesSet(long projectId) {
		Set<String> validFieldCodeSet = new HashSet<>();
		for (BuiltinSquashField field : BuiltinSquashField.values()) {
			validFieldCodeSet.add(field.toString());
		}
		Collection<CustomFieldBinding> cufBindings = customFieldBindingFinder
			.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
		for (CustomFieldBinding binding : cufBindings) {
			CustomField cuf = binding.getCustomField();
			validFieldCodeSet.add(cuf.getCode());
		}
		return validFieldCodeSet;
	}

	private void checkInvalidAttributes(FieldMappingDto fieldMappingDto, BindingResult validationBean) {
		// Any non-null value is rejected, even false, because locked cannot be set through this
		// API.
		if (fieldMappingDto.getLocked() != null) {
			validationBean.rejectValue("locked", "invalid attribute", "the attribute 'locked' should not be provided because it cannot be modified.");
		}
	}
}
