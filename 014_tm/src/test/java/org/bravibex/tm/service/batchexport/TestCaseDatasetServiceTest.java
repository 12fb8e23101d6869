package org.bravibex.tm.service.batchexport;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.TestCaseLibraryNodeDao;

/** The dataset CSV export and import need a premium licence; the paths they write and read. */
@SpringBootTest
class TestCaseDatasetServiceTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	TestCaseDatasetService datasets;

	@Autowired
	PathService pathService;

	@Autowired
	TestCaseLibraryNodeDao nodeDao;

	@Autowired
	DSLContext dsl;

	@Test
	void refusesWithoutAPremiumLicence() {
		// An empty file suffices, since a refusal is expected whatever the file holds.
		MockMultipartFile csv = new MockMultipartFile("file", "datasets.csv", "text/csv", new byte[0]);
		// The refusal message must name the premium licence.
		assertThatThrownBy(() -> datasets.exportDatasetsAsCsv(1L)).isInstanceOf(AccessDeniedException.class)
			.hasMessageContaining("premium");
		assertThatThrownBy(() -> datasets.importDataset(1L, csv, true, false)).isInstanceOf(AccessDeniedException.class);
	}

	@Test
	void pathsOfTestCasesInFoldersResolveBack() {
		long library = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		// The project name is the first segment of every path, as in "/Shop/Payments/Pay by card".
		dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP"))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).execute();
		long folder = node("Payments");
		// This row makes the node a folder. The other node gets no test case row, yet its path is
		// still built.
		dsl.insertInto(TEST_CASE_FOLDER).set(TEST_CASE_FOLDER.TCLN_ID, folder).execute();
		long testCase = node("Pay by card");
		// The folder sits at the library root. The test case hangs under the folder through the
		// ancestor relation, not in the root content.
		dsl.insertInto(TEST_CASE_LIBRARY_CONTENT).set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, library)
			.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, folder).set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, 0).execute();
		dsl.insertInto(TCLN_RELATIONSHIP).set(TCLN_RELATIONSHIP.ANCESTOR_ID, folder)
			.set(TCLN_RELATIONSHIP.DESCENDANT_ID, testCase).set(TCLN_RELATIONSHIP.CONTENT_ORDER, 0).execute();

		assertThat(pathService.buildTestCasesPaths(List.of(testCase))).containsExactly("/Shop/Payments/Pay by card");
		// Lookups keep the input order, and a path that matches no node yields null in its place.
		assertThat(nodeDao.findNodeIdsByPath(List.of("/Shop/Payments/Pay by card", "/Shop/Pay by card")))
			.containsExactly(testCase, null);
	}

	private long node(String name) {
		return dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
	}

	/**
	 * One info list with one default system item. Codes need no suffix, since only one project is
	 * made in this class's database.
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
