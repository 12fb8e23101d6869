/*
 * Declares custom field administration: creating fields, patching them from a DTO or replacing one
 * option found by its current label, fetching by id, paging sorted fields, and binding or
 * unbinding a field for a project per bindable entity type.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.Set;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.RenderingLocation;
import org.bravibex.tm.plugin.rest.admin.jackson.model.CustomFieldDto;

@Service
public interface RestCustomFieldService {
    CustomField addCustomField(CustomField cf);
    CustomField updateCustomField(Long cfId, CustomFieldDto cfDto);
    CustomField updateCustomFieldOption(Long cfId, String optionLabelToUpdate, CustomFieldOption newOption);

    /**
     * Takes the custom field id first and the project id third, with explicit rendering locations.
     * The three-argument overload declared last puts the project id first and the custom field id
     * third, so the Long arguments must be reordered when switching between them.
     */
    void bindCustomFieldToProject(Long cfId, BindableEntity newBindableEntity, Long projectId,
                                  Set<RenderingLocation> renderingLocations);

    void unbindCustomFieldToProject(Long cfId, BindableEntity entityType, Long projectId);

    CustomField findById(Long cufId);

    Page<CustomField> findSortedCustomFields(Pageable pageable);

    /**
     * Binds the field with the default rendering locations.
     */
    void bindCustomFieldToProject(Long projectId, BindableEntity entity, Long customFieldId);
}
