/*
 * Resolves the scope of a requirement report from a filter type and its values, using jOOQ queries
 * over the requirement library tables. Requirement version ids, library node ids and report
 * projects can each be found from the same four filter kinds: project, selected nodes, milestone
 * or tag label. Version ids can then be turned into node ids, ancestor folder rows and owning
 * project rows. Every filter method returns an empty list at once when no filter values are given,
 * and restricts matches to the passed projectIds. The methods share only the injected DSLContext
 * and hold no state between calls.
 */
package org.bravibex.tm.service.internal.repository.report.requirement.impl;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.SelectJoinStep;
import org.jooq.SelectOnConditionStep;
import org.jooq.SortField;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.customfield.CustomFieldValueType;
import org.bravibex.tm.service.internal.dto.report.requirement.FilterType;
import org.bravibex.tm.service.internal.dto.report.requirement.Folder;
import org.bravibex.tm.service.internal.dto.report.requirement.Project;
import org.bravibex.tm.service.internal.repository.report.requirement.RequirementReportScopeDao;

@Repository
public class RequirementReportScopeDaoImpl implements RequirementReportScopeDao {

    /**
     * Shared by every method; each call builds and runs its own query, so no query state carries
     * over between calls.
     */
    private final DSLContext dsl;

    public RequirementReportScopeDaoImpl(DSLContext dsl) {
        this.dsl = dsl;
    }

