/*
 * Runs read-only jOOQ queries that gather test-case library data for a report. The findIds methods
 * first turn a report scope (projects, a selected set of nodes, milestones or tags) into test case
 * ids. The get methods then load rows for those ids: node rows with their folder path and sort
 * keys, linked requirements, steps, custom field values, parameters and datasets. Each get method
 * maps its columns onto a bean by alias. The class keeps no state besides the injected DSLContext,
 * so the methods can be called in any order.
 */
package org.bravibex.tm.plugin.report.legacybooks.testcases.query;

import static org.jooq.impl.DSL.coalesce;
import static org.jooq.impl.DSL.concat;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.groupConcat;
import static org.jooq.impl.DSL.inline;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.when;
import static org.bravibex.tm.jooq.domain.Tables.*;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record7;
import org.jooq.Record8;
import org.jooq.ResultQuery;
import org.jooq.SelectConditionStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.bravibex.tm.jooq.domain.tables.AutomationRequest;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.jooq.domain.tables.Project;
import org.bravibex.tm.jooq.domain.tables.ScriptedTestCase;
import org.bravibex.tm.jooq.domain.tables.TclnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.TestCase;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.CufBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Dataset;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.DatasetParamValue;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.LinkedRequirementsBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.NodeBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Parameter;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseStepsBean;

/**
 * A Spring service holding only the DSLContext. Each method builds one query and maps the rows
 * with fetchInto, which matches column names or aliases to bean properties. Renaming an alias
 * therefore changes which bean property gets filled.
 */
@Service
public class TestCasesTreeQueryFinder {

    /**
     * Appended after every piece of a group-concatenated string (chain, sorting_key, nodeIds, tag
     * labels), so consumers can split on it. The last piece also ends with it.
     */
    public static final String SEPARATOR = "=Sep=";
    /**
     * Default written in getTestCasesData when a test case's importance, nature, type or their
     * item types are null.
     */
    public static final String UNDEFINED = "UNDEFINED";
    /**
     * Shared column aliases; each must equal the matching property name of the beans filled by
     * fetchInto.
     */
    public static final String PROJECT_NAME = "projectName";
    public static final String DATASET_FIELD = "dataset";
    public static final String ENTITY_ID = "entityId";
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String ITEM_ID = "itemId";
    /**
     * Qualified column names in the derived table built by getSortSubquery; they only resolve
     * while that table keeps the alias "SORT" and its columns TCLN_ID and SORTING_NAME.
     */
    public static final String SORT_SORTING_NAME = "SORT.SORTING_NAME";
    public static final String SORT_TCLN_ID = "SORT.TCLN_ID";

    /**
     * The only state. Every query goes through it, so the connection and dialect come from
     * whatever context Spring injects.
     */
    private final DSLContext dsl;


    @Inject
    public TestCasesTreeQueryFinder(DSLContext dsl) {
        this.dsl = dsl;
    }

    /**
     * Converts milestoneId to long for the comparison, so a null argument throws
     * NullPointerException on unboxing. Returns an empty list when no milestone has that id.
     */
    List<String> getMilestoneLabel(Integer milestoneId) {
        return dsl
            .select(MILESTONE.LABEL)
            .from(MILESTONE)
            .where(MILESTONE.MILESTONE_ID.eq((long) milestoneId))
            .fetchInto(String.class);
    }

