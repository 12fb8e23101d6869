package org.bravibex.tm.api.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The folders and files of the installation that the plug-ins read, from the settings {@code squash.path.*}.
 */
@Component
@ConfigurationProperties(prefix = "squash.path")
public class SquashPathProperties {

	/**
	 * The folder of the language files that add to or override the bundled messages.
	 */
	private String languagesPath = "conf/lang";

	/**
	 * The licence file that the licensed plug-ins check.
	 */
	private String licenseFile = "conf/license.lic";

	/**
	 * Relaxed binding sets these values from squash.path.languages-path and
	 * squash.path.license-file; the defaults above apply otherwise.
	 */
	public String getLanguagesPath() {
		return languagesPath;
	}

	public void setLanguagesPath(String languagesPath) {
		this.languagesPath = languagesPath;
	}

	public String getLicenseFile() {
		return licenseFile;
	}

	public void setLicenseFile(String licenseFile) {
		this.licenseFile = licenseFile;
	}
}
