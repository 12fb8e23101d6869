package org.bravibex.tm.service.batchexport;

import java.io.File;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.service.importer.ImportLog;

/** The datasets of one test case, exported to and imported from a CSV file. */
public interface TestCaseDatasetService {

	/**
	 * A new file holding the test case's datasets as CSV.
	 */
	File exportDatasetsAsCsv(long testCaseId);

	List<String> getDatasetCsvColumnHeaders();

	/**
	 * The returned log tells what the import did, or would do when dryRun is set.
	 */
	ImportLog importDataset(long testCaseId, MultipartFile uploadedFile, boolean dryRun, boolean createMissingParameters);

	File getSimulationLog(long testCaseId, String filename);
}
