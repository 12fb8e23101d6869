package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.MilestoneDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMilestonesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMilestonesQuery;

/**
 * Reads the milestones of a project or a group.
 */
public final class GitLabMilestoneConverter {

	private GitLabMilestoneConverter() {
	}

	/** One page of a project's milestones. */
	public static List<MilestoneDto> convertProjectMilestones(GetProjectMilestonesQuery.Data data) {
		// Dates go through date(). State and expired are passed on as GitLab gives them.
		return Optional.ofNullable(data)
			.map(GetProjectMilestonesQuery.Data::project)
			.map(GetProjectMilestonesQuery.Project::milestones)
			.map(GetProjectMilestonesQuery.Milestones::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new MilestoneDto(node.id(), node.title(), date(node.startDate()), date(node.dueDate()), node.state(), node.expired()))
			.toList();
	}

	/** One page of a group's milestones. */
	public static List<MilestoneDto> convertGroupMilestones(GetGroupMilestonesQuery.Data data) {
		// A missing group or page gives an empty list, and null nodes are dropped.
		return Optional.ofNullable(data)
			.map(GetGroupMilestonesQuery.Data::group)
			.map(GetGroupMilestonesQuery.Group::milestones)
			.map(GetGroupMilestonesQuery.Milestones::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new MilestoneDto(node.id(), node.title(), date(node.startDate()), date(node.dueDate()), node.state(), node.expired()))
			.toList();
	}

	/**
	 * Null stays null. A plain date becomes midnight UTC, and a date-time keeps its instant.
	 */
	private static java.util.Date date(Object value) {
		return value == null ? null : DateConverter.parseDate(value.toString());
	}
}
