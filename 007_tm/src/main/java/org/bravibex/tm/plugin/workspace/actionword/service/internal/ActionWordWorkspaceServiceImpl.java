/*
 * Read-only Spring service, registered under an explicit bean name, that passes the check of
 * whether the given action word nodes are all associated with keyword test steps to
 * ActionWordWorkspaceDao and returns its answer unchanged.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal;

import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordWorkspaceService;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.repository.ActionWordWorkspaceDao;

@Service("org.bravibex.tm.plugin.workspace.actionword.ActionWordWorkspaceService")
@Transactional(readOnly = true)
public class ActionWordWorkspaceServiceImpl implements ActionWordWorkspaceService {

	private final ActionWordWorkspaceDao actionWordWorkspaceDao;

	/**
	 * The DAO comes through this constructor, and every call is passed on to it.
	 */
	public ActionWordWorkspaceServiceImpl(ActionWordWorkspaceDao actionWordWorkspaceDao) {
		this.actionWordWorkspaceDao = actionWordWorkspaceDao;
	}

	@Override
	public boolean areAllAssociatedToKeywordTestSteps(Set<Long> nodeIds) {
		return actionWordWorkspaceDao.areAllAssociatedToKeywordTestSteps(nodeIds);
	}
}
