/*
 * Converts the results of GitLab GraphQL issue queries into GitLabIssue domain objects, with one
 * premium and one community variant per query; only the premium variants carry iteration, weight
 * and epic title. Each public entry point takes nullable query data and walks its nested project,
 * group, board or list objects with Optional chains. It throws through GitLabConverters.exception
 * when a required container is missing, drops null issue nodes, and hands each node to a per-type
 * converter built from small extract helpers. Board conversions also return a next-page cursor per
 * board list, and group board notes are converted by a separate method into a map keyed by issue
 * id. Every method is static and shares no mutable state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabMilestone;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueByIdQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueCommunityByIdQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;

/**
 * Holds only static methods; the private constructor at the end blocks instances. Each query
 * result declares its own nested Node, Milestone and Iteration classes, so most helpers exist once
 * per query as overloads, and Java picks the right one from the static type of the node passed in.
 */
public class GitLabIssueConverter {
	/**
	 * Messages passed to GitLabConverters.exception when a required part of a response is missing;
	 * some call sites write their message inline instead of using one of these constants.
	 */
	private static final String ERROR_INVALID_ISSUES_DATA = "Received invalid project issues data";
	private static final String ERROR_INVALID_GROUP_ISSUES_DATA = "Received invalid group issues data";
	private static final String ERROR_INVALID_GROUP_BOARD_DATA = "Received invalid group board issues data";
	private static final String ERROR_INVALID_PROJECT_PATH = "Could not retrieve path for project";
	private static final String ERROR_INVALID_GROUP_PATH = "Could not retrieve path for group";
	private static final String ERROR_INVALID_PROJECT_BOARD_PATH = "Could not retrieve path for project board";
	private static final String ERROR_INVALID_PROJECT_ID = "Could not retrieve id for project";
	private static final String ERROR_INVALID_ASSIGNEE_DATA = "Received invalid issue data for assignees";
	private static final String ERROR_INVALID_PROJECT_BOARD_ASSIGNEE_DATA = "Received invalid project board issue data for assignees";
	private static final String ERROR_INVALID_LABEL_DATA = "Received invalid data for labels";
	private static final String ERROR_INVALID_GROUP_LABEL_DATA = "Received invalid issue data for labels";
	private static final String ERROR_INVALID_PROJECT_BOARD_LABEL_DATA = "Received invalid project board issues data for labels";
	private static final String ERROR_NULL_ISSUE = "Received invalid issue data. Issue node is null";

	/**
	 * Result of the group board notes conversion: maps each issue id to its converted notes, with
	 * an empty list for an issue whose notes connection or node list is absent.
	 */
	public static record BoardIssueNotesFirstPageResult(Map<String, List<GitLabNote>> notesByIssueId) {}
	
