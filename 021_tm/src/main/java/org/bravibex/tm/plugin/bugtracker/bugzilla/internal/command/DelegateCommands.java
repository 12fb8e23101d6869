/*
 * Encodes the search-assignable delegate command as the prefix searchassignable: followed by a
 * project key, tests whether a command has that form, and pulls the key back out.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.command;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;

/**
 * This utility class builds and parses DelegateCommand for this bugtracker implementation
 *
 */
public final class DelegateCommands {

	private DelegateCommands() {
		super();
	}
	
	
	
	private static final String SEARCH_ASSIGNABLE_COMMAND = "searchassignable:"; 
	
	private static final Pattern GET_ASSIGNABLE_PROJECT = Pattern.compile(SEARCH_ASSIGNABLE_COMMAND+"(.*)");
	

	/**
	 * For project key 12 the command text is searchassignable:12, with an empty-string argument.
	 */
	public static DelegateCommand buildSearchAssignableCommand(String projectKey) {
		return new DelegateCommand(SEARCH_ASSIGNABLE_COMMAND+projectKey, "");
	}
	

	
	
	
	/**
	 * Only the start of the command text is checked.
	 */
	public static boolean isSearchAssignableCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SEARCH_ASSIGNABLE_COMMAND);
	}
	
	public static String getProjectFromCommand(DelegateCommand command){
		return findInCommand(command, GET_ASSIGNABLE_PROJECT);
	}
	
	
	/**
	 * find() is unanchored, so the prefix may sit anywhere in the text. The group takes everything
	 * after it, such as 12 from searchassignable:12, and is empty when nothing follows. Text
	 * without the prefix throws IllegalArgumentException.
	 */
	private static String findInCommand(DelegateCommand command, Pattern pattern) {
		String allcommand =command.getCommand();
		Matcher matcher = pattern.matcher(allcommand);
		if (matcher.find()) {
			return matcher.group(1);
		} else {
			throw new IllegalArgumentException("REDMINE REST client : DelegateCommand '" +allcommand + "' doesn't specify a project");
		}

	}
}
