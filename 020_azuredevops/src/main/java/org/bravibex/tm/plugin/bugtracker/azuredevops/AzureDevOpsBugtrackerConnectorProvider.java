/*
 * Registers the connector kind "azuredevops.bugtracker" and produces a configured connector for
 * each tracker. Each createConnector call gets a new prototype-scoped connector from the injected
 * Provider and binds it to the given tracker before returning it. The descriptor says projects are
 * addressed by path and gives a localized project help message.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops;

import jakarta.inject.Named;
import jakarta.inject.Provider;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerProviderDescriptor;
import org.bravibex.tm.core.foundation.exception.NullArgumentException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

@Service("bravibex.core.bugtracker.AzureDevopsConnectorProvider")
public class AzureDevOpsBugtrackerConnectorProvider implements AdvancedBugTrackerConnectorProvider {
	/**
	 * Kind string that identifies trackers handled by this connector.
	 */
	public static final String KIND = "azuredevops.bugtracker";
	private static final String LABEL = "Azure Devops Bugtracker REST connector";

	/**
	 * Because the connector bean is prototype-scoped, every get() returns a separate instance.
	 */
	private final Provider<AzureDevOpsBugtrackerConnector> connectorProvider;
	private final MessageSource messageSource;

	public AzureDevOpsBugtrackerConnectorProvider(Provider<AzureDevOpsBugtrackerConnector> connectorProvider,
												  @Named("azureDevOpsConnectorMessageSource") MessageSource messageSource) {
		this.connectorProvider = connectorProvider;
		this.messageSource = messageSource;
	}

	@Override
	public String getBugTrackerKind() {
		return KIND;
	}

	@Override
	public String getLabel() {
		return LABEL;
	}

	@Override
	public AdvancedBugTrackerConnector createConnector(BugTracker bugTracker) {
		// A null tracker is rejected before any connector instance is created.
		if (bugTracker == null) {
			throw new NullArgumentException("bugTracker");
		}
		AzureDevOpsBugtrackerConnector connector = connectorProvider.get();
		// Binding happens before the connector is returned, so callers never receive a connector
		// whose tracker is unset.
		connector.setBugTracker(bugTracker);
		return connector;
	}

	@Override
	public BugTrackerProviderDescriptor getDescriptor() {
		return new BugTrackerProviderDescriptor() {

			@Override
			public boolean usePathToProjects() {
				return true;
			}

			@Override
			public String getProjectHelpMessage() {
				// The message is resolved on each call with the current thread's locale from
				// LocaleContextHolder, so it follows the locale of the request that asks for it.
				return messageSource.getMessage("interface.configuration.project-help-message", null, LocaleContextHolder.getLocale());
			}
		};
	}
}
