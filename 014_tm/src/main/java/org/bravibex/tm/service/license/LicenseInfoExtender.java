package org.bravibex.tm.service.license;

import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * A licensed plug-in's view of its licence.
 */
public interface LicenseInfoExtender {

	/**
	 * @return the expiry date and the number of users of the licence, null without a licence
	 */
	BasicLicenseInfo getBasicLicenseInfo();
}
