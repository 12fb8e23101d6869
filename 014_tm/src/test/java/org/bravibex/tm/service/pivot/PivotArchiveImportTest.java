package org.bravibex.tm.service.pivot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.tables.BugtrackerBinding.BUGTRACKER_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.CouldNotImportFileException;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.CustomFieldDuplicateDisplay;
import org.bravibex.tm.service.internal.repository.CustomFieldDao;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.internal.pivot.projectimporter.ProjectPivotImporter;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldDuplicateChecker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The info lists of a pivot archive, created through the info list import, and a project that takes them; its bug
 * tracker, matched through the server import against the instance's (a plug-in of kind "tracker" is loaded).
 */
@SpringBootTest
@Transactional
class PivotArchiveImportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The supplier reads dataFolder only when the property is resolved.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	ProjectPivotImporter importer;

	@Autowired
	BugTrackerDao bugTrackerDao;

	@Autowired
	CustomFieldDao customFieldDao;

	@Autowired
	CustomFieldDuplicateChecker customFieldDuplicateChecker;

	@TestConfiguration
	static class TrackerPlugin {
		/**
		 * Registering a provider of kind "tracker" is what makes archive servers of that kind
		 * count as installed. Kind "absent" has no provider, which is what triggers the warning.
		 */
		@Bean
		AdvancedBugTrackerConnectorProvider trackerProvider() {
			return new AdvancedBugTrackerConnectorProvider() {
				public String getBugTrackerKind() {
					return "tracker";
				}

				public String getLabel() {
					return "Tracker";
				}

				public AdvancedBugTrackerConnector createConnector(org.bravibex.tm.domain.bugtracker.BugTracker bugTracker) {
					// Throws if asked; binding a project during import should not need a
					// connector.
					throw new UnsupportedOperationException();
				}
			};
		}
	}

	@Test
	void bindsTheProjectToTheArchiveBugTrackerAndWarnsOfAMissingPlugin() throws Exception {
		// Name, URL and kind are the same as in the archive's server entry.
		BugTracker tracker = new BugTracker();
		tracker.setName("Tracker");
		tracker.setUrl("http://localhost/tracker");
		tracker.setKind("tracker");
		long trackerId = bugTrackerDao.saveAndFlush(tracker).getId();
		long project = project("Tracked");
		// An empty list means no warnings.
		assertThat(importer.importProject(project, servers("tracker"))).isEmpty();
		assertThat(dsl.select(BUGTRACKER_BINDING.BUGTRACKER_ID).from(BUGTRACKER_BINDING)
			.where(BUGTRACKER_BINDING.PROJECT_ID.eq(project)).fetchSingle().value1()).isEqualTo(trackerId);

		long other = project("Untracked");
		// The missing plug-in is reported as a warning rather than thrown, and no binding is
		// written.
		assertThat(importer.importProject(other, servers("absent"))).extracting(ImportWarningEntry::message)
			.singleElement().asString().contains("is not installed");
		assertThat(dsl.fetchCount(BUGTRACKER_BINDING, BUGTRACKER_BINDING.PROJECT_ID.eq(other))).isZero();
	}

	@Test
	void createsTheArchiveInfoListAndBindsTheProjectToIt() throws Exception {
		long project = project("Risks");
		// The archive's list IL7 is bound as the test case nature list, and its test case has the
		// nature code HIGH_RISK.
		importer.importProject(project, archive("RISK"));

		// The archive id IL7 is not kept, so the list is found by its code. fetchSingle fails
		// unless exactly one row matches.
		long list = dsl.select(INFO_LIST.INFO_LIST_ID).from(INFO_LIST).where(INFO_LIST.CODE.eq("RISK")).fetchSingle().value1();
		assertThat(dsl.select(PROJECT.TC_NATURES_LIST).from(PROJECT).where(PROJECT.PROJECT_ID.eq(project)).fetchSingle().value1())
			.isEqualTo(list);
		assertThat(dsl.select(INFO_LIST_ITEM.CODE).from(TEST_CASE).join(INFO_LIST_ITEM).on(INFO_LIST_ITEM.ITEM_ID.eq(TEST_CASE.TC_NATURE))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(project)).fetchSingle().value1()).isEqualTo("HIGH_RISK");

		// a second import links the same list rather than making a copy
		importer.importProject(project("Risks again"), archive("RISK"));
		// The label test also covers the first import: if it had made two lists, this count would
		// exceed 1.
		assertThat(dsl.fetchCount(INFO_LIST, INFO_LIST.LABEL.startsWith("Risk"))).isEqualTo(1);
	}

	@Test
	void reportsTheInstanceCustomFieldThatAnArchiveFieldOnlyLooksLike() {
		CustomField browser = new CustomField(InputType.PLAIN_TEXT);
		browser.setName("Browser");
		browser.setLabel("Browser");
		browser.setCode("BROWSER");
		browser.setOptional(true);
		customFieldDao.saveAndFlush(browser);
		Set<String> perfectDuplicates = new HashSet<>();
		// The first archive field matches the instance field exactly and goes only into
		// perfectDuplicates. The second has a different name and a label that differs only by case
		// and a trailing space, and it is reported as a look-alike.
		List<CustomFieldDuplicateDisplay> duplicates = customFieldDuplicateChecker.checkLabelDuplicates(
			List.of(cuf("Browser", "Browser"), cuf("Web browser", "BROWSER ")), Map.of(), project("Fields"), false, perfectDuplicates);
		assertThat(perfectDuplicates).containsExactly("Browser");
		assertThat(duplicates).singleElement().satisfies(duplicate -> {
			assertThat(duplicate.existingName()).isEqualTo("Browser");
			assertThat(duplicate.importedName()).isEqualTo("Web browser");
		});
	}

	private static CustomFieldPivot cuf(String name, String label) {
		CustomFieldPivot pivot = new CustomFieldPivot();
		// The name doubles as the pivot id.
		pivot.setPivotId(name);
		pivot.setName(name);
		pivot.setLabel(label);
		pivot.setInputType(InputType.PLAIN_TEXT);
		pivot.setOptional(true);
		return pivot;
	}

	@Test
	void refusesAnArchiveWhoseInfoListCodeIsNotValid() throws Exception {
		long project = project("Bad codes");
		// The code with a hyphen is refused with an exception, and no list with that code is left
		// behind.
		assertThatThrownBy(() -> importer.importProject(project, archive("RISK-1")))
			.isInstanceOf(CouldNotImportFileException.class);
		assertThat(dsl.fetchCount(INFO_LIST, INFO_LIST.CODE.eq("RISK-1"))).isZero();
	}

	private static MockMultipartFile servers(String kind) throws Exception {
		return zip(Map.of("servers.json", """
			{"servers": [{"id": "SRV1", "server_kind": "BUGTRACKER", "kind": "%s", "name": "Tracker", "url": "http://localhost/tracker"}]}"""
			.formatted(kind)));
	}

	private static MockMultipartFile archive(String listCode) throws Exception {
		return zip(Map.of(
			"info_lists.json", """
				{"info_lists": [{"id": "IL7", "label": "Risk", "code": "%s", "items": [
				  {"code": "LOW_RISK", "label": "Low", "default": true}, {"code": "HIGH_RISK", "label": "High"}]}]}"""
				.formatted(listCode),
			"project.json", """
				{"project": [{"bound_info_lists": {"TEST_CASE_NATURE": "IL7"}}]}""",
			"test_cases.json", """
				{"test_cases": [{"id": "TC1", "name": "Fire", "created_by": "jane", "parent_type": "PROJECT", "nature_code": "HIGH_RISK"}]}"""));
	}

	/**
	 * Each map entry becomes one zip entry under its key, with the value encoded as UTF-8. The
	 * multipart part is named "file".
	 */
	private static MockMultipartFile zip(Map<String, String> files) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (Map.Entry<String, String> file : files.entrySet()) {
				zip.putNextEntry(new ZipEntry(file.getKey()));
				zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
			}
		}
		return new MockMultipartFile("file", "archive.zip", "application/zip", bytes.toByteArray());
	}

	/**
	 * Each project gets its own test case library and attachment lists.
	 */
	private long project(String name) {
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, libraryId)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin")
			.set(PROJECT.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}
}
