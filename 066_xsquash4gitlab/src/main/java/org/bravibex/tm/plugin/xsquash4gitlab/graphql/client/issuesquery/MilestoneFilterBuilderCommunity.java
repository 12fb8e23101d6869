/*
 * Adds a milestone filter to the issues query. A single recognised wildcard is sent as a wildcard
 * ID and anything else is sent as milestone titles. Not-equals is checked first and goes to the
 * negated block, which has its own wildcard set. Every other operation, including unknown ones,
 * goes to the positive builder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.issuesquery;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.IssuesQueryBuilderAdapterCommunity;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedMilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

final class MilestoneFilterBuilderCommunity extends FilterBuilderCommunity {

	@Override
	public <B> void appendFilter(SynchronisationFilterValue value, IssuesQueryBuilderAdapterCommunity<B> builder, NegatedIssueFilterInput.Builder notBuilder, UnionedIssueFilterInput.Builder orBuilder) {
		if (isNotEqualsOperation(value)) {
			handleNotEqualsOperation(notBuilder, value.getStringValues());
		} else if (value.getStringValues().size() == 1 && isWildcardId(value.getStringValues().getFirst())) {
			builder.milestoneWildcardId(MilestoneWildcardId.valueOf(value.getStringValues().getFirst()));
		} else {
			builder.milestoneTitles(value.getStringValues());
		}
	}

	private void handleNotEqualsOperation(NegatedIssueFilterInput.Builder notBuilder, List<String> values) {
		// Negated wildcards are checked against NegatedMilestoneWildcardId, so a name known only
		// to the positive wildcard set is sent here as a title.
		if (values.size() == 1 && isNegatedWildcardId(values.getFirst())) {
			notBuilder.milestoneWildcardId(NegatedMilestoneWildcardId.valueOf(values.getFirst()));
		} else {
			notBuilder.milestoneTitle(values);
		}
	}

	/**
	 * These checks guard the valueOf calls above, which only run for names that safeValueOf did
	 * not map to $UNKNOWN.
	 */
	private boolean isNegatedWildcardId(String candidate) {
		return NegatedMilestoneWildcardId.safeValueOf(candidate) != NegatedMilestoneWildcardId.$UNKNOWN;
	}

	private boolean isWildcardId(String candidate) {
		return MilestoneWildcardId.safeValueOf(candidate) != MilestoneWildcardId.$UNKNOWN;
	}
}
