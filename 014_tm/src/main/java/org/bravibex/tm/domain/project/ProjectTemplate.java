package org.bravibex.tm.domain.project;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.bravibex.tm.domain.customfield.BindableEntity;

/**
 * Rows with discriminator "T" in the shared project hierarchy.
 */
@Entity
@DiscriminatorValue("T")
public class ProjectTemplate extends GenericProject {

	@Override
	public void accept(ProjectVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Long getBoundEntityId() {
		// A template's own id serves as the bound entity id.
		return getId();
	}

	@Override
	public BindableEntity getBoundEntityType() {
		// Templates have no bound entity type, so callers must handle null here.
		return null;
	}

	@Override
	public Project getProject() {
		// A template belongs to no project.
		return null;
	}
}
