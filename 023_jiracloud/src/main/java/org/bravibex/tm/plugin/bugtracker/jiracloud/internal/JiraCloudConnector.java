/*
 * Connects the bug-tracker service to a Jira Cloud instance through the injected JiraClient, and
 * converts between Jira REST domain objects and the advanced issue and project model with
 * CloudEntityConverter. The bug tracker must be set before authenticate, because authenticate
 * passes it along with the credentials to initialise the client. Most public operations that reach
 * the client run in a try/finally block that closes the client, so the client is released even
 * when the remote call fails. Before an issue is created, user names held in its field values are
 * replaced by Jira account ids, looked up through the same client.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import com.google.common.base.Strings;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permission;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permissions;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.AuthenticationFieldsTranslationKeys;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion.CloudEntityConverter;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.CloudExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.NumberConversionException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.DelegateCommands;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * Prototype scope gives each lookup its own connector, so the bugTracker field set on one instance
 * is not seen by another.
 */
@Component
@Scope(value = BeanDefinition.SCOPE_PROTOTYPE)
public class JiraCloudConnector implements AdvancedBugTrackerConnector {
    private static final Logger LOGGER = LoggerFactory.getLogger(JiraCloudConnector.class);
    /**
     * Both basic auth and OAuth 2 are offered, and basic auth is also listed below as deprecated,
     * so it stays usable while being reported as such.
     */
    private static final AuthenticationProtocol[] PROTOCOLS = new AuthenticationProtocol[] {
            AuthenticationProtocol.BASIC_AUTH, AuthenticationProtocol.OAUTH_2
    };
    private static final AuthenticationProtocol[] DEPRECATED_PROTOCOLS = new AuthenticationProtocol[] {
            AuthenticationProtocol.BASIC_AUTH
    };
    /**
     * Appended to the tracker base URL, after its trailing slash is removed, to build the browse
     * link for an issue key.
     */
    private static final String ISSUE_URL_SUFFIX = "/browse/";

    /**
     * Key looked up in the Permissions returned by the client; the resulting Permission may be
     * null, which every caller below treats as no permission.
     */
    private static final String USER_PICKER = "USER_PICKER";

    @Inject
    @Named("jiraCloudBugTrackerInterfaceDescriptor")
    private BugTrackerInterfaceDescriptor descriptor;

    @Inject
    private CloudEntityConverter converter;

    @Inject
    private JiraClient client;

    @Inject
    private CloudExceptionHandler handler;

    /**
     * Null until setBugTracker is called; authenticate, buildViewIssueUrl and
     * createReportIssueTemplate dereference it.
     */
    private BugTracker bugTracker;

    /**
     * Runs after injection, so the client is already present when it is handed to the converter,
     * which uses it during conversions.
     */
    @PostConstruct
    public void init() {
        converter.setJiraClient(client);
    }

    @Override
    public void setBugTracker(BugTracker bugTracker) {
        this.bugTracker = bugTracker;
    }

    @Override
    public AuthenticationProtocol[] getSupportedAuthProtocols() {
        return PROTOCOLS;
    }

    @Override
    public AuthenticationProtocol[] getDeprecatedAuthProtocols() {
        return DEPRECATED_PROTOCOLS;
    }

    @Override
    public boolean supportsClientCredentialsGrant() {
        return true;
    }

    /**
     * The explicit null check fails before the client is touched, so a missing credential never
     * reaches client.init.
     */
    @Override
    public void authenticate(Credentials credentials) throws UnsupportedAuthenticationModeException {
        LOGGER.debug("BEGIN : authentication");
        if (credentials == null) {
            throw new NullPointerException("credentials");
        }
        client.init(bugTracker, credentials);
        LOGGER.debug("END : authentication");
    }

    /**
     * Authenticates, then makes one remote call that fails on bad credentials; the finally block
     * closes the client whether the check passes or throws.
     */
    @Override
    public void checkCredentials(Credentials credentials)
            throws BugTrackerNoCredentialsException, BugTrackerRemoteException {
        LOGGER.debug("BEGIN : checking credentials");
        try {
            authenticate(credentials);
            checkCredentials();
        } finally {
            close();
            LOGGER.debug("END : checking credentials");
        }
    }

