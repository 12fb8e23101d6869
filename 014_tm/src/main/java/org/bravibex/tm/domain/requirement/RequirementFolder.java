package org.bravibex.tm.domain.requirement;

import java.util.Date;

import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.library.Folder;

public class RequirementFolder extends RequirementLibraryNode<org.bravibex.tm.domain.resource.SimpleResource>
	implements Folder<RequirementLibraryNode<?>>, AuditableMixin {

	private String name;

	private String description;

	private String createdBy;

	private Date createdOn;

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
