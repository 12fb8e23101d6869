/*
 * Wraps a Jira REST client for one bug tracker server and exposes blocking project, issue,
 * metadata and search calls on it. initialize, or jiraClientAuthentication which first looks up
 * app-level credentials, picks the base URI, builds an authentication handler from the credential
 * protocol and stores the created client, so it must run before any other public method. Most
 * calls resolve the returned promise with claim(); getIssueForModificationChecking instead returns
 * the unresolved promise. getIssueInput turns a test case and its custom field values into an
 * IssueInput by dispatching on each field's type, and listIssuesUpdateOnJira pages through a JQL
 * search.
 */
package org.bravibex.tm.plugin.workflow.automjira.client;

import com.google.common.collect.Lists;

import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth1aCredentials;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.extension.CustomJiraClientFactory;
import org.bravibex.tm.plugin.workflow.automjira.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.workflow.automjira.extension.ExtensionClient;
import org.bravibex.tm.plugin.workflow.automjira.helpers.ConvertValue;
import org.bravibex.tm.plugin.workflow.automjira.helpers.JiraHelper;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.json.PageIssueTypeFieldsParser;
import org.bravibex.tm.plugin.workflow.automjira.service.JiraClientService;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.IssueProcessingHelperService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.httpclient.api.Request;
import workflowautomjira.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import workflowautomjira.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptionsBuilder;
import workflowautomjira.com.atlassian.jira.rest.client.api.IssueRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.OptionalIterable;
import workflowautomjira.com.atlassian.jira.rest.client.api.ProjectRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.SearchRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Page;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Project;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.SearchResult;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Status;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;
import workflowautomjira.com.atlassian.jira.rest.client.auth.BasicHttpAuthenticationHandler;
import workflowautomjira.io.atlassian.util.concurrent.Promise;
import workflowautomjira.javax.annotation.Nullable;
import workflowautomjira.javax.ws.rs.core.UriBuilder;

/**
 * Prototype scope gives every injection or lookup its own instance, so the client field built by
 * initialize belongs to one caller and is released by that caller's close().
 */
@Component("squash.tm.plugin.automjira.AutoWorkflowJiraClient")
@Scope(value = "prototype")
public class JiraClient implements Closeable {
    private static final Logger LOGGER = LoggerFactory.getLogger(JiraClient.class);

    /**
     * Header name written by both OAuth handlers below; basic auth goes through the library
     * handler instead.
     */
    private static final String HTTP_AUTHORIZATION = "Authorization";
    /** the Atlassian API gateway to the Jira Cloud sites; the setting points it elsewhere (a stand-in) */
    @Value("${plugin.workflow.automjira.atlassian-api-url:https://api.atlassian.com}/ex/jira/")
    private String atlassianOauth2RestApiEndpointStarter;
    private static final String ISSUE_URL_SUFFIX = "/browse/";
    /**
     * Only these seven fields are requested in the modification search, so issues returned by
     * listIssuesUpdateOnJira carry just these fields.
     */
    private static final Set<String> FIELDS_TO_WATCH;
    private static final int BATCH_SIZE = 50;
    /**
     * Starting offset for the first createmeta field page; later offsets come from each returned
     * page.
     */
    private static final long PAGE_START = 0L;
    /**
     * Page size shared by the createmeta field paging and the JQL search batches in
     * listIssuesUpdateOnJira.
     */
    private static final int PAGE_MAX_RESULTS = 50;


    /**
     * Filled with the project key (%s) and the numeric issue type id (%d), then appended as a path
     * to the extension client's base URI; e.g. key "ABC" and id 10001 give
     * "issue/createmeta/ABC/issuetypes/10001".
     */
    private static final String ISSUE_TYPES_PATH_URL =  "issue/createmeta/%s/issuetypes/%d";
    /**
     * One parser instance is reused for every page fetched by doRetrieveCimFieldInfos.
     */
    private static final PageIssueTypeFieldsParser PAGE_ISSUE_TYPE_FIELDS_PARSER = new PageIssueTypeFieldsParser();


