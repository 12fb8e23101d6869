/*
 * Sets the issue state filter from the first string value of a synchronisation filter. It ignores
 * the operation and both the negated and union blocks. A value that names no known IssuableState
 * leaves the query without a state filter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class StateFilterBuilderCommunity extends FilterBuilderCommunity {

	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterCommunity<B> builder,
								 NegatedIssueFilterInput.Builder notBuilder,
								 UnionedIssueFilterInput.Builder orBuilder) {
		getIssuableState(value).ifPresent(builder::state);
	}

	private Optional<IssuableState> getIssuableState(SynchronisationFilterValue value) {
		Optional<String> firstString = extractFirstStringValue(value);

		return firstString.map(maybeState -> {
			IssuableState issuableState = IssuableState.safeValueOf(maybeState);
			// Returning null from map yields an empty Optional, so an unrecognised name makes
			// appendFilter add nothing. An empty result from extractFirstStringValue ends the same
			// way.
			return issuableState != IssuableState.$UNKNOWN ? issuableState : null;
		});
	}

}
