package org.bravibex.tm.service.internal.repository;

public interface IterationDao {

	/**
	 * The project of the campaign that holds the iteration; null for an unknown iteration.
	 */
	Long getProjectId(long iterationId);
}
