package org.bravibex.tm.service.internal.filemanagement.writer;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import org.apache.commons.csv.CSVPrinter;

/** Writes records, one a line, in the CSV format that its factory chose. */
public class CSVWriter implements Closeable {

	private final CSVPrinter printer;

	/**
	 * Package-private, so writers are made through WriterFactory.
	 */
	CSVWriter(CSVPrinter printer) {
		this.printer = printer;
	}

	public void write(List<String> record) throws IOException {
		printer.printRecord(record);
	}

	@Override
	public void close() throws IOException {
		// Flushes, then closes the printer and the Writer under it.
		printer.close(true);
	}
}
