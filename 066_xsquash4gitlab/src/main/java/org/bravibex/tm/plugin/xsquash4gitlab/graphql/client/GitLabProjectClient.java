/*
 * Reads one GitLab project, addressed by its full path (the perimeter), through generated GraphQL
 * queries: its id, members, labels, milestones, epics, iterations and boards, and the issues,
 * issue counts and issue ids that a synchronisation selects either by filter values or by a chosen
 * board. Each read builds a query and hands it, with a converter lambda, to the gitLabClient kept
 * by the superclass; paged lists wrap the builder in a paging adapter and pass the per-page
 * results through flattened to return one list. Issue-related reads first ask getInstanceType
 * whether the instance is enterprise edition, then take a Premium or a Community branch, each with
 * its own query types, filter builders and converters. Board-based reads also require a non-blank
 * board id and, on Premium, fetch the board scope before building the board query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectBoardsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectEpicsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectIssueIdsPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectIssueIdsPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectIssuesPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectIssuesPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectIterationsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectLabelPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectMembersPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetProjectMilestonesPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabUserDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.MilestoneDto;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabBoardConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabBoardScopeConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabConverters;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabEpicConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueCountConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueIdsConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIterationConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabLabelConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabMemberConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabMilestoneConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabBoardScope;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery.GitLabIssueQueryFilterBuildersCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery.GitLabIssueQueryFilterBuildersPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardScopeQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectEpicsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIdQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIterationsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectLabelsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMembersQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMilestonesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Declares no fields of its own; each method sends its requests through the inherited
 * gitLabClient, so the instance holds no state between calls.
 */
public class GitLabProjectClient extends AbstractGitLabClient {

    /**
     * The client given here becomes the gitLabClient that every method below uses.
     */
    public GitLabProjectClient(GitLabClient gitLabClient) {
        super(gitLabClient);
    }

    /**
     * Single non-paged request; the converter reads only the response data, ignoring the GraphQL
     * errors argument, and the returned Optional is whatever GitLabConverters.extractProjectId
     * produces from that data.
     */
    public Optional<String> getId(String perimeter) {
        GetProjectIdQuery query = GetProjectIdQuery.builder()
            .fullPath(perimeter)
            .build();
        return gitLabClient.executeAndConvert(
                query,
                (data, errors) -> GitLabConverters.extractProjectId(data)
        );
    }