	/**
	 * Converts one page of project issues returned by the premium project issues query into
	 * GitLabIssue objects, in the order the nodes arrive.
	 */
	public static List<GitLabIssue> convertProjectIssuesPremium(
			@Nullable GetProjectIssuesQuery.Data projectIssuesQueryData) {
		// The path is read first, so a null data object, a missing project or a missing path all
		// fail with ERROR_INVALID_PROJECT_PATH before any issue is touched; the same path is then
		// copied onto every converted issue.
		String path = Optional.ofNullable(projectIssuesQueryData)
				.map(GetProjectIssuesQuery.Data::project)
				.map(GetProjectIssuesQuery.Project::path)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_PATH));

		// Optional.of cannot receive null here because the path lookup above has already thrown
		// for null data. A missing issues connection or node list throws
		// ERROR_INVALID_ISSUES_DATA, while null entries inside the list are dropped, so nodes [a,
		// null, b] give two issues in that order.
		return Optional.of(projectIssuesQueryData)
			.map(GetProjectIssuesQuery.Data::project)
			.map(GetProjectIssuesQuery.Project::issues)
			.map(GetProjectIssuesQuery.Issues::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUES_DATA))
			.stream()
			.filter(Objects::nonNull)
			.map(issue -> convertOneProjectIssuePremium(issue, path))
			.toList();
	}

	/**
	 * Maps one premium project issue node onto the full GitLabIssue constructor, whose arguments
	 * are positional and must keep this order. author(), createdAt() and updatedAt() are
	 * dereferenced without checks, so the response must carry them. iid is parsed with
	 * Integer.parseInt: "42" becomes 42, and a non-numeric iid throws NumberFormatException.
	 */
	private static GitLabIssue convertOneProjectIssuePremium(GetProjectIssuesQuery.Node issue, String path) {
		// Throws ERROR_NULL_ISSUE before any field of the node is read.
		checkNullIssue(issue);
		// A missing updatedBy user becomes an empty username rather than null.
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetProjectIssuesQuery.UpdatedBy::username).orElse("");

		return new GitLabIssue(issue.id(),
			Integer.parseInt(issue.iid()),
			issue.title(),
			issue.webUrl(),
			issue.projectId(),
			path,
			issue.descriptionHtml(),
			issue.author().username(),
			DateConverter.parseDateTime(issue.createdAt().toString()),
			updatedBy,
			DateConverter.parseDateTime(issue.updatedAt().toString()),
			extractMilestonePremium(issue),
			extractIterationPremium(issue.iteration()),
			issue.webPath(),
			extractLabelsPremium(issue),
			issue.weight(),
			retrieveDate(issue.dueDate()),
			issue.confidential(),
			issue.discussionLocked(),
			extractEpicTitlePremium(issue),
			extractAssigneesPremium(issue),
			extractNotesPremium(issue),
			issue.state()
		);
	}

	/**
	 * Notes are lenient: an absent issue, notes connection or node list gives an empty list rather
	 * than an error. Each note node goes to GitLabConverters.extractGitLabNote together with
	 * accessors for its id and body, so the shared note builder works for every query's note type.
	 */
	private static List<GitLabNote> extractNotesPremium(GetProjectIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectIssuesQuery.Node::notes)
				.map(GetProjectIssuesQuery.Notes::nodes)
			 	.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetProjectIssuesQuery.Node3::id,GetProjectIssuesQuery.Node3::body))
						.toList())
			 	.orElse(Collections.emptyList());
	}

	/**
	 * Label titles are strict: a missing labels connection throws ERROR_INVALID_LABEL_DATA. Blank
	 * titles are filtered out, so titles ["bug", " ", null] give ["bug"].
	 */
	private static List<String> extractLabelsPremium(GetProjectIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesQuery.Node::labels)
			.map(GetProjectIssuesQuery.Labels::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_LABEL_DATA))
			.stream()
			.map(GetProjectIssuesQuery.Node1::title)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Returns null, not an exception, when the issue has no milestone. The milestone due date goes
	 * through retrieveDate, so a missing due date stays null.
	 */
	private static GitLabMilestone extractMilestonePremium(GetProjectIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesQuery.Node::milestone)
			.map(milestone -> new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state()))
			.orElse(null);
	}

	/**
	 * Takes the iteration itself rather than the issue; a null iteration gives null. When present,
	 * the iteration cadence is read for its title, and the start and due dates each go through
	 * retrieveDate.
	 */
	private static IterationDto extractIterationPremium(GetProjectIssuesQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}

	/**
	 * An issue without an epic gets an empty epic title, not null.
	 */
	private static String extractEpicTitlePremium(GetProjectIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesQuery.Node::epic)
			.map(GetProjectIssuesQuery.Epic::title)
			.orElse("");
	}



	/**
	 * Collects assignee display names (name, not username). A missing assignees connection throws
	 * ERROR_INVALID_ASSIGNEE_DATA, and blank or null names are dropped.
	 */
	private static List<String> extractAssigneesPremium(GetProjectIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesQuery.Node::assignees)
			.map(GetProjectIssuesQuery.Assignees::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
			.stream()
			.map(GetProjectIssuesQuery.Node2::name)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Community counterpart of convertProjectIssuesPremium, with the same path-first validation
	 * and null-node filtering; each issue goes through the community factory instead.
	 */
	public static List<GitLabIssue> convertProjectIssuesCommunity(
			@Nullable GetProjectIssuesCommunityQuery.Data projectIssuesQueryData) {
		String path = Optional.ofNullable(projectIssuesQueryData)
			.map(GetProjectIssuesCommunityQuery.Data::project)
			.map(GetProjectIssuesCommunityQuery.Project::path)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_PATH));

		// As in the premium version, the path check above has already rejected null data, so
		// Optional.of is given a non-null value.
		return Optional.of(projectIssuesQueryData)
			.map(GetProjectIssuesCommunityQuery.Data::project)
			.map(GetProjectIssuesCommunityQuery.Project::issues)
			.map(GetProjectIssuesCommunityQuery.Issues::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUES_DATA))
			.stream()
			.filter(Objects::nonNull)
			.map(issue -> convertOneProjectIssueCommunity(issue, path))
			.toList();
	}

	/**
	 * Builds the issue through GitLabIssue.community. Compared with the premium constructor call
	 * it has no iteration, weight or epic title; the remaining arguments keep the same relative
	 * order.
	 */
	private static GitLabIssue convertOneProjectIssueCommunity(GetProjectIssuesCommunityQuery.Node issue, String path) {
		// Throws ERROR_NULL_ISSUE through the shared guard before the node's fields are read.
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetProjectIssuesCommunityQuery.UpdatedBy::username).orElse("");

		return GitLabIssue.community(issue.id(),
			Integer.parseInt(issue.iid()),
			issue.title(),
			issue.webUrl(),
			issue.projectId(),
			path,
			issue.descriptionHtml(),
			issue.author().username(),
			DateConverter.parseDateTime(issue.createdAt().toString()),
			updatedBy,
			DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestoneCommunity(issue),
			issue.webPath(),
			extractLabelsCommunity(issue),
			retrieveDate(issue.dueDate()),
			issue.confidential(),
			issue.discussionLocked(),
			extractAssigneesCommunity(issue),
			extractNotesCommunity(issue),
			issue.state()
		);
	}

	/**
	 * Same lenient rule as the premium notes helper: absent notes give an empty list, and each
	 * note node is converted through extractGitLabNote with this query's id and body accessors.
	 */
	private static List<GitLabNote> extractNotesCommunity(GetProjectIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectIssuesCommunityQuery.Node::notes)
				.map(GetProjectIssuesCommunityQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetProjectIssuesCommunityQuery.Node3::id,GetProjectIssuesCommunityQuery.Node3::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Strict like the premium version: missing labels data throws ERROR_INVALID_LABEL_DATA, and
	 * blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetProjectIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesCommunityQuery.Node::labels)
			.map(GetProjectIssuesCommunityQuery.Labels::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_LABEL_DATA))
			.stream()
			.map(GetProjectIssuesCommunityQuery.Node1::title)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Null when the community issue has no milestone; otherwise the milestone id, title, due date,
	 * expired flag and state are copied.
	 */
	private static GitLabMilestone extractMilestoneCommunity(GetProjectIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesCommunityQuery.Node::milestone)
			.map(milestone -> new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state()))
			.orElse(null);
	}

	/**
	 * Missing assignee data throws ERROR_INVALID_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetProjectIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectIssuesCommunityQuery.Node::assignees)
			.map(GetProjectIssuesCommunityQuery.Assignees::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
			.stream()
			.map(GetProjectIssuesCommunityQuery.Node2::name)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Converts the first page of a premium project board. It reads, in order, the project path,
	 * the numeric project id and the board's list nodes, and throws a separate message for each
	 * that is missing. Issues from all lists are flattened into one list, and a second pass over
	 * the same list nodes records, per list id, the cursor for that list's next page.
	 */
	public static BoardIssuesFirstPageResult convertProjectBoardIssuesPremium(@Nullable GetProjectFilteredBoardIssuesQuery.Data data) {
		String path = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssuesQuery.Data::project)
			.map(GetProjectFilteredBoardIssuesQuery.Project::path)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_PATH));

		// The project id is decoded from the project's global id by
		// GitLabEntityHelper.extractProjectIdFromGID and used for every issue on the board in
		// place of a per-issue project id. Optional.of receives non-null data because the path
		// lookup above has already thrown for null.
		Integer projectId = Optional.of(data)
			.map(GetProjectFilteredBoardIssuesQuery.Data::project)
			.map(GetProjectFilteredBoardIssuesQuery.Project::id)
			.map(GitLabEntityHelper::extractProjectIdFromGID)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_ID));

		// An absent board, lists connection or list node list throws
		// ERROR_INVALID_GROUP_BOARD_DATA.
		List<GetProjectFilteredBoardIssuesQuery.Node> boardListNodes = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssuesQuery.Data::project)
			.map(GetProjectFilteredBoardIssuesQuery.Project::board)
			.map(GetProjectFilteredBoardIssuesQuery.Board::lists)
			.map(GetProjectFilteredBoardIssuesQuery.Lists::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_BOARD_DATA));

		// Lists with no issues connection or no node list add nothing, and null issue nodes are
		// skipped. Issue order follows list order, then order within each list: lists A [i1, i2]
		// and B [i3] give [i1, i2, i3].
		List<GitLabIssue> gitLabIssues =  boardListNodes.stream()
			.map(GetProjectFilteredBoardIssuesQuery.Node::issues)
			.filter(Objects::nonNull)
			.map(GetProjectFilteredBoardIssuesQuery.Issues::nodes)
			.filter(Objects::nonNull)
			.flatMap(Collection::stream)
			.filter(Objects::nonNull)
			.map(issue -> convertOneProjectBoardIssuePremium(issue, path, projectId))
			.toList();

		// One entry per board list, keyed by list id. Collectors.toMap throws
		// IllegalStateException if two lists share an id; the value is an empty Optional when that
		// list has no further page.
		Map<String, Optional<String>> endCursorByBoardListId = boardListNodes.stream()
					.collect(Collectors.toMap(GetProjectFilteredBoardIssuesQuery.Node::id, GitLabIssueConverter::extractEndCursorPremium));

		return new BoardIssuesFirstPageResult(gitLabIssues, endCursorByBoardListId);
	}

	/**
	 * Gives the end cursor only when pageInfo exists and hasNextPage is true. For example,
	 * pageInfo with hasNextPage true and endCursor "c1" gives Optional["c1"], while hasNextPage
	 * false, a missing issues connection or a null endCursor gives Optional.empty().
	 */
	private static Optional<String> extractEndCursorPremium(GetProjectFilteredBoardIssuesQuery.Node boardListNode) {
		return Optional.of(boardListNode)
				.map(GetProjectFilteredBoardIssuesQuery.Node::issues)
				.map(GetProjectFilteredBoardIssuesQuery.Issues::pageInfo)
				.filter(GetProjectFilteredBoardIssuesQuery.PageInfo::hasNextPage)
				.map(GetProjectFilteredBoardIssuesQuery.PageInfo::endCursor);
	}

	/**
	 * Returned by every board conversion: the first-page issues across all lists, and for each
	 * list id the cursor for its next page, or an empty Optional when the list has no more issues.
	 * The constructor stores the given list and map references as they are.
	 */
	public static class BoardIssuesFirstPageResult {
		public final List<GitLabIssue> gitLabIssues;
		public final Map<String, Optional<String>> endCursorByBoardListId;
		public BoardIssuesFirstPageResult(List<GitLabIssue> gitLabIssues, Map<String, Optional<String>> endCursorByBoardListId) {
			this.gitLabIssues = gitLabIssues;
			this.endCursorByBoardListId = endCursorByBoardListId;
		}
	}

	/**
	 * Like convertOneProjectIssuePremium, but the project id comes from the caller, decoded once
	 * from the project global id, rather than from the issue node.
	 */
	private static GitLabIssue convertOneProjectBoardIssuePremium(GetProjectFilteredBoardIssuesQuery.Node1 issue, String path, Integer projectId) {
		// Shared guard that throws ERROR_NULL_ISSUE before any field of the node is read.
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy())
			.map(GetProjectFilteredBoardIssuesQuery.UpdatedBy::username)
			.orElse("");

		return new GitLabIssue(issue.id(),
			Integer.parseInt(issue.iid()),
			issue.title(),
			issue.webUrl(),
			projectId,
			path,
			issue.descriptionHtml(),
			issue.author().username(),
			DateConverter.parseDateTime(issue.createdAt().toString()),
			updatedBy,
			DateConverter.parseDateTime(issue.updatedAt().toString()),
			extractGitLabMilestonePremium(issue),
			extractIterationPremium(issue.iteration()),
			issue.webPath(),
			extractLabelsPremium(issue),
			issue.weight(),
			retrieveDate(issue.dueDate()),
			issue.confidential(),
			issue.discussionLocked(),
			extractEpicTitlePremium(issue),
			extractAssigneesPremium(issue),
			extractNotesPremium(issue),
			issue.state()
		);
	}

	/**
	 * Notes of a project board issue use this query's Node4 note type; an absent notes connection
	 * or node list again gives an empty list.
	 */
	private static List<GitLabNote> extractNotesPremium(GetProjectFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectFilteredBoardIssuesQuery.Node1::notes)
				.map(GetProjectFilteredBoardIssuesQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetProjectFilteredBoardIssuesQuery.Node4::id,GetProjectFilteredBoardIssuesQuery.Node4::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Missing labels throw ERROR_INVALID_PROJECT_BOARD_LABEL_DATA; blank titles are dropped as in
	 * the other label helpers.
	 */
	private static List<String> extractLabelsPremium(GetProjectFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectFilteredBoardIssuesQuery.Node1::labels)
			.map(GetProjectFilteredBoardIssuesQuery.Labels::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_LABEL_DATA))
			.stream()
			.map(GetProjectFilteredBoardIssuesQuery.Node2::title)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Null when the board issue has no milestone; the due date stays null when absent.
	 */
	private static GitLabMilestone extractGitLabMilestonePremium(GetProjectFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectFilteredBoardIssuesQuery.Node1::milestone)
			.map(milestone -> new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state()))
			.orElse(null);
	}

	/**
	 * Null iteration gives null; otherwise the cadence title and both dates are read.
	 */
	private static IterationDto extractIterationPremium(GetProjectFilteredBoardIssuesQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}
	/**
	 * Empty string when the board issue has no epic.
	 */
	private static String extractEpicTitlePremium(GetProjectFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectFilteredBoardIssuesQuery.Node1::epic)
			.map(GetProjectFilteredBoardIssuesQuery.Epic::title)
			.orElse("");
	}

	/**
	 * Missing assignees throw ERROR_INVALID_PROJECT_BOARD_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesPremium(GetProjectFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
			.map(GetProjectFilteredBoardIssuesQuery.Node1::assignees)
			.map(GetProjectFilteredBoardIssuesQuery.Assignees::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_ASSIGNEE_DATA))
			.stream()
			.map(GetProjectFilteredBoardIssuesQuery.Node3::name)
			.filter(StringUtils::isNotBlank)
			.toList();
	}

	/**
	 * Community version of the project board conversion. It decodes no project id, so each issue
	 * keeps the projectId from its own node. The path and board lists are validated the same way,
	 * and issues are flattened across lists in the same order.
	 */
	public static BoardIssuesFirstPageResult convertProjectBoardIssuesCommunity(@Nullable GetProjectFilteredBoardIssuesCommunityQuery.Data data) {
		String path = Optional.ofNullable(data)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Data::project)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Project::path)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_PATH));

		// A null data object has already failed the path check above; a missing board, lists
		// connection or node list throws here.
		List<GetProjectFilteredBoardIssuesCommunityQuery.Node> boardListNodes = Optional.ofNullable(data)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Data::project)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Project::board)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Board::lists)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Lists::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_BOARD_DATA));

		List<GitLabIssue> gitLabIssues = boardListNodes.stream()
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node::issues)
				.filter(Objects::nonNull)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Issues::nodes)
				.filter(Objects::nonNull)
				.flatMap(Collection::stream)
				.filter(Objects::nonNull)
				.map(issue -> convertOneProjectBoardIssueCommunity(issue, path))
				.toList();

		// The method reference resolves to the extractEndCursorPremium overload that takes this
		// community board list node type. A duplicate list id makes toMap throw
		// IllegalStateException.
		Map<String, Optional<String>> endCursorByBoardListId = boardListNodes.stream()
				.collect(Collectors.toMap(GetProjectFilteredBoardIssuesCommunityQuery.Node::id, GitLabIssueConverter::extractEndCursorPremium));

		return new BoardIssuesFirstPageResult(gitLabIssues, endCursorByBoardListId);
	}

	/**
	 * Same cursor rule as the premium overload: a cursor only when pageInfo exists and hasNextPage
	 * is true, an empty Optional otherwise.
	 */
	private static Optional<String> extractEndCursorPremium(GetProjectFilteredBoardIssuesCommunityQuery.Node boardListNode) {
		return Optional.of(boardListNode)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node::issues)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Issues::pageInfo)
				.filter(GetProjectFilteredBoardIssuesCommunityQuery.PageInfo::hasNextPage)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.PageInfo::endCursor);
	}

	/**
	 * Community project board issue: the project id comes from the issue node, and no iteration,
	 * weight or epic is passed to the community factory.
	 */
	private static GitLabIssue convertOneProjectBoardIssueCommunity(GetProjectFilteredBoardIssuesCommunityQuery.Node1 issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy())
				.map(GetProjectFilteredBoardIssuesCommunityQuery.UpdatedBy::username)
				.orElse("");

		return GitLabIssue.community(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractGitLabMilestoneCommunity(issue),
				issue.webPath(),
				extractLabelsCommunity(issue),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractAssigneesCommunity(issue),
				extractNotesCommunity(issue),
				issue.state()
		);
	}

	/**
	 * Absent notes give an empty list; each Node4 note goes through extractGitLabNote.
	 */
	private static List<GitLabNote> extractNotesCommunity(GetProjectFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node1::notes)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetProjectFilteredBoardIssuesCommunityQuery.Node4::id,GetProjectFilteredBoardIssuesCommunityQuery.Node4::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Missing labels throw ERROR_INVALID_PROJECT_BOARD_LABEL_DATA; blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetProjectFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node1::labels)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_LABEL_DATA))
				.stream()
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node2::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Unlike the other milestone helpers, this one calls checkNullIssue first, so a null issue
	 * throws ERROR_NULL_ISSUE instead of returning null.
	 */
	private static GitLabMilestone extractGitLabMilestoneCommunity(GetProjectFilteredBoardIssuesCommunityQuery.Node1 issue) {
		checkNullIssue(issue);
		GetProjectFilteredBoardIssuesCommunityQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}



	/**
	 * Missing assignees throw ERROR_INVALID_PROJECT_BOARD_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetProjectFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node1::assignees)
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_ASSIGNEE_DATA))
				.stream()
				.map(GetProjectFilteredBoardIssuesCommunityQuery.Node3::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	// GROUP ISSUES section
	public static List<GitLabIssue> convertGroupIssuesPremium(
			@Nullable GetGroupIssuesQuery.Data groupIssuesQueryData) {
		// Group variant of the issue list conversion: the group path, not a project path, is
		// copied onto every issue, while each issue keeps its own projectId from its node. Null
		// data fails here with ERROR_INVALID_GROUP_PATH.
		String path = Optional.ofNullable(groupIssuesQueryData)
				.map(GetGroupIssuesQuery.Data::group)
				.map(GetGroupIssuesQuery.Group::path)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_PATH));

		// A missing group issues connection or node list throws ERROR_INVALID_GROUP_ISSUES_DATA;
		// null nodes are skipped before conversion.
		return Optional.ofNullable(groupIssuesQueryData)
				.map(GetGroupIssuesQuery.Data::group)
				.map(GetGroupIssuesQuery.Group::issues)
				.map(GetGroupIssuesQuery.Issues::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_ISSUES_DATA))
				.stream()
				.filter(Objects::nonNull)
				.map(issue -> convertOneGroupIssuePremium(issue, path))
				.toList();
	}

	/**
	 * Same mapping as the project premium converter, applied to the group query's node type.
	 */
	private static GitLabIssue convertOneGroupIssuePremium(GetGroupIssuesQuery.Node issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetGroupIssuesQuery.UpdatedBy::username).orElse("");

		return new GitLabIssue(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractGitLabMilestonePremium(issue),
				extractIterationPremium(issue.iteration()),
				issue.webPath(),
				extractLabelsPremium(issue),
				issue.weight(),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractEpicTitlePremium(issue),
				extractAssigneesPremium(issue),
				extractNotesPremium(issue),
				issue.state()
		);
	}

	/**
	 * Lenient notes for group issues: an absent connection gives an empty list.
	 */
	private static List<GitLabNote> extractNotesPremium(GetGroupIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesQuery.Node::notes)
				.map(GetGroupIssuesQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetGroupIssuesQuery.Node3::id,GetGroupIssuesQuery.Node3::body))
						.toList())
				.orElse(Collections.emptyList());
	}

	/**
	 * Missing labels raise an inline group-specific message rather than a shared constant; blank
	 * titles are dropped.
	 */
	private static List<String> extractLabelsPremium(GetGroupIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesQuery.Node::labels)
				.map(GetGroupIssuesQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group issue data for labels"))
				.stream()
				.map(GetGroupIssuesQuery.Node1::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Reads issue.milestone() without a null check on the issue; its only caller runs
	 * checkNullIssue first.
	 */
	private static GitLabMilestone extractGitLabMilestonePremium(GetGroupIssuesQuery.Node issue) {
		GetGroupIssuesQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Null iteration gives null; otherwise the id, title, dates, cadence title and state are
	 * copied.
	 */
	private static IterationDto extractIterationPremium(GetGroupIssuesQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}

	/**
	 * Empty string when the group issue has no epic.
	 */
	private static String extractEpicTitlePremium(GetGroupIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesQuery.Node::epic)
				.map(GetGroupIssuesQuery.Epic::title)
				.orElse("");
	}

	/**
	 * Missing assignees raise an inline group-specific message; blank names are dropped.
	 */
	private static List<String> extractAssigneesPremium(GetGroupIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesQuery.Node::assignees)
				.map(GetGroupIssuesQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group issue data for assignees"))
				.stream()
				.map(GetGroupIssuesQuery.Node2::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Community counterpart of convertGroupIssuesPremium, with the same group path validation and
	 * null-node filtering.
	 */
	public static List<GitLabIssue> convertGroupIssuesCommunity(
			@Nullable GetGroupIssuesCommunityQuery.Data groupIssuesQueryData) {
		String path = Optional.ofNullable(groupIssuesQueryData)
				.map(GetGroupIssuesCommunityQuery.Data::group)
				.map(GetGroupIssuesCommunityQuery.Group::path)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_PATH));

		// Missing issues data throws ERROR_INVALID_GROUP_ISSUES_DATA.
		return Optional.ofNullable(groupIssuesQueryData)
				.map(GetGroupIssuesCommunityQuery.Data::group)
				.map(GetGroupIssuesCommunityQuery.Group::issues)
				.map(GetGroupIssuesCommunityQuery.Issues::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_ISSUES_DATA))
				.stream()
				.filter(Objects::nonNull)
				.map(issue -> convertOneGroupIssueCommunity(issue, path))
				.toList();
	}

	/**
	 * Builds a community issue carrying the group path and the node's own projectId.
	 */
	private static GitLabIssue convertOneGroupIssueCommunity(GetGroupIssuesCommunityQuery.Node issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetGroupIssuesCommunityQuery.UpdatedBy::username).orElse("");

		return GitLabIssue.community(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractGitLabMilestoneCommunity(issue),
				issue.webPath(),
				extractLabelsCommunity(issue),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractAssigneesCommunity(issue),
				extractNotesCommunity(issue),
				issue.state()
		);
	}

	/**
	 * Absent notes give an empty list.
	 */
	private static List<GitLabNote> extractNotesCommunity(GetGroupIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesCommunityQuery.Node::notes)
				.map(GetGroupIssuesCommunityQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetGroupIssuesCommunityQuery.Node3::id,GetGroupIssuesCommunityQuery.Node3::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Missing labels raise the inline group message; blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetGroupIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesCommunityQuery.Node::labels)
				.map(GetGroupIssuesCommunityQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group issue data for labels"))
				.stream()
				.map(GetGroupIssuesCommunityQuery.Node1::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null when there is no milestone; the issue itself is never null here because its caller
	 * checks it first.
	 */
	private static GitLabMilestone extractGitLabMilestoneCommunity(GetGroupIssuesCommunityQuery.Node issue) {
		GetGroupIssuesCommunityQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Missing assignees raise the inline group message; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetGroupIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupIssuesCommunityQuery.Node::assignees)
				.map(GetGroupIssuesCommunityQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group issue data for assignees"))
				.stream()
				.map(GetGroupIssuesCommunityQuery.Node2::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	// GROUP BOARD section

	public static BoardIssuesFirstPageResult convertGroupBoardIssuesPremium(@Nullable GetGroupFilteredBoardIssuesQuery.Data data) {
		// Premium group board conversion: validates the group path, then the board list nodes,
		// flattens issues across lists and records next-page cursors per list id. Notes are not
		// read from this query. Each issue gets an empty notes list, and notes are converted
		// separately by convertGroupBoardIssueNotesPremium.
		String path = Optional.ofNullable(data)
				.map(GetGroupFilteredBoardIssuesQuery.Data::group)
				.map(GetGroupFilteredBoardIssuesQuery.Group::path)
				.orElseThrow(() -> GitLabConverters.exception("Could not retrieve path for group board"));

		// Optional.of receives non-null data because the path lookup above has already thrown for
		// null.
		List<GetGroupFilteredBoardIssuesQuery.Node> boardListNodes = Optional.of(data)
				.map(GetGroupFilteredBoardIssuesQuery.Data::group)
				.map(GetGroupFilteredBoardIssuesQuery.Group::board)
				.map(GetGroupFilteredBoardIssuesQuery.Board::lists)
				.map(GetGroupFilteredBoardIssuesQuery.Lists::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_BOARD_DATA));

		// Skips lists without issues and null issue nodes, keeping list order and then in-list
		// order.
		List<GitLabIssue> gitLabIssues = boardListNodes.stream()
				.map(GetGroupFilteredBoardIssuesQuery.Node::issues)
				.filter(Objects::nonNull)
				.map(GetGroupFilteredBoardIssuesQuery.Issues::nodes)
				.filter(Objects::nonNull)
				.flatMap(Collection::stream)
				.filter(Objects::nonNull)
				.map(issue -> convertOneGroupBoardIssuePremium(issue, path))
				.toList();

		// Cursor per list id; duplicate list ids make toMap throw IllegalStateException.
		Map<String, Optional<String>> endCursorByBoardListId = boardListNodes.stream()
				.collect(Collectors.toMap(GetGroupFilteredBoardIssuesQuery.Node::id, GitLabIssueConverter::extractEndCursorPremium));

		return new BoardIssuesFirstPageResult(gitLabIssues, endCursorByBoardListId);
	}

	/**
	 * A cursor only when hasNextPage is true; otherwise, or when pageInfo is missing, an empty
	 * Optional.
	 */
	private static Optional<String> extractEndCursorPremium(GetGroupFilteredBoardIssuesQuery.Node boardListNode) {
		return Optional.of(boardListNode)
				.map(GetGroupFilteredBoardIssuesQuery.Node::issues)
				.map(GetGroupFilteredBoardIssuesQuery.Issues::pageInfo)
				.filter(GetGroupFilteredBoardIssuesQuery.PageInfo::hasNextPage)
				.map(GetGroupFilteredBoardIssuesQuery.PageInfo::endCursor);
	}

	/**
	 * The notes argument is always an empty list for group board issues, so notes have to come
	 * from the separate notes conversion keyed by issue id.
	 */
	private static GitLabIssue convertOneGroupBoardIssuePremium(GetGroupFilteredBoardIssuesQuery.Node1 issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy())
				.map(GetGroupFilteredBoardIssuesQuery.UpdatedBy::username)
				.orElse("");

		return new GitLabIssue(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestonePremium(issue),
				extractIterationPremium(issue.iteration()),
				issue.webPath(),
				extractLabelsPremium(issue),
				issue.weight(),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractEpicTitlePremium(issue),
				extractAssigneesPremium(issue),
				Collections.emptyList(),
				issue.state()
		);
	}

	/**
	 * Missing labels throw ERROR_INVALID_PROJECT_BOARD_LABEL_DATA; blank titles are dropped.
	 */
	private static List<String> extractLabelsPremium(GetGroupFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesQuery.Node1::labels)
				.map(GetGroupFilteredBoardIssuesQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_LABEL_DATA))
				.stream()
				.map(GetGroupFilteredBoardIssuesQuery.Node2::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null when there is no milestone; its caller has already rejected a null issue.
	 */
	private static GitLabMilestone extractMilestonePremium(GetGroupFilteredBoardIssuesQuery.Node1 issue) {
		GetGroupFilteredBoardIssuesQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Null iteration gives null; otherwise the cadence title and both dates are read.
	 */
	private static IterationDto extractIterationPremium(GetGroupFilteredBoardIssuesQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}
	/**
	 * Empty string when the board issue has no epic.
	 */
	private static String extractEpicTitlePremium(GetGroupFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesQuery.Node1::epic)
				.map(GetGroupFilteredBoardIssuesQuery.Epic::title)
				.orElse("");
	}

	/**
	 * Missing assignees raise an inline group board message; blank names are dropped.
	 */
	private static List<String> extractAssigneesPremium(GetGroupFilteredBoardIssuesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesQuery.Node1::assignees)
				.map(GetGroupFilteredBoardIssuesQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group board issue data for assignees"))
				.stream()
				.map(GetGroupFilteredBoardIssuesQuery.Node3::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Converts the notes-only group board query into a map from issue id to notes. Board lists are
	 * required and throw ERROR_INVALID_GROUP_BOARD_DATA when absent; lists without issues or node
	 * lists are skipped.
	 */
	public static BoardIssueNotesFirstPageResult convertGroupBoardIssueNotesPremium(@Nullable GetGroupFilteredBoardIssueNotesQuery.Data data) {
		List<GetGroupFilteredBoardIssueNotesQuery.Node> boardNodes = Optional.ofNullable(data)
				.map(GetGroupFilteredBoardIssueNotesQuery.Data::group)
				.map(GetGroupFilteredBoardIssueNotesQuery.Group::board)
				.map(GetGroupFilteredBoardIssueNotesQuery.Board::lists)
				.map(GetGroupFilteredBoardIssueNotesQuery.Lists::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_BOARD_DATA));

		// Flattens issue nodes across all board lists in list order.
		List<GetGroupFilteredBoardIssueNotesQuery.Node1> issueNodes = boardNodes.stream()
				.map(GetGroupFilteredBoardIssueNotesQuery.Node::issues)
				.filter(Objects::nonNull)
				.map(GetGroupFilteredBoardIssueNotesQuery.Issues::nodes)
				.filter(Objects::nonNull)
				.flatMap(Collection::stream)
				.toList();

		// Keyed by issue id; Collectors.toMap throws IllegalStateException if the same issue id
		// appears twice across the lists.
		return new BoardIssueNotesFirstPageResult(issueNodes.stream()
						.collect(Collectors.toMap(GetGroupFilteredBoardIssueNotesQuery.Node1::id, GitLabIssueConverter::extractNotesPremium)));
	}

	/**
	 * Node2 is this query's note type; an absent notes connection gives an empty list for that
	 * issue id.
	 */
	private static List<GitLabNote> extractNotesPremium(GetGroupFilteredBoardIssueNotesQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssueNotesQuery.Node1::notes)
				.map(GetGroupFilteredBoardIssueNotesQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetGroupFilteredBoardIssueNotesQuery.Node2::id, GetGroupFilteredBoardIssueNotesQuery.Node2::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Community group board conversion. Unlike the premium group board, each issue here carries
	 * its notes from the same response.
	 */
	public static BoardIssuesFirstPageResult convertGroupBoardIssuesCommunity(@Nullable GetGroupFilteredBoardIssuesCommunityQuery.Data data) {
		String path = Optional.ofNullable(data)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Data::group)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Group::path)
				.orElseThrow(() -> GitLabConverters.exception("Could not retrieve path for group board"));

		// Non-null data is guaranteed by the path check above; missing board lists throw
		// ERROR_INVALID_GROUP_BOARD_DATA.
		List<GetGroupFilteredBoardIssuesCommunityQuery.Node> boardListNodes = Optional.of(data)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Data::group)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Group::board)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Board::lists)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Lists::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_GROUP_BOARD_DATA));

		// Flattens issues across lists in list order, skipping lists without issues and null
		// nodes.
		List<GitLabIssue> gitLabIssues = boardListNodes.stream()
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node::issues)
				.filter(Objects::nonNull)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Issues::nodes)
				.filter(Objects::nonNull)
				.flatMap(Collection::stream)
				.filter(Objects::nonNull)
				.map(issue -> convertOneGroupBoardIssueCommunity(issue, path))
				.toList();

		// Cursor per list id through extractEndCursorCommunity; duplicate list ids make toMap
		// throw IllegalStateException.
		Map<String, Optional<String>> endCursorByBoardListId = boardListNodes.stream()
				.collect(Collectors.toMap(GetGroupFilteredBoardIssuesCommunityQuery.Node::id, GitLabIssueConverter::extractEndCursorCommunity));

		return new BoardIssuesFirstPageResult(gitLabIssues, endCursorByBoardListId);
	}

	/**
	 * A cursor only when pageInfo exists and hasNextPage is true.
	 */
	private static Optional<String> extractEndCursorCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node boardListNode) {
		return Optional.of(boardListNode)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node::issues)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Issues::pageInfo)
				.filter(GetGroupFilteredBoardIssuesCommunityQuery.PageInfo::hasNextPage)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.PageInfo::endCursor);
	}

	/**
	 * Community group board issue with the group path, the node's own projectId and its notes.
	 */
	private static GitLabIssue convertOneGroupBoardIssueCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node1 issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy())
				.map(GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy::username)
				.orElse("");

		return GitLabIssue.community(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestoneCommunity(issue),
				issue.webPath(),
				extractLabelsCommunity(issue),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractAssigneesCommunity(issue),
				extractNotesCommunity(issue),
				issue.state()
		);
	}

	/**
	 * Absent notes give an empty list; each Node4 note goes through extractGitLabNote.
	 */
	private static List<GitLabNote> extractNotesCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node1::notes)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetGroupFilteredBoardIssuesCommunityQuery.Node4::id,GetGroupFilteredBoardIssuesCommunityQuery.Node4::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Missing labels throw ERROR_INVALID_PROJECT_BOARD_LABEL_DATA; blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node1::labels)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_PROJECT_BOARD_LABEL_DATA))
				.stream()
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node2::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null when there is no milestone.
	 */
	private static GitLabMilestone extractMilestoneCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node1 issue) {
		GetGroupFilteredBoardIssuesCommunityQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Missing assignees raise the inline group board message; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetGroupFilteredBoardIssuesCommunityQuery.Node1 issue) {
		return Optional.ofNullable(issue)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node1::assignees)
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid group board issue data for assignees"))
				.stream()
				.map(GetGroupFilteredBoardIssuesCommunityQuery.Node3::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	//Single Issue section

	public static Optional<GitLabIssue> convertSingleIssuePremium(@Nullable GetIssueByIdQuery.Data data) {
		// Unlike the list conversions, a null response or a missing issue gives Optional.empty()
		// instead of throwing.
		if (data == null) {
			return Optional.empty();
		}
		GetIssueByIdQuery.Issue issue = data.issue();
		if (issue == null) {
			return Optional.empty();
		}
		// A missing updatedBy user becomes an empty username.
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetIssueByIdQuery.UpdatedBy::username).orElse("");

		// The path argument is an empty string because this conversion reads no project or group
		// path.
		return Optional.of(new GitLabIssue(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				"",
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestonePremium(issue),
				extractIterationPremium(issue.iteration()),
				issue.webPath(),
				extractLabelsPremium(issue),
				issue.weight(),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractEpicTitlePremium(issue),
				extractAssigneesPremium(issue),
				null,
				issue.state()
		));
	}


	/**
	 * Missing labels raise an inline message; blank titles are dropped. In this query Node is the
	 * label type.
	 */
	private static List<String> extractLabelsPremium(GetIssueByIdQuery.Issue issue) {
		return Optional.ofNullable(issue)
				.map(GetIssueByIdQuery.Issue::labels)
				.map(GetIssueByIdQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid issue data for labels"))
				.stream()
				.map(GetIssueByIdQuery.Node::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null when the issue has no milestone; the issue was already checked for null by the caller.
	 */
	private static GitLabMilestone extractMilestonePremium(GetIssueByIdQuery.Issue issue) {
		GetIssueByIdQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Null iteration gives null; otherwise the cadence title and both dates are read.
	 */
	private static IterationDto extractIterationPremium(GetIssueByIdQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}

	/**
	 * Empty string when the issue has no epic.
	 */
	private static String extractEpicTitlePremium(GetIssueByIdQuery.Issue issue) {
		return Optional.ofNullable(issue)
				.map(GetIssueByIdQuery.Issue::epic)
				.map(GetIssueByIdQuery.Epic::title)
				.orElse("");
	}

	/**
	 * Missing assignees throw ERROR_INVALID_ASSIGNEE_DATA; Node1 is this query's assignee type.
	 */
	private static List<String> extractAssigneesPremium(GetIssueByIdQuery.Issue issue) {
		return Optional.ofNullable(issue)
				.map(GetIssueByIdQuery.Issue::assignees)
				.map(GetIssueByIdQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
				.stream()
				.map(GetIssueByIdQuery.Node1::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}


	/**
	 * Community single-issue lookup with the same rules: Optional.empty() for null data or a
	 * missing issue, and an empty path.
	 */
	public static Optional<GitLabIssue> convertSingleIssueCommunity(@Nullable GetIssueCommunityByIdQuery.Data data) {
		if (data == null) {
			return Optional.empty();
		}
		GetIssueCommunityByIdQuery.Issue issue = data.issue();
		if (issue == null) {
			return Optional.empty();
		}
		// A missing updatedBy user becomes an empty username.
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetIssueCommunityByIdQuery.UpdatedBy::username).orElse("");

		return Optional.of(GitLabIssue.community(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				"",
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestoneCommunity(issue),
				issue.webPath(),
				extractLabelsCommunity(issue),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractAssigneesCommunity(issue),
				null,
				issue.state()));
	}

	/**
	 * Missing labels raise an inline message; blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetIssueCommunityByIdQuery.Issue issue) {
		return Optional.ofNullable(issue)
				.map(GetIssueCommunityByIdQuery.Issue::labels)
				.map(GetIssueCommunityByIdQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception("Received invalid issue data for labels"))
				.stream()
				.map(GetIssueCommunityByIdQuery.Node::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null when the issue has no milestone.
	 */
	private static GitLabMilestone extractMilestoneCommunity(GetIssueCommunityByIdQuery.Issue issue) {
		GetIssueCommunityByIdQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Missing assignees throw ERROR_INVALID_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetIssueCommunityByIdQuery.Issue issue) {
		return Optional.ofNullable(issue)
				.map(GetIssueCommunityByIdQuery.Issue::assignees)
				.map(GetIssueCommunityByIdQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
				.stream()
				.map(GetIssueCommunityByIdQuery.Node1::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Converts the issues of a single board list. This query supplies no path, so each issue is
	 * built with a null path. Null data or a missing issues connection throws
	 * ERROR_INVALID_ISSUES_DATA, and null nodes are skipped.
	 */
	public static List<GitLabIssue> convertBoardListIssuesPremium(@Nullable GetBoardListIssuesQuery.Data data) {
		return Optional.ofNullable(data)
				.map(GetBoardListIssuesQuery.Data::boardList)
				.map(GetBoardListIssuesQuery.BoardList::issues)
				.map(GetBoardListIssuesQuery.Issues::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUES_DATA))
				.stream()
				.filter(Objects::nonNull)
				.map(issue -> convertOneBoardListIssuePremium(issue, null))
				.toList();
	}

	/**
	 * Full premium mapping for a board list node; the path argument is whatever the caller passes,
	 * null from convertBoardListIssuesPremium.
	 */
	private static GitLabIssue convertOneBoardListIssuePremium(GetBoardListIssuesQuery.Node issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetBoardListIssuesQuery.UpdatedBy::username).orElse("");

		return new GitLabIssue(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestonePremium(issue),
				extractIterationPremium(issue.iteration()),
				issue.webPath(),
				extractLabelsPremium(issue),
				issue.weight(),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractEpicTitlePremium(issue),
				extractAssigneesPremium(issue),
				extractNotesPremium(issue),
				issue.state()
		);
	}

	/**
	 * Absent notes give an empty list; Node3 is this query's note type.
	 */
	private static List<GitLabNote> extractNotesPremium(GetBoardListIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesQuery.Node::notes)
				.map(GetBoardListIssuesQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetBoardListIssuesQuery.Node3::id,GetBoardListIssuesQuery.Node3::body))
						.toList())
				.orElse(Collections.emptyList());
	}


	/**
	 * Null when the board list issue has no milestone; its caller has already checked the issue
	 * for null.
	 */
	private static GitLabMilestone extractMilestonePremium(GetBoardListIssuesQuery.Node issue) {
		GetBoardListIssuesQuery.Milestone milestone = issue.milestone();
		if (milestone != null) {
			return new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state());
		}
		return null;
	}

	/**
	 * Missing labels throw ERROR_INVALID_LABEL_DATA; blank titles are dropped.
	 */
	private static List<String> extractLabelsPremium(GetBoardListIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesQuery.Node::labels)
				.map(GetBoardListIssuesQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_LABEL_DATA))
				.stream()
				.map(GetBoardListIssuesQuery.Node1::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Null iteration gives null; otherwise the cadence title and both dates are read.
	 */
	private static IterationDto extractIterationPremium(GetBoardListIssuesQuery.Iteration iteration) {
		if (iteration != null) {
			return new IterationDto(iteration.id(), iteration.title(), retrieveDate(iteration.startDate()), retrieveDate(iteration.dueDate()), iteration.iterationCadence().title(), iteration.state());
		}
		return null;
	}

	/**
	 * Empty string when the issue has no epic.
	 */
	private static String extractEpicTitlePremium(GetBoardListIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesQuery.Node::epic)
				.map(GetBoardListIssuesQuery.Epic::title)
				.orElse("");
	}

	/**
	 * Missing assignees throw ERROR_INVALID_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesPremium(GetBoardListIssuesQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesQuery.Node::assignees)
				.map(GetBoardListIssuesQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
				.stream()
				.map(GetBoardListIssuesQuery.Node2::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Community board list conversion: same validation as the premium one, and again a null path
	 * for every issue.
	 */
	public static List<GitLabIssue> convertBoardListIssuesCommunity(
			@Nullable GetBoardListIssuesCommunityQuery.Data data) {
		return Optional.ofNullable(data)
				.map(GetBoardListIssuesCommunityQuery.Data::boardList)
				.map(GetBoardListIssuesCommunityQuery.BoardList::issues)
				.map(GetBoardListIssuesCommunityQuery.Issues::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUES_DATA))
				.stream()
				.filter(Objects::nonNull)
				.map(issue -> convertOneBoardListIssueCommunity(issue, null))
				.toList();
	}

	/**
	 * Community mapping for a board list node, including its notes.
	 */
	private static GitLabIssue convertOneBoardListIssueCommunity(GetBoardListIssuesCommunityQuery.Node issue, String path) {
		checkNullIssue(issue);
		String updatedBy = Optional.ofNullable(issue.updatedBy()).map(GetBoardListIssuesCommunityQuery.UpdatedBy::username).orElse("");

		return GitLabIssue.community(issue.id(),
				Integer.parseInt(issue.iid()),
				issue.title(),
				issue.webUrl(),
				issue.projectId(),
				path,
				issue.descriptionHtml(),
				issue.author().username(),
				DateConverter.parseDateTime(issue.createdAt().toString()),
				updatedBy,
				DateConverter.parseDateTime(issue.updatedAt().toString()),
				extractMilestoneCommunity(issue),
				issue.webPath(),
				extractLabelsCommunity(issue),
				retrieveDate(issue.dueDate()),
				issue.confidential(),
				issue.discussionLocked(),
				extractAssigneesCommunity(issue),
				extractNotesCommunity(issue),
				issue.state()
		);
	}

	/**
	 * Absent notes give an empty list.
	 */
	private static List<GitLabNote> extractNotesCommunity(GetBoardListIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesCommunityQuery.Node::notes)
				.map(GetBoardListIssuesCommunityQuery.Notes::nodes)
				.map(nodes -> nodes.stream()
						.map(node -> GitLabConverters.extractGitLabNote(node, GetBoardListIssuesCommunityQuery.Node3::id,GetBoardListIssuesCommunityQuery.Node3::body))
						.toList())
				.orElse(Collections.emptyList());
	}

	/**
	 * Null when the node or its milestone is absent.
	 */
	private static GitLabMilestone extractMilestoneCommunity(GetBoardListIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesCommunityQuery.Node::milestone)
				.map(milestone -> new GitLabMilestone(milestone.id(), milestone.title(), retrieveDate(milestone.dueDate()), milestone.expired(), milestone.state()))
				.orElse(null);
	}

	/**
	 * Missing labels throw ERROR_INVALID_LABEL_DATA; blank titles are dropped.
	 */
	private static List<String> extractLabelsCommunity(GetBoardListIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesCommunityQuery.Node::labels)
				.map(GetBoardListIssuesCommunityQuery.Labels::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_LABEL_DATA))
				.stream()
				.map(GetBoardListIssuesCommunityQuery.Node1::title)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Missing assignees throw ERROR_INVALID_ASSIGNEE_DATA; blank names are dropped.
	 */
	private static List<String> extractAssigneesCommunity(GetBoardListIssuesCommunityQuery.Node issue) {
		return Optional.ofNullable(issue)
				.map(GetBoardListIssuesCommunityQuery.Node::assignees)
				.map(GetBoardListIssuesCommunityQuery.Assignees::nodes)
				.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ASSIGNEE_DATA))
				.stream()
				.map(GetBoardListIssuesCommunityQuery.Node2::name)
				.filter(StringUtils::isNotBlank)
				.toList();
	}

	/**
	 * Accepts any date scalar as Object and parses its toString() form with
	 * DateConverter.parseDate. Null stays null, so an absent due or start date never reaches the
	 * parser.
	 */
	private static Date retrieveDate(Object date) {
		return date != null ? DateConverter.parseDate(date.toString()) : null;
	}

	/**
	 * Shared guard for the per-node converters and one milestone helper; turns a null node into
	 * the ERROR_NULL_ISSUE exception from GitLabConverters.exception.
	 */
	private static void checkNullIssue(Object issueNode) {
		if (issueNode == null) {
			throw GitLabConverters.exception(ERROR_NULL_ISSUE);
		}
	}
	
	/**
	 * Throws even if it is reached through reflection, so no instance can ever be created.
	 */
	private GitLabIssueConverter() {
		throw new IllegalStateException("This class is not meant to be instantiated.");
	}
}
