/*
 * Builds and runs GitLab GraphQL board-issue queries through one shared GitLabClient, and turns
 * board scope settings into query filters. A caller fills a first-page query builder with
 * getFilteredBoardIssuesQueryBuilderPremium or getFilteredBoardIssuesQueryBuilderCommunity. It
 * then passes the built query to getBoardIssuesAndMergeWithNextPages or
 * getBoardIssueIdsAndMergeWithNextPages. Those methods run the query and, for each board list that
 * reported an end cursor, fetch that list's remaining pages with a per-list query. On premium
 * instances the per-list query gets the same scope filters again. The static wildcard tables map
 * GitLab global id strings and weight numbers to wildcard enum values, so filters can tell a
 * wildcard from a real id.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetBoardListIssueIdsPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetBoardListIssueIdsPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetBoardListIssuesPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetBoardListIssuesPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabConverters;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueIdsConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabBoardScope;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.IsEnterpriseEditionQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.WeightWildcardId;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.Query;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public abstract class AbstractGitLabClient {

    /**
     * Page size passed to every follow-up per-list fetch, so each extra page requests up to 100
     * issues or ids.
     */
    protected static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * Milestone global ids that stand for wildcards rather than real milestones;
     * isMilestoneWildcardGlobalId and asMilestoneWildcardValue match a candidate against globalId
     * by exact string equality.
     */
    protected static final Collection<GitLabWildcardGlobalId<MilestoneWildcardId>> MILESTONE_WILDCARD_GLOBAL_IDS = Arrays.asList(
        GitLabWildcardGlobalId.of("gid://gitlab/Milestone/0", MilestoneWildcardId.NONE),
        GitLabWildcardGlobalId.of("gid://gitlab/Milestone/-1", MilestoneWildcardId.ANY),
        GitLabWildcardGlobalId.of("gid://gitlab/Milestone/-2", MilestoneWildcardId.UPCOMING),
        GitLabWildcardGlobalId.of("gid://gitlab/Milestone/-3", MilestoneWildcardId.STARTED));

    protected static final Collection<GitLabWildcardGlobalId<IterationWildcardId>> ITERATION_WILDCARD_GLOBAL_IDS = Arrays.asList(
        GitLabWildcardGlobalId.of("gid://gitlab/Iteration/0", IterationWildcardId.NONE),
        GitLabWildcardGlobalId.of("gid://gitlab/Iteration/-1", IterationWildcardId.ANY),
        GitLabWildcardGlobalId.of("gid://gitlab/Iteration/-4", IterationWildcardId.CURRENT));


    // Weight wildcard values, not to be mixed up with milestone ones
    protected static final Map<Integer, WeightWildcardId> WEIGHT_SPECIAL_VALUES = new HashMap<>();

    static {
        // Keys are raw weight numbers from the scope: -1 adds no weight filter and -2 becomes the
        // NONE wildcard; every other value, including -3, is sent as a literal weight.
        WEIGHT_SPECIAL_VALUES.put(-1, WeightWildcardId.ANY);
        WEIGHT_SPECIAL_VALUES.put(-2, WeightWildcardId.NONE);
    }

    /**
     * Shared by every query method here; all executions, first page and follow-up pages alike, go
     * through this one client.
     */
    protected GitLabClient gitLabClient;

    /**
     * The client is stored as given; no null check is made, so a null client fails only when the
     * first query runs.
     */
    protected AbstractGitLabClient(GitLabClient baseClient) {
        this.gitLabClient = baseClient;
    }

    /**
     * Runs a single query and turns an empty converter result into a RuntimeException, so callers
     * get either true, false or an exception, never an empty value.
     */
    public boolean isInstanceEnterpriseEdition() {
        IsEnterpriseEditionQuery.Builder queryBuilder = IsEnterpriseEditionQuery.builder();
        Optional<Boolean> isEnterpriseEdition = this.gitLabClient.executeAndConvert(queryBuilder.build(), (data, alerts) -> GitLabConverters.extractIsEnterpriseEdition(data));
        return isEnterpriseEdition
            .orElseThrow(() -> new RuntimeException("Could not retrieve gitlab server metadata"));
    }

    /**
     * @param candidate an gitlab wilcard iteration global id
     * <p>
     * @return true if the specified global id is a gitlab wildcard iteration global id.
     */
    protected boolean isIterationWildcardGlobalId(String candidate) {
        // A null candidate never matches, because globalId.equals(null) is false, so null is
        // treated as a non-wildcard.
        return ITERATION_WILDCARD_GLOBAL_IDS
            .stream()
            .anyMatch(wildcardGlobalId -> wildcardGlobalId.globalId.equals(candidate));
    }

    protected IterationWildcardId asIterationWildcardValue(String candidate) {
        return ITERATION_WILDCARD_GLOBAL_IDS
            .stream()
            .filter(wildcardGlobalId -> wildcardGlobalId.globalId.equals(candidate))
            .findAny()
            .map(wildcardGlobalId -> wildcardGlobalId.wildcardValue)
            .orElseThrow(() -> GitLabConverters.exception("Could not extract iteration wildcard value from " + candidate));
    }

    /**
     * @param candidate an gitlab wilcard mileston global id
     * <p>
     * @return true if the specified global id is a gitlab wildcard milestone global id.
     */
    protected boolean isMilestoneWildcardGlobalId(String candidate) {
        return MILESTONE_WILDCARD_GLOBAL_IDS
            .stream()
            .anyMatch(wildcardGlobalId -> wildcardGlobalId.globalId.equals(candidate));
    }

    /**
     * Throws for any id absent from MILESTONE_WILDCARD_GLOBAL_IDS, so it is only called after
     * isMilestoneWildcardGlobalId returned true.
     */
    protected MilestoneWildcardId asMilestoneWildcardValue(String candidate) {
        return MILESTONE_WILDCARD_GLOBAL_IDS
            .stream()
            .filter(wildcardGlobalId -> wildcardGlobalId.globalId.equals(candidate))
            .findAny()
            .map(wildcardGlobalId -> wildcardGlobalId.wildcardValue)
            .orElseThrow(() -> GitLabConverters.exception("Could not extract milestone wildcard value from " + candidate));
    }

    /**
     * Mutates the adapter's builder in place: full path and board id first, then every premium
     * scope filter. It returns the same underlying builder, still unbuilt, for the caller to
     * finish.
     */
    protected <B> B getFilteredBoardIssuesQueryBuilderPremium(String perimeter,
                                                              String boardId,
                                                              GitLabBoardScope scope,
                                                              FilteredBoardIssuesQueryBuilderAdapterPremium<B> builderAdapter) {

        builderAdapter.fullPath(perimeter);
        builderAdapter.boardId(boardId);
        this.appendGitLabBoardScopeFiltersPremium(scope, builderAdapter);

        return builderAdapter.getBuilder();
    }

    /**
     * Sets only the full path and board id; no scope filters are applied on this community path.
     */
    protected <B> B getFilteredBoardIssuesQueryBuilderCommunity(
                                                                String perimeter,
                                                                String boardId,
                                                                FilteredBoardIssuesQueryBuilderAdapterCommunity<B> builderAdapter) {

        builderAdapter.fullPath(perimeter);
        builderAdapter.boardId(boardId);

        return builderAdapter.getBuilder();
    }

    /**
     * Fetches the first page of board issues, then appends the remaining
     * pages of every board list that has more issues.
     */
    protected <D extends Operation.Data, T, V extends Operation.Variables> List<GitLabIssue> getBoardIssuesAndMergeWithNextPages(GitLabBoardScope scope, Query<D, T, V> query, GitLabClient.ResponseConverter<T, GitLabIssueConverter.BoardIssuesFirstPageResult> converter, GitLabInstanceType instanceType) {

        // The converter returns both the first-page issues and, per board list, an optional end
        // cursor telling whether that list has more pages.
        GitLabIssueConverter.BoardIssuesFirstPageResult firstPageIssues = this.gitLabClient.executeAndConvert(query, converter);

        // Copied into a new ArrayList because follow-up pages are appended to it below.
        List<GitLabIssue> allIssues = new ArrayList<>(firstPageIssues.gitLabIssues);

        // An empty first page skips all follow-up fetching. The guard is also required by the
        // getFirst() call in appendNextBoardListIssues, which would fail on an empty list.
        if (!allIssues.isEmpty()) {
            appendNextBoardListIssues(scope, firstPageIssues, allIssues, instanceType);
        }

        return allIssues;
    }

    private void appendNextBoardListIssues(
        GitLabBoardScope scope,
        GitLabIssueConverter.BoardIssuesFirstPageResult firstPageIssues,
        List<GitLabIssue> allIssues,
        GitLabInstanceType instanceType) {
        // The path of the first issue on the first page is reused for every issue fetched from
        // later pages, through withPath in getBoardListIssues.
        String issuePath = firstPageIssues.gitLabIssues.getFirst().getPath();
        // Only lists whose cursor Optional is present get further requests. Their issues are
        // appended after all first-page issues, in the map's iteration order.
        firstPageIssues.endCursorByBoardListId.forEach((boardListId, endCursor) -> {
            endCursor.ifPresent(
                afterCursor -> allIssues.addAll(getBoardListIssues(scope, boardListId, afterCursor, issuePath, instanceType)));
        });
    }

    private List<GitLabIssue> getBoardListIssues(GitLabBoardScope scope,
            String boardListId,
            String afterCursor,
            String issuePath,
            GitLabInstanceType instanceType) {

        // Any instance type other than PREMIUM, including null, takes the community branch, since
        // the equals call is made on the constant.
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            FilteredBoardIssuesQueryBuilderAdapterPremium.BoardListBuilderAdapterPremium builderAdapter = new FilteredBoardIssuesQueryBuilderAdapterPremium.BoardListBuilderAdapterPremium();

            // The list id is set directly on the underlying builder before filters are added, so
            // the follow-up query targets one board list rather than the whole board.
            builderAdapter.getBuilder().boardListId(boardListId);
            // Reapplies the same scope filters as the first-page query so later pages return the
            // same filtered set.
            appendGitLabBoardScopeFiltersPremium(scope, builderAdapter);

            GetBoardListIssuesQuery.Builder queryBuilder = builderAdapter.getBuilder();
            GetBoardListIssuesPagingAdapterPremium pagingAdapter = new GetBoardListIssuesPagingAdapterPremium(queryBuilder);

            // Fetching starts after the first page's end cursor. The result is a collection of
            // per-page lists, flattened into one list with each issue re-stamped with issuePath.
            return this.gitLabClient.executeAndConvertAllPagesAfter(
                    DEFAULT_PAGE_SIZE,
                    pagingAdapter,
                    (data, alerts) -> GitLabIssueConverter.convertBoardListIssuesPremium(data), afterCursor)
                .stream().flatMap(Collection::stream)
                .map(issue -> issue.withPath(issuePath))
                .collect(Collectors.toList());

        } else {
            // The community branch sets only the board list id and adds no scope filters, matching
            // getFilteredBoardIssuesQueryBuilderCommunity.
            FilteredBoardIssuesQueryBuilderAdapterCommunity.BoardListBuilderAdapterCommunity builderAdapter = new FilteredBoardIssuesQueryBuilderAdapterCommunity.BoardListBuilderAdapterCommunity();

            builderAdapter.getBuilder().boardListId(boardListId);

            GetBoardListIssuesCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
            GetBoardListIssuesPagingAdapterCommunity pagingAdapter = new GetBoardListIssuesPagingAdapterCommunity(queryBuilder);

            // Same page size, cursor handling and flattening as the premium branch, but converted
            // with the community converter.
            return this.gitLabClient.executeAndConvertAllPagesAfter(
                    DEFAULT_PAGE_SIZE,
                    pagingAdapter,
                    (data, alerts) -> GitLabIssueConverter.convertBoardListIssuesCommunity(data), afterCursor)
                .stream().flatMap(Collection::stream)
                .map(issue -> issue.withPath(issuePath))
                .collect(Collectors.toList());
        }
    }

    /**
     * Fetches the first page of board issue ids, then appends the remaining
     * pages of every board list that has more issues.
     */
    protected <D extends Operation.Data, T, V extends Operation.Variables> List<String> getBoardIssueIdsAndMergeWithNextPages(GitLabBoardScope scope, Query<D, T, V> query, GitLabClient.ResponseConverter<T, GitLabIssueIdsConverter.BoardIssueIdsFirstPageResult> converter, GitLabInstanceType instanceType, @Nullable List<String> iids) {

        // Unlike the issue variant, no path is taken from the results, so ids are merged without
        // any per-item adjustment.
        GitLabIssueIdsConverter.BoardIssueIdsFirstPageResult firstPageIssueIds = this.gitLabClient.executeAndConvert(query, converter);

        List<String> allIssueIds = new ArrayList<>(firstPageIssueIds.gitLabIssueIds);

        // An empty first page means no follow-up id requests are made, even when cursors were
        // returned.
        if (!allIssueIds.isEmpty()) {
            appendNextBoardListIssueIds(scope, firstPageIssueIds, allIssueIds, instanceType, iids);
        }

        return allIssueIds;
    }

    private void appendNextBoardListIssueIds(
        GitLabBoardScope scope,
        GitLabIssueIdsConverter.BoardIssueIdsFirstPageResult firstPageIssueIds,
        List<String> allIssueIds,
        GitLabInstanceType instanceType,
            @Nullable List<String> iids) {
        // Each list with a present end cursor gets its own paged fetch; the same iids restriction
        // is forwarded to every such fetch.
        firstPageIssueIds.endCursorByBoardListId.forEach((boardListId, endCursor) -> {
            endCursor.ifPresent(
                afterCursor -> allIssueIds.addAll(getBoardListIssueIds(scope, boardListId, afterCursor, instanceType, iids)));
        });
    }

    private List<String> getBoardListIssueIds(
            GitLabBoardScope scope,
            String boardListId,
            String afterCursor,
            GitLabInstanceType instanceType,
            @Nullable List<String> iids) {

        // Any non-PREMIUM instance type falls to the community branch, as in getBoardListIssues.
        if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
            FilteredBoardIssuesQueryBuilderAdapterPremium.BoardListIssueIdsBuilderAdapterPremium builderAdapter = new FilteredBoardIssuesQueryBuilderAdapterPremium.BoardListIssueIdsBuilderAdapterPremium();

            builderAdapter.getBuilder().boardListId(boardListId);
            appendGitLabBoardScopeFiltersPremium(scope, builderAdapter);

            GetBoardListIssueIdsQuery.Builder queryBuilder = builderAdapter.getBuilder();
            // The iids list, which may be null, is wrapped with Input.optional before being set on
            // the query.
            queryBuilder.iidsInput(Input.optional(iids));

            GetBoardListIssueIdsPagingAdapterPremium pagingAdapter = new GetBoardListIssueIdsPagingAdapterPremium(queryBuilder);

            // Pages are collected starting after afterCursor and flattened into one unmodifiable
            // list of ids.
            return this.gitLabClient.executeAndConvertAllPagesAfter(
                            DEFAULT_PAGE_SIZE,
                            pagingAdapter,
                            (data, alerts) -> GitLabIssueIdsConverter.convertBoardListIssueIdsPremium(data), afterCursor)
                    .stream().flatMap(Collection::stream)
                    .toList();

        } else {
            FilteredBoardIssuesQueryBuilderAdapterCommunity.BoardListIssueIdsBuilderAdapterCommunity builderAdapter = new FilteredBoardIssuesQueryBuilderAdapterCommunity.BoardListIssueIdsBuilderAdapterCommunity();

            builderAdapter.getBuilder().boardListId(boardListId);

            GetBoardListIssueIdsCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
            // The iids restriction is also applied on community instances, although the scope
            // filters are not.
            queryBuilder.iidsInput(Input.optional(iids));

            GetBoardListIssueIdsPagingAdapterCommunity pagingAdapter = new GetBoardListIssueIdsPagingAdapterCommunity(queryBuilder);

            // The community converter reads ids from community query data; flattening works as in
            // the premium branch.
            return this.gitLabClient.executeAndConvertAllPagesAfter(
                            DEFAULT_PAGE_SIZE,
                            pagingAdapter,
                            (data, alerts) -> GitLabIssueIdsConverter.convertBoardListIssueIdsCommunity(data), afterCursor)
                    .stream().flatMap(Collection::stream)
                    .toList();
        }
    }

    /**
     * Apply gitlab board filters on the input building adapter.
     *
     * @param scope   a gitlab board filter to be applied to the queries
     * @param builder a configured query builder
     * <p>
     * @param <B>     a type extending the gitlab builder type
     */
    private <B> void appendGitLabBoardScopeFiltersPremium(GitLabBoardScope scope, FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // Each filter method returns early when its scope field is absent or blank, so a scope
        // with nothing set leaves the builder untouched.
        appendBoardAssigneeFilterPremium(scope, builder);
        appendBoardIterationFilterPremium(scope, builder);
        appendBoardMilestoneFilterPremium(scope, builder);
        appendBoardLabelsFilterPremium(scope, builder);
        appendWeightFilterPremium(scope, builder);
    }

    /**
     * An assignee with a null or blank id adds no filter. The id value, not a display name, is
     * passed as the single username in the list.
     */
    private <B> void appendBoardAssigneeFilterPremium(GitLabBoardScope scope, FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // The null check on assignee is nested rather than an early return; the effect is the
        // same.
        GitLabNamedReferenceDto assignee = scope.getAssignee();
        if (assignee != null) {
            String assigneeId = assignee.getId();
            if (assigneeId == null || assigneeId.isBlank()) {
                return;
            }
            builder.assigneeUsername(Collections.singletonList(assigneeId));
        }
    }

    private <B> void appendBoardIterationFilterPremium(GitLabBoardScope scope, FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // No iteration, or one with a null or blank id, adds no iteration filter.
        GitLabNamedReferenceDto iteration = scope.getIteration();
        if (iteration == null) {
            return;
        }

        String iterationId = iteration.getId();
        if (iterationId == null || iterationId.isBlank()) {
            return;
        }
        // can either be an iteration wildcard or an actual iteration.
        if (this.isIterationWildcardGlobalId(iterationId)) {
            builder.iterationWildcardId(this.asIterationWildcardValue(iterationId));
        } else {
            builder.iterationIds(Collections.singletonList(iterationId));
        }
    }

    private <B> void appendBoardMilestoneFilterPremium(
        GitLabBoardScope scope,
        FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // No milestone, or one with a null or blank id, adds no milestone filter.
        GitLabNamedReferenceDto milestone = scope.getMilestone();
        if (milestone == null) {
            return;
        }

        String milestoneId = milestone.getId();
        if (milestoneId == null || milestoneId.isBlank()) {
            return;
        }
        // can either be a wildcard or an actual milestone title

        if (this.isMilestoneWildcardGlobalId(milestoneId)) {
            // the ANY wildcard adds no filter
            boolean isMilestoneWildcardEqualsAny = this.asMilestoneWildcardValue(milestoneId).equals(MilestoneWildcardId.ANY);
            if (isMilestoneWildcardEqualsAny) {
                return;
            } else {
                builder.milestoneWildcardId(this.asMilestoneWildcardValue(milestoneId));
            }
        } else {
            // Real milestones are filtered by title, not by id, so a milestone with a valid id but
            // a null or blank title adds no filter.
            String milestoneTitle = milestone.getTitle();
            if (milestoneTitle == null || milestoneTitle.isBlank()) {
                return;
            }
            builder.milestoneTitle(milestoneTitle);
        }
    }

    private <B> void appendBoardLabelsFilterPremium(GitLabBoardScope scope, FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // Null or empty labels leave the builder unchanged.
        if (scope.getLabels() == null || scope.getLabels().isEmpty()) {
            return;
        }

        // Null titles are dropped and the rest trimmed, with now-empty titles removed. For
        // example, titles " bug ", null and "  " reduce to ["bug"].
        List<String> labels = scope.getLabels().stream()
            .map(GitLabNamedReferenceDto::getTitle)
            .filter(Objects::nonNull)
            .map(String::trim)
            .filter(label -> !label.isEmpty())
            .toList();

        // If every title was dropped, no label filter is set, rather than an empty label list.
        if (labels.isEmpty()) {
            return;
        }

        builder.labelName(labels);
    }

    private <B> void appendWeightFilterPremium(GitLabBoardScope scope, FilteredBoardIssuesQueryBuilderAdapterPremium<B> builder) {

        // A null weight adds no filter; zero is not treated specially and is sent as "0".
        if (scope.getWeight() == null) {
            return;
        }

        // can either be a weight wildcard or an actual weight
        if (WEIGHT_SPECIAL_VALUES.containsKey(scope.getWeight())) {
            if (WEIGHT_SPECIAL_VALUES.get(scope.getWeight()).equals(WeightWildcardId.ANY)) {
                return;
            } else {
                builder.weightWildcardId(WEIGHT_SPECIAL_VALUES.get(scope.getWeight()));
            }
        } else {
            // Ordinary weights are sent as their decimal string, so 3 becomes "3" and -5 becomes
            // "-5".
            builder.weight(scope.getWeight().toString());
        }
    }

    /**
     * Flatten a list of lists, handling null values gracefully.
     * <p>
     * If the input is null, or if it contains only one null element, this method returns null.
     * @param <T>   the type of elements in the nested lists
     * @return flattened list, or null if input is effectively null
     * @throws IllegalArgumentException if any element in the input is null
     */
    protected <T> List<T> flattened(@Nullable Collection<List<T>> input) {
        // Checks run in a fixed order: null input, then a single null element, then any null
        // element. So [null] returns null, while [[a], null] throws.
        if (input == null) {
            return null;
        }
        if (isOneSizedNullCollection(input)) {
            return null;
        }
        if (containsNull(input)) {
            throw new IllegalArgumentException("Input cannot be flattened because the collection contains null.");
        }

        // For example, [[a, b], [c]] yields [a, b, c]; an empty input collection yields an empty
        // list.
        return doFlatten(input);
    }

    @NotNull
    private <T> List<T> doFlatten(@NotNull Collection<List<T>> input) {

        // Element order follows the input collection's iteration order and then each inner list's
        // order.
        return input
            .stream()
            .flatMap(Collection::stream)
            .collect(Collectors.toList());
    }

    private <T> boolean containsNull(@NotNull Collection<List<T>> input) {
        // Checks only the inner lists; null elements inside an inner list are not detected and are
        // carried into the flattened result.
        return input.stream().anyMatch(Objects::isNull);

    }

    private <T> boolean isOneSizedNullCollection(@NotNull Collection<List<T>> input) {
        // True only for exactly one element that is null; two nulls fail this test and are then
        // rejected by containsNull.
        if (input.size() == 1 && input.stream().allMatch(Objects::isNull)) {
            return true;
        }
        return false;
    }
}
