package selsavan.org.gitlab4j.api;

import java.io.IOException;
import java.util.Map;

import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.Response;

import selsavan.com.fasterxml.jackson.databind.JsonNode;

/**
 * GitLab's GraphQL API, {@code POST /api/graphql} on the server, with the client's credentials.
 */
public class GitLabGraphQlApi extends AbstractApi {

	public GitLabGraphQlApi(GitLabApi gitLabApi) {
		super(gitLabApi);
	}

	/**
	 * Runs a query.
	 *
	 * @return the {@code data} of the answer
	 * @throws GitLabApiException when the server refuses the query, or answers errors and no data
	 */
	public JsonNode query(String query) throws GitLabApiException {
		try {
			// GraphQL sits at /api/graphql on the server rather than under the REST API's
			// versioned path, so the url is built from the server's base.
			Response response = getApiClient().invocation(getApiClient().getUrlWithBase("api", "graphql"), null)
				.post(Entity.json(Map.of("query", query)));
			JsonNode answer = validate(response, Response.Status.OK).readEntity(JsonNode.class);
			JsonNode data = answer.path("data");
			// A 200 answer can still hold only errors. Without a data object, the errors array
			// becomes the exception's message.
			if (!data.isObject()) {
				throw new GitLabApiException(answer.path("errors").toString());
			}
			return data;
		} catch (IOException e) {
			// handle wraps the failure in a GitLabApiException, the one exception that callers
			// catch.
			throw handle(e);
		}
	}
}
