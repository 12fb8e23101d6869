package org.bravibex.tm.service.requirement;

import java.util.Collection;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/**
 * The versions of requirements.
 */
public interface RequirementVersionManagerService {

	/**
	 * @throws jakarta.persistence.EntityNotFoundException when there is no such version
	 */
	RequirementVersion findById(long requirementVersionId);

	/**
	 * @return the id of the requirement's version of that number, null when it has none
	 */
	Long findReqVersionIdByRequirementAndVersionNumber(Long requirementId, Integer versionNumber);

	/**
	 * Binds the version to the milestones, besides those it is bound to.
	 */
	void bindMilestones(long requirementVersionId, Collection<Long> milestoneIds);
}
