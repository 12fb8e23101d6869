package org.bravibex.tm.service.actionword;

import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

/**
 * The grids of an action word's page; told by the licensed plug-in that offers action words.
 */
public interface ActionWordGridService {

	/**
	 * Each method answers one grid of the action word's page, shaped by the request.
	 */
	GridResponse findAllParametersByActionWordId(long actionWordId, GridRequest request);

	GridResponse findAllImplementationByActionWordId(long actionWordId, GridRequest request);

	GridResponse findAllStepsUsingActionWordByActionWordId(long actionWordId, GridRequest request);
}
