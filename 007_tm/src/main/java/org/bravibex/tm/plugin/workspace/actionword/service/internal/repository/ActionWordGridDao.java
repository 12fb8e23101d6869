/*
 * Declares read access to the three grids about an action word: its parameters, its last
 * implementation and the test cases that use it, each shaped by a grid request.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

public interface ActionWordGridDao {

	GridResponse findParameterGridByActionWordId(long actionWordId, GridRequest request);

	GridResponse findImplementationGridByActionWordId(long actionWordId, GridRequest request);

	GridResponse findUsingTestCaseGridByActionWordId(long actionWordId, GridRequest request);
}
