/*
 * Reads the data behind an execution-plan feature that ties remote tracker keys to test management
 * content: synced requirements, test cases covering or fixed by those keys, campaign and iteration
 * contents, and the tracker servers and boards in use. Most public queries first ask
 * ReadableProjectsFinder for the current user's readable project ids and restrict results to them.
 * When that set or the input keys are empty, they return an empty result without querying. Entity
 * queries go through the injected EntityManager as HQL strings or Criteria queries, while plugin
 * bindings and high level requirement lookups use jOOQ SQL over the same tables.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import static org.jooq.impl.DSL.concat;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;
import jakarta.persistence.Tuple;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Join;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.CampaignTestPlanItem;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanRequirement;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanTestCase;

/**
 * Spring repository bean registered under an explicit name; it holds no per-call state beyond its
 * injected collaborators.
 */
@Repository("squash.tm.plugin.zalmetec.execplandao")
public class ExecplanSynchronizationDao {
    /**
     * Serves both as the kind stored on RemoteSynchronisation rows and as the plugin id in library
     * plugin bindings; filtering on it keeps synchronisations of other kinds out of every sync
     * query.
     */
    private static final String SQUASH_ZALMETEC_PLUGIN_ID = "squash.tm.plugin.zalmetec";

    /**
     * REQUIREMENT_LABEL and PROJECT_LABEL, like REFERENCE and REFERENCED_TEST_CASE below, are
     * entity attribute paths used in Criteria joins and gets.
     */
    private static final String REQUIREMENT_LABEL = "requirement";
    private static final String REMOTE_PROJECT_ID = "remoteProjectId";
    private static final String PROJECT_LABEL = "project";

    /**
     * The test case names are tuple aliases read back by name, while REMOTE_REQ_ID and
     * REMOTE_ISSUE_ID serve as both an attribute name and the alias of that same column.
     */
    private static final String TEST_CASE_ID = "testCaseId";
    private static final String TEST_CASE_NAME = "testCaseName";
    private static final String REFERENCE = "reference";
    private static final String TEST_CASE_REFERENCE = "testCaseReference";
    private static final String REMOTE_REQ_ID = "remoteReqId";

    private static final String REFERENCED_TEST_CASE = "referencedTestCase";
    private static final String REMOTE_ISSUE_ID = "remoteIssueId";

    /**
     * Parameter names passed to setParameter must match the ":" placeholders of the query strings,
     * or JPA rejects the parameter with an IllegalArgumentException.
     */
    private static final String READABLE_PROJECT_IDS = "readableProjectIds";

    private static final String SERVER_ID = "serverId";
    private static final String KIND = "kind";

    /**
     * Keeps the given keys that belong to a requirement synced by this plugin in a readable
     * project; the kind is inlined as a string literal while keys and project ids are bound
     * parameters.
     */
    private static final String FILTER_SYNC_KEY =
        "select distinct extender.remoteReqId from RequirementSyncExtender extender " +
        "inner join extender.remoteSynchronisation sync " +
        "inner join extender.requirement req " +
        "where sync.kind = '" + SQUASH_ZALMETEC_PLUGIN_ID + "' " +
        "and extender.remoteReqId in (:keys) " +
        "and req.project.id in (:readableProjectIds)";

    /**
     * Keeps the keys that appear as remote ids of issues attached to an execution whose referenced
     * test case lies in a readable project; no sync kind applies here.
     */
    private static final String FILTER_BUGFIXES_KEY =
        "select distinct issue.remoteIssueId from Execution exec " +
        "inner join exec.issues issue " +
        "inner join exec.referencedTestCase tc " +
        "where issue.remoteIssueId in (:keys) " +
        "and tc.project.id in (:readableProjectIds)";

    /**
     * Same as FILTER_SYNC_KEY plus inner joins through all versions to their coverages, so a key
     * survives only if at least one version of its requirement, not necessarily the current one,
     * is covered by a test case.
     */
    private static final String FILTER_COVERED_REQS =
        "select distinct extender.remoteReqId from RequirementSyncExtender extender " +
        "inner join extender.remoteSynchronisation sync " +
        "inner join extender.requirement req " +
        "inner join req.versions versions " +
        "inner join versions.requirementVersionCoverages cov " +
        "where sync.kind = '" + SQUASH_ZALMETEC_PLUGIN_ID + "' " +
        "and extender.remoteReqId in (:keys) " +
        "and req.project.id in (:readableProjectIds)";

