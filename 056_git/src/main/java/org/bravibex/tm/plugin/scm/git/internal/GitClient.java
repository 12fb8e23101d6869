package org.bravibex.tm.plugin.scm.git.internal;

import java.nio.file.Path;

import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.scm.git.internal.exception.GitPluginException;

/**
 * The git operations that the connector runs on one local clone.
 */
public interface GitClient {

	void closeRepository();

	/**
	 * Clones the remote into the given local path, working on the given branch.
	 */
	void createRepository(String remoteRepositoryUri, String localGitRepositoryPath, String workingBranch,
		Credentials credentials) throws GitPluginException;

	void initClientIfNeeded(String localGitDirectoryPath);

	void prepareRepository(String workingBranch, String committerMail, Credentials credentials);

	void testCredentials(Credentials credentials);

	void rebase();

	void commit(String committerName, String committerMail, String commitMessage);

	void stageFilesToIndex(Path relativePath);

	/**
	 * The result reports the outcome of the push to the caller; the other methods return nothing.
	 */
	boolean safePush(Credentials credentials);
}
