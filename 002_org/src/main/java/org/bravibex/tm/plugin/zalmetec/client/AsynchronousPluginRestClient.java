/*
 * Reads boards, sprints, issue keys, agile issue data, rendered HTML descriptions and report
 * fields from a Jira server. Each call builds a request URI on serverUri, sends it through the
 * inherited getAndParse with a parser for that response shape, and blocks on claim() for the
 * result. Most reads are paged. The offset-style loops add the count of items received to startAt
 * and stop on an empty page or the reported total. The token-style loops follow nextPageToken and
 * use the server's isLast flag. A boolean argument picks the endpoint family, and the page size
 * comes from the injected ConfigurationManager unless the caller passes one.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import jakarta.inject.Inject;
import jakarta.inject.Named;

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

import zalmetec.com.atlassian.httpclient.api.HttpClient;
import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import zalmetec.io.atlassian.util.concurrent.Promise;
import zalmetec.jakarta.ws.rs.core.UriBuilder;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.ConfigurableObject;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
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
public class AsynchronousPluginRestClient
		extends AbstractAsynchronousRestClient
		implements ConfigurableObject {

	private static final Logger LOGGER = LoggerFactory.getLogger(AsynchronousPluginRestClient.class);

	public static final String JQL_ATTRIBUTE = "jql";
	private static final String EXPAND_KEY = "expand";
	/**
	 * KEY_IN is followed by "(" plus comma-joined keys plus ")", so the keys ABC-1 and ABC-2 give
	 * the JQL key IN(ABC-1,ABC-2).
	 */
	private static final String KEY_IN = "key IN";
	private static final String MAX_RESULTS_PARAM_KEY = "maxResults";
	private static final String START_AT_PARAM_KEY = "startAt";
	private static final String FIELDS_PARAM_KEY = "fields";
	private static final String STATE_PARAM_KEY = "state";

	/**
	 * The agile 1.0 board and sprint paths are used on the non-cloud branches, and the software
	 * 1.0 paths below on the cloud branches.
	 */
	private static final String JIRA_API_BOARD_URL = "/rest/agile/1.0/board";
	private static final String JIRA_API_SPRINT_URL = "/rest/agile/1.0/sprint";
	// Note: JIRA cloud api
	private static final String JIRA_SOFTWARE_API_BOARD_URL = "/rest/software/1.0/board";
	private static final String JIRA_SOFTWARE_API_SPRINT_URL = "/rest/software/1.0/sprint";
	private static final String JIRA_REST_API_SEARCH_URL = "/rest/api/latest/search";
	/**
	 * getSearchPath picks this path when the cloud flag is true and the plain search path
	 * otherwise.
	 */
	private static final String JIRA_CLOUD_REST_API_SEARCH_URL = "/rest/api/latest/search/jql";
	private static final String JIRA_REST_API_FILTER_URL = "/rest/api/latest/filter";
	private static final String ISSUE_PATH = "issue";
	private static final String BACKLOG_PATH = "backlog";
	private static final String SPRINT_PATH = "sprint";
	private static final String CONFIGURATION_PATH = "configuration";
	private static final String KEY_FIELD = "key";
	/**
	 * Resolves to "key,sprint,closedSprints", which limits agile issue responses to those three
	 * fields.
	 */
	private static final String AGILE_ISSUE_FIELDS = KEY_FIELD + ",sprint,closedSprints";

	// URI of the Jira server
	private final URI serverUri;
	/**
	 * Read by each paging method for its page size.
	 */
	@Inject
	@Named("org.bravibex.tm.plugin.zalmetec.ConfigurationManager")
	private ConfigurationManager configurationManager;

	/**
	 * One parser per response shape, created with the client and reused for every request of that
	 * shape.
	 */
	private final JiraBoardResponseParser jiraBoardResponseParser = new JiraBoardResponseParser();
	private final JiraBoardParser jiraBoardParser = new JiraBoardParser();
	private final JiraFilterParser jiraFilterParser = new JiraFilterParser();
	private final JiraSprintResponseParser jiraSprintResponseParser = new JiraSprintResponseParser();
	private final JiraAgileIssueListResponseParser jiraAgileIssueListResponseParser = new JiraAgileIssueListResponseParser();
	private final JiraBoardIssueResponseParser jiraBoardIssueResponseParser = new JiraBoardIssueResponseParser();
	private final JiraHtmlIssueDescriptionResponseParser jiraHtmlIssueDescriptionResponseParser = new JiraHtmlIssueDescriptionResponseParser();

	/**
	 * The HttpClient goes to the superclass, whose getAndParse sends every request this class
	 * builds.
	 */
	protected AsynchronousPluginRestClient(URI serverUri, HttpClient client) {
		super(client);
		this.serverUri = serverUri;
	}

	/**
	 * Needs the exact board name. The name is resolved to an id first, and no match throws
	 * IllegalArgumentException instead of returning null.
	 */
	public String getBoardJQL(String boardName) {
		Long boardId = getBoardId(boardName);
		if (boardId != null) {
			return getBoardJQL(boardId);
		} else {
			throw new IllegalArgumentException("the board " + boardName + " doesn't exist");
		}
	}

	public JiraBoard getBoard(String boardName) {
		Long boardId = getBoardId(boardName);
		if (boardId != null) {
			return getBoard(boardId);
		} else {
			throw new IllegalArgumentException("the board " + boardName + " doesn't exist");
		}
	}

	/**
	 * The name is sent as a query filter, but the returned boards are checked again with
	 * case-sensitive equals, so only an exact name match ends the search early. When every page
	 * has been read without a match, the result is null.
	 */
	public Long getBoardId(String name) {
		boolean isLast;
		int startAt = 0;
		// The URI is rebuilt on each pass with the next startAt, so each pass requests the next
		// page. Only isLast or a name match ends the loop.
		do {
			final URI uri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL)
					.queryParam(MAX_RESULTS_PARAM_KEY, configurationManager.getBatchSize())
					.queryParam(START_AT_PARAM_KEY, startAt)
					.queryParam("name", name).build();
			Promise<JiraBoardResponse> responsePromise = getAndParse(uri, jiraBoardResponseParser);
			JiraBoardResponse jiraBoardResponse = responsePromise.claim();
			isLast = jiraBoardResponse.isLast();
			Iterable<JiraBoard> boards = jiraBoardResponse.getBoards();
			Optional<JiraBoard> jiraBoardOptional = StreamSupport.stream(boards.spliterator(), false)
					.filter(b -> b.getName().equals(name)).findFirst();
			if (jiraBoardOptional.isPresent()) {
				return jiraBoardOptional.get().getId();
			}
			// The offset grows by the boards received on this page, so a first page of 50 boards
			// makes the next request use startAt=50.
			startAt += (int) StreamSupport.stream(boards.spliterator(), false).count();
		} while (!isLast);
		return null;
	}

	/**
	 * Takes two requests in order. The board configuration supplies the filter id, and that filter
	 * then supplies the JQL.
	 */
	private String getBoardJQL(Long boardId) {
		URI boardUri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL).path(boardId.toString())
				.path(CONFIGURATION_PATH).build();
		Promise<JiraBoard> boardPromise = getAndParse(boardUri, jiraBoardParser);
		JiraBoard jiraBoard = boardPromise.claim();
		URI filterUri = UriBuilder.fromUri(serverUri).path(JIRA_REST_API_FILTER_URL).path(jiraBoard.getFilterId())
				.build();
		Promise<JiraFilter> filterPromise = getAndParse(filterUri, jiraFilterParser);
		JiraFilter filter = filterPromise.claim();
		return filter.getJql();
	}

	/**
	 * Uses the same configuration endpoint as the JQL lookup but returns the parsed board itself.
	 */
	private JiraBoard getBoard(Long boardId) {
		URI boardUri = UriBuilder.fromUri(serverUri).path(JIRA_API_BOARD_URL).path(boardId.toString())
				.path(CONFIGURATION_PATH).build();
		Promise<JiraBoard> boardPromise = getAndParse(boardUri, jiraBoardParser);
		return boardPromise.claim();
	}

	/**
	 * A null or empty states argument sends no state parameter, so sprints of every state come
	 * back.
	 */
	public List<JiraSprint> getSprints(Long boardId, JiraSprintState... validStates) {
		List<JiraSprint> allSprints = new ArrayList<>();
		int startAt = 0;
		boolean isLast;
		// Read once, so every page of this call uses the same size.
		int batchSize = this.configurationManager.getBatchSize();

		String statePrm = null;
		if (validStates != null && validStates.length > 0) {
			// Each state's toString is lowercased and the results are joined with commas, so
			// states printing ACTIVE and CLOSED become state=active,closed.
			statePrm = Arrays.stream(validStates).map(Enum::toString).map(String::toLowerCase)
					.collect(Collectors.joining(","));
		}
		do {
			UriBuilder uriBuilder = UriBuilder.fromUri(serverUri)
					.path(JIRA_API_BOARD_URL)
					.path(boardId.toString())
					.path(SPRINT_PATH)
					.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
					.queryParam(START_AT_PARAM_KEY, startAt);
			if (statePrm != null) {
				uriBuilder.queryParam(STATE_PARAM_KEY, statePrm);
			}

			URI uri = uriBuilder.build();

			Promise<JiraSprintResponse> sprintsPromise  = getAndParse(uri, jiraSprintResponseParser);
			JiraSprintResponse response = sprintsPromise.claim();
			isLast = response.isLast();
			// Like the issue-key loops, this offset advances by the number of sprints received and
			// not by the requested batchSize. Termination rests only on the server's isLast
			// flag.
			startAt += response.getSprints().size();
			allSprints.addAll(response.getSprints());
		} while (!isLast);
		return allSprints;
	}

	/**
	 * Keys collect in a set, so a key seen on more than one page counts once.
	 */
	public Set<String> getBacklogIssueKeys(Long boardId, boolean isJiraCloudServer) {
		Set<String> keys = new HashSet<>();
		int batchSize = configurationManager.getBatchSize();

		try {
			if (isJiraCloudServer) {
				fetchIssueKeysCloud(JIRA_SOFTWARE_API_BOARD_URL, boardId, BACKLOG_PATH, batchSize, keys);
			} else {
				fetchIssueKeysDc(JIRA_API_BOARD_URL, boardId, BACKLOG_PATH, batchSize, keys);
			}
		} catch (RestClientException ex) {
			// A 400 is logged and swallowed, and any keys gathered from earlier pages are still
			// returned. Any other status, or an exception with no status, is rethrown.
			if (ex.getStatusCode().isPresent() && ex.getStatusCode().get() == 400) {
				// A 400 response means no backlog could be fetched: treat as empty set of backlog issues
				LOGGER.warn("Cannot fetch backlog for board " + boardId + " : " + ex.toString());
			} else {
				throw ex;
			}
		}

		return keys;
	}

	/**
	 * Keys are sent in chunks of batchSize inside the JQL. With 250 keys and a batch of 100, the
	 * chunks are [0,100), [100,200) and [200,250). An empty collection sends no request and
	 * returns an empty set.
	 */
	public Set<JiraAgileIssue> getAgileIssues(Long boardId, Collection<String> keys, boolean isJiraCloudServer) {
		LOGGER.debug("retrieving agile issues from board");
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("board id: {}, # issues : {}, keys are : '{}'", boardId, keys.size(), keys);
		}

		int total = keys.size();
		Set<JiraAgileIssue> allAgileIssues = new HashSet<>();
		// Copied into a list so subList can slice the chunks by index.
		List<String> keyList = new ArrayList<>(keys);

		int batchSize = configurationManager.getBatchSize();
		for (int startAt = 0; startAt < total; ) {
			int endAt = Math.min(total, startAt + batchSize);
			String keysAsString = StringUtils.join(keyList.subList(startAt, endAt), ",");
			if (isJiraCloudServer) {
				fetchAgileIssuesCloud(boardId, keysAsString, allAgileIssues);
			} else {
				fetchAgileIssuesDc(boardId, keysAsString, batchSize, allAgileIssues);
			}
			startAt = endAt;
		}

		LOGGER.debug("done retrieving agile issues from board");
		return allAgileIssues;
	}

	/**
	 * Cloud path: paginates via {@code nextPageToken}.
	 */
	private void fetchAgileIssuesCloud(Long boardId, String keysAsString, Set<JiraAgileIssue> out) {
		// The first request carries no token. After that, the token from each response is sent
		// until the server reports isLast.
		String nextPageToken = null;
		boolean isLast;
		do {
			URI uri = buildCloudAgileIssuesUri(boardId, keysAsString, nextPageToken);
			Promise<JiraBoardIssueResponse> promise = getAndParse(uri, jiraBoardIssueResponseParser);
			JiraBoardIssueResponse response = promise.claim();

			out.addAll(response.getIssues());
			nextPageToken = response.getNextPageToken();
			isLast = response.isLast();

			traceFetchedPageWithToken(uri, response, isLast);
		} while (!isLast);
	}

	/**
	 * The token parameter is left out when null, which is the case for the first page.
	 */
	private URI buildCloudAgileIssuesUri(Long boardId, String keysAsString, String nextPageToken) {
		UriBuilder uriBuilder = UriBuilder.fromUri(serverUri)
				.path(JIRA_SOFTWARE_API_BOARD_URL)
				.path(boardId.toString())
				.path(ISSUE_PATH)
				.queryParam(FIELDS_PARAM_KEY, AGILE_ISSUE_FIELDS)
				.queryParam(JQL_ATTRIBUTE, KEY_IN + "(" + keysAsString + ")");
		// The cloud request sets no maxResults, so the server chooses the page size.
		if (nextPageToken != null) {
			uriBuilder.queryParam("nextPageToken", nextPageToken);
		}
		return uriBuilder.build();
	}

	/**
	 * DC path: paginated through the agile REST API. Pagination loop runs
	 * until an empty page is returned or the reported
	 * {@code total} is reached.
	 */
	private void fetchAgileIssuesDc(Long boardId, String keysAsString, int batchSize, Set<JiraAgileIssue> out) {
		// The offset restarts at zero for each key chunk, because each chunk is a separate search.
		int startAt = 0;
		while (true) {
			URI uri = buildDcAgileIssuesUri(boardId, keysAsString, batchSize, startAt);
			Promise<JiraBoardIssueResponse> promise = getAndParse(uri, jiraBoardIssueResponseParser);
			JiraBoardIssueResponse response = promise.claim();

			out.addAll(response.getIssues());
			int fetched = response.getIssues().size();
			long pageTotal = response.getTotal();
			startAt += fetched;

			traceFetchedPageWithTotal(uri, response, pageTotal);

			// Stops on an empty page, a non-positive total, or an offset at the total. With a
			// total of 120 and pages of 50, 50 and 20, startAt becomes 50, 100 and then 120, which
			// stops the loop.
			if (fetched <= 0 || pageTotal <= 0 || startAt >= pageTotal) {
				break;
			}
		}
	}

	/**
	 * Unlike the cloud builder, this one always sends maxResults and startAt.
	 */
	private URI buildDcAgileIssuesUri(Long boardId, String keysAsString, int batchSize, int startAt) {
		return UriBuilder.fromUri(serverUri)
				.path(JIRA_API_BOARD_URL)
				.path(boardId.toString())
				.path(ISSUE_PATH)
				.queryParam(FIELDS_PARAM_KEY, AGILE_ISSUE_FIELDS)
				.queryParam(JQL_ATTRIBUTE, KEY_IN + "(" + keysAsString + ")")
				.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
				.queryParam(START_AT_PARAM_KEY, startAt)
				.build();
	}

	/**
	 * Logging only. The URI is logged after the page has been fetched, and only when trace is
	 * enabled.
	 */
	private void traceFetchedPageWithToken(URI uri, JiraBoardIssueResponse response, boolean isLast) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("calling GET {}", uri);
			LOGGER.trace("retrieved {} issues (isLast={})", response.getIssues().size(), isLast);
		}
	}

	private void traceFetchedPageWithTotal(URI uri, JiraBoardIssueResponse response, long pageTotal) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("calling GET {}", uri);
			LOGGER.trace("retrieved {} issues (total={})", response.getIssues().size(), pageTotal);
		}
	}

	/**
	 * All keys go into one JQL with no chunking. Only the results are paged, by fetchBatchSize.
	 * Asking for the description field with renderedFields expanded returns the description as
	 * HTML.
	 */
	public Iterable<JiraHtmlIssueDescription> getHtmlDescriptionIssues(Collection<String> keys, int fetchBatchSize, boolean isJiraCloudServer) {
		if (keys.isEmpty()) {
			// An empty key collection returns an immutable empty list without any request.
			return List.of();
		}

		String jql = KEY_IN + "(" + StringUtils.join(keys, ",") + ")";
		List<JiraHtmlIssueDescription> allJiraIssues = new ArrayList<>();

		if (isJiraCloudServer) {
			fetchHtmlDescriptionsCloud(jql, fetchBatchSize, allJiraIssues);
		} else {
			fetchHtmlDescriptionsDc(jql, fetchBatchSize, allJiraIssues);
		}

		return allJiraIssues;
	}

	/**
	 * Cloud path: paginates via {@code nextPageToken} on the
	 * Cloud {@code /search/jql} endpoint.
	 */
	private void fetchHtmlDescriptionsCloud(String jql, int fetchBatchSize, List<JiraHtmlIssueDescription> out) {
		String nextPageToken = null;
		boolean isLast;
		do {
			UriBuilder uriBuilder = htmlDescriptionUriBuilder(jql, fetchBatchSize, true);
			if (nextPageToken != null) {
				uriBuilder.queryParam("nextPageToken", nextPageToken);
			}
			JiraHtmlIssueDescriptionResponse response = fetchHtmlDescriptionPage(uriBuilder.build());
			nextPageToken = response.getNextPageToken();
			isLast = response.isLast();
			collect(response, out);
		} while (!isLast && nextPageToken != null);
	}

	/**
	 * DC path: paginates via {@code startAt}.
	 */
	private void fetchHtmlDescriptionsDc(String jql, int fetchBatchSize, List<JiraHtmlIssueDescription> out) {
		// Stops on the same three conditions as the agile issue offset loop, with total taken from
		// each response.
		int startAt = 0;
		while (true) {
			URI uri = htmlDescriptionUriBuilder(jql, fetchBatchSize, false)
					.queryParam(START_AT_PARAM_KEY, startAt)
					.build();
			JiraHtmlIssueDescriptionResponse response = fetchHtmlDescriptionPage(uri);
			int fetched = collect(response, out);
			long total = response.getTotal();
			startAt += fetched;
			if (fetched <= 0 || total <= 0 || startAt >= total) {
				break;
			}
		}
	}

	/**
	 * Issues one HTML-description search and returns the parsed response.
	 */
	JiraHtmlIssueDescriptionResponse fetchHtmlDescriptionPage(URI uri) {
		return getAndParse(uri, jiraHtmlIssueDescriptionResponseParser).claim();
	}

	/**
	 * Returns how many issues this page added. If out holds 40 before a page of 10, the result is
	 * 10, and the offset loop adds that to startAt.
	 */
	private static int collect(JiraHtmlIssueDescriptionResponse response, List<JiraHtmlIssueDescription> out) {
		int before = out.size();
		response.getIssues().forEach(out::add);
		return out.size() - before;
	}

	/**
	 * Returned unbuilt so each caller can append startAt or nextPageToken before calling build.
	 */
	private UriBuilder htmlDescriptionUriBuilder(String jql, int fetchBatchSize, boolean isJiraCloudServer) {
		return UriBuilder.fromUri(serverUri)
				.path(getSearchPath(isJiraCloudServer))
				.queryParam(MAX_RESULTS_PARAM_KEY, fetchBatchSize)
				.queryParam(FIELDS_PARAM_KEY, "description")
				.queryParam(EXPAND_KEY, "renderedFields")
				.queryParam(JQL_ATTRIBUTE, jql);
	}

	private String getSearchPath(boolean isJiraCloudServer) {
		return isJiraCloudServer ? JIRA_CLOUD_REST_API_SEARCH_URL : JIRA_REST_API_SEARCH_URL;
	}

	/**
	 * Unlike the backlog lookup, no status code is caught here, so every REST failure reaches the
	 * caller.
	 */
	public Set<String> getSprintIssueKeys(Long sprintId, boolean isJiraCloudServer) {
		Set<String> keys = new HashSet<>();
		int batchSize = configurationManager.getBatchSize();

		if (isJiraCloudServer) {
			fetchIssueKeysCloud(JIRA_SOFTWARE_API_SPRINT_URL, sprintId, ISSUE_PATH, batchSize, keys);
		} else {
			fetchIssueKeysDc(JIRA_API_SPRINT_URL, sprintId, ISSUE_PATH, batchSize, keys);
		}

		return keys;
	}

	/**
	 * Shared by the backlog and sprint lookups. The path is basePath/id/leafPath, for example
	 * board 42 with BACKLOG_PATH gives /rest/software/1.0/board/42/backlog. Only the key field is
	 * requested.
	 */
	private void fetchIssueKeysCloud(String basePath, Long id, String leafPath, int batchSize, Set<String> keys) {
		String nextPageToken = null;
		boolean isLast;
		do {
			UriBuilder uriBuilder = UriBuilder.fromUri(serverUri)
					.path(basePath)
					.path(id.toString())
					.path(leafPath)
					.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
					.queryParam(FIELDS_PARAM_KEY, KEY_FIELD);
			if (nextPageToken != null) {
				uriBuilder.queryParam("nextPageToken", nextPageToken);
			}
			URI uri = uriBuilder.build();
			Promise<JiraAgileIssueListResponse> promise = getAndParse(uri, jiraAgileIssueListResponseParser);
			JiraAgileIssueListResponse response = promise.claim();
			keys.addAll(response.getIssueKeys());
			nextPageToken = response.getNextPageToken();
			// The loop ends only when the server reports isLast.
			isLast = response.isLast();
		} while (!isLast);
	}

	/**
	 * Same path layout as the token version, paged by startAt. Keys go into the shared set, so
	 * duplicates collapse while fetched still counts them for the offset.
	 */
	private void fetchIssueKeysDc(String basePath, Long id, String leafPath, int batchSize, Set<String> keys) {
		int startAt = 0;
		while (true) {
			URI uri = UriBuilder.fromUri(serverUri)
					.path(basePath)
					.path(id.toString())
					.path(leafPath)
					.queryParam(MAX_RESULTS_PARAM_KEY, batchSize)
					.queryParam(START_AT_PARAM_KEY, startAt)
					.queryParam(FIELDS_PARAM_KEY, KEY_FIELD)
					.build();
			Promise<JiraAgileIssueListResponse> promise = getAndParse(uri, jiraAgileIssueListResponseParser);
			JiraAgileIssueListResponse response = promise.claim();
			int fetched = response.getIssueKeys().size();
			keys.addAll(response.getIssueKeys());
			long total = response.getTotal();
			startAt += fetched;
			// With a total of 230 and a batch of 100, startAt becomes 100, 200 and then 230, which
			// stops the loop. An empty page stops it at once.
			if (fetched <= 0 || total <= 0 || startAt >= total) {
				break;
			}
		}
	}

	/**
	 * Sends one search with no maxResults or startAt, so only the first page the server returns is
	 * read. Keys are lowercased before they go into the JQL.
	 */
	public Iterable<JiraReport> getInitialReport(List<String> keys, JiraReportingEffectiveConfiguration configuration, boolean isJiraCloudServer) {
		String keysAsString = StringUtils.join(keys.stream().map(String::toLowerCase).toList(), ",");
		// The fields parameter lists only the field ids the configuration marks as valid.
		String validFields = StringUtils.join(configuration.getValidFieldIds(), ",");
		URI initialReportURI = UriBuilder.fromUri(serverUri)
				.path(getSearchPath(isJiraCloudServer))
				.queryParam(JQL_ATTRIBUTE, KEY_IN + "(" + keysAsString + ")")
				.queryParam(FIELDS_PARAM_KEY, validFields)
				.build();
		try {
			// The parser is built for each call from the configuration, because the fields it
			// reads depend on that configuration.
			Promise<JiraReportResponse> reportResponsePromise = getAndParse(initialReportURI, JiraReportResponseParser.createParserForConfiguration(configuration));
			JiraReportResponse reportResponse = reportResponsePromise.claim();
			return reportResponse.getJiraReports();
		} catch (Exception e) {
			// The log names the keys that failed. The same exception is then rethrown unchanged.
			LOGGER.error("Failed to fetch Jira issues with keys {}. "
					+ "Verify that declared reporting fields exist in Jira issues.", keysAsString);
			throw e;
		}
	}

}
