package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIterationsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetSingleGroupIterationsQuery;

/**
 * Reads the iterations of a project or a group, each in the group of its cadence.
 */
public final class GitLabIterationConverter {

	private GitLabIterationConverter() {
	}

	/** One page of a project's iterations. */
	public static List<IterationDto> convertProjectIterations(GetProjectIterationsQuery.Data data) {
		// Null dates stay null. Each date may be a plain date or a date-time. A null cadence
		// throws NullPointerException.
		return Optional.ofNullable(data)
			.map(GetProjectIterationsQuery.Data::project)
			.map(GetProjectIterationsQuery.Project::iterations)
			.map(GetProjectIterationsQuery.Iterations::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new IterationDto(node.id(), node.title(), date(node.startDate()), date(node.dueDate()), node.iterationCadence().title(), node.state()))
			.toList();
	}

	/** One page of a group's iterations. */
	public static List<IterationDto> convertGroupIterations(GetSingleGroupIterationsQuery.Data data) {
		// Uses the same node mapping as convertProjectIterations, so it has the same null rules.
		return Optional.ofNullable(data)
			.map(GetSingleGroupIterationsQuery.Data::group)
			.map(GetSingleGroupIterationsQuery.Group::iterations)
			.map(GetSingleGroupIterationsQuery.Iterations::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new IterationDto(node.id(), node.title(), date(node.startDate()), date(node.dueDate()), node.iterationCadence().title(), node.state()))
			.toList();
	}

	/**
	 * Takes Object so any scalar the generated node uses for dates can be passed. Its text is then
	 * parsed by DateConverter.parseDate.
	 */
	private static java.util.Date date(Object value) {
		return value == null ? null : DateConverter.parseDate(value.toString());
	}
}
