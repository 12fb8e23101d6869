package org.bravibex.tm.service.internal.batchimport.excel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.Function;

import jakarta.persistence.EntityManager;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.service.importer.EntityType;
import org.bravibex.tm.service.importer.ImportLog;
import org.bravibex.tm.service.internal.batchimport.column.ExcelWorkbookParser;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.Instruction;
import org.bravibex.tm.service.internal.batchimport.instruction.container.Importer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.InstructionContainer;
import org.bravibex.tm.service.internal.batchimport.testcase.ParameterBatchImportService;
import org.bravibex.tm.service.internal.batchimport.testcase.TestCaseImportService;
import org.bravibex.tm.service.internal.batchimport.testcase.TestStepBatchImportService;

/**
 * Imports a workbook (.xls or .xlsx): the parser reads its rows, the subclass wraps them in
 * containers, one entity type at a time in the subclass's order, and the importer runs them.
 */
public abstract class ExcelBatchImporter {

	protected final Logger LOGGER;

	@Autowired
	private TestCaseImportService testCaseImportService;

	@Autowired
	private TestStepBatchImportService testStepBatchImportService;

	@Autowired
	private ParameterBatchImportService parameterBatchImportService;

	@Autowired
	private EntityManager entityManager;

	@Autowired
	private DSLContext dsl;

	protected ExcelBatchImporter(Logger logger) {
		this.LOGGER = logger;
	}

	public abstract void addInstructionsByEntity(ExcelWorkbookParser parser, EntityType entityType, Importer importer);

	public abstract List<EntityType> getEntityType();

	public abstract boolean isTcContext();

	@Transactional
	public ImportLog importWorkbook(InputStream excelFile) {
		// WorkbookFactory tells .xls from .xlsx by content, and the workbook is closed when the
		// import ends.
		try (Workbook workbook = WorkbookFactory.create(excelFile)) {
			ExcelWorkbookParser parser = new ExcelWorkbookParser(workbook);
			Importer importer = new Importer(testCaseImportService, testStepBatchImportService, parameterBatchImportService,
				entityManager, dsl);
			// Containers are added, and so run, in the order getEntityType lists the types.
			for (EntityType entityType : getEntityType()) {
				addInstructionsByEntity(parser, entityType, importer);
			}
			// The counts are of log entries by status.
			ImportLog log = importer.performImport();
			LOGGER.info("batch import done: {} line(s) imported, {} rejected", log.count(org.bravibex.tm.service.importer.ImportStatus.OK),
				log.count(org.bravibex.tm.service.importer.ImportStatus.FAILURE));
			return log;
		} catch (IOException e) {
			// An unchecked exception makes Spring roll back the transaction.
			throw new UncheckedIOException("could not read the workbook", e);
		}
	}

	protected <I extends Instruction> void addInstructionsToImporter(List<I> instructions, Importer importer,
		Function<List<I>, ? extends InstructionContainer<I>> containerFactory) {
		importer.addContainer(containerFactory.apply(instructions));
	}
}
