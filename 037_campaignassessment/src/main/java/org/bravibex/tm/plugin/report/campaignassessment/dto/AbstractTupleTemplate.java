package org.bravibex.tm.plugin.report.campaignassessment.dto;

import java.util.Date;

/**
 * What the rows of both reports share: a test plan item (its execution status, last execution date and dataset), its
 * test case, and one requirement version that the test case verifies (all null when it verifies none).
 */
public abstract class AbstractTupleTemplate {

	/**
	 * The test plan item id. It is the key that byItem and the anomaly query use, and it repeats
	 * across rows.
	 */
	protected Long itpiId;

	protected String executionStatus;

	protected Date executionDate;

	protected Long datasetId;

	protected Long tcId;

	protected String tcName;

	protected String tcImportance;

	protected String tcReference;

	/**
	 * The following requirement fields are null together when the test case verifies no version.
	 * Consumers filter on reqVersionId.
	 */
	protected Long covId;

	protected Long reqVersionId;

	protected String reqVersionName;

	protected String reqVersionCriticality;

	protected String reqVersionReference;

	public Long getItpiId() {
		return itpiId;
	}

	public String getExecutionStatus() {
		return executionStatus;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public Long getDatasetId() {
		return datasetId;
	}

	public Long getTcId() {
		return tcId;
	}

	public String getTcName() {
		return tcName;
	}

	public String getTcImportance() {
		return tcImportance;
	}

	public String getTcReference() {
		return tcReference;
	}

	public Long getCovId() {
		return covId;
	}

	public Long getReqVersionId() {
		return reqVersionId;
	}

	public String getReqVersionName() {
		return reqVersionName;
	}

	public String getReqVersionCriticality() {
		return reqVersionCriticality;
	}

	public String getReqVersionReference() {
		return reqVersionReference;
	}
}
