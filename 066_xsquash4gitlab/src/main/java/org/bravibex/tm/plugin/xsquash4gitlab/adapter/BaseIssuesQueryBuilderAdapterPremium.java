/*
 * Declares the filter setters for premium issue query builders, returning B. It adds iteration
 * ids, an iteration wildcard, an epic id and a weight to the base filters. It does not extend the
 * community interface, so the two are unrelated types.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public interface BaseIssuesQueryBuilderAdapterPremium<B> {
	B getBuilder();

	B fullPath(String fullPath);

	B milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId);

	B assigneeUsername(List<String> assigneeUsername);

	B authorUsername(String authorUsername);

	B labelName(List<String> labelName);

	B search(String search);

	B iterationIds(List<String> iterationIds);

	B iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId);

	B epicId(String epicId);

	B weight(String weight);

	B issueTypes(List<IssueType> issueTypes);
}
