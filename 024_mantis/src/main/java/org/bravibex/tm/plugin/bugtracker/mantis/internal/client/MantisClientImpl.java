package org.bravibex.tm.plugin.bugtracker.mantis.internal.client;

import java.util.function.Function;

import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Issue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.MantisFiles;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisConfigsResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisIssueResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisIssuesResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisProjectsResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.utils.RestTemplateFactory;

/**
 * Calls the Mantis REST API ({@code <url>/api/rest/…}) of the bug tracker given to init, with the user's API token
 * in the Authorization header. Prototype scope: each connector has its own client, bound to its bug tracker.
 * Refused credentials (401, 403) fail with the connector's access-denied message, other refusals with Mantis's own
 * message, and a bug tracker that can't be reached with the connector's unknown-exception message.
 */
@Component
@Scope("prototype")
public class MantisClientImpl implements MantisClient {

	private static final String API = "/api/rest";
	private static final String ISSUES = "/issues";

	private final RestTemplateFactory restTemplateFactory;
	private final ExceptionHandler exceptionHandler;
	/**
	 * This is null until init, so every call made before init fails here. Init must come first.
	 */
	private RestTemplate restTemplate;

	public MantisClientImpl(RestTemplateFactory restTemplateFactory, ExceptionHandler exceptionHandler) {
		this.restTemplateFactory = restTemplateFactory;
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * Binds the client to the bug tracker, and checks the credentials by asking for their user.
	 */
	@Override
	public void init(BugTracker bugTracker, CredentialHolder credentialHolder) {
		restTemplate = restTemplateFactory.restTemplate(bugTracker);
		// The answer's body is dropped. Only a failing status matters, and a 401 or 403 means the
		// token was refused.
		exchange(HttpMethod.GET, "/users/me", null, Void.class, credentialHolder, this::mantisError);
	}

	/**
	 * @return the issue, or no issue where Mantis holds none of that id
	 */
	@Override
	public MantisIssuesResponse findIssues(Long ids, CredentialHolder credentialHolder) {
		// A 404 gives an empty response, so an unknown id yields an empty issue list, not an
		// error. The id fills {id}.
		return exchange(HttpMethod.GET, ISSUES + "/{id}", null, MantisIssuesResponse.class, credentialHolder,
				error -> error.getStatusCode() == HttpStatus.NOT_FOUND ? new MantisIssuesResponse() : mantisError(error), ids);
	}

	@Override
	public MantisProjectsResponse findProjectById(String id, CredentialHolder credentialHolder) {
		return exchange(HttpMethod.GET, "/projects/{id}", null, MantisProjectsResponse.class, credentialHolder,
				error -> {
					if (error.getStatusCode() == HttpStatus.NOT_FOUND) {
						// This is thrown from inside the handler, so a 404 never reaches
						// mantisError.
						throw exceptionHandler.projectNotFound(id);
					}
					return mantisError(error);
				}, id);
	}

	@Override
	public MantisProjectsResponse findAllProjects(CredentialHolder credentialHolder) {
		return exchange(HttpMethod.GET, "/projects", null, MantisProjectsResponse.class, credentialHolder, this::mantisError);
	}

	@Override
	public MantisConfigsResponse getSeverities(CredentialHolder credentialHolder) {
		return getConfig("severity_enum_string", credentialHolder);
	}

	@Override
	public MantisConfigsResponse getPriorities(CredentialHolder credentialHolder) {
		return getConfig("priority_enum_string", credentialHolder);
	}

	@Override
	public MantisConfigsResponse getReproducibilities(CredentialHolder credentialHolder) {
		return getConfig("reproducibility_enum_string", credentialHolder);
	}

	private MantisConfigsResponse getConfig(String option, CredentialHolder credentialHolder) {
		// The option is a URI variable, so the template expands and encodes it into the query
		// string.
		return exchange(HttpMethod.GET, "/config?option={option}", null, MantisConfigsResponse.class, credentialHolder,
				this::mantisError, option);
	}

	@Override
	public MantisIssueResponse createIssue(Issue issue, CredentialHolder credentialHolder) {
		return exchange(HttpMethod.POST, ISSUES, issue, MantisIssueResponse.class, credentialHolder, this::mantisError);
	}

	@Override
	public MantisIssuesResponse uploadFiles(String id, MantisFiles mantisFiles, CredentialHolder credentialHolder) {
		return exchange(HttpMethod.POST, ISSUES + "/{id}/files", mantisFiles, MantisIssuesResponse.class, credentialHolder,
				error -> {
					// Any client error other than 401 or 403 becomes this one failure, whatever
					// Mantis answered.
					throw exceptionHandler.cantUploadFiles();
				}, id);
	}

	private <T> T exchange(HttpMethod method, String path, Object body, Class<T> responseType,
			CredentialHolder credentialHolder, Function<HttpClientErrorException, T> onClientError, Object... uriVariables) {
		HttpHeaders headers = new HttpHeaders();
		// The raw token goes in the header, with no scheme before it.
		headers.set(HttpHeaders.AUTHORIZATION, credentialHolder.getToken());
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The catches go from narrow to broad. A 401 or 403 is caught first, then any other 4xx
		// goes to the caller's handler, and everything else (5xx, connection failures) becomes a
		// generic error.
		try {
			// getBody() is null for Void and for an answer without a body.
			return restTemplate.exchange(API + path, method, new HttpEntity<>(body, headers), responseType, uriVariables)
					.getBody();
		} catch (HttpClientErrorException.Unauthorized | HttpClientErrorException.Forbidden e) {
			throw exceptionHandler.connexionDenied();
		} catch (HttpClientErrorException e) {
			return onClientError.apply(e);
		} catch (RestClientException e) {
			throw exceptionHandler.genericError(e);
		}
	}

	/**
	 * This is declared to return T only so it can serve as a Function<HttpClientErrorException,
	 * T>. It always throws.
	 */
	private <T> T mantisError(HttpClientErrorException error) {
		throw exceptionHandler.mantisHttpError(error);
	}
}
