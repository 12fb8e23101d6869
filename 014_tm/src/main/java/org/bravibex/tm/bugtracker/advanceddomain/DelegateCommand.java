package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * A request of the report form that the host hands to a connector as it is (searching users, sprints...).
 */
public class DelegateCommand {

	/** the command: its name and what it applies to, for example {@code searchassignable:<project key>} */
	private String command;

	/** what the user entered with the command */
	private Object argument;

	/** the report form that the command comes from */
	private DelegateCommandContext context;

	public DelegateCommand() {
	}

	public DelegateCommand(String command, Object argument) {
		this.command = command;
		this.argument = argument;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public Object getArgument() {
		return argument;
	}

	public void setArgument(Object argument) {
		this.argument = argument;
	}

	public DelegateCommandContext getContext() {
		return context;
	}

	public void setContext(DelegateCommandContext context) {
		this.context = context;
	}
}
