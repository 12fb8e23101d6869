/*
 * Serves the JSON back end of the project configuration page. GET builds a ConfigPageConfiguration
 * from the path id and the Configuration that ConfigurationService returns for that project. POST
 * hands the body and the id to the same service to store. The controller keeps no state beyond the
 * service reference.
 */
package org.bravibex.tm.plugin.result.publisher.premium.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.result.publisher.premium.configuration.ConfigPageConfiguration;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;
import org.bravibex.tm.plugin.result.publisher.premium.service.ConfigurationService;

@Controller("squash.tm.plugin.result.publisher.configurationController")
@RequestMapping("backend/plugin/resultpublisher/project/{projectId}/configuration")
public class ConfigurationController {

    private final ConfigurationService configurationService;

    public ConfigurationController(ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    @GetMapping
    @ResponseBody
    public ConfigPageConfiguration getConfigurationPanel(@PathVariable("projectId") Long projectId) {
        ConfigPageConfiguration configPageConfiguration = new ConfigPageConfiguration();
        configPageConfiguration.setProjectId(projectId);
        // Whatever the service returns is placed unchanged into the response's configuration
        // field.
        Configuration configuration = configurationService.getConfigurationForProject(projectId);
        configPageConfiguration.setConfiguration(configuration);
        return configPageConfiguration;
    }

    @PostMapping
    @ResponseBody
    public void configurePlugin(@PathVariable("projectId") Long projectId, @RequestBody Configuration configuration) {
        // Nothing is returned, so a successful call has an empty body. Exceptions from the service
        // propagate to Spring's error handling.
        configurationService.configurePlugin(projectId, configuration);
    }



}
