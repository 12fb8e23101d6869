package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.bravibex.tm.plugin.rest.admin.jackson.model.ReportingFieldDto;

public interface RestReportingFieldService {

	ReportingFieldDto getReportingFieldBySquashFieldForProject(Long projectId, String squashField);

	List<ReportingFieldDto> getAllReportingFieldsByProject(Long projectId);

	/**
	 * The Squash field picks the reporting field to change, and the DTO carries the new values.
	 */
	ReportingFieldDto updateReportingField(Long projectId, String squashField, ReportingFieldDto patchReportingFieldDto);
}
