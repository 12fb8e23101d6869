package org.bravibex.tm.core.foundation.logger;

/**
 * Gives program code the Logger wrapper, never a bare SLF4J logger.
 */
public final class LoggerFactory {

	private LoggerFactory() {
	}

	public static Logger getLogger(Class<?> type) {
		// Each call makes a new wrapper around the SLF4J logger named after the given class.
		return new Logger(org.slf4j.LoggerFactory.getLogger(type));
	}
}
