/*
 * Builds a JiraReport from an issue object, using the custom field ids held in the reporting
 * configuration. The key and the fields object are required. A status, three progress rates and
 * three ratios are then each copied into the report. Each is copied only when the configuration
 * marks that field as valid and the issue's fields contain that id. Rates are read as ints; status
 * and ratios are read as strings. When a field is not configured or is absent, its setter is
 * simply not called.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.bravibex.tm.plugin.zalmetec.client.JiraReport;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;

public class JiraReportParser implements JsonObjectParser<JiraReport> {

	/**
	 * Supplies the field id and validity check for every lookup below, and is shared by all parses
	 * done with this instance.
	 */
	private JiraReportingEffectiveConfiguration configuration;

	public JiraReportParser(JiraReportingEffectiveConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public JiraReport parse(JSONObject json) throws JSONException {
		String key = json.getString("key");
		// The report receives the configuration along with the key.
		JiraReport jiraReport = new JiraReport(configuration, key);
		JSONObject fields = json.getJSONObject("fields");
		parseStatus(jiraReport, fields);

		parseRedactionRate(jiraReport, fields);
		parseVerificationRate(jiraReport, fields);
		parseValidationRate(jiraReport, fields);

		parseRedactionRatio(jiraReport, fields);
		parseVerificationRatio(jiraReport, fields);
		parseValidationRatio(jiraReport, fields);
		return jiraReport;
	}

	private void parseStatus(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String jiraStatusFieldId = configuration.getJiraStatusFieldId();
		// Both checks are needed: a valid configured field that is missing from this issue is
		// skipped rather than read.
		if(configuration.hasValidStatusField() && fields.has(jiraStatusFieldId)){
			String status = fields.optString(jiraStatusFieldId);
			jiraReport.setInitialStatus(status);
		}
	}

	private void parseRedactionRate(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String redactionProgressFieldId = configuration.getJiraRedactionProgressFieldId();
		if(configuration.hasValidRedactionField() && fields.has(redactionProgressFieldId)){
			// optInt gives 0 for a value it cannot read as a number, instead of throwing; a
			// fractional 42.7 becomes 42.
			int redactionRate = fields.optInt(redactionProgressFieldId);
			jiraReport.setInitialRedactionRate(redactionRate);
		}
	}

	/**
	 * Copies the configured verification progress field as an int into the initial verification
	 * rate.
	 */
	private void parseVerificationRate(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String verificationProgressFieldId = configuration.getJiraVerificationProgressFieldId();
		if(configuration.hasValidVerificationField() && fields.has(verificationProgressFieldId)){
			int verificationRate = fields.optInt(verificationProgressFieldId);
			jiraReport.setInitialVerificationRate(verificationRate);
		}
	}

	/**
	 * Reads the field configured as the validation ratio field as a string and stores it as the
	 * initial validation ratio.
	 */
	private void parseValidationRate(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String validationRatioFieldId = configuration.getJiraValidationRatioFieldId();
		if(configuration.hasValidValidationRatioField() && fields.has(validationRatioFieldId)){
			String validationRatio = fields.optString(validationRatioFieldId);
			jiraReport.setInitialValidationRatio(validationRatio);
		}
	}

	/**
	 * Copies the configured redaction ratio field as a string into the initial redaction ratio.
	 */
	private void parseRedactionRatio(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String redactionRatioFieldId = configuration.getJiraRedactionRatioFieldId();
		if(configuration.hasValidRedactionRatioField() && fields.has(redactionRatioFieldId)){
			String redactionRatio = fields.optString(redactionRatioFieldId);
			jiraReport.setInitialRedactionRatio(redactionRatio);
		}
	}

	/**
	 * Copies the configured verification ratio field as a string into the initial verification
	 * ratio.
	 */
	private void parseVerificationRatio(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String verificationRatioFieldId = configuration.getJiraVerificationRatioFieldId();
		if(configuration.hasValidVerificationRatioField() && fields.has(verificationRatioFieldId)){
			String verificationRatio = fields.optString(verificationRatioFieldId);
			jiraReport.setInitialVerificationRatio(verificationRatio);
		}
	}

	/**
	 * Reads the field configured as the validation progress field as an int and stores it as the
	 * initial validation rate.
	 */
	private void parseValidationRatio(JiraReport jiraReport, JSONObject fields) throws JSONException {
		String validationProgressFieldId = configuration.getJiraValidationProgressFieldId();
		if(configuration.hasValidValidationField() && fields.has(validationProgressFieldId)){
			int validationRate = fields.optInt(validationProgressFieldId);
			jiraReport.setInitialValidationRate(validationRate);
		}
	}


}
