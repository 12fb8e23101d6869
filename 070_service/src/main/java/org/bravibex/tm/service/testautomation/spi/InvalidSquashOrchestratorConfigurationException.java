package org.bravibex.tm.service.testautomation.spi;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * The additional configuration of an orchestrator server is not what the orchestrator accepts. Each subclass names
 * the i18n key of its message.
 */
public abstract class InvalidSquashOrchestratorConfigurationException extends ActionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared abstract again, so every subclass must name its own message key.
	 */
	@Override
	public abstract String getI18nKey();
}
