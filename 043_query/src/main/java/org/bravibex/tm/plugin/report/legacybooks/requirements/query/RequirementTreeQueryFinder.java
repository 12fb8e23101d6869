/*
 * Runs the jOOQ read queries behind a requirements report. The find methods turn a scope
 * (projects, a tree selection, milestones or tags) into distinct requirement version ids, narrowed
 * to each requirement's current version when the last-version flag is set. Most get methods take
 * such version ids and load the rows the report needs, each mapped by column name into a DTO. The
 * String constants serve as column aliases and filter literals, so each alias must match a
 * property of its target DTO. All queries go through the one injected DSLContext, which is the
 * class's only state, so the methods can be called in any order.
 */
package org.bravibex.tm.plugin.report.legacybooks.requirements.query;

import static org.jooq.impl.DSL.concat;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.groupConcat;
import static org.jooq.impl.DSL.inline;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.when;
import static org.bravibex.tm.jooq.domain.Tables.*;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record8;
import org.jooq.ResultQuery;
import org.jooq.Select;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.bravibex.tm.jooq.domain.tables.Requirement;
import org.bravibex.tm.jooq.domain.tables.RequirementVersion;
import org.bravibex.tm.jooq.domain.tables.RlnRelationship;
import org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.AttachReq;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.CufData;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.FolderData;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.ProjectData;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.ReqLinkData;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.RequirementVersionData;
import org.bravibex.tm.plugin.report.legacybooks.requirements.dto.TestCaseData;

@Service
public class RequirementTreeQueryFinder {

    /**
     * Entity-type value stored in CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE for values attached to
     * requirement versions; the custom-field queries filter on it so values bound to other entity
     * types that share an id are not picked up.
     */
    public static final String REQUIREMENT_VERSION_LABEL = "REQUIREMENT_VERSION";

    /**
     * Alias under which the link and custom-field queries return the owning version id; the DTOs
     * receive it by that name.
     */
    public static final String REQ_VERSION_ID = "REQ_VERSION_ID";

    /**
     * Appended after every label in the concatenated milestone and tag columns, so a reader splits
     * on it and must expect a trailing separator.
     */
    public static final String SEPARATOR = "=Sep=";

    /**
     * These strings are column aliases or literals used below; fetchInto maps columns to DTO
     * properties by name, so changing one changes which property receives the value.
     */
    public static final String IS_PARENT="IS_PARENT";
    public static final String DEPTH = "DEPTH";
    public static final String TAG = "TAG";
    public static final String PARENT_REQ = "PARENT_REQ";
    public static final String LAST_VERSION = "LAST_VERSION";
    public static final String REQ_HIERARCHY = "REQ_HIERARCHY";
    public static final String PARENT_FOLDER_ID = "PARENT_FOLDER_ID";
    public static final String PARENT_REQ_VERSION_ID = "PARENT_REQ_VERSION_ID";
    public static final String VERSION_ID = "VERSION_ID";
    public static final String STATUS = "STATUS";
    public static final String CATEGORY = "CATEGORY";
    public static final String CATEGORY_TYPE = "CATEGORY_TYPE";
    public static final String NB_ATTACHMENTS = "NB_ATTACHMENTS";
    public static final String MODIFIED_BY = "MODIFIED_BY";
    public static final String MODIFIED_ON = "MODIFIED_ON";
    public static final String TOTAL_VERSION_NUMBER = "TOTAL_VERSION_NUMBER";
    public static final String MILESTONE_LABELS = "MILESTONE_LABELS";
    public static final String PROJECT_NAME = "PROJECT_NAME";
    public static final String REQUIREMENT_VERSION_ID = "REQUIREMENT_VERSION_ID";
    public static final String TYPE = "TYPE";
    public static final String FOLDER_ID = "FOLDER_ID";
    public static final String LINK_DIRECTION = "LINK_DIRECTION";
    public static final String PROJECT_LABEL = "PROJECT";
    public static final String NAME = "NAME";
    public static final String VERSION_NUMBER = "VERSION_NUMBER";
    public static final String REQ_ID = "REQ_ID";
    public static final String LINKREQ_ID = "LINKREQ_ID";
    public static final String REFERENCE = "REFERENCE";
    public static final String MILESTONES = "MILESTONES";
    public static final String CRITICALITY = "CRITICALITY";
    public static final String VALUE = "VALUE";


