package org.bravibex.tm.service.system;

/**
 * The program's messages and system settings, kept as configuration entries.
 */
public interface SystemAdministrationService {

	String findLoginMessage();

	String findWelcomeMessage();

	String findBannerMessage();

	void changeLoginMessage(String message);

	void changeWelcomeMessage(String message);

	void changeBannerMessage(String message);

	String findWhiteList();

	void changeWhiteList(String whiteList);

	/**
	 * The limits and the threshold travel as strings, as the configuration entries hold them;
	 * nothing here parses them.
	 */
	String findUploadSizeLimit();

	void changeUploadSizeLimit(String size);

	String findImportSizeLimit();

	void changeImportSizeLimit(String size);

	String findCallbackUrl();

	void changeCallbackUrl(String url);

	String findDeletionThreshold();

	void changeDeletionThreshold(String threshold);
}
