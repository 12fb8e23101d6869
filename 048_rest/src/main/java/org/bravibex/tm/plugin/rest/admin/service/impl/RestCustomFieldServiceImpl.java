/*
 * Admin REST service for custom fields: it creates them after name and code uniqueness checks,
 * edits their properties and options, and binds them to or unbinds them from projects. Binding
 * goes through createBinding, which saves a new binding at the end of the project's list and then
 * creates values on existing entities. On a template, the same binding is also copied to each
 * bound project that lacks it. Unbinding removes the matching bindings and their copies in bound
 * projects, deleting values first. Every public method requires an admin or project manager role
 * and runs in a transaction.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.NumericField;
import org.bravibex.tm.domain.customfield.RenderingLocation;
import org.bravibex.tm.domain.customfield.RichTextField;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.customfield.CodeAlreadyExistsException;
import org.bravibex.tm.exception.project.LockedParameterException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.CustomFieldDto;
import org.bravibex.tm.plugin.rest.admin.service.RestCustomFieldService;
import org.bravibex.tm.service.customfield.CustomFieldManagerService;
import org.bravibex.tm.service.internal.customfield.PrivateCustomFieldValueService;
import org.bravibex.tm.service.internal.repository.CustomFieldBindingDao;
import org.bravibex.tm.service.internal.repository.CustomFieldDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;

@Service
@Transactional
public class RestCustomFieldServiceImpl implements RestCustomFieldService {

	@Inject
	private CustomFieldDao cufDao;

	@Inject
	private CustomFieldBindingDao customFieldBindingDao;

	@Inject 
	private PrivateCustomFieldValueService customValueService;

	@Inject
	private GenericProjectDao genericProjectDao;

	@Inject
	private ProjectDao projectDao;

	@Inject
	private CustomFieldManagerService cufManagerService;


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')" )
	public CustomField addCustomField(CustomField cuf) {
		// The name is checked before the code, so a field that clashes on both reports the name
		// clash. Either check throws before anything is saved.
		checkDuplicateName(cuf);
		checkDuplicateCode(cuf);
		cufDao.save(cuf);
		return cuf;
	}


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public CustomField updateCustomField(Long cufId, CustomFieldDto cufDto) {
		CustomField cufToUpdate = new CustomField(cufDto.getInputType());

		switch(cufToUpdate.getInputType()) {
		case DROPDOWN_LIST:
			// For a dropdown list, the dto's options are applied to the stored field before the
			// scalar properties below are copied.
			updateSingleSelectField(cufId, cufDto);
			break;
		case RICH_TEXT:
			cufToUpdate = createRichTextField();
			break;
		case TAG:
			cufToUpdate = createTag();
			break;
		case NUMERIC:
			cufToUpdate = createNumeric();
			break;
		default:
			break;
		}

		// The entity written back is the stored one loaded by id. The dto's properties are copied
		// onto it unconditionally, so null dto values are passed to the setters too.
		cufToUpdate = cufDao.getOne(cufId);

		cufToUpdate.setLabel(cufDto.getLabel());
		cufToUpdate.setCode(cufDto.getCode());
		cufToUpdate.setName(cufDto.getName());
		cufToUpdate.setDefaultValue(cufDto.getDefaultValue());
		cufToUpdate.setOptional(cufDto.isOptional());
		// TODO gérer l'update du cufDto.getInputType() ??? ou est-ce qu'on l'interdit

		cufDao.saveAndFlush(cufToUpdate);

		return cufToUpdate;
	}


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public CustomField updateCustomFieldOption(Long cufId, String cufOptionLabel, CustomFieldOption cufOption) {
		// The label is changed first, so the code and colour calls look the option up by its
		// new label.
		cufManagerService.changeOptionLabel(cufId, cufOptionLabel, cufOption.getLabel());
		cufManagerService.changeOptionCode(cufId, cufOption.getLabel(), cufOption.getCode());
		cufManagerService.changeOptionColour(cufId, cufOption.getLabel(), cufOption.getColour());
		return cufManagerService.findById(cufId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void bindCustomFieldToProject(Long projectId, BindableEntity entity, Long customFieldId, Set<RenderingLocation> locations) {

		// A project bound to a template cannot get its own bindings, so LockedParameterException
		// is thrown before anything is saved.
		if(genericProjectDao.isBoundToATemplate(projectId)){
			throw new LockedParameterException();
		}
		GenericProject genericProject = genericProjectDao.getOne(projectId);
		CustomFieldBinding newBinding = createBinding(genericProject, entity, customFieldId, locations);

		// Values for existing entities are created here only when the project is not a template.
		// For a template, they are created per bound project during propagation below.
		if (!genericProjectDao.isProjectTemplate(projectId)) {
			customValueService.cascadeCustomFieldValuesCreation(newBinding);
		}

		// Each bound project gets a binding created with null locations, so those bindings keep
		// the default rendering locations.
		if(genericProjectDao.isProjectTemplate(projectId)) {
			propagateCufBindingCreationToBoundProjects(projectId, entity, customFieldId);
		}
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void unbindCustomFieldToProject(Long projectId, BindableEntity entity, Long customFieldId) {

		// A list is kept so that every binding of this field for the entity type is removed,
		// however many there are.
		List<Long> bindingIds = findCustomFieldBindingIdsToDelete(projectId, entity, customFieldId);

		// When nothing is bound there is nothing to do, and an unknown field raises no exception.
		if (!bindingIds.isEmpty()){
			// Refuses with LockedParameterException when the dao reports one of these bindings as
			// belonging to a template-bound project.
			if (genericProjectDao.oneIsBoundToABoundProject(bindingIds)){
				throw new LockedParameterException();
			}

			List<Long> bindingIdsToRemove = new ArrayList<>(bindingIds);
			// Adds the equivalent bindings in projects bound to this one, so removing a template
			// binding also removes the copies made by propagation.
			bindingIdsToRemove.addAll(customFieldBindingDao.findEquivalentBindingsForBoundProjects(bindingIds));

			// Values are deleted before the bindings they refer to, so no value is left pointing
			// at a removed binding.
			customValueService.cascadeCustomFieldValuesDeletion(bindingIdsToRemove);

			customFieldBindingDao.removeCustomFieldBindings(bindingIdsToRemove);
		}
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public CustomField findById(Long cufId) {
		return cufDao.getOne(cufId);
	}


	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Page<CustomField> findSortedCustomFields(Pageable pageable) {
		return cufManagerService.findSortedCustomFields(pageable);
	}


	private void updateSingleSelectField(Long cufId, CustomFieldDto cufDto){
		SingleSelectField customField = cufDao.findSingleSelectFieldById(cufId);
		int i = 0;
		for (CustomFieldOption option : cufDto.getOptions()){
			// Dto options are matched to stored options by index, not by label or code. The dto
			// must list options in stored order and have no more of them than the field, or get(i)
			// throws IndexOutOfBoundsException. Example: with stored [A, B] and dto [A, C], B is
			// renamed to C at index 1.
			if (!customField.getOptions().get(i).getLabel().equals(option.getLabel()))
				customField.changeOptionLabel(customField.getOptions().get(i).getLabel(), option.getLabel());
			// The label is re-read from the stored option, so after a rename in the step above the
			// code change finds the option by its new label.
			if (!customField.getOptions().get(i).getCode().equals(option.getCode()))
				customField.changeOptionCode(customField.getOptions().get(i).getLabel(), option.getCode());
			// Colour is set on every option, whether it changed or not.
			customField.changeOptionColour(customField.getOptions().get(i).getLabel(), option.getColour());
			i++;
		}
	}

	private CustomField createNumeric() {
		return new NumericField();
	}


	private CustomField createRichTextField() {
		return new RichTextField();
	}


	private CustomField createTag() {
		return  new MultiSelectField();
	}

	private void checkDuplicateCode(CustomField newCustomField){
		CustomField codeDuplicate = cufDao.findByCode(newCustomField.getCode());
		if (codeDuplicate != null){
			// Null is passed as the previous code because a new field has none.
			throw new CodeAlreadyExistsException(null, newCustomField.getCode(), CustomField.class);
		}
	}

	private void checkDuplicateName(CustomField newCustomField){
		CustomField nameDuplicate = cufDao.findByName(newCustomField.getName());
		if (nameDuplicate != null){
			// The name is HTML-escaped before it goes into the exception message.
			throw new NameAlreadyInUseException("CustomField", HtmlUtils.htmlEscape(newCustomField.getName()));
		}
	}

	private List<Long> findCustomFieldBindingIdsToDelete(Long projectId, BindableEntity entity, Long customFieldId) {

		List<Long> cufBindingIdsToDelete = new ArrayList<>();

		List<CustomFieldBinding> cufBinding = customFieldBindingDao.findAllForProjectAndEntity(projectId, entity);

		for( CustomFieldBinding customFieldBinding : cufBinding) {
			// Objects.equals compares the Long ids by value. Using == would compare boxed
			// references and could miss equal ids outside the Long cache range.
			if (Objects.equals(customFieldBinding.getCustomField().getId(), customFieldId)) {
				cufBindingIdsToDelete.add(customFieldBinding.getId());
			}
		}
		return  cufBindingIdsToDelete;
	}


	private CustomFieldBinding createBinding(GenericProject genericProject, BindableEntity entity, long customFieldId, Set<RenderingLocation> locations) {

		CustomFieldBinding newBinding = new CustomFieldBinding();
		CustomField field = cufDao.getOne(customFieldId);
		// The position is one past the current count for this project and entity type: with 3
		// bindings already, the new one gets position 4.
		Long newIndex = customFieldBindingDao.countAllForProjectAndEntity(genericProject.getId(), entity) + 1L;
		newBinding.setBoundProject(genericProject);
		newBinding.setBoundEntity(entity);
		newBinding.setCustomField(field);
		newBinding.setPosition(newIndex.intValue());

		// With null locations, the binding keeps the rendering locations it was constructed with.
		if (locations != null) {
			newBinding.setRenderingLocations(locations);
		}

		// The binding is saved here so callers cascade values for a persisted binding.
		customFieldBindingDao.save(newBinding);
		return newBinding;
	}


	private void propagateCufBindingCreationToBoundProjects(long templateId, BindableEntity entity, long cufId) {
		Collection<Long> boundProjectsIds = projectDao.findAllIdsBoundToTemplate(templateId);
		for (Long boundProjectId : boundProjectsIds) {
			// Bound projects that already carry this field for the entity type are skipped, so
			// binding again creates no duplicates.
			if (!customFieldBindingDao.cufBindingAlreadyExists(boundProjectId, entity, cufId)) {
				// Each copy gets null locations and its own position at the end of that project's
				// list, followed by values for that project's existing entities.
				CustomFieldBinding newBinding = createBinding(genericProjectDao.getOne(boundProjectId), entity, cufId, null);
				customValueService.cascadeCustomFieldValuesCreation(newBinding);
			}
		}

	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public void bindCustomFieldToProject(Long projectId, BindableEntity entity, Long customFieldId) {
		// Binds with null locations, so the binding keeps its default rendering locations.
		bindCustomFieldToProject(projectId, entity, customFieldId, null);
	}
}
