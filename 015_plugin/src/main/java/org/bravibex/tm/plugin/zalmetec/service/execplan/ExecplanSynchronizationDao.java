/*
 * Reads synchronisation, coverage, test plan and campaign data for the execution-plan wizard
 * through three query styles: JPQL strings run on the EntityManager, Querydsl queries built over
 * the same EntityManager, and jOOQ queries on the DSLContext for table-level joins. No method
 * writes anything. Several methods first ask ReadableProjectsFinder for the current user's
 * readable project ids and feed them into an IN clause. The list-returning project and board
 * lookups share one private builder each, and an optional QueryCustomizer can add joins and
 * conditions to the built query before it is fetched.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import com.querydsl.core.group.GroupBy;
import com.querydsl.core.types.Projections;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.csp.core.bugtracker.domain.QBugTracker;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.bugtracker.QIssue;
import org.bravibex.tm.domain.campaign.QCampaign;
import org.bravibex.tm.domain.campaign.QCampaignTestPlanItem;
import org.bravibex.tm.domain.campaign.QIteration;
import org.bravibex.tm.domain.campaign.QIterationTestPlanItem;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.execution.QExecution;
import org.bravibex.tm.domain.project.QProject;
import org.bravibex.tm.domain.requirement.QRequirement;
import org.bravibex.tm.domain.requirement.QRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.QRequirementVersion;
import org.bravibex.tm.domain.synchronisation.QRemoteSynchronisation;
import org.bravibex.tm.domain.testcase.QRequirementVersionCoverage;
import org.bravibex.tm.domain.testcase.QTestCase;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.Project;
import org.bravibex.tm.jooq.domain.tables.Requirement;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanRequirement;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanTestCase;

import static com.querydsl.core.group.GroupBy.groupBy;
import static com.querydsl.core.group.GroupBy.list;
import static org.jooq.impl.DSL.concat;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.value;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;

/**
 * Read-only lookups behind the Jira execution-plan wizard. Most queries keep only rows whose sync
 * kind is 'squash.tm.plugin.zalmetec' and, where a user is involved, only projects the current
 * user can read.
 */
@Repository("squash.tm.plugin.zalmetec.execplandao")
public class ExecplanSynchronizationDao {

	/**
	 * Shared by the JPQL string queries and by every Querydsl query, which wrap it in JPAQuery or
	 * JPAQueryFactory.
	 */
	@PersistenceContext
	private EntityManager em;

	/**
	 * Used only by the jOOQ queries that join raw tables such as LIBRARY_PLUGIN_BINDING and
	 * HIGH_LEVEL_REQUIREMENT.
	 */
	@Inject
	private DSLContext dslContext;

	/**
	 * Supplies the project ids that bound the user-facing lookups; each call asks it again rather
	 * than caching the result.
	 */
	@Inject
	private ReadableProjectsFinder readableProjectsFinder;

	/**
	 * Returns the subset of the given keys that a zalmetec-kind synchronisation has imported as a
	 * requirement; distinct collapses keys carried by several extenders.
	 */
	private static final String FILTER_SYNC_KEY = "select distinct extender.remoteReqId from RequirementSyncExtender extender " +
		"inner join extender.remoteSynchronisation sync " +
		"where sync.kind = 'squash.tm.plugin.zalmetec' " +
		"and extender.remoteReqId in (:keys)";

	/**
	 * Matches issue ids on any Issue row, with no check on the synchronisation kind or project.
	 */
	private static final String FILTER_BUGFIXES_KEY = "select distinct issue.remoteIssueId from Issue issue where issue.remoteIssueId in (:keys)";

	/**
	 * Same as FILTER_SYNC_KEY but the inner join on coverages drops requirements that no version
	 * of which is verified by a test case.
	 */
	private static final String FILTER_COVERED_REQS = "select distinct extender.remoteReqId from RequirementSyncExtender extender " +
		"inner join extender.remoteSynchronisation sync " +
		"inner join extender.requirement req " +
		"inner join req.versions versions " +
		"inner join versions.requirementVersionCoverages cov " +
		"where sync.kind = 'squash.tm.plugin.zalmetec' " +
		"and extender.remoteReqId in (:keys)";

