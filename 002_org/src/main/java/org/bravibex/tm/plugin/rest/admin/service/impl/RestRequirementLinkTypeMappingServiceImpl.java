/*
 * Reads and updates how requirement link types map to fields, stored as FieldLink entries in a
 * project's configuration. Every read turns a FieldLink into a DTO holding the link type id,
 * getSquashField and getJiraField. An update changes only the jira field, then stores the whole
 * configuration. Transactions come from jakarta.transaction.Transactional at class level.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;
import jakarta.transaction.Transactional;

import java.util.List;
import java.util.stream.Collectors;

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
                // The link is found by its requirement link type id and used directly.
                FieldLink link = configuration.getFieldLinkByRequirementLinkTypeId(requirementLinkTypeId);

                return new RequirementLinkTypeMappingDto(link.getSquashLinkTypeId(), link.getSquashField(), link.getJiraField());
        }

        @Override
        public List<RequirementLinkTypeMappingDto> getAllRequirementLinkTypeMappingsForProject(Long projectId) {

                Configuration configuration =configurationDao.getConfigurationForProject(projectId);

                // Builds one DTO per FieldLink, in the order getFieldLinks returns them. A
                // configuration without links gives an empty list.
                return configuration.getFieldLinks().stream().map(link -> new RequirementLinkTypeMappingDto(link.getSquashLinkTypeId(), link.getSquashField(), link.getJiraField())).collect(Collectors.toList());
        }

	@Override
	public RequirementLinkTypeMappingDto updateRequirementLinkTypeMapping(Long projectId, Long requirementLinkTypeId, RequirementLinkTypeMappingDto requirementLinkTypeMappingDto) {
		Configuration configuration = configurationDao.getConfigurationForProject(projectId);

		FieldLink fieldLink = configuration.getFieldLinkByRequirementLinkTypeId(requirementLinkTypeId);

		// Only the jira field is taken from the DTO. The link type id and the squash field come
		// from the path id and the stored link, so the DTO's own values for those are ignored.
		final String jiraField = requirementLinkTypeMappingDto.getJiraField();

		fieldLink.setJiraField(jiraField);

		// Stores the configuration that holds the edited link.
		configurationDao.storeConfigurationForProject(projectId, configuration);

		// The response is built from the stored link after the change.
		return new RequirementLinkTypeMappingDto(fieldLink.getSquashLinkTypeId(), fieldLink.getSquashField(), fieldLink.getJiraField());
	}
}
