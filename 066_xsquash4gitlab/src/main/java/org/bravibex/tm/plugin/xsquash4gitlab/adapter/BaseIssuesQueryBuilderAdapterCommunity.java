/*
 * Declares the filter setters shared by the community issue query builders; each returns the
 * builder type B, so callers can set these filters without knowing which generated query they are
 * building.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public interface BaseIssuesQueryBuilderAdapterCommunity<B> {
	B getBuilder();

	B fullPath(String fullPath);

	B milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId);

	B assigneeUsername(List<String> assigneeUsername);

	B authorUsername(String authorUsername);

	B labelName(List<String> labelName);

	B search(String search);

	B issueTypes(List<IssueType> issueTypes);
}
