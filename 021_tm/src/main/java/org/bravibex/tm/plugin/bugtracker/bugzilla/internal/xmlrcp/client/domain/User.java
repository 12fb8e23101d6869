package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

/**
 * A Bugzilla user: the login name that bugs are assigned to, and the user's real name.
 */
public class User {

	private String name;

	private String realName;

	/**
	 * Null until set; no constructor fills name or realName.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
