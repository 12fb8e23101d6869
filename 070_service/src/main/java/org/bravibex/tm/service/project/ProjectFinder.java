package org.bravibex.tm.service.project;

public interface ProjectFinder extends CustomProjectFinder {

	/**
	 * For the current user, who is not passed in.
	 */
	boolean canReadAtLeastOneProject();

	/**
	 * @return the id of the project whose requirement library it is
	 * @throws jakarta.persistence.EntityNotFoundException when no project has it
	 */
	long findByRequirementLibraryId(long requirementLibraryId);
}
