/*
 * Exports one test case's datasets to a temporary CSV file and imports datasets from an uploaded
 * CSV into a target test case. An import runs in phases. First come structural checks: permission,
 * file extension, size limit, headers and a single source test case. Next, each row is validated
 * into an ImportLog without writing anything. Unless it is a dry run, only the OK rows are then
 * saved, grouped by dataset name. Validation and saving share one ValidationContext of resolved
 * path ids and parameter maps, so parameters are looked up in the same snapshot that validation
 * checked. Export and import use one column list, so an exported file carries exactly the headers
 * the import requires. A further entry point resolves a simulation log file in the temp directory
 * for a given test case.
 */
package org.bravibex.tm.service.internal.batchexport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.DatasetParamValue;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.IsPremiumLicenseAvailable;
import org.bravibex.tm.service.annotation.PreventConcurrent;
import org.bravibex.tm.service.batchexport.TestCaseDatasetService;
import org.bravibex.tm.service.importer.CsvImportLimitationHandler;
import org.bravibex.tm.service.importer.DatasetStructuralImportException;
import org.bravibex.tm.service.importer.ImportLog;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchexport.models.DatasetModel;
import org.bravibex.tm.service.internal.batchimport.column.testcase.DatasetSheetColumn;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.DatasetTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.TestCaseTarget;
import org.bravibex.tm.service.internal.filemanagement.writer.CSVWriter;
import org.bravibex.tm.service.internal.filemanagement.writer.WriterFactory;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.DatasetDao;
import org.bravibex.tm.service.internal.repository.DatasetParamValueDao;
import org.bravibex.tm.service.internal.repository.JooqCallTestCaseDao;
import org.bravibex.tm.service.internal.repository.ParameterDao;
import org.bravibex.tm.service.internal.repository.TestCaseDao;
import org.bravibex.tm.service.internal.repository.TestCaseLibraryNodeDao;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.testcase.ParameterModificationService;

@Service
public class TestCaseDatasetServiceImpl implements TestCaseDatasetService {

    /**
     * Class name handed to the permission service as the object type, together with the test case
     * id.
     */
    private static final String TEST_CASE_CLASS_NAME = "org.bravibex.tm.domain.testcase.TestCase";

    /**
     * Permission names passed to checkPermission: export needs EXPORT on the test case, while
     * import and simulation log access need IMPORT.
     */
    private static final String EXPORT = "EXPORT";
    private static final String IMPORT = "IMPORT";

    /**
     * Output of the validation phase: the log with one entry per CSV row, the same rows paired
     * with their entries, and the context the persist phase reuses.
     */
    private record ValidationResult(
            ImportLog importLog,
            List<ValidatedRow> rows,
            ValidationContext ctx) {

        private ValidationResult {
            // List.copyOf makes the list unmodifiable and rejects null elements, so later phases
            // cannot change the validated rows.
            rows = List.copyOf(rows);
        }
    }

    /**
     * Lookup snapshot built once per import. Both validation and the later value linking read from
     * it, so they agree on which paths and parameters exist.
     */
    private record ValidationContext(
            long targetTcId,
            Map<String, Long> pathToId,
            Map<Long, Map<String, Parameter>> paramsByTcId,
            Set<String> targetParamNames,
            Set<Long> delegatedTcIds,
            boolean createMissingParameters) {

        private ValidationContext {
            // The outer maps and sets become unmodifiable copies, but the inner per-test-case
            // parameter maps are not copied. This is why importDataset copies paramsByTcId before
            // it adds newly created parameters.
            pathToId = Map.copyOf(pathToId);
            paramsByTcId = Map.copyOf(paramsByTcId);
            targetParamNames = Set.copyOf(targetParamNames);
            delegatedTcIds = Set.copyOf(delegatedTcIds);
        }
    }

    /**
     * Pairs a parsed row with its log entry. Only entries with status OK are persisted later.
     */
    private record ValidatedRow(CsvRow row, LogEntry entry) {
    }

    /**
     * State shared by every persistDatasetWithValues call of one import. datasetsByName is mutated
     * as datasets are created, so later groups reuse them. Failures found while saving are
     * appended to the same importLog that validation filled.
     */
    private record ImportSession(
            TestCase testCase,
            ImportLog importLog,
            Map<String, Dataset> datasetsByName,
            Map<String, Long> pathToId,
            Map<Long, Map<String, Parameter>> paramsByTcId) {
    }

