package org.bravibex.tm.api.license;

import org.bravibex.tm.api.config.SquashPathProperties;

/**
 * Tells a licensed plug-in where the licence file is.
 */
public class LicensePathProvider {

	private final SquashPathProperties squashPathProperties;

	public LicensePathProvider(SquashPathProperties squashPathProperties) {
		this.squashPathProperties = squashPathProperties;
	}

	/**
	 * The property is read on every call, so this gives conf/license.lic unless
	 * squash.path.license-file is set.
	 */
	public String getLicenseFilePath() {
		return squashPathProperties.getLicenseFile();
	}
}
