package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.CouldNotImportFileException;

/** The log lines of a pivot import, each naming the import it belongs to. */
final class PivotFormatLoggerHelper {

	private PivotFormatLoggerHelper() {
	}

	static void logImportStarted(Logger logger, String entitiesKind, PivotFormatImport pivotFormatImport) {
		logger.info("Import {}: importing the {}", importId(pivotFormatImport), entitiesKind);
	}

	static void logImportSuccess(Logger logger, String entitiesKind, PivotFormatImport pivotFormatImport) {
		logger.info("Import {}: the {} are imported", importId(pivotFormatImport), entitiesKind);
	}

	/**
	 * The pivot id goes in parentheses after the name.
	 */
	static void logEntitiesAlreadyExistsInSquash(Logger logger, String entityKind, String pivotId, String name,
												 PivotFormatImport pivotFormatImport) {
		logger.info("Import {}: the {} {} ({}) exists already and is used as it is", importId(pivotFormatImport),
			entityKind, name, pivotId);
	}

	static void logEntityCreationStarted(Logger logger, String entityKind, String pivotId, PivotFormatImport pivotFormatImport) {
		logger.debug("Import {}: creating the {} {}", importId(pivotFormatImport), entityKind, pivotId);
	}

	/**
	 * Takes the name before the pivot id, unlike logEntityCreationStarted, which takes only the
	 * id.
	 */
	static void logEntityCreatedSuccessfully(Logger logger, String entityKind, String name, String pivotId,
											 PivotFormatImport pivotFormatImport) {
		logger.debug("Import {}: created the {} {} ({})", importId(pivotFormatImport), entityKind, name, pivotId);
	}

	/** Logs the failure and stops the import. */
	static void handleEntityCreationFailed(Logger logger, String entityKind, String name, String pivotId,
										   PivotFormatImport pivotFormatImport, Exception e) {
		// The message is built once, so the log line and the exception carry the same text. A null
		// import shows as "-".
		String message = "Import %s: could not create the %s %s (%s)".formatted(importId(pivotFormatImport), entityKind, name, pivotId);
		logger.error(message, e);
		// Always throws: a caller never returns normally from here.
		throw new CouldNotImportFileException(message, e);
	}

	private static Object importId(PivotFormatImport pivotFormatImport) {
		return pivotFormatImport == null ? "-" : pivotFormatImport.getId();
	}
}
