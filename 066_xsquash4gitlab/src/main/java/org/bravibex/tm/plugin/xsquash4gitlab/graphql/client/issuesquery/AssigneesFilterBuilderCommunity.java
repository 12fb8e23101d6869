/*
 * Turns an assignees filter value into the Community issues query. With AT_LEAST_ONE the usernames
 * go to the shared OR input, so issues assigned to any of them match. Any other operation passes
 * the whole username list to the adapter's assigneeUsername.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class AssigneesFilterBuilderCommunity extends FilterBuilderCommunity {

	@Override
	public <B> void appendFilter(
			SynchronisationFilterValue value,
			IssuesQueryBuilderAdapterCommunity<B> builder,
			NegatedIssueFilterInput.Builder notBuilder,
			UnionedIssueFilterInput.Builder orBuilder) {
		if (isAtLeastOneOperation(value)) {
			orBuilder.assigneeUsernames(value.getStringValues());
		}
		else {
			List<String> usernames = value.getStringValues();
			builder.assigneeUsername(usernames);
		}
	}
}
