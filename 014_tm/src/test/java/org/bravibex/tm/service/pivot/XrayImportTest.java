package org.bravibex.tm.service.pivot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.Type;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayImportModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.ProjectPivotImporter;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.exception.ImportXrayException;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot.XrayPivotArchiveWriter;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.ProjectImporterXrayToTableService;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

/**
 * An Xray export read into the import's staging tables (one transaction: they are temporary tables), and from
 * there through the pivot format into a project's test cases.
 */
@SpringBootTest
@Transactional
class XrayImportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	ProjectImporterXrayToTableService importer;

	@Autowired
	XrayTablesDao tablesDao;

	@Test
	void stagesTheTestsOfAnXrayExportWithStepsAndPrecondition() throws Exception {
		XrayImportContext context = new XrayImportContext(1);
		// The staging tables must exist before the conversion writes into them. They are dropped
		// at the end, inside the same transaction.
		tablesDao.createTables(context.getTables());
		importer.convertXrayToTable(context, file(new ClassPathResource("xray/xray-export.xml").getContentAsByteArray()));

		List<ItemXrayDto> tests = new ArrayList<>();
		// Rows come back through the callback, filtered to Xray tests. Preconditions are checked
		// separately below.
		tablesDao.selectTest(context.getTables(), tests::add, Type.TEST);
		// The export holds exactly one test. Its labels are joined into one string and its steps
		// keep their export order.
		assertThat(tests).singleElement().satisfies(test -> {
			assertThat(test.getKey()).isEqualTo("TEST-2");
			assertThat(test.getSummary()).isEqualTo("Buy a book");
			assertThat(test.getLabel()).isEqualTo("shop, smoke");
			assertThat(test.getSteps()).extracting(StepXrayDto::getAction).containsExactly("Open the shop", "Buy");
			// The precondition is attached to the test under its Xray key, which maps to the
			// precondition's text.
			assertThat(test.getAssociatedIssuesWithXrayKey()).containsEntry("PRE-1", "The user is logged in");
		});
		// Preconditions are also staged as items of their own type.
		assertThat(tablesDao.isEmptyItemTable(context.getTables(), Type.PRECONDITION)).isFalse();
		tablesDao.dropTablesIfExist(context.getTables());
	}

	@Autowired
	XrayPivotArchiveWriter pivotWriter;

	@Autowired
	ProjectPivotImporter pivotImporter;

	@Autowired
	DSLContext dsl;

	@Test
	void importsTheTestsOfAnXrayExportIntoAProject() throws Exception {
		XrayImportContext context = new XrayImportContext(3);
		tablesDao.createTables(context.getTables());
		importer.convertXrayToTable(context, file(new ClassPathResource("xray/xray-export.xml").getContentAsByteArray()));
		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		// The writer reads the staged tables, and the returned model counts what was written for
		// each entity type.
		XrayImportModel model = pivotWriter.writePivotArchive(context, archive);
		assertThat(model.getCount(XrayImportModel.EntityType.TEST_CASE)).isEqualTo(1);

		long project = project();
		// The archive goes through the same pivot importer as a native project export.
		pivotImporter.importProject(project, new MockMultipartFile("file", "xray.zip", "application/zip", archive.toByteArray()));
		var testCase = dsl.select(TEST_CASE.TCLN_ID, TEST_CASE.REFERENCE, TEST_CASE.IMPORTANCE, TEST_CASE.PREREQUISITE, TEST_CASE_LIBRARY_NODE.DESCRIPTION)
			.from(TEST_CASE).join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(project).and(TEST_CASE_LIBRARY_NODE.NAME.eq("Buy a book"))).fetchSingle();
		assertThat(testCase.value2()).isEqualTo("TEST-2");
		assertThat(testCase.value3()).isEqualTo("HIGH");
		// The precondition's text ends up in the prerequisite, and the check allows other text
		// around it.
		assertThat(testCase.value4()).contains("The user is logged in");
		// The labels are kept in the description, after the "XRay Labels: " prefix.
		assertThat(testCase.value5()).contains("XRay Labels: shop, smoke");
		// Each step is read back as "action -> expected", in step order.
		assertThat(dsl.select(ACTION_TEST_STEP.ACTION, ACTION_TEST_STEP.EXPECTED_RESULT).from(TEST_CASE_STEPS)
			.join(ACTION_TEST_STEP).on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.eq(testCase.value1())).orderBy(TEST_CASE_STEPS.STEP_ORDER)
			.fetch(step -> step.value1() + " -> " + step.value2()))
			.containsExactly("Open the shop -> The shop shows", "Buy -> Paid");
		tablesDao.dropTablesIfExist(context.getTables());
	}

	@Test
	void refusesAFileThatIsNotAnXrayExport() {
		XrayImportContext context = new XrayImportContext(2);
		tablesDao.createTables(context.getTables());
		// Well-formed XML that isn't shaped like an Xray export must be refused with
		// ImportXrayException.
		assertThatThrownBy(() -> importer.convertXrayToTable(context, file("<feed><item/></feed>".getBytes())))
			.isInstanceOf(ImportXrayException.class);
	}

	/**
	 * The part name, file name and content type are fixed; only the bytes vary between tests.
	 */
	private static MockMultipartFile file(byte[] content) {
		return new MockMultipartFile("file", "export.xml", "text/xml", content);
	}

	/**
	 * This is the same project layout as in the other pivot tests: its own test case library and
	 * fresh attachment lists.
	 */
	private long project() {
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, "Xray").set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, libraryId)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}
}
