package org.bravibex.tm.core.scm.spi;

import java.io.IOException;

import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;

/**
 * Works on a repository of a source-control server and on its local clone.
 */
public interface ScmConnector {

	/**
	 * Whether credentials of this protocol can be used with this connector.
	 */
	boolean supports(AuthenticationProtocol authenticationProtocol);

	AuthenticationProtocol[] getSupportedProtocols();

	/**
	 * The repository methods work on the repository set here.
	 */
	void setScmRepository(ScmRepository scmRepository);

	/** Makes the local clone of the repository. */
	void createRepository(Credentials credentials) throws IOException;

	/** Brings the local clone up to date with the remote before files are written into it. */
	void prepareRepository(Credentials credentials) throws IOException;

	/** Sends what was written in the working folder to the remote. */
	void synchronize(Credentials credentials) throws IOException;

	void testCredentials(Credentials credentials);

	/**
	 * Ends work on the local clone of the set repository.
	 */
	void closeRepository();
}
