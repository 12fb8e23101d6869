package org.bravibex.tm.service.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Bounds the CSV imports: how many parameter values one file may hold, and how many imports run at once.
 */
@Component
public class CsvImportLimitationHandler {

	private final AtomicInteger runningImports = new AtomicInteger();

	private final int maxParameterValues;

	private final int maxConcurrentImports;

	public CsvImportLimitationHandler(
		@Value("${tm.import.csv.max-dataset-parameters:10000}") int maxParameterValues,
		@Value("${tm.import.csv.max-concurrent-imports:5}") int maxConcurrentImports) {
		this.maxParameterValues = maxParameterValues;
		this.maxConcurrentImports = maxConcurrentImports;
	}

	/** Each line after the header holds one parameter value. */
	public void checkMaxNumberOfDatasetParametersInsideCsvFile(MultipartFile file) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.getInputStream(), StandardCharsets.UTF_8))) {
			// The header line and blank lines are left out: a header, two values and a blank line
			// count as 2.
			long values = reader.lines().skip(1).filter(line -> !line.isBlank()).count();
			// A file with exactly the maximum is still accepted.
			if (values > maxParameterValues) {
				throw new DatasetStructuralImportException(
					"sqtm-core.exception.dataset-import.too-many-parameters", maxParameterValues);
			}
		} catch (IOException e) {
			// A file that cannot be read is reported as a bad structure, not as an I/O failure.
			throw new DatasetStructuralImportException("sqtm-core.exception.dataset-import.invalid-csv-structure", e);
		}
	}

	/**
	 * Returns the count including this import, to pass to checkIfImportSlotIsAvailable. Each
	 * increment needs a decrement, even when that check throws.
	 */
	public int incrementImportProcessCounter() {
		return runningImports.incrementAndGet();
	}

	public void decrementImportProcessCounter() {
		runningImports.decrementAndGet();
	}

	/** The count includes the import asking. */
	public void checkIfImportSlotIsAvailable(int currentImportCount) {
		// With the default of 5, the sixth import running at once is refused.
		if (currentImportCount > maxConcurrentImports) {
			throw new DatasetStructuralImportException("sqtm-core.exception.dataset-import.no-slot-available");
		}
	}
}
