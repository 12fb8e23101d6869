package org.bravibex.tm.service.configuration;

/**
 * The program's configuration entries: a value under a key (table CORE_CONFIG).
 */
public interface ConfigurationService {

	/**
	 * @return the value under the key, null when there is none
	 */
	String findConfiguration(String key);

	/**
	 * Separate from updateConfiguration, so the caller decides between adding a new key and
	 * changing an existing one.
	 */
	void createNewConfiguration(String key, String value);

	void updateConfiguration(String key, String value);
}
