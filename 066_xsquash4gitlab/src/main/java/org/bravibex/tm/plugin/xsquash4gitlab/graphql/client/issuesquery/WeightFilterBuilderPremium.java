/*
 * Passes the filter's string value unchanged to the query's weight filter and ignores the
 * operation. A not-equals weight is therefore treated the same as an equality match.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class WeightFilterBuilderPremium extends FilterBuilderPremium {
	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterPremium<B> builder,
								 NegatedIssueFilterInput.Builder notBuilder,
								 UnionedIssueFilterInput.Builder orBuilder) {
		// No numeric parsing happens here, so the weight is handed to the builder as a string.
		builder.weight(value.getStringValue());
	}
}