    /**
     * Each row is id, a literal type label, name, project id and project name, in the column order
     * loadSelectedNode reads by index.
     */
    private static final String LOAD_SELECTED_NODE_CPG = "select c.id, 'campaign', c.name, p.id, p.name from Campaign c join c.project p where c.id = :id";
    /**
     * The iteration variant reaches its project through the parent campaign.
     */
    private static final String LOAD_SELECTED_NODE_IT = "select  it.id, 'iteration', it.name, p.id, p.name from Iteration it join it.campaign c join c.project p where it.id = :id";

    /**
     * Names of all iterations of one campaign; the query sets no order.
     */
    private static final String FIND_ITERATION_NAMES = "select it.name from Iteration it join it.campaign c where c.id = :id";


    /**
     * Custom fields bound to one entity kind in the project owning the campaign, ordered by
     * binding position; the subquery resolves the campaign id to its project id.
     */
    private static final String FIND_ITERATION_CUFS =
        "select cuf from CustomFieldBinding binding "
            + "join binding.customField cuf "
            + "join binding.boundProject project "
            + "where project.id = ( select cpro.id from Campaign c join c.project cpro where c.id = :cpgId ) "
            + "and binding.boundEntity = :boundEntity "
            + "order by binding.position asc"
    ;


    /**
     * Container-injected persistence context used by every JPA query here; the jOOQ DSLContext
     * below runs the SQL queries.
     */
    @PersistenceContext
    private EntityManager em;

    private final DSLContext dsl;

    /**
     * Source of the current user's readable project ids, asked again on each public call rather
     * than cached.
     */
    private final ReadableProjectsFinder readableProjectsFinder;

    public ExecplanSynchronizationDao(DSLContext dsl, ReadableProjectsFinder readableProjectsFinder) {
        this.dsl = dsl;
        this.readableProjectsFinder = readableProjectsFinder;
    }

    /**
     * Distinct tracker servers referenced by plugin synchronisations in any project the current
     * user can read.
     */
    public List<BugTracker> findAllJiraServers() {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();

        if (readableProjectIds.isEmpty()) {
            return Collections.emptyList();
        }

        return em.createQuery("""
            SELECT DISTINCT serv
            FROM RemoteSynchronisation sync
            JOIN sync.server serv
            WHERE sync.kind = :kind
            AND sync.project.id IN :readableProjectIds
            """, BugTracker.class)
            .setParameter(KIND, SQUASH_ZALMETEC_PLUGIN_ID)
            .setParameter(READABLE_PROJECT_IDS, readableProjectIds)
            .getResultList();
    }

    /**
     * Plain primary-key lookup with no readability or sync kind check; em.find returns null when
     * no row has that id.
     */
    public BugTracker findServerById(long id) {
        return em.find(org.bravibex.csp.core.bugtracker.domain.BugTracker.class, id);
    }

    /**
     * True when at least one plugin synchronisation in one of the given projects points at the
     * server; the COUNT > 0 comparison is evaluated in the query so a single Boolean comes back.
     * An empty project collection answers false without querying.
     */
    public boolean isServerReadable(long serverId, Collection<Long> readableProjectIds) {
        if (readableProjectIds.isEmpty()) {
            return false;
        }

        return em.createQuery("""
            SELECT COUNT(sync) > 0
            FROM RemoteSynchronisation sync
            WHERE sync.kind = :kind
            AND sync.server.id = :serverId
            AND sync.project.id IN :readableProjectIds
            """, Boolean.class)
            .setParameter(KIND, SQUASH_ZALMETEC_PLUGIN_ID)
            .setParameter(SERVER_ID, serverId)
            .setParameter(READABLE_PROJECT_IDS, readableProjectIds)
            .getSingleResult();
    }

    /**
     * Remote project keys used by synced requirements across all readable projects; the null
     * argument selects that scope.
     */
    public List<String> findAllSyncedJiraProjects() {
        return findJiraProjectsFromExtenders(null);
    }

