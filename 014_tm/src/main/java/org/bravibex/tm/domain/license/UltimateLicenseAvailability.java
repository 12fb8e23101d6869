package org.bravibex.tm.domain.license;

/**
 * Told by the licensed plug-in that validates the licence: whether it is of the ultimate type.
 */
public interface UltimateLicenseAvailability {

	/**
	 * The answer comes from the licence plug-in; nothing in this interface stores it.
	 */
	boolean isAvailable();

	void checkIfAvailable();
}
