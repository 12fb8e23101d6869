package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/** An issue declared on an execution, an execution step or a session note. */
public class IssuePivot extends AbstractPivotObject {
	/**
	 * This is held as a plain String, without a pivot prefix.
	 */
	@JsonProperty(value = "remote_issue_id")
	private String remoteIssueId;

	@JsonProperty(value = "bugtracker_pivot_id")
	private String bugtrackerPivotId;

	@JsonProperty(value = "additional_data")
	private String additionalData;

	@Override
	public String getBasePivotId() {
		return "IS";
	}

	public String getRemoteIssueId() {
		return remoteIssueId;
	}

	public void setRemoteIssueId(String remoteIssueId) {
		this.remoteIssueId = remoteIssueId;
	}

	public String getBugtrackerPivotId() {
		return bugtrackerPivotId;
	}

	public void setBugtrackerPivotId(String bugtrackerPivotId) {
		this.bugtrackerPivotId = bugtrackerPivotId;
	}

	public String getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
	}

	public void setBugtrackerPivotId(Long bugtrackerId) {
		// The prefix "BT" marks a bug tracker. The String overload above takes an id already
		// built.
		this.bugtrackerPivotId = getPivotId("BT", bugtrackerId);
	}
}
