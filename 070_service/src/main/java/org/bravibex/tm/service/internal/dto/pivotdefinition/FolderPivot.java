package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.EntityType;

/** A folder of a test case, requirement or campaign tree, or a sprint group. */
public class FolderPivot extends AbstractPivotEntity {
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
}
