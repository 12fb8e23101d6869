/*
 * Describes a cached Redmine project together with its refresh state and timestamps.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import com.taskadapter.redmineapi.bean.Project;

import java.util.Date;

public record RedmineCachedValues(
	Project project,
	boolean hasCachedValues,
	boolean hasCacheError,
	Date lastSuccessfulUpdated,
	Date lastUpdated
) {

	/**
	 * A fresh success stamps both dates with the same instant.
	 */
	public static RedmineCachedValues of(Project project) {
		Date now = new Date();
		return new RedmineCachedValues(project, true, false, now, now);
	}

	/**
	 * A failure with no earlier data has no project and no last success.
	 */
	public static RedmineCachedValues error() {
		return new RedmineCachedValues(null, false, true, null, new Date());
	}

	/**
	 * Keeps the old project and last success time but marks an error now.
	 */
	public RedmineCachedValues withLastUpdateError() {
		return new RedmineCachedValues(project, hasCachedValues, true, lastSuccessfulUpdated, new Date());
	}
}
