package org.bravibex.tm.service.plugin;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.license.UltimateLicenseAvailability;

/**
 * Tells which plug-ins are loaded.
 */
@Service
public class PluginFinderService {

	/**
	 * A provider rather than the bean, since an instance exists only when the premium plug-in is
	 * loaded.
	 */
	private final ObjectProvider<UltimateLicenseAvailability> licenses;

	public PluginFinderService(ObjectProvider<UltimateLicenseAvailability> licenses) {
		this.licenses = licenses;
	}

	/**
	 * @return whether the premium plug-in is loaded: it tells the availability of the licences, and checks its own at
	 *         start
	 */
	public boolean isPremiumPluginInstalled() {
		// Any instance counts; what it says of the licences is not asked here.
		return licenses.stream().findAny().isPresent();
	}
}
