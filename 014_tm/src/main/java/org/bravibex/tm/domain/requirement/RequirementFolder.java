package org.bravibex.tm.domain.requirement;

import jakarta.persistence.ConstraintMode;
import jakarta.persistence.ForeignKey;
import jakarta.persistence.JoinTable;

import jakarta.persistence.ManyToMany;

import java.util.List;

import java.util.ArrayList;

import java.util.Date;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.library.Folder;
import org.bravibex.tm.domain.resource.SimpleResource;

/** A folder of a requirement library (table REQUIREMENT_FOLDER); its name and description are its resource's. */
@Entity
@Table(name = "REQUIREMENT_FOLDER")
@PrimaryKeyJoinColumn(name = "RLN_ID")
public class RequirementFolder extends RequirementLibraryNode<SimpleResource>
	implements Folder<RequirementLibraryNode<?>>, AuditableMixin {

	/**
	 * Name, description and creation stamp live on the resource, made with the folder and saved
	 * with it; PERSIST cascades nothing else.
	 */
	@OneToOne(cascade = CascadeType.PERSIST)
	@JoinColumn(name = "RES_ID")
	private SimpleResource resource = new SimpleResource();

	/**
	 * Mapped by the extender, which owns the join column: setting it here alone writes nothing
	 * unless the extender's requirementFolder is set too. PERSIST saves a new extender with the
	 * folder.
	 */
	@OneToOne(mappedBy = "requirementFolder", cascade = CascadeType.PERSIST)
	private RequirementFolderSyncExtender requirementFolderSyncExtender;

	public String getName() {
		return resource.getName();
	}

	@Override
	public void setName(String name) {
		resource.setName(name);
	}

	public void setRequirementFolderSyncExtender(RequirementFolderSyncExtender requirementFolderSyncExtender) {
		this.requirementFolderSyncExtender = requirementFolderSyncExtender;
	}

	@Override
	public void setDescription(String description) {
		resource.setDescription(description);
	}

	@Override
	public void setCreatedBy(String createdBy) {
		resource.setCreatedBy(createdBy);
	}

	@Override
	public void setCreatedOn(Date createdOn) {
		resource.setCreatedOn(createdOn);
	}

	@ManyToMany
	// a view of the table that the library services write (a folder or a requirement holds nodes): no constraint of its own
	@JoinTable(name = "RLN_RELATIONSHIP", joinColumns = @JoinColumn(name = "ANCESTOR_ID"),
		inverseJoinColumns = @JoinColumn(name = "DESCENDANT_ID"),
		foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT), inverseForeignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private List<RequirementLibraryNode<?>> content = new ArrayList<>();

	/** Whether no node of the folder bears the name. */
	public boolean isContentNameAvailable(String name) {
		// Loads the whole content; exact, case-sensitive match. A null name throws
		// NullPointerException, and a node with a null name never matches.
		return content.stream().noneMatch(node -> name.equals(node.getName()));
	}
}
