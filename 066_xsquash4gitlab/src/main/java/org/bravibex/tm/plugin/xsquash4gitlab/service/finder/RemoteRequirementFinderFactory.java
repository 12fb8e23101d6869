package org.bravibex.tm.plugin.xsquash4gitlab.service.finder;

import org.springframework.stereotype.Component;

import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.SprintRequirementSyncExtenderDao;

/** Gives each run its finder. */
@Component("squash.tm.plugin.xsquash4gitlab.RemoteRequirementFinderFactory")
public class RemoteRequirementFinderFactory {

	private final RequirementSyncExtenderDao requirementSyncExtenderDao;

	private final SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao;

	public RemoteRequirementFinderFactory(RequirementSyncExtenderDao requirementSyncExtenderDao,
										  SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao) {
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.sprintRequirementSyncExtenderDao = sprintRequirementSyncExtenderDao;
	}

	/**
	 * Each call gives a new finder; all finders share the same two DAOs.
	 */
	public RemoteRequirementFinder create() {
		return new RemoteRequirementFinder(requirementSyncExtenderDao, sprintRequirementSyncExtenderDao);
	}
}