    /**
     * Type names compared with CustomFieldInfo.getTypeCuf() in the getIssueInput switch; a string
     * switch uses equals, so a type must match these values exactly, case included.
     */
    public static final String OPTION = "option";
    public static final String SELECT = "select";
    public static final String TEXT ="text";
    public static final String NUMBER = "number";
    public static final String DATE = "date";
    public static final String DATETIME = "datetime";
    public static final String CHECKBOX = "checkbox";
    public static final String URL = "url";
    public static final String TEXTAREA = "textarea";
    public static final String LABELS = "labels";
    public static final String MULTI_SELECT = "multiselect";
    public static final String CASCADING_SELECT = "cascadingselect";
    public static final String DUEDATE = "duedate";
    public static final String PARENT = "parent";
    public static final String GH_EPIC_LINK = "gh-epic-link";
    public static final String JSONOBJECT = "JSONObject";
    public static final String BASIC_PROJECT = "project";
    public static final String VERSION = "version";
    public static final String MULTI_VERSION = "multiversion";
    public static final String OPTION_WITH_CHILD = "option-with-child";
    public static final String COMPONENT = "component";
    public static final String FIX_VERSION = "fixversion";
    public static final String PRIORITY = "priority";
    @Inject
    private InternationalizationHelper i18nHelper;

    @Inject
    private CredentialsProvider credentialsProvider;

    @Inject
    private IssueProcessingHelperService synchronizationService;

    @Inject
    private JiraClientService jiraClientService;

    @Inject
    private ConvertValue convertValue;

    @Inject
    private JiraHelper jiraHelper;

    /**
     * Null until initialize runs; every public call dereferences it, and close() checks it for
     * null.
     */
    private ExtendedJiraRestClient client;

    static{
        FIELDS_TO_WATCH = new HashSet<>();
        FIELDS_TO_WATCH.add("summary");
        FIELDS_TO_WATCH.add("issuetype");
        FIELDS_TO_WATCH.add("created");
        FIELDS_TO_WATCH.add("updated");
        FIELDS_TO_WATCH.add("project");
        FIELDS_TO_WATCH.add("status");
        FIELDS_TO_WATCH.add("assignee");
    }

    public void initialize(BugTracker server, Credentials credentials) {
        // step 1 creates the base uri
        URI uri;
        try {
            // Only a server using OAuth 2 whose kind equals "jira.cloud", ignoring case, is
            // reached through the API gateway with its cloud id; every other combination, OAuth 2
            // on other kinds included, uses the server URL as is.
            if (server.getAuthenticationProtocol() == AuthenticationProtocol.OAUTH_2 && "jira.cloud".equalsIgnoreCase(server.getKind())) {
                uri = generateJiraCloudApiBaseUrl(server, credentials);
            } else {
                uri = new URI(server.getUrl());
            }
        } catch (URISyntaxException ex) {
            // The i18n lookup falls back to the given default text, and the syntax error is
            // rethrown unchecked with the original exception as cause, so no client is built.
            String message = i18nHelper.getMessage("workflow.automation.jira.validation.invalidurl", new Object[]{server.getUrl()}, "Url " + server.getUrl() + " is not valid.", Util.getLocale());
            LOGGER.error("[AUTOM-JIRA-SYNC] - " + message);
            throw new RuntimeException(message, ex);
        }

        // step 2 creates the authentication handler
        AuthenticationHandler handler = createAuthenticationHandler(credentials);

        // step 3 create the client
        client = (new CustomJiraClientFactory()).create(uri, handler);
    }

    /**
     * Concatenates the configured gateway prefix, which ends in "/ex/jira/", with the cloud id; an
     * id "abc123" gives the prefix followed by "abc123". The cast relies on the credentials
     * matching the server's OAuth 2 protocol, as checked by the caller.
     */
    private URI generateJiraCloudApiBaseUrl(BugTracker bugTracker, Credentials credentials) throws URISyntaxException {
        String cloudId = jiraHelper.getCloudIdForOauth2ApiRequest(bugTracker, (OAuth2Credentials) credentials);

        return new URI(atlassianOauth2RestApiEndpointStarter + cloudId);
    }

    /**
     * Looks up the app-level credentials for the tracker and hands them to initialize; when the
     * provider returns an empty Optional, get() throws NoSuchElementException and no client is
     * created.
     */
    public void jiraClientAuthentication(BugTracker bugtracker) {
        LOGGER.info("[AUTOM-JIRA-SYNC] - [BUGTRACKER ID : {}] - [BUGTRACKER NAME : {}]", bugtracker.getId(), bugtracker.getName());
        Optional<Credentials> maybeCredentials = this.credentialsProvider.getAppLevelCredentials(bugtracker);
        Credentials credentials = maybeCredentials.get();
        this.initialize(bugtracker, credentials);
    }