	/**
	 * The literal 'campaign' fills the second tuple slot so loadSelectedNode can read campaigns
	 * and iterations with one tuple layout.
	 */
	private static final String LOAD_SELECTED_NODE_CPG =
		"select c.id, 'campaign', c.name, p.id, p.name " +
			"from Campaign c join c.project p where c.id = :id";

	private static final String LOAD_SELECTED_NODE_IT =
		"select  it.id, 'iteration', it.name, p.id, p.name " +
			"from Iteration it join it.campaign c join c.project p where it.id = :id";

	/**
	 * Returns names of every iteration in the campaign; duplicates are kept since there is no
	 * distinct.
	 */
	private static final String FIND_ITERATION_NAMES =
		"select it.name " +
			"from Iteration it join it.campaign c where c.id = :id";

	/**
	 * The subquery resolves the campaign's project, so the custom fields are those bound to
	 * iterations of that project, in binding position order.
	 */
	private static final String FIND_ITERATION_CUFS =
		"select cuf from CustomFieldBinding binding " +
			"join binding.customField cuf " +
			"join binding.boundProject project " +
			"where project.id = ( " +
			"select cpro.id from Campaign c " +
			"join c.project cpro " +
			"where c.id = :cpgId ) " +
			"and binding.boundEntity = :boundEntity " +
			"order by binding.position asc";

	/**
	 * Any server referenced by at least one synchronisation, of any kind, is listed once.
	 */
	private static final String FIND_SYNCED_SERVERS = "select distinct serv from RemoteSynchronisation sync join sync.server serv";

	public List<BugTracker> findAllJiraServers() {
		return em.createQuery(FIND_SYNCED_SERVERS).getResultList();
	}

	public BugTracker findServerById(long id) {
		// EntityManager.find returns null when no bug tracker has this id.
		return em.find(BugTracker.class, id);
	}

	public List<String> findAllSyncedJiraProjects() {
		return findJiraProjectsFromExtenders(null);
	}

	public List<String> findAllSyncedJiraProjects(long squashProjectId) {
		// Same listing as the no-argument overload, narrowed to synchronisations attached to the
		// given project by the RestrictToSquashProject customizer.
		return findJiraProjectsFromExtenders(new RestrictToSquashProject(squashProjectId));
	}

	/**
	 * Keeps only the requested remote project keys that are synced into one of the given project
	 * ids, grouped by their server; the caller passes the project ids, so no readable-projects
	 * check is done here.
	 */
	public Map<BugTracker, List<String>> findJiraProjectsGroupedByServer(Collection<String> serverKeys, Collection<Long> tmProjectIds) {
		QBugTracker server = QBugTracker.bugTracker;
		QRemoteSynchronisation sync = QRemoteSynchronisation.remoteSynchronisation;
		QRequirementSyncExtender extender = QRequirementSyncExtender.requirementSyncExtender;
		QRequirement requirement = QRequirement.requirement;


		JPAQuery<Map<BugTracker, List<String>>> query = new JPAQuery<>(em);

		// Example: distinct rows (S1, "ABC"), (S1, "DEF"), (S2, "ABC") transform into {S1: ["ABC",
		// "DEF"], S2: ["ABC"]}.
		return query.distinct()
			.select(server, extender.remoteProjectId)
			.from(extender)
			.innerJoin(extender.remoteSynchronisation, sync)
			.innerJoin(sync.server, server)
			.innerJoin(extender.requirement, requirement)
			.where(
				sync.kind.eq("squash.tm.plugin.zalmetec"),
				extender.remoteProjectId.in(serverKeys),
				requirement.project.id.in(tmProjectIds)
			)
			.transform(
				GroupBy.groupBy(server)
					.as(GroupBy.list(extender.remoteProjectId))
			);
	}

	/**
	 * Returns distinct remote project ids in ascending order. It only covers requirements whose
	 * extender points at a zalmetec synchronisation.
	 */
	private List<String> findJiraProjectsFromExtenders(QueryCustomizer customizer) {
		// An empty readable set makes the IN clause match nothing, so the result is an empty list.
		Collection<Long> readableTmProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
		QRequirementSyncExtender extender = QRequirementSyncExtender.requirementSyncExtender;
		QRemoteSynchronisation sync = QRemoteSynchronisation.remoteSynchronisation;
		QRequirement requirement = QRequirement.requirement;
		JPAQuery<String> query = new JPAQuery<>(em);
		query.distinct()
			.select(extender.remoteProjectId)
			.from(extender)
			.innerJoin(extender.remoteSynchronisation, sync)
			.innerJoin(extender.requirement, requirement)
			.where(
				sync.kind.eq("squash.tm.plugin.zalmetec"),
				requirement.project.id.in(readableTmProjectIds))
			.orderBy(extender.remoteProjectId.asc());
		// The customizer runs after where and orderBy are set; Querydsl adds its extra conditions
		// to the existing ones with AND.
		if (customizer != null) {
			customizer.customize(query);
		}
		return query.fetch();
	}

