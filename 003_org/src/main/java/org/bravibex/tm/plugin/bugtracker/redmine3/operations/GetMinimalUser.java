/*
 * Wraps a single manager call that returns one user id as an Integer; it takes no input beyond the
 * manager.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetMinimalUser extends Redmine3RestClientOperation<Integer> {
	public GetMinimalUser(final Redmine3ExtendedManager manager) {
		super(manager);
	}

	@Override
	public Integer doIt() throws RedmineException {
		return manager.getMinimalUserId();
	}
}