    /**
     * claim() blocks the calling thread until Jira answers and rethrows REST failures as
     * exceptions.
     */
    public Iterable<BasicProject> getAllVisibleProjects(){
        return client.getProjectClient().getAllProjects().claim();
    }

    public Project getProjectConfiguration(String projectKey) {
       return client.getProjectClient().getProject(projectKey).claim();
    }

    /**
     * Restricts the create-issue metadata to one project key and one issue type given by name, not
     * id.
     */
    public Iterable<CimProject> getFieldsNames(String projectKey, String issueType) {
        GetCreateIssueMetadataOptionsBuilder builder = new GetCreateIssueMetadataOptionsBuilder();

        builder.withProjectKeys(projectKey);
        builder.withIssueTypeNames(issueType);

        return client.getIssueClient().getCreateIssueMetadata(builder.build()).claim();
    }


    /**
     * Blocks until the issue is created; the returned BasicIssue carries the key and id Jira
     * assigned.
     */
    public BasicIssue createIssue(IssueInput issueInput){

        final IssueRestClient issueRestClient = client.getIssueClient();
        final BasicIssue remoteIssue = issueRestClient.createIssue(issueInput).claim();
        return remoteIssue;
    }

    /**
     * The built input carries only the summary, so the update leaves every other field of the
     * issue as it was.
     */
    public void updateIssueSummary(String issueKey, String summary){
        final IssueInputBuilder builder = new IssueInputBuilder();
        builder.setSummary(summary);
        client.getIssueClient().updateIssue(issueKey, builder.build()).claim();
    }

    public void updateIssueByKey(String issueKey, IssueInputBuilder builder) throws RestClientException {
        final IssueRestClient issueClient = client.getIssueClient();
        issueClient.updateIssue(issueKey, builder.build()).claim();
    }


    /**
     * Loads the whole project configuration only to read its issue types; the returned
     * OptionalIterable can be empty when Jira sends none.
     */
    public OptionalIterable<IssueType> getRequestTypesByProject(String projectKey) {
        ProjectRestClient project = client.getProjectClient();
        final Project projectJira = project.getProject(projectKey).claim();
        final OptionalIterable<IssueType> listIssueType = projectJira.getIssueTypes();

        return listIssueType ;
    }

    /**
     * A REST failure from claim() is rethrown as a new RestClientException built around the
     * original.
     */
    public Issue getIssueJira(String issueKey) {
        try{
            final Issue remoteIssue =  client.getIssueClient().getIssue(issueKey).claim();
            return remoteIssue;
        }catch (RestClientException e){
            throw new RestClientException(e);
        }
    }

    public Project getProjectJiraByKey(String projectKey) {
        return client.getProjectClient().getProject(projectKey).claim();
    }


    /**
     * For a tracker URL "base/" and key "ABC-1" the result is "base/browse/ABC-1"; only one
     * trailing slash is removed by the regex.
     */
    public URL makeViewIssueUrl(BugTracker bugTracker, Issue issueJira) throws MalformedURLException {
        LOGGER.debug("[AUTOM-JIRA-SYNC] - [ISSUE KEY: {}] - BEGIN : finding issue URL", issueJira.getKey());
        try {
            // strip a trailing '/' from the bugtracker url before appending '/browse/' and the issue key
            String strUrl = bugTracker.getUrl().replaceAll("\\/$", "") + ISSUE_URL_SUFFIX + issueJira.getKey();
            return new URL(strUrl);
        } catch (MalformedURLException e) {
            // fall back to the issue's REST self link
            return new URL(issueJira.getSelf().toString());
        }
    }

    /**
     * Fetches one issue per key in sequence, keeping the order of the keys; a failure on any key
     * propagates and the issues already fetched are not returned.
     */
    public List<Issue> getListIssueByKey(List<String>listIssueKey) {
            final List<Issue> listRemoteIssue = new ArrayList<>();
            listIssueKey.forEach(issueKey -> {
                final Issue remoteIssue = client.getIssueClient().getIssue(issueKey).claim();
                listRemoteIssue.add(remoteIssue);
            });
        return listRemoteIssue;
    }

    /**
     * searchJql takes the page size before the start offset, so the arguments are passed in the
     * reverse order of this method's parameters.
     */
    public Promise<SearchResult> getIssueForModificationChecking(String jql, int start, int maxres) {
        final SearchRestClient searcher = client.getSearchClient();
        return searcher.searchJql(jql, maxres, start, FIELDS_TO_WATCH);
    }

