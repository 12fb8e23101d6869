package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto;

import java.util.Date;

/**
 * What a licence allows: the number of users, until when.
 */
public class LicenseInfo {

	private final int maxUsers;

	private final Date expirationDate;

	public LicenseInfo(int maxUsers, Date expirationDate) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}
}
