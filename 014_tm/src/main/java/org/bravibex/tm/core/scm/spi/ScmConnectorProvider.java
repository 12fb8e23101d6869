package org.bravibex.tm.core.scm.spi;

import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;

/**
 * What an SCM plug-in contributes as a bean: the connectors for the servers of its kind.
 */
public interface ScmConnectorProvider {

	/** The server kind that this provider serves, as stored in SCM_SERVER.KIND. */
	String getScmKind();

	/** A connector for server-level questions, bound to no repository. */
	ScmConnector createScmConnector(ScmServer scmServer);

	/** A connector working on one repository and its local clone. */
	ScmConnector createScmConnector(ScmRepository scmRepository);
}
