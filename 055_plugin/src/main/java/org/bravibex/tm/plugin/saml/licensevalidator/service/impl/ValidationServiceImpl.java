package org.bravibex.tm.plugin.saml.licensevalidator.service.impl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.saml.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.saml.licensevalidator.service.ValidationService;

/**
 * Validates the licence with license4j against the product's public key (a resource beside this package, which the
 * parts don't hold: without it no licence is valid).
 */
public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/saml/licensevalidator/squash-tm.pub";

	private static final String PRODUCT_ID = "Squash-TM";

	private ApplicationContext appCtx;

	@Override
	public String readLicenseFile(String path) {
		// Returns null in both cases: an absent file, logged at debug only, and a read failure,
		// logged as an error.
		try {
			return FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			LOGGER.debug("No license file found on path {}", path);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return null;
	}

	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;
		// A missing key resource leaves publicKey null, and null is then passed to the validator
		// as the key.
		try (InputStream key = getClass().getResourceAsStream(PUBLIC_KEY)) {
			if (key != null) {
				// Line breaks are stripped so the key reaches the validator as one unbroken
				// string.
				publicKey = new String(key.readAllBytes(), StandardCharsets.UTF_8).replace("\n", "").replace("\r", "");
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
		}
		// The licence is checked against the current time, so its dates are judged at each call.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, new Date(), null);
	}

	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {
		// The status is checked first, so the feature of an invalid licence is never read.
		if (license.getValidationStatus() != ValidationStatus.LICENSE_VALID) {
			throw new LicenseSecurityException("License file is not valid.");
		}
		// A feature that is absent or not "true" (case ignored) parses as false and refuses the
		// plugin.
		if (!Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeature(plugin))) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}

	@Override
	public void shutDownApp() {
		// The context is closed only if one was injected; either way the method always ends by
		// throwing.
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}
}
