package org.bravibex.tm.service.internal.repository.display;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.service.internal.display.dto.PathNodeDto;

/**
 * The breadcrumbs of the workspace entities: the project first, then the containers from the top down.
 */
public interface EntityPathHeaderDao {

	/**
	 * excludeCurrentNode leaves the node itself out, keeping only the project and its containers.
	 */
	List<PathNodeDto> getTestCaseBreadcrumbNodes(Long tclnId, boolean excludeCurrentNode);

	List<PathNodeDto> getRequirementBreadcrumbNodes(Long rlnId);

	List<PathNodeDto> getCampaignBreadcrumbNodes(Long clnId, boolean excludeCurrentNode);

	List<PathNodeDto> getIterationBreadcrumbNodes(Long iterationId);

	List<PathNodeDto> getExecutionBreadcrumbNodes(Long executionId);

	List<PathNodeDto> getExploratorySessionOverviewBreadcrumbNodes(Long sessionOverviewId);

	/**
	 * The paths, keyed by requirement id.
	 */
	Map<Long, String> buildRequirementPathByIds(Collection<Long> requirementIds);
}
