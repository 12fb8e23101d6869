package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan.IssueRequestModel;

/**
 * A synchronisation that is never stored: the perimeter, board and filters of an execution-plan wizard's issue search,
 * so that the project and group clients read them as they read a stored synchronisation's.
 */
public class DummyGitLabRemoteSynchronisation extends GitLabRemoteSynchronisation {

	public DummyGitLabRemoteSynchronisation(IssueRequestModel request) {
		// A fresh host synchronisation that is never saved holds the wizard's values.
		super(new RemoteSynchronisation());
		getRemoteSynchronisation().setPerimeter(request.getPerimeter());
		getRemoteSynchronisation().setSelectType(request.getRemoteSelectType());
		// The board id goes in the select value, where the clients look for the board's global id.
		getRemoteSynchronisation().setSelectValue(request.getBoardId());
		// Filter values go into the JSON options, as for a stored synchronisation.
		setFilterValues(request.getFilterValues());
	}
}
