package org.bravibex.tm.example.report;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.jooq.DSLContext;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.logging.LoggingInitializationContext;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.core.context.SecurityContextHolder;
import org.bravibex.tm.Application;
import org.bravibex.tm.service.internal.report.ReportService;

/**
 * The host's part where no route reaches the reports yet: starts the program (no web server, a database in memory
 * unless {@code spring.datasource.url} names one) with the report plug-ins on its loader.path, logs in, creates a
 * project with test cases, requirements and campaigns ({@link ExampleProject}), and writes one of its reports, as the
 * report's form would send it: the test-case book (with every option), the qualitative coverage (by project or by
 * milestone), the campaign or the iteration assessment (with every option). The assessments come with a licensed
 * plug-in, so the program runs them in a context that publishes no ready event, behind the licence check
 * ({@link #contextBehindTheLicenceChecks}).
 * <p>
 * Settings, as {@code --name=value}: {@code report} (the report's id, {@value #TEST_CASE_BOOK} by default),
 * {@code output} (the docx written, {@code <report>.docx}), {@code sort} ({@code POSITIONAL} or {@code ALPHABETICAL},
 * for the book), {@code selection} ({@code PROJECT_PICKER} or {@code MILESTONE_PICKER}, for the coverage), {@code user}
 * and {@code password} (the program's administrator by default), and any setting of the program.
 */
public final class ReportExample {

	public static final String TEST_CASE_BOOK = "booksTestcasesTree";

	public static final String QUALITATIVE_COVERAGE = "qualitativeCoverage";

	public static final String CAMPAIGN_ASSESSMENT = "campaignDocxTemplaterReport";

	public static final String ITERATION_ASSESSMENT = "iterationDocxTemplaterReport";

	public static final List<String> ALL_OPTIONS = List.of("printFolder", "printSteps", "printStepCufs",
		"printStepLinkedRequirements", "printStepAttachments", "printCallSteps", "printParameters", "printLinkedRequirements");

	private static final String DATABASE = "spring.datasource.url";

	private ReportExample() {
	}

	public static void main(String[] args) throws IOException {
		Path report = run(args);
		System.out.println("Wrote " + report.toAbsolutePath() + ":");
		paragraphs(report).forEach(paragraph -> System.out.println("  " + paragraph));
	}

	/**
	 * @return the program, with the settings given as {@code --name=value}
	 */
	public static ConfigurableApplicationContext context(String... args) {
		return new SpringApplicationBuilder(Application.class)
			.web(WebApplicationType.NONE)
			.run(withExampleDatabase(args));
	}

	/**
	 * @return the program in a plain application context, with the settings given as {@code --name=value} and its own
	 * settings: that context publishes no ready event, so the licence checks that the licensed plug-ins run on it don't
	 * run there, and stay in force in the program
	 */
	public static ConfigurableApplicationContext contextBehindTheLicenceChecks(String... args) throws IOException {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		MutablePropertySources settings = context.getEnvironment().getPropertySources();
		settings.addFirst(new SimpleCommandLinePropertySource(withExampleDatabase(args)));
		settings.addLast(new ResourcePropertySource("classpath:application.properties"));
		LoggingSystem logging = LoggingSystem.get(ReportExample.class.getClassLoader());
		logging.beforeInitialize();
		logging.initialize(new LoggingInitializationContext(context.getEnvironment()), null, null);
		context.register(Application.class);
		context.refresh();
		return context;
	}

	/**
	 * @return the settings, with the example's database in memory unless they name one (over the program's own)
	 */
	private static String[] withExampleDatabase(String... args) {
		return new SimpleCommandLinePropertySource(args).containsProperty(DATABASE) ? args
			: Stream.concat(Stream.of(args), Stream.of("--" + DATABASE + "=jdbc:h2:mem:report-example;CASE_INSENSITIVE_IDENTIFIERS=TRUE"))
				.toArray(String[]::new);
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
	 * Creates the example project and writes the report that the setting {@code report} names.
	 *
	 * @return the docx written
	 */
	public static Path run(String... args) throws IOException {
		String report = new SimpleCommandLinePropertySource(args).getProperty("report");
		report = report == null ? TEST_CASE_BOOK : report;
		boolean licensed = report.equals(CAMPAIGN_ASSESSMENT) || report.equals(ITERATION_ASSESSMENT);
		try (ConfigurableApplicationContext context = licensed ? contextBehindTheLicenceChecks(args) : context(args)) {
			logIn(context);
			ExampleProject project = ExampleProject.create(context.getBean(DSLContext.class), "Example shop");
			Environment settings = context.getEnvironment();
			Path output = Path.of(settings.getProperty("output", report + ".docx"));
			write(context, report, form(report, project, settings), output);
			return output;
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * @return the values of the report's form for the example's project, as the form would send them (ids as text)
	 */
	public static Map<String, Object> form(String report, ExampleProject project, Environment settings) {
		Map<String, Object> form = new HashMap<>();
		form.put("templateFileName", "defaultTemplate");
		switch (report) {
			case TEST_CASE_BOOK -> {
				form.put("testcasesSelectionMode", "PROJECT_PICKER");
				form.put("projectIds", List.of(Long.toString(project.projectId())));
				form.put("testCaseSortOrder", settings.getProperty("sort", "POSITIONAL"));
				form.put("reportOptions", ALL_OPTIONS);
			}
			case QUALITATIVE_COVERAGE -> {
				String selection = settings.getProperty("selection", "PROJECT_PICKER");
				form.put("requirementsSelectionMode", selection);
				form.put(selection.equals("PROJECT_PICKER") ? "projectIds" : "milestones",
					List.of(Long.toString(selection.equals("PROJECT_PICKER") ? project.projectId() : project.milestoneId())));
			}
			case CAMPAIGN_ASSESSMENT -> {
				form.put("campaignIds", List.of(Long.toString(project.campaignId("Release 1.0"))));
				form.put("includeIterationDetails", true);
				form.put("includeAnomaliesDetails", true);
				form.put("includeAnnex", true);
			}
			case ITERATION_ASSESSMENT -> {
				form.put("iterationIds", List.of(Long.toString(project.iterationId("Sprint 1"))));
				form.put("includeTestSuiteDetail", true);
				form.put("includeAnomaliesDetails", true);
				form.put("includeAnnex", true);
			}
			default -> throw new IllegalArgumentException("The example writes no report '" + report + "'");
		}
		return form;
	}

	/**
	 * Writes the report, from the values of its form, through the program's report service.
	 */
	public static void write(ConfigurableApplicationContext context, String report, Map<String, ?> form, Path output)
		throws IOException {
		try (OutputStream out = Files.newOutputStream(output)) {
			context.getBean(ReportService.class).generateReport(report, "docx", form, out);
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
