/*
 * Answers the lookup queries used to build execution plans from GitLab issue keys, mostly through
 * JPQL on the injected EntityManager and once through a jOOQ count query. It resolves a selected
 * campaign or iteration together with its project, checks that the plugin is bound and active on a
 * project, and lists synchronized servers, iteration names and custom fields, and test cases
 * already planned. It can narrow a list of remote keys to those known as synchronized
 * requirements, covered requirements or GitLab-tracked issues. The two findTestCases methods keep
 * only projects the current user can read and fold joined rows into one object per test case. No
 * method keeps state between calls, so they can be called in any order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Tuple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.utils.CurrentUserHelper;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.Project;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanGitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanRequirement;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanTestCase;

@Repository("squash.tm.plugin.xsquash4gitlab.execplandao")
public class ExecPlanSynchronizationDao {


    @PersistenceContext
    private EntityManager em;

    @Inject
    private DSLContext DSL;

    @Inject
    private CurrentUserHelper currentUserHelper;

    /**
     * The literal 'campaign' fills the node type, and the five columns are read by position in
     * loadSelectedNode(String, Long), so their order must not change.
     */
    private static final String LOAD_SELECTED_NODE_CPG = "select c.id, 'campaign', c.name, p.id, p.name from Campaign c join c.project p where c.id = :id";

    /**
     * Reaches the project through the iteration's campaign and must keep the same five-column
     * order as the campaign query.
     */
    private static final String LOAD_SELECTED_NODE_IT = "select  it.id, 'iteration', it.name, p.id, p.name from Iteration it " +
        "join it.campaign c join c.project p where it.id = :id";

    private static final String FIND_ITERATION_NAMES = "select it.name from Iteration it join it.campaign c where c.id = :id";

    /**
     * The subquery resolves the project that owns the campaign, and ordering by binding position
     * returns the custom fields in their configured order.
     */
    private static final String FIND_ITERATION_CUFS = "select cuf from CustomFieldBinding binding join binding.customField cuf join binding.boundProject project " +
        "where project.id = ( select cpro.id from Campaign c join c.project cpro where c.id = :cpgId ) " +
        "and binding.boundEntity = :boundEntity order by binding.position asc";

    /**
     * Distinct is needed because several synchronisations of this plugin kind can point at the
     * same server.
     */
    private static final String FIND_SYNCED_SERVERS = "select distinct serv from RemoteSynchronisation sync join sync.server serv where sync.kind = 'squash.tm.plugin.xsquash4gitlab'";

    private static final String FILTER_SYNC_KEY = "select distinct extender.remoteReqId from RequirementSyncExtender extender inner join extender.remoteSynchronisation sync " +
        "where sync.kind = 'squash.tm.plugin.xsquash4gitlab' and extender.remoteReqId in (:keys)";

    /**
     * Although the join is a left join, the condition on bt.kind drops any issue whose bug tracker
     * is missing or is not of the GitLab kind.
     */
    private static final String FILTER_BUGFIXES_KEY = "select distinct issue.remoteIssueId from Issue issue " +
        "left join BugTracker bt on bt.id = issue.bugtracker.id " +
        "where issue.remoteIssueId in (:keys) and bt.kind = 'gitlab.bugtracker'";

    /**
     * A key is returned only when some version of its synchronized requirement has at least one
     * test case coverage. Distinct collapses keys reached through several versions or coverages.
     */
    private static final String FILTER_COVERED_REQS =
        "select distinct extender.remoteReqId from RequirementSyncExtender extender " +
            "inner join extender.remoteSynchronisation sync " +
            "inner join extender.requirement req " +
            "inner join req.versions versions " +
            "inner join versions.requirementVersionCoverages cov " +
            "where sync.kind = 'squash.tm.plugin.xsquash4gitlab' and extender.remoteReqId in (:keys)";

    /**
     * @param reference represents the entity and its surrogate identifier.
     * @return return the node typically needed in the popup. The node should be either an iteration or campaign.
     */
    public SelectedNode loadSelectedNode(EntityReference reference) {
        final Long id = reference.getId();
        String query;

        // Only campaigns and iterations have a matching query, so any other entity type is
        // rejected here.
        switch (reference.getType()) {
            case CAMPAIGN:
                query = LOAD_SELECTED_NODE_CPG;
                break;
            case ITERATION:
                query = LOAD_SELECTED_NODE_IT;
                break;

            default:
                throw new IllegalArgumentException("Entity Type '" + reference.getType() + "' is not yet supported");
        }

        return loadSelectedNode(query, id);
    }

    private SelectedNode loadSelectedNode(String hql, Long entityId) {

        // getSingleResult throws if no entity has this id. The tuple positions match the select
        // order shared by both node queries.
        Object[] tuple = (Object[]) em.createQuery(hql).setParameter("id", entityId).getSingleResult();

        SelectedNode node = new SelectedNode();
        node.setEntityId((Long) tuple[0]);
        node.setType((String) tuple[1]);
        node.setEntityName((String) tuple[2]);
        node.setProjectId((Long) tuple[3]);
        node.setProjectName((String) tuple[4]);

        return node;
    }

    public boolean isWizardEnabledOnProject(long projectId) {
        // Counts active bindings of this plugin on the campaign library of the given project.
        // Because the where clause tests the project id, rows without a matching project cannot be
        // counted.
        if (DSL.selectCount()
            .from(Tables.LIBRARY_PLUGIN_BINDING)
            .leftJoin(Project.PROJECT).on(Project.PROJECT.CL_ID.eq(Tables.LIBRARY_PLUGIN_BINDING.LIBRARY_ID))
            .where(Project.PROJECT.PROJECT_ID.equal(projectId)
                .and(Tables.LIBRARY_PLUGIN_BINDING.PLUGIN_ID.equal("squash.tm.plugin.xsquash4gitlab"))
                .and(Tables.LIBRARY_PLUGIN_BINDING.ACTIVE.eq(true)))
            .fetchOne(0, Integer.class) > 0 ) {
            return true;
        }
        return false;
    }

    /**
     * @return all the GitLAb servers that are linked to some Squash project through a synchronization.
     */
    public List<BugTracker> findAllGitLabServers() {
        return em.createQuery(FIND_SYNCED_SERVERS).getResultList();
    }

    public boolean hasReadableProjectBoundToServer(Long serverId) {
        // With no readable project no synchronisation can match, so this returns false before the
        // query. It also keeps the IN clause from getting an empty list.
        List<Long> readableProjectIds = this.currentUserHelper.findReadableProjectIds();
        if(readableProjectIds.isEmpty()){
            return false;
        }

        Long count = em.createQuery(
                "SELECT COUNT(sync.id)\n"
                    + "FROM RemoteSynchronisation sync\n"
                    + "WHERE sync.server.id = :serverId\n"
                    + "AND sync.kind = :kind\n"
                    + "AND sync.project.id IN :readableProjectIds\n", Long.class)
            .setParameter("serverId", serverId)
            .setParameter("kind", "squash.tm.plugin.xsquash4gitlab")
            .setParameter("readableProjectIds", readableProjectIds)
            .getSingleResult();

        if (count > 0L){
            return true;
        }
        return false;
    }

    /**
     * Distinct makes a test case planned several times in the campaign appear once.
     */
    public Collection<Long> findTestCasesAlreadyPlannedInCampaign(long campaignId) {
        String qlCampaign = "SELECT DISTINCT referencedTestCase.id\n"
            + "FROM CampaignTestPlanItem item\n"
            + "JOIN item.campaign campaign\n"
            + "JOIN item.referencedTestCase referencedTestCase\n"
            + "WHERE campaign.id = :campaignId";
        return em.createQuery(qlCampaign)
            .setParameter("campaignId", campaignId)
            .getResultList();
    }

    /**
     * Walks from the iteration through its test plan to the test cases referenced by its items,
     * with duplicates removed.
     */
    public Collection<Long> findTestCasesAlreadyPlannedInIteration(long iterationId) {
        String qlIteration = "SELECT DISTINCT referencedTestCase.id\n"
            + "FROM Iteration iteration\n"
            + "JOIN iteration.testPlan plan\n"
            + "JOIN plan.testPlanItems item\n"
            + "JOIN item.referencedTestCase referencedTestCase\n"
            + "WHERE iteration.id = :iterationId";
        return em.createQuery(qlIteration).setParameter("iterationId", iterationId).getResultList();
    }

    public List<String> findIterationNamesForCampaign(long campaignId) {
        return em.createQuery(FIND_ITERATION_NAMES)
            .setParameter("id", campaignId)
            .getResultList();
    }

    /**
     * Returns the custom fields bound to iterations in the campaign's project, so a new iteration
     * can be given the same fields.
     */
    public List<CustomField> findIterationCutomfieldsForCampaign(long campaignId) {
        return em.createQuery(FIND_ITERATION_CUFS)
            .setParameter("cpgId", campaignId).setParameter("boundEntity", BindableEntity.ITERATION).getResultList();

    }

    /**
     * Keeps only the keys already synchronized as requirements by this plugin. For example, keys
     * [A, B, C] where only B is synchronized give {B}. An empty list returns an empty set without
     * a query.
     */
    public Set<String> filterFeatures(List<String> keys) {
        if (keys.isEmpty()) {
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_SYNC_KEY)
            .setParameter("keys", keys).getResultList();

        return new HashSet<>(res);
    }

    /**
     * Keeps only the keys recorded as issues on a GitLab bug tracker. An empty list short-circuits
     * to an empty set.
     */
    public Set<String> filterBugfixes(List<String> keys) {
        if (keys.isEmpty()){
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_BUGFIXES_KEY)
            .setParameter("keys", keys)
            .getResultList();

        return new HashSet<>(res);
    }

    /**
     * Keeps only the synchronized keys whose requirement is covered by at least one test case.
     * This set is the same as or smaller than the one filterFeatures returns for the same keys.
     */
    public Set<String> filterCoveredFeatures(List<String> keys) {
        if (keys.isEmpty()) {
            return Collections.emptySet();
        }

        List<String> res = em.createQuery(FILTER_COVERED_REQS)
            .setParameter("keys", keys).getResultList();

        return new HashSet<>(res);
    }

    /**
     * Finds test cases whose executions have the given issues attached, limited to projects the
     * current user can read. An empty key list returns at once.
     */
    public List<ExecplanTestCase> findTestCasesFixedBy(Collection<String> issueKeys) {
        if (issueKeys.isEmpty()) {
            return Collections.emptyList();
        }

        String query = "SELECT referencedTestCase.id,\n"
            + "       referencedTestCase.name,\n"
            + "       referencedTestCase.reference,\n"
            + "       issue.remoteIssueId\n"
            + "FROM Execution execution\n"
            + "JOIN execution.issues issue\n"
            + "JOIN execution.referencedTestCase referencedTestCase\n"
            + "WHERE issue.remoteIssueId IN (:issueKeys)\n"
            + "  AND referencedTestCase.project.id IN :projectIds";

        List<Tuple> results = em.createQuery(query, Tuple.class)
            .setParameter("issueKeys", issueKeys)
            .setParameter("projectIds", currentUserHelper.findReadableProjectIds())
            .getResultList();

        // one entry per test case, gathering all its issues
        Map<Long, ExecplanTestCase> testCases = new LinkedHashMap<>();

        // Rows (7, "#12"), (7, "#15") and (9, "#12") give two entries: test case 7 with issues #12
        // and #15, then test case 9 with #12. The LinkedHashMap keeps the order in which each test
        // case first appears.
        for (Tuple tuple : results) {
            Long testCaseId = tuple.get(0, Long.class);
            // Name and reference are taken from the first row seen for a test case. Later rows
            // only add issues.
            ExecplanTestCase testCase = testCases.computeIfAbsent(testCaseId,
                id -> new ExecplanTestCase(id, tuple.get(1, String.class), tuple.get(2, String.class)));
            testCase.getIssues().add(new ExecplanGitLabIssue(tuple.get(3, String.class)));
        }

        return new ArrayList<>(testCases.values());
    }


    /**
     * Finds readable test cases that cover a version of a requirement synchronized under one of
     * the given remote keys. An empty key list returns an empty list.
     */
    public List<ExecplanTestCase> findTestCasesCoveringFeatures(Collection<String> issueKeys) {
        if (issueKeys.isEmpty()) {
            return Collections.emptyList();
        }

        String query = "SELECT testCase.id,\n"
            + "       testCase.name,\n"
            + "       testCase.reference,\n"
            + "       reqVersion.id,\n"
            + "       reqVersion.reference,\n"
            + "       syncExtender.remoteReqId\n"
            + "FROM TestCase testCase\n"
            + "JOIN testCase.requirementVersionCoverages coverage\n"
            + "JOIN coverage.verifiedRequirementVersion reqVersion\n"
            + "JOIN reqVersion.requirement requirement\n"
            + "JOIN requirement.syncExtender syncExtender\n"
            + "WHERE syncExtender.remoteReqId IN (:issueKeys)\n"
            + "  AND testCase.project.id IN :projectIds";

        List<Tuple> results = em.createQuery(query, Tuple.class)
            .setParameter("issueKeys", issueKeys)
            .setParameter("projectIds", currentUserHelper.findReadableProjectIds())
            .getResultList();

        // one entry per test case, gathering all its covered requirements
        Map<Long, ExecplanTestCase> testCases = new LinkedHashMap<>();

        for (Tuple tuple : results) {
            Long testCaseId = tuple.get(0, Long.class);
            ExecplanTestCase testCase = testCases.computeIfAbsent(testCaseId,
                id -> new ExecplanTestCase(id, tuple.get(1, String.class), tuple.get(2, String.class)));
            // Each row adds one covered requirement version with its remote key. A test case
            // covering two versions of the same requirement therefore gets two entries.
            testCase.getRequirements().add(new ExecplanRequirement(tuple.get(3, Long.class),
                tuple.get(4, String.class), tuple.get(5, String.class)));
        }

        return new ArrayList<>(testCases.values());
    }

}
