/*
 * Routes label filter values into the issues query by operation. At-least-one goes to the union
 * block, not-equals goes to the negated block, and every other operation goes to the positive
 * label filter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class LabelFilterBuilderPremium extends FilterBuilderPremium {

	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterPremium<B> builder, NegatedIssueFilterInput.Builder notBuilder, UnionedIssueFilterInput.Builder orBuilder) {
		if (isAtLeastOneOperation(value)) {
			// The at-least-one case is the only one written to the union input. The other two
			// cases set label names on the main or negated builder.
			orBuilder.labelNames(value.getStringValues());
		} else if (isNotEqualsOperation(value)) {
			handleNotEqualsOperation(value, notBuilder);
		} else {
			// Unknown operations are not rejected here: they fall back to the positive label
			// filter on the main builder.
			builder.labelName(value.getStringValues());
		}
	}

	private void handleNotEqualsOperation(SynchronisationFilterValue value, NegatedIssueFilterInput.Builder notBuilder) {
		notBuilder.labelName(value.getStringValues());
	}
}
