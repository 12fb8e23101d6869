package selsavan.org.gitlab4j.api;

import java.util.List;

import selsavan.org.gitlab4j.api.models.Epic;

/**
 * The epics of a group with those of its ancestor groups, which {@link EpicsApi} does not ask for.
 */
public class AncestorEpicsApi extends AbstractApi {

	public AncestorEpicsApi(GitLabApi gitLabApi) {
		super(gitLabApi);
	}

	/**
	 * {@code GET /groups/:id/epics?include_ancestor_groups=true}, page after page.
	 */
	public List<Epic> getEpicsWithAncestors(Object groupIdOrPath) throws GitLabApiException {
		// Without include_ancestor_groups, GitLab answers only the group's own epics.
		GitLabApiForm query = new GitLabApiForm().withParam("include_ancestor_groups", true);
		// all() requests page after page, getDefaultPerPage() epics each, and returns only once
		// every page is read.
		return new Pager<>(this, Epic.class, getDefaultPerPage(), query.asMap(),
			"groups", getGroupIdOrPath(groupIdOrPath), "epics").all();
	}
}
