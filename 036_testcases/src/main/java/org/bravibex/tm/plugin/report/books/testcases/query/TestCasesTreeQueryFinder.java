package org.bravibex.tm.plugin.report.books.testcases.query;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.VERIFYING_STEPS;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.context.annotation.Fallback;
import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.LinkedRequirementsBean;

/**
 * The queries of the test-case book: those of the legacy book, and the positions of the nodes, the attachment lists
 * of the action steps and the requirements that they verify. A fallback bean, so that the legacy query, which takes
 * a legacy finder, gets the legacy one.
 */
@Service("booksTestcasesTreeQueryFinder")
@Fallback
public class TestCasesTreeQueryFinder extends org.bravibex.tm.plugin.report.legacybooks.testcases.query.TestCasesTreeQueryFinder {

    private final DSLContext dsl;

    public TestCasesTreeQueryFinder(DSLContext dsl) {
        super(dsl);
        this.dsl = dsl;
    }

    /**
     * @return the position of each node in its folder, or in its library for a root item
     */
    public Map<Long, Integer> findPositions(Collection<Long> nodeIds) {
        // A node has its position either under a folder or in the library, so the union gives one
        // row per node and drops identical rows. fetchMap throws if one id still comes with two
        // different orders.
        return dsl.select(TCLN_RELATIONSHIP.DESCENDANT_ID, TCLN_RELATIONSHIP.CONTENT_ORDER)
            .from(TCLN_RELATIONSHIP)
            .where(TCLN_RELATIONSHIP.DESCENDANT_ID.in(nodeIds))
            .union(dsl.select(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER)
                .from(TEST_CASE_LIBRARY_CONTENT)
                .where(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.in(nodeIds)))
            .fetchMap(record -> record.value1(), record -> record.value2());
    }

    /**
     * @return the attachment list of each action step
     */
    public Map<Long, Long> findStepAttachmentListIds(Collection<Long> stepIds) {
        // Steps with no attachment list are left out of the map, not mapped to null.
        return dsl.select(ACTION_TEST_STEP.TEST_STEP_ID, ACTION_TEST_STEP.ATTACHMENT_LIST_ID)
            .from(ACTION_TEST_STEP)
            .where(ACTION_TEST_STEP.TEST_STEP_ID.in(stepIds).and(ACTION_TEST_STEP.ATTACHMENT_LIST_ID.isNotNull()))
            .fetchMap(ACTION_TEST_STEP.TEST_STEP_ID, ACTION_TEST_STEP.ATTACHMENT_LIST_ID);
    }

    /**
     * @return the requirements (their versions that the coverage names) that each action step verifies, by criticality
     * and name
     */
    public Map<Long, List<LinkedRequirementsBean>> findStepLinkedRequirements(Collection<Long> stepIds) {
        // Records are mapped to LinkedRequirementsBean by field name, which the aliases "id",
        // "version", "testCaseId" and the project name alias must match. A step verifying nothing
        // is absent from the map; each group keeps the order by criticality and name. The inner
        // joins drop a coverage whose requirement version, resource, library node or project row
        // is missing.
        return dsl.select(
                VERIFYING_STEPS.TEST_STEP_ID,
                REQUIREMENT_VERSION.REQUIREMENT_ID.as("id"),
                RESOURCE.NAME,
                PROJECT.NAME.as(PROJECT_NAME),
                REQUIREMENT_VERSION.CRITICALITY,
                REQUIREMENT_VERSION.VERSION_NUMBER.as("version"),
                REQUIREMENT_VERSION.REFERENCE,
                REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.as("testCaseId"))
            .from(VERIFYING_STEPS)
            .join(REQUIREMENT_VERSION_COVERAGE)
            .on(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID.eq(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))
            .join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .join(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
            .where(VERIFYING_STEPS.TEST_STEP_ID.in(stepIds))
            .orderBy(REQUIREMENT_VERSION.CRITICALITY, RESOURCE.NAME)
            .fetchGroups(VERIFYING_STEPS.TEST_STEP_ID, LinkedRequirementsBean.class);
    }
}
