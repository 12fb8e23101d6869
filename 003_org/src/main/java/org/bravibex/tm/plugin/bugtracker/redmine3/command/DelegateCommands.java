/*
 * Encodes a project key into a DelegateCommand string with the prefix searchassignable: or
 * searchreporter: and an empty second argument, and decodes it back. The is-methods test only the
 * prefix, and getProjectFromCommand picks the matching regex and returns the text after the colon.
 * Because of this, the build and parse sides must share the same prefix constants.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.command;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;

public final class DelegateCommands {

    private DelegateCommands() {
    }

    private static final String SEARCH_ASSIGNABLE_COMMAND = "searchassignable:";
    /**
     * The capture group takes everything after the first occurrence of the prefix, up to a line
     * terminator, so an empty key yields an empty string rather than an error.
     */
    private static final Pattern GET_ASSIGNABLE_PROJECT = Pattern.compile("searchassignable:(.*)");

    private static final String SEARCH_REPORTER_COMMAND = "searchreporter:";
    private static final Pattern GET_REPORTER_PROJECT = Pattern.compile("searchreporter:(.*)");

    public static DelegateCommand buildSearchAssignableCommand(final String projectKey) {
        return new DelegateCommand(SEARCH_ASSIGNABLE_COMMAND + projectKey, "");
    }

    public static boolean isSearchAssignableCommand(final DelegateCommand command) {
        return command.getCommand().startsWith(SEARCH_ASSIGNABLE_COMMAND);
    }

    public static String getProjectFromCommand(final DelegateCommand command) {
        String result = null;

        // Reporter is tested before assignable, and a command with neither prefix returns null
        // rather than failing; for example, searchreporter:PRJ gives PRJ.
        if (isSearchReporterCommand(command)) {
            result = findInCommand(command, GET_REPORTER_PROJECT);
        } else if (isSearchAssignableCommand(command)) {
            result = findInCommand(command, GET_ASSIGNABLE_PROJECT);
        }

        return result;
    }

    private static String findInCommand(final DelegateCommand command, final Pattern pattern) {
        String allcommand = command.getCommand();
        Matcher matcher = pattern.matcher(allcommand);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            throw new IllegalArgumentException(
                    "REDMINE REST client : DelegateCommand '" + allcommand + "' doesn't specify a project");
        }
    }

    public static DelegateCommand buildSearchReporterCommand(final String projectKey) {
        return new DelegateCommand(SEARCH_REPORTER_COMMAND + projectKey, "");
    }

    public static boolean isSearchReporterCommand(final DelegateCommand command) {
        return command.getCommand().startsWith(SEARCH_REPORTER_COMMAND);
    }


}
