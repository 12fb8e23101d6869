package org.bravibex.tm.service.pivot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.pivot.projectexporter.ProjectPivotExporter;
import org.bravibex.tm.service.internal.pivot.projectimporter.ProjectPivotImporter;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/** The pivot export of a project's test cases through 070's test case DAO: called test cases of other projects, custom field values; and their import back. */
@SpringBootTest
@Transactional
class TestCasePivotExportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The URL is passed as a supplier, so dataFolder is read when the context resolves the
		// property. Each test class gets its own H2 file.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	ProjectPivotExporter exporter;

	@Autowired
	ProjectPivotImporter importer;

	@Test
	void exportsTheCalledTestCaseOfAnotherProjectUnderAGeneratedFolder() throws Exception {
		// Checkout in Shop calls Login in Shared through a call step, so exporting Shop alone must
		// also carry a test case that belongs to another project.
		long shop = project("Shop");
		long shared = project("Shared");
		long checkout = testCase(shop, "Checkout");
		long login = testCase(shared, "Login");
		long step = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchSingle().value1();
		dsl.insertInto(CALL_TEST_STEP).set(CALL_TEST_STEP.TEST_STEP_ID, step).set(CALL_TEST_STEP.CALLED_TEST_CASE_ID, login)
			.set(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES, false).execute();
		dsl.insertInto(TEST_CASE_STEPS).set(TEST_CASE_STEPS.TEST_CASE_ID, checkout).set(TEST_CASE_STEPS.STEP_ID, step)
			.set(TEST_CASE_STEPS.STEP_ORDER, 0).execute();
		// The field is bound to the test cases of Shop only, and the value "EU" is attached to
		// Checkout through that binding.
		long field = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.FIELD_TYPE, "CF").set(CUSTOM_FIELD.NAME, "Region")
			.set(CUSTOM_FIELD.LABEL, "Region").set(CUSTOM_FIELD.CODE, "REGION").set(CUSTOM_FIELD.OPTIONAL, true)
			.set(CUSTOM_FIELD.INPUT_TYPE, "PLAIN_TEXT").returningResult(CUSTOM_FIELD.CF_ID).fetchSingle().value1();
		long binding = dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, field)
			.set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, "TEST_CASE").set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, shop)
			.returningResult(CUSTOM_FIELD_BINDING.CFB_ID).fetchSingle().value1();
		dsl.insertInto(CUSTOM_FIELD_VALUE).set(CUSTOM_FIELD_VALUE.CFB_ID, binding).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, checkout)
			.set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, "TEST_CASE").set(CUSTOM_FIELD_VALUE.VALUE, "EU").execute();

		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		exporter.exportProject(shop, archive);
		Map<String, JsonNode> files = read(archive.toByteArray());

		// This is the id of the folder generated for the called test case, built from both project
		// ids: Shop 1 and Shared 2 give "GF_P1_P2".
		String generated = "GF_P" + shop + "_P" + shared;
		// findValuesAsString gathers every "id" field at any depth, so this only checks that both
		// ids occur somewhere in the folders file.
		assertThat(files.get("test_case_folders.json").findValuesAsString("id")).contains("GF_P" + shop, generated);
		Map<String, JsonNode> cases = new HashMap<>();
		// Entries are keyed by name, which works here because the two test case names differ.
		files.get("test_cases.json").path("test_cases").forEach(node -> cases.put(node.path("name").asString(), node));
		assertThat(cases.get("Login").path("parent_id").asString()).isEqualTo(generated);
		// The custom field value travels with the test case it is bound to.
		assertThat(cases.get("Checkout").path("custom_fields").get(0).path("value").asString()).isEqualTo("EU");

		// imported back by a user, the generated folders are theirs
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("admin", null));
		long copy = project("Copy");
		importer.importProject(copy, new MockMultipartFile("file", "shop.zip", "application/zip", archive.toByteArray()));
		SecurityContextHolder.clearContext();
		// contains allows other nodes. The check only needs the generated folder, the called
		// project's folder and both test cases to be present.
		assertThat(dsl.select(TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE).where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(copy))
			.fetch(TEST_CASE_LIBRARY_NODE.NAME)).contains(".EXTERNAL_IMPORTED", "Shared", "Login", "Checkout");
	}

	/**
	 * Each zip entry is parsed as JSON and keyed by its entry name, so an entry that isn't JSON
	 * makes readTree throw.
	 */
	private Map<String, JsonNode> read(byte[] archive) throws Exception {
		Map<String, JsonNode> files = new HashMap<>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				files.put(entry.getName(), JsonMapper.builder().build().readTree(zip.readAllBytes()));
			}
		}
		return files;
	}

	private long project(String name) {
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, libraryId)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	private long testCase(long projectId, String name) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		// Each test case gets a random UUID, so the two test cases never share one.
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.TC_NATURE, item("NAT_ATDD"))
			.set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED")).set(TEST_CASE.UUID, java.util.UUID.randomUUID().toString()).execute();
		return id;
	}

	private long item(String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
