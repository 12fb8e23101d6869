/*
 * Adds an epic filter to the Premium issues query by passing the last slash-separated segment of
 * the first string value to the adapter's epicId. The value's operation is never consulted.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class EpicFilterBuilderPremium extends FilterBuilderPremium {

	@Override
	public <B> void appendFilter(
			SynchronisationFilterValue value,
			IssuesQueryBuilderAdapterPremium<B> builder,
			NegatedIssueFilterInput.Builder notBuilder,
			UnionedIssueFilterInput.Builder orBuilder) {

		extractEpicId(value).ifPresent(builder::epicId);
	}

	private Optional<String> extractEpicId(SynchronisationFilterValue value) {
		// Keeps only the last segment of the epic's global ID
		return extractFirstStringValue(value).map(gid -> {
			// For "a/b/12" the segments are [a, b, 12] and 12 is kept. A value made only of
			// slashes splits to an empty array, the lambda returns null and the Optional becomes
			// empty, so no epic argument is set.
			String[] splitted = gid.split("/");
			if (splitted.length == 0) {
				return null;
			}
			return splitted[splitted.length - 1];
		});
	}
}
