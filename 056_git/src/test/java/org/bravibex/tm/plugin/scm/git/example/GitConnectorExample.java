package org.bravibex.tm.plugin.scm.git.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.Application;
import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.internal.scmserver.ScmConnectorRegistry;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

/**
 * The host's part where no route reaches the connector yet: starts the program (no web server, a database in
 * memory) with the plug-ins on its loader.path, records a git server and a repository, clones it, writes a
 * script in its working folder, commits and pushes it, and waits for the scheduled push to reach the remote.
 * Arguments: server-url repository-name branch [user password].
 */
public class GitConnectorExample {

	public static void main(String[] args) throws Exception {
		Path folder = Files.createTempDirectory("scm-example");
		// No web server, a database in memory, and clones under a new temporary folder.
		ConfigurableApplicationContext context = new SpringApplicationBuilder(Application.class)
			.web(WebApplicationType.NONE)
			.properties(Map.of("spring.datasource.url", "jdbc:h2:mem:scm-example",
				"tm.scm.repositories-folder", folder.toString()))
			.run();
		// args 0 to 2 are required; user and password fall back to defaults when missing.
		var credentials = new BasicAuthenticationCredentials(args.length > 3 ? args[3] : "user",
			(args.length > 4 ? args[4] : "password").toCharArray());

		ScmServer server = new ScmServer();
		server.setName("example");
		server.setUrl(args[0]);
		server.setKind("git");
		server.setCommitterMail("tm@localhost");
		// save returns the stored server, whose id the repository needs.
		server = context.getBean(ScmServerDao.class).save(server);
		ScmRepository repository = context.getBean(ScmRepositoryManagerService.class)
			.createNewScmRepository(server.getId(), args[1], args[2], "tests", true, credentials);
		System.out.println("Cloned into " + repository.getRepositoryPath());

		ScmConnector connector = context.getBean(ScmConnectorRegistry.class).createConnector(repository);
		connector.prepareRepository(credentials);
		Path script = Path.of(repository.getRepositoryPath(), "tests", "example.feature");
		Files.createDirectories(script.getParent());
		Files.writeString(script, "Feature: example\n  Scenario: written at " + Instant.now() + "\n");
		// server-url/name.git, e.g. repository tests under server-url gives server-url/tests.git.
		String remote = args[0] + "/" + args[1] + ".git";
		// Read before synchronize, so any later change on the remote is the scheduled push.
		ObjectId before = remoteHead(remote, args[2], credentials);
		connector.synchronize(credentials);
		System.out.println("Script staged; the commit and push run 60 s later");

		// Poll every 2 s for up to 100 s, longer than the 60 s delay before the push.
		Instant deadline = Instant.now().plus(Duration.ofSeconds(100));
		ObjectId after = before;
		while (after.equals(before) && Instant.now().isBefore(deadline)) {
			Thread.sleep(2000);
			after = remoteHead(remote, args[2], credentials);
		}
		System.out.println(after.equals(before) ? "Nothing was pushed" : "Pushed " + after.name() + " to " + remote);
		context.close();
	}

	private static ObjectId remoteHead(String remote, String branch, BasicAuthenticationCredentials credentials) throws Exception {
		Ref head = Git.lsRemoteRepository().setRemote(remote).setCredentialsProvider(
				new org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider(credentials.getUsername(), credentials.getPassword()))
			.callAsMap().get("refs/heads/" + branch);
		// The branch must exist on the remote; the map has no entry for it otherwise.
		return head.getObjectId();
	}
}
