package org.bravibex.tm.plugin.workspace.actionword.service.internal;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordGridService;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.repository.ActionWordGridDao;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

/**
 * The bean is registered under this fully qualified name instead of the default name Spring
 * derives from the class.
 */
@Service("org.bravibex.tm.plugin.workspace.actionword.ActionWordGridService")
@Transactional(readOnly = true)
public class ActionWordGridServiceImpl implements ActionWordGridService {

	@Inject
	private ActionWordGridDao actionWordGridDao;

	/**
	 * Each of the three methods passes the action word id and grid request unchanged to its
	 * matching ActionWordGridDao query, adding no filtering or mapping of its own.
	 */
	@Override
	public GridResponse findAllParametersByActionWordId(long actionWordId, GridRequest requestParam) {

		return actionWordGridDao.findParameterGridByActionWordId(actionWordId, requestParam);
	}

	@Override
	public GridResponse findAllUsingTestCasesByActionWordId(long actionWordId, GridRequest requestParam) {

		 return actionWordGridDao.findUsingTestCaseGridByActionWordId(actionWordId, requestParam);
	}

	@Override
	public GridResponse findAllImplementationByActionWordId(long actionWordId, GridRequest requestParam) {

		 return actionWordGridDao.findImplementationGridByActionWordId(actionWordId, requestParam);
	}
}
