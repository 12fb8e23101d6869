/*
 * Gives one read-only view of the scope filters of a GitLab board, whether it came from the
 * group-board or the project-board GraphQL query. Each implementation wraps one query's Board and
 * reads its milestone, iteration, assignee, labels and weight. A missing milestone, iteration or
 * assignee becomes an empty string. A missing label list is treated as malformed and throws.
 * Weight is passed through unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabConverters;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardScopeQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardScopeQuery;

/**
 * Exposes an unified interface to a GitLab Board, that may be of either Project or Group type
 */
public interface BoardAdapter {

	/**
	 * The string accessors return "" and never null when the board does not filter on that field,
	 * so callers can test with isEmpty.
	 */
	String milestoneId();

	String milestoneTitle();

	String iterationId();

	String iterationTitle();

	String assigneeUsername();

	String assigneeName();

	List<GitLabNamedReferenceDto> getLabels();

	Integer weight();

	/**
	 * Wraps a group board result; the two implementations differ only in the generated types they
	 * read and in the label error message.
	 */
	class GroupBoard implements BoardAdapter {

		private final GetGroupBoardScopeQuery.Board board;

		public GroupBoard(GetGroupBoardScopeQuery.Board board) {
			this.board = board;
		}

		@Override
		public String milestoneId() {
			// An absent milestone gives "", and so does a present milestone with a null id,
			// because map turns a null result into an empty Optional.
			return Optional
				.ofNullable(board.milestone())
				.map(GetGroupBoardScopeQuery.Milestone::id)
				.orElse("");
		}

		@Override
		public String milestoneTitle() {
			return Optional
				.ofNullable(board.milestone())
				.map(GetGroupBoardScopeQuery.Milestone::title)
				.orElse("");
		}

		@Override
		public String iterationId() {
			return Optional
				.ofNullable(board.iteration())
				.map(GetGroupBoardScopeQuery.Iteration::id)
				.orElse("");
		}

		@Override
		public String iterationTitle() {
			return Optional
				.ofNullable(board.iteration())
				.map(GetGroupBoardScopeQuery.Iteration::title)
				.orElse("");
		}

		@Override
		public String assigneeUsername() {
			return Optional
				.ofNullable(board.assignee())
				.map(GetGroupBoardScopeQuery.Assignee::username)
				.orElse("");
		}

		@Override
		public String assigneeName() {
			return Optional
				.ofNullable(board.assignee())
				.map(GetGroupBoardScopeQuery.Assignee::name)
				.orElse("");
		}

		@Override
		public List<GitLabNamedReferenceDto> getLabels() {
			// Unlike the string accessors, a null labels object or a null nodes list throws the
			// exception built by GitLabConverters.exception instead of using a default. An empty
			// nodes list gives an empty list. Each node becomes a DTO holding its id and title.
			return Optional
				.ofNullable(board.labels())
				.map(GetGroupBoardScopeQuery.Labels::nodes)
				.map(nodes -> nodes.stream().map(node -> new GitLabNamedReferenceDto(node.id(), node.title())))
				.orElseThrow(() -> GitLabConverters.exception("Received malformed label in group board filters"))
				.collect(Collectors.toList());
		}

		@Override
		public Integer weight() {
			// Returned as is with no default, unlike the string accessors.
			return board.weight();
		}

	}

	/**
	 * Same contract as GroupBoard, reading the project-board query result.
	 */
	class ProjectBoard implements BoardAdapter {

		private final GetProjectBoardScopeQuery.Board board;

		public ProjectBoard(GetProjectBoardScopeQuery.Board board) {
			this.board = board;
		}

		@Override
		public String milestoneId() {
			return Optional
				.ofNullable(board.milestone())
				.map(GetProjectBoardScopeQuery.Milestone::id)
				.orElse("");
		}

		@Override
		public String milestoneTitle() {
			return Optional
				.ofNullable(board.milestone())
				.map(GetProjectBoardScopeQuery.Milestone::title)
				.orElse("");
		}

		@Override
		public String iterationId() {
			return Optional
				.ofNullable(board.iteration())
				.map(GetProjectBoardScopeQuery.Iteration::id)
				.orElse("");
		}

		@Override
		public String iterationTitle() {
			return Optional
				.ofNullable(board.iteration())
				.map(GetProjectBoardScopeQuery.Iteration::title)
				.orElse("");
		}

		@Override
		public String assigneeUsername() {
			return Optional
				.ofNullable(board.assignee())
				.map(GetProjectBoardScopeQuery.Assignee::username)
				.orElse("");
		}

		@Override
		public String assigneeName() {
			return Optional
				.ofNullable(board.assignee())
				.map(GetProjectBoardScopeQuery.Assignee::name)
				.orElse("");
		}

		@Override
		public List<GitLabNamedReferenceDto> getLabels() {
			// Same rule as for the group board: missing labels or nodes throw, with a message that
			// names the project board.
			return Optional
				.ofNullable(board.labels())
				.map(GetProjectBoardScopeQuery.Labels::nodes)
				.map(nodes -> nodes.stream().map(node -> new GitLabNamedReferenceDto(node.id(), node.title())))
				.orElseThrow(() -> GitLabConverters.exception("Received malformed label in Project board filters"))
				.collect(Collectors.toList());
		}

		@Override
		public Integer weight() {
			return board.weight();
		}

	}

}
