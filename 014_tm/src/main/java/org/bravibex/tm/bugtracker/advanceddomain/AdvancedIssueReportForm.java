package org.bravibex.tm.bugtracker.advanceddomain;

import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;

/**
 * A new issue as the report form shows it, with what the form tells of the connector's cache of values.
 */
public class AdvancedIssueReportForm extends AdvancedIssue {

	/**
	 * False until set. This flag is for the last update only; hasCacheError is a separate flag.
	 */
	private boolean hasLastCacheUpdateFailed;

	private boolean hasCacheError;

	/** where the issue is reported from, for the commands of the form */
	private AbstractRemoteIssueContext remoteIssueContext;

	/**
	 * The bean property is hasLastCacheUpdateFailed. Renaming this accessor changes the name that
	 * bean tools see.
	 */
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

	public AbstractRemoteIssueContext getRemoteIssueContext() {
		return remoteIssueContext;
	}

	public void setRemoteIssueContext(AbstractRemoteIssueContext remoteIssueContext) {
		this.remoteIssueContext = remoteIssueContext;
	}
}
