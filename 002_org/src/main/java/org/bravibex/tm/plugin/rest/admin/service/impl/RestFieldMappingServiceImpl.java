/*
 * Handles edits to the field mappings kept in a project's plugin configuration. Callers need
 * MANAGE_PROJECT on the project or ROLE_ADMIN. An update loads the whole configuration through the
 * DAO, changes one mapping in place and stores the whole configuration back. Creation is handed to
 * ConfigurationService.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.rest.admin.jackson.model.FieldMappingDto;
import org.bravibex.tm.plugin.rest.admin.service.RestFieldMappingService;

@Service
@Transactional
public class RestFieldMappingServiceImpl implements RestFieldMappingService {

	@Inject
	private PluginRequirementDao dao;

	@Inject
	private ConfigurationService configurationService;

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "
		+ " or hasRole('ROLE_ADMIN')")
	public FieldMapping updateFieldMapping(long projectId, String fieldMappingId, FieldMappingDto fieldMappingDto){

		// The mapping fetched next is an object inside this configuration, so changing it also
		// changes the configuration that is stored below.
		Configuration configuration = dao.getConfigurationForProject(projectId);
		FieldMapping fieldMapping = configuration.getFieldMapping(fieldMappingId);

		// A locked mapping is rejected before any field changes. Because RuntimeException is
		// unchecked, Spring's default rule rolls back the surrounding transaction.
		if (fieldMapping.isLocked()){
			throw new RuntimeException("Attempted to modify an uneditable field mapping '" + fieldMappingId + "'.");
		}
		// Both fields are overwritten with whatever the DTO holds, including null, so a caller
		// must send both values, not only the changed one.
		fieldMapping.setJiraField(fieldMappingDto.getJiraField());
		fieldMapping.setSquashField(fieldMappingDto.getSquashField());

		// Writes back the whole configuration, which now carries the edited mapping.
		dao.storeConfigurationForProject(projectId, configuration);

		return fieldMapping;
	}


	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "
		+ " or hasRole('ROLE_ADMIN')")
	public void createFieldMapping(long projectId, FieldMapping fieldMapping) {
		// Creation makes no locked check and does not touch the DAO here; ConfigurationService
		// does all of that work.
		configurationService.addFieldMapping(projectId, fieldMapping);
	}

}
