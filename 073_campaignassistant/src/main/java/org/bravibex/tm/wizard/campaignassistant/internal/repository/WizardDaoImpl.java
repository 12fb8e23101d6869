/*
 * Implements WizardDao with jOOQ queries for lists and counts and with the JPA EntityManager for
 * loading entities by reference. classMap, filled once in the static block and only read
 * afterwards, decides which entity class coerceIntoNode loads for each EntityType. The two issue
 * queries walk the same join chain from an issue, through execution issue closures and test plan
 * executions, to the test plan list. That chain lets them filter on the iteration; one returns
 * remote issue ids and the other returns test plan item ids.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_ISSUES_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;
import static org.bravibex.tm.jooq.domain.tables.Project.PROJECT;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.CampaignFolder;
import org.bravibex.tm.domain.campaign.CampaignLibrary;
import org.bravibex.tm.domain.campaign.Iteration;

@Repository
public class WizardDaoImpl implements WizardDao {


    /**
     * Value matched against LIBRARY_PLUGIN_BINDING.PLUGIN_ID in isWizardEnabledOnProject.
     */
    private static final String PLUGIN_ID = "squash.tm.wizard.campaignassistant";

    /**
     * Only these four entity types have a class here for coerceIntoNode to load.
     */
    private static final Map<EntityType, Class> classMap = new HashMap<>();

    static {
        classMap.put(EntityType.CAMPAIGN_LIBRARY, CampaignLibrary.class);
        classMap.put(EntityType.CAMPAIGN, Campaign.class);
        classMap.put(EntityType.CAMPAIGN_FOLDER, CampaignFolder.class);
        classMap.put(EntityType.ITERATION, Iteration.class);
    }

    @PersistenceContext
    private EntityManager entityManager;

    @Inject
    private DSLContext dslContext;

    @Override
    public List<NamedReference> getIterationsByCampaignId(long campaignId) {
        // The inner join keeps only iterations linked to the campaign, so an unknown campaign id
        // gives an empty list; each (id, name) row becomes a NamedReference.
        return dslContext.select(ITERATION.ITERATION_ID, ITERATION.NAME)
            .from(ITERATION)
            .innerJoin(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
            .where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
            .fetchInto(NamedReference.class);
    }

    @Override
    public <NODE> NODE coerceIntoNode(EntityReference reference) {
        // The cast to NODE is unchecked, so the caller's expected type must match the class mapped
        // for the reference's type; find returns null when no row has that id.
        return (NODE) entityManager.find(classMap.get(reference.getType()), reference.getId());
    }

    @Override
    public List<String> findIssues(long iterationId, long serverId) {
        // selectDistinct returns an issue linked to several executions only once. Rows are limited
        // to the given iteration and bug tracker, and executions with a null TCLN_ID are left out.
        return dslContext.selectDistinct(ISSUE.REMOTE_ISSUE_ID)
            .from(ISSUE)
            .join(EXECUTION_ISSUES_CLOSURE).on(ISSUE.ISSUE_ID.eq(EXECUTION_ISSUES_CLOSURE.ISSUE_ID))
            .join(EXECUTION).on(EXECUTION_ISSUES_CLOSURE.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .join(ITEM_TEST_PLAN_EXECUTION).on(EXECUTION.EXECUTION_ID.eq(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID))
            .join(ITEM_TEST_PLAN_LIST).on(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID
                .eq(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID))
            .where(ITEM_TEST_PLAN_LIST.ITERATION_ID.eq(iterationId))
            .and(ISSUE.BUGTRACKER_ID.eq(serverId))
            .and(EXECUTION.TCLN_ID.isNotNull())
            .fetch(ISSUE.REMOTE_ISSUE_ID, String.class);
    }

    @Override
    public List<Long> findItpisByRemoteIssues(long iterationId, List<String> remoteIds) {
        // The reverse lookup returns the distinct test plan item ids of the iteration whose
        // executions carry any of the given remote ids; unlike findIssues, no bug tracker or
        // TCLN_ID condition applies.
        return dslContext.selectDistinct(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID)
            .from(ISSUE)
            .join(EXECUTION_ISSUES_CLOSURE).on(ISSUE.ISSUE_ID.eq(EXECUTION_ISSUES_CLOSURE.ISSUE_ID))
            .join(ITEM_TEST_PLAN_EXECUTION).on(EXECUTION_ISSUES_CLOSURE.EXECUTION_ID
                .eq(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID))
            .join(ITEM_TEST_PLAN_LIST).on(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID
                .eq(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID))
            .where(ISSUE.REMOTE_ISSUE_ID.in(remoteIds))
            .and(ITEM_TEST_PLAN_LIST.ITERATION_ID.eq(iterationId))
            .fetch(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID, Long.class);
    }

    @Override
    public boolean isWizardEnabledOnProject(long projectId) {
        // Counts active bindings of this plugin on the project's campaign library, joined through
        // PROJECT.CL_ID. A count query always yields one row, so fetchOne reads column 0 directly.
        Integer numberOfBindingPlugin =
            dslContext.selectCount()
                .from(LIBRARY_PLUGIN_BINDING)
                .leftJoin(PROJECT).on(PROJECT.CL_ID.eq(LIBRARY_PLUGIN_BINDING.LIBRARY_ID))
                .where(PROJECT.PROJECT_ID.equal(projectId)
                    .and(LIBRARY_PLUGIN_BINDING.PLUGIN_ID.equal(PLUGIN_ID))
                    .and(LIBRARY_PLUGIN_BINDING.ACTIVE.eq(true)))
                .fetchOne(0, Integer.class);
        // Any positive count enables the wizard; two active bindings still give true, and zero
        // gives false.
        if (numberOfBindingPlugin > 0) {
            return true;
        }
        return false;
    }
}
