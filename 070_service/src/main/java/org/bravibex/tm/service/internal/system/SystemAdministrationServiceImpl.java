package org.bravibex.tm.service.internal.system;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.system.SystemAdministrationService;

/**
 * Messages and system settings stored under their keys in the configuration table.
 */
@Service
@Transactional
public class SystemAdministrationServiceImpl implements SystemAdministrationService {

	/**
	 * Keys of the configuration table. They must stay as stored.
	 */
	static final String LOGIN_MESSAGE = "LOGIN_MESSAGE";
	static final String WELCOME_MESSAGE = "WELCOME_MESSAGE";
	static final String BANNER_MESSAGE = "BANNER_MESSAGE";
	static final String WHITE_LIST = "uploadfilter.fileExtensions.whitelist";
	static final String UPLOAD_SIZE_LIMIT = "uploadfilter.upload.sizeLimitInBytes";
	static final String IMPORT_SIZE_LIMIT = "uploadfilter.upload.import.sizeLimitInBytes";
	static final String CALLBACK_URL = "squashtest.tm.callbackurl";
	static final String DELETION_THRESHOLD = "strong.deletion.confirmation.threshold";

	private final ConfigurationService configuration;

	public SystemAdministrationServiceImpl(ConfigurationService configuration) {
		this.configuration = configuration;
	}

	@Override
	public String findLoginMessage() {
		return configuration.findConfiguration(LOGIN_MESSAGE);
	}

	@Override
	public String findWelcomeMessage() {
		return configuration.findConfiguration(WELCOME_MESSAGE);
	}

	@Override
	public String findBannerMessage() {
		return configuration.findConfiguration(BANNER_MESSAGE);
	}

	@Override
	public void changeLoginMessage(String message) {
		store(LOGIN_MESSAGE, message);
	}

	@Override
	public void changeWelcomeMessage(String message) {
		store(WELCOME_MESSAGE, message);
	}

	@Override
	public void changeBannerMessage(String message) {
		store(BANNER_MESSAGE, message);
	}

	@Override
	public String findWhiteList() {
		return configuration.findConfiguration(WHITE_LIST);
	}

	@Override
	public void changeWhiteList(String whiteList) {
		store(WHITE_LIST, whiteList);
	}

	@Override
	public String findUploadSizeLimit() {
		return configuration.findConfiguration(UPLOAD_SIZE_LIMIT);
	}

	@Override
	public void changeUploadSizeLimit(String size) {
		store(UPLOAD_SIZE_LIMIT, size);
	}

	@Override
	public String findImportSizeLimit() {
		return configuration.findConfiguration(IMPORT_SIZE_LIMIT);
	}

	@Override
	public void changeImportSizeLimit(String size) {
		store(IMPORT_SIZE_LIMIT, size);
	}

	@Override
	public String findCallbackUrl() {
		return configuration.findConfiguration(CALLBACK_URL);
	}

	@Override
	public void changeCallbackUrl(String url) {
		store(CALLBACK_URL, url);
	}

	@Override
	public String findDeletionThreshold() {
		return configuration.findConfiguration(DELETION_THRESHOLD);
	}

	@Override
	public void changeDeletionThreshold(String threshold) {
		store(DELETION_THRESHOLD, threshold);
	}

	/**
	 * Creates the key on first use and updates it afterwards. The class-level transaction holds
	 * the lookup and the write together. Sizes, thresholds and URLs are stored as given, with no
	 * check of their form.
	 */
	private void store(String key, String value) {
		if (configuration.findConfiguration(key) == null) {
			configuration.createNewConfiguration(key, value);
		} else {
			configuration.updateConfiguration(key, value);
		}
	}
}
