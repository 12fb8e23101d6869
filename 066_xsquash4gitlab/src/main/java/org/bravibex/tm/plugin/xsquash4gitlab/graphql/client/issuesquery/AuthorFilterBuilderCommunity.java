/*
 * Turns an author filter value into the Community issues query. AT_LEAST_ONE puts all usernames in
 * the shared OR input. Any other operation keeps only the first username for the adapter's
 * authorUsername.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class AuthorFilterBuilderCommunity extends FilterBuilderCommunity {

	@Override
	public <B> void appendFilter(
			SynchronisationFilterValue value,
			IssuesQueryBuilderAdapterCommunity<B> builder,
			NegatedIssueFilterInput.Builder notBuilder,
			UnionedIssueFilterInput.Builder orBuilder) {
		if (isAtLeastOneOperation(value)) {
			orBuilder.authorUsernames(value.getStringValues());
		}
		else {
			// Usernames after the first are ignored here, and an empty value list sets no author
			// argument at all.
			Optional<String> firstUsername = extractFirstStringValue(value);
			firstUsername.ifPresent(builder::authorUsername);
		}
	}
}
