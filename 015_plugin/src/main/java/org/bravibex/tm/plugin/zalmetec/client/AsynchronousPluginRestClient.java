/*
 * Wraps the Jira Agile and search REST endpoints in blocking calls for boards, board JQL, sprints,
 * backlog and sprint issue keys, agile issues, rendered descriptions and an initial field report.
 * Every method builds a URI under serverUri, sends it through getAndParse with a matching parser,
 * and waits on claim(), so each call blocks until its responses arrive. The paged methods read
 * their page size from the injected configurationManager. The board-name methods first resolve the
 * name to an id with getBoardId, then fetch by id.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;
import javax.inject.Named;

import zalmetec.com.atlassian.httpclient.api.HttpClient;
import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import zalmetec.com.sun.ws.rs.core.UriBuilder;
import zalmetec.io.atlassian.util.concurrent.Promise;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.plugin.zalmetec.domain.JiraFilter;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssue;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssueListResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssueListResponseParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoardIssueResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoardIssueResponseParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoardParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoardResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoardResponseParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraFilterParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraHtmlIssueDescription;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraHtmlIssueDescriptionResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraHtmlIssueDescriptionResponseParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraReportResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraReportResponseParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprintResponse;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprintResponseParser;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationManager;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;

@Configurable
public class AsynchronousPluginRestClient extends AbstractAsynchronousRestClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(AsynchronousPluginRestClient.class);

	public static final String JQL_ATTRIBUTE = "jql";

	private static final String EXPAND_KEY = "expand";
	/**
	 * Base of every request URI. It is set once in the constructor and never changed.
	 */
	private URI serverUri;
	private static final String MAX_RESULTS_PARAM_KEY = "maxResults";
	private static final String START_AT_PARAM_KEY = "startAt";
	private static final String FIELDS_PARAM_KEY = "fields";
	private static final String STATE_PARAM_KEY = "state";

	private static final String JIRA_API_BOARD_URL = "/rest/agile/1.0/board";
	private static final String JIRA_API_SPRINT_URL = "/rest/agile/1.0/sprint";
	private static final String JIRA_REST_API_SEARCH_URL = "/rest/api/latest/search";
	private static final String JIRA_REST_API_FILTER_URL = "/rest/api/latest/filter";


	/**
	 * Supplies the page size, read at the start of each paged call, so a configuration change
	 * applies from the next call.
	 */
	@Inject
	@Named("org.bravibex.tm.plugin.zalmetec.ConfigurationManager")
	private ConfigurationManager configurationManager;

	/**
	 * Stateless parsers created once per client and reused by every call. The report parser is the
	 * exception: it is built per call in getInitialReport because it depends on the configuration.
	 */
	private final JiraBoardResponseParser jiraBoardResponseParser = new JiraBoardResponseParser();
	private final JiraBoardParser jiraBoardParser = new JiraBoardParser();
	private final JiraFilterParser jiraFilterParser = new JiraFilterParser();
	private final JiraSprintResponseParser jiraSprintResponseParser = new JiraSprintResponseParser();
	private final JiraAgileIssueListResponseParser jiraAgileIssueListResponseParser = new JiraAgileIssueListResponseParser();
	private final JiraBoardIssueResponseParser jiraBoardIssueResponseParser = new JiraBoardIssueResponseParser();
	private final JiraHtmlIssueDescriptionResponseParser jiraHtmlIssueDescriptionResponseParser = new JiraHtmlIssueDescriptionResponseParser();

	protected AsynchronousPluginRestClient(URI serverUri, HttpClient client) {
		super(client);
		this.serverUri = serverUri;
	}

	/**
	 * Throws IllegalArgumentException when getBoardId finds no board with exactly this name.
	 * Otherwise it makes two more requests, one for the board configuration and one for its
	 * filter.
	 */
	public String getBoardJQL(String boardName) {
		final Long boardId = getBoardId(boardName);
		if (boardId == null) {
			throw new IllegalArgumentException("the board " + boardName + "doesn't exist");
		}
		return getBoardJQL(boardId);

	}

	public JiraBoard getBoard(String boardName) {
		final Long boardId = getBoardId(boardName);
		if (boardId == null) {
			throw new IllegalArgumentException("the board " + boardName + "doesn't exist");
		}
		return getBoard(boardId);

	}

	/**
	 * Pages through boards with the name query parameter. It still compares names itself and
	 * returns the first board whose name equals the argument exactly, case-sensitive. It returns
	 * null once a page flagged last holds no match. With batch size 50, the pages start at 0, 50,
	 * 100 and so on.
	 */
	public Long getBoardId(String name) {
		int batchSize = this.configurationManager.getBatchSize();
		int startAt = 0;
		JiraBoardResponse jiraBoardResponse;
		do {
			URI uri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL).queryParam(MAX_RESULTS_PARAM_KEY, batchSize).queryParam(START_AT_PARAM_KEY, startAt).queryParam("name", name).build();
			Promise<JiraBoardResponse> responsePromise = getAndParse(uri, jiraBoardResponseParser);
			jiraBoardResponse = responsePromise.claim();
			Iterable<JiraBoard> boards = jiraBoardResponse.getBoards();
			Optional<JiraBoard> jiraBoardOptional = StreamSupport.stream(boards.spliterator(), false).filter( b -> b.getName().equals(name)).findFirst();
			if(jiraBoardOptional.isPresent()) {
				return jiraBoardOptional.get().getId();
			}
			// Advances by the requested page size, not by the count actually returned.
			startAt += batchSize;
		} while (!jiraBoardResponse.isLast());
		return null;
	}

	/**
	 * Takes two blocking round trips. The board configuration yields the filter id, and that
	 * filter's JQL is returned.
	 */
	private String getBoardJQL(Long boardId){
		URI boardUri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL).path(boardId.toString()).path("configuration").build();
		JiraBoard jiraBoard = getAndParse(boardUri, jiraBoardParser).claim();

		URI filterUri = UriBuilder.fromUri(serverUri).path(JIRA_REST_API_FILTER_URL).path(jiraBoard.getFilterId()).build();
		JiraFilter filter = getAndParse(filterUri, jiraFilterParser).claim();
		return filter.getJql();
	}

	private JiraBoard getBoard(Long boardId){
		URI boardUri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL).path(boardId.toString()).path("configuration").build();
		return getAndParse(boardUri, jiraBoardParser).claim();
	}


	/**
	 * Gets all sprints, therefore includes sprints of any state (future, active or closed).
	 *
	 * @param activeOnly : if true, only active sprints are fetched.
	 */
	public List<JiraSprint> getSprints(Long boardId, boolean activeOnly) {
		// The false branch calls the varargs overload with no states, so the state parameter is
		// left off and sprints of every state come back.
		if (activeOnly) {
			return getSprints(boardId, JiraSprintState.ACTIVE);
		} else {
			return getSprints(boardId);
		}
	}

	/**
	 * Fetches sprint from Jira that are in one of the given states.
	 * If no states are specified, then all sprints are retrieved.
	 */
	public List<JiraSprint> getSprints(Long boardId, JiraSprintState... validStates) {
		// Collects sprints page by page until a response is flagged last. Sprints are kept in
		// server order and not deduplicated.
		List<JiraSprint> allSprints = new ArrayList<>();
		int startAt = 0;
		int batchSize = configurationManager.getBatchSize();

		// State names are lowercased and comma-joined, so ACTIVE and CLOSED become
		// "active,closed". A null or empty array leaves statePrm null, and no state filter is
		// sent.
		String statePrm = null;
		if (validStates != null && validStates.length > 0) {
			statePrm = Arrays
				.stream(validStates)
				.map(Enum::toString)
				.map(String::toLowerCase)
				.collect(Collectors.joining(","));
		}

		JiraSprintResponse sprintResponse;
		boolean isLast;
		do {
			UriBuilder uriBuilder = UriBuilder.fromUri(serverUri)
				.path(JIRA_API_BOARD_URL)
				.path(boardId.toString())
				.path("sprint")
				.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
				.queryParam(START_AT_PARAM_KEY, startAt);
			if (statePrm != null) {
				uriBuilder.queryParam(STATE_PARAM_KEY, statePrm);
			}
			URI boardUri = uriBuilder.build();
			sprintResponse = getAndParse(boardUri, jiraSprintResponseParser).claim();
			isLast = sprintResponse.isLast();
			// Advances by the number of sprints actually returned. If the server sends fewer than
			// batchSize, the next page still starts right after the last sprint received.
			startAt += sprintResponse.getSprints().size();
			allSprints.addAll(sprintResponse.getSprints());
		} while (!isLast);
		return allSprints;
	}

	/**
	 * Gets all keys of issues in the backlog.
	 * The backlog does not contain the issues belonging to opened or closed sprint.
	 */
	public Set<String> getBacklogIssueKeys(Long boardId) {
		// Pages until processed reaches the total reported by the latest response. With total 120
		// and batch 50, it requests startAt 0, 50, 100 and stops when processed hits 150. The
		// HashSet drops keys seen on more than one page.
		final Set<String> keys = new HashSet<>();
		long total = 0;
		long processed = 0;
		final int batchSize = configurationManager.getBatchSize();
		try {
			do {
				URI sprintIssuesUri = UriBuilder.fromUri(serverUri)
					.path(JIRA_API_BOARD_URL)
					.path(boardId.toString())
					.path("backlog")
					.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
					.queryParam(START_AT_PARAM_KEY, processed)
					.queryParam(FIELDS_PARAM_KEY, "key")
					.build();
				JiraAgileIssueListResponse response = getAndParse(sprintIssuesUri, jiraAgileIssueListResponseParser).claim();
				keys.addAll(response.getIssueKeys());
				total = response.getTotal();
				// Advances by batchSize, not by the number of keys returned.
				processed += batchSize;
			} while (processed < total);
		}
		catch (RestClientException ex) {
			// An HTTP 400 is only logged, the keys fetched so far are returned; other errors are rethrown.
			if (ex.getStatusCode().isPresent() && ex.getStatusCode().get() == 400) {
				LOGGER.warn("Cannot fetch backlog for board " + boardId + " : " + ex.toString());
			} else {
				throw ex;
			}
		}

		return keys;
	}


	/**
	 * Get JiraAgileIssues with the given keys from a Jira Board
	 *
	 * @return Set of JiraAgileIssue objects
	 */
	public Set<JiraAgileIssue> getAgileIssues(Long boardId, Collection<String> keys) {
		LOGGER.debug("retrieving agile issues from board");

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("board id: {}, # issues : {}, keys are : '{}'",
				boardId, keys.size(), keys);
		}

		// Splits the keys into chunks of batchSize and sends one JQL request per chunk. With 120
		// keys and batch 50, the chunks are [0,50), [50,100) and [100,120). Empty keys means no
		// request and an empty set. Copying the keys to a list gives stable index ranges for
		// subList.
		int total = keys.size();
		int processed = 0;
		HashSet<JiraAgileIssue> agileIssues = new HashSet<>();
		List<String> keyList = new ArrayList<>(keys);
		int batchSize = configurationManager.getBatchSize();

		while (processed < total) {
			int toProcess = Math.min(total, batchSize + processed);
			List<String> keysToProcess = keyList.subList(processed, toProcess);
			String keysAsString = StringUtils.join(keysToProcess, ",");

			URI sprintIssuesUri = UriBuilder.fromUri(serverUri)
				.path(JIRA_API_BOARD_URL)
				.path(boardId.toString())
				.path("issue")
				.queryParam(FIELDS_PARAM_KEY, "key,sprint,closedSprints")
				.queryParam(JQL_ATTRIBUTE, "key IN (" + keysAsString + ")")
				.build();

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("calling GET {}", sprintIssuesUri);
			}

			JiraBoardIssueResponse response = getAndParse(sprintIssuesUri, jiraBoardIssueResponseParser).claim();
			agileIssues.addAll(response.getIssues());

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("retrieved {} issues", response.getIssues().size());
			}

			// Moving processed to toProcess makes each pass cover a new range. The last pass is
			// clamped to total by the Math.min above.
			processed = toProcess;
		}

		LOGGER.debug("done retrieving agile issues from board");

		return agileIssues;
	}

	/**
	 * Sends one search request with no paging. maxResults is set to fetchBatchSize, and only the
	 * issues in that single response are returned.
	 */
	public Iterable<JiraHtmlIssueDescription> getHtmlDescriptionIssues(Collection<String> keys, int fetchBatchSize) {
		String keysAsString = StringUtils.join(keys, ",");
		URI sprintIssuesUri = UriBuilder.fromUri(serverUri)
			.path(JIRA_REST_API_SEARCH_URL)
			.queryParam(MAX_RESULTS_PARAM_KEY, fetchBatchSize)
			.queryParam(FIELDS_PARAM_KEY, "description")
			.queryParam(EXPAND_KEY, "renderedFields")
			.queryParam(JQL_ATTRIBUTE, "key IN (" + keysAsString + ")")
			.build();
		JiraHtmlIssueDescriptionResponse response = getAndParse(sprintIssuesUri, jiraHtmlIssueDescriptionResponseParser).claim();
		return response.getIssues();
	}

	/**
	 * Gets all sprint issues' keys.
	 *
	 * @return a set of jira issue keys
	 */
	public Set<String> getSprintIssueKeys(Long sprintId) {
		// Uses the same paging as getBacklogIssueKeys. There is no catch here, so any
		// RestClientException, including an HTTP 400, reaches the caller.
		final Set<String> keys = new HashSet<>();
		long total = 0;
		long processed = 0;
		int batchSize = configurationManager.getBatchSize();

		do {
			URI sprintIssuesUri = UriBuilder.fromUri(serverUri)
				.path(JIRA_API_SPRINT_URL)
				.path(sprintId.toString())
				.path("issue")
				.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
				.queryParam(START_AT_PARAM_KEY, processed)
				.queryParam(FIELDS_PARAM_KEY, "key")
				.build();
			JiraAgileIssueListResponse response = getAndParse(sprintIssuesUri, jiraAgileIssueListResponseParser).claim();

			keys.addAll(response.getIssueKeys());
			total = response.getTotal();
			processed += batchSize;
		} while (processed < total);

		return keys;
	}

	/**
	 * Sends one search for the given keys, lowercased and comma-joined into the JQL. The response
	 * is limited to the configuration's valid field ids. No paging is done, so only the issues in
	 * that single response are returned.
	 */
	public Iterable<JiraReport> getInitialReport(List<String> keys,
												 JiraReportingEffectiveConfiguration configuration) {

		final String keysAsString = StringUtils.join(keys.stream().
				map(String::toLowerCase).
				collect(Collectors.toList())
			, ",");
		String validFields = StringUtils.join(configuration.getValidFieldIds(), ",");


		URI initialReportURI = UriBuilder.fromUri(serverUri)
			.path(JIRA_REST_API_SEARCH_URL)
			.queryParam(JQL_ATTRIBUTE, "key IN (" + keysAsString + ")")
			.queryParam(FIELDS_PARAM_KEY, validFields)
			.build();

		JiraReportResponse response = getAndParse(initialReportURI, JiraReportResponseParser.createParserForConfiguration(configuration)).claim();

		return response.getJiraReports();
	}
}
