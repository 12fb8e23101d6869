package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabUserDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMembersQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMembersQuery;

/**
 * Reads the members of a project or a group; a membership without a user is left out.
 */
public final class GitLabMemberConverter {

	private GitLabMemberConverter() {
	}

	/** One page of a project's members. */
	public static List<GitLabUserDto> convertProjectGitLabUsers(GetProjectMembersQuery.Data data) {
		// A membership with a null user maps to null and is removed by the second filter, so the
		// result may be shorter than the page.
		return Optional.ofNullable(data)
			.map(GetProjectMembersQuery.Data::project)
			.map(GetProjectMembersQuery.Project::projectMembers)
			.map(GetProjectMembersQuery.ProjectMembers::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> node.user() == null ? null : new GitLabUserDto(node.user().username(), node.user().name()))
			.filter(Objects::nonNull)
			.toList();
	}

	/** One page of a group's members. */
	public static List<GitLabUserDto> convertGroupGitLabUsers(GetGroupMembersQuery.Data data) {
		// Follows the same rules as the project variant: null nodes and memberships without a user
		// are left out.
		return Optional.ofNullable(data)
			.map(GetGroupMembersQuery.Data::group)
			.map(GetGroupMembersQuery.Group::groupMembers)
			.map(GetGroupMembersQuery.GroupMembers::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> node.user() == null ? null : new GitLabUserDto(node.user().username(), node.user().name()))
			.filter(Objects::nonNull)
			.toList();
	}
}
