/*
 * Reads and edits the mapping between requirement link types and Jira fields kept in a project's
 * plugin configuration. Every method loads the Configuration from the DAO, finds FieldLink entries
 * in it, and copies each link's squash link type id, squash field and Jira field into a DTO. The
 * update also stores the configuration back.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementLinkTypeMappingDto;
import org.bravibex.tm.plugin.rest.admin.service.RestRequirementLinkTypeMappingService;

@Service
@Transactional
public class RestRequirementLinkTypeMappingServiceImpl implements RestRequirementLinkTypeMappingService {

	@Inject
	private PluginRequirementDao configurationDao;

	@Override
	public RequirementLinkTypeMappingDto getRequirementLinkTypeMappingByIdForProject(Long projectId, Long requirementLinkTypeId) {
		Configuration configuration = configurationDao.getConfigurationForProject(projectId);
		FieldLink link = configuration.getFieldLinkByRequirementLinkTypeId(requirementLinkTypeId);
		return new RequirementLinkTypeMappingDto(link.getSquashLinkTypeId(), link.getSquashField(), link.getJiraField());
	}

	@Override
	public List<RequirementLinkTypeMappingDto> getAllRequirementLinkTypeMappingsForProject(Long projectId) {
		Configuration configuration = configurationDao.getConfigurationForProject(projectId);
		// Produces one DTO per FieldLink, in the order the configuration's collection yields them;
		// an empty collection gives an empty list.
		return configuration.getFieldLinks()
			.stream()
			.map(link -> new RequirementLinkTypeMappingDto(link.getSquashLinkTypeId(), link.getSquashField(), link.getJiraField()))
			.collect(Collectors.toList());
	}

	@Override
	public RequirementLinkTypeMappingDto updateRequirementLinkTypeMapping(Long projectId, Long requirementLinkTypeId, RequirementLinkTypeMappingDto requirementLinkTypeMappingDto) {
		Configuration configuration = configurationDao.getConfigurationForProject(projectId);

		FieldLink fieldLink = configuration.getFieldLinkByRequirementLinkTypeId(requirementLinkTypeId);
		// Only the Jira field changes. The link type id and squash field stay as stored, and the
		// DTO's other values are ignored.
		fieldLink.setJiraField(requirementLinkTypeMappingDto.getJiraField());
		configurationDao.storeConfigurationForProject(projectId, configuration);

		// Built from the link after the change, so the result carries the new Jira field.
		return new RequirementLinkTypeMappingDto(fieldLink.getSquashLinkTypeId(), fieldLink.getSquashField(), fieldLink.getJiraField());
	}

}
