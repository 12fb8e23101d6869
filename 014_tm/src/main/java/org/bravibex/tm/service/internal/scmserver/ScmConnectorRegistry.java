package org.bravibex.tm.service.internal.scmserver;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.core.scm.spi.ScmConnectorProvider;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;

/**
 * Finds the connector for a server's kind among the {@link ScmConnectorProvider} beans of the loaded plug-ins.
 */
@Service
public class ScmConnectorRegistry {

	private static final Logger LOGGER = LoggerFactory.getLogger(ScmConnectorRegistry.class);

	/**
	 * Sorted by kind, so the kinds are logged and listed in alphabetical order.
	 */
	private final Map<String, ScmConnectorProvider> providers = new TreeMap<>();

	public ScmConnectorRegistry(ObjectProvider<ScmConnectorProvider> scmConnectorProviders) {
		// Providers come in their declared order; a later provider of the same kind replaces an
		// earlier one. A null kind throws NullPointerException from the TreeMap.
		scmConnectorProviders.orderedStream().forEach(provider -> providers.put(provider.getScmKind(), provider));
		LOGGER.info("SCM connectors registered for the kinds {}", providers.keySet());
	}

	public Set<String> getRegisteredScmKinds() {
		// This is a live view of the map: removing a kind through it unregisters that provider.
		return providers.keySet();
	}

	public ScmConnector createConnector(ScmServer scmServer) {
		return findProvider(scmServer.getKind()).createScmConnector(scmServer);
	}

	public ScmConnector createConnector(ScmRepository scmRepository) {
		return findProvider(scmRepository.getScmServer().getKind()).createScmConnector(scmRepository);
	}

	/**
	 * An unknown kind throws IllegalArgumentException; a null kind throws NullPointerException
	 * from the TreeMap.
	 */
	private ScmConnectorProvider findProvider(String kind) {
		ScmConnectorProvider provider = providers.get(kind);
		if (provider == null) {
			throw new IllegalArgumentException("No SCM connector is registered for the kind '" + kind + "'");
		}
		return provider;
	}
}