    private void checkCredentials() throws BugTrackerRemoteException {
        // this will trigger an exception in case of bad credentials
        // otherwise (unlikely case) we do nothing for we already are authenticated
        client.getMyself();
    }

    /**
     * The tracker argument is ignored: the secret field is always labelled with the token
     * translation key.
     */
    @Override
    public String getKeyForPassword(BugTracker bugTracker) {
        return AuthenticationFieldsTranslationKeys.TOKEN.key;
    }

    /**
     * The given name is passed to the lookup by key, so callers must supply the Jira project key
     * here; the user-picker permission is fetched alongside so the converter can build the project
     * with it.
     */
    @Override
    public AdvancedProject findProject(String projectName)
            throws ProjectNotFoundException, BugTrackerRemoteException {
        LOGGER.debug("BEGIN : fetching project informations (by name)");
        try {
            CimProject jiraProject = client.findProjectForCreateByKey(projectName);
            Permission userPickerPermission = client.getUserPickerPermission().getPermission(USER_PICKER);
            return converter.jira2SquashProject(jiraProject, userPickerPermission);
        } finally {
            close();
            LOGGER.debug("END : fetching project informations (by name)");
        }
    }

    @Override
    public AdvancedProject findProjectById(String projectId)
            throws ProjectNotFoundException, BugTrackerRemoteException {
        LOGGER.debug("BEGIN : fetching project informations (by id)");
        try {
            // A non-numeric id throws NumberFormatException here, before any remote call; the
            // finally block still closes the client.
            Long projectIdAsLong = Long.valueOf(projectId);
            CimProject jiraProject = client.findProjectForCreateById(projectIdAsLong);
            Permission userPickerPermission = client.getUserPickerPermission().getPermission(USER_PICKER);
            return converter.jira2SquashProject(jiraProject, userPickerPermission);
        } finally {
            close();
            LOGGER.debug("END : fetching project informations (by id)");
        }
    }

    @Override
    public AdvancedIssue createIssue(RemoteIssue issue) throws BugTrackerRemoteException {
        LOGGER.debug("BEGIN : creating issue");
        try {
            // The cast requires an AdvancedIssue; any other RemoteIssue fails with
            // ClassCastException.
            AdvancedIssue advancedIssue = (AdvancedIssue) issue;
            String projectKey = advancedIssue.getProject().getId();
            // The scheme is expected as "prefix:IssueTypeName"; for "s:Bug" the type name is
            // "Bug", for "a:b:c" only "b" is used, and a value without a colon throws
            // ArrayIndexOutOfBoundsException.
            String issueTypeName = advancedIssue.getCurrentScheme().split(":")[1];
            // Must run before conversion so the built input carries account ids rather than the
            // user names typed by the user.
            injectAccountIdsInCustomFields(advancedIssue, projectKey);
            IssueInput input = converter.squash2jiraIssue(advancedIssue, getIssueTypeId(projectKey, issueTypeName));
            // Creation returns only a basic issue, so the full issue is fetched again by key to
            // return all its fields to the caller.
            BasicIssue basicIssue = client.createIssue(input);
            Issue jiraIssue = client.findIssue(basicIssue.getKey());
            return converter.jira2SquashIssue(jiraIssue);
        } catch (NumberConversionException ex) {
            throw handler.numberConversionFailure(ex);
        } finally {
            close();
            LOGGER.debug("END : creating issue");
        }
    }

