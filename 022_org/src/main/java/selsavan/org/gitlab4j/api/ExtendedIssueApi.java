package selsavan.org.gitlab4j.api;

import java.util.Date;
import java.util.List;

import jakarta.ws.rs.core.Response;

import selsavan.org.gitlab4j.api.models.Issue;
import selsavan.org.gitlab4j.api.models.IssueFilter;
import selsavan.org.gitlab4j.api.models.MovableIssue;

/**
 * The issue calls of the GitLab connector that {@link IssuesApi} lacks: issues read with the id of the issue they were
 * moved to, and an issue created in an epic.
 */
public class ExtendedIssueApi extends AbstractApi {

	public ExtendedIssueApi(GitLabApi gitLabApi) {
		super(gitLabApi);
	}

	/**
	 * All the issues of a project that the filter selects, page after page: {@code GET /projects/:id/issues}.
	 */
	public List<MovableIssue> getIssuesWithMoveInfo(Object projectIdOrPath, IssueFilter filter) throws GitLabApiException {
		// The filter's query parameters go out as they are. Every matching issue, across all
		// pages, is held in memory.
		return new Pager<>(this, MovableIssue.class, getDefaultPerPage(), new GitLabApiForm(filter.getQueryParams()).asMap(),
			"projects", getProjectIdOrPath(projectIdOrPath), "issues").all();
	}

	/**
	 * Creates an issue, {@code POST /projects/:id/issues}, with the parameters of {@link IssuesApi} and the epic.
	 */
	public Issue createIssue(Object projectIdOrPath, String title, String description, Boolean confidential,
		List<Integer> assigneeIds, Integer milestoneId, String labels, Date createdAt, Date dueDate,
		Integer mergeRequestToResolveId, Integer discussionToResolveId, Integer epicId) throws GitLabApiException {
		// Only the title is required: the true flag makes withParam refuse a null title, while
		// null optional values are left out of the form. epic_id is what IssuesApi does not send.
		GitLabApiForm formData = new GitLabApiForm()
			.withParam("title", title, true)
			.withParam("description", description)
			.withParam("confidential", confidential)
			.withParam("assignee_ids", assigneeIds)
			.withParam("milestone_id", milestoneId)
			.withParam("labels", labels)
			.withParam("created_at", createdAt)
			.withParam("due_date", dueDate)
			.withParam("merge_request_to_resolve_discussions_of", mergeRequestToResolveId)
			.withParam("discussion_to_resolve", discussionToResolveId)
			.withParam("epic_id", epicId);
		// Any answer other than 201 Created makes post throw GitLabApiException.
		Response response = post(Response.Status.CREATED, formData, "projects", getProjectIdOrPath(projectIdOrPath), "issues");
		return response.readEntity(Issue.class);
	}
}
