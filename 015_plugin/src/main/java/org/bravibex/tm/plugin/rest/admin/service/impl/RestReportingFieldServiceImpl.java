/*
 * Maps seven fixed reporting field names to the Jira field names stored in a project's plugin
 * configuration, so a caller can read one, read all, or change one. Each public method first loads
 * the project's Configuration from the DAO. The update path then changes it and hands it back to
 * the DAO, while the read paths only copy values out. The same seven names drive both switches and
 * the list builder, so adding a field means editing all three places and the matching
 * Configuration accessors.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ReportingFieldDto;
import org.bravibex.tm.plugin.rest.admin.service.RestReportingFieldService;

@Service
@Transactional
public class RestReportingFieldServiceImpl implements RestReportingFieldService {

	/**
	 * The string values are the public names that clients pass as squashField, and a String switch
	 * matches them exactly, with case counted.
	 */
	public static final String TESTING_STATUS = "testingStatus";
	public static final String REDACTION_PROGRESS = "redactionProgress";
	public static final String VERIFICATION_PROGRESS = "verificationProgress";
	public static final String VALIDATION_PROGRESS = "validationProgress";
	public static final String REDACTION_RATIO = "redactionRatio";
	public static final String VERIFICATION_RATIO = "verificationRatio";
	public static final String VALIDATION_RATIO = "validationRatio";

	@Inject
	private PluginRequirementDao dao;

	@Override
	public ReportingFieldDto getReportingFieldBySquashFieldForProject(Long projectId, String squashField) {
		Configuration configuration = dao.getConfigurationForProject(projectId);

		// A null squashField makes this switch throw NullPointerException instead of reaching the
		// default branch, because a String switch hashes its argument first.
		switch (squashField) {
			case TESTING_STATUS:
				return new ReportingFieldDto(TESTING_STATUS, configuration.getStatusField());
			case REDACTION_PROGRESS:
				return new ReportingFieldDto(REDACTION_PROGRESS, configuration.getRedactionProgressField());
			case VERIFICATION_PROGRESS:
				return new ReportingFieldDto(VERIFICATION_PROGRESS, configuration.getVerificationProgressField());
			case VALIDATION_PROGRESS:
				return new ReportingFieldDto(VALIDATION_PROGRESS, configuration.getValidationProgressField());
			case REDACTION_RATIO:
				return new ReportingFieldDto(REDACTION_RATIO, configuration.getRedactionRatioField());
			case VERIFICATION_RATIO:
				return new ReportingFieldDto(VERIFICATION_RATIO, configuration.getVerificationRatioField());
			case VALIDATION_RATIO:
				return new ReportingFieldDto(VALIDATION_RATIO, configuration.getValidationRatioField());
			// Any name outside the seven constants ends here with IllegalArgumentException,
			// including one that differs only in case, such as "TestingStatus".
			default:
				throw new IllegalArgumentException("No reporting field known with squash field '" + squashField + "'");
		}
	}

	@Override
	public List<ReportingFieldDto> getAllReportingFieldsByProject(Long projectId) {
		Configuration configuration = dao.getConfigurationForProject(projectId);
		return buildReportingFields(configuration);
	}

	/**
	 * Always returns seven DTOs in a fixed order: testing status, the three progress fields, then
	 * the three ratio fields, each paired with the configuration's current value.
	 */
	private List<ReportingFieldDto> buildReportingFields (Configuration configuration) {
		List<ReportingFieldDto> reportingFields = new ArrayList<>();

		reportingFields.add(new ReportingFieldDto(TESTING_STATUS, configuration.getStatusField()));
		reportingFields.add(new ReportingFieldDto(REDACTION_PROGRESS, configuration.getRedactionProgressField()));
		reportingFields.add(new ReportingFieldDto(VERIFICATION_PROGRESS, configuration.getVerificationProgressField()));
		reportingFields.add(new ReportingFieldDto(VALIDATION_PROGRESS, configuration.getValidationProgressField()));
		reportingFields.add(new ReportingFieldDto(REDACTION_RATIO, configuration.getRedactionRatioField()));
		reportingFields.add(new ReportingFieldDto(VERIFICATION_RATIO, configuration.getVerificationRatioField()));
		reportingFields.add(new ReportingFieldDto(VALIDATION_RATIO, configuration.getValidationRatioField()));

		return reportingFields;
	}

	@Override
	public ReportingFieldDto updateReportingField(Long projectId, String squashField, ReportingFieldDto patchReportingFieldDto) {
		Configuration configuration = dao.getConfigurationForProject(projectId);
		// Only jiraField is taken from the patch body; any squashField in the body is ignored in
		// favour of the path argument.
		String newJiraField = patchReportingFieldDto.getJiraField();

		// The switch runs before storing, so an unknown name throws and nothing is written back.
		switch (squashField) {
			case TESTING_STATUS:
				configuration.setStatusField(newJiraField);
				break;
			case REDACTION_PROGRESS:
				configuration.setRedactionProgressField(newJiraField);
				break;
			case VERIFICATION_PROGRESS:
				configuration.setVerificationProgressField(newJiraField);
				break;
			case VALIDATION_PROGRESS:
				configuration.setValidationProgressField(newJiraField);
				break;
			case REDACTION_RATIO:
				configuration.setRedactionRatioField(newJiraField);
				break;
			case VERIFICATION_RATIO:
				configuration.setVerificationRatioField(newJiraField);
				break;
			case VALIDATION_RATIO:
				configuration.setValidationRatioField(newJiraField);
				break;
			default:
				throw new IllegalArgumentException("No reporting field known with squash name '" + squashField + "'");
		}
		// Hands the changed configuration to the DAO to be stored under the same project id.
		dao.storeConfigurationForProject(projectId, configuration);

		// The response echoes the arguments instead of rereading the configuration. For example,
		// "redactionRatio" with a body whose jiraField is "X" sets the redaction ratio field to
		// "X" and returns ("redactionRatio", "X").
		return new ReportingFieldDto(squashField, newJiraField);
	}
}
