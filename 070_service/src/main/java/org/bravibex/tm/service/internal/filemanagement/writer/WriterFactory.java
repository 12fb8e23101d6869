package org.bravibex.tm.service.internal.filemanagement.writer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.apache.commons.csv.CSVFormat;
import org.springframework.stereotype.Component;

@Component
public class WriterFactory {

	/** The CSV format that the imports read: fields separated by ';', quoted by '"'. */
	private static final CSVFormat DEFAULT_CSV_FORMAT = CSVFormat.DEFAULT.builder()
		.setDelimiter(";")
		.setQuote('"')
		.get();

	public FileWriter createFileWriter(File file) throws IOException {
		// UTF-8 is set explicitly, not taken from the platform default.
		return new FileWriter(file, StandardCharsets.UTF_8);
	}

	public CSVWriter createDefaultCSVWriter(Writer writer) throws IOException {
		// The CSVWriter takes over the writer: closing it closes the writer as well.
		return new CSVWriter(DEFAULT_CSV_FORMAT.print(writer));
	}
}
