package org.bravibex.tm.plugin.scm.git;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.Application;
import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.scm.git.internal.exception.GitPluginException;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.internal.scmserver.ScmConnectorRegistry;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

/**
 * The git connector as the program loads it, through the host's repository service and connector registry,
 * against real bare repositories made in a temporary folder.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class GitConnectorTest {

	private static final Credentials CREDENTIALS = new BasicAuthenticationCredentials("tester", "secret".toCharArray());

	/**
	 * Static, so the dynamic properties, read before the context starts, can use it; one folder
	 * for the whole class.
	 */
	@TempDir
	static Path work;

	@DynamicPropertySource
	static void settings(DynamicPropertyRegistry registry) {
		// A file database inside the temporary folder, so each run of the class starts with no
		// data.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + work.resolve("db/tm"));
		registry.add("tm.scm.repositories-folder", () -> work.resolve("scm").toString());
	}

	@Autowired
	ScmServerDao scmServerDao;
	@Autowired
	ScmRepositoryManagerService scmRepositoryManagerService;
	@Autowired
	ScmConnectorRegistry scmConnectorRegistry;

	/**
	 * A fresh folder per test holds the bare remotes.
	 */
	@TempDir
	Path remotes;

	@Test
	void clonesRepositoryOfTheServerIntoTheProgramsFolder() throws Exception {
		bareRepository("tests");
		ScmRepository repository = scmRepositoryManagerService.createNewScmRepository(
			server(remotes.toUri().toString()).getId(), "tests", "main", "scripts", true, CREDENTIALS);

		assertThat(repository.getId()).isNotNull();
		// Clones go under the folder set by tm.scm.repositories-folder.
		assertThat(Path.of(repository.getRepositoryPath())).startsWith(work.resolve("scm"));
		assertThat(Path.of(repository.getRepositoryPath(), "README.md")).hasContent("seed");
	}

	@Test
	void scriptWrittenInTheWorkingFolderIsCommittedAndPushedOnItsSchedule() throws Exception {
		Path bare = bareRepository("tests");
		ScmRepository repository = scmRepositoryManagerService.createNewScmRepository(
			server(remotes.toUri().toString()).getId(), "tests", "main", "scripts", true, CREDENTIALS);
		ScmConnector connector = scmConnectorRegistry.createConnector(repository);
		connector.prepareRepository(CREDENTIALS);
		// The script goes under the folder passed when the repository was created.
		Path script = Path.of(repository.getRepositoryPath(), "scripts", "12_login.feature");
		Files.createDirectories(script.getParent());
		Files.writeString(script, "Feature: login\n");

		connector.synchronize(CREDENTIALS);

		// synchronize returns before anything is pushed, so the remote still has only the seed
		// commit.
		assertThat(head(bare).getFullMessage()).isEqualTo("seed");
		// The commit and push run later on a schedule; poll the remote once a second for up to 100
		// s.
		Instant deadline = Instant.now().plus(Duration.ofSeconds(100));
		while (head(bare).getFullMessage().equals("seed") && Instant.now().isBefore(deadline)) {
			Thread.sleep(1000);
		}
		RevCommit pushed = head(bare);
		// The committer mail is the one set on the server record.
		assertThat(pushed.getCommitterIdent().getEmailAddress()).isEqualTo("tm@localhost");
		try (Git git = Git.open(bare.toFile())) {
			assertThat(TreeWalk.forPath(git.getRepository(), "scripts/12_login.feature", pushed.getTree())).isNotNull();
		}
	}

	@Test
	void prepareRepositoryBringsTheCloneUpToDateWithTheRemote() throws Exception {
		Path bare = bareRepository("tests");
		ScmRepository repository = scmRepositoryManagerService.createNewScmRepository(
			server(remotes.toUri().toString()).getId(), "tests", "main", "", true, CREDENTIALS);
		// The remote moves on after the clone, so prepareRepository has to fetch it to match.
		commitToRemote(bare, "added on the remote");

		scmConnectorRegistry.createConnector(repository).prepareRepository(CREDENTIALS);

		try (Git clone = Git.open(Path.of(repository.getRepositoryPath()).toFile())) {
			assertThat(clone.getRepository().resolve("HEAD")).isEqualTo(head(bare).getId());
		}
	}

	@Test
	void refusesUnsupportedModeAndWrongCredentials() throws Exception {
		bareRepository("tests");
		ScmServer overFile = server(remotes.toUri().toString());
		assertThat(scmConnectorRegistry.createConnector(overFile).supports(AuthenticationProtocol.OAUTH_1A)).isFalse();
		// A lambda is enough for Credentials here: OAuth 2 credentials that carry nothing else.
		Credentials oauth2 = () -> AuthenticationProtocol.OAUTH_2;
		assertThatThrownBy(() -> scmRepositoryManagerService.createNewScmRepository(overFile.getId(), "tests", "main", "", true, oauth2))
			.isInstanceOf(UnsupportedAuthenticationModeException.class);

		// A file URL checks no password, so a refused password needs the HTTP server.
		try (GitHttpServer http = new GitHttpServer(remotes, "tester", "secret")) {
			Long overHttp = server(http.url()).getId();
			Credentials wrong = new BasicAuthenticationCredentials("tester", "wrong".toCharArray());
			assertThatThrownBy(() -> scmRepositoryManagerService.createNewScmRepository(overHttp, "tests", "main", "", true, wrong))
				.isInstanceOf(GitPluginException.class)
				.hasMessageStartingWith("The remote repository " + http.url() + "/tests.git could not be cloned.")
				.extracting("field").isEqualTo("repositoryName");
			ScmRepository cloned = scmRepositoryManagerService.createNewScmRepository(overHttp, "tests", "main", "", true, CREDENTIALS);
			assertThat(Path.of(cloned.getRepositoryPath(), "README.md")).hasContent("seed");
		}
	}

	private ScmServer server(String url) {
		ScmServer server = new ScmServer();
		server.setName("git server");
		server.setUrl(url);
		server.setKind("git");
		server.setCommitterMail("tm@localhost");
		// save returns the stored server, whose id the repository needs.
		return scmServerDao.save(server);
	}

	/** A bare repository NAME.git under the remotes folder, with one commit on main. */
	private Path bareRepository(String name) throws Exception {
		Path bare = remotes.resolve(name + ".git");
		// main is the initial branch, so the seed push to refs/heads/main makes it the branch
		// clones check out.
		Git.init().setBare(true).setInitialBranch("main").setDirectory(bare.toFile()).call().close();
		commitToRemote(bare, "seed");
		return bare;
	}

	private static void commitToRemote(Path bare, String message) throws Exception {
		// The working clone sits in the per-test remotes folder and is deleted with it.
		Path seed = Files.createTempDirectory(bare.getParent(), "seed");
		try (Git git = Git.cloneRepository().setURI(bare.toUri().toString()).setDirectory(seed.toFile()).call()) {
			Files.writeString(seed.resolve("README.md"), message);
			git.add().addFilepattern("README.md").call();
			git.commit().setMessage(message).setAuthor("seed", "seed@localhost").setCommitter("seed", "seed@localhost").call();
			// An explicit refspec pushes to main whatever the local branch is, which matters for
			// the first clone of an empty repository.
			git.push().setRemote("origin").add("HEAD:refs/heads/main").call();
		}
	}

	private static RevCommit head(Path bare) throws Exception {
		try (Git git = Git.open(bare.toFile())) {
			// The branch is read, not HEAD, because the pushes update the branch.
			ObjectId main = git.getRepository().resolve("refs/heads/main");
			return git.getRepository().parseCommit(main);
		}
	}
}
