package org.bravibex.tm.plugin.scm.git.internal;

import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.Credentials;

/**
 * The connector of a git server bound to no repository: it answers which authentication protocols the server
 * supports; the repository operations need a repository's connector.
 */
public class RestrictedGitConnector extends BasicGitConnector {

	/**
	 * %s is replaced by the name of the server.
	 */
	private static final String NEEDS_REPOSITORY = "This operation needs a repository of the git server %s.";

	private final ScmServer scmServer;

	public RestrictedGitConnector(ScmServer scmServer) {
		this.scmServer = scmServer;
	}

	/**
	 * This and each following repository operation always throws, and the message names the
	 * server.
	 */
	@Override
	public void setScmRepository(ScmRepository scmRepository) {
		throw refused();
	}

	@Override
	public void createRepository(Credentials credentials) {
		throw refused();
	}

	@Override
	public void prepareRepository(Credentials credentials) {
		throw refused();
	}

	@Override
	public void synchronize(Credentials credentials) {
		throw refused();
	}

	@Override
	public void testCredentials(Credentials credentials) {
		throw refused();
	}

	/**
	 * Closing is a no-op, so generic cleanup can call it on this connector too.
	 */
	@Override
	public void closeRepository() {
		// no repository is opened at server level
	}

	/**
	 * Returns the exception rather than throwing it, so each caller writes "throw refused()" and
	 * needs no return value.
	 */
	private UnsupportedOperationException refused() {
		return new UnsupportedOperationException(String.format(NEEDS_REPOSITORY, scmServer.getName()));
	}
}
