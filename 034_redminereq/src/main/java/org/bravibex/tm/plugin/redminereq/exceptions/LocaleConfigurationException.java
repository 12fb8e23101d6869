package org.bravibex.tm.plugin.redminereq.exceptions;

/**
 * Exception signals that localization key does not exists
 */
public class LocaleConfigurationException extends ConfigurationException {

	private static final long serialVersionUID = -4595617342252195219L;

	public LocaleConfigurationException(String message) {
		super(message);
	}


	/**
	 * The message passed to the constructor doubles as the i18n key, so callers must pass a key,
	 * not free text.
	 */
	@Override
	public String getI18nKey() {
		return getMessage();
	}

}
