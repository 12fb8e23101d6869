package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * A request of the report form that the host hands to a connector as it is (searching users, sprints...).
 */
public class DelegateCommand {
}
