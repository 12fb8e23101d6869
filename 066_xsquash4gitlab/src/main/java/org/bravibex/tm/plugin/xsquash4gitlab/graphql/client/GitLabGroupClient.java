package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.FilteredBoardIssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupBoardsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupEpicsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupIssueIdsPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupIssueIdsPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupIssuesPagingAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupIssuesPagingAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupLabelPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupMembersPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetGroupMilestonesPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.GetSingleGroupIterationsPagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabUserDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.MilestoneDto;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabBoardConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabBoardScopeConverter;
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
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardScopeQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupEpicsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupLabelsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMembersQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMilestonesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetSingleGroupIterationsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * The group counterpart of {@link GitLabProjectClient}: a group's referential data, and the issues, ids and counts
 * of a synchronisation whose perimeter is a group (its subgroups' issues included).
 */
public class GitLabGroupClient extends AbstractGitLabClient {

	public GitLabGroupClient(GitLabClient gitLabClient) {
		super(gitLabClient);
	}

	/**
	 * All pages of members, flattened into one list.
	 */
	public List<GitLabUserDto> getMembers(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupMembersPagingAdapter(GetGroupMembersQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabMemberConverter.convertGroupGitLabUsers(data)));
	}

	/** The global id of the group at the path, empty when no group stands there. */
	public Optional<String> getId(String perimeter) {
		// The labels query is run only for the group id it also returns. Null data or a missing
		// group gives an empty Optional rather than an exception.
		return gitLabClient.executeAndConvert(GetGroupLabelsQuery.builder().fullPath(perimeter).build(),
			(data, errors) -> Optional.ofNullable(data).map(GetGroupLabelsQuery.Data::group).map(GetGroupLabelsQuery.Group::id));
	}

	public List<String> getLabels(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupLabelPagingAdapter(GetGroupLabelsQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabLabelConverter.convertGroupLabels(data)));
	}

	public List<MilestoneDto> getMilestones(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupMilestonesPagingAdapter(GetGroupMilestonesQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabMilestoneConverter.convertGroupMilestones(data)));
	}

	public List<GitLabNamedReferenceDto> getEpics(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupEpicsPagingAdapter(GetGroupEpicsQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabEpicConverter.convertGroupEpics(data)));
	}

	public List<IterationDto> getIterations(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetSingleGroupIterationsPagingAdapter(GetSingleGroupIterationsQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabIterationConverter.convertGroupIterations(data)));
	}

	public List<GitLabNamedReferenceDto> getBoards(String perimeter) {
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupBoardsPagingAdapter(GetGroupBoardsQuery.builder().fullPath(perimeter)),
			(data, errors) -> GitLabBoardConverter.convertGroupBoards(data)));
	}

	public GitLabInstanceType getInstanceType() {
		// Enterprise edition maps to PREMIUM, and anything else maps to COMMUNITY. The answer is
		// worked out anew on each call.
		return isInstanceEnterpriseEdition() ? GitLabInstanceType.PREMIUM : GitLabInstanceType.COMMUNITY;
	}

	public IssueFetchResult getIssues(GitLabRemoteSynchronisation synchronisation) {
		// Uses the main filters, not the sprint ones.
		return getIssues(synchronisation, false);
	}

	/** The group's issues under the synchronisation's filters, or under its sprint filters. */
	public IssueFetchResult getIssues(GitLabRemoteSynchronisation synchronisation, boolean syncForSprint) {
		String perimeter = synchronisation.getPerimeter();
		// Sprint filters come from the wrapped remote synchronisation, and the main filters from
		// this one.
		List<SynchronisationFilterValue> filterValues = filterValues(synchronisation, syncForSprint);
		// Read once and reused, so the instance type reported in the result matches the queries
		// actually run.
		GitLabInstanceType instanceType = getInstanceType();
		if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
			IssuesQueryBuilderAdapterPremium.GroupBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.GroupBuilderAdapterPremium();
			// Path and filters go into the builder before the paging adapter takes it, so every
			// page is requested with the same filters.
			builderAdapter.fullPath(perimeter);
			GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
			// The converter ignores the top-level errors of each page.
			return new IssueFetchResult(PerimeterType.GROUP, instanceType, flattened(gitLabClient.executeAndConvertAllPages(
				DEFAULT_PAGE_SIZE, new GetGroupIssuesPagingAdapterPremium(builderAdapter.getBuilder()),
				(data, errors) -> GitLabIssueConverter.convertGroupIssuesPremium(data))));
		}
		// Every instance that is not PREMIUM takes the Community query.
		IssuesQueryBuilderAdapterCommunity.GroupBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.GroupBuilderAdapterCommunity();
		builderAdapter.fullPath(perimeter);
		GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
		return new IssueFetchResult(PerimeterType.GROUP, instanceType, flattened(gitLabClient.executeAndConvertAllPages(
			DEFAULT_PAGE_SIZE, new GetGroupIssuesPagingAdapterCommunity(builderAdapter.getBuilder()),
			(data, errors) -> GitLabIssueConverter.convertGroupIssuesCommunity(data))));
	}

	/**
	 * The issues of every list of the synchronisation's board (or its sprint board). On a Premium instance, the
	 * board's scope narrows them, and their last comments come from a second query.
	 */
	public IssueFetchResult getBoardIssues(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
		String perimeter = synchronisation.getPerimeter();
		// Resolved first, so a null or blank board id throws before any request is sent.
		String boardId = boardId(synchronisation, syncForSprints);
		GitLabInstanceType instanceType = getInstanceType();
		if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
			// The scope is read once and fed to both the issues query and the notes query, so both
			// select the same issues.
			GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
			List<GitLabIssue> issues = getBoardIssuesAndMergeWithNextPages(scope,
				getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope,
					new FilteredBoardIssuesQueryBuilderAdapterPremium.GroupBuilderAdapterPremium()).build(),
				(data, errors) -> GitLabIssueConverter.convertGroupBoardIssuesPremium(data), instanceType);
			// A single request with no paging. Issues whose notes are not in this answer keep the
			// notes they came with.
			GitLabIssueConverter.BoardIssueNotesFirstPageResult notes = gitLabClient.executeAndConvert(
				getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope,
					new FilteredBoardIssuesQueryBuilderAdapterPremium.GroupBuilderNotesAdapterPremium()).build(),
				(GetGroupFilteredBoardIssueNotesQuery.Data data, List<xsquash4gitlab.com.apollographql.apollo.api.Error> errors) ->
					GitLabIssueConverter.convertGroupBoardIssueNotesPremium(data));
			return new IssueFetchResult(PerimeterType.GROUP, instanceType, issues.stream()
				.map(issue -> issue.withNotes(notes.notesByIssueId().getOrDefault(issue.getGlobalId(), issue.getNotes())))
				.toList());
		}
		// Community boards have no scope query, so null stands in for the scope.
		return new IssueFetchResult(PerimeterType.GROUP, instanceType, getBoardIssuesAndMergeWithNextPages(null,
			getFilteredBoardIssuesQueryBuilderCommunity(perimeter, boardId,
				new FilteredBoardIssuesQueryBuilderAdapterCommunity.GroupBuilderAdapterCommunity()).build(),
			(data, errors) -> GitLabIssueConverter.convertGroupBoardIssuesCommunity(data), instanceType));
	}

	public int getGroupIssueCount(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
		String perimeter = synchronisation.getPerimeter();
		List<SynchronisationFilterValue> filterValues = filterValues(synchronisation, syncForSprints);
		// The edition is checked here rather than passed in, so the count follows the same edition
		// rule as getIssues.
		if (GitLabInstanceType.PREMIUM.equals(getInstanceType())) {
			IssuesQueryBuilderAdapterPremium.GroupIssueCountBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.GroupIssueCountBuilderAdapterPremium();
			builderAdapter.fullPath(perimeter);
			GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
			// A single query with no paging yields the count.
			GetGroupIssueCountQuery query = builderAdapter.getBuilder().build();
			return gitLabClient.executeAndConvert(query, (data, errors) -> GitLabIssueCountConverter.convertGroupIssueCount(data));
		}
		IssuesQueryBuilderAdapterCommunity.GroupIssueCountBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.GroupIssueCountBuilderAdapterCommunity();
		builderAdapter.fullPath(perimeter);
		GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
		GetGroupIssueCountCommunityQuery query = builderAdapter.getBuilder().build();
		return gitLabClient.executeAndConvert(query, (data, errors) -> GitLabIssueCountConverter.convertGroupIssueCountCommunity(data));
	}

	public int getBoardIssueCount(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
		String perimeter = synchronisation.getPerimeter();
		String boardId = boardId(synchronisation, syncForSprints);
		if (GitLabInstanceType.PREMIUM.equals(getInstanceType())) {
			// The scope is read first because the count query is built from it.
			GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
			return gitLabClient.executeAndConvert(
				getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope,
					new FilteredBoardIssuesQueryBuilderAdapterPremium.GroupBoardIssueCountQueryBuilderAdapterPremium()).build(),
				(data, errors) -> GitLabIssueCountConverter.convertGroupBoardIssueCount(data));
		}
		// The Community board count is sent with just the path and board id, with no scope and no
		// filters.
		GetGroupFilteredBoardIssueCountCommunityQuery query = GetGroupFilteredBoardIssueCountCommunityQuery.builder()
			.fullPath(perimeter).boardId(boardId).build();
		return gitLabClient.executeAndConvert(query, (data, errors) -> GitLabIssueCountConverter.convertGroupBoardIssueCountCommunity(data));
	}

	public List<String> getGroupIssueIds(GitLabRemoteSynchronisation synchronisation) {
		// null asks for every issue id that the filters match.
		return getGroupIssueIds(synchronisation, null);
	}

	public List<String> getGroupIssueIdsByIids(GitLabRemoteSynchronisation synchronisation, List<String> iids) {
		// Restricts the result to the given iids, within the same filters.
		return getGroupIssueIds(synchronisation, iids);
	}

	private List<String> getGroupIssueIds(GitLabRemoteSynchronisation synchronisation, @Nullable List<String> iids) {
		String perimeter = synchronisation.getPerimeter();
		// Always the main filters. Ids are never fetched with the sprint filters.
		List<SynchronisationFilterValue> filterValues = synchronisation.getFilterValues();
		if (GitLabInstanceType.PREMIUM.equals(getInstanceType())) {
			IssuesQueryBuilderAdapterPremium.GroupIssueIdsBuilderAdapterPremium builderAdapter = new IssuesQueryBuilderAdapterPremium.GroupIssueIdsBuilderAdapterPremium();
			builderAdapter.fullPath(perimeter);
			GitLabIssueQueryFilterBuildersPremium.appendFilters(builderAdapter, filterValues);
			GetGroupIssueIdsQuery.Builder queryBuilder = builderAdapter.getBuilder();
			// The iids are set before the paging adapter takes the builder, so every page is
			// limited to them.
			queryBuilder.iidsInput(Input.optional(iids));
			return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
				new GetGroupIssueIdsPagingAdapterPremium(queryBuilder),
				(data, errors) -> GitLabIssueIdsConverter.convertGroupIssueIds(data)));
		}
		IssuesQueryBuilderAdapterCommunity.GroupIssueIdsBuilderAdapterCommunity builderAdapter = new IssuesQueryBuilderAdapterCommunity.GroupIssueIdsBuilderAdapterCommunity();
		builderAdapter.fullPath(perimeter);
		GitLabIssueQueryFilterBuildersCommunity.appendFilters(builderAdapter, filterValues);
		GetGroupIssueIdsCommunityQuery.Builder queryBuilder = builderAdapter.getBuilder();
		queryBuilder.iidsInput(Input.optional(iids));
		return flattened(gitLabClient.executeAndConvertAllPages(DEFAULT_PAGE_SIZE,
			new GetGroupIssueIdsPagingAdapterCommunity(queryBuilder),
			(data, errors) -> GitLabIssueIdsConverter.convertGroupIssueIdsCommunity(data)));
	}

	public List<String> getBoardIssueIds(GitLabRemoteSynchronisation synchronisation) {
		// null asks for every issue id on the board.
		return getBoardIssueIds(synchronisation, null);
	}

	public List<String> getBoardIssueIdsByIids(GitLabRemoteSynchronisation synchronisation, List<String> iids) {
		return getBoardIssueIds(synchronisation, iids);
	}

	private List<String> getBoardIssueIds(GitLabRemoteSynchronisation synchronisation, @Nullable List<String> iids) {
		String perimeter = synchronisation.getPerimeter();
		// false is always passed, so ids are read from the main board and never from the sprint
		// board.
		String boardId = boardId(synchronisation, false);
		GitLabInstanceType instanceType = getInstanceType();
		if (GitLabInstanceType.PREMIUM.equals(instanceType)) {
			// The scope is read before the ids query because that query is built from it.
			GitLabBoardScope scope = getBoardScopePremium(perimeter, boardId);
			return getBoardIssueIdsAndMergeWithNextPages(scope,
				getFilteredBoardIssuesQueryBuilderPremium(perimeter, boardId, scope,
					new FilteredBoardIssuesQueryBuilderAdapterPremium.GroupBoardIssueIdsQueryBuilderAdapterPremium())
					.iidsInput(Input.optional(iids)).build(),
				(data, errors) -> GitLabIssueIdsConverter.convertGroupBoardIssueIds(data), instanceType, iids);
		}
		GetGroupFilteredBoardIssueIdsCommunityQuery query = GetGroupFilteredBoardIssueIdsCommunityQuery.builder()
			.fullPath(perimeter).boardId(boardId).iidsInput(Input.optional(iids)).build();
		return getBoardIssueIdsAndMergeWithNextPages(null, query,
			(data, errors) -> GitLabIssueIdsConverter.convertGroupBoardIssueIdsCommunity(data), instanceType, iids);
	}

	private GitLabBoardScope getBoardScopePremium(String perimeter, String boardId) {
		// A separate query that reads the scope of the board, used only on Premium instances.
		GetGroupBoardScopeQuery scopeQuery = GetGroupBoardScopeQuery.builder().fullPath(perimeter).boardId(boardId).build();
		return gitLabClient.executeAndConvert(scopeQuery, (data, errors) -> GitLabBoardScopeConverter.convertGroupBoardScope(data));
	}

	private static List<SynchronisationFilterValue> filterValues(GitLabRemoteSynchronisation synchronisation, boolean syncForSprint) {
		return syncForSprint
			? GitLabRemoteSynchronisation.getSprintFilterValues(synchronisation.getRemoteSynchronisation())
			: synchronisation.getFilterValues();
	}

	private static String boardId(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
		// The sprint board id comes from the wrapped remote synchronisation, and the main one from
		// the select value.
		String boardId = syncForSprints
			? GitLabRemoteSynchronisation.getSprintSelectValue(synchronisation.getRemoteSynchronisation())
			: synchronisation.getSelectValue();
		// Null, empty and blank ids all fail here with UnsupportedOperationException, before any
		// query is built.
		if (boardId == null || boardId.isBlank()) {
			throw new UnsupportedOperationException("Cannot query group board issues without a valid board ID.");
		}
		return boardId;
	}
}
