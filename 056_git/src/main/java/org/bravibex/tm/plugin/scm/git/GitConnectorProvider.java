/*
 * Supplies connectors for the "git" SCM kind. A server alone yields a RestrictedGitConnector. A
 * repository yields a container-managed GitConnector, which is bound to that repository before it
 * is returned.
 */
package org.bravibex.tm.plugin.scm.git;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.core.scm.spi.ScmConnectorProvider;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.plugin.scm.git.internal.GitConnector;
import org.bravibex.tm.plugin.scm.git.internal.RestrictedGitConnector;

@Service
public class GitConnectorProvider implements ScmConnectorProvider {

	@Inject
	private Provider<GitConnector> connectorProvider;

	@Override
	public String getScmKind() {
		return "git";
	}

	@Override
	public ScmConnector createScmConnector(ScmServer scmServer) {
		return new RestrictedGitConnector(scmServer);
	}

	@Override
	public ScmConnector createScmConnector(ScmRepository scmRepository) {
		// GitConnector is prototype-scoped, so each get() hands back a new instance, and binding
		// the repository here leaves connectors given out earlier untouched.
		GitConnector connector = connectorProvider.get();
		connector.setScmRepository(scmRepository);
		return connector;
	}

}
