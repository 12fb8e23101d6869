/*
 * Client for an issue tracker's REST API that reads projects, trackers and artifacts, creates
 * artifacts, and uploads attachment files. init must run first: it picks the authentication
 * protocol, builds the RestTemplate through the factory and stores the token, and every later
 * request reads this state. Each request method builds its headers through getHttpHeaders, which
 * adds the access-key header only in token mode. Most failures are turned into exceptions by
 * exceptionHandler. The fail-safe lookup, the temporary-file upload and the attachment patch let
 * exceptions pass untranslated.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Scope;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifact;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifactCollection;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFile;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFileChunk;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapPatch;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapProject;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapTracker;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils.PathBuilder;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils.RestTemplateFactory;

import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Prototype scope gives each lookup a fresh instance, so the state set by init for one tracker and
 * credential pair is not shared with another.
 */
@Component
@Scope("prototype")
public class TuleapClientImpl implements TuleapClient {

	/**
	 * Sent as the project query filter so only projects the authenticated user is a member of are
	 * listed.
	 */
	private static final String IS_MEMBER_OF_QUERY = "{\"is_member_of\":true}";

	@Inject
	@Named("tuleapExceptionHandler")
	private ExceptionHandler exceptionHandler;

	@Inject
	private RestTemplateFactory restTemplateFactory;

	@Inject
	private ObjectMapper mapper;

	private RestTemplate restTemplate;
	private AuthenticationProtocol authProtocol;
	/**
	 * Empty in basic mode and holding the token in token mode; it stays null until init has run.
	 */
	private Optional<String> authToken;

	@Override
	public void init(BugTracker bugTracker, Credentials credentials) {
		// The protocol field is set before the credential check because checkEmptyCredentials
		// reads this field, not the credentials, to choose which fields to validate.
		authProtocol = credentials.getImplementedProtocol();
		if (AuthenticationProtocol.BASIC_AUTH.equals(authProtocol)) {
			BasicAuthenticationCredentials basicAuthenticationCredentials = (BasicAuthenticationCredentials) credentials;
			checkEmptyCredentials(basicAuthenticationCredentials);
			restTemplate = restTemplateFactory.restTemplate(bugTracker, basicAuthenticationCredentials);
			authToken = Optional.empty();
		} else if (AuthenticationProtocol.TOKEN_AUTH.equals(authProtocol)) {
			TokenAuthCredentials tokenAuthenticationCredentials = (TokenAuthCredentials) credentials;
			checkEmptyCredentials(tokenAuthenticationCredentials);
			restTemplate = restTemplateFactory.restTemplate(bugTracker, tokenAuthenticationCredentials);
			authToken = Optional.of(tokenAuthenticationCredentials.getToken());
		} else {
			// Any protocol other than basic or token is rejected here, before a RestTemplate
			// exists.
			throw new UnsupportedAuthenticationModeException(authProtocol.name());
		}
	}

