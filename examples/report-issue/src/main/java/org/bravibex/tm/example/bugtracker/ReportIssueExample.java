package org.bravibex.tm.example.bugtracker;

import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.persistence.autoconfigure.EntityScan;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.security.crypto.factory.PasswordEncoderFactories;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.feature.experimental.ExperimentalFeatureManager;
import org.bravibex.tm.service.internal.bootstrap.SchemaInitializer;
import org.bravibex.tm.service.internal.bugtracker.BugTrackersLocalServiceImpl;
import org.bravibex.tm.service.internal.configuration.TaskSchedulerConfig;
import org.bravibex.tm.service.internal.bugtracker.knownissues.remote.RemoteKnownIssueFinderImpl;
import org.bravibex.tm.service.internal.feature.experimental.ExperimentalFeatureConfig;
import org.bravibex.tm.service.internal.project.GenericProjectManagerServiceImpl;
import org.bravibex.tm.service.internal.servers.StoredCredentialsManagerImpl;

/**
 * Reports an issue with an attachment on a bug tracker, and reads it back, through the host's bug-tracker service and
 * the connector plug-in of the bug tracker's kind, as the program would from its report form.
 * <p>
 * It starts the program's bug-tracker part in a plain application context: the host's service, the configurations of
 * the connector plug-ins on the class path and the auto-configurations they rely on (JSON, HTTP clients, the database,
 * task scheduling, on the program's schema). That context publishes no ready
 * event, so the licence checks that the plug-ins run on it do not run here; they stay in force in the program.
 * <p>
 * Settings, as {@code --name=value}: {@code kind}, {@code url}, {@code project} (the remote project's name), {@code user}
 * and {@code password} or {@code token}, {@code summary}, {@code attachment} (a file; a small text file by default),
 * and any setting of the plug-in.
 */
public final class ReportIssueExample {

