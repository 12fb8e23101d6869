package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Optional;
import java.util.function.Function;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.InvalidGitLabResponseException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIdQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.IsEnterpriseEditionQuery;

/**
 * Conversions shared by the clients: the edition probe, a project's global id, a note, and the error of an answer
 * that lacks what the query selects.
 */
public final class GitLabConverters {

	private GitLabConverters() {
	}

	/**
	 * Returns the exception without throwing it, so it fits both throw and orElseThrow.
	 */
	public static InvalidGitLabResponseException exception(String message) {
		return new InvalidGitLabResponseException(message);
	}

	/** Empty when the answer has no metadata. */
	public static Optional<Boolean> extractIsEnterpriseEdition(IsEnterpriseEditionQuery.Data data) {
		// Also empty when the answer is null or the enterprise flag is null.
		return Optional.ofNullable(data)
			.map(IsEnterpriseEditionQuery.Data::metadata)
			.map(IsEnterpriseEditionQuery.Metadata::enterprise);
	}

	/** Empty when no project has that full path. */
	public static Optional<String> extractProjectId(GetProjectIdQuery.Data data) {
		return Optional.ofNullable(data)
			.map(GetProjectIdQuery.Data::project)
			.map(GetProjectIdQuery.Project::id);
	}

	public static <N> GitLabNote extractGitLabNote(N node, Function<N, Object> id, Function<N, String> body) {
		// The id goes through toString, so any id type works, but a null id throws
		// NullPointerException.
		return new GitLabNote(id.apply(node).toString(), body.apply(node));
	}
}
