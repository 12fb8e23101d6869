package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension;

import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;

/**
 * The commands that the report form sends as the user types in a field: {@code searchassignable:<project key>}
 * (assignee), {@code searchreporter} (reporter), {@code searchepic:<project key>} (epic link); the typed text is their
 * argument.
 */
public final class DelegateCommands {

	private static final String SEARCH_ASSIGNABLE = "searchassignable:";

	private static final String SEARCH_REPORTER = "searchreporter";

	private static final String SEARCH_EPIC = "searchepic:";

	private DelegateCommands() {
	}

	public static DelegateCommand buildSearchAssignableCommand(String projectKey) {
		return new DelegateCommand(SEARCH_ASSIGNABLE + projectKey, "");
	}

	public static DelegateCommand buildSearchReporterCommand() {
		return new DelegateCommand(SEARCH_REPORTER, "");
	}

	public static DelegateCommand buildSeachEpicCommand(String projectKey) {
		return new DelegateCommand(SEARCH_EPIC + projectKey, "");
	}

	public static boolean isSearchAssignableCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SEARCH_ASSIGNABLE);
	}

	public static boolean isSearchReporterCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SEARCH_REPORTER);
	}

	public static boolean isSearchEpicsCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SEARCH_EPIC);
	}

	public static String getSearchAssignableProject(DelegateCommand command) {
		return command.getCommand().substring(SEARCH_ASSIGNABLE.length());
	}

	public static String getSearchEpicProject(DelegateCommand command) {
		return command.getCommand().substring(SEARCH_EPIC.length());
	}
}
