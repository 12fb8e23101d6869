/*
 * Configuration error for a section of additional configuration that should be an object. It adds
 * only its own message key for localization.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.exceptions;

import org.bravibex.tm.service.testautomation.spi.InvalidSquashOrchestratorConfigurationException;

public class ObjectExpectedInAdditionalConfigurationException extends InvalidSquashOrchestratorConfigurationException {

    private static final String INVALID_OBJECT_EXCEPTION_KEY = "testautomation.exceptions.additional.configuration.object.expected";

    /**
     * Overrides the inherited key so this specific message is resolved.
     */
    @Override
    public String getI18nKey(){
        return INVALID_OBJECT_EXCEPTION_KEY;
    }

}
