/*
 * Checks field-mapping requests before they are created or updated. The target field code must be
 * either a built-in field name or the code of a custom field bound to requirement versions in the
 * given project. For an update, the mapping id itself must also be one of those codes. Each public
 * check records its rejections in a binding result and passes them to
 * ErrorHandlerHelper.throwIfError under the operation's object name.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
     * Object names for the binding results, which keep create errors apart from update errors.
     */
    private static final String POST_FIELD_MAPPING_VALIDATION = "post-field-mapping-validation";
    private static final String PATCH_FIELD_MAPPING_VALIDATION = "patch-field-mapping-validation";

    @Inject
    private CustomFieldBindingFinderService customFieldBindingFinder;


    @Override
    public boolean supports(Class<?> clazz) {
        return FieldMappingDto.class.equals(clazz);
    }

    public void validatePostFieldMapping(FieldMappingDto fieldMappingDto, long projectId) throws BindException {
        List<Errors> errors = new ArrayList<>();
        BindingResult validationBean = new BeanPropertyBindingResult(fieldMappingDto, POST_FIELD_MAPPING_VALIDATION);
        checkSquashFieldCodeIsValid(fieldMappingDto.getSquashField(), projectId, validationBean);
        // A binding result is added only when it holds a rejection, so the list stays empty when
        // every check passed.
        if (validationBean.hasErrors()) {
            errors.add(validationBean);
        }
        ErrorHandlerHelper.throwIfError(fieldMappingDto, errors, POST_FIELD_MAPPING_VALIDATION);
    }

    public void validatePatchFieldMapping(String fieldMappingId, FieldMappingDto fieldMappingDto, long projectId) throws BindException {
        List<Errors> errors = new ArrayList<>();
        BindingResult validationBean = new BeanPropertyBindingResult(fieldMappingDto, PATCH_FIELD_MAPPING_VALIDATION);
        Set<String> validFieldCodesSet = getValidFieldCodesSet(projectId);
        // The id is accepted only if it equals a known field code. Its rejection is recorded
        // against "squashField", so it can sit beside an invalid-code error on the same field.
        if (!validFieldCodesSet.contains(fieldMappingId)) {
            validationBean.rejectValue("squashField", "invalid field mapping id", "The given field mapping id is invalid.");
        }
        checkSquashFieldCodeIsValid(fieldMappingDto.getSquashField(), projectId, validationBean);
        if (validationBean.hasErrors()) {
            errors.add(validationBean);
        }
        ErrorHandlerHelper.throwIfError(fieldMappingDto, errors, PATCH_FIELD_MAPPING_VALIDATION);
    }

    private void checkSquashFieldCodeIsValid(String squashFieldCode, long projectId, BindingResult validationBean) {
        Set<String> validFieldCodesSet = getValidFieldCodesSet(projectId);
        if (!validFieldCodesSet.contains(squashFieldCode)) {
            validationBean.rejectValue("squashField", "invalid code", "SquashTM field code is invalid.");
        }
    }

    /**
     * Rebuilt from scratch on each call, so newly bound custom fields count at once. For example,
     * a project with one requirement-version custom field coded X yields all built-in field names
     * plus X. If a custom field code equals a built-in name, the set keeps it only once.
     */
    private Set<String> getValidFieldCodesSet(long projectId) {
        Set<String> validFieldCodeSet = new HashSet<>();
        for (BuiltinSquashField field : BuiltinSquashField.values()) {
            validFieldCodeSet.add(field.toString());
        }
        Collection<CustomFieldBinding> cufBindings = customFieldBindingFinder.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
        for (CustomFieldBinding binding : cufBindings) {
            CustomField cuf = binding.getCustomField();
            validFieldCodeSet.add(cuf.getCode());
        }
        return validFieldCodeSet;
    }
}
