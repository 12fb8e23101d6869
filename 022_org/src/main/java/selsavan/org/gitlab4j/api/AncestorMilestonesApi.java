package selsavan.org.gitlab4j.api;

import java.util.List;

import selsavan.org.gitlab4j.api.models.Milestone;

/**
 * The milestones of a project with those of its ancestor groups, which {@link MilestonesApi} does not ask for.
 */
public class AncestorMilestonesApi extends AbstractApi {

	public AncestorMilestonesApi(GitLabApi gitLabApi) {
		super(gitLabApi);
	}

	/**
	 * {@code GET /projects/:id/milestones?include_ancestors=true}, page after page.
	 */
	public List<Milestone> getMilestonesWithAncestors(Object projectIdOrPath) throws GitLabApiException {
		// The flag adds the milestones of the project's ancestor groups to the project's own.
		GitLabApiForm query = new GitLabApiForm().withParam("include_ancestors", true);
		// Pager.all() reads every page before returning, so the list is either complete or the
		// call throws.
		return new Pager<>(this, Milestone.class, getDefaultPerPage(), query.asMap(),
			"projects", getProjectIdOrPath(projectIdOrPath), "milestones").all();
	}
}
