package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementLinkTypeMappingDto;

public interface RestRequirementLinkTypeMappingService {

	/**
	 * The requirement link type id, not a mapping id, picks the mapping within the given project.
	 */
	RequirementLinkTypeMappingDto getRequirementLinkTypeMappingByIdForProject(Long projectId, Long requirementLinkTypeId);

	List<RequirementLinkTypeMappingDto> getAllRequirementLinkTypeMappingsForProject(Long projectId);

	RequirementLinkTypeMappingDto updateRequirementLinkTypeMapping(Long projectId, Long requirementLinkTypeId,
		RequirementLinkTypeMappingDto requirementLinkTypeMappingDto);
}
