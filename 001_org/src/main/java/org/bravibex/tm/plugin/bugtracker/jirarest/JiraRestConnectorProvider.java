/*
 * Registers the "jira.rest" connector kind with the host and builds a connector for each bug
 * tracker it is asked about. It also supplies default OAuth2 form values. createConnector fetches
 * a JiraConnector from the injected provider, calls init on it, then binds the tracker, keeping
 * that order.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.spi.DefaultOAuth2FormValues;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.JiraConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;
import org.bravibex.tm.service.spi.DefaultOAuth2ConfigurationHandler;
import org.bravibex.tm.service.spi.OAuth2ConfigurationHandler;

@Service("bravibex.core.bugtracker.JiraRestConnectorProvider")
public class JiraRestConnectorProvider implements AdvancedBugTrackerConnectorProvider {
    private static final String KIND = "jira.rest";
    private static final String LABEL = "JIRA REST connector";

    /**
     * A Provider is used so each createConnector call obtains its connector at call time rather
     * than once at injection.
     */
    @Inject
    private Provider<JiraConnector> connectorProvider;

    @Override
    public String getBugTrackerKind() {
        return KIND;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public AdvancedBugTrackerConnector createConnector(final BugTracker bugTracker) {

        // Fails fast, naming the parameter, before any connector is fetched or initialized.
        if (bugTracker == null) {
            throw new NullPointerException("bugTracker");
        }

        final JiraConnector connector = connectorProvider.get();
        connector.init();
        connector.setBugTracker(bugTracker);
        return connector;
    }


    @Override
    public OAuth2ConfigurationHandler getOAuth2ConfigurationHandler(){
        return new DefaultOAuth2ConfigurationHandler() {
            @Override
            public DefaultOAuth2FormValues getDefaultValueForOauth2Form(String bugTrackerUrl) {
                // The URL is used exactly as given, so a base ending in "/" yields
                // "//rest/oauth2/latest/authorize" and "//rest/oauth2/latest/token". The requested
                // scope is fixed to WRITE.
                return new DefaultOAuth2FormValues(bugTrackerUrl + "/rest/oauth2/latest/authorize",
                    bugTrackerUrl + "/rest/oauth2/latest/token",
                    "WRITE");
            }
        };
    }

}