    public List<Status> getAllStatus() {
        return client.getMetadataClient().getStatuses().claim();
    }

    /**
     * Collects every page of field metadata for the project and issue type, keeps the required
     * fields through the service and converts them; with no required field the result is an empty
     * list.
     */
    public List<CustomFieldInfo> listMandatoryCufsInfoForIssueType(String projectKey, Long issueTypeId) {

        List<CimFieldInfo> cimFieldInfos = getCimFieldInfos(projectKey, issueTypeId, PAGE_START, PAGE_MAX_RESULTS);

        List<CustomFieldInfo> listInfoCuf = new ArrayList<>();
        List<CimFieldInfo> requiredFields = jiraClientService.getRequiredCimFieldInfos(cimFieldInfos);
        if (!requiredFields.isEmpty()) {
            listInfoCuf = jiraClientService.getListCufInfo(requiredFields);
        }
        return listInfoCuf;
    }

    /**
     * Summary and description always come from the test case; custom fields are applied in list
     * order, so a later entry with the same id replaces an earlier value. A null list yields an
     * input with only these two fields.
     */
    public IssueInput getIssueInput( String projectKey, Long issueTypeId, TestCase testCase, List<CustomFieldInfo> listCufInfo) throws MalformedURLException {
        final IssueInputBuilder builder = new IssueInputBuilder(projectKey, issueTypeId);
        final String summary = synchronizationService.buildIssueSummary(testCase);
        final String description = synchronizationService.buildIssueDescription(testCase);

        builder.setDescription(description);
        builder.setSummary(summary);

        if (listCufInfo != null) {
            for (CustomFieldInfo cuf : listCufInfo) {
                String typeCuf = cuf.getTypeCuf();
                String idCuf = cuf.getIdCuf();

                // A field whose id is "parent", ignoring case, is treated as the parent type
                // whatever type it declares.
                if ("parent".equalsIgnoreCase(idCuf)){
                    typeCuf = "parent";
                }
                Object value;
                // A null type makes the string switch throw NullPointerException, so each
                // CustomFieldInfo must carry a type.
                switch (typeCuf) {
                    case OPTION:
                    case SELECT:
                        // Single-choice values are sent as a map holding the option id, wrapped as
                        // a complex value.
                        Map<String, Object> selectSingleValue = convertValue.convertValueToIdAttribute(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, new ComplexIssueInputFieldValue(selectSingleValue));
                        break;
                    case TEXT:
                    case TEXTAREA:
                    case GH_EPIC_LINK:
                        value = cuf.getValueCuf();
                        builder.setFieldValue(idCuf, value);
                        break;
                    case NUMBER:
                        // Non-numeric text throws NumberFormatException; "3.5" is sent as the
                        // float 3.5.
                        builder.setFieldValue(idCuf, Float.parseFloat(cuf.getValueCuf()));
                        break;
                    case DATE:
                        value = convertValue.convertDateToISOFormat(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, value);
                        break;
                    case DATETIME:
                        value = convertValue.convertDatetimeToISOFormat(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, value);
                        break;
                    case CHECKBOX:
                        value = convertValue.convertValueToIdList(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, value);
                        break;
                    case MULTI_SELECT:
                        value = convertValue.convertValueToIdList(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, value);
                        break;
                    case URL:
                        // Parsing through URL rejects malformed text with the
                        // MalformedURLException this method declares; valid text is sent back as a
                        // string.
                        builder.setFieldValue(idCuf, new URL(cuf.getValueCuf()).toString());
                        break;

                    case BASIC_PROJECT:
                        // Projects are referenced by key, as a map wrapped in a complex value.
                        Map<String, Object> basicProjectValue = convertValue.convertValueToKeyAttribute(cuf.getValueCuf());
                        ComplexIssueInputFieldValue complexProjectValue = new ComplexIssueInputFieldValue(basicProjectValue);
                        builder.setFieldValue(idCuf, complexProjectValue);
                        break;
                    case VERSION:
                        // Versions are referenced by name; the multi-version case sends a list of
                        // such name maps.
                        Map<String, Object> versionValue = convertValue.convertValueToNameAttribute(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, new ComplexIssueInputFieldValue(versionValue));
                        break;
                    case MULTI_VERSION:
                        List<ComplexIssueInputFieldValue> multiversionValue = convertValue.convertValueToNameList(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, multiversionValue);
                        break;
                    case CASCADING_SELECT:
                        // The converter builds the parent option and its child into one nested
                        // complex value.
                        ComplexIssueInputFieldValue cascadingValue = convertValue.convertValueToAttributeHierarchy(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, cascadingValue);
                        break;

                    case DUEDATE:
                        // The date is converted to ISO form and parsed for the builder's due date,
                        // then the same ISO text is also set under the field's own id.
                        DateTime dueDateValue = DateTime.parse(convertValue.convertDatetimeToISOFormat(cuf.getValueCuf()));
                        builder.setDueDate(dueDateValue);
                        value = convertValue.convertDatetimeToISOFormat(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, value);
                        break;
                    case LABELS:
                        // The raw value is split into a list of strings by the converter and sent
                        // as the label list.
                        Iterable<String> labelValue = convertValue.extractStringListFromFieldValue(cuf.getValueCuf());
                        builder.setFieldValue(idCuf, labelValue);
                        break;

                    case PARENT:
                        // The parent is referenced by key and set as a FieldInput under the
                        // field's id rather than through setFieldValue.
                        Map<String, Object> parentValue = convertValue.convertValueToKeyAttribute(cuf.getValueCuf());
                        FieldInput parentField = new FieldInput(idCuf, new ComplexIssueInputFieldValue(parentValue));
                        builder.setFieldInput(parentField);
                        break;

                    case FIX_VERSION:
                        // Fix versions are set by name through the builder's dedicated setter, so
                        // the field id is not used.
                        Iterable<String> fixversionName = convertValue.extractStringListFromFieldValue(cuf.getValueCuf());
                        builder.setFixVersionsNames(fixversionName);
                        break;

                    case PRIORITY:
                        // The value must be a numeric priority id; other text throws
                        // NumberFormatException.
                        Long priorityId = Long.valueOf(cuf.getValueCuf());
                        builder.setPriorityId(priorityId);
                        break;
                    // Types without a case, such as component, option-with-child or fixversion
                    // written differently, add nothing to the input.
                    default:
                }
            }
        }
        return builder.build();
    }