    /**
     * Pattern shared by every paged getter in this class: the builder, with fullPath already set,
     * is wrapped in a paging adapter; executeAndConvertAllPages runs it with the converter applied
     * to each page's data; flattened joins the per-page lists into the returned list. Here
     * fullPath is set in a separate statement rather than chained, which yields the same builder
     * state.
     */
    public List<GitLabUserDto> getMembers(String perimeter) {
        GetProjectMembersQuery.Builder queryBuilder = GetProjectMembersQuery.builder();
        queryBuilder.fullPath(perimeter);
        GetProjectMembersPagingAdapter pagingAdapter =
            new GetProjectMembersPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectMembersData, errors) -> GitLabMemberConverter.convertProjectGitLabUsers(projectMembersData)
        ));
    }

    /**
     * Labels come back as plain strings from GitLabLabelConverter, not as DTOs.
     */
    public List<String> getLabels(String perimeter) {
        GetProjectLabelsQuery.Builder queryBuilder = GetProjectLabelsQuery.builder().fullPath(perimeter);
        GetProjectLabelPagingAdapter pagingAdapter =
            new GetProjectLabelPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectLabelsData, errors) -> GitLabLabelConverter.convertProjectLabels(projectLabelsData)
        ));
    }

    /**
     * Same paged pattern as getMembers, with each page converted to MilestoneDto entries.
     */
    public List<MilestoneDto> getMilestones(String perimeter) {
        GetProjectMilestonesQuery.Builder queryBuilder = GetProjectMilestonesQuery.builder().fullPath(perimeter);
        GetProjectMilestonesPagingAdapter pagingAdapter = new GetProjectMilestonesPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectMilestonesData, errors) -> GitLabMilestoneConverter.convertProjectMilestones(projectMilestonesData)
        ));
    }

    /**
     * Epics are reduced to GitLabNamedReferenceDto, the same shape getBoards returns.
     */
    public List<GitLabNamedReferenceDto> getEpics(String perimeter) {
        GetProjectEpicsQuery.Builder queryBuilder = GetProjectEpicsQuery.builder().fullPath(perimeter);
        GetProjectEpicsPagingAdapter pagingAdapter = new GetProjectEpicsPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectEpicsData, errors) -> GitLabEpicConverter.convertProjectEpics(projectEpicsData)
        ));
    }

    /**
     * Same paged pattern, producing IterationDto entries for the project.
     */
    public List<IterationDto> getIterations(String perimeter) {
        GetProjectIterationsQuery.Builder queryBuilder = GetProjectIterationsQuery.builder().fullPath(perimeter);
        GetProjectIterationsPagingAdapter pagingAdapter = new GetProjectIterationsPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectIterationsData, errors) -> GitLabIterationConverter.convertProjectIterations(projectIterationsData)
        ));
    }

    /**
     * Boards are listed as GitLabNamedReferenceDto, the same shape as epics, so board ids can
     * later appear as the select value read by the board-based issue methods.
     */
    public List<GitLabNamedReferenceDto> getBoards(String perimeter) {
        GetProjectBoardsQuery.Builder queryBuilder = GetProjectBoardsQuery.builder().fullPath(perimeter);
        GetProjectBoardsPagingAdapter pagingAdapter = new GetProjectBoardsPagingAdapter(queryBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (data, errors) -> GitLabBoardConverter.convertProjectBoards(data)
        ));
    }

    /**
     * Convenience overload for the ordinary issues perimeter: passing false makes the two-argument
     * method read the synchronisation's issue filters rather than the sprint filters.
     */
    public IssueFetchResult getProjectIssues(GitLabRemoteSynchronisation synchronisation) {
        return getProjectIssues(synchronisation, false);
    }

    /**
     * syncForSprint is a boxed Boolean, so a null value throws NullPointerException when it is
     * unboxed in the if below; the zero-argument overload always passes false.
     */
    public IssueFetchResult getProjectIssues(GitLabRemoteSynchronisation synchronisation, Boolean syncForSprint) {
        String perimeter = synchronisation.getPerimeter();
        // The instance type is read once here and drives both the branch choice and the value
        // recorded in the returned IssueFetchResult.
        GitLabInstanceType instanceType = getInstanceType();

        List<SynchronisationFilterValue> filterValues;
        if (syncForSprint) { // must read the sprint filters, not the issues filters
            // Sprint filters are read through a static helper on the underlying remote
            // synchronisation, unlike the issue filters, which come from the wrapper itself.
            filterValues = GitLabRemoteSynchronisation.getSprintFilterValues(synchronisation.getRemoteSynchronisation());
        } else {
            filterValues = synchronisation.getFilterValues();
        }

        // Premium branch: the adapter wraps a GetProjectIssuesQuery.Builder, receives the full
        // path and then every filter value through the Premium filter builders, and the configured
        // builder is extracted and handed to the paged fetcher.
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            IssuesQueryBuilderAdapterPremium.ProjectBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.ProjectBuilderAdapterPremium();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
            GetProjectIssuesQuery.Builder queryBuilder = builderAdapter.getBuilder();
            // The result records PROJECT as perimeter type and the detected instance type
            // alongside the flattened issue list.
            return new IssueFetchResult(
                    PerimeterType.PROJECT,
                    instanceType,
                    fetchAllProjectIssuesPremium(queryBuilder)
            );
        } else {
            // Community branch mirrors the Premium one with Community query, adapter, filter
            // builders and converter, so a filter handled only by one set of filter builders
            // behaves differently on each edition.
            IssuesQueryBuilderAdapterCommunity.ProjectBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.ProjectBuilderAdapterCommunity();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
            GetProjectIssuesCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
            return new IssueFetchResult(
                    PerimeterType.PROJECT,
                    instanceType,
                    fetchAllProjectIssuesCommunity(queryBuilder)
            );
        }
    }

    /**
     * Takes a builder already carrying path and filters; the Premium paging adapter pages through
     * it and each page is converted with the Premium project-issues converter before flattening.
     */
    private List<GitLabIssue> fetchAllProjectIssuesPremium(GetProjectIssuesQuery.Builder preconfiguredBuilder) {
        GetProjectIssuesPagingAdapterPremium pagingAdapter =
            new GetProjectIssuesPagingAdapterPremium(preconfiguredBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectIssuesQueryData, errors) -> GitLabIssueConverter.convertProjectIssuesPremium(projectIssuesQueryData)
        ));
    }

    /**
     * Community counterpart of fetchAllProjectIssuesPremium, differing only in the query, paging
     * adapter and converter types.
     */
    private List<GitLabIssue> fetchAllProjectIssuesCommunity(GetProjectIssuesCommunityQuery.Builder preconfiguredBuilder) {
        GetProjectIssuesPagingAdapterCommunity pagingAdapter =
            new GetProjectIssuesPagingAdapterCommunity(preconfiguredBuilder);
        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectIssuesQueryData, errors) -> GitLabIssueConverter.convertProjectIssuesCommunity(projectIssuesQueryData)
        ));
    }

    /**
     * Fetches the issues of one project board; the board is picked from the sprint settings or
     * from the synchronisation's select value depending on syncForSprints.
     */
    public IssueFetchResult getBoardIssues(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
        String perimeter = synchronisation.getPerimeter();
        String boardId;
        if (syncForSprints) { // must read the sprint board, not the issues board
            // The sprint board id is read through a static helper on the underlying remote
            // synchronisation.
            boardId = GitLabRemoteSynchronisation.getSprintSelectValue(synchronisation.getRemoteSynchronisation());
        } else {
            boardId = synchronisation.getSelectValue();
        }
        // isBlank rejects null, empty and whitespace-only ids, so the exception is thrown before
        // getInstanceType is consulted or any query is built.
        if (boardId == null || boardId.isBlank()) {
            throw new UnsupportedOperationException("Cannot query project board issues without a valid board ID.");
        }
        GitLabInstanceType instanceType = getInstanceType();
        GetProjectFilteredBoardIssuesQuery query;
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            // Premium needs the board scope first, through a separate request; the same scope
            // object is then used both to build the filtered board query and by the paging merge
            // helper.
            GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
            FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBuilderAdapterPremium builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBuilderAdapterPremium();
            query = getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope, builderAdapter).build();
            // The literal PREMIUM here equals instanceType, since this branch runs only when the
            // two match.
            return new IssueFetchResult(
                PerimeterType.PROJECT,
                GitLabInstanceType.PREMIUM,
                getBoardIssuesAndMergeWithNextPages(
                    scope,
                    query,
                    (data, errors) -> GitLabIssueConverter.convertProjectBoardIssuesPremium(data),
                    instanceType
                )
            );
        } else {
            // Community builds the board query without any scope lookup and passes null as scope
            // to the merge helper, so that helper must accept a missing scope on this edition.
            FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBuilderAdapterCommunity builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBuilderAdapterCommunity();
            GetProjectFilteredBoardIssuesCommunityQuery communityQuery = getFilteredBoardIssuesQueryBuilderCommunity(perimeter, boardId, builderAdapter).build();
            return new IssueFetchResult(
                PerimeterType.PROJECT,
                GitLabInstanceType.COMMUNITY,
                getBoardIssuesAndMergeWithNextPages(
                    null,
                    communityQuery,
                    (data, errors) -> GitLabIssueConverter.convertProjectBoardIssuesCommunity(data),
                    instanceType
                )
            );
        }
    }

    /**
     * One non-paged request combining project path and board id; its result feeds the Premium
     * query builder in getBoardIssues, getBoardIssueCount and getBoardIssueIds.
     */
    private GitLabBoardScope getBoardScopePremium(String perimeter, String boardId) {
        GetProjectBoardScopeQuery scopeQuery = GetProjectBoardScopeQuery.builder()
            .fullPath(perimeter)
            .boardId(boardId)
            .build();
        return gitLabClient.executeAndConvert(
            scopeQuery,
            (data, errors) -> GitLabBoardScopeConverter.convertProjectBoardScope(data)
        );
    }

    /**
     * Maps the enterprise-edition check to the two instance types used across this class: true
     * gives PREMIUM, anything else gives COMMUNITY.
     */
    public GitLabInstanceType getInstanceType() {
        return isInstanceEnterpriseEdition()
            ? GitLabInstanceType.PREMIUM
            : GitLabInstanceType.COMMUNITY;
    }

    /**
     * Same filter selection and edition branching as getProjectIssues, but the adapters build
     * count queries and a single non-paged request returns the number instead of a list.
     */
    public int getProjectIssueCount(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
        String perimeter = synchronisation.getPerimeter();
        List<SynchronisationFilterValue> filterValues;
        if (syncForSprints) { // must read the sprint filters, not the issues filters
            // Sprint filters again come from the static helper on the remote synchronisation, as
            // in getProjectIssues.
            filterValues = GitLabRemoteSynchronisation.getSprintFilterValues(synchronisation.getRemoteSynchronisation());
        } else {
            filterValues = synchronisation.getFilterValues();
        }
        GitLabInstanceType instanceType = getInstanceType();

        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            // Count builder adapter for Premium: path first, then every filter value, then the
            // configured GetProjectIssueCountQuery builder is taken out.
            IssuesQueryBuilderAdapterPremium.ProjectIssueCountBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.ProjectIssueCountBuilderAdapterPremium();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
            GetProjectIssueCountQuery.Builder queryBuilder = builderAdapter.getBuilder();
            return fetchProjectIssueCount(queryBuilder);
        } else {
            // Community count adapter, configured in the same order as the Premium one.
            IssuesQueryBuilderAdapterCommunity.ProjectIssueCountBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.ProjectIssueCountBuilderAdapterCommunity();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
            GetProjectIssueCountCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
            return fetchProjectIssueCountCommunity(queryBuilder);
        }
    }

    /**
     * Builds the preconfigured Premium count query and converts its data to an int; no paging is
     * involved, so one request yields the total.
     */
    private int fetchProjectIssueCount(GetProjectIssueCountQuery.Builder preconfiguredBuilder) {
        return gitLabClient.executeAndConvert(
            preconfiguredBuilder.build(),
            (queryData, errors) -> GitLabIssueCountConverter.convertProjectIssueCount(queryData)
        );
    }

    /**
     * Community counterpart of fetchProjectIssueCount, using the Community count converter.
     */
    private int fetchProjectIssueCountCommunity(GetProjectIssueCountCommunityQuery.Builder preconfiguredBuilder) {
        return gitLabClient.executeAndConvert(
            preconfiguredBuilder.build(),
            (queryData, errors) -> GitLabIssueCountConverter.convertProjectIssueCountCommunity(queryData)
        );
    }

    /**
     * Count version of getBoardIssues: same board id choice and blank check, same Premium scope
     * lookup, but one count request instead of paged issue fetching.
     */
    public int getBoardIssueCount(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
        String perimeter = synchronisation.getPerimeter();
        String boardId;
        if (syncForSprints) { // must read the sprint board, not the issues board
            // As in getBoardIssues, the sprint board id comes from the remote synchronisation's
            // sprint settings.
            boardId = GitLabRemoteSynchronisation.getSprintSelectValue(synchronisation.getRemoteSynchronisation());
        } else {
            boardId = synchronisation.getSelectValue();
        }
        // A blank or null board id stops here with UnsupportedOperationException, before any
        // request is made.
        if (boardId == null || boardId.isBlank()) {
            throw new UnsupportedOperationException("Cannot query project board issue count without a valid board ID.");
        }

        GitLabInstanceType instanceType = getInstanceType();
        GetProjectFilteredBoardIssueCountQuery query;
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            // The Premium count also costs a scope request before the count request, so it issues
            // two queries in all.
            GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
            FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBoardIssueCountQueryBuilderAdapterPremium builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBoardIssueCountQueryBuilderAdapterPremium();
            query = getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope, builderAdapter).build();
            return fetchBoardIssueCount(query);
        } else {
            FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBoardIssueCountQueryBuilderAdapterCommunity builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBoardIssueCountQueryBuilderAdapterCommunity();
            // Community skips the scope lookup and builds the Community count query directly from
            // path and board id.
            GetProjectFilteredBoardIssueCountCommunityQuery communityQuery = getFilteredBoardIssuesQueryBuilderCommunity(perimeter, boardId, builderAdapter).build();
            return fetchBoardIssueCountCommunity(communityQuery);
        }
    }

    /**
     * Single request converting the Premium filtered board count data to an int.
     */
    private int fetchBoardIssueCount(GetProjectFilteredBoardIssueCountQuery query) {
        return gitLabClient.executeAndConvert(
            query,
            (queryData, errors) -> GitLabIssueCountConverter.convertProjectBoardIssueCount(queryData)
        );
    }

    /**
     * Community counterpart of fetchBoardIssueCount, using the Community board count converter.
     */
    private int fetchBoardIssueCountCommunity(GetProjectFilteredBoardIssueCountCommunityQuery query) {
        return gitLabClient.executeAndConvert(
            query,
            (queryData, errors) -> GitLabIssueCountConverter.convertProjectBoardIssueCountCommunity(queryData)
        );
    }

    /**
     * Retrieves all the issues of a given Gitlab synchronized against the provided synchronisation and returns their ids
     */
    public List<String> getProjectIssueIds(GitLabRemoteSynchronisation synchronisation) {
        // Passing null reaches the shared private method with no iids list of its own to apply.
        return getProjectIssueIds(synchronisation, null);
    }

    /**
     * Retrieves all the issues of a given Gitlab synchronized against the provided synchronisation and whose iids are listed in
     * the provided iids list. Returns the ids of these issues in a List.
     * */
    public List<String> getProjectIssueIdsByIids(GitLabRemoteSynchronisation synchronisation, List<String> iids) {
        // The given iids list is passed unchanged to the shared private method, which sets it on
        // the query through Input.optional.
        return getProjectIssueIds(synchronisation, iids);
    }

    /**
     * Always reads the issue filters via getFilterValues and has no sprint switch, unlike
     * getProjectIssues and getProjectIssueCount.
     */
    private List<String> getProjectIssueIds(GitLabRemoteSynchronisation synchronisation, @Nullable List<String> iids) {
        String perimeter = synchronisation.getPerimeter();
        List<SynchronisationFilterValue> filterValues = synchronisation.getFilterValues();
        GitLabInstanceType instanceType = getInstanceType();

        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            IssuesQueryBuilderAdapterPremium.ProjectIssueIdsBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.ProjectIssueIdsBuilderAdapterPremium();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
            GetProjectIssueIdsQuery.Builder queryBuilder = builderAdapter.getBuilder();
            // The iids list, or the null from the unrestricted overload, is set after the filters,
            // directly on the extracted builder, because the filter adapter does not take it.
            queryBuilder.iidsInput(Input.optional(iids));
            return fetchProjectIssueIds(queryBuilder);
        } else {
            IssuesQueryBuilderAdapterCommunity.ProjectIssueIdsBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.ProjectIssueIdsBuilderAdapterCommunity();
            builderAdapter.fullPath(perimeter);
            GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
            GetProjectIssueIdsCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
            // Community builder receives the iids in the same way and at the same step as the
            // Premium one.
            queryBuilder.iidsInput(Input.optional(iids));
            return fetchProjectIssueIdsCommunity(queryBuilder);
        }
    }

    /**
     * Paged fetch of Premium issue ids: each page's data is turned into a list of id strings and
     * the pages are flattened into one list.
     */
    private List<String> fetchProjectIssueIds(GetProjectIssueIdsQuery.Builder preconfiguredBuilder) {
        GetProjectIssueIdsPagingAdapterPremium pagingAdapter =
            new GetProjectIssueIdsPagingAdapterPremium(preconfiguredBuilder);

        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectIssuesQueryData, errors) -> GitLabIssueIdsConverter.convertProjectIssueIds(projectIssuesQueryData)
        ));
    }

    /**
     * Community counterpart of fetchProjectIssueIds, with the Community paging adapter and id
     * converter.
     */
    private List<String> fetchProjectIssueIdsCommunity(GetProjectIssueIdsCommunityQuery.Builder preconfiguredBuilder) {
        GetProjectIssueIdsPagingAdapterCommunity pagingAdapter =
            new GetProjectIssueIdsPagingAdapterCommunity(preconfiguredBuilder);

        return flattened(gitLabClient.executeAndConvertAllPages(
            100,
            pagingAdapter,
            (projectIssueIdsQueryData, errors) -> GitLabIssueIdsConverter.convertProjectIssueIdsCommunity(projectIssueIdsQueryData)
        ));
    }

    /**
     * Retrieves all the issues in the board of a given Gitlab synchronized against the provided synchronisation and returns their ids
     */
    public List<String> getBoardIssueIds(GitLabRemoteSynchronisation synchronisation) {
        // Null means the shared board method adds no iids list of its own.
        return getBoardIssueIds(synchronisation, null);
    }

    /**
     * Retrieves all the issues in the board of a given Gitlab synchronized against the provided synchronisation and whose iids are listed in
     * the provided iids list. Returns the ids of these issues in a List.
     * */
    public List<String> getBoardIssueIdsByIids(GitLabRemoteSynchronisation synchronisation, List<String> iids) {
        // Delegates with the caller's iids, which the shared method both sets on the query and
        // passes to the paging merge helper.
        return getBoardIssueIds(synchronisation, iids);
    }

    /**
     * Reads only the synchronisation's select value, never the sprint board, and rejects a blank
     * or null board id with UnsupportedOperationException before any request.
     */
    private List<String> getBoardIssueIds(GitLabRemoteSynchronisation synchronisation, @Nullable List<String> iids) {
        String perimeter = synchronisation.getPerimeter();
        String boardId = synchronisation.getSelectValue();
        if (boardId == null || boardId.isBlank()) {
            throw new UnsupportedOperationException("Cannot query project board issue ids without a valid board ID.");
        }

        GitLabInstanceType instanceType = getInstanceType();
        GetProjectFilteredBoardIssueIdsQuery query;
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            // Premium again fetches the board scope first; the scope, the built query and the iids
            // are all handed to the merge helper.
            GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
            FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBoardIssueIdsQueryBuilderAdapterPremium builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterPremium.ProjectBoardIssueIdsQueryBuilderAdapterPremium();
            // iidsInput is chained on the builder returned by the shared Premium helper, after
            // path, board and scope are applied, and only then is the query built.
            query = getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope, builderAdapter).iidsInput(Input.optional(iids)).build();
            return getBoardIssueIdsAndMergeWithNextPages(
                scope,
                query,
                (data, errors) -> GitLabIssueIdsConverter.convertProjectBoardIssueIds(data),
                instanceType,
                iids
            );
        } else {
            // Community builds the ids query without a scope and passes null as scope to the merge
            // helper, with the same iids.
            FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBoardIssueIdsQueryBuilderAdapterCommunity builderAdapter =
                    new FilteredBoardIssuesQueryBuilderAdapterCommunity.ProjectBoardIssueIdsQueryBuilderAdapterCommunity();
            // The iids are set on the Community builder at the same point as on the Premium one,
            // just before build.
            GetProjectFilteredBoardIssueIdsCommunityQuery communityQuery = getFilteredBoardIssuesQueryBuilderCommunity(perimeter, boardId, builderAdapter).iidsInput(Input.optional(iids)).build();
            return getBoardIssueIdsAndMergeWithNextPages(
                null,
                communityQuery,
                (data, errors) -> GitLabIssueIdsConverter.convertProjectBoardIssueIdsCommunity(data),
                instanceType,
                iids
            );
        }
    }

}
