package org.bravibex.tm.plugin.xsquash4gitlab.debug;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logs, at debug level, the steps of a long task with the time since the previous step of the same thread. */
public final class DebugTimer {

	private static final Logger LOGGER = LoggerFactory.getLogger(DebugTimer.class);

	/**
	 * Kept per thread so that concurrent tasks do not mix their intervals.
	 */
	private static final ThreadLocal<Long> LAST_MARK = ThreadLocal.withInitial(System::currentTimeMillis);

	private DebugTimer() {
	}

	public static void mark(String step) {
		long now = System.currentTimeMillis();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("{} ({} ms)", step, now - LAST_MARK.get());
		}
		// Also updated when debug is off, so turning debug on mid-task still measures from the
		// last step.
		LAST_MARK.set(now);
	}
}