	// not a @Configuration, so that the program's own scan of org.bravibex leaves it out
	@ConnectorAutoConfiguration
	@EnableConfigurationProperties(SquashPathProperties.class)
	// the host's bug-tracker services and the project service that keeps plug-in settings alone: the other services of
	// their packages need the program's repositories
	@ComponentScan(basePackageClasses = {BugTrackersLocalServiceImpl.class, GenericProjectManagerServiceImpl.class},
		useDefaultFilters = false, includeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE,
		classes = {BugTrackersLocalServiceImpl.class, RemoteKnownIssueFinderImpl.class, GenericProjectManagerServiceImpl.class}))
	@ComponentScan(basePackages = "org.bravibex.tm.plugin.bugtracker", useDefaultFilters = false,
		includeFilters = @ComponentScan.Filter(type = FilterType.ANNOTATION, classes = Configuration.class))
	// the program's schema, entities, stored credentials, experimental features and scheduling, for the plug-ins'
	// caches and scheduled tasks
	@ComponentScan(basePackageClasses = {SchemaInitializer.class, StoredCredentialsManagerImpl.class,
		ExperimentalFeatureManager.class, ExperimentalFeatureConfig.class})
	@Import(TaskSchedulerConfig.class)
	@EntityScan("org.bravibex")
	@EnableScheduling
	static class BugTrackerPart {

		@Bean
		PasswordEncoder passwordEncoder() {
			return PasswordEncoderFactories.createDelegatingPasswordEncoder();
		}
	}

	private ReportIssueExample() {
	}

	public static void main(String[] args) throws IOException {
		RemoteIssue issue = run(args);
		System.out.println("Read back issue " + issue.getId() + ": summary '" + issue.getSummary() + "', description '"
			+ issue.getDescription() + "', status '" + name(issue.getStatus()) + "', assignee '" + name(issue.getAssignee()) + "'");
	}

	private static String name(FieldValue value) {
		return value == null ? null : value.getName();
	}

	/**
	 * @return the program's bug-tracker part, with the settings given as {@code --name=value}
	 */
	public static ConfigurableApplicationContext context(String... args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.getEnvironment().getPropertySources().addFirst(new SimpleCommandLinePropertySource(args));
		// the program's database settings, on an embedded database of its own unless spring.datasource.url names one
		context.getEnvironment().getPropertySources().addLast(new MapPropertySource("program", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:example;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix")));
		context.register(BugTrackerPart.class);
		context.refresh();
		return context;
	}

	public static BugTracker bugTracker(Environment settings) {
		org.bravibex.csp.core.bugtracker.domain.BugTracker bugTracker = new org.bravibex.csp.core.bugtracker.domain.BugTracker();
		// an id, as the program's bug trackers have: some connectors key their caches by it
		bugTracker.setId(0L);
		bugTracker.setName("example");
		bugTracker.setKind(settings.getRequiredProperty("kind"));
		bugTracker.setUrl(settings.getRequiredProperty("url"));
		return bugTracker;
	}

	/**
	 * Records the bug tracker in the program's database, as the program holds its bug trackers (the host records the
	 * issues reported on it), or finds it there by its name.
	 *
	 * @return the bug tracker, with its id in the database
	 */
	public static BugTracker recorded(ConfigurableApplicationContext context, BugTracker bugTracker) {
		DSLContext dsl = context.getBean(DSLContext.class);
		Long id = dsl.select(THIRD_PARTY_SERVER.SERVER_ID).from(THIRD_PARTY_SERVER).where(THIRD_PARTY_SERVER.NAME.eq(bugTracker.getName()))
			.fetchOne(THIRD_PARTY_SERVER.SERVER_ID);
		if (id == null) {
			id = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, bugTracker.getName())
				.set(THIRD_PARTY_SERVER.URL, bugTracker.getUrl()).set(THIRD_PARTY_SERVER.CREATED_BY, "example")
				.set(THIRD_PARTY_SERVER.CREATED_ON, Timestamp.from(Instant.now()))
				.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
			dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, id).set(BUGTRACKER.KIND, bugTracker.getKind()).execute();
		} else {
			dsl.update(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.URL, bugTracker.getUrl()).where(THIRD_PARTY_SERVER.SERVER_ID.eq(id)).execute();
			dsl.update(BUGTRACKER).set(BUGTRACKER.KIND, bugTracker.getKind()).where(BUGTRACKER.BUGTRACKER_ID.eq(id)).execute();
		}
		bugTracker.setId(id);
		return bugTracker;
	}

	public static Credentials credentials(Environment settings) {
		return settings.containsProperty("token")
			? new TokenAuthCredentials(settings.getProperty("token"))
			: new BasicAuthenticationCredentials(settings.getRequiredProperty("user"),
				settings.getRequiredProperty("password").toCharArray());
	}

	/**
	 * Checks the credentials, builds the report form of the project, reports an issue with an attachment and reads it
	 * back.
	 *
	 * @return the issue read back
	 */
	public static RemoteIssue run(String... args) throws IOException {
		try (ConfigurableApplicationContext context = context(args)) {
			Environment settings = context.getEnvironment();
			BugTrackersLocalService service = context.getBean(BugTrackersLocalService.class);
			BugTracker bugTracker = recorded(context, bugTracker(settings));
			Credentials credentials = credentials(settings);

			service.validateCredentials(bugTracker, credentials);
			System.out.println("Credentials accepted by " + bugTracker.getUrl());

			AbstractRemoteIssueContext reportContext = new AbstractRemoteIssueContext() {
				@Override
				public String getDefaultDescription() {
					return "Reported by the example.";
				}
			};
			AdvancedIssue form = (AdvancedIssue) service.createReportIssueTemplate(settings.getRequiredProperty("project"),
				bugTracker, credentials, reportContext);
			AdvancedIssue issue = fillForm(form, settings.getProperty("summary", "An issue reported by the example"));

			String attachment = settings.getProperty("attachment");
			try (InputStream content = attachment == null
				? new ByteArrayInputStream("Attached by the example.\n".getBytes(StandardCharsets.UTF_8))
				: Files.newInputStream(Path.of(attachment))) {
				String name = attachment == null ? "example.txt" : Path.of(attachment).getFileName().toString();
				RemoteIssue created = service.createIssue(issue, List.of(new Attachment(name, content)), bugTracker, credentials);
				System.out.println("Reported issue " + created.getId() + " with the attachment " + name);
				// read back as the program's tables of known issues read them
				return service.getIssues(List.of(created.getId()), bugTracker, credentials).getFirst();
			}
		}
	}

	/**
	 * Fills the report form as a user would: each list takes its first value, each text field the value the form
	 * prefilled or else the summary, except the fields that search the bug tracker; the other fields are sent empty.
	 * The values are keyed by field id, as the form sends them.
	 *
	 * @return the issue to report
	 */
	public static AdvancedIssue fillForm(AdvancedIssue form, String summary) {
		AdvancedIssue issue = new AdvancedIssue();
		issue.setProject(form.getProject());
		issue.setCurrentScheme(form.getCurrentScheme());
		System.out.println("Report form of project " + form.getProject().getName() + ", scheme " + form.getCurrentScheme() + ":");
		for (Field field : form.getProject().getFieldScheme(form.getCurrentScheme())) {
			InputType widget = field.getRendering().getInputType();
			FieldValue value = switch (InputType.TypeName.valueOf(widget.getName().toUpperCase())) {
				case DROPDOWN_LIST -> Arrays.stream(field.getPossibleValues())
					.filter(possible -> !possible.getId().isEmpty()).findFirst().orElse(null);
				case TEXT_FIELD, TEXT_AREA -> {
					// a field that searches the bug tracker as the user types (an assignee) stays empty
					if (widget.getConfiguration().containsKey(CommonConfigurationKey.ONCHANGE.value)) {
						yield null;
					}
					FieldValue prefilled = form.getFieldValue(field.getId());
					yield prefilled != null && prefilled.getScalar() != null ? prefilled : new FieldValue("", summary);
				}
				default -> null;
			};
			System.out.println("  " + field.getLabel() + " (" + widget.getName() + ", " + field.getPossibleValues().length
				+ " choices): " + (value == null ? "-" : value.getScalar()));
			issue.setFieldValue(field.getId(), value != null ? value : new FieldValue("", ""));
		}
		return issue;
	}
}