	@Override
	public List<TuleapProject> fetchPaginatedTuleapProjects(int limit, int offset) {
		HttpEntity<?> entity = getHttpEntity();
		ParameterizedTypeReference<List<TuleapProject>> projects =
			new ParameterizedTypeReference<>() {};

		String path = PathBuilder.buildRelativePath("projects");
		// The query parameters are URI template placeholders that the RestTemplate fills from
		// params at request time, so the JSON filter is never concatenated into the path by hand.
		String url = UriComponentsBuilder
			.fromPath(path)
			.queryParam("limit={limit}")
			.queryParam("offset={offset}")
			.queryParam("query={query}")
			.build()
			.toUriString();
		Map<String, Object> params = new HashMap<>();
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("query", IS_MEMBER_OF_QUERY);
		try {
			ResponseEntity<List<TuleapProject>> responseEntity =
				restTemplate.exchange(url, HttpMethod.GET, entity, projects, params);
			final List<TuleapProject> currentPageProjects = responseEntity.getBody();
			// A missing body is returned as an empty list, so callers paging through projects can
			// stop on an empty page.
			return currentPageProjects != null ? currentPageProjects : new ArrayList<>();
		} catch (Exception e) {
			// Every exception, not only RestClientException, is wrapped as a generic error.
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public TuleapProject findProjectById(String projectId) {
		String path = PathBuilder.buildRelativePath("projects", projectId);

		HttpEntity<?> entity = getHttpEntity();
		try {
			ResponseEntity<TuleapProject> responseEntity =
				restTemplate.exchange(path, HttpMethod.GET, entity, TuleapProject.class);
			TuleapProject tuleapProject = responseEntity.getBody();
			// A successful response with no body is reported as a missing project rather than
			// returned as null.
			if (tuleapProject == null) {
				throw exceptionHandler.projectNotFound(projectId);
			}
			return tuleapProject;
		} catch (RestClientException e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public List<TuleapTracker> findTrackers(TuleapProject tuleapProject) {
		HttpEntity<?> httpEntity = getHttpEntity();
		ParameterizedTypeReference<List<TuleapTracker>> trackers =
			new ParameterizedTypeReference<>() {};
		// The path comes from the trackers URI the project carries, not from its id.
		String path = PathBuilder.buildRelativePath(tuleapProject.getTrackersUri());
		try {
			ResponseEntity<List<TuleapTracker>> responseEntity =
				restTemplate.exchange(path, HttpMethod.GET, httpEntity, trackers);
			// The body is returned as is, so a response without a body yields null rather than an
			// empty list.
			return responseEntity.getBody();
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public TuleapTracker findTracker(String id) {
		String path = PathBuilder.buildRelativePath("trackers", id);
		HttpEntity<?> entity = getHttpEntity();
		try {
			ResponseEntity<TuleapTracker> responseEntity =
				restTemplate.exchange(path, HttpMethod.GET, entity, TuleapTracker.class);
			TuleapTracker tuleapTracker = responseEntity.getBody();
			if (tuleapTracker == null) {
				// A tracker response with no body is reported as no tracker being configured.
				throw exceptionHandler.noTrackerConfigured();
			}
			return tuleapTracker;
		} catch (RestClientException e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public TuleapArtifact findArtifactById(String id) {
		String path = PathBuilder.buildRelativePath("artifacts", id);
		HttpEntity<?> entity = getHttpEntity();
		try {
			ResponseEntity<TuleapArtifact> responseEntity =
				restTemplate.exchange(path, HttpMethod.GET, entity, TuleapArtifact.class);
			TuleapArtifact tuleapArtifact = responseEntity.getBody();
			if (tuleapArtifact == null) {
				throw exceptionHandler.issueNotFound(id);
			}
			return tuleapArtifact;
		} catch (HttpClientErrorException.NotFound e) {
			throw exceptionHandler.issueNotFound(e, id);
		} catch (RestClientException e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public List<TuleapArtifact> findArtifactsByIds(List<String> ids) {
		List<TuleapArtifact> artifacts = new ArrayList<>();
		int limit;
		// ids are requested in chunks of at most 100
		for (int processed = 0; processed < ids.size(); processed += limit) {
			// The chunk size is computed before each request. For example, 250 ids give requests
			// of 100, 100 and 50, with processed at 0, 100 and 200. An empty list sends no request
			// and returns an empty list.
			limit = Math.min(ids.size() - processed, 100);
			List<String> idChunk = ids.subList(processed, processed + limit);
			String query = getQueryString(idChunk);

			String path = PathBuilder.buildRelativePath("artifacts");
			UriComponentsBuilder builder =
				UriComponentsBuilder
					.fromPath(path)
					.queryParam("query={query}")
					.queryParam("limit={limit}")
					.queryParam("offset={offset}");
			String url = builder.build().toUriString();
			Map<String, Object> params = new HashMap<>();
			params.put("query", query);
			// The limit is the chunk length even when duplicates in the chunk were removed from
			// the query, so it is never smaller than the number of matches.
			params.put("limit", limit);
			// the query already only matches the current chunk
			params.put("offset", 0);
			HttpEntity<?> entity = getHttpEntity();
			// No exception translation happens here, so a RestClientException reaches the caller
			// as is.
			HttpEntity<TuleapArtifactCollection> response =
				restTemplate.exchange(
					url, HttpMethod.GET, entity, TuleapArtifactCollection.class, params);
			artifacts.addAll(response.getBody().getCollection());
		}
		return artifacts;
	}

	// Json in the form of {"id":[id1,id2,id3]}
	private String getQueryString(List<String> ids) {
		ObjectNode queryNode = mapper.createObjectNode();
		ArrayNode idsArray = mapper.createArrayNode();
		// Duplicates are dropped and the order is kept. For example, ids "5", "7", "5" give
		// {"id":[5,7]}. Each id is parsed as a long, so the JSON holds numbers, and a non-numeric
		// id throws NumberFormatException.
		var filteredIds = ids.stream().distinct().collect(Collectors.toList());
		for (String id : filteredIds) {
			idsArray.add(Long.parseLong(id));
		}
		queryNode.putPOJO("id", idsArray);
		return queryNode.toString();
	}

	@Override
	public Optional<TuleapArtifact> findArtifactByIdFailSafe(String id) {
		String path = PathBuilder.buildRelativePath("artifacts", id);
		HttpEntity<?> entity = getHttpEntity();
		try {
			ResponseEntity<TuleapArtifact> responseEntity =
				restTemplate.exchange(path, HttpMethod.GET, entity, TuleapArtifact.class);
			return Optional.ofNullable(responseEntity.getBody());
		} catch (RestClientException e) {
			// Every client error, including a 404 or a network failure, becomes an empty Optional
			// instead of an exception.
			return Optional.empty();
		}
	}

	@Override
	public void createArtifact(TuleapArtifact tuleapArtifact) {
		HttpEntity<TuleapArtifact> httpEntity =
			new HttpEntity<>(tuleapArtifact, getHttpHeaders());
		try {
			ResponseEntity<TuleapArtifact> responseEntity =
				restTemplate.postForEntity(
					PathBuilder.buildRelativePath("artifacts"),
					httpEntity,
					TuleapArtifact.class);
			TuleapArtifact postedArtifactReference = responseEntity.getBody();
			// The server-assigned id is copied back into the caller's object, so the caller sees
			// it after the call.
			tuleapArtifact.setId(postedArtifactReference.getId());
		} catch (HttpClientErrorException.Forbidden forbidden) {
			throw exceptionHandler.noTrackerConfigured();
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public Long createTemporaryFile(TuleapFile tuleapFile) {
		HttpEntity<TuleapFile> httpEntity = new HttpEntity<>(tuleapFile, getHttpHeaders());
		ResponseEntity<TuleapFile> responseEntity =
			restTemplate.postForEntity(
				PathBuilder.buildRelativePath("artifact_temporary_files"),
				httpEntity,
				TuleapFile.class);
		// The POST creates the temporary file and returns its id. The chunks are then sent one by
		// one, in list order, with PUT requests to that id.
		TuleapFile postedFile = responseEntity.getBody();
		Long id = postedFile.getId();
		List<String> base64chunks = tuleapFile.getBase64chunks();
		HttpHeaders headers = getHttpHeaders();

		IntStream
			.range(0, base64chunks.size())
			.forEach(
				index -> {
					TuleapFileChunk chunk = new TuleapFileChunk();
					chunk.setContent(base64chunks.get(index));
					// The offset is the chunk index plus two, so three chunks are sent with
					// offsets 2, 3 and 4. An empty chunk list sends only the POST.
					chunk.setOffset(index + 2);
					// All chunk requests reuse one header object, built once before the loop.
					HttpEntity<TuleapFileChunk> putEntity = new HttpEntity<>(chunk, headers);
					restTemplate.exchange(
						PathBuilder.buildRelativePath(
							"artifact_temporary_files", id.toString()),
						HttpMethod.PUT,
						putEntity,
						Void.class);
				});
		return id;
	}

	@Override
	public void patchArtifactForAttachments(String issueId, TuleapPatch tuleapPatch) {
		HttpEntity<TuleapPatch> httpEntity = new HttpEntity<>(tuleapPatch, getHttpHeaders());
		String path = PathBuilder.buildRelativePath("artifacts", issueId);
		// The patch body is sent with an HTTP PUT to the artifact path, and no response body is
		// read.
		restTemplate.put(path, httpEntity);
	}

	private void checkEmptyCredentials(Credentials credentials) {
		// A null credentials object fails with the same empty-credentials error as blank fields.
		if (credentials == null) {
			throw exceptionHandler.emptyCredentials();
		}
		// The branch follows the stored protocol field, so this check is only correct after init
		// has assigned authProtocol.
		if (AuthenticationProtocol.BASIC_AUTH.equals(authProtocol)) {
			BasicAuthenticationCredentials basicAuthenticationCredentials =
				(BasicAuthenticationCredentials) credentials;
			String username = basicAuthenticationCredentials.getUsername();
			String password = String.valueOf(basicAuthenticationCredentials.getPassword());
			// Both the username and the password must be non-blank, and whitespace-only values
			// count as blank.
			if (StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
				throw exceptionHandler.emptyCredentials();
			}
		} else if (AuthenticationProtocol.TOKEN_AUTH.equals(authProtocol)) {
			TokenAuthCredentials tokenAuthCredentials = (TokenAuthCredentials) credentials;
			String token = tokenAuthCredentials.getToken();
			if (StringUtils.isBlank(token)) {
				throw exceptionHandler.emptyCredentials();
			}
		}
	}

	private HttpEntity<?> getHttpEntity() {
		HttpHeaders headers = getHttpHeaders();
		return new HttpEntity<>(headers);
	}

	private HttpHeaders getHttpHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", "application/json");
		// In basic mode no authorization header is added here. In token mode a blank token is
		// skipped, so the request goes out with only the Accept header.
		if (AuthenticationProtocol.TOKEN_AUTH.equals(authProtocol)) {
			authToken
				.filter(StringUtils::isNotBlank)
				.ifPresent(token -> headers.set("X-Auth-AccessKey", token));
		}
		return headers;
	}
}
