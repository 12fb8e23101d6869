/*
 * Pairs a server id with a JQL expression string, and formats both for logging.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

public class JqlSearch {

	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	private long serverId;

	// JQL eg : "sprint = 33";
	private String expression;

	public JqlSearch() {
	}

	public JqlSearch(long serverId, String expression) {
		super();
		this.serverId = serverId;
		this.expression = expression;
	}

	public long getServerId() {
		return serverId;
	}

	public void setServerId(long serverId) {
		this.serverId = serverId;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String jql) {
		this.expression = jql;
	}

	/**
	 *
	 * @return the JQL search parameters, formatted for logging.
	 */
	public String logParameters() {
		// For server 3 and expression sprint = 33, the header is followed by each value on its own
		// tab-indented line.
		StringBuilder builder = new StringBuilder("JQL Search parameters : ");
		builder.append("\n\t");
		builder.append("server : ");
		builder.append(this.serverId);
		builder.append("\n\t");
		builder.append("expression : ");
		builder.append(this.expression);

		return builder.toString();
	}

}