	public List<String> findAllSyncedBoards() {
		return findBoardsFromSync(null);
	}

	public List<String> findAllSyncedBoards(long squashProjectId) {
		return findBoardsFromSync(new RestrictToSquashProject(squashProjectId));
	}

	/**
	 * Board names are stored in selectValue of synchronisations whose selectType is BOARD; only
	 * the requested names that exist on readable projects come back, keyed by server.
	 */
	public Map<BugTracker, List<String>> findBoardsGroupedByServer(Collection<String> boardNames) {
		QBugTracker server = QBugTracker.bugTracker;
		QRemoteSynchronisation sync = QRemoteSynchronisation.remoteSynchronisation;

		// Readability is checked on the synchronisation's own project here, not on a requirement's
		// project as for Jira projects.
		Collection<Long> readableTmProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
		JPAQuery<Map<BugTracker, List<String>>> query = new JPAQuery<>(em);

		return query.distinct()
			.select(server, sync.selectValue)
			.from(sync)
			.innerJoin(sync.server, server)
			.where(
				sync.kind.eq("squash.tm.plugin.zalmetec"),
				sync.selectType.eq(JiraSelectType.BOARD.toString()),
				sync.selectValue.in(boardNames),
				sync.project.id.in(readableTmProjectIds)
			)
			.transform(
				GroupBy.groupBy(server)
					.as(GroupBy.list(sync.selectValue))
			);
	}

	/**
	 * Lists each board name once, sorted ascending; the customizer may narrow it to one project.
	 */
	private List<String> findBoardsFromSync(QueryCustomizer customizer) {
		QRemoteSynchronisation sync = QRemoteSynchronisation.remoteSynchronisation;
		Collection<Long> readableTmProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();

		JPAQuery<String> query = new JPAQuery<>(em);
		query.distinct()
			.select(sync.selectValue)
			.from(sync)
			.where(
				sync.kind.eq("squash.tm.plugin.zalmetec"),
				sync.selectType.eq(JiraSelectType.BOARD.toString()),
				sync.project.id.in(readableTmProjectIds))
			.orderBy(sync.selectValue.asc());
		if (customizer != null) {
			customizer.customize(query);
		}
		return query.fetch();
	}

	public List<ExecplanTestCase> findTestCasesCoveringFeatures(Collection<String> jiraKeys) {
		// Returning early avoids running the query with an empty IN list.
		if (jiraKeys.isEmpty()) {
			return Collections.emptyList();
		}

		QTestCase tc = QTestCase.testCase;
		QRequirementVersionCoverage cov = QRequirementVersionCoverage.requirementVersionCoverage;
		QRequirementVersion ver = QRequirementVersion.requirementVersion;
		QRequirement req = QRequirement.requirement;
		QRequirementSyncExtender ext1 = QRequirementSyncExtender.requirementSyncExtender;

		// One row per coverage of a synced requirement version; rows are grouped under the
		// ExecplanTestCase built from id, name and reference, and each group collects one
		// ExecplanRequirement per row. Example: test case 5 verifying versions linked to "K-1" and
		// "K-2" yields one entry with two requirements.
		Map<ExecplanTestCase, List<ExecplanRequirement>> result =
			new JPAQueryFactory(em)
				.select(tc.id, tc.name, tc.reference,
					ver.id, ver.reference,
					ext1.remoteReqId)
				.from(tc)
				.innerJoin(tc.requirementVersionCoverages, cov)
				.innerJoin(cov.verifiedRequirementVersion, ver)
				.innerJoin(ver.requirement, req)
				.innerJoin(req.syncExtender, ext1).where(
					// jira keys
					ext1.remoteReqId.in(jiraKeys),
					// project restriction
					tc.project.id.in(readableProjectsFinder.findAllReadableProjectIdsForCurrentUser())
				)
				.transform(
					groupBy(
						Projections.constructor(ExecplanTestCase.class, tc.id, tc.name, tc.reference))
						.as(list(
							Projections.constructor(ExecplanRequirement.class,
								ver.id, ver.reference, ext1.remoteReqId))
						)
				);

		// Attaches each grouped list to its test case key so callers receive flat test cases
		// carrying their requirements.
		return result.entrySet()
			.stream()
			.map(entry -> {
					ExecplanTestCase ctc = entry.getKey();
					List<ExecplanRequirement> creqs = entry.getValue();
					ctc.setRequirements(creqs);
					return ctc;
				}
			)
			.collect(Collectors.toList());

	}

