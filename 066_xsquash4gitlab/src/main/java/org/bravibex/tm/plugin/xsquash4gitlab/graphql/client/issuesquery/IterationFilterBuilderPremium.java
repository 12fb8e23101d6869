/*
 * Adds an iteration filter to the issues query, either as a wildcard or as explicit iteration IDs.
 * The operation places it in the positive builder or the negated block. isWildcardId chooses the
 * form the same way in both branches, and any other operation throws.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class IterationFilterBuilderPremium extends FilterBuilderPremium {

	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterPremium<B> builder, NegatedIssueFilterInput.Builder notBuilder, UnionedIssueFilterInput.Builder orBuilder) {
		if (isAtLeastOneOperation(value)) {
			// For example, a single value that safeValueOf recognises goes to iterationWildcardId.
			// Two values always go to iterationIds, even if one of them is a wildcard name.
			if (isWildcardId(value.getStringValues())) {
				builder.iterationWildcardId(IterationWildcardId.safeValueOf(value.getStringValues().getFirst()));
			} else {
				builder.iterationIds(value.getStringValues());
			}
		} else if (isNotEqualsOperation(value)) {
			if (isWildcardId(value.getStringValues())) {
				notBuilder.iterationWildcardId(IterationWildcardId.safeValueOf(value.getStringValues().getFirst()));
			} else {
				notBuilder.iterationId(value.getStringValues());
			}
		} else {
			throw new UnsupportedOperationException("Not handled");
		}
	}

	/**
	 * True only for exactly one value that safeValueOf maps to a known constant. An empty list or
	 * several values are treated as plain IDs.
	 */
	private boolean isWildcardId(List<String> candidate) {
		return candidate.size() == 1 && IterationWildcardId.safeValueOf(candidate.getFirst()) != IterationWildcardId.$UNKNOWN;
	}
}