    /**
     * Delegates to the interface's default form, then closes the client like the other operations.
     */
    @Override
    public RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo bugTrackerBindingInfo) {
        RemoteIssueSearchForm form = AdvancedBugTrackerConnector.super.createIssueSearchForm(bugTrackerBindingInfo);
        close();
        return form;
    }

    /**
     * The returned issue gets a read-only project stub built from its current scheme, with the
     * Jira project key as id and the project name copied from the fetched issue.
     */
    @Override
    public AdvancedIssue findIssue(String key) {
        LOGGER.debug("BEGIN : fetching issue");
        try {
            Issue issue = client.findIssue(key);
            AdvancedIssue advancedIssue = converter.jira2SquashIssue(issue);
            String schemeName =  advancedIssue.getCurrentScheme();
            AdvancedProject project = converter.createReadOnlyProjectStub(schemeName, descriptor);
            project.setId(issue.getProject().getKey());
            project.setName(issue.getProject().getName());
            advancedIssue.setProject(project);
            return advancedIssue;
        } finally {
            close();
            LOGGER.debug("END : fetching issue");
        }
    }

    @Override
    public List<AdvancedIssue> findIssues(List<String> issueKeyList) {
        LOGGER.debug("BEGIN : fetching batch of issues");
        try {
            Iterable<Issue> issueList = client.findIssues(issueKeyList);
            return converter.jira2SquashIssues(issueList);
        } finally {
            close();
            LOGGER.debug("END : fetching batch of issues");
        }
    }

    /**
     * Scans every issue type of the project; a later match with the same name overwrites an
     * earlier one, and the result is null when no name matches exactly (case-sensitive).
     */
    private Long getIssueTypeId(String projectKey, String issueTypeName) {
        Long result = null;
        CimProject project = client.findProjectForCreateByKey(projectKey);
        for (CimIssueType issueType : project.getIssueTypes()) {
            if (issueType.getName().equals(issueTypeName)) {
                result = issueType.getId();
            }
        }
        return result;
    }

    /**
     * Only formats a URL, with a client lookup as fallback, yet it still closes the client
     * afterwards.
     */
    @Override
    public URL makeViewIssueUrl(String issueId) {
        LOGGER.debug("BEGIN : finding issue URL");
        try {
            return buildViewIssueUrl(issueId);
        } finally {
            close();
            LOGGER.debug("END : finding issue URL");
        }
    }

    /**
     * Each id's URL is computed before putIfAbsent runs, so a duplicate id still builds its URL
     * and closes the client again, but the first entry is kept; the client is closed once more at
     * the end.
     */
    @Override
    public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
        try {
            Map<String, URL> urlMap = new HashMap<>();
            for (String issueId : issueIds) {
                urlMap.putIfAbsent(issueId, makeViewIssueUrl(issueId));
            }
            return urlMap;
        } finally {
            close();
        }
    }

    /**
     * Attachments are converted to Jira inputs and sent in one client call for the given issue
     * key.
     */
    @Override
    public void forwardAttachments(String remoteIssueKey, List<Attachment> attachments) {
        LOGGER.debug("BEGIN : forwarding attachments");
        try {
            Collection<AttachmentInput> jiraAttachments = converter.convertToJiraAttachments(attachments);
            client.forwardAttachments(remoteIssueKey, jiraAttachments);
        }  finally {
            close();
            LOGGER.debug("END : forwarding attachments");
        }
    }

    /**
     * Chooses the search by command type; the command argument is cast to String as the search
     * text, and an unrecognised command yields an empty FieldValue instead of an error.
     */
    @Override
    public Object executeDelegateCommand(DelegateCommand command) {
        LOGGER.debug("BEGIN : execute delegate command");
        try {
            FieldValue fieldValue = null;
            if (DelegateCommands.isSearchAssignableCommand(command)) {
                String projectKey = DelegateCommands.getSearchAssignableProject(command);
                Iterable<BasicUser> users = client.searchAssignableUsers(projectKey, (String) command.getArgument());
                fieldValue = converter.convertToUserCompositeFieldValue(users);
            } else if (DelegateCommands.isSearchReporterCommand(command)) {
                Iterable<BasicUser> users = client.searchPossisbleReporter((String) command.getArgument());
                fieldValue = converter.convertToUserCompositeFieldValue(users);
            } else if (DelegateCommands.isSearchEpicsCommand(command)) {
                String projectKey = DelegateCommands.getSearchEpicProject(command);
                Iterable<BasicEntity> epics = client.searchAvailableEpics(projectKey, (String) command.getArgument());
                // Epics use their own converter, with "epic" passed as the label for the composite
                // value.
                fieldValue = converter.convertToEpicCompositeFieldValue(epics, "epic");
            } else {
                fieldValue = new FieldValue();
            }
            return fieldValue;
        } finally {
            close();
            LOGGER.debug("END : execute delegate command");
        }
    }

    /**
     * Each requirement is linked with the "Blocks" link type, the issue key first; a remote
     * failure for one id is logged at debug and skipped, so the remaining ids are still linked.
     */
    @Override
    public void linkIssues(String remoteIssueKey, List<String> remoteReqIds) {
        LOGGER.debug("BEGIN : link issue to requirements");
        try {
            for (String remoteReqId : remoteReqIds) {
                try {
                    LinkIssuesInput input = new LinkIssuesInput(remoteIssueKey, remoteReqId, "Blocks");
                    client.linkIssue(input);
                } catch (BugTrackerRemoteException e) {
                    LOGGER.debug("Failed to link " + remoteIssueKey + " with " + remoteReqId);
                }
            }
        } finally {
            close();
            LOGGER.debug("END : link issue to requirements");
        }
    }

    /**
     * Returns the injected descriptor but still closes the client in the finally block.
     */
    @Override
    public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
        LOGGER.debug("BEGIN : retrieve the interface descriptor");
        try {
            return descriptor;
        } finally {
            close();
            LOGGER.debug("END : retrieve the interface descriptor");
        }
    }

    /**
     * Builds an empty issue for the project found by name, with every field of the chosen scheme
     * present; only the reporter may be prefilled.
     */
    @Override
    public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
        LOGGER.debug("BEGIN : issue creation metadata");
        try {
            AdvancedProject project = getProjectForCreate(projectName);
            // we should pick a scheme, preferably the one that is bound to our project and
            // issuetype, except we don't have that piece of information available at the moment
            @SuppressWarnings("unchecked")
            String key = project.getSchemeMap().keySet().iterator().next().toString();
            Collection<Field> fields = project.getFieldScheme(key);

            JiraAdvancedIssue issue = new JiraAdvancedIssue();
            issue.setProject(project);
            issue.setBugtracker(bugTracker.getName());
            issue.setCurrentScheme(key);

            Permissions userPickerPermission = client.getUserPickerPermission();
            Permission permission = userPickerPermission.getPermission(USER_PICKER);
            for (Field field : fields) {
                // The reporter field is prefilled with the client's reporter only when the
                // user-picker permission is granted; otherwise it is left unset rather than set to
                // null like the other fields.
                if ("reporter".equals(field.getId())) {
                    if (permission != null && permission.havePermission()) {
                        issue.setFieldValue(field.getId(), new FieldValue(field.getId(), client.getReporter()));
                    }
                } else {
                    issue.setFieldValue(field.getId(), null);
                }
            }
            return issue;
        } finally {
            close();
            LOGGER.debug("END : issue creation metadata");
        }
    }

    /**
     * A null client is only logged; an IOException while closing is rethrown as
     * BugTrackerLocalException.
     */
    private void close() {
        try {
            if (client != null) {
                LOGGER.debug("attempting to close the client...");
                client.close();
                LOGGER.debug("client closed");
            } else {
                LOGGER.debug("client was null, nothing to close");
            }
        } catch (IOException ex) {
            throw new BugTrackerLocalException(ex);
        }
    }

    private URL buildViewIssueUrl(String issueId) {
        try {
            // Only one trailing slash is removed: "base/" plus "ABC-12" gives
            // "base/browse/ABC-12", while "base//" keeps one slash and gives
            // "base//browse/ABC-12".
            String strUrl = bugTracker.getUrl().replaceAll("\\/$", "") + ISSUE_URL_SUFFIX + issueId;
            return new URI(strUrl).toURL();
        } catch (URISyntaxException | MalformedURLException ex) {
            // When the string is not a valid URI or URL, the client is asked for the issue URL
            // instead of failing.
            LOGGER.trace("Failed to construct issue URL ({}). Falling back to findIssueURL.", ex.getMessage());
            return client.findIssueURL(issueId);
        }
    }

    /**
     * Resolves the project name to a key, then loads the creation metadata for that key together
     * with the user-picker permission.
     */
    private AdvancedProject getProjectForCreate(String projectName) {
        String pKey = client.findProjectKeyByName(projectName);
        CimProject jiraProject = client.findProjectForCreateByKey(pKey);
        Permission userPickerPermission = client.getUserPickerPermission().getPermission(USER_PICKER);
        return converter.jira2SquashProject(jiraProject, userPickerPermission);
    }

    /**
     * The permission is fetched once and reused for every field; each field value is assumed
     * non-null, since getScalar or getTypename is called on it.
     */
    private void injectAccountIdsInCustomFields(AdvancedIssue advancedIssue, String projectKey) {
        Permission userPickerPermission = client.getUserPickerPermission().getPermission(USER_PICKER);
        for (String key : advancedIssue.getFieldValues().keySet()) {
            FieldValue value = advancedIssue.getFieldValue(key);
            if ("assignee".equals(key)) {
                String userName = value.getScalar();
                // An empty or null assignee is replaced by the literal "-1" before conversion.
                if (Strings.isNullOrEmpty(userName)) {
                    value.setScalar("-1");
                } else {
                // Takes the first assignable user returned for the name; when none is found the
                // scalar keeps the original name.
                Iterator<BasicUser> users = client.searchAssignableUsers(projectKey, userName).iterator();
                if (users.hasNext()) {
                        BasicUser user = users.next();
                        value.setScalar(user.getAccountId());
                    }
                }
            } else if ("reporter".equals(key)) {
                setAccountId(value, userPickerPermission);
            } else if ("user".equals(value.getTypename())) {
                setAccountId(value, userPickerPermission);
            } else if ("user-array".equals(value.getTypename())) {
                setAccountIdForUserArray(value, userPickerPermission);
            }
        }
    }

    /**
     * The scalar holds comma-separated names; each is trimmed and blanks are skipped, so "u1, ,u2"
     * becomes two lookups joined as "id1,id2". An unknown name contributes an empty string, so
     * "u1,x" gives "id1,".
     */
    private void setAccountIdForUserArray(FieldValue value, Permission userPickerPermission) {
        String userName = value.getScalar();
        if (userPickerPermission != null && userPickerPermission.havePermission() && !Strings.isNullOrEmpty(userName)) {
            String[] userNames = userName.split(",");
            List<String> accountIds = new ArrayList<>();
            for(int i = 0; i< userNames.length; i++) {
                    String valueName = userNames[i].trim();
                    if(!valueName.equals("")){
                        accountIds.add(getAccountIdFromJira(valueName));
                    }
                }
                String scalarAccountIds = accountIds.stream().collect(Collectors.joining(","));
                value.setScalar(scalarAccountIds);
        } else {
            // Without the permission, or when the scalar is empty, a field that has a scalar value
            // is set to the current user's account id.
            if (value.hasScalarValue()) {
                BasicUser myself = client.getMyself();
                value.setScalar(myself.getAccountId());
            }
        }
    }

    /**
     * Same rule as the array variant for a single name: with permission and a non-empty name it is
     * resolved through Jira, otherwise a field that has a scalar value gets the current user's
     * account id.
     */
    private void setAccountId(FieldValue value, Permission userPickerPermission) {
        String userName = value.getScalar();
        if (userPickerPermission != null && userPickerPermission.havePermission() && !Strings.isNullOrEmpty(userName)) {
            value.setScalar(getAccountIdFromJira(userName));
        } else {
            if (value.hasScalarValue()) {
                BasicUser myself = client.getMyself();
                value.setScalar(myself.getAccountId());
            }
        }
    }

    /**
     * Uses the first user the username lookup returns and returns an empty string when the lookup
     * finds nobody, so callers never receive null from here.
     */
    private String getAccountIdFromJira(String userName) {
        String accountId= "";
        Iterator<BasicUser> users = client.findUserByUsername(userName).iterator();
        if (users.hasNext()) {
            BasicUser user = users.next();
            accountId = user.getAccountId();
        }
        return accountId;
    }

}
