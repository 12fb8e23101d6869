/*
 * Configuration error for an empty section in additional configuration. It adds only its own
 * message key for localization.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.exceptions;

import org.bravibex.tm.service.testautomation.spi.InvalidSquashOrchestratorConfigurationException;

public class EmptySectionInAdditionalConfigurationException extends InvalidSquashOrchestratorConfigurationException {

    private static final String EMPTY_SECTION_KEY = "testautomation.exceptions.additional.configuration.empty-section";

    /**
     * Overrides the inherited key so this specific message is resolved.
     */
    @Override
    public String getI18nKey(){
        return EMPTY_SECTION_KEY;
    }

}
