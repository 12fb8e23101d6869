package org.bravibex.tm.service.internal.library;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.api.plugin.UsedInPlugin;
import org.bravibex.tm.service.internal.display.dto.PathNodeDto;

public interface EntityPathHeaderService {

	/**
	 * Breadcrumbs for a test case library node; the implementation always leaves out the node
	 * itself.
	 */
	List<PathNodeDto> getTestCaseLibraryNodeHeaderBreadcrumbs(Long tclnId);

	/**
	 * This method takes a test case library node id, gets the name breadcrumbs for it and converts the nodes to a full path
	 * string.
	 * @param excludeCurrentNode passed on to the breadcrumb lookup
	 * @return the breadcrumb names joined with " > "
	 */
	String buildTestCaseLibraryNodePathStringFromBreadcrumbs(Long tclnId, boolean excludeCurrentNode);

	List<PathNodeDto> getRequirementLibraryNodeHeaderBreadcrumbs(Long rlnId);

	/**
	 * Unlike the test case variant, the caller decides whether the campaign library node itself
	 * appears as the last crumb.
	 */
	List<PathNodeDto> getCampaignLibraryNodeHeaderBreadcrumbs(Long clnId, boolean excludeCurrentNode);

	List<PathNodeDto> getIterationHeaderBreadcrumbs(Long iterationId);

	List<PathNodeDto> getExecutionHeaderBreadcrumbs(Long executionId);

	List<PathNodeDto> getExploratorySessionOverviewHeaderBreadcrumbs(Long sessionOverviewId);

	/**
	 * This method builds path strings for a given collection of requirement ids.
	 *
	 * @return map of requirement id/path string, empty when no id is given
	 */
	@UsedInPlugin("Xsquash4GitLab")
	Map<Long, String> buildRequirementPathsByIds(Collection<Long> requirementIds);
}
