package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind;

/** A link from an item to another item's key; a row of the STG_LINK staging table. */
public class LinkXrayDto {

	private Long id;
	/**
	 * The staging id of the item the link starts from.
	 */
	private Long sourceItemId;
	private LinkKind kind;
	/**
	 * The target is named by its key, not by a staging id like the source.
	 */
	private String targetKey;
	private String name;
	private String relationship;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSourceItemId() {
		return sourceItemId;
	}

	public void setSourceItemId(Long sourceItemId) {
		this.sourceItemId = sourceItemId;
	}

	public LinkKind getKind() {
		return kind;
	}

	public void setKind(LinkKind kind) {
		this.kind = kind;
	}

	public String getTargetKey() {
		return targetKey;
	}

	public void setTargetKey(String targetKey) {
		this.targetKey = targetKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
