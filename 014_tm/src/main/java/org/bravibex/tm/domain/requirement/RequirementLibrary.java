package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The requirement library of a project (table REQUIREMENT_LIBRARY). */
@Entity
@Table(name = "REQUIREMENT_LIBRARY")
public class RequirementLibrary {

	@Id
	@Column(name = "RL_ID")
	private Long id;

	public Long getId() {
		return id;
	}
}
