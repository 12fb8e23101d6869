/*
 * Adds an issue-type filter to the Community query. AT_LEAST_ONE passes the types to the adapter's
 * issueTypes, NOT_EQUALS puts them on the shared NOT input, and any other operation throws
 * UnsupportedOperationException.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.List;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class IssueTypeFilterBuilderCommunity extends FilterBuilderCommunity {

	@Override
	public <B> void appendFilter(
			SynchronisationFilterValue value,
			IssuesQueryBuilderAdapterCommunity<B> builder,
			NegatedIssueFilterInput.Builder notBuilder,
			UnionedIssueFilterInput.Builder orBuilder) {
		// Each string must exactly match an IssueType constant name, or valueOf throws
		// IllegalArgumentException. Because this conversion runs first, the error occurs even when
		// the operation is unsupported.
		List<IssueType> issueTypes = value.getStringValues()
				.stream()
				.map(IssueType::valueOf)
				.collect(Collectors.toList());
		if (isAtLeastOneOperation(value)) {
			builder.issueTypes(issueTypes);
		}
		else if (isNotEqualsOperation(value)) {
			notBuilder.types(issueTypes);
		}
		else {
			throw new UnsupportedOperationException("Not handled");
		}
	}
}
