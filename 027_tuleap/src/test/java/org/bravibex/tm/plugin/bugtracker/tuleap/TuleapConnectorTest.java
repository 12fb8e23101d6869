package org.bravibex.tm.plugin.bugtracker.tuleap;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.stubs.tuleap.TuleapStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;

/**
 * The connector as the host runs it (host service → provider → connector), against the Tuleap stand-in, in the
 * program's bug-tracker part that the example starts: a context with no ready event, so behind the licence check.
 */
class TuleapConnectorTest {

	static TuleapStandIn tuleap;

	@BeforeAll
	static void startTuleap() throws Exception {
		tuleap = TuleapStandIn.start(0, "reporter", "secret", "access-key");
	}

	@AfterAll
	static void stopTuleap() {
		tuleap.stop();
	}

	static String[] settings(String... more) {
		return Stream.concat(Stream.of("--kind=tuleap", "--url=http://localhost:" + tuleap.port(), "--project=Test project"),
			Stream.of(more)).toArray(String[]::new);
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		// three upload chunks: 2 MB is more than two chunks of 768 KiB
		byte[] content = new byte[2_000_000];
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) (i * 31);
		}
		Path file = Files.write(folder.resolve("trace.bin"), content);

		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter", "--password=secret",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getDescription()).isEqualTo("Reported by the example.");
		assertThat(issue.getStatus().getName()).isEqualTo("New");
		assertThat(issue.getAssignee().getName()).isEqualTo("reporter");
		assertThat(tuleap.attachments(Long.parseLong(issue.getId())).get("trace.bin")).isEqualTo(content);
	}

	@Test
	void reportsAnIssueWithAnEmptyAttachment(@TempDir Path folder) throws Exception {
		Path file = Files.createFile(folder.resolve("empty.log"));

		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter", "--password=secret", "--attachment=" + file));

		assertThat(tuleap.attachments(Long.parseLong(issue.getId())).get("empty.log")).isEmpty();
	}

	@Test
	void acceptsAnAccessKey() throws Exception {
		assertThat(ReportIssueExample.run(settings("--token=access-key")).getSummary())
			.isEqualTo("An issue reported by the example");
	}

	@Test
	void refusesAWrongPassword() {
		assertThatThrownBy(() -> ReportIssueExample.run(settings("--user=reporter", "--password=wrong")))
			.isInstanceOf(BugTrackerRemoteException.class)
			.hasMessageStartingWith("Tuleap could not carry out the request: 401");
	}

	@Test
	void saysWhenAnIssueIsNotFound() {
		try (ConfigurableApplicationContext context = ReportIssueExample.context(settings("--user=reporter", "--password=secret"))) {
			assertThatThrownBy(() -> context.getBean(BugTrackersLocalService.class).getIssue("999",
				ReportIssueExample.bugTracker(context.getEnvironment()), ReportIssueExample.credentials(context.getEnvironment())))
				.isInstanceOf(BugTrackerRemoteException.class)
				.hasMessage("Artifact 999 was not found.");
		}
	}

	@Test
	void givesUpOnABugTrackerThatNeverAnswersAfterTheTimeout() throws Exception {
		// the system queues the connections that this socket never accepts: they are open, and never answered
		try (ServerSocket silent = new ServerSocket(0); ConfigurableApplicationContext context = ReportIssueExample.context(
			"--kind=tuleap", "--url=http://localhost:" + silent.getLocalPort(), "--user=reporter", "--password=secret",
			"--squashtm.bugtracker.timeout=1")) {
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThatThrownBy(() -> context.getBean(BugTrackersLocalService.class)
				.getIssue("1", ReportIssueExample.bugTracker(context.getEnvironment()), ReportIssueExample.credentials(context.getEnvironment())))
				.isInstanceOf(BugTrackerRemoteException.class).hasMessageEndingWith("Read timed out"));
		}
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder, CapturedOutput output) throws Exception {
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Tuleap connector has failed");
		assertThat(output).contains("License file is not valid.");
	}
}
