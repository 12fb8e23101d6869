/*
 * Spring service that answers breadcrumb (path header) queries for library nodes, iterations,
 * executions and exploratory session overviews by delegating each one to the injected
 * EntityPathHeaderDao, its only state. All methods except the requirement path lookup are guarded
 * by a @PreAuthorize check: READ permission on the given id, or an admin role. The test case path
 * string method reuses the same DAO breadcrumb query and joins the node names.
 */
package org.bravibex.tm.service.internal.library;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.bravibex.tm.api.plugin.UsedInPlugin;
import org.bravibex.tm.service.internal.display.dto.PathNodeDto;
import org.bravibex.tm.service.internal.repository.display.EntityPathHeaderDao;

/**
 * Registered under this explicit bean name instead of the default one derived from the class name.
 */
@Service("bravibex.tm.service.PathHeaderService")
public class EntityPathHeaderServiceImpl implements EntityPathHeaderService {

	private final EntityPathHeaderDao entityPathHeaderDao;

	public EntityPathHeaderServiceImpl(EntityPathHeaderDao entityPathHeaderDao) {
		this.entityPathHeaderDao = entityPathHeaderDao;
	}

	@Override
	@PreAuthorize("hasPermission(#tclnId, 'org.bravibex.tm.domain.testcase.TestCaseLibraryNode', 'READ')"
		+ " or hasRole('ROLE_ADMIN') or hasRole('ROLE_TA_API_CLIENT')")
	public List<PathNodeDto> getTestCaseLibraryNodeHeaderBreadcrumbs(Long tclnId) {
		// Always asks the DAO to exclude the current node, whereas the path string method leaves
		// that choice to the caller.
		return entityPathHeaderDao.getTestCaseBreadcrumbNodes(tclnId, true);
	}

	@Override
	@PreAuthorize("hasPermission(#tclnId, 'org.bravibex.tm.domain.testcase.TestCaseLibraryNode', 'READ')"
	+ " or hasRole('ROLE_ADMIN') or hasRole('ROLE_TA_API_CLIENT')")
	public String buildTestCaseLibraryNodePathStringFromBreadcrumbs(Long tclnId, boolean excludeCurrentNode) {
		List<PathNodeDto> crumbs = entityPathHeaderDao.getTestCaseBreadcrumbNodes(tclnId, excludeCurrentNode);
		// Names are joined in the DAO's list order, so crumbs "Project", "Folder", "Case" give
		// "Project > Folder > Case"; an empty list gives an empty string.
		return crumbs.stream().map(PathNodeDto::name).collect(Collectors.joining(" > "));
	}

	@Override
	@PreAuthorize("hasPermission(#rlnId, 'org.bravibex.tm.domain.requirement.RequirementLibraryNode', 'READ') or hasRole('ROLE_ADMIN')")
	public List<PathNodeDto> getRequirementLibraryNodeHeaderBreadcrumbs(Long rlnId) {
		return entityPathHeaderDao.getRequirementBreadcrumbNodes(rlnId);
	}

	@Override
	@PreAuthorize("hasPermission(#clnId, 'org.bravibex.tm.domain.campaign.CampaignLibraryNode', 'READ') or hasRole('ROLE_ADMIN')")
	public List<PathNodeDto> getCampaignLibraryNodeHeaderBreadcrumbs(Long clnId, boolean excludeCurrentNode) {
		return entityPathHeaderDao.getCampaignBreadcrumbNodes(clnId, excludeCurrentNode);
	}

	/**
	 * As with the test case methods, the TA API client role may also read these breadcrumbs, which
	 * the requirement, campaign, execution and session methods do not allow.
	 */
	@Override
	@PreAuthorize("hasPermission(#iterationId, 'org.bravibex.tm.domain.campaign.Iteration' , 'READ')" +
		" or hasRole('ROLE_ADMIN') or hasRole('ROLE_TA_API_CLIENT')")
	public List<PathNodeDto> getIterationHeaderBreadcrumbs(Long iterationId) {
		return entityPathHeaderDao.getIterationBreadcrumbNodes(iterationId);
	}

	@Override
	@PreAuthorize("hasPermission(#executionId, 'org.bravibex.tm.domain.execution.Execution', 'READ') or hasRole('ROLE_ADMIN')")
	public List<PathNodeDto> getExecutionHeaderBreadcrumbs(Long executionId) {
		return entityPathHeaderDao.getExecutionBreadcrumbNodes(executionId);
	}

	@Override
	@PreAuthorize("hasPermission(#sessionOverviewId, 'org.bravibex.tm.domain.campaign.ExploratorySessionOverview', 'READ') or hasRole('ROLE_ADMIN')")
	public List<PathNodeDto> getExploratorySessionOverviewHeaderBreadcrumbs(Long sessionOverviewId) {
		return entityPathHeaderDao.getExploratorySessionOverviewBreadcrumbNodes(sessionOverviewId);
	}

	@Override
	@UsedInPlugin("Xsquash4GitLab")
	public Map<Long, String> buildRequirementPathsByIds(Collection<Long> requirementIds) {
		// Null or empty input returns an immutable empty map without querying the DAO, so callers
		// must not add to the result.
		if(requirementIds == null || requirementIds.isEmpty()) return Collections.emptyMap();
		return entityPathHeaderDao.buildRequirementPathByIds(requirementIds);
	}
}
