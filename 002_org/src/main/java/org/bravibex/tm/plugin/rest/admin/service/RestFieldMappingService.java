/*
 * Contract for creating a field mapping under a project and for updating one by id from its DTO,
 * the update returning the resulting domain FieldMapping.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.rest.admin.jackson.model.FieldMappingDto;

public interface RestFieldMappingService {
	FieldMapping updateFieldMapping(long projectId, String fieldMappingId, FieldMappingDto fieldMappingDto);

	void createFieldMapping(long firstPathVariableId, FieldMapping fieldMapping);
}
