/*
 * Base type for the Community filter builders. Each subclass receives one filter value, the
 * adapter for direct query arguments, and the NOT and OR input builders shared across the call,
 * and writes its condition into one of them. The helpers read a value's first string and test its
 * operation.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

abstract class FilterBuilderCommunity {
	abstract <B> void appendFilter(
			SynchronisationFilterValue value,
			IssuesQueryBuilderAdapterCommunity<B> builder,
			NegatedIssueFilterInput.Builder notBuilder,
			UnionedIssueFilterInput.Builder orBuilder);

	protected Optional<String> extractFirstStringValue(SynchronisationFilterValue value) {
		return value.getStringValues().stream().findFirst();
	}

	protected boolean isNotEqualsOperation(SynchronisationFilterValue value) {
		// The comparison is made from the operation side, so a value whose operation is null
		// throws NullPointerException; the same holds for isAtLeastOneOperation.
		return value.getOperation().equals(SynchronisationFilterValue.Operation.NOT_EQUALS);
	}

	protected boolean isAtLeastOneOperation(SynchronisationFilterValue value) {
		return value.getOperation().equals(SynchronisationFilterValue.Operation.AT_LEAST_ONE);
	}
}
