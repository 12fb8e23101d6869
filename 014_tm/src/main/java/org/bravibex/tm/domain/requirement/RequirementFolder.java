package org.bravibex.tm.domain.requirement;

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
public class RequirementFolder extends RequirementLibraryNode<org.bravibex.tm.domain.resource.SimpleResource>
	implements Folder<RequirementLibraryNode<?>>, AuditableMixin {

	@OneToOne(cascade = CascadeType.PERSIST)
	@JoinColumn(name = "RES_ID")
	private SimpleResource resource = new SimpleResource();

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
}
