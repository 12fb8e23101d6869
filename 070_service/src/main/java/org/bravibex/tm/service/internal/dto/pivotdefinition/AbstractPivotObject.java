package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An object of the pivot format: it carries the identifier that the other objects of the archive
 * refer to, built from a prefix of its kind and its id in the exporting database.
 */
public abstract class AbstractPivotObject {

	@JsonProperty(value = "id")
	protected String pivotId;

	public abstract String getBasePivotId();

	public static String getPivotId(String basePivotId, Number id) {
		// This is plain concatenation: prefix "CF" and id 5 give "CF5", and a null id gives
		// "CFnull".
		return basePivotId + id;
	}

	/** The pseudo folder that holds what a project uses from other projects. */
	public static String getGeneratedRootFolderPivotId(Long hostProjectId) {
		// For example, host project 4 gives "GF_P4".
		return "GF_P" + hostProjectId;
	}

	public String getPivotId() {
		return pivotId;
	}

	public void setPivotId(Long id) {
		// This needs the subclass's prefix, so it cannot be used before the subclass is built.
		pivotId = getPivotId(getBasePivotId(), id);
	}

	public void setPivotId(String pivotId) {
		this.pivotId = pivotId;
	}
}
