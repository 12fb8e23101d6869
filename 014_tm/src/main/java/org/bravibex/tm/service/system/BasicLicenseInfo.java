package org.bravibex.tm.service.system;

import java.util.Date;

/**
 * The licence's expiry date and the most users it allows, both set once at construction.
 */
public class BasicLicenseInfo {

	private final Date expirationDate;

	private final int maxUsers;

	public BasicLicenseInfo(Date expirationDate, int maxUsers) {
		this.expirationDate = expirationDate;
		this.maxUsers = maxUsers;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public int getMaxUsers() {
		return maxUsers;
	}
}
