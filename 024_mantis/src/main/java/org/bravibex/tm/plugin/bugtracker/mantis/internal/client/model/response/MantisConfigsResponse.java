/*
 * Jackson-bound wrapper around the list of Mantis config entries returned by the server, ignoring
 * unknown JSON fields. getFirstMantisConfigValues exposes the values of the first entry only.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.MantisConfig;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template.LabelTemplate;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisConfigsResponse {
    @JsonProperty private List<MantisConfig> configs;

    public MantisConfigsResponse() {}

    public MantisConfigsResponse(List<MantisConfig> configs) {
        this.configs = configs;
    }

    public List<MantisConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<MantisConfig> configs) {
        this.configs = configs;
    }

    /**
     * Reads only the first config; throws NullPointerException if configs is null and
     * NoSuchElementException if the list is empty.
     */
    public List<LabelTemplate> getFirstMantisConfigValues() {
        return getConfigs().getFirst().getValues();
    }
}
