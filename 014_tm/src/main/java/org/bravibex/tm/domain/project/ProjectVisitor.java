package org.bravibex.tm.domain.project;

/**
 * One overload per concrete GenericProject. A new subclass needs a new method here.
 */
public interface ProjectVisitor {

	void visit(Project project);

	void visit(ProjectTemplate projectTemplate);
}
