/*
 * Finds Jira project versions (releases) for a search, and then the issues shipped in chosen
 * releases. Both paths ask the dao to group the requested Jira project keys by bug tracker,
 * together with the ids of projects the current user can read, and then open one authenticated
 * client per server. Releases are read page by page for each project, filtered and capped by a
 * fresh ReleaseSearchState. The issues for all release ids on a server are fetched in a single
 * paged search. Results from every server are gathered into one list, and issues get their browse
 * URLs fixed for the server they came from.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.inject.Inject;

import zalmetec.com.atlassian.jira.rest.client.api.domain.Version;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ProjectReleases;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ProjectReleases.Release;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ReleasesSearch;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraPagedResource;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSearchResult;
import org.bravibex.tm.plugin.zalmetec.service.ClientProvider;

@Service("squash.tm.plugin.zalmetec.explanProjectreleaseService")
@Transactional(readOnly = true)
class ExecplanProjectReleaseService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanProjectReleaseService.class);

	@Inject
	private ClientProvider clientProvider;

	@Inject
	private ExecplanSynchronizationDao dao;

	@Inject
	private ReadableProjectsFinder readableProjectsFinder;

	/**
	 * Will fetch the project releases for each Jira project specified in the received search objet, and will also filter out
	 * items that do not match the properties of the received objet, namely :
	 * 
	 * - the names that does not contain this string
	 * - unreleased versions
	 * - versions released before the specified date 
	 */
	ReleasesSearch findReleases(ReleasesSearch vsearch){

		// will only fetch from projects that are visible by the logged user and managed by the plugin
		Collection<String> projectKeys = vsearch.getJiraProjects();
		Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();

		LOGGER.debug("searching jira project releases for the selected projects : {}", projectKeys);

		// Only servers and projects present in this map are queried, so a requested key the dao
		// leaves out gets no ProjectReleases entry in the result.
		Map<BugTracker, List<String>> projectsByServer = dao.findJiraProjectsGroupedByServer(projectKeys, readableProjectIds);

		// will aggregate the search results
		List<ProjectReleases> result = new ArrayList<>();

		// Exceptions thrown inside this lambda propagate out of forEach, so a failure on one
		// server means setResult is never reached.
		projectsByServer.forEach((bugTracker, projects) -> {

			LOGGER.debug("fetching releases for projects {} on server '{}'", projects, bugTracker.getName());

			try (JiraClient client = clientProvider.createAuthenticatedClient(bugTracker)) {
				for (String project : projects) {

					// Each project gets its own ReleaseSearchState inside fetchProjectReleases, so
					// the cap and the date stop apply per project, not across the whole search.
					ProjectReleases proj = fetchProjectReleases(client, project, vsearch);
					result.add(proj);

				}
			}
		});

		// The same search object is filled and returned, so the caller gets its own filter
		// settings back alongside the releases.
		vsearch.setResult(result);

		return vsearch;

	}

	/**
	 * Will fetch the tickets that were shipped with the releases specified in the received project releases. 
	 */
	@Transactional(readOnly = true)
	List<ExecplanIssue> findReleasedTickets(Collection<ProjectReleases> projectReleases){

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("fetching JIRA tickets shipped with released versions : ");

			for (ProjectReleases release : projectReleases) {
				LOGGER.debug("\t{}", release.log());
			}

		}

		// locate each server hosting the specified project releases, group the releases on them
		Map<BugTracker, List<ProjectReleases>> releasesByServer = locateServerHostingReleases(projectReleases);

		// this is the aggregated result
		List<ExecplanIssue> issues = new ArrayList<>();

		// fetch issues on each server
		releasesByServer.forEach((bugTracker, prels) -> {

			LOGGER.debug("fetching JIRA tickets from releases on bugtracker '{}'", bugTracker.getName());

			// Release ids of every project release grouped on this server go into one list, so a
			// single paged search covers all its projects.
			try (JiraClient client = clientProvider.createAuthenticatedClient(bugTracker)) {

				// extract release ids
				List<Long> releaseIds = prels.stream()
						.flatMap(prel -> prel.getReleases().stream())
						.map(Release::getId)
						.collect(Collectors.toList());

				// fetch issues
				List<ExecplanIssue> fetched = fetchIssuesForVersions(client, releaseIds);
				
				// fix up browse urls
				TicketBrowseUrlFixer urlFixer = new TicketBrowseUrlFixer(bugTracker);
				fetched.forEach(urlFixer::setBrowseUrl);
				
				// Issues are appended server by server, with no check for duplicates across
				// servers.
				issues.addAll(fetched);


			}

		});

		LOGGER.debug("fetched {} issues", issues.size());

		return issues;
	}



	// ******************* utilities ********************

	private static class ReleaseSearchState {
		/**
		 * Starts at -1 because fetchProjectReleases calls nextPage before each request, so the
		 * first request is for page 0.
		 */
		private int page = -1;
		private final DateTime minDate;
		private final String nameLike;
		/**
		 * Null means no cap.
		 */
		private final Integer maxResult;
		/**
		 * Count of releases kept so far across all pages of one project; it is used to trim the
		 * page that crosses the cap.
		 */
		private int foundResults = 0;

		ReleaseSearchState(ReleasesSearch search) {
			Date since = search.getReleasedSince();
			minDate = (since != null) ? new DateTime(since) : null;
			maxResult = postitiveOrNull(search.getMostRecentReleasesLimit());
			nameLike = search.getNameLike();
		}
		
		/**
		 * Keeps null as null and zero or positive values as they are, and turns a negative limit
		 * into 0. With 0, the first page is trimmed to nothing and isDone then stops, so no
		 * releases come back.
		 */
		private Integer postitiveOrNull(Integer limit){
			if (limit == null){
				return null;
			}
			else if (limit < 0){
				return 0;
			}
			else {
				return limit;
			}
		}
		
		// should not be used
		@SuppressWarnings("unused")
		ReleaseSearchState(DateTime minDate, String nameLike, Integer maxResult) {
			// Takes maxResult as given, without the negative-to-zero mapping the other constructor
			// applies; page and foundResults keep their initial values.
			this.minDate = minDate;
			this.nameLike = nameLike;
			this.maxResult = maxResult;
		}

		int getPage() {
			return page;
		}

		void nextPage() {
			page++;
		}

		List<Release> filterAndCollect(List<Version> jiraVersions) {

			// get a stream
			Stream<Version> stream = jiraVersions.stream();

			// apply filters
			stream = stream.filter(Version::isReleased);

			if (minDate != null) {
				LOGGER.trace("...filtering versions released after the specified minimal date");
				stream = stream.filter(version -> {
					// A version with no release date passes. Otherwise it must be strictly after
					// minDate, so one released exactly at minDate is dropped.
					return version.getReleaseDate() == null || version.getReleaseDate().isAfter(minDate);
				});
			}

			if (nameLike != null) {
				LOGGER.trace("...filtering versions matching name '{}'", nameLike);
				stream = stream.filter(version -> {
					// Case-sensitive substring match on the version name.
					return version.getName().contains(nameLike);
				});
			}

			// map
			List<Release> sqReleases = stream
					.map(this::toRelease)
					.collect(Collectors.toList());
			
			
			// trim if necessary
			if (maxResult != null && foundResults+sqReleases.size() >= maxResult){
				LOGGER.trace("triming the extraneous results to '{}'", maxResult);
				// With a cap of 5, 3 releases already kept and 4 passing on this page, 3+4 >= 5,
				// so the page is cut to its first 2 and foundResults becomes 5. When the sum
				// equals the cap exactly, the whole page is kept.
				sqReleases = sqReleases.subList(0, maxResult - foundResults);
			}
			
			foundResults += sqReleases.size();
						
			return sqReleases;

		}

		private ProjectReleases.Release toRelease(Version jiraVersion) {
			// The release date may be null here, since the date filter lets undated versions
			// through.
			return new Release(jiraVersion.getId(), jiraVersion.getName(), jiraVersion.getReleaseDate());
		}

		/**
		 * Reports whether to stop after this page: the server flagged it as last, its final
		 * version predates minDate, or the cap has been reached.
		 */
		boolean isDone(JiraPagedResource<Version> versionPage) {

			List<Version> jiraVersions = versionPage.getValues();

			boolean isLast = false;
			boolean reachedMinDate = false;
			boolean maxResExceeded = false;
			
			isLast = versionPage.isLast();
			LOGGER.trace("page was last : {}", isLast);

			// only do the subsequent if needed
			if (minDate != null && !jiraVersions.isEmpty()) {
				// optimization : query must return the versions by date DESC
				DateTime lastDateOfPage = jiraVersions.get(jiraVersions.size() - 1).getReleaseDate();
				// An undated last entry never ends the search here, and neither does one dated
				// exactly at minDate, since isAfter is strict.
				reachedMinDate = lastDateOfPage != null && minDate.isAfter(lastDateOfPage);

				LOGGER.trace("reached minimal date : {} ", reachedMinDate);

			}
			
			// filterAndCollect never lets foundResults pass maxResult, so this is true exactly
			// when the cap has been filled.
			if (maxResult != null && foundResults >= maxResult){
				maxResExceeded = true;
				LOGGER.trace("reached maximum desired results : {}", maxResult);
			}

			boolean done = isLast || reachedMinDate || maxResExceeded;
			LOGGER.trace("is the job done : {}", done);

			return done;

		}

	}

	/**
	 * Returns a ProjectReleases for the project even when no version passes the filters.
	 */
	private ProjectReleases fetchProjectReleases(JiraClient client, final String project,
			final ReleasesSearch vsearch) {

		LOGGER.debug("fetching releases for project '{}'", project);

		ProjectReleases projectReleases = new ProjectReleases();
		projectReleases.setProject(project);

		JiraPagedResource<Version> versionPage = null;
		ReleaseSearchState state = new ReleaseSearchState(vsearch);

		boolean done = false;

		// Each pass advances the page first, so requests go out for pages 0, 1, 2 and onward until
		// isDone says stop or a page comes back empty.
		while (!done) {

			LOGGER.trace("paged REST call, page {}", state.getPage());
			state.nextPage();

			versionPage = client.findPagedVersionsForProject(project, state.getPage(), true).claim();

			List<Version> jiraVersions = versionPage.getValues();
			LOGGER.trace("retrieved {} results", jiraVersions.size());

			// stahp if page is empty
			if (jiraVersions.isEmpty()) {
				// An empty page ends the loop even if the server did not flag it as last.
				break;
			}

			LOGGER.trace("...filtering released versions");
			List<Release> sqReleases = state.filterAndCollect(jiraVersions);

			LOGGER.trace("{} releases found after filtering", sqReleases.size());

			projectReleases.addAll(sqReleases);

			done = state.isDone(versionPage);

		}

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("done. Releases are : {}", projectReleases.log());
		}

		return projectReleases;
	}

	/**
	 * Regroups the given ProjectReleases under the servers the dao maps their project names to. A
	 * ProjectReleases whose project the dao does not return is left out. One whose project appears
	 * under two servers is listed under both, and duplicates in the input are kept.
	 */
	private Map<BugTracker, List<ProjectReleases>> locateServerHostingReleases(Collection<ProjectReleases> releases){

		LOGGER.debug("locating servers hosting those project releases");

		// extract the list of project names
		List<String> projectNames = releases.stream()
				.map(ProjectReleases::getProject)
				.collect(Collectors.toList());

		// get the readable projects
		Collection<Long> readableProjectIds = readableProjectsFinder.findAllReadableProjectIdsForCurrentUser();

		// and group by server
		Map<BugTracker, List<String>> projectsByServer = dao.findJiraProjectsGroupedByServer(projectNames, readableProjectIds);

		//return
		return projectsByServer.entrySet().stream().collect(Collectors.toMap(Entry::getKey, entry -> {

			List<String> pnames = entry.getValue();
			return releases.stream()
					.filter(rel -> pnames.contains(rel.getProject()))
					.collect(Collectors.toList());


		}));
	}

	/**
	 * All version ids are sent in one search and paged the same way as the JQL search. The loop
	 * stops once the count reaches the reported total, or when a page comes back empty.
	 */
	private List<ExecplanIssue> fetchIssuesForVersions(JiraClient client, List<Long> versions){

		LOGGER.debug("fetching issues for version ids : {}", versions);

		List<ExecplanIssue> issues = new ArrayList<>();

		JiraSearchResult result = null;
		// Starts at 0 and is incremented after each call, unlike ReleaseSearchState, which starts
		// at -1 and advances before the call.
		int pagenum = 0;
		int fetchCnt = 0;

		do {
			LOGGER.trace("paged REST call, page {}", pagenum);
			result = client.findExecplanIssuesForVersions(versions, pagenum).claim();

			for (Iterator<ExecplanIssue> iter = result.getIssues().iterator(); iter.hasNext(); ) {
				ExecplanIssue jirssue = iter.next();
				fetchCnt++;
				issues.add(jirssue);
			}
			LOGGER.trace("retrieved issues :  {} / {}", fetchCnt, result.getTotal());
			pagenum++;
		}
		while (fetchCnt < result.getTotal() && result.getIssues().iterator().hasNext());

		LOGGER.debug("done");

		if (LOGGER.isTraceEnabled()){
			// Guarded so the key list is only built when trace logging is on.
			LOGGER.trace("retrieved issues : "+ issues.stream().map(ExecplanIssue::getKey).collect(Collectors.toList()));
		}

		return issues;

	}
}