    /**
     * Builds one distinct query of version RES_IDs. The switch adds the joins that the filter type
     * needs and ANDs the filter values with the projectIds restriction, so a value outside
     * projectIds matches nothing.
     */
    @Override
    public List<Long> findVersionIdsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds, Boolean printOnlyLastVersion) {
        // An empty or null filter yields no versions rather than a query with an empty IN list.
        if (filterValues == null || filterValues.isEmpty()) {
            return Collections.emptyList();
        }

        // DISTINCT is needed because the joins below can give one version several rows, e.g. a
        // version carrying two matching tag options.
        SelectOnConditionStep<Record1<Long>> query = dsl.selectDistinct(REQUIREMENT_VERSION.RES_ID)
                .from(REQUIREMENT_VERSION)
                .innerJoin(REQUIREMENT_LIBRARY_NODE)
                .on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID));

        // Null is treated like false. When true, only the version that its requirement points to
        // as CURRENT_VERSION_ID survives the inner join, so older versions drop out.
        if (Boolean.TRUE.equals(printOnlyLastVersion)) {
            query = query.innerJoin(REQUIREMENT)
                    .on(REQUIREMENT.CURRENT_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID));
        }

        // Starts from an always-true condition so that each case can simply AND its own predicates
        // onto it.
        Condition condition = DSL.noCondition();

        // Switching on a null filterType throws NullPointerException, as for any enum switch.
        switch (filterType) {
            case BY_PROJECT:
                condition = condition.and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_SELECTION:
                // The closure table links each descendant to its ancestors, so a selected node id
                // matches the versions of requirements found below it as descendants.
                query = query.innerJoin(RLN_RELATIONSHIP_CLOSURE)
                        .on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID));

                condition = condition.and(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_MILESTONE:
                // Keeps only versions bound to one of the given milestone ids.
                query = query.innerJoin(MILESTONE_REQ_VERSION)
                        .on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID));

                condition = condition.and(MILESTONE_REQ_VERSION.MILESTONE_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_TAGS:
                // In jOOQ, join is an inner join. Each custom field value of the version is joined
                // to its chosen options so that tag labels can be compared.
                query = query.join(CUSTOM_FIELD_VALUE)
                        .on(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(REQUIREMENT_VERSION.RES_ID))
                        .join(CUSTOM_FIELD_VALUE_OPTION)
                        .on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID));

                // The filter values here are tag labels, not ids. The value must be bound to a
                // requirement version and be of TAG type, so options of other field types with the
                // same label are excluded.
                condition = condition.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("REQUIREMENT_VERSION"))
                        .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(filterValues))
                        .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq(CustomFieldValueType.TAG.name()))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            default:
                break;
        }

        return query.where(condition).fetch(REQUIREMENT_VERSION.RES_ID);
    }

    /**
     * Works like findVersionIdsByFilter but returns library node ids. The milestone and tag cases
     * reach their tables through the requirement's versions.
     */
    @Override
    public List<Long> findRlnIdsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds) {
        if (filterValues == null || filterValues.isEmpty()) {
            return Collections.emptyList();
        }

        // DISTINCT collapses a node that matches through several versions or several tags into one
        // id.
        SelectJoinStep<Record1<Long>> query = dsl.selectDistinct(REQUIREMENT_LIBRARY_NODE.RLN_ID)
                .from(REQUIREMENT_LIBRARY_NODE);

        Condition condition = DSL.noCondition();

        switch (filterType) {
            case BY_PROJECT:
                // As in findVersionIdsByFilter, the filter values must also fall within the
                // permitted projectIds.
                condition = condition.and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_SELECTION:
                // Here the closure descendant is the node itself, so any node below a selected
                // ancestor is returned, whatever its kind.
                query = query.innerJoin(RLN_RELATIONSHIP_CLOSURE)
                        .on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID));

                condition = condition.and(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_MILESTONE:
                // A requirement is kept if any one of its versions is bound to a listed milestone.
                query = query.innerJoin(REQUIREMENT_VERSION)
                        .on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
                        .innerJoin(MILESTONE_REQ_VERSION)
                        .on(MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(REQUIREMENT_VERSION.RES_ID));

                condition = condition.and(MILESTONE_REQ_VERSION.MILESTONE_ID.in(filterValues))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;

            case BY_TAGS:
                // As with milestones, a tag on any version of the requirement is enough to keep
                // the node.
                query = query.innerJoin(REQUIREMENT_VERSION)
                        .on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
                        .join(CUSTOM_FIELD_VALUE)
                        .on(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(REQUIREMENT_VERSION.RES_ID))
                        .join(CUSTOM_FIELD_VALUE_OPTION)
                        .on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID));

                condition = condition.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("REQUIREMENT_VERSION"))
                        .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(filterValues))
                        .and(CUSTOM_FIELD_VALUE.FIELD_TYPE.eq(CustomFieldValueType.TAG.name()))
                        .and(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.in(projectIds));
                break;
            default:
                break;
        }

        // The Long.class argument converts each fetched RLN_ID to Long.
        return query.where(condition).fetch(REQUIREMENT_LIBRARY_NODE.RLN_ID, Long.class);
    }


    /**
     * Returns the projects the report covers, sorted by projectSortField. For a selection, only
     * the projects that own the selected nodes themselves are returned.
     */
    @Override
    public List<Project> findProjectsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds, String requirementsSortOrder) {
        if (filterValues == null || filterValues.isEmpty()) {
            return Collections.emptyList();
        }

        // The alias renames NAME to PROJECT_NAME so that fetchInto can map the column onto Project
        // by name.
        SelectJoinStep<Record2<Long, String>> query = dsl
                .select(PROJECT.PROJECT_ID, PROJECT.NAME.as("PROJECT_NAME"))
                .from(PROJECT);

        // Every case starts from this project type check.
        Condition condition = PROJECT.PROJECT_TYPE.eq("P");

        switch (filterType) {
            case BY_PROJECT:
                condition = condition
                        .and(PROJECT.PROJECT_ID.in(filterValues))
                        .and(PROJECT.PROJECT_ID.in(projectIds));
                break;

            case BY_SELECTION:
                // Filter values are matched directly against node ids here, not through the
                // closure table.
                query = query.join(REQUIREMENT_LIBRARY_NODE)
                        .on(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID));

                condition = condition
                        .and(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(filterValues))
                        .and(PROJECT.PROJECT_ID.in(projectIds));
                break;

            case BY_MILESTONE:
                // A project matches when any listed milestone is bound to it.
                query = query.join(MILESTONE_BINDING)
                        .on(MILESTONE_BINDING.PROJECT_ID.eq(PROJECT.PROJECT_ID));

                condition = condition
                        .and(MILESTONE_BINDING.MILESTONE_ID.in(filterValues))
                        .and(PROJECT.PROJECT_ID.in(projectIds));
                break;

            case BY_TAGS:
                // Reaches tag options through the project's custom field bindings. Unlike the
                // version and node queries, no entity type or TAG field type is checked, so any
                // option label bound in the project can match.
                query = query.join(CUSTOM_FIELD_BINDING)
                        .on(PROJECT.PROJECT_ID.eq(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID))
                        .join(CUSTOM_FIELD_VALUE)
                        .on(CUSTOM_FIELD_VALUE.CFB_ID.eq(CUSTOM_FIELD_BINDING.CFB_ID))
                        .join(CUSTOM_FIELD_VALUE_OPTION)
                        .on(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID));

                condition = condition
                        .and(CUSTOM_FIELD_VALUE_OPTION.LABEL.in(filterValues))
                        .and(PROJECT.PROJECT_ID.in(projectIds));
                break;

            default:
                break;
        }

        // GROUP BY removes duplicate project rows produced by the joins. RL_ID is part of it so
        // that the positional sort can order by it.
        return query.where(condition)
                .groupBy(PROJECT.PROJECT_ID, PROJECT.NAME, PROJECT.RL_ID)
                .orderBy(projectSortField(requirementsSortOrder))
                .fetchInto(Project.class);
    }

    /**
     * "POSITIONAL" sorts by RL_ID ascending. Any other value, null included, sorts by name, e.g.
     * projects "B" and "A" come back as A, B.
     */
    private static SortField<?> projectSortField(String requirementsSortOrder) {
        return "POSITIONAL".equals(requirementsSortOrder) ? PROJECT.RL_ID.asc() : PROJECT.NAME.asc();
    }


    @Override
    public List<Long> findIdsByVersions(List<Long> versionIds) {
        // An empty list returns early, while a null list throws from isEmpty.
        if(versionIds.isEmpty()) {
            return Collections.emptyList();
        }

        // Maps version ids to the distinct requirement node ids that own them, so two versions of
        // one requirement give one id.
        return dsl
                .selectDistinct(REQUIREMENT_LIBRARY_NODE.RLN_ID)
                .from(REQUIREMENT_VERSION)
                .innerJoin(REQUIREMENT_LIBRARY_NODE)
                .on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
                .where(REQUIREMENT_VERSION.RES_ID.in(versionIds))
                .fetch(REQUIREMENT_LIBRARY_NODE.RLN_ID);
    }

    @Override
    public List<Folder> getFoldersDataForVersionIds(Collection<Long> requirementIds) {
        // This first query runs at once and loads into memory every closure ancestor of the
        // requirements behind the given version ids. Ancestors shared by several requirements
        // appear more than once, but since the list is only used inside IN, that adds no rows.
        List<Long> subQuery = dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID)
            .from(RLN_RELATIONSHIP_CLOSURE)
                .innerJoin(REQUIREMENT_VERSION).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
                .where(REQUIREMENT_VERSION.RES_ID.in(requirementIds)).fetch(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID);

        Collection<Field<?>> selectFields = new ArrayList<>();
        selectFields.add(RLN_RELATIONSHIP.ANCESTOR_ID);
        // To avoid ambiguity

        selectFields.add(REQUIREMENT_LIBRARY_NODE.RLN_ID.as("FOLDER_ID"));

        selectFields.add(REQUIREMENT_LIBRARY_NODE.PROJECT_ID);
        selectFields.add(RESOURCE.NAME);
        selectFields.add(RESOURCE.DESCRIPTION);

        // The inner join with REQUIREMENT_FOLDER keeps only ancestors that are folders. The left
        // join keeps folders that have no relationship row, leaving their ANCESTOR_ID null.
        SelectOnConditionStep<?> query = dsl.select(selectFields).from(REQUIREMENT_LIBRARY_NODE)
            .innerJoin(REQUIREMENT_FOLDER).on(REQUIREMENT_FOLDER.RLN_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID))
            .innerJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
            .leftJoin(RLN_RELATIONSHIP).on(RLN_RELATIONSHIP.DESCENDANT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID));

        // Restricts the folder rows to the ancestors collected by the first query.
        query.where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(subQuery));

        return query.fetchInto(Folder.class);
    }

    @Override
    public List<Project> getProjectDataForVersionIds(Collection<Long> requirementIds) {
        // Each project that owns at least one requirement behind the given version ids appears
        // once. The aliases give the column names used when mapping into Project.
        SelectOnConditionStep<?> query = dsl.selectDistinct(PROJECT.PROJECT_ID.as("PROJECT_ID"), PROJECT.NAME.as("PROJECT_NAME")).from(PROJECT)
            .innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .innerJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT_LIBRARY_NODE.RLN_ID));

        query.where(REQUIREMENT_VERSION.RES_ID.in(requirementIds));

        return query.fetchInto(Project.class);
    }
}