    /**
     * One CSV data line. A blank field arrives as an empty string from the parser, not null, so
     * the isBlank checks below are safe to call.
     */
    private record CsvRow(
            int lineNumber,
            String tcOwnerPath,
            String datasetName,
            String paramOwnerPath,
            String paramName,
            String paramValue) {

        /**
         * A blank param owner path means the parameter belongs to the row's own test case. For
         * example, tcOwnerPath "/P/A" with paramOwnerPath "" gives "/P/A".
         */
        String effectiveParamOwnerPath() {
            return paramOwnerPath.isBlank() ? tcOwnerPath : paramOwnerPath;
        }

        /**
         * True when the parameter's owner is the row's own test case. Owned rows are resolved
         * against the target id, and all other rows are resolved through a call path. For example,
         * owner "/P/B" on a "/P/A" row is not owned.
         */
        boolean isOwnedParam() {
            return effectiveParamOwnerPath().equals(tcOwnerPath);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(TestCaseDatasetServiceImpl.class);

    private static final String EXPORT_TEMP_FILE_PREFIX = "datasets_export_";
    private static final String IMPORT_LOG_PREFIX = "datasets_import_log_";
    private static final String CSV_SUFFIX = ".csv";

    /**
     * Import dialect: semicolon-separated, double-quoted values, spaces around values trimmed,
     * header names taken from the first line. Empty lines are kept as records rather than skipped.
     */
    private static final CSVFormat IMPORT_CSV_FORMAT = CSVFormat.DEFAULT.builder()
            .setDelimiter(";")
            .setQuote('"')
            .setIgnoreEmptyLines(false)
            .setIgnoreSurroundingSpaces(true)
            .setHeader()
            .setSkipHeaderRecord(true)
            .get();

    /**
     * Single source of the column order. It drives the export header, the order of values in toRow
     * and the set of headers that import requires.
     */
    private static final List<DatasetSheetColumn> DATASET_CSV_COLUMNS = List.of(
            DatasetSheetColumn.TC_OWNER_PATH,
            DatasetSheetColumn.TC_DATASET_NAME,
            DatasetSheetColumn.TC_PARAM_OWNER_PATH,
            DatasetSheetColumn.TC_DATASET_PARAM_NAME,
            DatasetSheetColumn.TC_DATASET_PARAM_VALUE);

    private final TestCaseExportDao testCaseExportDao;
    private final WriterFactory writerFactory;
    private final PermissionEvaluationService permissionEvaluationService;
    private final PathService pathService;
    private final TestCaseLibraryNodeDao testCaseLibraryNodeDao;
    private final ParameterDao parameterDao;
    private final DatasetDao datasetDao;
    private final TestCaseDao testCaseDao;
    private final DatasetParamValueDao datasetParamValueDao;
    private final JooqCallTestCaseDao jooqCallTestCaseDao;
    private final CsvImportLimitationHandler csvImportLimitationHandler;
    private final ParameterModificationService parameterModificationService;

    public TestCaseDatasetServiceImpl(
            TestCaseExportDao testCaseExportDao,
            WriterFactory writerFactory,
            PermissionEvaluationService permissionEvaluationService,
            PathService pathService,
            TestCaseLibraryNodeDao testCaseLibraryNodeDao,
            ParameterDao parameterDao,
            DatasetDao datasetDao,
            TestCaseDao testCaseDao,
            DatasetParamValueDao datasetParamValueDao,
            JooqCallTestCaseDao jooqCallTestCaseDao,
            CsvImportLimitationHandler csvImportLimitationHandler,
            ParameterModificationService parameterModificationService) {

        this.testCaseExportDao = testCaseExportDao;
        this.writerFactory = writerFactory;
        this.permissionEvaluationService = permissionEvaluationService;
        this.pathService = pathService;
        this.testCaseLibraryNodeDao = testCaseLibraryNodeDao;
        this.parameterDao = parameterDao;
        this.datasetDao = datasetDao;
        this.testCaseDao = testCaseDao;
        this.datasetParamValueDao = datasetParamValueDao;
        this.jooqCallTestCaseDao = jooqCallTestCaseDao;
        this.csvImportLimitationHandler = csvImportLimitationHandler;
        this.parameterModificationService = parameterModificationService;
    }

    @Override
    @IsPremiumLicenseAvailable
    @Transactional(readOnly = true)
    public File exportDatasetsAsCsv(long testCaseId) {
        // Checked before any query, so a user without EXPORT on the test case never reaches the
        // DAO.
        checkPermission(EXPORT, testCaseId);

        List<DatasetModel> datasetModels = testCaseExportDao.findDatasetsModel(List.of(testCaseId));
        // Paths are filled before sorting, so the comparator and toRow both see them.
        populateDatasetPaths(datasetModels);

        // Order datasets according to the call orders of the test cases.
        Map<Long, List<Long>> callOrders = testCaseExportDao.buildCallOrdersForTcs(List.of(testCaseId));
        // Sorts in place, which is why findDatasetsModel must return a mutable list.
        datasetModels.sort(BatchExportUtil.buildDatasetComparator(callOrders));

        File file;
        try {
            // The temp file is deleted when the JVM exits, not when the caller is done. The caller
            // receives it open to read until then.
            file = File.createTempFile(EXPORT_TEMP_FILE_PREFIX, CSV_SUFFIX);
            file.deleteOnExit();
        } catch (IOException e) {
            throw new ActionException("dataset export : I/O failure while creating the temporary file", e);
        }
        // Try-with-resources closes the CSV writer before the file writer, so buffered rows are
        // flushed to the file before it is closed.
        try (FileWriter fileWriter = writerFactory.createFileWriter(file);
             CSVWriter csvWriter = writerFactory.createDefaultCSVWriter(fileWriter)) {
            // Header row first, then one row per dataset parameter value model, in sorted order.
            csvWriter.write(getDatasetCsvColumnHeaders());
            for (DatasetModel datasetModel : datasetModels) {
                csvWriter.write(toRow(datasetModel));
            }
        } catch (IOException e) {
            throw new ActionException("dataset export : I/O failure while writing the CSV", e);
        }
        return file;
    }

    private List<String> toRow(DatasetModel model) {
        // Values follow DATASET_CSV_COLUMNS order. Missing paths or names become empty cells, and
        // the parameter value is formatted as rich text.
        return List.of(
                nullSafe(model.getTcOwnerPath()),
                nullSafe(model.getName()),
                nullSafe(model.getParamOwnerPath()),
                nullSafe(model.getParamName()),
                BatchExportUtil.formatRichTextField(model.getParamValue(), false));
    }

    private String nullSafe(String value) {
        return value == null ? "" : value;
    }

    /**
     * Owner ids and parameter owner ids are gathered into one set, so all paths are built with a
     * single path-service call. Ids shared by many models are resolved once.
     */
    private void populateDatasetPaths(List<DatasetModel> datasetModels) {
        if (datasetModels.isEmpty()) {
            return;
        }
        Set<Long> allIds = new HashSet<>();
        datasetModels.forEach(m -> {
            allIds.add(m.getOwnerId());
            allIds.add(m.getParamOwnerId());
        });
        Map<Long, String> pathById = buildPathById(new ArrayList<>(allIds));
        for (DatasetModel model : datasetModels) {
            model.setTcOwnerPath(pathById.get(model.getOwnerId()));
            model.setParamOwnerPath(pathById.get(model.getParamOwnerId()));
        }
    }

    /** Builds an id → path map from the paths of the given test cases. */
    private Map<Long, String> buildPathById(List<Long> ids) {
        // Relies on the path list lining up index by index with the id list. For example, ids [7,
        // 9] and paths ["/P/A", "/P/B"] give 7→"/P/A" and 9→"/P/B".
        List<String> paths = pathService.buildTestCasesPaths(ids);
        Map<Long, String> result = new HashMap<>(ids.size());
        for (int i = 0; i < ids.size(); i++) {
            result.put(ids.get(i), paths.get(i));
        }
        return result;
    }

    @Override
    public List<String> getDatasetCsvColumnHeaders() {
        // Enum constant names in the fixed column order. Import checks uploaded headers against
        // exactly these strings.
        return DATASET_CSV_COLUMNS.stream().map(Enum::name).toList();
    }

    @Override
    @IsPremiumLicenseAvailable
    @PreventConcurrent(entityType = TestCase.class)
    @Transactional
    public ImportLog importDataset(
            @Id long testCaseId,
            MultipartFile uploadedFile,
            boolean dryRun,
            boolean createMissingParameters) {

        // Order matters: permission, extension and the size limit are all checked before the
        // import counter is incremented. A failure there leaves the counter untouched.
        checkPermission(IMPORT, testCaseId);
        validateCsvFileExtension(uploadedFile);
        csvImportLimitationHandler.checkMaxNumberOfDatasetParametersInsideCsvFile(uploadedFile);
        try {
            // The counter is incremented inside the try, so the finally block below decrements it
            // on every exit path: dry run, success or exception.
            int currentImportCount = csvImportLimitationHandler.incrementImportProcessCounter();
            csvImportLimitationHandler.checkIfImportSlotIsAvailable(currentImportCount);

            List<CsvRow> csvRows = parseCsvRows(uploadedFile);
            // Validation reads only. A dry run returns its log straight away and loads nothing for
            // writing.
            ValidationResult validation = validateRows(testCaseId, csvRows, createMissingParameters);
            if (dryRun) {
                return validation.importLog();
            }

            TestCase testCase = loadTestCase(testCaseId);
            // Existing datasets are indexed by name, so a CSV dataset whose name matches an
            // existing one gets its values updated instead of a duplicate dataset.
            Map<String, Dataset> datasetsByName = preloadDatasets(testCaseId);

            // Parameters referenced by OK rows that do not exist yet on the target TC are
            // created here (when the user opts-in). The resulting map is the one used for
            // value linking, so that it includes the newly created parameters.
            Map<Long, Map<String, Parameter>> paramsByTcId = createMissingParameters
                    ? copyParamsByTcId(validation.ctx().paramsByTcId())
                    : validation.ctx().paramsByTcId();
            // The copy above is needed because the context's outer map is unmodifiable.
            // createMissingOwnedParameters adds the new parameters into the copy so that
            // findParameter can see them.
            if (createMissingParameters) {
                createMissingOwnedParameters(testCase, validation, paramsByTcId);
            }

            ImportSession session = new ImportSession(
                    testCase, validation.importLog(), datasetsByName, validation.ctx().pathToId(), paramsByTcId);
            // Only OK rows reach this point. Warning and failure rows were already logged as
            // ignored.
            Map<String, List<ValidatedRow>> rowsByDataset = groupValidRowsByDatasetName(validation);
            for (Map.Entry<String, List<ValidatedRow>> entry : rowsByDataset.entrySet()) {
                persistDatasetWithValues(session, entry.getKey(), entry.getValue());
            }
            return session.importLog();
        } finally {
            csvImportLimitationHandler.decrementImportProcessCounter();
        }
    }

    /**
     * Copies each inner map into a new HashMap, so adding parameters never touches the validation
     * snapshot.
     */
    private Map<Long, Map<String, Parameter>> copyParamsByTcId(Map<Long, Map<String, Parameter>> source) {
        Map<Long, Map<String, Parameter>> copy = new HashMap<>();
        source.forEach((tcId, params) -> copy.put(tcId, new HashMap<>(params)));
        return copy;
    }

    /**
     * Creates parameters that the validation phase accepted as missing on the target test
     * case. Only OK + owned rows are considered: call-row values target a delegated TC's
     * parameters and are not subject to auto-creation.
     *
     * <p>Parameters are persisted via {@link ParameterModificationService}; the local
     * {@code paramsByTcId} map is then updated so that the subsequent value-linking pass
     * resolves the new parameters.
     */
    private void createMissingOwnedParameters(
            TestCase testCase,
            ValidationResult validation,
            Map<Long, Map<String, Parameter>> paramsByTcId) {

        // Names known at validation time, read before any new parameter is added.
        Set<String> existingNames = paramsByTcId
                .getOrDefault(testCase.getId(), Map.of())
                .keySet();

        // The LinkedHashSet removes repeated names while keeping CSV order. For example, OK owned
        // rows naming "a", "b", "a" that are absent from the target create "a" then "b", once
        // each.
        Set<String> missingNames = validation.rows().stream()
                .filter(vr -> vr.entry().getStatus() == ImportStatus.OK)
                .map(ValidatedRow::row)
                .filter(CsvRow::isOwnedParam)
                .map(CsvRow::paramName)
                .filter(name -> !existingNames.contains(name))
                .collect(Collectors.toCollection(LinkedHashSet::new));
        if (missingNames.isEmpty()) {
            return;
        }

        List<Parameter> newParameters = missingNames.stream().map(Parameter::new).toList();
        parameterModificationService.addParametersToTestCases(Map.of(testCase, newParameters));
        // Registers the new parameters under the target id so that findParameter resolves owned
        // rows to them.
        Map<String, Parameter> targetParams = paramsByTcId.computeIfAbsent(testCase.getId(), id -> new HashMap<>());
        newParameters.forEach(parameter -> targetParams.put(parameter.getName(), parameter));
    }

    private TestCase loadTestCase(long testCaseId) {
        TestCase testCase = testCaseDao.findById(testCaseId);
        if (testCase == null) {
            // Thrown after a successful validation, this aborts the import instead of logging
            // per-row failures.
            throw new ActionException("Test case " + testCaseId + " not found for dataset import");
        }
        return testCase;
    }

    private Map<String, Dataset> preloadDatasets(long testCaseId) {
        Map<String, Dataset> datasetsByName = new HashMap<>();
        // Only the target's own datasets are loaded. When two datasets share a name, the one put
        // last into the map wins.
        datasetDao.findOwnDatasetsByTestCaseIds(List.of(testCaseId))
                .getOrDefault(testCaseId, List.of())
                .forEach(d -> datasetsByName.put(d.getName(), d));
        return datasetsByName;
    }

    private Map<String, List<ValidatedRow>> groupValidRowsByDatasetName(ValidationResult validation) {
        // groupingBy with LinkedHashMap keeps datasets in order of first appearance in the CSV,
        // and rows in CSV order inside each group. Every group is therefore non-empty.
        return validation.rows().stream()
                .filter(vr -> vr.entry().getStatus() == ImportStatus.OK)
                .collect(Collectors.groupingBy(
                        vr -> vr.row().datasetName(),
                        LinkedHashMap::new,
                        Collectors.toList()));
    }

    /**
     * Persists one dataset along with all its valid values.
     */
    private void persistDatasetWithValues(ImportSession session, String datasetName, List<ValidatedRow> rows) {
        // The log target uses the first row's path. Validation has already required that all
        // non-blank source paths are equal.
        DatasetTarget target = new DatasetTarget(new TestCaseTarget(rows.get(0).row().tcOwnerPath()), datasetName);
        Dataset dataset = findOrCreateDataset(session.testCase(), datasetName, session.datasetsByName());

        for (ValidatedRow validatedRow : rows) {
            CsvRow row = validatedRow.row();
            try {
                Parameter parameter = findParameter(
                        row,
                        session.testCase().getId(),
                        session.pathToId(),
                        session.paramsByTcId());
                // When this branch runs, the same line ends up with both its OK validation entry
                // and this failure entry in the log.
                if (parameter == null) {
                    // Should not happen in practice — validation already filtered these rows.
                    // Defensive: a missing param here means an invariant is broken, count the line as failed.
                    session.importLog().addLogEntry(failureLine(target, row.lineNumber(),
                            "message.import.log.error.tc.dataset.paramOwnerPathNotFound",
                            row.paramName(), row.effectiveParamOwnerPath()));
                    continue;
                }

                DatasetParamValue dpv = findOrCreateDatasetParamValue(dataset, parameter);
                dpv.setParamValue(truncateParamValue(row.paramValue()));
            } catch (RuntimeException ex) {
                LOGGER.error("Unexpected error while importing dataset {} line {}",
                        datasetName, row.lineNumber(), ex);
                session.importLog().addLogEntry(failureLine(target, row.lineNumber(),
                        "message.import.log.error.unexpectederror", ex.getClass().getName()));
            }
        }
    }

    private Dataset findOrCreateDataset(TestCase testCase, String datasetName, Map<String, Dataset> datasetsByName) {
        Dataset cached = datasetsByName.get(datasetName);
        if (cached != null) {
            return cached;
        }
        // The new dataset is attached to the test case and saved, then cached so that any later
        // lookup by the same name in this import reuses it.
        Dataset dataset = new Dataset(datasetName, testCase);
        testCase.addDataset(dataset);
        datasetDao.save(dataset);
        datasetsByName.put(datasetName, dataset);
        return dataset;
    }

    private Parameter findParameter(
            CsvRow row,
            long targetTcId,
            Map<String, Long> pathToId,
            Map<Long, Map<String, Parameter>> paramsByTcId) {

        // Owned rows always resolve against the target test case id, whatever test case the path
        // text names.
        if (row.isOwnedParam()) {
            return paramsByTcId.getOrDefault(targetTcId, Map.of()).get(row.paramName());
        }
        String effectivePath = row.effectiveParamOwnerPath();
        // A delegated row whose path did not resolve to an id gives null, and the caller logs that
        // row as failed.
        Long paramOwnerTcId = pathToId.get(effectivePath);
        if (paramOwnerTcId == null) {
            return null;
        }
        return paramsByTcId.getOrDefault(paramOwnerTcId, Map.of()).get(row.paramName());
    }

    private DatasetParamValue findOrCreateDatasetParamValue(Dataset dataset, Parameter parameter) {
        // An existing value for this dataset and parameter is reused and overwritten. Otherwise a
        // new value is saved and attached to the dataset.
        DatasetParamValue dpv = dataset.findDatasetParamValue(parameter);
        if (dpv == null) {
            dpv = new DatasetParamValue(parameter, dataset);
            datasetParamValueDao.save(dpv);
            dataset.addParameterValue(dpv);
        }
        return dpv;
    }

    /**
     * Null becomes an empty string, and longer values are cut to their first 1024 chars. For
     * example, a 1500-char value keeps chars 0 to 1023.
     */
    private String truncateParamValue(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > 1024 ? value.substring(0, 1024) : value;
    }

    private void validateCsvFileExtension(MultipartFile uploadedFile) {
        String filename = uploadedFile.getOriginalFilename();
        // The extension check is case-insensitive, so "data.CSV" passes. A missing original
        // filename is rejected the same way as a wrong extension.
        if (filename == null || !filename.toLowerCase(Locale.ROOT).endsWith(CSV_SUFFIX)) {
            throw new DatasetStructuralImportException(
                    "sqtm-core.exception.dataset-import.invalid-csv-structure");
        }
    }

    private BufferedReader openCsvReader(MultipartFile uploadedFile) throws IOException {
        // A leading UTF-8 byte order mark is stripped, so the first header name compares equal to
        // TC_OWNER_PATH instead of carrying an invisible prefix.
        return new BufferedReader(new InputStreamReader(BOMInputStream.builder()
                .setInputStream(uploadedFile.getInputStream())
                .setByteOrderMarks(ByteOrderMark.UTF_8)
                .get(), StandardCharsets.UTF_8));
    }

    /**
     * Parses the CSV file into {@link CsvRow} records. Structural failures (IO errors,
     * malformed CSV) are translated into a single {@link DatasetStructuralImportException}
     * keyed to a generic message; missing required headers are reported separately.
     */
    private List<CsvRow> parseCsvRows(MultipartFile uploadedFile) {
        try (BufferedReader br = openCsvReader(uploadedFile);
             CSVParser parser = IMPORT_CSV_FORMAT.parse(br)) {
            // Headers are checked before any record is read. A missing column raises its own
            // exception naming the absent columns, not the generic structure message.
            validateRequiredHeaders(parser.getHeaderNames());
            List<CsvRow> rows = new ArrayList<>();
            for (CSVRecord record : parser) {
                // Values are looked up through the column enum. A record with fewer values than
                // the header, for example a kept empty line, makes get throw
                // IllegalArgumentException, which is caught below.
                rows.add(new CsvRow(
                        (int) record.getRecordNumber(),
                        record.get(DatasetSheetColumn.TC_OWNER_PATH),
                        record.get(DatasetSheetColumn.TC_DATASET_NAME),
                        record.get(DatasetSheetColumn.TC_PARAM_OWNER_PATH),
                        record.get(DatasetSheetColumn.TC_DATASET_PARAM_NAME),
                        record.get(DatasetSheetColumn.TC_DATASET_PARAM_VALUE)));
            }
            return rows;
        } catch (IOException | UncheckedIOException | IllegalArgumentException ex) {
            // UncheckedIOException may surface while iterating the records; IllegalArgumentException
            // signals malformed headers. All three are treated as structural CSV problems.
            throw new DatasetStructuralImportException(
                    "sqtm-core.exception.dataset-import.invalid-csv-structure", ex);
        }
    }

    private void validateRequiredHeaders(List<String> headers) {
        // Reports every required header that is absent, not just the first. For example, a file
        // lacking both value and name columns lists both, joined by ", ".
        List<String> missing = DATASET_CSV_COLUMNS.stream()
                .map(Enum::name)
                .filter(h -> !headers.contains(h))
                .toList();
        if (!missing.isEmpty()) {
            throw new DatasetStructuralImportException(
                    "sqtm-core.exception.dataset-import.missing-columns", String.join(", ", missing));
        }
    }

    /**
     * Verifies that every non-blank {@code TC_OWNER_PATH} value in the CSV points to a
     * single test case. Rejected before any DB access.
     */
    private void checkUniqueSourceTestCase(List<CsvRow> csvRows) {
        // Blank paths are ignored, so a file where every source path is blank passes. Rows "/P/A"
        // and "/P/B" together give 2 and are rejected.
        long distinctPaths = csvRows.stream()
                .map(CsvRow::tcOwnerPath)
                .filter(p -> !p.isBlank())
                .distinct()
                .count();
        if (distinctPaths > 1) {
            throw new DatasetStructuralImportException(
                    "sqtm-core.exception.dataset-import.non-unique-source-tc");
        }
    }

    // ------------------------------------------------------------------
    // Functional validation
    // ------------------------------------------------------------------

    /**
     * Validates every CSV row and collects the results into an {@link ImportLog}.
     * Rows whose status is OK will later be persisted; rows with other statuses are
     * skipped without raising an exception. Does not mutate any DB state.
     *
     * @param createMissingParameters when {@code true}, validation accepts rows whose
     *     parameter does not yet exist on the target TC (format is checked instead), and
     *     the persist phase will create them.
     */
    private ValidationResult validateRows(long targetTcId, List<CsvRow> csvRows, boolean createMissingParameters) {
        // The source uniqueness check runs first, so a mixed file fails before any database
        // lookup.
        checkUniqueSourceTestCase(csvRows);
        ValidationContext ctx = buildValidationContext(targetTcId, csvRows, createMissingParameters);
        ImportLog importLog = new ImportLog();
        List<ValidatedRow> validatedRows = new ArrayList<>(csvRows.size());

        for (CsvRow row : csvRows) {
            // Each row gets exactly one log entry, in CSV order. The entry's status later decides
            // whether the row is persisted.
            LogEntry entry = validateRow(row, ctx);
            importLog.addLogEntry(entry);
            validatedRows.add(new ValidatedRow(row, entry));
        }
        return new ValidationResult(importLog, validatedRows, ctx);
    }

    private ValidationContext buildValidationContext(long targetTcId, List<CsvRow> csvRows, boolean createMissingParameters) {
        // Owned rows contribute their own tcOwnerPath here, because the effective owner path falls
        // back to it. Every distinct path is resolved in one batch.
        List<String> allPaths = csvRows.stream()
                .map(CsvRow::effectiveParamOwnerPath)
                .distinct()
                .toList();
        Map<String, Long> pathToId = resolvePathsToIds(allPaths);

        Set<Long> tcIds = new HashSet<>(pathToId.values());
        // The target is added explicitly, so its parameters load even when no row's path resolves
        // to it.
        tcIds.add(targetTcId);
        Map<Long, Map<String, Parameter>> paramsByTcId = indexParamsByTcId(parameterDao.findOwnParametersByTestCaseIds(tcIds));

        // Set.copyOf in the record freezes this key set. Parameters created later are not visible
        // through targetParamNames.
        Set<String> targetParamNames = paramsByTcId.getOrDefault(targetTcId, Map.of()).keySet();
        // Test cases whose parameters the target uses by delegation. Rows whose owner is outside
        // this set, other than the target itself, only get a warning.
        Set<Long> delegatedTcIds = new HashSet<>(jooqCallTestCaseDao
                .findTestCasesThatDelegatesParameters(List.of(targetTcId))
                .getOrDefault(targetTcId, List.of()));

        return new ValidationContext(targetTcId, pathToId, paramsByTcId, targetParamNames, delegatedTcIds, createMissingParameters);
    }

    private LogEntry validateRow(CsvRow row, ValidationContext ctx) {
        int line = row.lineNumber();
        DatasetTarget target = new DatasetTarget(new TestCaseTarget(row.tcOwnerPath()), row.datasetName());

        if (row.isOwnedParam()) {
            return validateOwnedRow(row, ctx, target, line);
        }
        return validateDelegatedRow(row, ctx, target, line);
    }

    private LogEntry validateOwnedRow(CsvRow row, ValidationContext ctx, DatasetTarget target, int line) {
        // An existing parameter name is accepted without the format check. The regex only applies
        // to names that would be created.
        if (ctx.targetParamNames().contains(row.paramName())) {
            return LogEntry.ok().forTarget(target).atLine(line).build();
        }
        if (!ctx.createMissingParameters()) {
            return failureLine(target, line,
                    "message.import.log.error.tc.dataset.ownedParamNotFound", row.paramName());
        }
        // Missing but auto-creation enabled: validate the name format before the
        // parameter gets created.
        if (!row.paramName().matches("^[A-Za-z0-9_-]{1,255}$")) {
            return failureLine(target, line,
                    "message.import.log.error.tc.param.wrongFormat", row.paramName());
        }
        return LogEntry.ok().forTarget(target).atLine(line).build();
    }

    private LogEntry validateDelegatedRow(CsvRow row, ValidationContext ctx, DatasetTarget target, int line) {
        String effectiveParamOwnerPath = row.effectiveParamOwnerPath();
        Long paramOwnerTcId = ctx.pathToId().get(effectiveParamOwnerPath);

        // Checks run in a fixed order: unknown owner path and unknown parameter are failures,
        // while a non-delegating owner is a warning. Only the first problem found is reported.
        if (paramOwnerTcId == null) {
            return failureLine(target, line,
                    "message.import.log.error.tc.dataset.paramOwnerPathNotFound",
                    row.paramName(), effectiveParamOwnerPath);
        }

        Set<String> paramOwnerParams = ctx.paramsByTcId().getOrDefault(paramOwnerTcId, Map.of()).keySet();
        if (!paramOwnerParams.contains(row.paramName())) {
            return failureLine(target, line,
                    "message.import.log.error.tc.dataset.invalidCallParam",
                    row.paramName(), effectiveParamOwnerPath);
        }

        // Long against long unboxes, so this compares id values. An owner equal to the target, or
        // to one the target delegates to, is accepted.
        if (paramOwnerTcId != ctx.targetTcId() && !ctx.delegatedTcIds().contains(paramOwnerTcId)) {
            return warningLine(target, line,
                    "message.import.log.error.tc.dataset.paramOwnerNotDelegated",
                    row.paramName(), effectiveParamOwnerPath);
        }

        return LogEntry.ok().forTarget(target).atLine(line).build();
    }

    // ------------------------------------------------------------------
    // LogEntry factories : FAILURE and WARNING both mean "ignored at line level"
    // ------------------------------------------------------------------

    private LogEntry failureLine(DatasetTarget target, int line, String msgKey, Object... args) {
        // The entry carries a message key with arguments, and every failure has the impact "line
        // ignored".
        return LogEntry.failure()
                .forTarget(target)
                .atLine(line)
                .withMessage(msgKey, args)
                .withImpact("message.import.log.impact.line.ignored")
                .build();
    }

    private LogEntry warningLine(DatasetTarget target, int line, String msgKey, Object... args) {
        // A warning has the same impact as a failure. Because its status is not OK, the row is
        // still left out when saving.
        return LogEntry.warning()
                .forTarget(target)
                .atLine(line)
                .withMessage(msgKey, args)
                .withImpact("message.import.log.impact.line.ignored")
                .build();
    }

    // ------------------------------------------------------------------
    // Cross-test-case lookups
    // ------------------------------------------------------------------

    private Map<String, Long> resolvePathsToIds(List<String> paths) {
        // An empty path list skips the DAO call altogether.
        if (paths.isEmpty()) {
            return Map.of();
        }
        // Assumes one id per input path in the same order, with null for a path that matched
        // nothing. Unmatched paths are simply left out of the map.
        List<Long> ids = testCaseLibraryNodeDao.findNodeIdsByPath(paths);
        Map<String, Long> result = new HashMap<>(paths.size());
        for (int i = 0; i < paths.size(); i++) {
            if (ids.get(i) != null) {
                result.put(paths.get(i), ids.get(i));
            }
        }
        return result;
    }

    private Map<Long, Map<String, Parameter>> indexParamsByTcId(Map<Long, List<Parameter>> paramsByTc) {
        // Within one test case, parameter names become keys. Collectors.toMap throws
        // IllegalStateException when two parameters of the same test case share a name.
        return paramsByTc.entrySet().stream().collect(Collectors.toMap(
                Map.Entry::getKey,
                e -> e.getValue().stream().collect(Collectors.toMap(Parameter::getName, p -> p))));
    }

    @Override
    @IsPremiumLicenseAvailable
    public File getSimulationLog(long testCaseId, String filename) {
        checkPermission(IMPORT, testCaseId);
        try {
            // Both the temp directory and the requested file are made canonical, so ".." segments
            // and symlinks are resolved before the checks below.
            Path tmpDir = new File(System.getProperty("java.io.tmpdir")).getCanonicalFile().toPath();
            File logFile = new File(tmpDir.toFile(), filename).getCanonicalFile();
            // The file must lie under the temp directory and carry this test case's prefix. For id
            // 42, "datasets_import_log_42_x.csv" passes, but "datasets_import_log_421_x.csv" fails
            // thanks to the trailing underscore. The file's existence is not checked.
            if (!logFile.toPath().startsWith(tmpDir)
                    || !logFile.getName().startsWith(IMPORT_LOG_PREFIX + testCaseId + "_")) {
                throw new ActionException("Invalid simulation log filename");
            }
            return logFile;
        } catch (IOException e) {
            throw new ActionException("I/O failure while resolving simulation log", e);
        }
    }

    private void checkPermission(String permission, long testCaseId) {
        // Access is granted to ROLE_ADMIN, or to a user holding the named permission on this test
        // case. Anyone else gets AccessDeniedException.
        if (!permissionEvaluationService.hasRoleOrPermissionOnObject(
                "ROLE_ADMIN", permission, testCaseId, TEST_CASE_CLASS_NAME)) {
            throw new AccessDeniedException("User is not allowed to perform " + permission
                    + " on test case " + testCaseId);
        }
    }
}
