package org.bravibex.tm.service.importer;

import java.util.List;

/** A dataset CSV file that cannot be read as a whole: the message is a key of the messages, with its arguments. */
public class DatasetStructuralImportException extends RuntimeException {

	/**
	 * Being transient, this field is null on an exception that has been deserialized.
	 */
	private final transient List<Object> args;

	public DatasetStructuralImportException(String messageKey, Throwable cause) {
		super(messageKey, cause);
		this.args = List.of();
	}

	public DatasetStructuralImportException(String messageKey, Object... args) {
		super(messageKey);
		// List.of throws a NullPointerException if any argument is null.
		this.args = List.of(args);
	}

	public List<Object> getArgs() {
		return args;
	}
}
