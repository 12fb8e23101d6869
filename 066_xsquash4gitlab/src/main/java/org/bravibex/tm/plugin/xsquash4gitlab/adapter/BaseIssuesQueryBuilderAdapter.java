package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Lets callers apply shared issue filters to any generated query builder. Every setter returns the
 * underlying builder B, not the adapter, so further chained calls go to the generated builder
 * directly.
 */
public interface BaseIssuesQueryBuilderAdapter<B> {
	B getBuilder();

	// implemented by all
	B fullPath(String fullPath);

	// implemented by all
	B milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId);

	// implemented by all builders as argument iterationId
	B iterationIds(List<String> iterationIds);

	// implemented by all
	B iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId);

	// implemented by all
	B epicId(String epicId);

	// implemented by all builders as argument assigneeUsernames or assigneeUsername
	B assigneeUsername(List<String> assigneeUsernames);

	// implemented by all
	B authorUsername(String authorUsername);

	// implemented by all
	B weight(String weight);

	// implemented by all
	B labelName(List<String> labelNames);

	// implemented by all
	B search(String search);


}
