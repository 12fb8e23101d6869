package org.bravibex.tm.domain.requirement;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ConstraintMode;
import jakarta.persistence.ForeignKey;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

/** The requirement library of a project (table REQUIREMENT_LIBRARY): the nodes at its root. */
@Entity
@Table(name = "REQUIREMENT_LIBRARY")
public class RequirementLibrary {

	/**
	 * Not generated and never set here: ids come from existing rows.
	 */
	@Id
	@Column(name = "RL_ID")
	private Long id;

	@ManyToMany
	// a view of the table that the library services write: no constraint of its own
	@JoinTable(name = "REQUIREMENT_LIBRARY_CONTENT", joinColumns = @JoinColumn(name = "LIBRARY_ID"),
		inverseJoinColumns = @JoinColumn(name = "CONTENT_ID"),
		foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT), inverseForeignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private List<RequirementLibraryNode<?>> rootContent = new ArrayList<>();

	public Long getId() {
		return id;
	}

	/** Whether no node at the root of the library bears the name. */
	public boolean isContentNameAvailable(String name) {
		// Checks the root only, not nodes inside folders; exact, case-sensitive, and a null name
		// throws NullPointerException.
		return rootContent.stream().noneMatch(node -> name.equals(node.getName()));
	}
}