    /**
     * Assigned only by the injected constructor; every query method dereferences it.
     */
    private DSLContext dsl;
    @Inject
    public RequirementTreeQueryFinder(final DSLContext dsl) {
        this.dsl = dsl;
    }

    /**
     * Leaves dsl null, so any query method called on an instance built this way throws
     * NullPointerException.
     */
    RequirementTreeQueryFinder() {
    }

    /**
     * Returns the label of the milestone with this id as a list, empty when no milestone matches;
     * a null id throws when it is unboxed for Long.valueOf.
     */
    List<String> getMilestoneLabel(Integer milestoneId) {
        return dsl.select(MILESTONE.LABEL)
            .from(MILESTONE)
            .where(MILESTONE.MILESTONE_ID.eq(Long.valueOf(milestoneId)))
            .fetchInto(String.class);
    }

    /**
     * Returns the version ids of all requirements whose library node is in one of the projects, or
     * only current versions when the flag is set. An empty list returns without a query; a null
     * list or a null flag throws.
     */
    List<Long> findIdsByProject(List<Long> projectIds, Boolean printOnlyLastVersion) {

        if(projectIds.isEmpty()){
            return Collections.emptyList();
        }
        if (printOnlyLastVersion) {
            return findLastVersionIdsByProject(projectIds);
        }

        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * Joining REQUIREMENT on CURRENT_VERSION_ID drops every version that its requirement does not
     * point to as current, so each requirement contributes at most one id.
     */
    List<Long> findLastVersionIdsByProject(List<Long> projectIds) {
        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .innerJoin(REQUIREMENT).on(REQUIREMENT.CURRENT_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * Expands selected tree nodes into the version ids of the requirements that the closure table
     * lists as their descendants, limited to the given projects. Null or empty ids give an empty
     * list. An empty projectIds yields no rows, because jOOQ renders an empty IN as false.
     */
    List<Long> findIdsBySelection(List<Long> ids, Boolean printOnlyLastVersion, List<Long> projectIds) {
        if(ids == null || ids.isEmpty()){
            return Collections.emptyList();
        }
        if (printOnlyLastVersion) {
            return findLastVersionIdsBySelection(ids, projectIds);
        }

        // Closure rows link each selected ancestor directly to every node below it, so one query
        // covers a whole subtree without recursion; distinct removes versions reached twice, for
        // example when both a folder and its subfolder are selected.
        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .innerJoin(RLN_RELATIONSHIP_CLOSURE).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(ids))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * Same subtree expansion, but the inner join on REQUIREMENT.CURRENT_VERSION_ID keeps one
     * version per requirement before the closure and project filters apply.
     */
    List<Long> findLastVersionIdsBySelection(List<Long> ids, List<Long> projectIds) {
        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .innerJoin(REQUIREMENT).on(REQUIREMENT.CURRENT_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
            .innerJoin(RLN_RELATIONSHIP_CLOSURE).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(ids))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * Returns the ids of versions linked to any of the milestones through MILESTONE_REQ_VERSION,
     * limited to the projects. With the flag set, the current-version variant runs instead. An
     * empty milestone list returns without querying.
     */
    List<Long> findIdsByMilestone(List<Long> milestoneIds, Boolean printOnlyLastVersion, List<Long> projectIds) {
        if (milestoneIds.isEmpty()) {
            return Collections.emptyList();

        }

        if (printOnlyLastVersion) {
            return findLastVersionIdsByMilestone(milestoneIds, projectIds);
        }

        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .innerJoin(MILESTONE_REQ_VERSION).on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .where(MILESTONE_REQ_VERSION.MILESTONE_ID.in(milestoneIds))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }



    /**
     * Both the milestone link and the current-version join apply to the same version row, so a
     * requirement contributes nothing when only an older version, not its current one, is tied to
     * the milestone.
     */
    List<Long> findLastVersionIdsByMilestone(List<Long> milestoneIds, List<Long> projectIds) {
        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .innerJoin(REQUIREMENT).on(REQUIREMENT.CURRENT_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .innerJoin(MILESTONE_REQ_VERSION).on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .where(MILESTONE_REQ_VERSION.MILESTONE_ID.in(milestoneIds))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * A version matches when it has a TAG-type custom field value bound to requirement versions
     * with an option whose label is in the list. Matching is any-of: tags [x, y] select versions
     * tagged x, y or both, and distinct collapses versions that match several tags. An empty tag
     * list returns without querying.
     */
    public List<Long> findIdsByTags(List<String> tags, Boolean printOnlyLastVersion, List<Long> projectIds) {
        if (tags.isEmpty()) {
            return Collections.emptyList();
        }

        if (printOnlyLastVersion) {
            return findLastVersionIdsByTags(tags, projectIds);
        }

        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .join(CUSTOM_FIELD_VALUE).on(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(tags))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq(TAG))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }



    /**
     * Same tag filter as the public method, restricted by the REQUIREMENT join to each
     * requirement's current version.
     */
    private List<Long> findLastVersionIdsByTags(List<String> tags, List<Long> projectIds) {
        return dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
            .from(REQUIREMENT_VERSION)
            .join(REQUIREMENT).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .join(CUSTOM_FIELD_VALUE).on(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(tags))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq(TAG))
            .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds))
            .fetch(REQUIREMENT_VERSION.RES_ID);
    }


    /**
     * Maps version ids back to their requirement library node ids; two versions of one requirement
     * yield a single node id, and an empty input returns without querying.
     */
    public List<Long> findIdsByVersions(List<Long> versionIds) {
        if (versionIds.isEmpty()) {
            return Collections.emptyList();
        }

        return dsl.selectDistinct(REQUIREMENT_LIBRARY_NODE.RLN_ID)
            .from(REQUIREMENT_VERSION)
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .where(REQUIREMENT_VERSION.RES_ID.in(versionIds))
            .fetch(REQUIREMENT_LIBRARY_NODE.RLN_ID);
    }


    /**
     * Loads one report row per requested version. Milestones, attachments, parent links and
     * category are left-joined, so a version that has none still appears. These joins fan out into
     * several rows per version, which is why attachments use countDistinct, milestone labels use
     * groupConcatDistinct and the single category item is read through max. For example, two
     * milestones and three attachments make six joined rows, yet the result has NB_ATTACHMENTS 3
     * and lists each label once.
     */
    List<RequirementVersionData> getReqVersionsDataForVersionIds(Collection<Long> requirementIds) {
        // Aliases let REQUIREMENT, REQUIREMENT_VERSION and RLN_RELATIONSHIP join a second time in
        // separate roles: the parent requirement, the current version of the row's requirement,
        // and the hierarchy edge that leads to that parent.
        Requirement parentReq = REQUIREMENT.as(PARENT_REQ);
        RequirementVersion lastVersion = REQUIREMENT_VERSION.as(LAST_VERSION);
        RlnRelationship reqHierarchy = RLN_RELATIONSHIP.as(REQ_HIERARCHY);
        // PARENT_FOLDER_ID is filled only when the direct parent node is a folder, and
        // PARENT_REQ_VERSION_ID only when it is a requirement; each comes from a left join that
        // yields null otherwise. TOTAL_VERSION_NUMBER is the version number of the requirement's
        // current version. MILESTONE_LABELS falls back to an empty string when no milestone is
        // linked. The group-by names several select aliases through field(...), so renaming an
        // alias means renaming its group-by entry too.
        ResultQuery<?> query = dsl
            .select(
                REQUIREMENT_FOLDER.RLN_ID.as(PARENT_FOLDER_ID),
                parentReq.CURRENT_VERSION_ID.as(PARENT_REQ_VERSION_ID),
                REQUIREMENT_LIBRARY_NODE.PROJECT_ID,
                REQUIREMENT_VERSION.RES_ID.as(VERSION_ID),
                REQUIREMENT_VERSION.REQUIREMENT_ID,
                REQUIREMENT_VERSION.REFERENCE,
                REQUIREMENT_VERSION.VERSION_NUMBER,
                REQUIREMENT_VERSION.CRITICALITY,
                REQUIREMENT_VERSION.REQUIREMENT_STATUS.as(STATUS),
                DSL.max(INFO_LIST_ITEM.LABEL).as(CATEGORY),
                DSL.max(INFO_LIST_ITEM.ITEM_TYPE).as(CATEGORY_TYPE),
                DSL.countDistinct(ATTACHMENT.ATTACHMENT_ID).as(NB_ATTACHMENTS),
                RESOURCE.NAME,
                RESOURCE.DESCRIPTION,
                RESOURCE.CREATED_BY,
                RESOURCE.CREATED_ON,
                RESOURCE.LAST_MODIFIED_BY.as(MODIFIED_BY),
                RESOURCE.LAST_MODIFIED_ON.as(MODIFIED_ON),
                lastVersion.VERSION_NUMBER.as(TOTAL_VERSION_NUMBER),
                    DSL.coalesce(DSL.groupConcatDistinct(MILESTONE.LABEL), inline("")).as(MILESTONE_LABELS))
            .from(REQUIREMENT_VERSION)
            .leftJoin(MILESTONE_REQ_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(MILESTONE_REQ_VERSION.REQ_VERSION_ID))
            .leftJoin(MILESTONE).on(MILESTONE_REQ_VERSION.MILESTONE_ID.eq(MILESTONE.MILESTONE_ID))
            .join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            //Get req last version totalVersionNumber
            .join(lastVersion).on(REQUIREMENT.CURRENT_VERSION_ID.eq(lastVersion.RES_ID))
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .leftJoin(RLN_RELATIONSHIP).on(RLN_RELATIONSHIP.DESCENDANT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .leftJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(RLN_RELATIONSHIP.ANCESTOR_ID))
            .join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .leftJoin(ATTACHMENT).on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(RESOURCE.ATTACHMENT_LIST_ID))

            .leftJoin(reqHierarchy).on(reqHierarchy.DESCENDANT_ID.eq(REQUIREMENT.RLN_ID))
            .leftJoin(parentReq).on(reqHierarchy.ANCESTOR_ID.eq(parentReq.RLN_ID))
            .leftJoin(INFO_LIST_ITEM).on(INFO_LIST_ITEM.ITEM_ID.eq(REQUIREMENT_VERSION.CATEGORY))
            .where(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .groupBy(
                REQUIREMENT_VERSION.REQUIREMENT_ID,
                field(VERSION_ID),
                field(PARENT_FOLDER_ID),
                field(PARENT_REQ_VERSION_ID),
                REQUIREMENT_LIBRARY_NODE.PROJECT_ID,
                RESOURCE.NAME,
                RESOURCE.DESCRIPTION,
                RESOURCE.CREATED_BY,
                RESOURCE.CREATED_ON,
                field(MODIFIED_BY),
                field(MODIFIED_ON),
                field(TOTAL_VERSION_NUMBER))
            .orderBy(REQUIREMENT_VERSION.VERSION_NUMBER.asc());

        // The aliases above decide which RequirementVersionData property receives each value; rows
        // arrive in ascending version number order.
        return query.fetchInto(RequirementVersionData.class);
    }


    /**
     * Lists test cases verifying the versions through REQUIREMENT_VERSION_COVERAGE, one row per
     * coverage link. A test case covering two requested versions appears twice, once with each
     * REQUIREMENT_VERSION_ID. PROJECT_NAME is the test case's own project. Versions without
     * coverage add no rows.
     */
    List<TestCaseData> getTestCasesDataForVersionIds(List<Long> requirementIds) {

        ResultQuery<?> query = dsl
            .select(
                PROJECT.NAME.as(PROJECT_NAME),
                TEST_CASE_LIBRARY_NODE.NAME,
                TEST_CASE.IMPORTANCE,
                REQUIREMENT_VERSION.RES_ID.as(REQUIREMENT_VERSION_ID),
                TEST_CASE.REFERENCE)
            .from(TEST_CASE_LIBRARY_NODE)
            .innerJoin(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .innerJoin(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
            .innerJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .innerJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))

            .where(REQUIREMENT_VERSION.RES_ID.in(requirementIds));
        return query.fetchInto(TestCaseData.class);
    }

    /**
     * Fetches plain custom field values (field type CF) with the label and input type of the
     * field, reached through its binding. Rows are ordered by binding position across all versions
     * together, so a caller that wants per-version lists splits them on REQ_VERSION_ID.
     */
    List<CufData> getCufsDataForVersionIds(Collection<Long> requirementIds) {
        ResultQuery<?> query = dsl
            .select(
                CUSTOM_FIELD_VALUE.VALUE,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as(REQ_VERSION_ID))
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("CF"))
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufData.class);
    }

