/*
 * Carries license details for JSON output: user limit, expiration date, licensed plugins, a
 * validity flag and the license type, under a fixed "license-info" type tag. Values come in
 * through the all-arguments constructor or the setters; the no-argument constructor leaves
 * maxUsers at 0, validLicense false and the rest null.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

@RestDtoName("license-info")
public class LicenseInfoDto {
	/**
	 * Final and never read here; get_type returns the same literal, so changing one without the
	 * other makes the field and the output disagree.
	 */
	private final String _type = "license-info";
	@JsonProperty(value = "max_users")
	private int maxUsers;
	@JsonProperty(value = "expiration_date")
	private Date expirationDate;
	@JsonProperty(value = "license_plugins")
	private List<LicensePluginDto> licensePlugins;
	@JsonProperty(value = "valid_license")
	private boolean validLicense;
	@JsonProperty(value = "license_type")
	private LicenseType licenseType;

	public LicenseInfoDto() {
	}

	public LicenseInfoDto(int maxUsers, Date expirationDate, List<LicensePluginDto> licensePlugins, boolean validLicense, LicenseType licenseType) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		this.licensePlugins = licensePlugins;
		this.validLicense = validLicense;
		this.licenseType = licenseType;
	}

	public String get_type() {
		return "license-info";
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public List<LicensePluginDto> getLicensePlugins() {
		return licensePlugins;
	}

	public void setLicensePlugins(List<LicensePluginDto> licensePlugins) {
		this.licensePlugins = licensePlugins;
	}

	public boolean isValidLicense() {
		return validLicense;
	}

	public void setValidLicense(boolean validLicense) {
		this.validLicense = validLicense;
	}

	public LicenseType getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(LicenseType licenseType) {
		this.licenseType = licenseType;
	}
}
