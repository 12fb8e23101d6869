package org.bravibex.tm.service.batchimport;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.importer.ImportLog;
import org.bravibex.tm.service.importer.ImportStatus;
import org.bravibex.tm.service.internal.batchimport.testcase.TestCaseExcelBatchImporter;

/** Test cases, their steps, parameters and datasets imported from a workbook into a project's library. */
@SpringBootTest
class TestCaseBatchImportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	TestCaseExcelBatchImporter importer;

	@Test
	void importsTestCasesFromABatchFile() throws Exception {
		long library = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP"))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).execute();

		XSSFWorkbook workbook = new XSSFWorkbook();
		// "/Nowhere/Lost" names no project. It is the single failure counted below, and it adds
		// nothing to this library.
		sheet(workbook, "TEST_CASES", new String[] {"TC_PATH", "TC_REFERENCE", "TC_IMPORTANCE"},
			new String[] {"/Shop/Pay by card", "PAY-1", "HIGH"}, new String[] {"/Nowhere/Lost", "X", "LOW"});
		// Steps keep the order of their rows. The "${card}" text is stored as written.
		sheet(workbook, "STEPS", new String[] {"TC_OWNER_PATH", "TC_STEP_ACTION", "TC_STEP_EXPECTED_RESULT"},
			new String[] {"/Shop/Pay by card", "Enter card ${card}", "Card accepted"},
			new String[] {"/Shop/Pay by card", "Confirm", "Paid"});
		sheet(workbook, "PARAMETERS", new String[] {"TC_OWNER_PATH", "TC_PARAM_NAME", "TC_PARAM_DESCRIPTION"},
			new String[] {"/Shop/Pay by card", "amount", "what is paid"});
		// Dataset "visa" takes one row per parameter value. "card" is not listed on PARAMETERS,
		// yet it is expected below with its value.
		sheet(workbook, "DATASETS", new String[] {"TC_OWNER_PATH", "TC_DATASET_NAME", "TC_DATASET_PARAM_NAME", "TC_DATASET_PARAM_VALUE"},
			new String[] {"/Shop/Pay by card", "visa", "card", "4111"}, new String[] {"/Shop/Pay by card", "visa", "amount", "10"});
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		workbook.write(file);

		ImportLog log = importer.importWorkbook(new ByteArrayInputStream(file.toByteArray()));

		assertThat(log.count(ImportStatus.FAILURE)).isEqualTo(1);
		// fetchSingle fails if the library holds anything but the one imported test case.
		var testCase = dsl.select(TEST_CASE.TCLN_ID, TEST_CASE.REFERENCE, TEST_CASE.IMPORTANCE).from(TEST_CASE)
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(library)).fetchSingle();
		assertThat(testCase.value2()).isEqualTo("PAY-1");
		assertThat(testCase.value3()).isEqualTo("HIGH");
		assertThat(dsl.select(ACTION_TEST_STEP.ACTION).from(ACTION_TEST_STEP)
			.join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(ACTION_TEST_STEP.TEST_STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.eq(testCase.value1())).orderBy(TEST_CASE_STEPS.STEP_ORDER).fetch(ACTION_TEST_STEP.ACTION))
			.containsExactly("Enter card ${card}", "Confirm");
		// Ordered by parameter name, so "amount" comes before "card".
		assertThat(dsl.select(PARAMETER.NAME, DATASET_PARAM_VALUE.PARAM_VALUE).from(DATASET_PARAM_VALUE)
			.join(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
			.join(DATASET).on(DATASET.DATASET_ID.eq(DATASET_PARAM_VALUE.DATASET_ID))
			.where(DATASET.TEST_CASE_ID.eq(testCase.value1())).and(DATASET.NAME.eq("visa")).orderBy(PARAMETER.NAME)
			.fetch(r -> r.value1() + "=" + r.value2())).containsExactly("amount=10", "card=4111");
	}

	@Test
	void importsTheOtherLinesOfAWorkbookWhoseImportanceIsWrittenInLowerCase() throws Exception {
		long library = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		// Both tests write into one shared database. These info-list codes differ from the first
		// test's, and so do the item codes derived from them.
		dsl.insertInto(PROJECT).set(PROJECT.NAME, "Garden").set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("GARDEN_REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("GARDEN_NAT")).set(PROJECT.TC_TYPES_LIST, infoList("GARDEN_TYP"))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).execute();

		XSSFWorkbook workbook = new XSSFWorkbook();
		// "medium" in lower case must not fail its line and must be stored as "MEDIUM". The other
		// line imports as usual.
		sheet(workbook, "TEST_CASES", new String[] {"TC_PATH", "TC_REFERENCE", "TC_IMPORTANCE"},
			new String[] {"/Garden/Water the plants", "W-1", "medium"}, new String[] {"/Garden/Mow the lawn", "M-1", "HIGH"});
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		workbook.write(file);

		ImportLog log = importer.importWorkbook(new ByteArrayInputStream(file.toByteArray()));

		assertThat(log.count(ImportStatus.FAILURE)).isZero();
		assertThat(dsl.select(TEST_CASE.REFERENCE, TEST_CASE.IMPORTANCE).from(TEST_CASE)
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(library)).orderBy(TEST_CASE.REFERENCE)
			.fetch(record -> record.value1() + "=" + record.value2())).containsExactly("M-1=HIGH", "W-1=MEDIUM");
	}

	/**
	 * Row 0 holds the column headers, and every cell is written as text.
	 */
	private static void sheet(XSSFWorkbook workbook, String name, String[]... rows) {
		Sheet sheet = workbook.createSheet(name);
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
	}

	/**
	 * One info list with one default system item coded code + "_DEFAULT".
	 */
	private long infoList(String code) {
		long list = dsl.insertInto(INFO_LIST).set(INFO_LIST.CODE, code).set(INFO_LIST.CREATED_BY, "admin").set(INFO_LIST.CREATED_ON, now())
			.returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
		dsl.insertInto(INFO_LIST_ITEM).set(INFO_LIST_ITEM.ITEM_TYPE, "SYS").set(INFO_LIST_ITEM.LIST_ID, list)
			.set(INFO_LIST_ITEM.ITEM_INDEX, 0).set(INFO_LIST_ITEM.LABEL, code).set(INFO_LIST_ITEM.CODE, code + "_DEFAULT")
			.set(INFO_LIST_ITEM.IS_DEFAULT, true).execute();
		return list;
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
