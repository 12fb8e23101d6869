package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementFolderSyncExtenderPivot;

/** A folder of a test case, requirement or campaign tree, or a sprint group. */
public class FolderPivot extends AbstractPivotEntity {
	/**
	 * All folders share the "F" prefix. The kind says which tree one belongs to.
	 */
	@JsonProperty(value = "kind")
	private EntityType kind;

	@Override
	public String getBasePivotId() {
		return "F";
	}

	public EntityType getKind() {
		return kind;
	}

	public void setKind(EntityType kind) {
		this.kind = kind;
	}

	@JsonProperty(value = "extender")
	private RequirementFolderSyncExtenderPivot extender;

	public RequirementFolderSyncExtenderPivot getExtender() {
		return extender;
	}

	public void setExtender(RequirementFolderSyncExtenderPivot extender) {
		this.extender = extender;
	}

	/** The pseudo folder, under the host project's generated root, of the nodes that come from another project. */
	public void setPivotIdGenerated(Long projectId, Long hostProjectId) {
		// For example, project 9 under host project 4 gives "GF_P4_P9". This replaces any id set
		// before.
		pivotId = getGeneratedRootFolderPivotId(hostProjectId) + "_" + getPivotId("P", projectId);
	}
}
