package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Project;

/**
 * Mantis's answer with projects, for one project as for all: {@code {"projects": [{…}…]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisProjectsResponse {
	/**
	 * This is an immutable empty list when "projects" is absent. For a single project asked by id,
	 * it holds that one project.
	 */
	@JsonProperty private List<Project> projects = List.of();

	public List<Project> getProjects() {
		return projects;
	}
}