    public List<Issue> listIssuesUpdateOnJira(RemoteSynchronisation remoteSynchronisation){

        // The synchronisation's select value is used directly as the JQL query.
        String filter = remoteSynchronisation.getSelectValue();
        int processed = 0;
        int total = 0;
        int batchSize = PAGE_MAX_RESULTS;

        final List<Issue> listIssuesJira = new ArrayList<>();
        // If a page fails, the error is logged and the search stops, returning the issues already
        // collected.
        do {
            try {
                SearchResult res = getIssueForModificationChecking(filter, processed, batchSize).claim();
                total = res.getTotal();

                // With a total of 120 and pages of 50, processed goes 0, 50, 100, 120, so three
                // requests start at 0, 50 and 100. A total of 0 gives an increment of 0 and ends
                // the loop after one request. Progress follows the reported total, not the number
                // of issues actually returned.
                int increment = Math.min(batchSize, total - processed);
                processed = processed + increment;

                // Each page's issues are appended, so the list keeps the search order across
                // pages.
                List<Issue> listTmp =  Util.toList(res.getIssues());
                listTmp.forEach(issue -> listIssuesJira.add(issue));
            } catch (RestClientException ex) {
                LOGGER.error("[AUTOM-JIRA-SYNC] - Project id: {} name: {} - Synchronisation id: {} name: {} - Server id: {} name: {}  - An error occurred while searching jql with this filter : {}",
                    remoteSynchronisation.getProject().getId(), remoteSynchronisation.getProject().getName(), remoteSynchronisation.getId(),
                    remoteSynchronisation.getName(), remoteSynchronisation.getServer().getId(), remoteSynchronisation.getServer().getName(), filter, ex);
                break;
            }
        } while (processed < total);

        return listIssuesJira;
    }

    /**
     * Fetches one page and, while Jira does not mark it as last, recurses with the next offset: a
     * page starting at 0 with maxResults 50 leads to a request starting at 50. Pages are
     * concatenated in order, and each extra page adds one level of recursion.
     */
    private List<CimFieldInfo> getCimFieldInfos(String projectKey, Long issueTypeId, long start, int maxResults) {
        final Page<CimFieldInfo> pageCimFieldInfos = doRetrieveCimFieldInfos(projectKey, issueTypeId, start, maxResults);
        final List<CimFieldInfo> cimFieldInfos = Lists.newArrayList(pageCimFieldInfos.getValues());
        if (!pageCimFieldInfos.isLast()) {
            cimFieldInfos.addAll(getCimFieldInfos(projectKey, issueTypeId, pageCimFieldInfos.getStartAt() + pageCimFieldInfos.getMaxResults(), pageCimFieldInfos.getMaxResults()));
        }
        return cimFieldInfos;
    }

