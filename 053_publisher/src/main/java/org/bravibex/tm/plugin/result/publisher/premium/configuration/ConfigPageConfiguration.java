/*
 * Carries the response for the configuration page: the project id from the request path together
 * with that project's Configuration, filled through setters by ConfigurationController and
 * serialized as JSON.
 */
package org.bravibex.tm.plugin.result.publisher.premium.configuration;

import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;

public class ConfigPageConfiguration {
    private long projectId;
    private Configuration configuration;

    public ConfigPageConfiguration() {
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

}
