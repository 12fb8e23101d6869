/*
 * Contract for saving and loading a project's Configuration by project id; the second load variant
 * is served by the project service's WithoutCheck getter in the implementation.
 */
package org.bravibex.tm.plugin.result.publisher.premium.dao;

import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;

public interface PluginConfigurationDao {
	void storeConfigurationForProject(Long projectID,
			Configuration conf);
	Configuration loadConfigurationForProject(Long projectID);
	Configuration loadConfigurationForProjectWithoutCheck(Long projectID);
}