    /**
     * Rich-text variant with the same joins and ordering, filtered on RTF; the text comes from
     * LARGE_VALUE, which keeps its own column name, so fetchInto looks for a property named after
     * it rather than after VALUE.
     */
    List<CufData> getRtfCufsDataForVersionIds(Collection<Long> requirementIds) {
        ResultQuery<?> query = dsl
            .select(
                CUSTOM_FIELD_VALUE.LARGE_VALUE,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as(REQ_VERSION_ID))
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("RTF"))
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufData.class);
    }


    /**
     * Numeric variant: identical to the plain query except that it filters on field type NUM.
     */
    List<CufData> getNumCufsDataForVersionIds(Collection<Long> requirementIds) {
        ResultQuery<?> query = dsl
            .select(
                CUSTOM_FIELD_VALUE.VALUE,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as(REQ_VERSION_ID))
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq("NUM"))
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);
        return query.fetchInto(CufData.class);
    }


    /**
     * Works in two round trips. The first loads every closure ancestor id of the versions'
     * requirements into memory. The second keeps only those ids that are folders, through the
     * inner join on REQUIREMENT_FOLDER. Repeated ancestor ids in the list do no harm inside IN.
     */
    List<FolderData> getFoldersDataForVersionIds(Collection<Long> requirementIds) {
        List<Long> subQuery = dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID)
            .from(RLN_RELATIONSHIP_CLOSURE)
            .innerJoin(REQUIREMENT_VERSION).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
            .where(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .fetch(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID);

        // RLN_RELATIONSHIP is left-joined so a folder with no parent edge still comes back, with a
        // null ANCESTOR_ID; an empty requirementIds gives an empty id list and therefore no
        // folders.
        ResultQuery<?> query = dsl.select(
            RLN_RELATIONSHIP.ANCESTOR_ID,
            REQUIREMENT_LIBRARY_NODE.RLN_ID.as(FOLDER_ID),
            REQUIREMENT_LIBRARY_NODE.PROJECT_ID,
            RESOURCE.NAME,
            RESOURCE.DESCRIPTION)
            .from(REQUIREMENT_LIBRARY_NODE)
            .innerJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .innerJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
            .leftJoin(RLN_RELATIONSHIP).on(RLN_RELATIONSHIP.DESCENDANT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(subQuery));
        return query.fetchInto(FolderData.class);
    }

    /**
     * Returns each project that owns at least one of the versions exactly once, with its id
     * aliased ID for the DTO.
     */
    List<ProjectData> getProjectDataForVersionIds(Collection<Long> requirementIds) {
        ResultQuery<?> query = dsl
            .selectDistinct(PROJECT.PROJECT_ID.as("ID"), PROJECT.NAME)
            .from(PROJECT)
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .innerJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .where(REQUIREMENT_VERSION.RES_ID.in(requirementIds));
        return query.fetchInto(ProjectData.class);
    }

    /**
     * The ids are matched against REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID, so they are
     * version ids. Each row describes the related version: its name, version number and project.
     * It also carries both role labels of the link type and the stored direction, so the caller
     * can choose which role applies. Empty input returns without querying.
     */
    public List<ReqLinkData> getReqLinkDataQueryForReqIds(Collection<Long> requirementIds) {

        if(requirementIds.isEmpty()){
            return Collections.emptyList();
        }

        ResultQuery<?> query = dsl
            .select(
                REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.as(REQ_VERSION_ID),
                REQUIREMENT_VERSION_LINK.LINK_DIRECTION.as(LINK_DIRECTION),
                REQUIREMENT_VERSION_LINK_TYPE.ROLE_1.as("role1"),
                REQUIREMENT_VERSION_LINK_TYPE.ROLE_2.as("role2"),
                PROJECT.NAME.as(PROJECT_LABEL),
                RESOURCE.NAME.as(NAME),
                REQUIREMENT_VERSION.VERSION_NUMBER.as(VERSION_NUMBER))
            .from(REQUIREMENT_VERSION_LINK)
            .join(REQUIREMENT_VERSION_LINK_TYPE).on(REQUIREMENT_VERSION_LINK.LINK_TYPE_ID.eq(REQUIREMENT_VERSION_LINK_TYPE.TYPE_ID))
            .join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID))
            .join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .join(PROJECT).on(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.in(requirementIds));

        return query.fetchInto(ReqLinkData.class);
    }

    /**
     * For each given requirement node, lists the requirements above it (IS_PARENT true) and below
     * it (IS_PARENT false), with the reference, name, criticality and milestones of their current
     * version. Related nodes without a current version, including folders, are dropped, and a
     * given node that is itself a folder yields nothing. For node 5 under requirement 3 (depth 1)
     * under requirement 1 (depth 2), with child 8, the ordered rows are 5-3, 5-1, 5-8.
     */
    List<AttachReq> getAttachReqForReqIds(List<Long> requirementIds) {
        // The descendant alias anchors on the given node: in the first half its DESCENDANT_ID is
        // that node, and in the second half its ANCESTOR_ID is.
        RlnRelationshipClosure descendant = RLN_RELATIONSHIP_CLOSURE.as("descendant");
        // This alias supplies the related node and its DEPTH from the anchor; the ne conditions
        // drop the node's own closure row so a node is never its own relative. when() without
        // otherwise gives null for rows with no milestone, which the aggregate skips, so such a
        // requirement gets a null MILESTONES. UNION removes rows repeated across the halves. The
        // outer select sorts by REQ_ID, then puts parents before children, then orders by nearer
        // depth.
        RlnRelationshipClosure ancestor = RLN_RELATIONSHIP_CLOSURE.as("ancestor");

        // Descendant subquery
        Select<Record8<Long, Long, String, String, String, String, Boolean, Short>> descendantQuery =
            dsl.select(
                descendant.DESCENDANT_ID.as(REQ_ID),
                ancestor.ANCESTOR_ID.as(LINKREQ_ID),
                REQUIREMENT_VERSION.REFERENCE.as(REFERENCE),
                RESOURCE.NAME.as(NAME),
                groupConcat(when(MILESTONE.LABEL.isNotNull(), concat(MILESTONE.LABEL, inline(SEPARATOR)))).as(MILESTONES),
                REQUIREMENT_VERSION.CRITICALITY.as(CRITICALITY),
                inline(true).as(IS_PARENT),
                max(ancestor.DEPTH).as(DEPTH)
            )
                .from(descendant)
                .leftJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(descendant.DESCENDANT_ID))
                .innerJoin(ancestor).on(ancestor.DESCENDANT_ID.eq(descendant.DESCENDANT_ID).and(ancestor.ANCESTOR_ID.ne(descendant.DESCENDANT_ID)))
                .leftJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(ancestor.ANCESTOR_ID))
                .leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
                .leftJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
                .leftJoin(MILESTONE_REQ_VERSION).on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
                .leftJoin(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_REQ_VERSION.MILESTONE_ID))
                .where(descendant.DESCENDANT_ID.in(requirementIds))
                .and(REQUIREMENT_VERSION.RES_ID.isNotNull())
                .and(REQUIREMENT_FOLDER.RES_ID.isNull())
                .groupBy(ancestor.DESCENDANT_ID, REQUIREMENT_VERSION.RES_ID, RESOURCE.RES_ID, descendant.DESCENDANT_ID, ancestor.ANCESTOR_ID);

        // Ancestor subquery (similar but reversed)
        Select<Record8<Long, Long, String, String, String, String, Boolean, Short>> ancestorQuery = dsl.select(
            descendant.ANCESTOR_ID.as(REQ_ID),
            ancestor.DESCENDANT_ID.as(LINKREQ_ID),
            REQUIREMENT_VERSION.REFERENCE.as(REFERENCE),
            RESOURCE.NAME.as(NAME),
            groupConcat(when(MILESTONE.LABEL.isNotNull(), concat(MILESTONE.LABEL, inline(SEPARATOR)))).as(MILESTONES),
            REQUIREMENT_VERSION.CRITICALITY.as(CRITICALITY),
            inline(false).as(IS_PARENT),
            max(ancestor.DEPTH).as(DEPTH)
        )
            .from(descendant)
            .leftJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(descendant.ANCESTOR_ID))
            .innerJoin(ancestor).on(ancestor.ANCESTOR_ID.eq(descendant.ANCESTOR_ID).and(ancestor.DESCENDANT_ID.ne(descendant.ANCESTOR_ID)))
            .leftJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(ancestor.DESCENDANT_ID))
            .leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
            .leftJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .leftJoin(MILESTONE_REQ_VERSION).on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID))
            .leftJoin(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_REQ_VERSION.MILESTONE_ID))
            .where(descendant.ANCESTOR_ID.in(requirementIds))
            .and(REQUIREMENT_VERSION.RES_ID.isNotNull())
            .and(REQUIREMENT_FOLDER.RES_ID.isNull())
            .groupBy(ancestor.DESCENDANT_ID, REQUIREMENT_VERSION.RES_ID, RESOURCE.RES_ID, descendant.ANCESTOR_ID, ancestor.ANCESTOR_ID);

        // Combine using UNION
        Select<?> unionQuery = descendantQuery.union(ancestorQuery);

        // Final ordering
        Select<?> orderedQuery = dsl.selectFrom(unionQuery.asTable("orderedAttachReq"))
            .orderBy(field(REQ_ID).asc(), field(IS_PARENT).desc(), field(DEPTH).asc());

        // Fetch into record
        return orderedQuery.fetchInto(AttachReq.class);
    }


    /**
     * Collects option labels per custom field value into one VALUE string, sorted alphabetically,
     * each followed by SEPARATOR: options b and a give a=Sep=b=Sep=. Grouping by CFV_ID keeps one
     * row per value. No field-type filter is applied; the inner join on CUSTOM_FIELD_VALUE_OPTION
     * alone limits rows to values with at least one option, so a value with no options yields no
     * row.
     */
    List<CufData> getTagCufsDataForVersionIds(Collection<Long> requirementIds) {

        // This orderBy sorts the labels within each concatenation, not the result rows, which
        // follow binding position.
        Field<String> groupConcatField = groupConcat(concat(CUSTOM_FIELD_VALUE_OPTION.LABEL, inline(SEPARATOR))).orderBy(CUSTOM_FIELD_VALUE_OPTION.LABEL.asc());
        ResultQuery<?> query = dsl
            .select(
                groupConcatField.as(VALUE),
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE.as(TYPE),
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.as(REQ_VERSION_ID))
            .from(CUSTOM_FIELD_VALUE)
            .join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
            .join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
            .join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID))
            .join(CUSTOM_FIELD_VALUE_OPTION).on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
            .where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION_LABEL))
            .and(REQUIREMENT_VERSION.RES_ID.in(requirementIds))
            .groupBy(CUSTOM_FIELD_VALUE.CFV_ID,
                CUSTOM_FIELD.LABEL,
                CUSTOM_FIELD.INPUT_TYPE,
                CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID,
                CUSTOM_FIELD_BINDING.POSITION)
            .orderBy(CUSTOM_FIELD_BINDING.POSITION);

        return query.fetchInto(CufData.class);
    }
}
