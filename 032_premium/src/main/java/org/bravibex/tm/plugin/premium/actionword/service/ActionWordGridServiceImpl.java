/*
 * Serves three grid views for one action word: its parameters, its implementations and the test
 * steps that use it. Each method runs the licence check and then passes the action word id and the
 * grid request unchanged to the matching query of the grid DAO. The class holds no state besides
 * its two injected collaborators. The class-level read-only transaction covers every query.
 */
package org.bravibex.tm.plugin.premium.actionword.service;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.premium.actionword.dao.ActionWordGridDao;
import org.bravibex.tm.plugin.premium.service.UltimateLicenseChecker;
import org.bravibex.tm.service.actionword.ActionWordGridService;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

@Service
@Transactional(readOnly = true)
public class ActionWordGridServiceImpl implements ActionWordGridService {

	private final ActionWordGridDao actionWordGridDao;
	private final UltimateLicenseChecker ultimateLicenseChecker;

	public ActionWordGridServiceImpl(ActionWordGridDao actionWordGridDao,
									 UltimateLicenseChecker ultimateLicenseChecker) {
		this.actionWordGridDao = actionWordGridDao;
		this.ultimateLicenseChecker = ultimateLicenseChecker;
	}

	@Override
	public GridResponse findAllParametersByActionWordId(long actionWordId, GridRequest request) {
		// The licence check runs before the query, so the DAO is reached only once the check
		// returns; the other two methods keep the same order.
		ultimateLicenseChecker.checkIfAvailable();
		return actionWordGridDao.findParameterGridByActionWordId(actionWordId, request);
	}

	@Override
	public GridResponse findAllImplementationByActionWordId(long actionWordId, GridRequest request) {
		ultimateLicenseChecker.checkIfAvailable();
		return actionWordGridDao.findImplementationGridByActionWordId(actionWordId, request);
	}

	@Override
	public GridResponse findAllStepsUsingActionWordByActionWordId(long actionWordId, GridRequest request) {
		ultimateLicenseChecker.checkIfAvailable();
		return actionWordGridDao.findStepsUsingActionWordByActionWordId(actionWordId, request);
	}
}
