package org.bravibex.tm.service.internal.batchimport;

import org.bravibex.tm.service.importer.ImportLog;
import org.bravibex.tm.service.importer.ImportStatus;

/** The log of one instruction of an import. */
public class LogTrain extends ImportLog {

	/**
	 * @return whether the instruction failed
	 */
	public boolean hasCriticalErrors() {
		// Only FAILURE entries count, and one of them marks the instruction failed.
		return count(ImportStatus.FAILURE) > 0;
	}
}
