/*
 * Declares grid queries keyed by an action word id, for its parameters, its implementations and
 * the keyword steps using it; each answers a GridRequest.
 */
package org.bravibex.tm.plugin.premium.actionword.dao;

import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

public interface ActionWordGridDao {

	GridResponse findParameterGridByActionWordId(long actionWordId, GridRequest request);

	GridResponse findImplementationGridByActionWordId(long actionWordId, GridRequest request);

	GridResponse findStepsUsingActionWordByActionWordId(long actionWordId, GridRequest request);
}
