package org.bravibex.tm.service.requirement;

import java.util.List;

import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;

/**
 * The links between requirement versions.
 */
public interface LinkedRequirementVersionManagerService {

	/**
	 * Every link type; each holds the role codes that addOrUpdateRequirementLink takes.
	 */
	List<RequirementVersionLinkType> getAllReqVersionLinkTypes();

	/**
	 * Links two versions, or changes their link: the related version plays the role of that code in the link type
	 * that has it.
	 */
	void addOrUpdateRequirementLink(Long requirementVersionId, Long relatedRequirementVersionId, String relatedRoleCode);
}
