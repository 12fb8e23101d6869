package org.bravibex.tm.service.requirement;

import java.util.List;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/** Requirements as test cases verify them. */
public interface VerifiedRequirementsManagerService {

	/** The current version of each of the requirements, in no particular order; unknown ids are skipped. */
	List<RequirementVersion> findCurrentRequirementVersions(List<Long> requirementIds);
}
