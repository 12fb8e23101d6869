package org.bravibex.tm.service.importer;

import java.util.Arrays;

/** The outcome of one line of an import file. */
public final class LogEntry {

	private final ImportStatus status;
	private final Target target;
	/**
	 * Null when atLine was never called.
	 */
	private final Integer line;
	private final String i18nError;
	/**
	 * Empty unless withMessage sets it.
	 */
	private final Object[] errorArgs;
	private final String i18nImpact;

	private LogEntry(Builder builder) {
		this.status = builder.status;
		this.target = builder.target;
		this.line = builder.line;
		this.i18nError = builder.i18nError;
		this.errorArgs = builder.errorArgs;
		this.i18nImpact = builder.i18nImpact;
	}

	public static Builder ok() {
		return new Builder(ImportStatus.OK);
	}

	public static Builder warning() {
		return new Builder(ImportStatus.WARNING);
	}

	public static Builder failure() {
		return new Builder(ImportStatus.FAILURE);
	}

	public ImportStatus getStatus() {
		return status;
	}

	public Target getTarget() {
		return target;
	}

	public Integer getLine() {
		return line;
	}

	public String getI18nError() {
		return i18nError;
	}

	public Object[] getErrorArgs() {
		return errorArgs;
	}

	public String getI18nImpact() {
		return i18nImpact;
	}

	@Override
	public String toString() {
		return status + " line " + line + " " + target + (i18nError == null ? "" : " " + i18nError + Arrays.toString(errorArgs));
	}

	/**
	 * The status is fixed by ok(), warning() or failure(), and every other field is optional.
	 */
	public static final class Builder {
		private final ImportStatus status;
		private Target target;
		private Integer line;
		private String i18nError;
		private Object[] errorArgs = new Object[0];
		private String i18nImpact;

		private Builder(ImportStatus status) {
			this.status = status;
		}

		public Builder forTarget(Target target) {
			this.target = target;
			return this;
		}

		public Builder atLine(int line) {
			this.line = line;
			return this;
		}

		public Builder withMessage(String i18nError, Object... args) {
			this.i18nError = i18nError;
			// The array is kept as given, not copied.
			this.errorArgs = args;
			return this;
		}

		public Builder withImpact(String i18nImpact) {
			this.i18nImpact = i18nImpact;
			return this;
		}

		public LogEntry build() {
			return new LogEntry(this);
		}
	}
}
