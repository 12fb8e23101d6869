/*
 * Works out which Jira issues a remote synchronisation covers, and sorts their keys into issues to
 * create, to update or to drop. It also lists the matching issues and enforces an item limit. Each
 * public entry point builds a JQL query from the synchronisation's select type and fetches the
 * results page by page. Jira Cloud pages are followed with a next-page token, and other servers
 * with an offset checked against the reported total. Keys are compared with the key-to-date map
 * read through the DAO: each matched key is removed from the map, and whatever is left becomes
 * unprocessed. When a board is restricted to the active sprint, the subtasks of the keys found are
 * queried in extra batches and go through the same flow.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import com.google.api.client.util.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;
import zalmetec.io.atlassian.fugue.Iterables;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Strings;
import org.joda.time.DateTime;
import org.springframework.core.env.Environment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;
import org.bravibex.tm.plugin.zalmetec.exception.MaxItemPerSyncException;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssue;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationManager;

/**
 * Holds one synchronisation and its collaborators for its whole life. Every query and trace
 * message is built from that single synchronisation.
 */
public class RemoteRequirementFinder {

	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteRequirementFinder.class);

	private final JiraRemoteSynchronisation jiraRemoteSynchronisation;

	private final JiraClient jiraClient;

	private final PluginRequirementDao pluginRequirementDao;

	private final ConfigurationManager configurationManager;

    private final Environment environment;


	/**
	 * The first four collaborators go through requireNonNull, so a null one fails at construction
	 * with a NullPointerException rather than at the first query.
	 */
	RemoteRequirementFinder(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient, PluginRequirementDao pluginRequirementDao, ConfigurationManager configurationManager, Environment environment) {
		this.jiraRemoteSynchronisation = Objects.requireNonNull(jiraRemoteSynchronisation);
		this.jiraClient = Objects.requireNonNull(jiraClient);
		this.pluginRequirementDao = Objects.requireNonNull(pluginRequirementDao);
		this.configurationManager = Objects.requireNonNull(configurationManager);
		this.environment = environment;
	}

	/**
	 * The returned keys come from one full pass. Main perimeter pages are handled first, then
	 * subtask batches if any, and finally leftover known keys are marked unprocessed.
	 */
	public RemoteRequirementKeys findRemoteRequirementKeys() {
		final RemoteRequirementKeys keys = new RemoteRequirementKeys();
        // False selects the regular additional JQL and the plain active-sprint flag in computeJQL,
        // not their sprint-simulation variants.
        boolean isSprintSynchro = false;
        String filter = this.computeJQL(jiraRemoteSynchronisation, jiraClient, isSprintSynchro);
        // This map is mutated as issues are matched, and its remaining entries are what end up
        // unprocessed. It must stay a fresh, modifiable map for each call.
        Map<String, Date> squashKnownIssueKeyAndDate = this.pluginRequirementDao.findKnownIssueKeyAndDate(jiraRemoteSynchronisation);

        // The batch size is used both as the page size and as the number of parent keys per
        // subtask query.
        int batchSize = configurationManager.getBatchSize();

		if (jiraClient.isJiraCloudServer()) {
			// for JIRA Cloud, issues are fetched using the nextPageToken pagination mechanism
        	this.fetchAndProcessIssuesCloud(filter, batchSize, keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);
		} else {
        	// Offset paging relies on the total returned with each page, unlike the Cloud branch,
        	// which relies only on the token.
        	this.fetchAndProcessIssues(filter, batchSize, keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);
		}

		// when a board sync is restricted to the active sprint, also retrieve the subtasks of the known Jira issues
		if (shouldIncludeSubtasksFromParents()) {
			// This must run before the leftover map is turned into unprocessed keys. Otherwise
			// imported subtasks still in the map would be marked unprocessed even though the
			// subtask query returns them.
			includeSubtasksFromParents(keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation, batchSize);
		}

		// Already imported tickets that are not present in the JIRA sync perimeter are marked as unprocessed.
		squashKnownIssueKeyAndDate.forEach((currentIssueKey, date) -> keys.addUnprocessed(currentIssueKey));

		return keys;
	}

	/**
	 * Offset pagination: each request starts at the count already consumed and stops once it
	 * reaches the total reported by the latest page.
	 */
	private void fetchAndProcessIssues(String filter, int batchSize,
						  RemoteRequirementKeys keys,
						  Map<String, Date> squashKnownIssueKeyAndDate,
						  JiraRemoteSynchronisation jiraRemoteSynchronisation) {

		int total;
		// Starts at 0, so the first request asks for the first batch of issues.
		int processed = 0;

		do {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Fetching from JIRA DC : {} for remote synchronisation {}. Fetching {} issues, from {}.",
					jiraRemoteSynchronisation.getServer().getUrl(), jiraRemoteSynchronisation, batchSize, processed);
			}

			// claim() blocks until the remote search completes, so pages are fetched strictly one
			// after another.
			SearchResult res = jiraClient.getIssueForModificationChecking(filter, processed, batchSize).claim();
			total = res.getTotal();

			processFetchedIssues(res.getIssues(), keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);

			// compute the number of processed tickets, and continue while some tickets are still missing
			int increment = Math.min(batchSize, total - processed);
			processed += increment;
		} while (processed < total);
	}

	/**
	 * Token pagination: the first request sends a null token, and the loop ends when a page comes
	 * back without a next token. The total is never consulted.
	 */
	private void fetchAndProcessIssuesCloud(String filter, int batchSize,
											RemoteRequirementKeys keys,
											Map<String, Date> squashKnownIssueKeyAndDate,
											JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		String nextPageToken = null;
		SearchResult res;
		do {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Fetching from JIRA Cloud : {} for remote synchronisation {}. Fetching {} issues with nextPageToken={}.",
						jiraRemoteSynchronisation.getServer().getUrl(), jiraRemoteSynchronisation, batchSize, nextPageToken);
			}

			res = jiraClient.getIssueForModificationCheckingCloud(filter, nextPageToken, batchSize).claim();

			processFetchedIssues(res.getIssues(), keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);

			nextPageToken = res.getNextPageToken();
		} while (nextPageToken != null);
	}

	/**
	 * Sorts one page of issues against the known-key map, using the issue's update date and the
	 * epic versus high-level check to decide whether a stored issue needs a refresh.
	 */
	private void processFetchedIssues(Iterable<Issue> issues, RemoteRequirementKeys keys,
									  Map<String, Date> squashKnownIssueKeyAndDate,
									  JiraRemoteSynchronisation jiraRemoteSynchronisation) {

		// Collectors.toMap throws IllegalStateException on a repeated key, so each key is expected
		// at most once per page.
		Map<String, DateTime> jiraIssuesKeyAndDate = StreamSupport.stream(issues.spliterator(), false)
				.collect(Collectors.toMap(BasicIssue::getKey, Issue::getUpdateDate));

		// get the list of the issue keys which issue type is an epic.
		List<String> epicIssueKeys = filterEpicIssueKeys(issues);

		// A single DAO lookup covers every key of the page, instead of one query per issue.
		List<String> highLevelIssueKeys = pluginRequirementDao.getHighLevelIssueKeys(jiraIssuesKeyAndDate.keySet(), jiraRemoteSynchronisation.getId());

		jiraIssuesKeyAndDate.forEach((jiraIssueKey, jiraIssueDate) -> {
			// Keys handled by an earlier page or by the main pass are skipped. This keeps a
			// subtask batch from counting an issue twice.
			if (keys.getKnown().contains(jiraIssueKey)) {

				// Returning from the lambda only skips this entry, like a continue in a loop.
				return;
			}

			if (squashKnownIssueKeyAndDate.containsKey(jiraIssueKey)) {

				checkUpdateIsNeeded(keys, squashKnownIssueKeyAndDate, epicIssueKeys, jiraIssueKey, jiraIssueDate, highLevelIssueKeys);
			} else {
				addIssueKeyToCreate(keys, jiraIssueKey);
			}

			// The key is recorded as known whether it was created, updated or left unchanged, so
			// later batches skip it.
			keys.addKnown(jiraIssueKey);
			// Removing the matched key is what keeps it out of the unprocessed set computed after
			// all fetching.
			squashKnownIssueKeyAndDate.remove(jiraIssueKey);
		});
	}

	/**
	 * Find the keys of the board issues contained in the targeted sprint, sorting them into issues to create
	 * or to update, and mark the known issues missing from the sprint as unprocessed.
	 **/
	public RemoteRequirementKeys findRemoteSprintRequirementKeys(Map<String, DateTime> jiraIssuesKeyAndDateInBoard, Set<JiraAgileIssue> agileIssuesInSprint, long squashSprintId) {
		// The board map passed in is only read here. Subtasks are not added in this sprint path.
		final RemoteRequirementKeys keys = new RemoteRequirementKeys();

		// retrieve the issue keys and dates already known in Squash for this sprint
		Map<String, Date> squashKnownIssueKeyAndDate = this.pluginRequirementDao.findSprintRequirementKnownIssueKeyAndDate(jiraRemoteSynchronisation, squashSprintId);



		// Extract issue keys from AgileIssue objects
		Set<String> issueKeysInSprint = agileIssuesInSprint.stream()
				.map(JiraAgileIssue::getKey)
				.collect(Collectors.toSet());

		// retain only issues contained in the sprint
		Map<String, DateTime> jiraIssuesKeyAndDateInSprint = jiraIssuesKeyAndDateInBoard.entrySet()
				.stream()
				.filter(entry -> issueKeysInSprint.contains(entry.getKey()))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

		// Only the update date decides an update here. The epic versus high-level check of the
		// main pass is not applied.
		jiraIssuesKeyAndDateInSprint.forEach((jiraIssueKey, jiraIssueDate) -> {

			if (squashKnownIssueKeyAndDate.containsKey(jiraIssueKey)) {
				checkUpdateIsNeeded(keys, squashKnownIssueKeyAndDate, jiraIssueKey, jiraIssueDate);
			} else {
				addIssueKeyToCreate(keys, jiraIssueKey);
			}

			keys.addKnown(jiraIssueKey);
			squashKnownIssueKeyAndDate.remove(jiraIssueKey);
		});

		// Already imported tickets that are not present in the sprint sync perimeter are marked as unprocessed.
		squashKnownIssueKeyAndDate.forEach((currentIssueKey, date) -> keys.addUnprocessed(currentIssueKey));

		return keys;
	}

	/**
	 * Records a key absent from the known map. The message is only formatted when trace logging is
	 * on.
	 */
	private void addIssueKeyToCreate(RemoteRequirementKeys keys, String jiraIssueKey) {
		if (LOGGER.isTraceEnabled()) {
			String message = "The issue %s is not present in SquashTM database for synchronisation %s. Will sync it!".formatted(jiraIssueKey, jiraRemoteSynchronisation);
			LOGGER.trace(message);
		}

		keys.addToCreate(jiraIssueKey);
	}

	/**
	 * Variant for the main pass. An update is also forced when the epic type and the stored level
	 * disagree, even if the dates match.
	 */
	private void checkUpdateIsNeeded(RemoteRequirementKeys keys, Map<String, Date> squashKnownIssueKeyAndDate, List<String> epicIssueKeys, String jiraIssueKey, DateTime jiraIssueDate, List<String> highLevelIssueKeys) {
		Date squashKnownIssueDate = squashKnownIssueKeyAndDate.get(jiraIssueKey);
		if (isUpdateNeeded(squashKnownIssueDate, epicIssueKeys, jiraIssueKey, jiraIssueDate, highLevelIssueKeys)) {
			addIssueKeyToUpdate(keys, jiraIssueKey, jiraIssueDate, squashKnownIssueDate);
		}
	}


	/**
	 * Variant for the sprint pass, where the date difference alone triggers an update.
	 */
	private void checkUpdateIsNeeded(RemoteRequirementKeys keys, Map<String, Date> squashKnownIssueKeyAndDate, String jiraIssueKey, DateTime jiraIssueDate) {
		Date squashKnownIssueDate = squashKnownIssueKeyAndDate.get(jiraIssueKey);
		if (isTimeDiffIsSuperiorToThreshold(jiraIssueDate, squashKnownIssueDate)) {
			addIssueKeyToUpdate(keys, jiraIssueKey, jiraIssueDate, squashKnownIssueDate);
		}
	}

	/**
	 * Adds the key to the update set. The trace message is built only when trace logging is
	 * enabled.
	 */
	private void addIssueKeyToUpdate(RemoteRequirementKeys keys, String jiraIssueKey, DateTime jiraIssueDate, Date squashKnownIssueDate) {
		if (LOGGER.isTraceEnabled()) {
			String message = String.format("The issue %s is present in SquashTM database for synchronisation %s. Persisted modification date is %s, JIRA modification date is %s. Must resync the issue!",
				jiraIssueKey, jiraRemoteSynchronisation, jiraIssueDate, squashKnownIssueDate);
			LOGGER.trace(message);
		}

		keys.addToUpdate(jiraIssueKey);
	}

	/**
	 * True if either test holds. A stored issue whose Jira date is unchanged is still updated when
	 * its epic status and high-level membership disagree.
	 */
	private boolean isUpdateNeeded(Date squashKnownIssueDate, List<String> epicIssueKeys, String jiraIssueKey, DateTime jiraIssueDate, List<String> highLevelIssueKeys) {
		boolean diffIsSuperiorToThreshold = isTimeDiffIsSuperiorToThreshold(jiraIssueDate, squashKnownIssueDate);
		boolean isNotIssueTypeAndRequirementLevelCoincide = checkIssueTypeAndRequirementLevelNotCoincide(jiraIssueKey, epicIssueKeys, highLevelIssueKeys);
		if (diffIsSuperiorToThreshold || isNotIssueTypeAndRequirementLevelCoincide) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true on a mismatch. An epic missing from the high-level keys gives true, and so does
	 * a non-epic present in them. The two matching cases give false.
	 */
	private boolean checkIssueTypeAndRequirementLevelNotCoincide(String jiraIssueKey, List<String> epicIssueKeys, List<String> highLevelIssueKeys) {
		if (epicIssueKeys.contains(jiraIssueKey)) {
			return !highLevelIssueKeys.contains(jiraIssueKey);
		} else {
			return highLevelIssueKeys.contains(jiraIssueKey);
		}
	}

	/**
	 * Epic type names are fetched from the client on each call. An issue counts as an epic when
	 * its type name exactly equals one of them.
	 */
	private List<String> filterEpicIssueKeys(Iterable<Issue> issues) {
		List<String> epicNames = jiraClient.getAllEpicNames();

		return StreamSupport.stream(issues.spliterator(), false)
				.filter(issue -> {
					String issueTypeName = issue.getIssueType().getName();
					return epicNames.contains(issueTypeName);
				})
				.map(BasicIssue::getKey)
				.toList();
	}

	/**
	 * Builds display entries instead of key sets. It uses the same JQL and paging as the key
	 * search, and adds subtasks only outside sprint simulation.
	 */
	public List<RemoteJiraIssueDto> findRemoteJiraIssues(boolean isSprintSynchroSimulation) {

		String filter = computeJQL(jiraRemoteSynchronisation, jiraClient, isSprintSynchroSimulation);
		int batchSize = configurationManager.getBatchSize();

		List<RemoteJiraIssueDto> jiraIssues = jiraClient.isJiraCloudServer()
				? fetchIssuesInBatchesCloud(filter, batchSize)
				: fetchIssuesInBatches(filter, batchSize);

        if (this.shouldIncludeSubtasksInSimulation(isSprintSynchroSimulation)) {
            this.includeSubtaskIssues(jiraIssues, batchSize);
        }

        return jiraIssues;
    }

    /**
     * True only for a non-simulation run on a board restricted to the active sprint.
     */
    private boolean shouldIncludeSubtasksInSimulation(boolean isSprintSynchroSimulation) {
        if (!isSprintSynchroSimulation && this.shouldIncludeSubtasksFromParents()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subtasks are appended to the given list in place. It only queries the parents present when
     * the method starts.
     */
    private void includeSubtaskIssues(List<RemoteJiraIssueDto> jiraIssues, int batchSize) {
        // The key list is taken before any subtask is appended, so subtasks are not used as
        // parents in this call.
        List<String> parentKeys = jiraIssues.stream().map(RemoteJiraIssueDto::getKey).toList();
        if (parentKeys.isEmpty()) {
            return;
        }

        // Seeded with the parent keys, so a subtask already in the perimeter, or returned by two
        // batches, is added only once; Set.add returns false for a repeat.
        Set<String> seen = new HashSet<>(parentKeys);
        boolean isJiraCloudServer = jiraClient.isJiraCloudServer();

        for (String subtasksJql : buildSubtaskJqlBatches(parentKeys, batchSize)) {
            List<RemoteJiraIssueDto> subtasks = isJiraCloudServer
                    ? fetchIssuesInBatchesCloud(subtasksJql, batchSize)
                    : fetchIssuesInBatches(subtasksJql, batchSize);
            subtasks.stream()
                    .filter(dto -> seen.add(dto.getKey()))
                    .forEach(jiraIssues::add);
        }
    }

	/**
	 * Gathers every page of a Cloud search into one list, in page order.
	 */
	private List<RemoteJiraIssueDto> fetchIssuesInBatchesCloud(String filter, int batchSize) {

		List<RemoteJiraIssueDto> jiraIssues = new ArrayList<>();
		String nextPageToken = null;
		SearchResult result;

		do {
			result = jiraClient.getIssueForModificationCheckingCloud(filter, nextPageToken, batchSize).claim();
			jiraIssues.addAll(transformIssues(result.getIssues()));
			nextPageToken = result.getNextPageToken();
		} while (nextPageToken != null);

		return jiraIssues;
	}

	/**
	 * Gathers every page of an offset search into one list, using the same capped offset increment
	 * as fetchAndProcessIssues.
	 */
	private List<RemoteJiraIssueDto> fetchIssuesInBatches(String filter, int batchSize) {
		List<RemoteJiraIssueDto> jiraIssues = new ArrayList<>();
		int processed = 0;
		int total;

		do {
			SearchResult result = jiraClient.getIssueForModificationChecking(filter, processed, batchSize).claim();
			total = result.getTotal();

			int increment = Math.min(batchSize, total - processed);
			processed += increment;

			jiraIssues.addAll(transformIssues(result.getIssues()));
		} while (processed < total);

		return jiraIssues;
	}

	private List<RemoteJiraIssueDto> transformIssues(Iterable<Issue> issues) {
		return StreamSupport.stream(issues.spliterator(), false)
				.map(issue -> {
                    // A slash is appended to the server URL only if missing, so a URL with or
                    // without a trailing slash both give one slash before "browse/" and the key.
                    String url = Strings.CS.appendIfMissing(jiraRemoteSynchronisation.getServer().getUrl(), "/") + "browse/" + issue.getKey();
					return new RemoteJiraIssueDto(issue.getId(), issue.getKey(), issue.getSummary(), url);
				})
				.toList();
	}

	/**
	 * Query the board of the remote synchronization, filtered by the sprint additional JQL, then return the remote Jira issues found.
	 */
	public Set<Issue> findBoardRemoteJiraIssuesWithSprintAdditionalJQL() {
		// Uses the board's filter with the sprint additional JQL. The active-sprint wrapping of
		// computeJQL is not applied here.
		String jql = computeJQLForBoard(jiraClient, jiraRemoteSynchronisation.getSprintAdditionalJQL(), jiraRemoteSynchronisation.getSelectValue());
		return jiraClient.isJiraCloudServer() ? fetchJiraIssuesFromJQLCloud(jql) : fetchJiraIssuesFromJQL(jql);
	}

	private Set<Issue> fetchJiraIssuesFromJQLCloud(String filter) {
		Set<Issue> jiraIssues = new java.util.HashSet<>();
		int batchSize = configurationManager.getBatchSize();
		String nextPageToken = null;
		SearchResult result;

		do {
			result = jiraClient.getIssueForModificationCheckingCloud(filter, nextPageToken, batchSize).claim();
			jiraIssues.addAll(Lists.newArrayList(result.getIssues()));
			nextPageToken = result.getNextPageToken();
		} while (nextPageToken != null);

		return jiraIssues;
	}

	/**
	 * Same offset paging as fetchIssuesInBatches, but it keeps the raw issues in a set and reads
	 * the batch size itself.
	 */
	private Set<Issue> fetchJiraIssuesFromJQL(String filter) {
		Set<Issue> jiraIssues = new java.util.HashSet<>();
		int processed = 0;
		int batchSize = configurationManager.getBatchSize();
		int total;

		do {
			SearchResult result = jiraClient.getIssueForModificationChecking(filter, processed, batchSize).claim();
			total = result.getTotal();

			int increment = Math.min(batchSize, total - processed);
			processed += increment;

			jiraIssues.addAll(Lists.newArrayList(result.getIssues()));
		} while (processed < total);

		return jiraIssues;
	}

	private String computeJQL(JiraRemoteSynchronisation remoteSynchronisation, JiraClient jiraClient,
							  boolean isSprintSynchroSimulation) {
		// getEnum returns null for an unrecognised name. A switch on null throws
		// NullPointerException before the default branch can run.
		JiraSelectType jiraSelectType = EnumUtils.getEnum(JiraSelectType.class, remoteSynchronisation.getSelectType());
		String jql = "";
		switch (jiraSelectType) {
			case BOARD:
				String additionalJQL = isSprintSynchroSimulation
					? remoteSynchronisation.getSprintAdditionalJQL()
					: remoteSynchronisation.getAdditionalJQL();
				jql += computeJQLForBoard(jiraClient, additionalJQL, remoteSynchronisation.getSelectValue());
				break;
			case FILTER:
				String filterName = remoteSynchronisation.getSelectValue();
				// Single quotes in the filter name are escaped first, so the name cannot close the
				// quoted JQL string early.
				filterName = filterName.replace("'", "\\'");
				// overlay puts the name between the two quotes, so Team's bugs becomes 'Team\'s
				// bugs' in the final clause.
				filterName = StringUtils.overlay("''", filterName, 1, 1);
				jql += "filter=" + filterName;
				break;
			case QUERY:
				// The query is taken verbatim, including any ORDER BY it contains, unless the
				// active-sprint wrap below strips it.
				jql += remoteSynchronisation.getSelectValue();
				break;
			default:
				// The message is concatenated with no space before "isn't".
				throw new IllegalArgumentException("Programmatic error, the select type " + jiraSelectType + "isn't handled by this plugin.");
		}

		// Check if we restrict our sync to the openSprint
		if (remoteSynchronisation.isRestrictedToActiveSprint() || isSprintSynchroSimulation && remoteSynchronisation.isSprintRestrictedToActiveSprint()) {
			// ORDER BY is cut before wrapping, since it cannot sit inside the parentheses. Any
			// ordering of the perimeter is lost when this wrap applies.
			jql = "sprint IN openSprints() AND (" + this.removeOrderByIfExists(jql) + ")";
		}

		return jql;
	}

	/**
	 * The board name is resolved to its filter JQL by the client. Without additional JQL, that
	 * filter is returned as is, ORDER BY included.
	 */
	private String computeJQLForBoard(JiraClient jiraClient, String additionalJQL, String boardName) {
		String jql = jiraClient.getFilterForBoard(boardName);

		if (StringUtils.isNotBlank(additionalJQL)) {
			// The additional clause comes first and the board filter second. Both lose their ORDER
			// BY, since the two are joined with AND inside parentheses.
			jql = "(%s) AND (%s)".formatted(this.removeOrderByIfExists(additionalJQL), this.removeOrderByIfExists(jql));
		}

		return jql;
	}

	/**
	 * Subtask expansion applies only to board synchronisations restricted to the active sprint. An
	 * unrecognised select type gives null here and so false.
	 */
	private boolean shouldIncludeSubtasksFromParents() {
		JiraSelectType jiraSelectType = EnumUtils.getEnum(JiraSelectType.class, jiraRemoteSynchronisation.getSelectType());
		if (jiraRemoteSynchronisation.isRestrictedToActiveSprint() && jiraSelectType == JiraSelectType.BOARD) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each batch goes through the same processing as the main pass, so subtasks are sorted into
	 * create or update sets and removed from the known map.
	 */
	private void includeSubtasksFromParents(RemoteRequirementKeys keys,
											Map<String, Date> squashKnownIssueKeyAndDate,
											JiraRemoteSynchronisation jiraRemoteSynchronisation, int batchSize) {
		if (keys.getKnown().isEmpty()) {
			return;
		}

		boolean isJiraCloudServer = jiraClient.isJiraCloudServer();
		for (String subtasksJql : buildSubtaskJqlBatches(keys.getKnown(), batchSize)) {
			if (isJiraCloudServer) {
				this.fetchAndProcessIssuesCloud(subtasksJql, batchSize, keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);
			} else {
				this.fetchAndProcessIssues(subtasksJql, batchSize, keys, squashKnownIssueKeyAndDate, jiraRemoteSynchronisation);
			}
		}
	}

    /**
     * Splits parent keys into chunks of batchSize. With 250 keys and a batch of 100, this gives
     * three queries of 100, 100 and 50 keys. An empty collection gives no query.
     */
    private List<String> buildSubtaskJqlBatches(Collection<String> parentKeys, int batchSize) {
        // Copying into a new list lets callers keep adding to the source set while they iterate
        // over the returned queries.
        List<String> parents = new ArrayList<>(parentKeys);
        List<String> jqls = new ArrayList<>();
        for (int start = 0; start < parents.size(); start += batchSize) {
            int end = Math.min(start + batchSize, parents.size());
            jqls.add(this.createSubtasksJql(parents.subList(start, end)));
        }
        return jqls;
    }

    private String createSubtasksJql(List<String> parentKeys) {
        // For parents A-1 and A-2, this gives "issuetype in subTaskIssueTypes() AND parent in
        // (A-1,A-2)". No sprint clause is added, and the regular additional JQL is used even in
        // sprint runs.
        String parentClause = "issuetype in subTaskIssueTypes() AND parent in (" + String.join(",", parentKeys) + ")";
        String additionalJQL = jiraRemoteSynchronisation.getAdditionalJQL();
        if (StringUtils.isNotBlank(additionalJQL)) {
            return "(%s) AND (%s)".formatted(this.removeOrderByIfExists(additionalJQL), parentClause);
        } else {
            return parentClause;
        }
	}

	/**
	 * Compares milliseconds. Only a Jira date more than 1000 ms later counts, so a difference of
	 * 1100 ms triggers an update, while 1000 ms or a Jira date earlier than the stored one does
	 * not.
	 */
	private boolean isTimeDiffIsSuperiorToThreshold(DateTime jiraIssueDate, Date squashKnownIssueDate) {
		final long squashTime = squashKnownIssueDate.getTime();
		final long jiraTime = jiraIssueDate.toDate().getTime();
		final long diff = jiraTime - squashTime;

		// If the modification date in JIRA is more than one second after the one in SquashTM, we should update the ticket
		if (diff > 1000) {
			return true;
		}

		return false;
	}

    private String removeOrderByIfExists(String jql) {
        // The check is case-insensitive, and the text before the first ORDER BY is kept. So
        // "project = X order by created" becomes "project = X ", trailing space included.
        return jql.toLowerCase().contains("order by") ? jql.split("(?i)ORDER BY")[0] : jql;
    }

	/**
	 * Does nothing when no limit is configured. Otherwise it counts the perimeter, with subtasks
	 * when the sync would include them, and throws when the count exceeds the limit.
	 */
	public void checkIfMaxNumberOfIssuesInPerimeterExceeded(boolean isSprintSynchroSimulation) {
		Integer maxItemPerSync = getMaxItemPerSync();

		if (Objects.nonNull(maxItemPerSync)) {
            int nbTickets = shouldIncludeSubtasksInSimulation(isSprintSynchroSimulation)
                    ? countPerimeterIssuesIncludingSubtasks(isSprintSynchroSimulation)
                    : countPerimeterIssues(isSprintSynchroSimulation);

			if (nbTickets > maxItemPerSync) {
				throwMaxItemPerSyncException(nbTickets, maxItemPerSync);
			}
		}
	}

    /**
     * Counts distinct keys, so a subtask also matched by the main query is counted once.
     */
    private int countPerimeterIssuesIncludingSubtasks(boolean isSprintSynchroSimulation) {
        String filter = computeJQL(jiraRemoteSynchronisation, jiraClient, isSprintSynchroSimulation);
        int batchSize = configurationManager.getBatchSize();
        Set<String> keys = new HashSet<>();

        this.collectIssueKeys(filter, batchSize, keys);
        // The batches are built from a copy of the keys taken after the main query, so subtask
        // keys added inside the loop do not add new parents.
        for (String subtasksJql : buildSubtaskJqlBatches(keys, batchSize)) {
            this.collectIssueKeys(subtasksJql, batchSize, keys);
        }

        return keys.size();
    }

    /**
     * Same two paging styles as the fetch methods, but only the issue keys are kept, in the shared
     * set.
     */
    private void collectIssueKeys(String filter, int batchSize, Set<String> keys) {
        if (jiraClient.isJiraCloudServer()) {
            String nextPageToken = null;
            do {
                SearchResult result = jiraClient.getIssueForModificationCheckingCloud(filter, nextPageToken, batchSize).claim();
                result.getIssues().forEach(issue -> keys.add(issue.getKey()));
                nextPageToken = result.getNextPageToken();
            } while (nextPageToken != null);
        } else {
            int processed = 0;
            int total;
            do {
                SearchResult result = jiraClient.getIssueForModificationChecking(filter, processed, batchSize).claim();
                total = result.getTotal();
                result.getIssues().forEach(issue -> keys.add(issue.getKey()));
                // This is the same capped increment as the other offset loops, so a total of 0
                // ends after one request.
                processed += Math.min(batchSize, total - processed);
            } while (processed < total);
        }
    }

	private int countPerimeterIssues(boolean isSprintSynchroSimulation) {
		String filter = computeJQL(jiraRemoteSynchronisation, jiraClient, isSprintSynchroSimulation);

		// On JIRA DC, only the total is needed, so a single issue is fetched
		int nbTickets = 0;
		if (jiraClient.isJiraCloudServer()) {
			String nextPageToken = null;
			SearchResult result;
			do {
				// The page size is fixed here and ignores the configured batch size. The count is
				// the sum of issues over every page.
				result = jiraClient.getIssueForModificationCheckingCloud(filter, nextPageToken, 501).claim();
				nbTickets += Iterables.size(result.getIssues());
				nextPageToken = result.getNextPageToken();
			} while(nextPageToken != null);
		} else {
			// A one-issue page is enough, because only the reported total is read.
			SearchResult result = jiraClient.getIssueForModificationChecking(filter, 0, 1).claim();
			nbTickets = result.getTotal();
		}

		return nbTickets;
	}

	/**
	 * Logs the counts, then always throws, so callers never continue past it.
	 */
	private void throwMaxItemPerSyncException(int currentCount, int maxItemPerSync) {
		LOGGER.error("Too many Jira tickets in synchronisation scope: {} tickets. Max number allowed: {}", currentCount, maxItemPerSync);
		throw new MaxItemPerSyncException(currentCount, maxItemPerSync);
	}

	private Integer getMaxItemPerSync() {
		// A missing or blank property leaves the result null, which turns the limit check off.
		String property = environment.getProperty("squash.external.synchronisation.max-items-per-sync");
		Integer maxItemPerSync = null;

		if (StringUtils.isNotBlank(property)) {
            try {
                maxItemPerSync = Integer.parseInt(property);
            } catch (NumberFormatException e) {
                // A value that is not an integer is only logged as a warning, and the limit stays
                // null, so no limit is enforced.
                LOGGER.warn("Impossible to parse the property 'squash.external.synchronisation.max-items-per-sync' as a number. Please provide a valid value.");
            }
        }

		return maxItemPerSync;
	}
}
