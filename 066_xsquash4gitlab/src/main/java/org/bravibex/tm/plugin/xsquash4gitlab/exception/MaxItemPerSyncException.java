/*
 * Reports that a synchronisation exceeds its item limit and keeps both numbers for the localised
 * message.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class MaxItemPerSyncException extends ActionException {

	private static final String I18N_KEY = "henix.xsquash4gitlab.config-page.error.max-item-per-sync-limit-exceeded";

	private final int currentItems;
	private final int maxItems;

	public MaxItemPerSyncException(int currentItems, int maxItems) {
		super();
		this.currentItems = currentItems;
		this.maxItems = maxItems;
	}

	@Override
	public String getI18nKey() {
		return I18N_KEY;
	}

	/**
	 * Order matters: the current count is the first message argument and the limit the second, for
	 * example 1200 then 1000.
	 */
	@Override
	public Object[] messageArgs() {
		return new Object[]{currentItems, maxItems};
	}
}
