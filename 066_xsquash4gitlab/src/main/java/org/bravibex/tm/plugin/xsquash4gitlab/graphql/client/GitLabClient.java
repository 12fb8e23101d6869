package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter.PagingAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlTopLevelErrorsException;

import xsquash4gitlab.com.apollographql.apollo.api.Error;
import xsquash4gitlab.com.apollographql.apollo.api.Mutation;
import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.Query;
import xsquash4gitlab.com.apollographql.apollo.api.Response;

/**
 * The GraphQL client of one GitLab server: runs an operation and converts its data, walks the pages of a paged
 * query, and gives the clients of projects, groups and notes that build the plug-in's queries.
 */
public class GitLabClient {

	/**
	 * Converts an answer: its data, and the top-level errors that came with it (empty when there were none).
	 */
	@FunctionalInterface
	public interface ResponseConverter<T, O> extends BiFunction<T, List<Error>, O> {
	}

	/** One page of a paged query: its items, and the cursor after them, null on the last page. */
	public record Page<T>(T items, String endCursor) {
	}

	/**
	 * The one transport for every operation. The project, group, note and issue clients all send
	 * their requests through this instance.
	 */
	private final GraphqlClient graphqlClient;

	public GitLabClient(GraphqlClient graphqlClient) {
		this.graphqlClient = graphqlClient;
	}

	/**
	 * Each call builds a new client over this instance.
	 */
	public GitLabProjectClient getProjectClient() {
		return new GitLabProjectClient(this);
	}

	public GitLabGroupClient getGroupClient() {
		return new GitLabGroupClient(this);
	}

	public GitLabNoteClient getNoteClient() {
		return new GitLabNoteClient(this);
	}

	public GitLabIssueClient getIssueClient() {
		return new GitLabIssueClient(this);
	}

	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Operation<D, T, V> operation, GraphqlClient.Converter<T, O> converter) {
		// A plain converter receives only the data. Top-level errors can act here only through the
		// options, by throwing.
		return executeAndConvert(operation, (data, errors) -> converter.convert(data), GraphqlQueryOptions.defaultOptions());
	}

	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Operation<D, T, V> operation, GraphqlClient.Converter<T, O> converter, GraphqlQueryOptions options) {
		return executeAndConvert(operation, (data, errors) -> converter.convert(data), options);
	}

	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Operation<D, T, V> operation, ResponseConverter<T, O> converter) {
		return executeAndConvert(operation, converter, GraphqlQueryOptions.defaultOptions());
	}

	/**
	 * Runs the query or mutation, then converts its data with its top-level errors. With
	 * {@link GraphqlQueryOptions#throwTopLevelErrors(boolean)}, an answer with top-level errors throws a
	 * {@link GraphqlTopLevelErrorsException} instead.
	 */
	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Operation<D, T, V> operation, ResponseConverter<T, O> converter, GraphqlQueryOptions options) {
		Response<T> response = execute(operation);
		// The response may carry a null error list. It is turned into an empty one, so converters
		// can call isEmpty without a null check.
		List<Error> errors = response.getErrors() == null ? Collections.emptyList() : response.getErrors();
		// The check runs before conversion. With throwing enabled, the converter never sees data
		// from an answer that had top-level errors.
		if (!errors.isEmpty() && options.shouldThrowTopLevelErrors()) {
			throw new GraphqlTopLevelErrorsException("GraphQL operation executed with top-level errors.", errors);
		}
		// The data may be null, for instance when the whole operation failed, so converters must
		// cope with a null first argument.
		return converter.apply(response.getData(), errors);
	}

	/** Every page of a paged query from the first one, each converted. */
	public <D extends Operation.Data, T, V extends Operation.Variables, O> List<O> executeAndConvertAllPages(
		int pageSize, PagingAdapter<D, T, V> pagingAdapter, ResponseConverter<T, O> converter) {
		// A null cursor asks for the first page.
		return executeAndConvertAllPagesAfter(pageSize, pagingAdapter, converter, null);
	}

	/** Every page of a paged query after the cursor given (from the first one when it is null), each converted. */
	public <D extends Operation.Data, T, V extends Operation.Variables, O> List<O> executeAndConvertAllPagesAfter(
		int pageSize, PagingAdapter<D, T, V> pagingAdapter, ResponseConverter<T, O> converter, String afterCursor) {
		List<O> pages = new ArrayList<>();
		String cursor = afterCursor;
		boolean hasNextPage;
		// Because this is a do-while loop, at least one request is always made, even when the
		// given cursor already sits after the last page. That answer is converted and kept like
		// any other.
		do {
			Response<T> response = execute(pagingAdapter.getAfterCursorQuery(cursor, pageSize));
			// Unlike executeAndConvert, nothing throws here on top-level errors. Each page's
			// errors go to the converter and paging goes on.
			List<Error> errors = response.getErrors() == null ? Collections.emptyList() : response.getErrors();
			T data = response.getData();
			// The result holds one entry per page, in the order read. Callers flatten it when they
			// need the items.
			pages.add(converter.apply(data, errors));
			// Both the flag and the next cursor come from the page just read, and the adapter is
			// handed that data even when it is null.
			hasNextPage = pagingAdapter.hasNextPage(data);
			cursor = pagingAdapter.getEndCursor(data);
		} while (hasNextPage && cursor != null);
		return pages;
	}

	/** The issue of that numeric id (a requirement's remote key), read with the queries of the instance's edition. */
	public Optional<GitLabIssue> fetchGitLabIssue(GitLabInstanceType instanceType, String issueKey, GitLabClient client) {
		// The key is appended as is, so it must be the bare numeric id. For example, key 42 gives
		// the prefix followed directly by 42.
		String globalId = GitLabEntityHelper.ISSUE_GID_PREFIX + issueKey;
		GitLabIssueClient issueClient = client.getIssueClient();
		// Only PREMIUM selects the Premium query. COMMUNITY and a null type both use the Community
		// one.
		return GitLabInstanceType.PREMIUM.equals(instanceType)
			? issueClient.findIssueByGlobalIdPremium(globalId)
			: issueClient.findIssueByGlobalIdCommunity(globalId);
	}

	private <D extends Operation.Data, T, V extends Operation.Variables> Response<T> execute(Operation<D, T, V> operation) {
		// Mutations and queries go to different methods of the GraphQL client. Any other operation
		// is cast to Query and fails with a ClassCastException.
		if (operation instanceof Mutation<D, T, V> mutation) {
			return graphqlClient.executeMutation(mutation);
		}
		return graphqlClient.executeQuery((Query<D, T, V>) operation);
	}
}
