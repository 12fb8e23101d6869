package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupLabelsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectLabelsQuery;

/**
 * Reads the label titles of a project or a group.
 */
public final class GitLabLabelConverter {

	private GitLabLabelConverter() {
	}

	/** One page of a project's label titles. */
	public static List<String> convertProjectLabels(GetProjectLabelsQuery.Data data) {
		// Only titles are kept, and duplicate titles are returned as they come.
		return Optional.ofNullable(data)
			.map(GetProjectLabelsQuery.Data::project)
			.map(GetProjectLabelsQuery.Project::labels)
			.map(GetProjectLabelsQuery.Labels::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> node.title())
			.toList();
	}

	/** One page of a group's label titles. */
	public static List<String> convertGroupLabels(GetGroupLabelsQuery.Data data) {
		// A missing group or page gives an empty list, and null nodes are dropped.
		return Optional.ofNullable(data)
			.map(GetGroupLabelsQuery.Data::group)
			.map(GetGroupLabelsQuery.Group::labels)
			.map(GetGroupLabelsQuery.Labels::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> node.title())
			.toList();
	}
}
