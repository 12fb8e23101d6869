package org.bravibex.tm.service.internal.repository;

import org.bravibex.tm.domain.campaign.Iteration;

/**
 * A plain interface; getProjectId takes a primitive, so the id can never be null.
 */
public interface IterationDao {

	/**
	 * The project of the campaign that holds the iteration; null for an unknown iteration.
	 */
	Long getProjectId(long iterationId);

	/**
	 * Stores the new iteration, made by the current user now.
	 */
	void persist(Iteration iteration);
}
