package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * A new issue as the report form shows it, with what the form tells of the connector's cache of values.
 */
public class AdvancedIssueReportForm extends AdvancedIssue {

	private boolean hasLastCacheUpdateFailed;

	private boolean hasCacheError;

	public boolean isHasLastCacheUpdateFailed() {
		return hasLastCacheUpdateFailed;
	}

	public void setHasLastCacheUpdateFailed(boolean hasLastCacheUpdateFailed) {
		this.hasLastCacheUpdateFailed = hasLastCacheUpdateFailed;
	}

	public boolean isHasCacheError() {
		return hasCacheError;
	}

	public void setHasCacheError(boolean hasCacheError) {
		this.hasCacheError = hasCacheError;
	}
}
