/*
 * Base class for single Redmine requests. Each subclass stores the shared manager plus its own
 * inputs, and doIt() performs the call and returns a typed result.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public abstract class Redmine3RestClientOperation<RESULT> {

	protected final Redmine3ExtendedManager manager;

	public Redmine3RestClientOperation(final Redmine3ExtendedManager manager) {
		this.manager = manager;
	}
	public abstract RESULT doIt() throws RedmineException;

	/**
	 * Returns the concrete subclass's simple name, e.g. "GetIssue" for that operation.
	 */
	public String getName() {
		return this.getClass().getSimpleName();
	}

}
