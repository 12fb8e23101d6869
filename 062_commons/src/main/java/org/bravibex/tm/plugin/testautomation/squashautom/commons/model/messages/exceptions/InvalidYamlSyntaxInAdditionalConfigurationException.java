/*
 * Configuration error for additional configuration whose YAML syntax is invalid. It adds only its
 * own message key for localization.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.exceptions;

import org.bravibex.tm.service.testautomation.spi.InvalidSquashOrchestratorConfigurationException;

public class InvalidYamlSyntaxInAdditionalConfigurationException extends InvalidSquashOrchestratorConfigurationException {

    private static final String INVALID_YAML_EXCEPTION_KEY = "testautomation.exceptions.additional.configuration.invalid.yaml";

    /**
     * Overrides the inherited key so this specific message is resolved.
     */
    @Override
    public String getI18nKey(){
        return INVALID_YAML_EXCEPTION_KEY;
    }

}
