/*
 * Adapts the bug tracker connector contract to Mantis by delegating issue creation, search,
 * lookup, report templates and attachment forwarding to MantisService, while building issue view
 * links locally without a remote call. Each instance keeps the BugTracker given through
 * setBugTracker and one CredentialHolder that authenticate fills and that every service call
 * receives. Callers therefore need setBugTracker first, then authenticate, and only then the
 * remote operations. Token authentication is the only advertised protocol.
 */
package org.bravibex.tm.plugin.bugtracker.mantis;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.CredentialHolder;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.service.MantisService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * Prototype scope gives each injection its own instance, so the bug tracker and credential holder
 * of one connector are never seen by another.
 */
@Component
@Scope("prototype")
public class MantisBugtrackerConnector implements AdvancedBugTrackerConnector {
    /**
     * Page name placed after the tracker base URL, followed by the issue id query parameter.
     */
    private static final String MANTIS_ISSUE_SUFFIX = "view.php";

    /**
     * Null until setBugTracker runs; makeViewIssueUrl, authenticate and createReportIssueTemplate
     * all read it.
     */
    private BugTracker bugtracker;
    private final MantisBugtrackerConnectorInterfaceDescriptor interfaceDescriptor;
    private final MantisService mantisService;
    /**
     * Created once per connector and passed by reference to the service, so credentials stored by
     * authenticate are what later calls carry.
     */
    private final CredentialHolder credentialHolder = new CredentialHolder();

    public MantisBugtrackerConnector(
            MantisBugtrackerConnectorInterfaceDescriptor interfaceDescriptor,
            MantisService mantisService) {
        this.interfaceDescriptor = interfaceDescriptor;
        this.mantisService = mantisService;
    }

    @Override
    public AuthenticationProtocol[] getSupportedAuthProtocols() {
        // A new array is built on each call, so a caller that modifies it cannot change what later
        // callers get.
        return new AuthenticationProtocol[]{AuthenticationProtocol.TOKEN_AUTH};
    }

    /**
     * Requires setBugTracker to have been called first. Returns null when the bug tracker has no
     * URL.
     */
    @Override
    public URL makeViewIssueUrl(String issueId) {
        try {
            if (this.bugtracker.getUrl() == null) {
                return null;
            }

            // add suffix
            String base = this.bugtracker.getUrl();
            if (!base.endsWith("/")) {
                base += "/";
            }
            String fullUrl = base + MANTIS_ISSUE_SUFFIX + "?id=" + issueId;
            return new URI(fullUrl).toURL();
        } catch (URISyntaxException | MalformedURLException mue) {
            throw new BugTrackerRemoteException(mue);
        }
    }

    @Override
    public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
        Map<String, URL> urlMap = new HashMap<>();
        for (String issueId : issueIds) {
            // Each listed id triggers makeViewIssueUrl; for a repeated id only the first entry is
            // kept, and every value is null when the tracker has no URL.
            urlMap.putIfAbsent(issueId, makeViewIssueUrl(issueId));
        }
        return urlMap;
    }

    @Override
    public AdvancedProject findProject(String projectName)
            throws ProjectNotFoundException, BugTrackerRemoteException {
        return null;
    }

    @Override
    public AdvancedProject findProjectById(String projectId)
            throws ProjectNotFoundException, BugTrackerRemoteException {
        return null;
    }

    @Override
    public AdvancedIssue createIssue(RemoteIssue remoteIssue) throws BugTrackerRemoteException {
        // Uses whatever credentials the last authenticate call stored in the shared holder.
        return mantisService.createIssue(remoteIssue, credentialHolder);
    }

    @Override
    public Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest searchRequest) {
        return mantisService.searchIssue(searchRequest, credentialHolder);
    }

    @Override
    public AdvancedIssue findIssue(String issueId) {
        return null;
    }

    @Override
    public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
        // Also hands over the bug tracker set by setBugTracker, so that call must come first.
        return mantisService.createReportIssueTemplate(projectName, context, credentialHolder, bugtracker);
    }

    @Override
    public List<AdvancedIssue> findIssues(List<String> issueIds) {
        return mantisService.findKnownIssues(issueIds, credentialHolder);
    }

    // Feature not supported by this plugin
    @Override
    public void linkIssues(String issueId, List<String> issueIds) {}

    @Override
    public void forwardAttachments(String issueId, List<Attachment> attachments) {
        mantisService.forwardAttachments(issueId, attachments, credentialHolder);
    }

    @Override
    public Object executeDelegateCommand(DelegateCommand delegateCommand) {
        return null;
    }

    @Override
    public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
        return interfaceDescriptor;
    }

    @Override
    public void authenticate(Credentials credentials) throws UnsupportedAuthenticationModeException {
        // Credentials go into the holder before init so that the service sees them when it is
        // initialised with this same holder object.
        this.credentialHolder.setCredentials(credentials);
        mantisService.init(this.bugtracker, credentialHolder);
    }

    @Override
    public void checkCredentials(Credentials credentials)
            throws BugTrackerNoCredentialsException, BugTrackerRemoteException {
        // Any exception from authenticate reaches the caller; on success the credentials stay
        // stored, so a passed check also leaves this connector authenticated.
        authenticate(credentials);
        // the check is done within the authenticate process, no additional call is needed
    }

    /**
     * Must be called before makeViewIssueUrl or authenticate, which read this field without a null
     * check on the tracker itself.
     */
    public void setBugTracker(BugTracker bugtracker) {
        this.bugtracker = bugtracker;
    }

    public BugTracker getBugtracker() {
        return this.bugtracker;
    }
}
