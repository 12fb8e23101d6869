package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.bravibex.tm.domain.campaign.Sprint;

/**
 * Sprints are matched to remote sprints by their remote id within one synchronisation.
 */
public interface SprintDao {

	/**
	 * The sprints held by the given sprint groups, at any depth.
	 */
	List<Long> findAllSprintIdsBySprintGroupIds(List<Long> sprintGroupIds);

	/**
	 * The sprints of the synchronisation made from those remote sprints.
	 */
	List<Sprint> findByRemoteSynchronisationIdAndRemoteSprintIds(long remoteSynchronisationId, List<Long> remoteSprintIds);

	/**
	 * The sprints of the synchronisation whose remote sprint is none of those.
	 */
	List<Long> findSquashSprintIdsHavingDeletedRemoteSprint(long remoteSynchronisationId, List<Long> remoteSprintIds);

	/**
	 * Writes the same remote state to each of the listed sprints.
	 */
	void updateRemoteStateOfSynchronisedSprintsByIds(List<Long> sprintIds, String remoteState);
}
