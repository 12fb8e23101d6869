package org.bravibex.tm.plugin.bugtracker.mantis;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.stubs.mantis.MantisStandIn;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception.MantisException;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;

import tools.jackson.databind.JsonNode;

/**
 * The connector as the host runs it (host service → provider → connector), against the Mantis stand-in, in the
 * program's bug-tracker part that the example starts.
 */
class MantisConnectorTest {

	static MantisStandIn mantis;

	static ConfigurableApplicationContext context;

	static BugTrackersLocalService service;

	static BugTracker bugTracker;

	static final TokenAuthCredentials TOKEN = new TokenAuthCredentials("api-token");

	@BeforeAll
	static void start() throws Exception {
		mantis = MantisStandIn.start(0, "reporter", "api-token");
		context = ReportIssueExample.context(settings("--token=api-token"));
		service = context.getBean(BugTrackersLocalService.class);
		bugTracker = ReportIssueExample.recorded(context, ReportIssueExample.bugTracker(context.getEnvironment()));
	}

	@AfterAll
	static void stop() {
		context.close();
		mantis.stop();
	}

	static String[] settings(String... more) {
		String[] settings = {"--kind=mantis", "--url=http://localhost:" + mantis.port() + "/", "--project=Test project"};
		String[] all = Arrays.copyOf(settings, settings.length + more.length);
		System.arraycopy(more, 0, all, settings.length, more.length);
		return all;
	}

	AdvancedIssue form() {
		return (AdvancedIssue) service.createReportIssueTemplate("Test project", bugTracker, TOKEN, null);
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "Stack trace");

		AdvancedIssue issue = (AdvancedIssue) ReportIssueExample.run(settings("--token=api-token", "--summary=Crash on save",
			"--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getDescription()).isEqualTo("Reported by the example.");
		assertThat(issue.getStatus()).isEqualTo("new");
		assertThat(issue.getFieldValue("category").getScalar()).isEqualTo("General");
		assertThat(issue.getFieldValue("severity").getScalar()).isEqualTo("feature");
		assertThat(issue.getFieldValue("Platform").getScalar()).isEqualTo("Linux");
		assertThat(mantis.files(Integer.parseInt(issue.getId())).get("trace.log"))
			.isEqualTo("Stack trace".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void refusesAWrongToken() {
		assertThatThrownBy(() -> service.validateCredentials(bugTracker, new TokenAuthCredentials("wrong")))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.hasMessage("Mantis refused the API token: wrong or missing credentials.");
	}

	@Test
	void buildsTheReportFormOfAProjectWithItsCustomFields() {
		AdvancedIssue form = form();

		assertThat(form.getProject().getFieldScheme(form.getCurrentScheme()))
			.extracting(Field::getId, field -> field.getRendering().getInputType().getName(), field -> field.getRendering().isRequired(),
				field -> Arrays.stream(field.getPossibleValues()).map(FieldValue::getScalar).toList())
			.containsExactly(
				org.assertj.core.groups.Tuple.tuple("category", "dropdown_list", true, List.of("General", "UI")),
				org.assertj.core.groups.Tuple.tuple("summary", "text_field", true, List.of()),
				org.assertj.core.groups.Tuple.tuple("description", "text_area", true, List.of()),
				org.assertj.core.groups.Tuple.tuple("severity", "dropdown_list", false, List.of("feature", "minor", "major")),
				org.assertj.core.groups.Tuple.tuple("priority", "dropdown_list", false, List.of("low", "normal", "high")),
				org.assertj.core.groups.Tuple.tuple("reproducibility", "dropdown_list", false, List.of("always", "sometimes")),
				org.assertj.core.groups.Tuple.tuple("version", "dropdown_list", false, List.of("1.0")),
				org.assertj.core.groups.Tuple.tuple("Platform", "dropdown_list", true, List.of("Linux", "Windows", "Mac")),
				org.assertj.core.groups.Tuple.tuple("Browsers", "checkbox_list", false, List.of("Firefox", "Chrome", "Safari")),
				org.assertj.core.groups.Tuple.tuple("Due date", "date_picker", false, List.of()));
		// the custom fields' default values are selected
		assertThat(form.getFieldValue("Platform").getScalar()).isEqualTo("Windows");
		assertThat(form.getFieldValue("Browsers").getComposite()).extracting(FieldValue::getScalar).containsExactly("Firefox");
		assertThat(form.getFieldValue("Due date")).isNull();
	}

	@Test
	void sendsTheCustomFieldValuesAsMantisTakesThem() {
		AdvancedIssue issue = ReportIssueExample.fillForm(form(), "Layout broken");
		issue.setFieldValue("Browsers", new FieldValue("Firefox,Chrome", "Firefox,Chrome"));
		issue.setFieldValue("Due date", new FieldValue("2024-01-02", "2024-01-02"));

		RemoteIssue created = service.createIssue(issue, List.of(), bugTracker, TOKEN);

		JsonNode customFields = mantis.issue(Integer.parseInt(created.getId())).get("custom_fields");
		assertThat(customFields.findValuesAsString("value")).containsExactly("Linux", "Firefox|Chrome",
			String.valueOf(LocalDate.of(2024, 1, 2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
	}

	@Test
	void saysWhatMantisOrTheConnectorRefuses() {
		assertThatThrownBy(() -> service.createReportIssueTemplate("Other project", bugTracker, TOKEN, null))
			.isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Project Other project was not found.");
		assertThatThrownBy(() -> service.getIssues(List.of("999"), bugTracker, TOKEN))
			.isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Issue 999 was not found.");

		AdvancedIssue noSummary = ReportIssueExample.fillForm(form(), "");
		assertThatThrownBy(() -> service.createIssue(noSummary, List.of(), bugTracker, TOKEN))
			.isInstanceOf(MantisException.class)
			.hasMessage("Summary not specified");
	}
}
