/*
 * Lists the top-level keys accepted in an additional orchestrator configuration, each constant
 * holding the lowercase key text it stands for.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

/**
 * List here the main keys accepted as orchestrator configuration
 */
public enum AdditionalConfigurationAcceptedKeys {
    DEFAULTS("defaults"),
    HOOKS("hooks"),
    METADATA("metadata"),
    RESOURCES("resources"),
    VARIABLES("variables");

    private final String keyName;

    AdditionalConfigurationAcceptedKeys(String name) {
        keyName = name;
    }

    /**
     * Returns the literal key, for example VARIABLES gives "variables".
     */
    public String getKeyName() {
        return keyName;
    }
}
