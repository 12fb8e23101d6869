package org.bravibex.tm.plugin.workspace.actionword.service;

import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

/**
 * Grid lookups for one action word; each method passes the caller's grid request through unchanged
 * and returns the matching rows in a GridResponse.
 */
public interface ActionWordGridService {
	/**
	 * Return a grid containing all parameters of the given action word.
	 * 
	 * @param actionWordId
	 * @param requestParam
	 * @return
	 */
	GridResponse findAllParametersByActionWordId(long actionWordId, GridRequest requestParam);

	/**
	 * Return a grid containing all Using TestCase of the given action word.
	 *
	 * @param actionWordId
	 * @param requestParam
	 * @return
	 */
	GridResponse findAllUsingTestCasesByActionWordId(long actionWordId, GridRequest requestParam);

	/**
	 * Return a grid containing all Implementation info of the given action word.
	 *
	 * @param actionWordId
	 * @param requestParam
	 * @return
	 */
	GridResponse findAllImplementationByActionWordId(long actionWordId, GridRequest requestParam);
}
