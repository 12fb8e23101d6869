/*
 * JPA entity for the concrete project kind, stored in the GenericProject hierarchy under
 * discriminator "P", with a named query that loads one project by id plus its bug tracker binding,
 * automation projects, server and test case natures in one fetch.
 */
package org.bravibex.tm.domain.project;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

import org.bravibex.tm.domain.customfield.BindableEntity;

@Entity
@DiscriminatorValue("P")
@NamedQueries({
	// The distinct keeps a project from appearing more than once when several collections are
	// join-fetched.
	@NamedQuery(
		name = "Project.fetchForAutomatedExecutionCreation",
		query = "select distinct p from Project p left join fetch p.bugtrackerBinding "
			+ "left join fetch p.testAutomationProjects left join fetch p.testAutomationServer "
			+ "left join fetch p.testCaseNatures where p.id=:projectId"
	)
})
public class Project extends GenericProject {

	// Matches the discriminator value above.
	public static final String PROJECT_TYPE = "P";

	@Override
	public void accept(ProjectVisitor visitor) {
		// Double dispatch: the visitor's overload for Project is chosen here.
		visitor.visit(this);
	}

	@Override
	public Long getBoundEntityId() {
		return getId();
	}

	@Override
	public BindableEntity getBoundEntityType() {
		return null;
	}

	@Override
	public Project getProject() {
		// A project is its own owning project.
		return this;
	}
}
