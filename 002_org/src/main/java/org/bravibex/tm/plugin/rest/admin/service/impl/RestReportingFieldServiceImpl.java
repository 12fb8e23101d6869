/*
 * Reads and writes seven reporting fields of a project's plugin configuration, each chosen by a
 * fixed string key. The key constants serve as both the switch labels and the list builder's
 * entries, so each key always pairs with the same getter and setter. An unknown key raises
 * IllegalArgumentException. An update changes one property and stores the whole configuration
 * back.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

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
	 * These public constants are the only keys accepted. Being compile-time constants lets them
	 * serve as case labels in the string switches below.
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
	public ReportingFieldDto getReportingFieldBySquashFieldForProject(Long projectId, String squashField){

		Configuration configuration = dao.getConfigurationForProject(projectId);
		ReportingFieldDto result;
		// A switch on a null String throws NullPointerException, so a null key fails before the
		// default branch. For example, "redactionRatio" selects the REDACTION_RATIO case and pairs
		// that key with getRedactionRatioField().
		switch (squashField) {
			case TESTING_STATUS:
				// The key is testingStatus, but the value comes from getStatusField, not from a
				// getter named after the key.
				result = new ReportingFieldDto(TESTING_STATUS, configuration.getStatusField());
				break;
			case REDACTION_PROGRESS:
				result = new ReportingFieldDto(REDACTION_PROGRESS, configuration.getRedactionProgressField());
				break;
			case VERIFICATION_PROGRESS:
				result = new ReportingFieldDto(VERIFICATION_PROGRESS, configuration.getVerificationProgressField());
				break;
			case VALIDATION_PROGRESS:
				result = new ReportingFieldDto(VALIDATION_PROGRESS, configuration.getValidationProgressField());
				break;
			case REDACTION_RATIO:
				result = new ReportingFieldDto(REDACTION_RATIO, configuration.getRedactionRatioField());
				break;
			case VERIFICATION_RATIO:
				result = new ReportingFieldDto(VERIFICATION_RATIO, configuration.getVerificationRatioField());
				break;
			case VALIDATION_RATIO:
				result = new ReportingFieldDto(VALIDATION_RATIO, configuration.getValidationRatioField());
				break;
			default:
				// A key outside the seven constants throws here.
				throw new IllegalArgumentException("No reporting field known with SquashTM field '" + squashField + "'");
		}

		return result;
	}

	@Override
	public List<ReportingFieldDto> getAllReportingFieldsByProject(Long projectId){

		Configuration configuration = dao.getConfigurationForProject(projectId);

		return buildReportingFields(configuration);
	}

	/**
	 * Always returns seven entries in this fixed order, even when some configuration values are
	 * null.
	 */
	private List<ReportingFieldDto> buildReportingFields(Configuration configuration) {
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

		// Read once so the setter and the response use the same value.
		String newJiraField = patchReportingFieldDto.getJiraField();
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
				// Throws before the store call, so an unknown key never triggers a write.
				throw new IllegalArgumentException("No reporting field known with SquashTM name '" + squashField + "'");
		}

		// Persists the whole configuration with the one changed property.
		dao.storeConfigurationForProject(projectId, configuration);

		// The response echoes the key and the requested value instead of re-reading the
		// configuration.
		return new ReportingFieldDto(squashField, newJiraField);
	}

}