    /**
     * Builds the createmeta URI on the extension client's base URI, adds paging, then blocks while
     * the response is parsed into a page of field infos.
     */
    private Page<CimFieldInfo> doRetrieveCimFieldInfos(String projectKey, Long issueTypeId, long start, int maxResults) {
        final ExtensionClient extension = client.getExtensionClient();
        final String issueTypesPath = String.format(ISSUE_TYPES_PATH_URL, projectKey, issueTypeId);
        final UriBuilder uriBuilder = UriBuilder.fromUri(extension.getBaseURI()).path(issueTypesPath);
        addPagingParameters(uriBuilder, start, maxResults);
        return extension.getAndParse(uriBuilder.build(), PAGE_ISSUE_TYPE_FIELDS_PARSER).claim();
    }

    /**
     * A null argument leaves its query parameter out; callers in this class always pass values, so
     * both parameters are always added.
     */
    private void addPagingParameters(UriBuilder uriBuilder, @Nullable Long startAt, @Nullable Integer maxResults) {
        if (startAt != null){
            uriBuilder.queryParam("startAt", startAt);
        }
        if (maxResults != null){
            uriBuilder.queryParam("maxResults", maxResults);
        }
    }

    @Override
    public void close() {
        // The message is resolved before closing so it can be attached if closing fails.
        String message = this.i18nHelper.internationalize("workflow.automation.jira.close.client", Util.getLocale());

        try {
            if (client != null){
                client.close();
            }
        } catch (IOException ex) {
            // An IOException from closing is rethrown unchecked with the localized message.
            throw new RuntimeException(message, ex);
        }

    }

    // ****************** authentication shenanigans follow ****************************

    private AuthenticationHandler createAuthenticationHandler(Credentials credentials) {
        // The handler is chosen from the protocol the credentials themselves implement, and each
        // branch casts to the matching credentials type; any other protocol throws
        // UnsupportedAuthenticationModeException.
        switch (credentials.getImplementedProtocol()) {
            case BASIC_AUTH:
                BasicAuthenticationCredentials basicCredentials = (BasicAuthenticationCredentials)credentials;
                // The password is held as a char array and turned into a String for the library
                // handler.
                return new BasicHttpAuthenticationHandler(basicCredentials.getUsername(), new String(basicCredentials.getPassword()));
            case OAUTH_1A:
                OAuth1aCredentials oauthCreds = (OAuth1aCredentials)credentials;
                return new OAuth1Handler(oauthCreds);
            case OAUTH_2:
                OAuth2Credentials oauth2Creds = (OAuth2Credentials) credentials;
                return new OAuth2Handler(oauth2Creds);
            default:
                throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
        }
    }

    /**
     * Adds an Authorization header of the form "<TokenType> <accessToken>", with the token type's
     * first letter capitalized, so "bearer" becomes "Bearer".
     */
    private static final class OAuth2Handler implements AuthenticationHandler {

        private final OAuth2Credentials credentials;

        public OAuth2Handler(OAuth2Credentials credentials) {
            this.credentials = credentials;
        }

        @Override
        public void configure(Request.Builder builder) {
            String tokenType = StringUtils.capitalize(credentials.getTokenType());
            builder.setHeader(HTTP_AUTHORIZATION, String.format("%s %s", tokenType, credentials.getAccessToken()));
        }
    }

    /**
     * Signs each request with an OAuth 1.0a header computed from the request's own URL and HTTP
     * method.
     */
    private static final class OAuth1Handler implements AuthenticationHandler {

        private OAuth1aCredentials credentials;


        public OAuth1Handler(OAuth1aCredentials credentials) {
            this.credentials = credentials;
        }

        @Override
        public void configure(Request.Builder builder) {
            // The builder is built here only to read the final URI and method, which the signature
            // depends on; the header is then set on the same builder.
            Request request = builder.build();
            String url = request.getUri().toString();
            String method = request.getMethod().toString();
            String header = credentials.createAuthorizationHeader(url, method);
            builder.setHeader(HTTP_AUTHORIZATION, header);
        }
    }

}
