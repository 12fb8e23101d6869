/*
 * Concrete history event recording that a requirement version was created, stored as a
 * REQUIREMENT_CREATION row keyed by the base event's EVENT_ID.
 */
package org.bravibex.tm.domain.event;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/** The creation of a requirement version: table REQUIREMENT_CREATION. */
@Entity
@Table(name = "REQUIREMENT_CREATION")
@PrimaryKeyJoinColumn(name = "EVENT_ID")
public class RequirementCreation extends RequirementAuditEvent {

	/**
	 * Only for JPA loading; it leaves the version and author null.
	 */
	protected RequirementCreation() {
	}

	public RequirementCreation(RequirementVersion requirementVersion, String author) {
		super(requirementVersion, author);
	}
}
