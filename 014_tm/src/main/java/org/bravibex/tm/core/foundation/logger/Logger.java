package org.bravibex.tm.core.foundation.logger;

/**
 * The logging facade of the program, backed by SLF4J. A trailing {@link Throwable} argument is
 * logged as the cause, as SLF4J does.
 */
public final class Logger {

	private final org.slf4j.Logger delegate;

	/**
	 * Package-private: instances are made within this package, around an SLF4J logger.
	 */
	Logger(org.slf4j.Logger delegate) {
		this.delegate = delegate;
	}

	/**
	 * Check the level before building costly arguments. Only the formatting is skipped when the
	 * level is off, not building the arguments.
	 */
	public boolean isTraceEnabled() {
		return delegate.isTraceEnabled();
	}

	public boolean isDebugEnabled() {
		return delegate.isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return delegate.isInfoEnabled();
	}

	public boolean isWarnEnabled() {
		return delegate.isWarnEnabled();
	}

	public boolean isErrorEnabled() {
		return delegate.isErrorEnabled();
	}

	public void trace(String message, Object... arguments) {
		delegate.trace(message, arguments);
	}

	public void debug(String message, Object... arguments) {
		delegate.debug(message, arguments);
	}

	public void info(String message, Object... arguments) {
		delegate.info(message, arguments);
	}

	public void warn(String message, Object... arguments) {
		delegate.warn(message, arguments);
	}

	public void error(String message, Object... arguments) {
		delegate.error(message, arguments);
	}
}
