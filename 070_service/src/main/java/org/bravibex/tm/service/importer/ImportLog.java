package org.bravibex.tm.service.importer;

import java.util.ArrayList;
import java.util.List;

/** The outcome of an import, line by line. */
public class ImportLog {

	private final List<LogEntry> entries = new ArrayList<>();

	public void addLogEntry(LogEntry entry) {
		entries.add(entry);
	}

	public List<LogEntry> getEntries() {
		// This is the live list, not a copy, so changes to it show in the log.
		return entries;
	}

	public long count(ImportStatus status) {
		return entries.stream().filter(entry -> entry.getStatus() == status).count();
	}
}
