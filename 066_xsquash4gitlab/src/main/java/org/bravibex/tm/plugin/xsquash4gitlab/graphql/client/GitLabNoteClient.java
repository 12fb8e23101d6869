package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.CreateIssueNoteMutation;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueNotesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.UpdateIssueNoteMutation;

/**
 * This component provides methods to make specific GraphQL calls about the GitLab comments, and convert response content.
 * It should be used by services that need to query data about comments.
 * Make use of the {@link GitLabClient} to execute network calls.
 **/
public class GitLabNoteClient extends AbstractGitLabClient {

	public GitLabNoteClient(GitLabClient baseClient) {
		super(baseClient);
	}

	/**
	 * Returns the error messages reported by the mutation. An empty list means no errors were
	 * reported, or the response carried no createNote payload at all.
	 */
	public List<String> createIssueNote(String issueGID, String noteBody) {
		CreateIssueNoteMutation mutation = CreateIssueNoteMutation.builder().id(issueGID).body(noteBody).build();

		return gitLabClient.executeAndConvert(
			mutation,
			data -> Optional.ofNullable(data)//data
				.map(CreateIssueNoteMutation.Data::createNote)//data.createNote
				.map(CreateIssueNoteMutation.CreateNote::errors)//data.createNote.errors
				.orElse(Collections.emptyList()));//data.createNote.errors ?? empty list
	}

	/**
	 * The note id is taken as an Object and passed to the builder unchanged. The return value
	 * follows the same rule as createIssueNote: an empty list when no errors were reported or the
	 * payload is absent.
	 */
	public List<String> updateIssueNote(Object noteId, String noteBody) {
		UpdateIssueNoteMutation mutation = UpdateIssueNoteMutation.builder().id(noteId).body(noteBody).build();

		return gitLabClient.executeAndConvert(
			mutation,
			data -> Optional.ofNullable(data)//data
				.map(UpdateIssueNoteMutation.Data::updateNote)//data.updateNote
				.map(UpdateIssueNoteMutation.UpdateNote::errors)//data.updateNote.errors
				.orElse(Collections.emptyList()));//data.updateNote.errors ?? empty list
	}

	/**
	 * Any null link in issue.notes.nodes gives an empty list rather than an exception. A missing
	 * issue is therefore indistinguishable from an issue without notes.
	 */
	public List<GitLabNote> getIssueNotes(String issueGlobalId) {
		GetIssueNotesQuery query = GetIssueNotesQuery.builder().id(issueGlobalId).build();

		return gitLabClient.executeAndConvert(
			query,
			res -> Optional.ofNullable(res)//res
				.map(GetIssueNotesQuery.Data::issue)//res.issue
				.map(GetIssueNotesQuery.Issue::notes)//res.issue.notes
				.map(GetIssueNotesQuery.Notes::nodes)//res.issue.notes.nodes
				.map(notes -> notes
					.stream()
					.map(this::asNote)
					.collect(Collectors.toList()))//res.issue.notes.nodes[]
				.orElse(Collections.emptyList()));//res.issue.notes.nodes ?? empty list

	}

	/**
	 * One page of the issue's comments after the cursor (the first page when it is null), each with whether the
	 * reader may change it and its discussion. A missing issue gives an empty last page.
	 */
	public GitLabClient.Page<List<GitLabNote>> getIssueNotesPage(String issueGlobalId, String afterCursor) {
		GetIssueNotesQuery query = GetIssueNotesQuery.builder().id(issueGlobalId).afterCursor(afterCursor).build();

		return gitLabClient.executeAndConvert(query, res -> {
			Optional<GetIssueNotesQuery.Notes> notes = Optional.ofNullable(res)
				.map(GetIssueNotesQuery.Data::issue)
				.map(GetIssueNotesQuery.Issue::notes);
			List<GitLabNote> items = notes.map(GetIssueNotesQuery.Notes::nodes)
				.map(nodes -> nodes.stream().map(this::asPagedNote).collect(Collectors.toList()))
				.orElse(Collections.emptyList());
			String endCursor = notes.map(GetIssueNotesQuery.Notes::pageInfo)
				.filter(GetIssueNotesQuery.PageInfo::hasNextPage)
				.map(GetIssueNotesQuery.PageInfo::endCursor)
				.orElse(null);
			return new GitLabClient.Page<>(items, endCursor);
		});
	}

	private GitLabNote asPagedNote(GetIssueNotesQuery.Node node) {
		return new GitLabNote(
			node.id().toString(),
			node.body(),
			new GitLabNote.UserPermissions(node.userPermissions().adminNote()),
			node.discussion() == null ? null : node.discussion().id().toString());
	}

	/**
	 * The note id is converted with toString, so GitLabNote holds the textual form of whatever id
	 * type the query returns.
	 */
	private GitLabNote asNote(GetIssueNotesQuery.Node node) {
		return new GitLabNote(node.id().toString(), node.body());
	}
}
