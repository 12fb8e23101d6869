/*
 * Sends the filter's single string value as the free-text search of the issues query. The
 * operation and the negated and union blocks are not used.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class TitleAndDescriptionFilterBuilderCommunity extends FilterBuilderCommunity {
	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterCommunity<B> builder,
								 NegatedIssueFilterInput.Builder notBuilder,
								 UnionedIssueFilterInput.Builder orBuilder) {
		String stringValue = value.getStringValue();

		// The value is passed on as returned, with no trimming and no check for empty text.
		builder.search(stringValue);
	}
}
