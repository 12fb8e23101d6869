package org.bravibex.tm.bugtracker.definition.context;

/**
 * What the host knows of the place an issue is reported from, for a connector to prefill its report form.
 */
public abstract class AbstractRemoteIssueContext {

	/**
	 * @return the description to prefill the new issue with
	 */
	public abstract String getDefaultDescription();
}
