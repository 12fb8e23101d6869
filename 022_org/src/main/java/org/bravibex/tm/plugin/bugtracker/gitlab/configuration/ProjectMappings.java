/*
 * Holds the priority and status scopes and labels of one mapping. The scope getters return the
 * stored lists. Each label getter runs its stored list through
 * EmojiStringHelper.findAndDecodeStringsWithEmoji on every call, so callers receive the helper's
 * result rather than the stored list.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.configuration;

import java.util.List;

import org.bravibex.tm.domain.helper.EmojiStringHelper;

public class ProjectMappings {


	private final List<String> priorityScopes;
	private final List<String> priorityLabels;
	private final List<String> statusScopes;
	private final List<String> statusLabels;

	public ProjectMappings(List<String> priorityScopes, List<String> priorityLabels, List<String> statusScopes, List<String> statusLabels) {
		this.priorityScopes = priorityScopes;
		this.priorityLabels = priorityLabels;
		this.statusScopes = statusScopes;
		this.statusLabels = statusLabels;
	}

	public List<String> getPriorityScopes() {
		return priorityScopes;
	}

	public List<String> getPriorityLabels() {
		return EmojiStringHelper.findAndDecodeStringsWithEmoji(priorityLabels);
	}

	public List<String> getStatusScopes() {
		return statusScopes;
	}

	public List<String> getStatusLabels() {
		return EmojiStringHelper.findAndDecodeStringsWithEmoji(statusLabels);
	}
}