    /**
     * Same lookup for one project; the given id replaces the readable set rather than being
     * checked against it.
     */
    public List<String> findAllSyncedJiraProjects(long squashProjectId) {
        return findJiraProjectsFromExtenders(squashProjectId);
    }

    /**
     * Builds distinct (server, remote project id) pairs from synced requirements whose remote
     * project id is in serverKeys and whose requirement belongs to one of tmProjectIds, then
     * groups them by server. Example: pairs (A, "P1"), (A, "P2"), (B, "P1") give {A=[P1, P2],
     * B=[P1]}. The readable-project finder is not consulted; callers supply the project ids.
     */
    public Map<BugTracker, List<String>> findJiraProjectsGroupedByServer(Collection<String> serverKeys, Collection<Long> tmProjectIds) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> query = cb.createTupleQuery();
        Root<RequirementSyncExtender> extenderRoot = query.from(RequirementSyncExtender.class);
        Join<RequirementSyncExtender, RemoteSynchronisation> syncJoin = extenderRoot.join("remoteSynchronisation");
        Join<RemoteSynchronisation, BugTracker> serverJoin = syncJoin.join("server");
        Join<RequirementSyncExtender, Requirement> requirementJoin = extenderRoot.join(REQUIREMENT_LABEL);

        query.select(cb.tuple(serverJoin, extenderRoot.get(REMOTE_PROJECT_ID)))
            .distinct(true)
            .where(
                cb.and(
                    cb.equal(syncJoin.get(KIND), SQUASH_ZALMETEC_PLUGIN_ID),
                    extenderRoot.get("remoteProjectId").in(serverKeys),
                    requirementJoin.get(PROJECT_LABEL).get("id").in(tmProjectIds)
                )
            );

