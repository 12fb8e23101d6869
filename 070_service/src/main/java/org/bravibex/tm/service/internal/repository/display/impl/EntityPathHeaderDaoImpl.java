package org.bravibex.tm.service.internal.repository.display.impl;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_SESSION_OVERVIEW;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Condition;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.SelectConditionStep;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.jooq.domain.tables.Resource;
import org.bravibex.tm.service.internal.display.dto.PathNodeDto;
import org.bravibex.tm.service.internal.repository.display.EntityPathHeaderDao;

/**
 * Breadcrumbs read from the closure tables: the project, then the ancestors of the node from the farthest, then the
 * node itself unless it is left out.
 */
@Repository
public class EntityPathHeaderDaoImpl implements EntityPathHeaderDao {

	private static final String PATH_SEPARATOR = " > ";

	private final DSLContext dsl;

	public EntityPathHeaderDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<PathNodeDto> getTestCaseBreadcrumbNodes(Long tclnId, boolean excludeCurrentNode) {
		// The project comes first. Closure rows are then read deepest first, so the farthest
		// ancestor leads. Depth 0 is the node's own row, so excluding the current node means
		// starting at depth 1. Example: a case two levels under a root folder gives depths 2, 1
		// and 0, which read as root folder, parent folder, case.
		List<PathNodeDto> crumbs = projectCrumb(TEST_CASE_LIBRARY_NODE.PROJECT_ID, TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(tclnId));
		crumbs.addAll(dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME)
			.from(TCLN_RELATIONSHIP_CLOSURE)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID))
			.where(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(tclnId)
				.and(TCLN_RELATIONSHIP_CLOSURE.DEPTH.ge((short) (excludeCurrentNode ? 1 : 0))))
			.orderBy(TCLN_RELATIONSHIP_CLOSURE.DEPTH.desc())
			.fetch(record -> new PathNodeDto(record.value1(), record.value2())));
		return crumbs;
	}

	@Override
	public List<PathNodeDto> getRequirementBreadcrumbNodes(Long rlnId) {
		List<PathNodeDto> crumbs = projectCrumb(REQUIREMENT_LIBRARY_NODE.PROJECT_ID, REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(rlnId));
		// The requirement crumbs never include the node itself, because they start at depth 1.
		crumbs.addAll(requirementAncestors(rlnId, 1));
		return crumbs;
	}

	@Override
	public Map<Long, String> buildRequirementPathByIds(Collection<Long> requirementIds) {
		// Keeps the order of the given ids; a duplicate id only overwrites its own entry. Each id
		// costs two queries.
		Map<Long, String> paths = new LinkedHashMap<>();
		for (Long requirementId : requirementIds) {
			List<PathNodeDto> crumbs = projectCrumb(REQUIREMENT_LIBRARY_NODE.PROJECT_ID, REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(requirementId));
			// Unlike the breadcrumbs, depth 0 is kept, so the requirement's own name ends the
			// path, e.g. "Project > Folder > Requirement".
			crumbs.addAll(requirementAncestors(requirementId, 0));
			paths.put(requirementId, crumbs.stream().map(PathNodeDto::name).collect(Collectors.joining(PATH_SEPARATOR)));
		}
		return paths;
	}

	/**
	 * An ancestor is either a folder, named by its resource, or a requirement, named by the
	 * resource of its current version. Only one of the two left-join chains matches, and coalesce
	 * takes that name. RESOURCE is joined twice, so it needs the two aliases.
	 */
	private List<PathNodeDto> requirementAncestors(Long rlnId, int minimumDepth) {
		Resource folderResource = RESOURCE.as("folder_resource");
		Resource versionResource = RESOURCE.as("version_resource");
		return dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.coalesce(folderResource.NAME, versionResource.NAME))
			.from(RLN_RELATIONSHIP_CLOSURE)
			.leftJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID))
			.leftJoin(folderResource).on(folderResource.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
			.leftJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID))
			.leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.leftJoin(versionResource).on(versionResource.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(rlnId).and(RLN_RELATIONSHIP_CLOSURE.DEPTH.ge((short) minimumDepth)))
			.orderBy(RLN_RELATIONSHIP_CLOSURE.DEPTH.desc())
			.fetch(record -> new PathNodeDto(record.value1(), record.value2()));
	}

	@Override
	public List<PathNodeDto> getCampaignBreadcrumbNodes(Long clnId, boolean excludeCurrentNode) {
		List<PathNodeDto> crumbs = projectCrumb(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(clnId));
		crumbs.addAll(dsl.select(CAMPAIGN_LIBRARY_NODE.CLN_ID, CAMPAIGN_LIBRARY_NODE.NAME)
			.from(CLN_RELATIONSHIP_CLOSURE)
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID))
			.where(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(clnId)
				.and(CLN_RELATIONSHIP_CLOSURE.DEPTH.ge((short) (excludeCurrentNode ? 1 : 0))))
			.orderBy(CLN_RELATIONSHIP_CLOSURE.DEPTH.desc())
			.fetch(record -> new PathNodeDto(record.value1(), record.value2())));
		return crumbs;
	}

	@Override
	public List<PathNodeDto> getIterationBreadcrumbNodes(Long iterationId) {
		// fetchOne gives null when the iteration has no campaign row, and then the result is an
		// empty list with no project crumb. The campaign itself is kept (false) because it is the
		// iteration's parent.
		Long campaignId = dsl.select(CAMPAIGN_ITERATION.CAMPAIGN_ID).from(CAMPAIGN_ITERATION)
			.where(CAMPAIGN_ITERATION.ITERATION_ID.eq(iterationId)).fetchOne(CAMPAIGN_ITERATION.CAMPAIGN_ID);
		return campaignId == null ? new ArrayList<>() : getCampaignBreadcrumbNodes(campaignId, false);
	}

	@Override
	public List<PathNodeDto> getExecutionBreadcrumbNodes(Long executionId) {
		// The iteration's path followed by the iteration itself.
		return iterationAndAbove(dsl.select(ITEM_TEST_PLAN_LIST.ITERATION_ID)
			.from(ITEM_TEST_PLAN_EXECUTION)
			.join(ITEM_TEST_PLAN_LIST).on(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID.eq(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID))
			.where(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID.eq(executionId)));
	}

	@Override
	public List<PathNodeDto> getExploratorySessionOverviewBreadcrumbNodes(Long sessionOverviewId) {
		return iterationAndAbove(dsl.select(ITEM_TEST_PLAN_LIST.ITERATION_ID)
			.from(EXPLORATORY_SESSION_OVERVIEW)
			.join(ITEM_TEST_PLAN_LIST).on(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID.eq(EXPLORATORY_SESSION_OVERVIEW.ITEM_TEST_PLAN_ID))
			.where(EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID.eq(sessionOverviewId)));
	}

	/**
	 * limit(1) keeps the inner fetchOne from failing when the joins yield several rows; the first
	 * of those decides the iteration. The inner query runs on its own before the outer select.
	 * When no iteration is found, the result is an empty list.
	 */
	private List<PathNodeDto> iterationAndAbove(SelectConditionStep<Record1<Long>> iterationIdQuery) {
		Record2<Long, String> iteration = dsl.select(ITERATION.ITERATION_ID, ITERATION.NAME).from(ITERATION)
			.where(ITERATION.ITERATION_ID.eq(iterationIdQuery.limit(1).fetchOne(ITEM_TEST_PLAN_LIST.ITERATION_ID)))
			.fetchOne();
		if (iteration == null) {
			return new ArrayList<>();
		}
		// This list is always a fresh ArrayList, so appending the iteration is allowed.
		List<PathNodeDto> crumbs = getIterationBreadcrumbNodes(iteration.value1());
		crumbs.add(new PathNodeDto(iteration.value1(), iteration.value2()));
		return crumbs;
	}

	/**
	 * Returns a mutable list holding the one project, or an empty list when the node is missing,
	 * so that callers can addAll to it. The node condition must match at most one row, because it
	 * feeds a scalar subquery.
	 */
	private List<PathNodeDto> projectCrumb(TableField<?, Long> nodeProjectId, Condition node) {
		return new ArrayList<>(dsl.select(PROJECT.PROJECT_ID, PROJECT.NAME)
			.from(PROJECT)
			.where(PROJECT.PROJECT_ID.eq(DSL.select(nodeProjectId).from(nodeProjectId.getTable()).where(node)))
			.fetch(record -> new PathNodeDto(record.value1(), record.value2())));
	}
}