	/**
	 * Finds test cases whose executions have an issue with one of the given remote ids, restricted
	 * to readable projects, each returned with the matching issues attached.
	 */
	public List<ExecplanTestCase> findTestCasesFixedBy(Collection<String> jiraKeys) {
		if (jiraKeys.isEmpty()) {
			return Collections.emptyList();
		}

		QTestCase tc = QTestCase.testCase;
		QExecution exec = QExecution.execution;
		QIssue issue = QIssue.issue;

		// Starts from executions, so a test case reported through several executions or issues
		// appears once per grouping key, with one ExecplanIssue per joined row.
		Map<ExecplanTestCase, List<ExecplanIssue>> result = new JPAQueryFactory(em)
			.select(tc.id, tc.name, tc.reference,
				issue.remoteIssueId)
			.from(exec)
			.innerJoin(exec.issues, issue)
			.innerJoin(exec.referencedTestCase, tc).where(
				// jira keys
				issue.remoteIssueId.in(jiraKeys),
				// project restriction
				tc.project.id.in(readableProjectsFinder.findAllReadableProjectIdsForCurrentUser())
			)
			.transform(
				groupBy(
					Projections.constructor(ExecplanTestCase.class, tc.id, tc.name, tc.reference))
					.as(list(
						Projections.constructor(ExecplanIssue.class, issue.remoteIssueId))
					)
			);

		return result.entrySet()
			.stream()
			.map(entry -> {
					ExecplanTestCase ctc = entry.getKey();
					List<ExecplanIssue> cissues = entry.getValue();
					ctc.setIssues(cissues);
					return ctc;
				}
			)
			.collect(Collectors.toList());

	}

	/**
	 * Keeps only the keys that some zalmetec-synced requirement carries. Duplicates are removed by
	 * the set.
	 */
	public Set<String> filterFeatures(Collection<String> jiraKeys) {

		// An empty input gives an immutable empty set without touching the database.
		if (jiraKeys.isEmpty()) {
			return Collections.emptySet();
		} else {
			List<String> res = em.createQuery(FILTER_SYNC_KEY)
				.setParameter("keys", jiraKeys)
				.getResultList();

			// Copying into a HashSet gives the caller a mutable set with no defined order.
			return new HashSet<>(res);
		}

	}

	/**
	 * Keeps only the given keys that already appear as the remote id of a recorded issue; an empty
	 * input returns an immutable empty set.
	 */
	public Set<String> filterBugfixes(Collection<String> jiraKeys) {
		if (jiraKeys.isEmpty()) {
			return Collections.emptySet();
		} else {
			List<String> res = em.createQuery(FILTER_BUGFIXES_KEY)
				.setParameter("keys", jiraKeys)
				.getResultList();
			return new HashSet<>(res);
		}
	}

	/**
	 * Keeps keys whose synced requirement has at least one verifying test case on some version; an
	 * empty input returns an immutable empty set.
	 */
	public Set<String> filterCoveredFeatures(Collection<String> jiraKeys) {
		if (jiraKeys.isEmpty()) {
			return Collections.emptySet();
		} else {
			List<String> res = em.createQuery(FILTER_COVERED_REQS)
				.setParameter("keys", jiraKeys)
				.getResultList();

			return new HashSet<>(res);
		}
	}


