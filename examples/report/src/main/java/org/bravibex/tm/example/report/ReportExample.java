package org.bravibex.tm.example.report;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.jooq.DSLContext;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.core.context.SecurityContextHolder;
import org.bravibex.tm.Application;
import org.bravibex.tm.service.internal.report.ReportService;

/**
 * The host's part where no route reaches the reports yet: starts the program (no web server, a database in memory
 * unless {@code spring.datasource.url} names one) with the report plug-in on its loader.path, logs in, creates a
 * project with folders and test cases ({@link ExampleProject}), and writes its test-case book with every option, as
 * the report's form would send it.
 * <p>
 * Settings, as {@code --name=value}: {@code output} (the docx written, {@code test-case-book.docx}), {@code sort}
 * ({@code POSITIONAL} or {@code ALPHABETICAL}), {@code user} and {@code password} (the program's administrator by
 * default), and any setting of the program.
 */
public final class ReportExample {

	public static final String TEST_CASE_BOOK = "booksTestcasesTree";

	public static final List<String> ALL_OPTIONS = List.of("printFolder", "printSteps", "printStepCufs",
		"printStepLinkedRequirements", "printStepAttachments", "printCallSteps", "printParameters", "printLinkedRequirements");

	private ReportExample() {
	}

	public static void main(String[] args) throws IOException {
		Path book = run(args);
		System.out.println("Wrote " + book.toAbsolutePath() + ":");
		paragraphs(book).forEach(paragraph -> System.out.println("  " + paragraph));
	}

	/**
	 * @return the program, with the settings given as {@code --name=value}
	 */
	public static ConfigurableApplicationContext context(String... args) {
		return new SpringApplicationBuilder(Application.class)
			.web(WebApplicationType.NONE)
			.properties(Map.of("spring.datasource.url", "jdbc:h2:mem:report-example;CASE_INSENSITIVE_IDENTIFIERS=TRUE"))
			.run(args);
	}

	/**
	 * Logs in on the current thread through the program's authentication, as the user given by the settings
	 * {@code user} and {@code password}, by default the administrator that a fresh database has.
	 */
	public static void logIn(ConfigurableApplicationContext context) {
		Environment settings = context.getEnvironment();
		AuthenticationManager authentication;
		try {
			authentication = context.getBean(AuthenticationConfiguration.class).getAuthenticationManager();
		} catch (Exception e) {
			throw new IllegalStateException("The program's authentication is not available", e);
		}
		SecurityContextHolder.getContext().setAuthentication(authentication.authenticate(
			UsernamePasswordAuthenticationToken.unauthenticated(settings.getProperty("user", settings.getProperty("tm.admin.login")),
				settings.getProperty("password", settings.getProperty("tm.admin.password")))));
	}

	/**
	 * Creates the example project and writes its test-case book.
	 *
	 * @return the docx written
	 */
	public static Path run(String... args) throws IOException {
		try (ConfigurableApplicationContext context = context(args)) {
			logIn(context);
			long projectId = ExampleProject.create(context.getBean(DSLContext.class), "Example shop");
			Environment settings = context.getEnvironment();
			Path book = Path.of(settings.getProperty("output", "test-case-book.docx"));
			try (OutputStream out = Files.newOutputStream(book)) {
				context.getBean(ReportService.class).generateReport(TEST_CASE_BOOK, "docx", Map.of(
					"templateFileName", "defaultTemplate",
					"testcasesSelectionMode", "PROJECT_PICKER",
					"projectIds", List.of(Long.toString(projectId)),
					"testCaseSortOrder", settings.getProperty("sort", "POSITIONAL"),
					"reportOptions", ALL_OPTIONS), out);
			}
			return book;
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * @return the text of the paragraphs of a docx
	 */
	public static List<String> paragraphs(Path docx) throws IOException {
		try (InputStream in = Files.newInputStream(docx); XWPFDocument document = new XWPFDocument(in)) {
			return document.getParagraphs().stream().map(XWPFParagraph::getText).toList();
		}
	}
}
