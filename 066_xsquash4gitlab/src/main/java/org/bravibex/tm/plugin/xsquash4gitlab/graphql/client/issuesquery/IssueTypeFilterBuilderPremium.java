/*
 * Converts a synchronisation filter's string values into GitLab issue type constants and adds them
 * to the issues query. The filter's operation picks the target: the positive type filter or the
 * negated block.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.List;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterPremium;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class IssueTypeFilterBuilderPremium extends FilterBuilderPremium {
	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterPremium<B> builder,
								 NegatedIssueFilterInput.Builder notBuilder, UnionedIssueFilterInput.Builder orBuilder) {
		// Every name is converted before the operation is checked, so both branches receive the
		// same typed list. Each string must match an IssueType constant name.
		List<IssueType> issueTypes =
			value.getStringValues().stream().map(IssueType::valueOf).collect(Collectors.toList());

		if (isAtLeastOneOperation(value)) {
			builder.issueTypes(issueTypes);
		} else if (isNotEqualsOperation(value)) {
			notBuilder.types(issueTypes);
		} else {
			// Issue types accept only the at-least-one and not-equals operations. Any other
			// operation ends the call with an exception rather than being dropped.
			throw new UnsupportedOperationException("Not handled");
		}
	}
}