	/**
	 * Gives ids of test cases already in the campaign's own test plan, each once; no
	 * readable-projects check is made.
	 */
	public Collection<Long> findTestCasesAlreadyPlannedInCampaign(long campaignId) {

		QCampaign cpg = QCampaign.campaign;
		QCampaignTestPlanItem item = QCampaignTestPlanItem.campaignTestPlanItem;
		QTestCase tc = QTestCase.testCase;

		JPAQuery<Long> query = new JPAQuery<Long>(em);
		// Distinct matters because the same test case can sit in the plan several times, for
		// example with different datasets.
		query.distinct()
			.select(tc.id)
			.from(item)
			.innerJoin(item.campaign, cpg)
			.innerJoin(item.referencedTestCase, tc)
			.where(cpg.id.eq(campaignId));

		return query.fetch();
	}

	/**
	 * Same lookup as for campaigns but over the iteration's test plan items.
	 */
	public Collection<Long> findTestCasesAlreadyPlannedInIteration(long iterationId) {

		QIteration it = QIteration.iteration;
		QIterationTestPlanItem item = QIterationTestPlanItem.iterationTestPlanItem;
		QTestCase tc = QTestCase.testCase;

		JPAQuery<Long> query = new JPAQuery<Long>(em);
		query.distinct()
			.select(tc.id)
			.from(item)
			.innerJoin(item.iteration, it)
			.innerJoin(item.referencedTestCase, tc)
			.where(it.id.eq(iterationId));

		return query.fetch();
	}

	public List<String> findIterationNamesForCampaign(long campaignId) {

		return em.createQuery(FIND_ITERATION_NAMES).setParameter("id", campaignId).getResultList();

	}

	/**
	 * Returns the custom fields that new iterations of this campaign would carry, using
	 * FIND_ITERATION_CUFS.
	 */
	public List<CustomField> findIterationCutomfieldsForCampaign(long campaignId) {

		return em.createQuery(FIND_ITERATION_CUFS)
			.setParameter("cpgId", campaignId)
			.setParameter("boundEntity", BindableEntity.ITERATION)
			.getResultList();

	}

	/**
	 * Only campaign and iteration references are accepted; the type picks the query and the id is
	 * bound to it.
	 */
	public SelectedNode loadSelectedNode(EntityReference reference) {

		Long id = reference.getId();
		String query = null;

		switch (reference.getType()) {
			case CAMPAIGN:
				query = LOAD_SELECTED_NODE_CPG;
				break;
			case ITERATION:
				query = LOAD_SELECTED_NODE_IT;
				break;
			default:
				// Any other entity type stops here before a query is run.
				throw new IllegalArgumentException(
					"Entity Type '" + reference.getType() + "' is not yet supported");
		}

		return loadSelectedNode(query, id);


	}

	/**
	 * Tells whether the zalmetec plugin is bound and active on the project's library.
	 */
	public boolean isWizardEnabledOnProject(long projectId) {
		// The project is joined through its CL_ID to the binding's LIBRARY_ID, and counting rows
		// gives how many active zalmetec bindings that library has.
		int marks = dslContext.selectCount()
			.from(LIBRARY_PLUGIN_BINDING)
			.leftJoin(Project.PROJECT)
			.on(Project.PROJECT.CL_ID.eq(LIBRARY_PLUGIN_BINDING.LIBRARY_ID))
			.where(Project.PROJECT.PROJECT_ID.equal(projectId)
				.and(LIBRARY_PLUGIN_BINDING.PLUGIN_ID.equal("squash.tm.plugin.zalmetec"))
				.and(LIBRARY_PLUGIN_BINDING.ACTIVE.eq(true)))
			.fetchOne(0, Integer.class);

		// One or more matching bindings count as enabled; zero means disabled.
		return marks > 0;

	}

	/**
	 * Runs a two-entity query whose select list is always id, type literal, name, project id,
	 * project name.
	 */
	private SelectedNode loadSelectedNode(String hql, Long entityId) {

		// getSingleResult throws NoResultException when the id matches nothing, so a missing
		// campaign or iteration surfaces as an exception.
		Object[] tuple = (Object[]) em.createQuery(hql).setParameter("id", entityId).getSingleResult();

		SelectedNode node = new SelectedNode();
		// The casts follow the select order of LOAD_SELECTED_NODE_CPG and LOAD_SELECTED_NODE_IT;
		// changing either query's column order breaks these indexes.
		node.setEntityId((Long) tuple[0]);
		node.setType((String) tuple[1]);
		node.setEntityName((String) tuple[2]);
		node.setProjectId((Long) tuple[3]);
		node.setProjectName((String) tuple[4]);

		return node;
	}

