package org.bravibex.tm.domain.event;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/** The update of a requirement version by a synchronisation, from its source (the remote item's URL): table SYNC_REQUIREMENT_UPDATE. */
@Entity
@Table(name = "SYNC_REQUIREMENT_UPDATE")
@PrimaryKeyJoinColumn(name = "EVENT_ID")
public class SyncRequirementUpdate extends RequirementAuditEvent {

	@Column(name = "SOURCE")
	private String source;

	protected SyncRequirementUpdate() {
	}

	public SyncRequirementUpdate(RequirementVersion requirementVersion, String author) {
		super(requirementVersion, author);
	}

	public void setSource(String source) {
		this.source = source;
	}
}
