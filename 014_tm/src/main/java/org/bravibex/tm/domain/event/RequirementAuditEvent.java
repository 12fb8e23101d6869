/*
 * Abstract JPA base for events in a requirement version's history; under joined inheritance each
 * subclass table shares EVENT_ID with this base row. Subclasses pass the version and author to the
 * protected constructor, and the date is stamped at creation.
 */
package org.bravibex.tm.domain.event;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/** An event of a requirement version's history: table REQUIREMENT_AUDIT_EVENT, its kind in a table of its own. */
@Entity
@Table(name = "REQUIREMENT_AUDIT_EVENT")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class RequirementAuditEvent {

	/**
	 * Assigned by the database's identity column at insert, so it stays null until the event is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EVENT_ID")
	private Long id;

	@ManyToOne
	@JoinColumn(name = "REQ_VERSION_ID")
	private RequirementVersion requirementVersion;

	/**
	 * Set when the object is built; when an event is loaded, the stored value replaces it.
	 */
	@Column(name = "EVENT_DATE")
	private Date date = new Date();

	@Column(name = "AUTHOR")
	private String author;

	protected RequirementAuditEvent() {
	}

	protected RequirementAuditEvent(RequirementVersion requirementVersion, String author) {
		this.requirementVersion = requirementVersion;
		this.author = author;
	}
}