        List<Tuple> results = em.createQuery(query).getResultList();
        // Index 0 is the server and index 1 the remote project id, matching the order given to
        // cb.tuple.
        return results.stream()
            .collect(Collectors.groupingBy(
                tuple -> tuple.get(0, BugTracker.class),
                Collectors.mapping(tuple -> tuple.get(1, String.class), Collectors.toList())
            ));
    }

    /**
     * Shared by both findAllSyncedJiraProjects overloads: null means the current user's readable
     * projects, otherwise only the given project. Results are distinct remote project ids sorted
     * ascending.
     */
    private List<String> findJiraProjectsFromExtenders(Long squashProjectId) {
        Collection<Long> readableTmProjectIds = squashProjectId == null
            ? readableProjectsFinder.findAllReadableProjectIdsForCurrentUser()
            : Collections.singletonList(squashProjectId);

        if (readableTmProjectIds.isEmpty()) {
            return Collections.emptyList();
        }

        String hql = """
            SELECT DISTINCT e.remoteProjectId
            FROM RequirementSyncExtender e
            JOIN e.remoteSynchronisation s
            JOIN e.requirement r
            WHERE s.kind = :kind
            AND r.project.id IN :readableTmProjectIds
            ORDER BY e.remoteProjectId ASC
        """;

        TypedQuery<String> query = em.createQuery(hql, String.class);
        query.setParameter(KIND, SQUASH_ZALMETEC_PLUGIN_ID);
        query.setParameter("readableTmProjectIds", readableTmProjectIds);

        return query.getResultList();
    }

    public List<String> findAllSyncedBoards() {
        return findBoardsFromSync(null);
    }

    public List<String> findAllSyncedBoards(long squashProjectId) {
        return findBoardsFromSync(squashProjectId);
    }

    /**
     * Maps each server to the board names, among boardNames, selected by board-type plugin
     * synchronisations in the user's readable projects. Rows arrive sorted by board name and are
     * appended in that order, so each server's list is ascending.
     */
    public Map<BugTracker, List<String>> findBoardsGroupedByServer(Collection<String> boardNames) {
        String hql = """
            SELECT sync.server, sync.selectValue
            FROM RemoteSynchronisation sync
            JOIN sync.server server
            WHERE sync.kind = :pluginId
              AND sync.selectType = :selectType
              AND sync.selectValue IN :boardNames
              AND sync.project.id IN :projectIds
            ORDER BY sync.selectValue ASC""";

        Query query = em.createQuery(hql, Object[].class);
        query.setParameter("pluginId", SQUASH_ZALMETEC_PLUGIN_ID);
        // selectType is stored as text, so the enum is compared through its toString form.
        query.setParameter("selectType", JiraSelectType.BOARD.toString());
        query.setParameter("boardNames", boardNames);
        query.setParameter("projectIds", readableProjectsFinder.findAllReadableProjectIdsForCurrentUser());

        // The untyped Query yields raw Object[] rows; row[0] is the server and row[1] the select
        // value, matching the SELECT order.
        List<Object[]> results = query.getResultList();
        Map<BugTracker, List<String>> result = new HashMap<>();

        for (Object[] row : results) {
            BugTracker server = (BugTracker) row[0];
            String selectValue = (String) row[1];
            // computeIfAbsent creates a server's list on its first row; later rows for that server
            // append to it.
            result.computeIfAbsent(server, tracker -> new ArrayList<>()).add(selectValue);
        }

        return result;
    }

    /**
     * Distinct board names chosen by board-type plugin synchronisations, sorted ascending; a null
     * project id means all readable projects, otherwise only that one.
     */
    private List<String> findBoardsFromSync(Long squashProjectId) {
        Collection<Long> readableTmProjectIds = squashProjectId == null
            ? readableProjectsFinder.findAllReadableProjectIdsForCurrentUser()
            : Collections.singletonList(squashProjectId);

        if (readableTmProjectIds.isEmpty()) {
            return Collections.emptyList();
        }

        String hql = """
            SELECT DISTINCT r.selectValue
            FROM RemoteSynchronisation r
            WHERE r.kind = :kind
            AND r.selectType = :selectType
            AND r.project.id IN :readableProjectIds
            ORDER BY r.selectValue ASC
        """;

        TypedQuery<String> query = em.createQuery(hql, String.class);
        query.setParameter("kind", SQUASH_ZALMETEC_PLUGIN_ID);
        query.setParameter("selectType", JiraSelectType.BOARD.toString());
        query.setParameter("readableProjectIds", readableTmProjectIds);

        return query.getResultList();
    }

    /**
     * Walks test case, coverage, verified version, requirement and sync extender, keeping rows
     * whose remote key is in jiraKeys and whose test case is in a readable project. Each row pairs
     * one test case with one covered requirement; rows are grouped by test case and the
     * requirement list is attached to it. Example: test case 5 covering versions synced as "ABC-1"
     * and "ABC-2" gives two rows and one ExecplanTestCase 5 holding two ExecplanRequirements.
     */
    public List<ExecplanTestCase> findTestCasesCoveringFeatures(Collection<String> jiraKeys) {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
        // An empty key list or no readable project gives an empty list before any query runs.
        if (jiraKeys.isEmpty() || readableProjectIds.isEmpty()) {
            return Collections.emptyList();
        }

        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> query = cb.createTupleQuery();
        Root<TestCase> tcRoot = query.from(TestCase.class);
        Join<TestCase, RequirementVersionCoverage> coverageJoin = tcRoot.join("requirementVersionCoverages");
        Join<RequirementVersionCoverage, RequirementVersion> versionJoin = coverageJoin.join("verifiedRequirementVersion");
        Join<RequirementVersion, Requirement> reqJoin = versionJoin.join(REQUIREMENT_LABEL);
        Join<Requirement, RequirementSyncExtender> syncExtenderJoin = reqJoin.join("syncExtender");

        // Aliases let the tuples be read by name below; a test case with several matching
        // coverages yields one row per coverage.
        query.select(cb.tuple(
            tcRoot.get("id").alias(TEST_CASE_ID),
            tcRoot.get("name").alias(TEST_CASE_NAME),
            tcRoot.get(REFERENCE).alias(TEST_CASE_REFERENCE),
            versionJoin.get("id").alias("requirementVersionId"),
            versionJoin.get(REFERENCE).alias("requirementVersionReference"),

            syncExtenderJoin.get("remoteReqId").alias(REMOTE_REQ_ID)
        ));

        query.where(
            cb.and(
                syncExtenderJoin.get(REMOTE_REQ_ID).in(jiraKeys),
                tcRoot.get("project").get("id").in(readableProjectIds)
            )
        );

        List<Tuple> tuples = em.createQuery(query).getResultList();

        // The grouping key is a new ExecplanTestCase built per row from id, name and reference, so
        // rows merge into one entry only when those keys are equal under ExecplanTestCase's own
        // equality.
        Map<ExecplanTestCase, List<ExecplanRequirement>> groupedResult = tuples.stream()
            .collect(Collectors.groupingBy(
                tuple -> new ExecplanTestCase(
                    tuple.get(TEST_CASE_ID, Long.class),
                    tuple.get(TEST_CASE_NAME, String.class),
                    tuple.get(TEST_CASE_REFERENCE, String.class)
                ),
                Collectors.mapping(tuple -> new ExecplanRequirement(
                        tuple.get("requirementVersionId", Long.class),
                        tuple.get("requirementVersionReference", String.class),
                        tuple.get(REMOTE_REQ_ID, String.class)
                    ),
                    Collectors.toList())
            ));

        // Requirements are set on each key only after grouping, once the map is no longer used for
        // lookups; the returned order follows the map's iteration and is not sorted.
        return groupedResult.entrySet().stream()
            .map(entry -> {
                ExecplanTestCase testCase = entry.getKey();
                testCase.setRequirements(entry.getValue());
                return testCase;
            })
            .toList();
    }

    /**
     * Starts from executions, joins their linked issues and referenced test case, and keeps issues
     * whose remote id is in jiraKeys for test cases in readable projects. Rows are grouped by test
     * case as in findTestCasesCoveringFeatures, with the matching issues attached through
     * setIssues.
     */
    public List<ExecplanTestCase> findTestCasesFixedBy(Collection<String> jiraKeys) {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
        if (jiraKeys.isEmpty() || readableProjectIds.isEmpty()) {
            return Collections.emptyList();
        }

        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> query = cb.createTupleQuery();
        Root<Execution> execRoot = query.from(Execution.class);
        Join<Execution, Issue> issueJoin = execRoot.join("issues");
        // Inner join, so executions without a referenced test case drop out.
        Join<Execution, TestCase> testCaseJoin = execRoot.join(REFERENCED_TEST_CASE);

        query.select(cb.tuple(
            testCaseJoin.get("id").alias(TEST_CASE_ID),
            testCaseJoin.get("name").alias(TEST_CASE_NAME),
            testCaseJoin.get(REFERENCE).alias(TEST_CASE_REFERENCE),
            issueJoin.get(REMOTE_ISSUE_ID).alias(REMOTE_ISSUE_ID)
        ));

        query.where(
            cb.and(
                issueJoin.get(REMOTE_ISSUE_ID).in(jiraKeys),
                testCaseJoin.get(PROJECT_LABEL).get("id").in(readableProjectIds)
            )
        );

        List<Tuple> tuples = em.createQuery(query).getResultList();

        Map<ExecplanTestCase, List<ExecplanIssue>> groupedResult = tuples.stream()
            .collect(Collectors.groupingBy(
                tuple -> new ExecplanTestCase(
                    tuple.get(TEST_CASE_ID, Long.class),
                    tuple.get(TEST_CASE_NAME, String.class),
                    tuple.get(TEST_CASE_REFERENCE, String.class)
                ),
                Collectors.mapping(tuple -> new ExecplanIssue(tuple.get(REMOTE_ISSUE_ID, String.class)),
                    Collectors.toList())
            ));

        return groupedResult.entrySet().stream()
            .map(entry -> {
                ExecplanTestCase testCase = entry.getKey();
                testCase.setIssues(entry.getValue());
                return testCase;
            })
            .toList();
    }

    /**
     * Returns the subset of jiraKeys synced by this plugin into a readable project; unknown keys
     * are simply absent. The HashSet discards query order and duplicates.
     */
    public Set<String> filterFeatures(Collection<String> jiraKeys) {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
        if (jiraKeys.isEmpty() || readableProjectIds.isEmpty()){
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_SYNC_KEY, String.class)
            .setParameter("keys", jiraKeys)
            .setParameter(READABLE_PROJECT_IDS, readableProjectIds)
            .getResultList();

        return new HashSet<>(res);
    }

    /**
     * Subset of jiraKeys recorded as issues on executions of test cases in readable projects.
     */
    public Set<String> filterBugfixes(Collection<String> jiraKeys) {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
        if (jiraKeys.isEmpty() || readableProjectIds.isEmpty()) {
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_BUGFIXES_KEY, String.class)
            .setParameter("keys", jiraKeys)
            .setParameter(READABLE_PROJECT_IDS, readableProjectIds)
            .getResultList();

        return new HashSet<>(res);
    }

    /**
     * Subset of jiraKeys whose synced requirement has at least one covered version in a readable
     * project.
     */
    public Set<String> filterCoveredFeatures(Collection<String> jiraKeys) {
        Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();
        if (jiraKeys.isEmpty() || readableProjectIds.isEmpty()) {
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_COVERED_REQS, String.class)
            .setParameter("keys", jiraKeys)
            .setParameter(READABLE_PROJECT_IDS, readableProjectIds)
            .getResultList();

        return new HashSet<>(res);
    }

    /**
     * Distinct ids of test cases referenced by the campaign's test plan items; items without a
     * test case drop out of the inner join. No readability filter applies, and an unknown campaign
     * id gives an empty collection.
     */
    public Collection<Long> findTestCasesAlreadyPlannedInCampaign(long campaignId) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Long> query = cb.createQuery(Long.class);
        Root<CampaignTestPlanItem> itemRoot = query.from(CampaignTestPlanItem.class);
        Join<CampaignTestPlanItem, Campaign> campaignJoin = itemRoot.join("campaign");
        Join<CampaignTestPlanItem, TestCase> testCaseJoin = itemRoot.join(REFERENCED_TEST_CASE);

        query.select(testCaseJoin.get("id"))
            .distinct(true);

        query.where(cb.equal(campaignJoin.get("id"), campaignId));

        return em.createQuery(query).getResultList();
    }

    /**
     * Same as the campaign variant, reaching the items through the iteration's test plan.
     */
    public Collection<Long> findTestCasesAlreadyPlannedInIteration(long iterationId) {
        String query = """
            SELECT DISTINCT referencedTestCase.id
            FROM Iteration iteration
            JOIN iteration.testPlan plan
            JOIN plan.testPlanItems item
            JOIN item.referencedTestCase referencedTestCase
            WHERE iteration.id = :iterationId""";
        return em.createQuery(query, Long.class)
            .setParameter("iterationId", iterationId)
            .getResultList();
    }

    public List<String> findIterationNamesForCampaign(long campaignId){
        return em.createQuery(FIND_ITERATION_NAMES, String.class)
            .setParameter("id", campaignId)
            .getResultList();
    }

    /**
     * Custom fields bound to iterations in the campaign's project, in binding position order.
     */
    public List<CustomField> findIterationCutomfieldsForCampaign(long campaignId) {
        return em.createQuery(FIND_ITERATION_CUFS, CustomField.class)
            .setParameter("cpgId", campaignId)
            .setParameter("boundEntity", BindableEntity.ITERATION)
            .getResultList();
    }

    /**
     * Picks the campaign or iteration query from the reference type, then loads its single row;
     * any other type throws IllegalArgumentException before a query runs.
     */
    public SelectedNode loadSelectedNode(EntityReference reference) {
        final Long itemId = reference.getId();
        String query = switch (reference.getType()) {
            case EntityType.CAMPAIGN -> LOAD_SELECTED_NODE_CPG;
            case EntityType.ITERATION -> LOAD_SELECTED_NODE_IT;
            default ->
                throw new IllegalArgumentException("Entity Type '" + reference.getType() + "' is not yet supported");
        };

        return loadSelectedNode(query, itemId);
    }

    /**
     * Counts active bindings of this plugin on the library of the given project, reached through
     * the project's CL_ID; any count above zero means enabled. selectCount always yields one row,
     * so fetchOne returns a number here.
     */
    public boolean isWizardEnabledOnProject(long projectId){
        if(dsl.selectCount().from(LIBRARY_PLUGIN_BINDING)
            .leftJoin(PROJECT).on(PROJECT.CL_ID.eq(LIBRARY_PLUGIN_BINDING.LIBRARY_ID))
            .where(PROJECT.PROJECT_ID.equal(projectId)
                .and(LIBRARY_PLUGIN_BINDING.PLUGIN_ID.equal(SQUASH_ZALMETEC_PLUGIN_ID))
                .and(LIBRARY_PLUGIN_BINDING.ACTIVE.eq(true))
            )
            .fetchOne(0, Integer.class) > 0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * getSingleResult throws NoResultException when the id matches nothing; the casts follow the
     * id, type, name, project id, project name order of the LOAD_SELECTED_NODE queries.
     */
    private SelectedNode loadSelectedNode(String hql, Long entityId) {

        Object[] tuple = (Object[])em.createQuery(hql).setParameter("id", entityId).getSingleResult();
        SelectedNode node = new SelectedNode();
        node.setEntityId((Long)tuple[0]);
        node.setType((String)tuple[1]);
        node.setEntityName((String)tuple[2]);
        node.setProjectId((Long)tuple[3]);
        node.setProjectName((String)tuple[4]);
        return node;
    }

    /**
     * Maps each high level requirement, either linked to or being a synchronized requirement verified by one of the
     * given test cases, to its "reference - name" label.
     */
    public Map<Long, String> findHighLevelsHavingLinkInVerifiedRequirements(Map<Long, List<String>> remoteKeysByTestCase) {
        // Test case ids and the union of all their remote keys are used separately: ids restrict
        // coverages and keys restrict sync extenders, so a key listed under one test case can
        // match a coverage by another.
        List<Long> testCaseIds = new ArrayList<>(remoteKeysByTestCase.keySet());
        Set<String> remoteKeys = remoteKeysByTestCase.values().stream()
            .flatMap(List::stream)
            .collect(Collectors.toSet());

        // Self alias joined on the same requirement id; it matches only when that requirement has
        // a high level parent, and then supplies the parent id.
        org.bravibex.tm.jooq.domain.tables.Requirement REQUIREMENT_LINK_HLR =
            REQUIREMENT.as("REQUIREMENT_LINK_HLR");
        // Used to keep only the current version of the high level requirement.
        org.bravibex.tm.jooq.domain.tables.Requirement HLR_CURRENT =
            REQUIREMENT.as("HLR_CURRENT");

        return dsl
            .selectDistinct(
                DSL.when(HIGH_LEVEL_REQUIREMENT.RLN_ID.isNotNull(), HIGH_LEVEL_REQUIREMENT.RLN_ID)
                    .otherwise(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID).as("HIGH_LEVEL_ID"),
                concat(REQUIREMENT_VERSION.REFERENCE, DSL.value(" - "), RESOURCE.NAME).as("REFERENCE")
            )
            .from(REQUIREMENT_SYNC_EXTENDER)
            .innerJoin(REQUIREMENT)
            .on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
            .innerJoin(REQUIREMENT_VERSION_COVERAGE)
            .on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT.CURRENT_VERSION_ID)
                .and(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.in(testCaseIds)))
            .leftJoin(REQUIREMENT_LINK_HLR)
            .on(REQUIREMENT_LINK_HLR.RLN_ID.eq(REQUIREMENT.RLN_ID).and(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID.isNotNull()))
            .leftJoin(HIGH_LEVEL_REQUIREMENT)
            .on(HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(REQUIREMENT.RLN_ID))
            .innerJoin(REQUIREMENT_VERSION)
            .on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LINK_HLR.HIGH_LEVEL_REQUIREMENT_ID)
                .or(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(HIGH_LEVEL_REQUIREMENT.RLN_ID))
                .and(REQUIREMENT_VERSION.RES_ID.in(DSL.select(HLR_CURRENT.CURRENT_VERSION_ID).from(HLR_CURRENT))))
            .innerJoin(RESOURCE)
            .on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(remoteKeys))
            .fetchMap(DSL.field("HIGH_LEVEL_ID", Long.class), DSL.field("REFERENCE", String.class));
    }

    /**
     * Returns which of testCaseIds cover the current version of the given high level requirement
     * itself or of any requirement whose high level parent it is, each id once.
     */
    public List<Long> findTcIdsWhereVerifiedRequirementHavingLink(Long highLevelId, Set<Long> testCaseIds) {
        return dsl.selectDistinct(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID)
            .from(REQUIREMENT)
            .innerJoin(REQUIREMENT_VERSION_COVERAGE)
            .on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT.CURRENT_VERSION_ID)
            .and(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.in(testCaseIds)))
            .where(REQUIREMENT.RLN_ID.eq(highLevelId).or(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelId)))
            .fetchInto(Long.class);
    }
}
