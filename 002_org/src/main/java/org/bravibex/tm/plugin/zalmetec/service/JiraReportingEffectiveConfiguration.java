package org.bravibex.tm.plugin.zalmetec.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The Jira fields that the test status and the rates are reported to, by id, as found among the fields of the Jira
 * server for the names that the configuration gives; a field that was not found is not reported to.
 */
public class JiraReportingEffectiveConfiguration {

	private String jiraStatusFieldId;

	private String jiraRedactionProgressFieldId;

	private String jiraVerificationProgressFieldId;

	private String jiraValidationProgressFieldId;

	private String jiraRedactionRatioFieldId;

	private String jiraVerificationRatioFieldId;

	private String jiraValidationRatioFieldId;

	public String getJiraStatusFieldId() {
		return jiraStatusFieldId;
	}

	public void setJiraStatusFieldId(String jiraStatusFieldId) {
		this.jiraStatusFieldId = jiraStatusFieldId;
	}

	public String getJiraRedactionProgressFieldId() {
		return jiraRedactionProgressFieldId;
	}

	public void setJiraRedactionProgressFieldId(String jiraRedactionProgressFieldId) {
		this.jiraRedactionProgressFieldId = jiraRedactionProgressFieldId;
	}

	public String getJiraVerificationProgressFieldId() {
		return jiraVerificationProgressFieldId;
	}

	public void setJiraVerificationProgressFieldId(String jiraVerificationProgressFieldId) {
		this.jiraVerificationProgressFieldId = jiraVerificationProgressFieldId;
	}

	public String getJiraValidationProgressFieldId() {
		return jiraValidationProgressFieldId;
	}

	public void setJiraValidationProgressFieldId(String jiraValidationProgressFieldId) {
		this.jiraValidationProgressFieldId = jiraValidationProgressFieldId;
	}

	public String getJiraRedactionRatioFieldId() {
		return jiraRedactionRatioFieldId;
	}

	public void setJiraRedactionRatioFieldId(String jiraRedactionRatioFieldId) {
		this.jiraRedactionRatioFieldId = jiraRedactionRatioFieldId;
	}

	public String getJiraVerificationRatioFieldId() {
		return jiraVerificationRatioFieldId;
	}

	public void setJiraVerificationRatioFieldId(String jiraVerificationRatioFieldId) {
		this.jiraVerificationRatioFieldId = jiraVerificationRatioFieldId;
	}

	public String getJiraValidationRatioFieldId() {
		return jiraValidationRatioFieldId;
	}

	public void setJiraValidationRatioFieldId(String jiraValidationRatioFieldId) {
		this.jiraValidationRatioFieldId = jiraValidationRatioFieldId;
	}

	/**
	 * Valid means found, and any id that is not null counts, whatever its text. getValidFieldIds
	 * reads the same seven fields, so a new field belongs in both.
	 */
	public boolean hasValidStatusField() {
		return jiraStatusFieldId != null;
	}

	public boolean hasValidRedactionField() {
		return jiraRedactionProgressFieldId != null;
	}

	public boolean hasValidVerificationField() {
		return jiraVerificationProgressFieldId != null;
	}

	public boolean hasValidValidationField() {
		return jiraValidationProgressFieldId != null;
	}

	public boolean hasValidRedactionRatioField() {
		return jiraRedactionRatioFieldId != null;
	}

	public boolean hasValidVerificationRatioField() {
		return jiraVerificationRatioFieldId != null;
	}

	public boolean hasValidValidationRatioField() {
		return jiraValidationRatioFieldId != null;
	}

	/**
	 * @return the ids of the fields that were found
	 */
	public List<String> getValidFieldIds() {
		List<String> ids = new ArrayList<>();
		// The order is fixed: status, then the three progress fields, then the three ratios. Nulls
		// are left out, so the list holds 0 to 7 ids, and an id given to two fields appears twice.
		for (String id : new String[] { jiraStatusFieldId, jiraRedactionProgressFieldId, jiraVerificationProgressFieldId,
			jiraValidationProgressFieldId, jiraRedactionRatioFieldId, jiraVerificationRatioFieldId, jiraValidationRatioFieldId }) {
			if (id != null) {
				ids.add(id);
			}
		}
		return ids;
	}
}
