package org.bravibex.tm.plugin.xsquash4gitlab.service;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ValueMappings;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

@Service("squash.tm.plugin.xsquash4gitlab.userConfigurationService")
@Transactional
public class UserConfigurationService {
    private static final Logger LOGGER = LoggerFactory.getLogger(UserConfigurationService.class);

    public static final String FIELD_MAPPING = "attributeMappings";
    public static final String VALUES_MAPPING = "valuesMapping";
    private static final String STATUS_LABEL_ENABLED = "statusLabelEnabled";
    private static final String TEST_REPORTING_DEFAULT_LABEL_PREFIX = "defaultReportingLabelPrefix";
    public static final String TEST_REPORTING_ENABLED = "testReportingEnabled";

    private final JsonMapper objectMapper;
    private final GenericProjectManagerService projectManager;

    public UserConfigurationService(JsonMapper objectMapper, GenericProjectManagerService projectManager) {
        this.objectMapper = objectMapper;
        this.projectManager = projectManager;
    }

    /**
     * This method fetches the plugin configuration of the given project (if any)
     * and it deserializes and returns them.
     *
     * @param projectId the id of the project for which the configuration is looked for
     * @return a {@link UserConfiguration} object
     */
    /**
     * Whether a project's configuration (from a template) can be read: its field mappings as JSON and its value
     * mappings as YAML.
     */
    public boolean isValidConfiguration(Map<String, String> properties) {
        try {
            objectMapper.readValue(properties.getOrDefault(FIELD_MAPPING, "[]"), new TypeReference<List<FieldMapping>>() {
            });
            new Yaml(new SafeConstructor(new LoaderOptions())).load(properties.getOrDefault(VALUES_MAPPING, ""));
            return true;
        } catch (JacksonException | YAMLException e) {
            return false;
        }
    }

    public UserConfiguration getUserConfiguration(Long projectId) {
        // Values are raw strings stored per project and requirement workspace: JSON for field
        // mappings, YAML for value mappings, and a boolean string for test reporting.
        Map<String, String> conf = projectManager.getPluginConfiguration(
                projectId,
                WorkspaceType.REQUIREMENT_WORKSPACE,
                "squash.tm.plugin.xsquash4gitlab");

        UserConfiguration userConfiguration = new UserConfiguration();

        restoreFieldMappings(userConfiguration, conf);

        restoreValueMappings(userConfiguration, conf);

        // This is set only when the key is present, so UserConfiguration otherwise keeps its own
        // default. parseBoolean reads anything but "true" (any case) as false.
        if (conf.containsKey(TEST_REPORTING_ENABLED)) {
            userConfiguration.setTestReportingEnabled(Boolean.parseBoolean(conf.get(TEST_REPORTING_ENABLED)));
        }
        // the status label switch and the default label prefix, stored beside it (PluginRequirementDao)
        if (conf.containsKey(STATUS_LABEL_ENABLED)) {
            userConfiguration.setStatusLabelEnabled(Boolean.parseBoolean(conf.get(STATUS_LABEL_ENABLED)));
        }
        if (conf.containsKey(TEST_REPORTING_DEFAULT_LABEL_PREFIX)) {
            userConfiguration.setTestReportingDefaultLabelPrefix(conf.get(TEST_REPORTING_DEFAULT_LABEL_PREFIX));
        }

        return userConfiguration;
    }

    private void restoreFieldMappings(UserConfiguration userConfiguration, Map<String, String> rawConfiguration) {

        // A missing key is read as an empty JSON list, so a new project still receives the locked
        // built-in mappings.
        String serializedMappings = rawConfiguration.getOrDefault(FIELD_MAPPING, "[]");
        try {
            // The list must be mutable because built-ins are appended to it below. Example: stored
            // ids [a] and locked built-ins a and b give [a (stored), b].
            List<FieldMapping> mappings = objectMapper.readValue(serializedMappings, new TypeReference<List<FieldMapping>>() {
            });

            // while the default mappings may have changed, make sure the locked default values will be
            // included anyway...
            FieldMapping.getLockedBuiltinMapping().stream()
                    .filter(builtInMapping -> mappings.stream().noneMatch(mapping -> builtInMapping.getId().equals(mapping.getId())))
                    .forEach(mappings::add);

            userConfiguration.setFieldMappings(mappings);
        } catch (JacksonException e) {
            // Malformed JSON leaves the field mappings unset, so the locked built-ins are not
            // added either.
            LOGGER.error("could not parse field mapping " + serializedMappings + " for project ", e);
        }
    }

    private void restoreValueMappings(UserConfiguration userConfiguration, Map<String, String> rawConfiguration) {
        // The YAML is parsed only to check it. What gets stored is the raw string, not the parsed
        // result.
        String yamlValueString = rawConfiguration.getOrDefault(VALUES_MAPPING, "");

        try {
            Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
            yaml.load(yamlValueString);
            userConfiguration.setYamlFieldValueMapping(yamlValueString);
        } catch (YAMLException ex) {
            // YAML errors (scanner, parser or composer) are caught here. On such an error the YAML string is not stored.
            LOGGER.error("could not parse field value mapping " + yamlValueString + " for project ", ex);
        }
    }

    /**
     * Get the value mapping object out of a YAML configuration.
     *
     * @param yamlFieldValueMapping the YAML configuration
     * @return the value mapping parsed from the configuration
     */
    public ValueMappings getValueMappings(String yamlFieldValueMapping) {
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
        Map<String, Map<String, String>> parsed = new HashMap<>();
        try {
            // A ClassCastException arises when the top level is not a map. Nested value types are
            // not checked at this point.
            parsed = yaml.load(yamlFieldValueMapping);
        } catch (ClassCastException ex) {
            LOGGER.error("YAML configuration error. Could not cast into Map", ex);
        }

        // Empty YAML loads as null, so it is replaced here to make sure ValueMappings always gets
        // a map.
        if (parsed == null) {
            parsed = new HashMap<>();
        }
        return new ValueMappings(parsed);
    }
}
