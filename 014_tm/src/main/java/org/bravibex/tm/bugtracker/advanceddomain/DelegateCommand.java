package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the report form that the host hands to a connector as it is (searching users, sprints...).
 */
public class DelegateCommand {

	/** the command: its name and what it applies to, for example {@code searchassignable:<project key>} */
	private String command;

	/** what the user entered with the command */
	private Object argument;

	/** where the command is sent from */
	private Context context;

	/**
	 * Leaves command, argument and context null, for the setters to fill.
	 */
	public DelegateCommand() {
	}

	/**
	 * The context stays null until setContext gives one.
	 */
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

	public Context getContext() {
		return context;
	}

	/**
	 * A command without a context carries no report form, so a connector cannot reach the form
	 * through it.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Where a command is sent from: the report form it changes, and the entity (execution, execution step…) that the
	 * form reports or attaches an issue to, as {@code bindableEntity} and {@code boundEntityId}.
	 */
	public static class Context {

		private AdvancedIssueReportForm reportForm;

		/**
		 * Starts empty, never null, until setBoundEntityInfo puts another map in its place.
		 */
		private Map<String, Object> boundEntityInfo = new HashMap<>();

		public AdvancedIssueReportForm getReportForm() {
			return reportForm;
		}

		public void setReportForm(AdvancedIssueReportForm reportForm) {
			this.reportForm = reportForm;
		}

		public Map<String, Object> getBoundEntityInfo() {
			return boundEntityInfo;
		}

		public void setBoundEntityInfo(Map<String, Object> boundEntityInfo) {
			this.boundEntityInfo = boundEntityInfo;
		}
	}
}
