package org.bravibex.tm.plugin.zalmetec.service.finder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.EpicIssueType;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationManager;

/**
 * This class find all requirements in remote system
 * need synchronisation
 *
 */
public class RemoteRequirementFinder {

	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteRequirementFinder.class);

	private final JiraRemoteSynchronisation jiraRemoteSynchronisation;
	private final JiraClient jiraClient;
	private final PluginRequirementDao pluginRequirementDao;
	private final ConfigurationManager configurationManager;

	/**
	 * RemoteRequirementFinder constructor
	 *
	 * @param jiraRemoteSynchronisation used to get remote Jira
	 * @param jiraClient for connection in remote Jira
	 * @param pluginRequirementDao used to get all known Jira issue and date
	 * @param configurationManager used to get the batch size
	 */
	RemoteRequirementFinder(JiraRemoteSynchronisation jiraRemoteSynchronisation,
							JiraClient jiraClient, PluginRequirementDao pluginRequirementDao,
							ConfigurationManager configurationManager) {
		this.jiraRemoteSynchronisation = Objects.requireNonNull(jiraRemoteSynchronisation);
		this.jiraClient = Objects.requireNonNull(jiraClient);
		this.pluginRequirementDao = Objects.requireNonNull(pluginRequirementDao);
		this.configurationManager = Objects.requireNonNull(configurationManager);
	}

	/**
	 * This method find remote requirements that need to be created or updated in squash
	 *
	 * @return RemoteRequirementKeys, which contains:
	 * * the keys of all issues found in the remote system
	 * * the keys that aren't in Squash yet
	 * * the keys that are in Squash and need to be resynchronised
	 */
	public RemoteRequirementKeys findRemoteRequirementKeys() {

		RemoteRequirementKeys keys = new RemoteRequirementKeys();

		// The JQL is computed once and reused for every page.
		String filter = computeJQL(jiraRemoteSynchronisation, jiraClient);

		// Paginate results
		int processed = 0;
		int batchSize = configurationManager.getBatchSize();
		int total;
		do {

			if (LOGGER.isDebugEnabled()) {
				String message = String.format("Fetching from JIRA : %s for remote synchronisation %s. Fetching %d issues, from %d.",
						jiraRemoteSynchronisation.getServer().getURL(), jiraRemoteSynchronisation, batchSize, processed);
				LOGGER.debug(message);
			}

			// get issue from jira
			SearchResult res = jiraClient.getIssueForModificationChecking(filter, processed ,batchSize).claim();
			// Paging assumes a constant total; if it shrinks between calls, the loop may end
			// before all issues are seen.
			total = res.getTotal(); // should stay constant over the iteration

			// increment processed count
			int increment = Math.min(batchSize, total - processed);
			processed += increment;

			// get <key, date> of remote issues
			Iterable<Issue> issues = res.getIssues();
			// Collectors.toMap throws on duplicate keys, so a page returning the same issue twice
			// fails the whole search.
			Map<String, DateTime> jiraIssuesKeyAndDate = StreamSupport.stream(issues.spliterator(), false).collect(Collectors.toMap(Issue::getKey, Issue::getUpdateDate));

			// get <key, date> of known issues in squash database
			Map<String, Timestamp> squashKnownIssueKeyAndDate = pluginRequirementDao.findKnownIssueKeyAndDate(jiraRemoteSynchronisation);

			// get all epic issue type in issues
			List<String> epicIssueKeys = filterEpicIssueKeys(issues);

			// construct remoteRequirementKeys
			jiraIssuesKeyAndDate.forEach((jiraIssueKey, jiraIssueDate) -> {

				// if issue has been synchronized previously
				if(squashKnownIssueKeyAndDate.containsKey(jiraIssueKey)){
					checkUpdateIsNeeded(keys, squashKnownIssueKeyAndDate, epicIssueKeys, jiraIssueKey, jiraIssueDate, jiraRemoteSynchronisation.getId());
				} else {
					addIssueKeyToCreate(keys, jiraIssueKey);
				}

				// Every fetched key is recorded as known, whether it is created, updated or
				// unchanged.
				keys.addKnown(jiraIssueKey);
			});

		} while (processed < total);

		return keys;
	}

	// add issue key to issueToCreate list
	private void addIssueKeyToCreate(RemoteRequirementKeys keys, String jiraIssueKey){
		if (LOGGER.isTraceEnabled()) {
			String message = String.format("The issue %s is not present in squash database for synchronisation %s. Will sync it !",
					jiraIssueKey, jiraRemoteSynchronisation);
			LOGGER.trace(message);
		}

		keys.addToCreate(jiraIssueKey);
	}

	// check if the issue is modified
	private void checkUpdateIsNeeded(RemoteRequirementKeys keys, Map<String, Timestamp> squashKnownIssueKeyAndDate,
									 List<String> epicIssueKeys, String jiraIssueKey, DateTime jiraIssueDate,
									 Long remoteSynchronizationId) {

		Timestamp squashKnownIssueDate = squashKnownIssueKeyAndDate.get(jiraIssueKey);

		// look if temporal + requirement type are the same
		if (isUpdateNeeded(squashKnownIssueDate, epicIssueKeys, jiraIssueKey, jiraIssueDate, remoteSynchronizationId)) {
			addIssueKeyToUpdate(keys, jiraIssueKey, jiraIssueDate, squashKnownIssueDate);
		}
	}

	// add issue key to issueToUpdate list
	private void addIssueKeyToUpdate(RemoteRequirementKeys keys, String jiraIssueKey, DateTime jiraIssueDate, Timestamp squashKnownIssueDate) {
		if (LOGGER.isTraceEnabled()) {
			String message = String.format("The issue %s is present in Squash database for synchronisation %s. Persisted modification date is %s, " +
							"JIRA modification date is %s. Must resync the issue !",
					jiraIssueKey, jiraRemoteSynchronisation, squashKnownIssueDate, jiraIssueDate);
			LOGGER.trace(message);
		}

		keys.addToUpdate(jiraIssueKey);
	}

	private boolean isUpdateNeeded(Timestamp squashKnownIssueDate, List<String> epicIssueKeys, String jiraIssueKey, DateTime jiraIssueDate, Long remoteSynchronizationId) {
		// if the difference between squash and jira's modify date is more than 1 second
		boolean diffIsSuperiorToThreshold = isTimeDiffIsSuperiorToThreshold(jiraIssueDate, squashKnownIssueDate);

		// if issueType and requirementLevel don't coincide
		boolean isNotIssueTypeAndRequirementLevelCoincide = checkIssueTypeAndRequirementLevelNotCoincide(jiraIssueKey, epicIssueKeys, remoteSynchronizationId);

		// An update is needed when the remote date is newer by more than a second, or when the
		// epic status disagrees with the requirement level in Squash.
		if (!diffIsSuperiorToThreshold && !isNotIssueTypeAndRequirementLevelCoincide) {
			return false;
		}
		return true;
	}

	// To check if an issue is epic and squash requirement is HLR or not
	private boolean checkIssueTypeAndRequirementLevelNotCoincide(String jiraIssueKey, List<String> epicIssueKeys, Long remoteSynchronizationId){
		// An epic needs resync when Squash does not hold it as an epic; any other issue needs
		// resync when Squash holds it as a high-level requirement.
		if(epicIssueKeys.contains(jiraIssueKey)){
			return pluginRequirementDao.isUnknownEpicIssueInSquashSynchro(jiraIssueKey,remoteSynchronizationId);
		} else {
			return pluginRequirementDao.isHighLevelRequirement(jiraIssueKey, remoteSynchronizationId);
		}
	}

	// get all epic issue key in issues
	private List<String> filterEpicIssueKeys(Iterable<Issue> issues) {
		List<String> epicNames = EpicIssueType.getAllEpicIssueTypes();

		return StreamSupport.stream(issues.spliterator(), false).filter(issue -> epicNames.contains(issue.getIssueType().getName()))
				.map(BasicIssue::getKey)
				.collect(Collectors.toList());
	}

	public List<RemoteJiraIssueDto> findRemoteJiraIssues() {

		List<RemoteJiraIssueDto> jiraIssues = new ArrayList<>();

		String filter = computeJQL(jiraRemoteSynchronisation, jiraClient);

		// Paginate results
		int processed = 0;
		int batchSize = configurationManager.getBatchSize();
		int total;
		do {
			// get issue from jira
			SearchResult result = jiraClient.getIssueForModificationChecking(filter, processed, batchSize).claim();
			total = result.getTotal(); // should stay constant over the iteration

			// increment processed count
			int increment = Math.min(batchSize, total - processed);
			processed += increment;

			Iterable<Issue> issues = result.getIssues();
			jiraIssues.addAll(StreamSupport.stream(issues.spliterator(), false).map(
					issue -> {
						String url = StringUtils.appendIfMissing(jiraRemoteSynchronisation.getServer().getUrl(), "/") + "browse/" + issue.getKey();
						return new RemoteJiraIssueDto(issue.getId(), issue.getKey(), issue.getSummary(), url);
					}
			).collect(Collectors.toList())
			);

		} while (processed < total);

		return jiraIssues;
	}

	/**
	 * This method compute the Jql with selected type of Jira remote syncro
	 *
	 * @param remoteSynchronisation contains syncro information
	 * @param jiraClient nedeed for handling sprint
	 * @return Jql query
	 */
	private String computeJQL(JiraRemoteSynchronisation remoteSynchronisation, JiraClient jiraClient) {

		// getEnum returns null for an unknown select type, which makes the switch throw a
		// NullPointerException.
		JiraSelectType jiraSelectType = EnumUtils.getEnum(JiraSelectType.class, remoteSynchronisation.getSelectType());
		String jql = "";
		switch (jiraSelectType) {
			case BOARD:
				jql += jiraClient.getFilterForBoard(remoteSynchronisation.getSelectValue());
				String additionalJQL = remoteSynchronisation.getAdditionalJQL();
				if (StringUtils.isNotBlank(additionalJQL)) {
					// ORDER BY is stripped from both parts because it is only valid at the end of
					// a query, never inside parentheses.
					jql = "(" + removeOrderByIfExists(additionalJQL) + ") AND (" + removeOrderByIfExists(jql) + ")";
				}
				break;
			case FILTER:
				String filterName = remoteSynchronisation.getSelectValue();
				// Quotes are escaped before enclosing, e.g. O'Neil becomes filter='O\'Neil'.
				filterName = filterName.replace("'", "\\'"); // escapes quotes within the jql
				// overlay replaces characters 1 to 1 of "''", an empty range, so the name is
				// inserted between the two quotes.
				filterName = StringUtils.overlay("''", filterName, 1, 1); // encloses filter name within single quotes
				jql += "filter=" + filterName;
				break;
			case QUERY:
				jql += remoteSynchronisation.getSelectValue();
				break;
			default:
				throw new IllegalArgumentException("Programmatic error, the select type " + jiraSelectType + "isn't handled by this plugin.");
		}

		if (remoteSynchronisation.isRestraintToActiveSprint()) {
			// The inner query loses any ORDER BY so it can be wrapped in the sprint clause.
			jql = "sprint IN openSprints() AND (" + removeOrderByIfExists(jql) + ")";
		}

		return jql;
	}

	private boolean isTimeDiffIsSuperiorToThreshold(DateTime jiraIssueDate, Timestamp squashKnownIssueDate) {
		long squashTime = squashKnownIssueDate.getTime();
		long jiraTime = jiraIssueDate.toDate().getTime();
		// Only a remote date later by over 1000 ms counts; a Squash date newer than the remote one
		// gives a negative diff and no update.
		long diff = jiraTime - squashTime;
		if (diff > 1000) {
			return true;
		}
		return false;
	}

	private String removeOrderByIfExists(String jql) {
		// Both the test and the split ignore case; everything from the first ORDER BY on is
		// dropped.
		return jql.toLowerCase().contains("order by") ?
				jql.split("(?i)ORDER BY")[0] :
				jql;
	}
}
