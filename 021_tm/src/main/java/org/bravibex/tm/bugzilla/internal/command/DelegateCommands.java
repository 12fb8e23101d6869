/*
 * Builds and reads delegate commands whose command text is the prefix "searchassignable:" followed
 * by a project key, with an empty second argument. Callers check a command with
 * isSearchAssignableCommand before asking for its project, since extraction throws when the prefix
 * is absent.
 */
package org.bravibex.tm.bugzilla.internal.command;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;

/**
 * 
 * This object collects static methods with additional command decoration for XML RPC that are understood by Squash's
 * bugzilla connector.
 * 
 *
 */
public final class DelegateCommands {

	private DelegateCommands(){
		
	}
	
	private static final String SEARCH_ASSIGNABLE_COMMAND = "searchassignable:";
	/**
	 * The group takes everything after the first occurrence of the prefix, so
	 * "searchassignable:42" yields "42".
	 */
	private static final Pattern GET_ASSIGNABLE_PROJECT = Pattern.compile(SEARCH_ASSIGNABLE_COMMAND + "(.*)");


	public static DelegateCommand buildSearchAssignableCommand(String projectKey) {
		return new DelegateCommand(SEARCH_ASSIGNABLE_COMMAND + projectKey, "");
	}

	public static boolean isSearchAssignableCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SEARCH_ASSIGNABLE_COMMAND);
	}

	public static String getProjectFromCommand(DelegateCommand command) {
		return findInCommand(command, GET_ASSIGNABLE_PROJECT);
	}

	private static String findInCommand(DelegateCommand command, Pattern pattern) {
		String allcommand = command.getCommand();
		Matcher matcher = pattern.matcher(allcommand);
		// find() looks for the prefix anywhere in the text; as the group may be empty,
		// "searchassignable:" yields "".
		if (matcher.find()) {
			return matcher.group(1);
		} else {
			throw new IllegalArgumentException("REDMINE REST client : DelegateCommand '" + allcommand
					+ "' doesn't specify a project");
		}
	}
}
