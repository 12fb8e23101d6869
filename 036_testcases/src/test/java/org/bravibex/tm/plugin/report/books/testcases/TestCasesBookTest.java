package org.bravibex.tm.plugin.report.books.testcases;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.bravibex.tm.Application;
import org.bravibex.tm.example.report.ExampleProject;
import org.bravibex.tm.example.report.ReportExample;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.service.internal.report.ReportService;

/**
 * The test-case book as the program runs it: the host's report service, the plug-in's report and the docx view, on
 * the example's project, logged in as the administrator.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
	properties = "spring.datasource.url=jdbc:h2:mem:report-books;CASE_INSENSITIVE_IDENTIFIERS=TRUE")
class TestCasesBookTest {

	@Autowired
	ConfigurableApplicationContext context;

	@Autowired
	ReportService reportService;

	@Autowired
	DSLContext dsl;

	/**
	 * Each test gets its own folder, so the fixed file name never clashes.
	 */
	@TempDir
	Path folder;

	@BeforeEach
	void logIn() {
		// The report service runs as the administrator; the context is cleared after each test so
		// no login carries over on the thread.
		ReportExample.logIn(context);
	}

	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void writesTheBookOfAProjectAsItsTreeIsArranged() throws IOException {
		// Each test creates its own project, under its own name, in the in-memory database the
		// tests share.
		List<String> book = book(form(ExampleProject.create(dsl, "Shop").projectId(), "POSITIONAL", ReportExample.ALL_OPTIONS));

		// containsSubsequence checks order too: the folder before its test cases, each step with
		// its requirements and attachments, then the next test case.
		assertThat(book).containsSubsequence("Shop", "Checkout", "CHK-1 Pay by card", "- Enter the card number => The card is accepted",
			"    Verifies: REQ-1 Secure payment (CRITICAL)", "    Attachment: card-form.png (2048 bytes)",
			"- Confirm the payment => The order is paid", "REQ-1 Secure payment - Shop, CRITICAL, version 1",
			"CHK-2 Apply a voucher", "Account", "ACC-1 Log in", "login: The user's login", "Dataset A user: jdoe",
			"SRC-1 Search the catalogue");
	}

	@Test
	void sortsAlphabeticallyAndLeavesOutWhatIsNotAsked() throws IOException {
		// "printSteps" alone: no folders, attachments, linked requirements or parameters.
		List<String> book = book(form(ExampleProject.create(dsl, "Store").projectId(), "ALPHABETICAL", List.of("printSteps")));

		assertThat(book).containsSubsequence("SRC-1 Search the catalogue", "ACC-1 Log in", "CHK-1 Pay by card", "CHK-2 Apply a voucher")
			.contains("- Enter the card number => The card is accepted")
			.doesNotContain("Checkout", "Account", "    Attachment: card-form.png (2048 bytes)", "Linked requirements", "Parameters");
	}

	@Test
	void writesTheBookOfAFolderPickedInTheTree() throws IOException {
		long projectId = ExampleProject.create(dsl, "Till").projectId();
		long checkout = dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId), TEST_CASE_LIBRARY_NODE.NAME.eq("Checkout")).fetchSingle().value1();
		Map<String, Object> form = form(projectId, "POSITIONAL", List.of());
		// Picks a node in the tree instead of a project; ids are keyed by index and given as
		// strings.
		form.put("testcasesSelectionMode", "TREE_PICKER");
		form.put("testcasesIds", Map.of("0", Long.toString(checkout)));

		assertThat(book(form)).contains("CHK-1 Pay by card", "CHK-2 Apply a voucher").doesNotContain("ACC-1 Log in", "SRC-1 Search the catalogue");
	}

	@Test
	void refusesASelectionOfNoProject() {
		Map<String, Object> form = form(ExampleProject.create(dsl, "Empty selection").projectId(), "POSITIONAL", List.of());
		// An empty project selection is refused, naming the field.
		form.put("projectIds", List.of());

		assertThatThrownBy(() -> book(form)).isInstanceOf(RequiredFieldException.class)
			.extracting(error -> ((RequiredFieldException) error).getField()).isEqualTo("projectIds");
	}

	@Test
	void refusesACustomTemplateWithoutALicenceThatAllowsIt() {
		Map<String, Object> form = form(ExampleProject.create(dsl, "Custom").projectId(), "POSITIONAL", List.of());
		// A custom template name is refused under the licence of the test context.
		form.put("templateFileName", "mine.docx");

		assertThatThrownBy(() -> book(form)).isInstanceOf(IllegalStateException.class)
			.hasMessage("Custom report templates are not allowed by the licence");
	}

	/**
	 * A project-picker form with ids as strings, the sort order and the options.
	 */
	private static Map<String, Object> form(long projectId, String sortOrder, List<String> options) {
		Map<String, Object> form = new HashMap<>();
		form.put("testcasesSelectionMode", "PROJECT_PICKER");
		form.put("projectIds", List.of(Long.toString(projectId)));
		form.put("testCaseSortOrder", sortOrder);
		form.put("reportOptions", options);
		return form;
	}

	private List<String> book(Map<String, Object> form) throws IOException {
		Path docx = folder.resolve("book.docx");
		try (OutputStream out = Files.newOutputStream(docx)) {
			// The docx is written and the stream closed before its paragraphs are read back.
			reportService.generateReport(ReportExample.TEST_CASE_BOOK, "docx", form, out);
		}
		return ReportExample.paragraphs(docx);
	}
}