    /**
     * Keeps only library nodes that have a TEST_CASE row, so folders in the projects are left out.
     * A null list fails on isEmpty.
     */
    List<Long> findIdsByProject(List<Long> projectIds) {
        // An empty project list returns at once with an immutable empty list, without querying the
        // database.
        if (projectIds.isEmpty()) {
            return Collections.emptyList();
        }
        return dsl
            .select(TEST_CASE.TCLN_ID)
            .from(TEST_CASE)
            .innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID
                .eq(TEST_CASE.TCLN_ID))
            .where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(TEST_CASE.TCLN_ID)
        ;
    }

    /**
     * Expands selected nodes, folders or test cases, through the closure table. Each row there
     * pairs an ancestor with a node below it, so selecting a folder yields the test cases found
     * under it, limited to the given projects.
     */
    List<Long> findIdsBySelection(List<Long> ids, List<Long> projectIds) {
        // Unlike the other finders, accepts null and returns a new mutable list in that case.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        // DISTINCT matters because a test case under two selected nodes, such as a folder and its
        // subfolder, matches one closure row per selected ancestor.
        return dsl
            .selectDistinct(TEST_CASE.TCLN_ID)
            .from(TEST_CASE)
            .innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID
                .eq(TEST_CASE.TCLN_ID))
            .innerJoin(TCLN_RELATIONSHIP_CLOSURE).on(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID
                .eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .where(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(ids))
            .and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(TEST_CASE.TCLN_ID);

    }

    /**
     * Returns test cases bound to any of the milestones through MILESTONE_TEST_CASE, restricted to
     * the given projects. DISTINCT collapses a test case bound to several of the listed milestones
     * into one id.
     */
    List<Long> findIdsByMilestone(List<Long> milestoneIds, List<Long> projectIds) {
        if (!milestoneIds.isEmpty()) {
            return
                dsl
                    .selectDistinct(TEST_CASE.TCLN_ID)
                    .from(TEST_CASE)
                    .innerJoin(MILESTONE_TEST_CASE).on(MILESTONE_TEST_CASE.TEST_CASE_ID.eq(TEST_CASE.TCLN_ID))
                    .innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID
                        .eq(MILESTONE_TEST_CASE.TEST_CASE_ID))
                    .where(MILESTONE_TEST_CASE.MILESTONE_ID.in(milestoneIds))
                    .and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds))
                    .fetch(TEST_CASE.TCLN_ID)
                ;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Find test case ids by their tags
     */
    List<Long> findIdsByTags(Collection<String> tags, List<Long> projectIds) {
        // Matches TAG-type custom field values bound to test cases whose option labels are among
        // the tags. A test case carrying two matching tags yields two join rows, hence DISTINCT.
        // An empty tag collection skips the query.
        if (!tags.isEmpty()) {
            return
                dsl.selectDistinct(TEST_CASE.TCLN_ID)
                    .from(TEST_CASE)
                    .join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                    .join(CUSTOM_FIELD_VALUE).on(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(TEST_CASE.TCLN_ID))
                    .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
                    .where(
                        CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("TEST_CASE")
                            .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(tags))
                            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("TAG"))
                            .and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds))
                    )
                    .fetch(TEST_CASE.TCLN_ID)
                ;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Builds one row per library node, with its path and sort keys. Rows come from closure pairs
     * (ancestor, descendant) and are grouped by descendant. Each group holds one row per ancestor
     * of that node, and the group_concat aggregates turn those rows into path strings. The
     * per-node columns are wrapped in max() only to satisfy the grouping, since all rows of a
     * group share the same descendant.
     */
    List<TestCaseBean> getTestCasesData(Collection<Long> testCaseIds) {
        // create aliases
        TclnRelationshipClosure clos = TCLN_RELATIONSHIP_CLOSURE;

        // The library node and test case tables are joined twice, once for the ancestor side of a
        // closure pair and once for the descendant side. The info list item table is joined twice,
        // for nature and for type. Each join needs its own alias so the conditions and columns
        // don't collide.
        TestCaseLibraryNode ancestorTcln = TEST_CASE_LIBRARY_NODE.as("ancestorTcln");
        TestCase ancestorTc = TEST_CASE.as("ancestorTc");
        TestCaseLibraryNode descendantTcln = TEST_CASE_LIBRARY_NODE.as("descendantTcln");
        TestCase descendantTc = TEST_CASE.as("descendantTc");
        InfoListItem tcNature = INFO_LIST_ITEM.as("tc_nature");
        InfoListItem tcType = INFO_LIST_ITEM.as("tc_type");
        ScriptedTestCase stc = SCRIPTED_TEST_CASE.as("stc");
        Project p = PROJECT.as("p");
        AutomationRequest ar = AUTOMATION_REQUEST.as("ar");

        // One piece per ancestor: "1" when ancestorTc.TC_TYPE is null (as it is when the left join
        // finds no test case), else "0", then the reference or a space, then the name and
        // SEPARATOR. Pieces are ordered by descending DEPTH, so the ancestor farthest from the
        // node comes first. For folder "Login" holding test case T1 "Ok", the case's key is "1
        // Login=Sep=" followed by "0T1Ok=Sep=". A parent's key is a prefix of its children's keys,
        // so sorting puts every node right after its parent. Within a folder, "0" sorts test cases
        // before subfolders.
        Field<?> sortingKey = groupConcat(concat(
            when(ancestorTc.TC_TYPE.isNull(), inline("1")).otherwise("0"),
            coalesce(ancestorTc.REFERENCE, inline(" ")),
            ancestorTcln.NAME,
            inline(SEPARATOR)
        )).orderBy(clos.DEPTH.desc()).as("sorting_key");

        // Keeps nodes that are ancestors of a requested id, which gives the folder path above it,
        // or descendants of one, which gives everything under it. The report tree thus holds the
        // requested test cases with their folders.
        Condition whereCondition = clos.DESCENDANT_ID.in(
            DSL
                .select(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID)
                .from(TCLN_RELATIONSHIP_CLOSURE)
                .where(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(testCaseIds))
        )
            .or(clos.DESCENDANT_ID.in(
                DSL
                    .select(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID)
                    .from(TCLN_RELATIONSHIP_CLOSURE)
                    .where(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(testCaseIds))
            ));

        // The display counterpart of sortingKey: the same farthest-ancestor-first order, without
        // the folder flag, and with an empty string instead of a space for a missing reference.
        // For the example above it gives "Login=Sep=T1Ok=Sep=" plus the database's list separator.
        Field<String> chain = groupConcat(concat(
            coalesce(ancestorTc.REFERENCE, ""),
            ancestorTcln.NAME,
            inline(SEPARATOR)
        )).orderBy(clos.DEPTH.desc()).as("chain");
        // 1 when the node has no test case type, which marks it as a folder. max() is only there
        // because of the GROUP BY; every row of the group gives the same value.
        Field<Integer> folder = DSL.max(when(descendantTc.TC_TYPE.isNull(), 1).otherwise(0)).as("folder");

        // Folders get an empty string. For a test case, a correlated subquery joins its id to
        // MILESTONE_TEST_CASE and concatenates the distinct labels of the milestones bound to it.
        Field<String> milestones = when(max(descendantTc.TC_TYPE).isNull(), inline(""))
            .otherwise(
                select(DSL.groupConcatDistinct(MILESTONE.LABEL))
                    .from(MILESTONE
                        .leftJoin(MILESTONE_TEST_CASE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_TEST_CASE.MILESTONE_ID))
                        .leftJoin(TEST_CASE).on(descendantTcln.TCLN_ID.eq(MILESTONE_TEST_CASE.TEST_CASE_ID)))
                    .where(MILESTONE.MILESTONE_ID.eq(MILESTONE_TEST_CASE.MILESTONE_ID)
                        .and(descendantTcln.TCLN_ID.eq(MILESTONE_TEST_CASE.TEST_CASE_ID))))
            .as("milestones");

        // Each coalesce supplies the default the bean receives on null: UNDEFINED for the
        // classification columns, WORK_IN_PROGRESS for status, a space for prerequisites and
        // reference. execution_mode is 1 only when TA_TEST is set. allow_automation_workflow is 0
        // only when the project flag is false; a null flag gives 1. The attachments column is a
        // correlated count over the node's attachment list. nodeIds lists ancestor ids in the same
        // order as chain.
        ResultQuery<?> query = dsl.select(
            chain,
            descendantTcln.TCLN_ID.as("id"),
            folder,
            descendantTcln.NAME.as("name"),
            DSL.max(clos.DEPTH).as("level"),
            DSL.max(coalesce(descendantTc.IMPORTANCE, inline(UNDEFINED))).as("importance"),
            DSL.max(coalesce(tcNature.LABEL, inline(UNDEFINED))).as("nature"),
            DSL.max(coalesce(tcType.LABEL, inline(UNDEFINED))).as("type"),
            DSL.max(coalesce(tcNature.ITEM_TYPE, inline(UNDEFINED))).as("natureType"),
            DSL.max(coalesce(tcType.ITEM_TYPE, inline(UNDEFINED))).as("typeType"),
            DSL.max(coalesce(descendantTc.TC_STATUS, inline("WORK_IN_PROGRESS"))).as("status"),
            DSL.max(when(descendantTc.TA_TEST.isNull(), 0).otherwise(1)).as("execution_mode"),
            DSL.max(coalesce(descendantTc.PREREQUISITE, inline(" "))).as("prerequisites"),
            DSL.max(coalesce(descendantTc.REFERENCE, inline(" "))).as("reference"),
            descendantTcln.CREATED_ON.as("created_on"),
            descendantTcln.CREATED_BY.as("created_by"),
            descendantTcln.LAST_MODIFIED_ON.as("last_modified_on"),
            descendantTcln.LAST_MODIFIED_BY.as("last_modified_by"),
            descendantTcln.DESCRIPTION.as("description"),

            dsl.select(DSL.countDistinct(ATTACHMENT.ATTACHMENT_ID))
                .from(ATTACHMENT)
                .where(ATTACHMENT.ATTACHMENT_LIST_ID.eq(descendantTcln.ATTACHMENT_LIST_ID))
                .asField("attachments"),
            sortingKey,
            milestones,
            groupConcat(ancestorTcln.TCLN_ID.cast(String.class).concat(SEPARATOR)).orderBy(clos.DEPTH.desc()).as("nodeIds"),
            stc.SCRIPT,
            max(when(p.ALLOW_AUTOMATION_WORKFLOW.isFalse(), 0).otherwise(1)).as("allow_automation_workflow"),
            descendantTc.AUTOMATABLE,
            ar.REQUEST_STATUS,
            ar.AUTOMATION_PRIORITY
        )
            .from(clos)
            .join(ancestorTcln).on(clos.ANCESTOR_ID.eq(ancestorTcln.TCLN_ID))
            .leftJoin(ancestorTc).on(ancestorTcln.TCLN_ID.eq(ancestorTc.TCLN_ID))
            .join(descendantTcln).on(clos.DESCENDANT_ID.eq(descendantTcln.TCLN_ID))
            .leftJoin(descendantTc).on(descendantTcln.TCLN_ID.eq(descendantTc.TCLN_ID))
            .leftJoin(tcNature).on(descendantTc.TC_NATURE.eq(tcNature.ITEM_ID))
            .leftJoin(tcType).on(descendantTc.TC_TYPE.eq(tcType.ITEM_ID))
            .leftJoin(stc).on(descendantTc.TCLN_ID.eq(stc.TCLN_ID))
            .leftJoin(p).on(descendantTcln.PROJECT_ID.eq(p.PROJECT_ID))
            .leftJoin(ar).on(descendantTc.AUTOMATION_REQUEST_ID.eq(ar.AUTOMATION_REQUEST_ID))
            .where(whereCondition)
            .groupBy(clos.DESCENDANT_ID,
                descendantTcln.TCLN_ID,
                stc.SCRIPT,
                descendantTc.AUTOMATABLE,
                ar.REQUEST_STATUS,
                ar.AUTOMATION_PRIORITY,
                descendantTc.TCLN_ID
            )
            .orderBy(field("sorting_key"));

        // Rows come out in sorting_key order, so consumers receive nodes already in tree order.
        return query.fetchInto(TestCaseBean.class);
    }

    /**
     * Unions two sources. The first gives requirements directly covered by the given test cases.
     * The second gives requirements covered by test cases that a given test case calls through a
     * call step, one call level only. In that second branch testCaseId is the called test case's
     * id. UNION drops identical rows, and the result is sorted by criticality, project name,
     * reference and name.
     */
    List<LinkedRequirementsBean> getLinkedReqData(Collection<Long> testCaseIds) {
        ResultQuery<?> query = dsl
            .select(
                REQUIREMENT_VERSION.REQUIREMENT_ID.as("id"),
                RESOURCE.NAME,
                PROJECT.NAME.as(PROJECT_NAME),
                REQUIREMENT_VERSION.CRITICALITY,
                REQUIREMENT_VERSION.VERSION_NUMBER.as("version"),
                REQUIREMENT_VERSION.REFERENCE,
                REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.as("testCaseId")
            )
            .from(RESOURCE)
            .leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(RESOURCE.RES_ID))
            .leftJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .leftJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .leftJoin(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
            .where(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.in(testCaseIds))
            .union(
                dsl.select(
                    REQUIREMENT_VERSION.REQUIREMENT_ID.as("id"),
                    RESOURCE.NAME,
                    PROJECT.NAME.as(PROJECT_NAME),
                    REQUIREMENT_VERSION.CRITICALITY,
                    REQUIREMENT_VERSION.VERSION_NUMBER.as("version"),
                    REQUIREMENT_VERSION.REFERENCE,
                    REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.as("testCaseId")
                )
                    .from(RESOURCE)
                    .leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(RESOURCE.RES_ID))
                    .leftJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
                    .leftJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
                    .leftJoin(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
                    .leftJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
                    .leftJoin(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
                    .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds))
            )
            .orderBy(REQUIREMENT_VERSION.CRITICALITY, PROJECT.NAME, REQUIREMENT_VERSION.REFERENCE, RESOURCE.NAME);
        return query.fetchInto(LinkedRequirementsBean.class);

    }

    /**
     * Returns the steps of the given test cases in one list. Action steps are typed 'S' and carry
     * their action and expected result. Call steps are typed 'C': their id is the called test
     * case, the action is its name, the expected result a single space, and the dataset the called
     * one's name or null. Both selects must keep the same column count and types for the union.
     */
    List<TestCaseStepsBean> getTestCaseStepsData(Collection<Long> testCaseIds) {
        SelectConditionStep<Record8<Long, String, String, String, Integer, String, Long, Boolean>> first =
            dsl.select(
                TEST_CASE_STEPS.STEP_ID.as("id"),
                ACTION_TEST_STEP.ACTION,
                ACTION_TEST_STEP.EXPECTED_RESULT,
                inline('S').as(TYPE),
                TEST_CASE_STEPS.STEP_ORDER,
                inline("").as(DATASET_FIELD),
                TEST_CASE_STEPS.TEST_CASE_ID,
                inline(false).as("delegateParameterValues")
            )
                .from(TEST_CASE_STEPS)
                .join(ACTION_TEST_STEP).on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
                .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds));

        // The left join to DATASET keeps call steps that name no dataset, with a null dataset
        // column.
        SelectConditionStep<Record8<Long, String, String, String, Integer, String, Long, Boolean>> second =
            dsl.select(
                CALL_TEST_STEP.CALLED_TEST_CASE_ID.as("id"),
                TEST_CASE_LIBRARY_NODE.NAME.as("action"),
                inline(' ').as("expectedResult"),
                inline('C').as(TYPE),
                TEST_CASE_STEPS.STEP_ORDER,
                DATASET.NAME.as(DATASET_FIELD),
                TEST_CASE_STEPS.TEST_CASE_ID,
                // true only when the call step delegates its parameter values
                when(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES.isTrue(), inline(true))
                    .otherwise(inline(false)).as("delegateParameterValues")
            )
                .from(TEST_CASE_STEPS)
                .join(CALL_TEST_STEP).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
                .join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(CALL_TEST_STEP.CALLED_TEST_CASE_ID))
                .leftJoin(DATASET).on(CALL_TEST_STEP.CALLED_DATASET.eq(DATASET.DATASET_ID))
                .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds));

        // Wrapping the union in the derived table "sub" lets ORDER BY apply to the combined rows.
        // Ordering is by STEP_ORDER alone across all requested test cases, so consumers must split
        // the rows by TEST_CASE_ID themselves.
        ResultQuery<?> query = dsl.select()
            .from(first.union(second).asTable("sub"))
            .orderBy(field("STEP_ORDER"));

        return query.fetchInto(TestCaseStepsBean.class);

    }

    /**
     * Plain custom field values (FIELD_TYPE "CF") for entities of the given type and ids. The
     * label and input type come through the binding. Rows are sorted by field name, then by
     * binding position.
     */
    List<CufBean> getCufData(String entityType, Collection<Long> entityIds) {
        ResultQuery<?> query = dsl.select(CUSTOM_FIELD_VALUE.VALUE,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as("entityId")
            )
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entityType))
            .and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(entityIds))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("CF"))
            .orderBy(CUSTOM_FIELD.NAME, CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufBean.class);
    }

    /**
     * Same shape as getCufData for NUM values, but ordered by binding position only.
     */
    List<CufBean> getNumCufData(String entityType, Collection<Long> entityIds) {
        ResultQuery<?> query = dsl.select(CUSTOM_FIELD_VALUE.VALUE,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as("entityId")
            )
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_VALUE.CFB_ID.eq(CUSTOM_FIELD_BINDING.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entityType)
                .and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(entityIds))
                .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("NUM")))

            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufBean.class);
    }

    /**
     * Rich-text values sit in LARGE_VALUE, aliased to "value" so they fill the same CufBean
     * property as the other kinds. The entity type is checked on the binding's BOUND_ENTITY rather
     * than on the value row.
     */
    List<CufBean> getRtfCufData(String entityType, Collection<Long> entityIds) {
        ResultQuery<?> query = dsl.select(CUSTOM_FIELD_VALUE.LARGE_VALUE.as(VALUE),
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as("entityId")
            )
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_VALUE.CFB_ID.eq(CUSTOM_FIELD_BINDING.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(entityIds)
                .and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(entityType))
                .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("RTF")))
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufBean.class);
    }

    /**
     * Builds one row per custom field value that has options. Its option labels are sorted
     * alphabetically, and each is followed by SEPARATOR. Options "beta" and "alpha" give
     * "alpha=Sep=" then "beta=Sep=". No FIELD_TYPE filter is applied; the join to option rows
     * alone restricts the values.
     */
    List<CufBean> getTagCufData(String entityType, Collection<Long> entityIds) {
        Field<String> labelConcat =
            groupConcat(concat(
                CUSTOM_FIELD_VALUE_OPTION.LABEL,
                inline(SEPARATOR)
            ))
                .orderBy(CUSTOM_FIELD_VALUE_OPTION.LABEL.asc());
        ResultQuery<?> query = dsl.select(
                labelConcat.as(VALUE),
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as(ENTITY_ID)
            )
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_VALUE.CFB_ID.eq(CUSTOM_FIELD_BINDING.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE.CFV_ID.eq(CUSTOM_FIELD_VALUE_OPTION.CFV_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entityType)
                .and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(entityIds)))
            .groupBy(CUSTOM_FIELD_VALUE.CFV_ID, CUSTOM_FIELD.LABEL, CUSTOM_FIELD.INPUT_TYPE, CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, CUSTOM_FIELD_BINDING.POSITION)
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufBean.class);
    }

    /**
     * Resolves the given ids to node rows with their project, keeping only those in the given
     * projects, sorted by project name only.
     */
    List<NodeBean> getNodesByTestCasesIds(List<Long> testCaseIds, List<Long> projectIds) {
        ResultQuery<?> query = dsl.select(TEST_CASE_LIBRARY_NODE.PROJECT_ID,
                PROJECT.NAME.as(PROJECT_NAME),
                TEST_CASE_LIBRARY_NODE.TCLN_ID.as(ITEM_ID)
            )
            .from(TEST_CASE_LIBRARY_NODE)
            .join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
            .where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(testCaseIds).and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds)))
            .orderBy(PROJECT.NAME);
        return query.fetchInto(NodeBean.class);
    }

    /**
     * Returns library content nodes of ordinary projects (PROJECT_TYPE "P") bound through
     * MILESTONE_BINDING to any listed milestone. The milestone is reached through the project, not
     * through the node. A project bound to several listed milestones repeats each node, so rows
     * are grouped by node id and the other columns read through max(). Sorting is by project name,
     * then by SORTING_NAME.
     */
    List<NodeBean> getNodesByMilestones(Collection<String> milestones, List<Long> projectIds) {
        Table<?> sortSubquery = getSortSubquery();
        ResultQuery<?> query = dsl.select(
                max(TEST_CASE_LIBRARY_NODE.PROJECT_ID).as("PROJECT_ID"),
                max(PROJECT.NAME).as(PROJECT_NAME),
                TEST_CASE_LIBRARY_NODE.TCLN_ID.as(ITEM_ID),
                max(field(SORT_SORTING_NAME, String.class)).as("SORTING_CHAIN")
            )
            .from(TEST_CASE_LIBRARY_NODE)
            .join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
            .join(MILESTONE_BINDING).on(MILESTONE_BINDING.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .join(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_BINDING.MILESTONE_ID))
            .join(sortSubquery).on(field(SORT_TCLN_ID, Long.class).eq(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID))
            .where(PROJECT.PROJECT_TYPE.eq("P").and(MILESTONE.MILESTONE_ID.in(milestones)).and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds)))
            .groupBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
            .orderBy(max(PROJECT.NAME).asc(), max(field(SORT_SORTING_NAME, String.class)).asc());
        return query.fetchInto(NodeBean.class);
    }

    /**
     * Same shape as getNodesByMilestones, but projects qualify when a TAG value on one of their
     * TEST_CASE bindings has a listed option label. The tag value is reached through the project's
     * binding, not through the node. Grouping by node id removes the repeats that several matching
     * values cause.
     */
    List<NodeBean> getNodesTags(Collection<String> tags, List<Long> projectIds) {
        Table<?> sortSubquery = getSortSubquery();
        ResultQuery<?> query = dsl.select(
                max(TEST_CASE_LIBRARY_NODE.PROJECT_ID).as("PROJECT_ID"),
                max(PROJECT.NAME).as(PROJECT_NAME),
                TEST_CASE_LIBRARY_NODE.TCLN_ID.as(ITEM_ID),
                max(field(SORT_SORTING_NAME, String.class)).as("SORTING_CHAIN")
            )
            .from(TEST_CASE_LIBRARY_NODE)
            .join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .join(CUSTOM_FIELD_VALUE).on(CUSTOM_FIELD_VALUE.CFB_ID.eq(CUSTOM_FIELD_BINDING.CFB_ID))
            .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
            .join(sortSubquery).on(field(SORT_TCLN_ID, Long.class).eq(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID))
            .where(PROJECT.PROJECT_TYPE.eq("P").and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq("TEST_CASE")).and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("TAG")).and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(tags)).and(PROJECT.PROJECT_ID.in(projectIds)))
            .groupBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
            .orderBy(max(PROJECT.NAME).asc(), max(field(SORT_SORTING_NAME, String.class)).asc());
        return query.fetchInto(NodeBean.class);
    }

    /**
     * Lists the content nodes of the given ordinary projects, ordered by project name and then by
     * SORTING_NAME. No grouping is applied, since none of these joins repeats a node per milestone
     * or tag.
     */
    List<NodeBean> getNodesByProjectIds(List<Long> projectIds) {
        Table<?> sortSubquery = getSortSubquery();
        ResultQuery<?> query = dsl.select(
                TEST_CASE_LIBRARY_NODE.PROJECT_ID,
                PROJECT.NAME.as(PROJECT_NAME),
                TEST_CASE_LIBRARY_NODE.TCLN_ID.as(ITEM_ID),
                field(SORT_SORTING_NAME, String.class)
            )
            .from(TEST_CASE_LIBRARY_NODE)
            .join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
            .join(sortSubquery).on(field(SORT_TCLN_ID, Long.class).eq(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID))
            .where(PROJECT.PROJECT_ID.in(projectIds).and(PROJECT.PROJECT_TYPE.eq("P")))
            .orderBy(PROJECT.NAME.asc(), field(SORT_SORTING_NAME, String.class).asc());
        return query.fetchInto(NodeBean.class);
    }

    /**
     * Computes each node's SORTING_NAME: "1" when no test case row exists for it, which marks a
     * folder, else "0", then the reference or a space, then the name. This is the same scheme as
     * one piece of sorting_key, so test cases sort before folders. A new derived table is built
     * for each call.
     */
    private Table<?> getSortSubquery() {
        TestCaseLibraryNode tcln = TEST_CASE_LIBRARY_NODE.as("tcln");
        TestCase tc = TEST_CASE.as("tc");
        return dsl
            .select(tcln.TCLN_ID,
                concat(
                    when(tc.TCLN_ID.isNull(), "1").otherwise("0"),
                    coalesce(tc.REFERENCE, " "),
                    tcln.NAME).as("SORTING_NAME")
            )
            .from(tcln)
            .leftJoin(tc).on(tc.TCLN_ID.eq(tcln.TCLN_ID))
            .asTable("SORT");
    }

    /**
     * Same two-branch union as getTestCaseStepsData for a single test case, without the
     * delegateParameterValues column. Rows are again ordered by STEP_ORDER through the "sub"
     * derived table.
     */
    List<TestCaseStepsBean> getTestCaseStepsByCallStepsData(Long testCaseId) {
        SelectConditionStep<Record7<Long, String, String, String, Integer, String, Long>> first =
            dsl.select(
                TEST_CASE_STEPS.STEP_ID.as("id"),
                ACTION_TEST_STEP.ACTION,
                ACTION_TEST_STEP.EXPECTED_RESULT,
                inline('S').as(TYPE),
                TEST_CASE_STEPS.STEP_ORDER,
                inline("").as(DATASET_FIELD),
                TEST_CASE_STEPS.TEST_CASE_ID
            )
                .from(TEST_CASE_STEPS)
                .join(ACTION_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(ACTION_TEST_STEP.TEST_STEP_ID))
                .where(TEST_CASE_STEPS.TEST_CASE_ID.eq(testCaseId));

        SelectConditionStep<Record7<Long, String, String, String, Integer, String, Long>> second =
            dsl.select(
                CALL_TEST_STEP.CALLED_TEST_CASE_ID.as("id"),
                TEST_CASE_LIBRARY_NODE.NAME.as("action"),
                inline(' ').as("expectedResult"),
                inline('C').as(TYPE),
                TEST_CASE_STEPS.STEP_ORDER,
                DATASET.NAME.as(DATASET_FIELD),
                TEST_CASE_STEPS.TEST_CASE_ID
            )
                .from(TEST_CASE_STEPS)
                .join(CALL_TEST_STEP).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
                .join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(CALL_TEST_STEP.CALLED_TEST_CASE_ID))
                .leftJoin(DATASET).on(DATASET.DATASET_ID.eq(CALL_TEST_STEP.CALLED_DATASET))
                .where(TEST_CASE_STEPS.TEST_CASE_ID.eq(testCaseId));

        ResultQuery<?> query = dsl.select()
            .from(first.union(second).asTable("sub"))
            .orderBy(field("STEP_ORDER"));

        return query.fetchInto(TestCaseStepsBean.class);
    }

    /**
     * The first branch returns parameters owned by the given test cases, with empty source
     * columns. The second returns parameters of test cases called with delegated parameter values
     * by a given test case. There TEST_CASE_ID is the caller's id, and the source columns name the
     * called test case, its reference and its project. Union columns match by position and take
     * the first branch's names.
     */
    List<Parameter> getParametersData(Collection<Long> testCaseIds) {
        TestCase tcc = TEST_CASE.as("tcc");
        TestCase tc = TEST_CASE.as("tc");

        ResultQuery<?> query = dsl.select(
                PARAMETER.NAME,
                PARAMETER.DESCRIPTION,
                PARAMETER.TEST_CASE_ID,
                inline("").as("testCaseSourceName"),
                inline("").as("testCaseSourceRef"),
                inline("").as("testCaseSourceProjectName")
            )
            .from(PARAMETER)
            .where(PARAMETER.TEST_CASE_ID.in(testCaseIds))
            .union(
                dsl.select(
                        PARAMETER.NAME,
                        PARAMETER.DESCRIPTION,
                        tc.TCLN_ID,
                        TEST_CASE_LIBRARY_NODE.NAME.as("testCaseSourceName"),
                        tcc.REFERENCE.as("testCaseSourceRef"),
                        PROJECT.NAME.as("testCaseSourceProjectName")
                    )
                    .from(PARAMETER)
                    .join(CALL_TEST_STEP).on(PARAMETER.TEST_CASE_ID.eq(CALL_TEST_STEP.CALLED_TEST_CASE_ID))
                    .join(tcc).on(tcc.TCLN_ID.eq(CALL_TEST_STEP.CALLED_TEST_CASE_ID))
                    .join(TEST_CASE_LIBRARY_NODE).on(tcc.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                    .join(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
                    .join(TEST_CASE_STEPS).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
                    .join(tc).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(tc.TCLN_ID))
                    .where(tc.TCLN_ID.in(testCaseIds)).and(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES.isTrue())
            );
        return query.fetchInto(Parameter.class);
    }

    /**
     * Datasets owned by the given test cases, with the dataset id aliased to "id" for the bean.
     */
    List<Dataset> getDataSetData(Collection<Long> testCaseIds) {
        ResultQuery<?> query = dsl.select(
                DATASET.DATASET_ID.as("id"),
                DATASET.NAME,
                DATASET.TEST_CASE_ID
            )
            .from(DATASET)
            .where(DATASET.TEST_CASE_ID.in(testCaseIds));
        return query.fetchInto(Dataset.class);
    }

    /**
     * Returns dataset parameter values for the given test cases' datasets. The second branch adds
     * the condition that the parameter's test case is called somewhere with delegated values.
     * UNION drops duplicate rows and no parameter id is selected, so two parameters of one dataset
     * holding the same value come back as one row.
     */
    List<DatasetParamValue> getDataSetParamValueData(Collection<Long> testCaseIds) {
        ResultQuery<?> query = dsl.select(
                DATASET.DATASET_ID,
                DATASET.NAME,
                DATASET_PARAM_VALUE.PARAM_VALUE.as(VALUE)
            )
            .from(DATASET)
            .innerJoin(DATASET_PARAM_VALUE).on(DATASET_PARAM_VALUE.DATASET_ID.eq(DATASET.DATASET_ID))
            .innerJoin(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
            .where(DATASET.TEST_CASE_ID.in(testCaseIds))
            .union(
                dsl.select(
                        DATASET.DATASET_ID,
                        DATASET.NAME,
                        DATASET_PARAM_VALUE.PARAM_VALUE.as(VALUE)
                    )
                    .from(DATASET)
                    .innerJoin(DATASET_PARAM_VALUE).on(DATASET_PARAM_VALUE.DATASET_ID.eq(DATASET.DATASET_ID))
                    .innerJoin(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
                    .leftJoin(CALL_TEST_STEP).on(PARAMETER.TEST_CASE_ID.eq(CALL_TEST_STEP.CALLED_TEST_CASE_ID))
                    .where(DATASET.TEST_CASE_ID.in(testCaseIds)).and(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES.isTrue())
            );
        return query.fetchInto(DatasetParamValue.class);
    }
}
