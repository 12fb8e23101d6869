package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.bravibex.tm.domain.campaign.Sprint;

public interface SprintDao {

	/**
	 * The sprints held by the given sprint groups, at any depth.
	 */
	List<Long> findAllSprintIdsBySprintGroupIds(List<Long> sprintGroupIds);

	/** The sprints of the synchronisation that stand for the remote sprints. */
	List<Sprint> findByRemoteSynchronisationIdAndRemoteSprintIds(Long remoteSynchronisationId, List<Long> remoteSprintIds);

	/** The sprints of the synchronisation whose remote sprint is none of those given. */
	List<Long> findSquashSprintIdsHavingDeletedRemoteSprint(Long remoteSynchronisationId, List<Long> remoteSprintIds);

	void updateRemoteStateOfSynchronisedSprintsByIds(List<Long> sprintIds, String remoteState);
}