	/**
	 * Maps each high-level requirement id to a label, for the high-level requirements reached from
	 * synced requirements that match the given remote keys and whose current version is verified
	 * by one of the given test cases.
	 */
	public Map<Long, String> findHighLevelsHavingLinkInVerifiedRequirements(Map<Long, List<String>> remoteKeysByTestCase) {
		// The map is flattened: test case ids and remote keys are matched independently, so a key
		// listed under one test case can match a coverage by another.
		List<Long> testCaseIds = new ArrayList<>(remoteKeysByTestCase.keySet());
		Set<String> remoteKeys = new HashSet<>();
		remoteKeysByTestCase.values().forEach(remoteKeys::addAll);
		// Two aliases of REQUIREMENT are needed: one for the synced requirement's link to its
		// high-level parent, one for the high-level requirement whose current version supplies the
		// reference.
		Requirement REQUIREMENT_LINK_HLR = Tables.REQUIREMENT.as("REQUIREMENT_LINK_HLR");
		Requirement HLR_REQUIREMENT = Tables.REQUIREMENT.as("HLR_REQUIREMENT");
		// If the synced requirement is itself high-level its own id is chosen, otherwise its
		// linked parent id; requirements with neither fail the RESOURCE join and are dropped.
		// Example: reference "HL-1" and name "Checkout" produce the label "HL-1 - Checkout".
		return dslContext
			.selectDistinct(
				DSL.when(HIGH_LEVEL_REQUIREMENT.RLN_ID.isNotNull(), HIGH_LEVEL_REQUIREMENT.RLN_ID)
					.otherwise(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID)
					.as("HIGH_LEVEL_ID"),
				concat(REQUIREMENT_VERSION.REFERENCE, value(" - "), RESOURCE.NAME)
					.as("REFERENCE"))
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.innerJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT.CURRENT_VERSION_ID)
				.and(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.in(testCaseIds)))
			.leftJoin(REQUIREMENT_LINK_HLR).on(REQUIREMENT_LINK_HLR.RLN_ID.eq(REQUIREMENT.RLN_ID)
				.and(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID.isNotNull()))
			.leftJoin(HIGH_LEVEL_REQUIREMENT).on(HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.innerJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID)
				.or(RESOURCE.RES_ID.eq(HIGH_LEVEL_REQUIREMENT.RLN_ID)))
			.innerJoin(HLR_REQUIREMENT).on(HLR_REQUIREMENT.RLN_ID.eq(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID)
				.or(HLR_REQUIREMENT.RLN_ID.eq(HIGH_LEVEL_REQUIREMENT.RLN_ID)))
			.innerJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(HLR_REQUIREMENT.CURRENT_VERSION_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(remoteKeys))
			.fetchMap(field("HIGH_LEVEL_ID", Long.class), field("REFERENCE", String.class));
	}

	/**
	 * Returns test cases verifying the current version of the high-level requirement itself or of
	 * any requirement linked to it through HIGH_LEVEL_REQUIREMENT_ID, each id once.
	 */
	public List<Long> findTcIdsWhereVerifiedRequirementHavingLink(Long highLevelId) {
		return dslContext
			.selectDistinct(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID)
			.from(REQUIREMENT)
			.innerJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.where(REQUIREMENT.RLN_ID.eq(highLevelId)
				.or(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelId)))
			.fetchInto(Long.class);
	}

	/*
	 * ==================== JPA Query customizers ===================
	 */

	@FunctionalInterface
	private interface QueryCustomizer {
		/**
		 * Adds joins or conditions to an already built query; it returns nothing and changes the
		 * query in place.
		 */
		void customize(JPAQuery<?> query);
	}

	/**
	 * Narrows a synchronisation-based query to one Squash project.
	 */
	private static final class RestrictToSquashProject implements QueryCustomizer {

		private final long squashProjectId;

		RestrictToSquashProject(long squashProjectId) {
			this.squashProjectId = squashProjectId;
		}

		@Override
		public void customize(JPAQuery<?> query) {
			QRemoteSynchronisation sync = QRemoteSynchronisation.remoteSynchronisation;
			QProject proj = QProject.project1;

			// The join goes through the remoteSynchronisation path, so the query must already use
			// that alias, as both private builders do.
			query.innerJoin(sync.project, proj).where(proj.id.eq(squashProjectId));
		}
	}

}
