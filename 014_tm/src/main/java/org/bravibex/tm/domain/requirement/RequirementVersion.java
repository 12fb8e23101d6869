package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A version of a requirement: table REQUIREMENT_VERSION. */
@Entity
@Table(name = "REQUIREMENT_VERSION")
@PrimaryKeyJoinColumn(name = "RES_ID")
public class RequirementVersion extends org.bravibex.tm.domain.resource.Resource {

	@Column(name = "REFERENCE")
	private String reference = "";

	public String getReference() {
		return reference;
	}
}
