/*
 * Wraps a Jira REST client to read issues, field metadata, boards, sprints and versions from a
 * Jira server, and to write reporting values back into issue fields. initialize must run first: it
 * picks the base URL from the server kind and authentication protocol, builds an
 * AuthenticationHandler from the credentials, and creates the client that every other method then
 * uses. Field metadata fetched from the server is matched against the user Configuration to build
 * the synchronisation and reporting configurations, and performReportingToJira later writes to the
 * field ids these hold. Board, sprint, description and paged calls go through the extended client
 * cast from the same field, while plain JQL searches use the library's search client; close
 * releases the client.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import zalmetec.com.atlassian.httpclient.api.HttpStatus;
import zalmetec.com.atlassian.httpclient.api.Request;
import zalmetec.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import zalmetec.com.atlassian.jira.rest.client.api.IssueRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.JiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.MetadataRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.api.SearchRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Field;
import zalmetec.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import zalmetec.com.atlassian.jira.rest.client.api.domain.FieldType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLink;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Version;
import zalmetec.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import zalmetec.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import zalmetec.com.atlassian.jira.rest.client.api.domain.util.ErrorCollection;
import zalmetec.com.atlassian.jira.rest.client.internal.json.VersionJsonParser;
import zalmetec.io.atlassian.util.concurrent.Promise;
import zalmetec.org.apache.http.util.EncodingUtils;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.csp.core.bugtracker.net.AuthenticationCredentials;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth1aCredentials;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraHelper;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssue;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraHtmlIssueDescription;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraPagedResource;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraPaginatedResourceParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSearchResult;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSearchResultParser;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;
import org.bravibex.tm.plugin.zalmetec.service.SynchronisationEffectiveConfiguration;
import org.bravibex.tm.plugin.zalmetec.service.SynchronisationEffectiveConfiguration.EffectiveMapping;
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Prototype-scoped bean, so each lookup yields a fresh instance with its own client; an instance
 * cannot serve calls until initialize has set that client, and being Closeable it releases the
 * client through close.
 */
@Component("squash.tm.plugin.zalmetec.jiraClient")
@Scope("prototype")
public class JiraClient implements Closeable {
    /**
     * Those auth modes are supported by this client
     */
    public static final Set<AuthenticationProtocol> PROTOCOLS = ImmutableSet.<AuthenticationProtocol>builder().add(AuthenticationProtocol.BASIC_AUTH, AuthenticationProtocol.OAUTH_1A, AuthenticationProtocol.OAUTH_2).build();

    /**
     * Fields requested by every search in this class, filled once by the static block below;
     * getIssueForModificationChecking passes this set itself to the search client, while the other
     * searches copy it before adding to it.
     */
    private static final Set<String> REQUIRED_SEARCHED_FIELDS = new HashSet<>();

    /**
     * This is the custom schema type of the field used for Sprint
     */
    public static final String SPRINT_FIELD_IDENTIFIER = "com.pyxis.greenhopper.jira:gh-sprint";
    /**
     * Header name set by each of the three authentication handlers at the end of the class.
     */
    private static final String HTTP_AUTHORIZATION = "Authorization";

    /**
     * Prefix for OAuth 2 access to Jira Cloud; generateJiraCloudApiBaseUrl appends the cloud id
     * directly, with no separator, since the prefix already ends with a slash.
     */
    private static final String ATLASSIAN_OAUTH2_REST_API_ENDPOINT_STARTER = "https://api.atlassian.com/ex/jira/";
    /**
     * JQL fragment that getLinkedIssuesByEpicKey completes with an epic key so that issues whose
     * parent is the epic are found too.
     */
    private static final String PARENT_JQL = "\"parent\" = ";

    /**
     * Query parameter name and page size for the paged requests; DEFAULT_MAX_RESULTS is also the
     * page stride, so page n starts at n times 100.
     */
    public static final String MAX_RESULTS = "maxResults";
    public static final int DEFAULT_MAX_RESULTS = 100;

    public static final String START_AT = "startAt";

    /**
     * Parameter carrying the query sent by findExecplanIssueForJql.
     */
    public static final String JQL = "jql";
    /**
     * Parameter restricting the returned fields, set by execplanPaginationOptions.
     */
    public static final String FIELDS = "fields";
    /**
     * Parameter that findPagedVersionsForProject sets to -releaseDate for newest-first ordering.
     */
    public static final String ORDER_BY = "orderBy";

    static {
        // The names are kept as given, including both attachment spellings and one literally named
        // fields; being a HashSet, the set keeps no order, so the order of fields in a request is
        // not fixed.
        REQUIRED_SEARCHED_FIELDS.add("summary");
        REQUIRED_SEARCHED_FIELDS.add("issuetype");
        REQUIRED_SEARCHED_FIELDS.add("created");
        REQUIRED_SEARCHED_FIELDS.add("updated");
        REQUIRED_SEARCHED_FIELDS.add("project");
        REQUIRED_SEARCHED_FIELDS.add("status");
        REQUIRED_SEARCHED_FIELDS.add("attachments");
        REQUIRED_SEARCHED_FIELDS.add("attachment");
        REQUIRED_SEARCHED_FIELDS.add("fields");
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(JiraClient.class);
    /**
     * Resolves localized error messages, each call site passing the locale taken from
     * LocaleContextHolder at that moment.
     */
    @Inject
    private InternationalizationHelper langHelper;


    /**
     * Supplies the instance type of a server URL and the cloud id needed to build the OAuth 2
     * cloud base URL.
     */
    @Inject
    private JiraHelper jiraHelper;

    /**
     * Null until initialize runs, and every public method other than the initialize overloads
     * dereferences it. Methods for boards, sprints and paged resources cast it to
     * ExtendedAsynchronousJiraRestClient, so for them it must be of that type.
     */
    private JiraRestClient client;

    /**
     * Static, so one value is shared by all instances of this prototype bean; each initialize call
     * overwrites it with its own server.
     */
    private static BugTracker bugtracker;


    /**
     * @deprecated : use the other {@link JiraClient#initialize(BugTracker, Credentials) initialize} instead
     */
    @Deprecated
    public void initialize(BugTracker server, AuthenticationCredentials credentials) {
        // Legacy entry point: the username and password are repackaged as basic-auth credentials,
        // so this path always ends in BASIC_AUTH; a null password would throw NullPointerException
        // at toCharArray.
        this.initialize(
                server,

                // wraps the legacy credentials into the new format
                new BasicAuthenticationCredentials(credentials.getUsername(), credentials.getPassword().toCharArray())
        );
    }


    /**
     * Must be called before any other method. Example: kind jira.cloud with OAUTH_2 gives the
     * cloud API URL whatever the instance type; kind jira.xsquash with OAUTH_2 does so only when
     * jiraHelper reports the type as cloud, in any case; every other combination, including
     * jira.cloud with basic auth, keeps the server URL unchanged.
     */
    public void initialize(BugTracker server, Credentials credentials) {
        bugtracker = server;

        // Queried on every call, even though only the xsquash branch reads the result.
        String jiraInstanceTYpe = jiraHelper.getJiraInstanceType(server.getUrl());
        String baseUrl;
        if(serverKindIsJiraCloudWithOauth2(server))
            baseUrl = generateJiraCloudApiBaseUrl(server, credentials);
        else if(serverKindIsXSquashTypeWithOauth2(server) && "cloud".equalsIgnoreCase(jiraInstanceTYpe))
            baseUrl = generateJiraCloudApiBaseUrl(server, credentials);
        else
            baseUrl = server.getUrl();

        URI uri;
        // A malformed base URL is reported with a localized message and rethrown unchecked, so no
        // client is created and the field keeps whatever value it had before.
        try {
            uri = new URI(baseUrl);
        } catch (URISyntaxException e) {
            String msg = langHelper.getMessage("henix.zalmetec.validation.invalidurl", new Object[]{baseUrl}, "wrong url", LocaleContextHolder.getLocale());
            LOGGER.error(msg);
            throw new RuntimeException(msg);
        }

        // concrete handler according to provided credentials.
        AuthenticationHandler handler = createAuthHandler(credentials);

        LOGGER.trace("attempting to create the client using custom factory");
        // The factory receives the handler, which then configures each outgoing request; the new
        // client replaces any earlier one held by this instance.
        client = new ExtendedJiraClientFactory().create(uri, handler);
        LOGGER.trace("client created successfully");
    }

    /**
     * Casts the credentials to OAuth2Credentials; callers only get here when the server protocol
     * is OAUTH_2, but the credentials' own class is not checked, so another class would throw
     * ClassCastException.
     */
    private String generateJiraCloudApiBaseUrl(BugTracker bugTracker, Credentials credentials){
        String cloudId = jiraHelper.getCloudIdForOauth2ApiRequest(bugTracker, (OAuth2Credentials) credentials);
        return new StringBuilder(ATLASSIAN_OAUTH2_REST_API_ENDPOINT_STARTER).append(cloudId).toString();
    }

    /**
     * Case-insensitive match on the kind, combined with an identity comparison of the protocol
     * enum.
     */
    private boolean serverKindIsJiraCloudWithOauth2(BugTracker server) {
        if ("jira.cloud".equalsIgnoreCase(server.getKind())
                && server.getAuthenticationProtocol()==AuthenticationProtocol.OAUTH_2)
            return true;

        return false;
    }

    /**
     * Same test for the jira.xsquash kind; initialize also checks the instance type before
     * choosing the cloud URL for it.
     */
    private boolean serverKindIsXSquashTypeWithOauth2(BugTracker server) {
        if ("jira.xsquash".equalsIgnoreCase(server.getKind())
                && server.getAuthenticationProtocol()==AuthenticationProtocol.OAUTH_2)
            return true;

        return false;
    }

	@Override
	public void close() {
		// An IOException from the library client is logged and swallowed, so close never passes it
		// on to callers.
		try {
			client.close();
		}
		catch(IOException ex) {
			LOGGER.error("could not close client : ", ex);
		}
	}

    /**
     * Uses a cheap metadata read, the priority list, as a probe and blocks on it with claim. A 401
     * status becomes BugTrackerNoCredentialsException; any other RestClientException, with or
     * without a status, is logged and becomes BugTrackerRemoteException carrying the original
     * message. Exceptions of other types pass through unchanged.
     */
    public void checkCredentials(){

        try{
            client.getMetadataClient().getPriorities().claim();
        }
        catch(RestClientException ex){
            Locale locale =  LocaleContextHolder.getLocale();
            if (ex.getStatusCode().isPresent() && ex.getStatusCode().get().equals(HttpStatus.UNAUTHORIZED.code)) {
                String msg = langHelper.getMessage("henix.zalmetec.dummyconnector.accessdenied", null, "authentication failed", locale );
                throw new BugTrackerNoCredentialsException(msg, ex);
            }
            LOGGER.error("Error occured while checking the credentials", ex);
            Object[] erArgs = {ex.getMessage()};
            String msg = langHelper.getMessage("henix.zalmetec.dummyconnector.unexpectederror", erArgs, "an error occured", locale );
            throw new BugTrackerRemoteException(msg, ex);

        }
    }

    /**
     * Builds the synchronisation configuration in three steps that each query the server or the
     * user conf: the sprint field id, which throws IllegalArgumentException when the server has no
     * sprint field, the field mappings resolved against server metadata, and the value mappings
     * parsed from YAML.
     */
    public SynchronisationEffectiveConfiguration createEffectiveConfiguration(Configuration userConf){
        SynchronisationEffectiveConfiguration eff = new SynchronisationEffectiveConfiguration();
        eff.setSprintFieldId(findSprintFieldIdentifier());
        Map<String, EffectiveMapping> mappings = createEffectiveFieldMap(userConf);
        eff.setFieldMappings(mappings);
        // createEffectiveFieldMap stores the epic link field under this internal key; its Jira id
        // is moved into the dedicated epicLinkId property before the entry is dropped.
        if(mappings.containsKey("(internal - Epic link)")){
            String jiraId = mappings.get("(internal - Epic link)").getJiraField();
            eff.setEpicLinkId(jiraId);
            //squashTM does not need this
            mappings.remove("(internal - Epic link)");
        }
        eff.setValueMappings(getValueMappings(userConf));
        return eff;

    }

    /**
     * Matches the configured reporting field names against the server's custom fields only, so a
     * configured system field name is never found. Each configure step leaves its id unset when
     * the name is missing, and performReportingToJira writes a field only when the matching
     * hasValid check of the configuration passes.
     */
    public JiraReportingEffectiveConfiguration createJiraReportingEffectiveConfiguration(Configuration configuration) {
        JiraReportingEffectiveConfiguration effectiveConfiguration = new JiraReportingEffectiveConfiguration();

        MetadataRestClient metadataClient = client.getMetadataClient();
        Iterable<Field> fields = metadataClient.getFields().claim();

        // Keyed by display name; when two custom fields share a name, the later one in metadata
        // order wins and the clash is logged at debug. LinkedHashMap keeps the server's order.
        Map<String, Field> fieldByName = StreamSupport.stream(fields.spliterator(), false)
                .filter((Field field) -> field.getFieldType().equals(FieldType.CUSTOM))
                .collect(Collectors.toMap(Field::getName, Function.identity(), (u, v) -> {
                    LOGGER.debug(String.format("Duplicate custom field key %s", u));
                    return v;
                }, LinkedHashMap::new));

        configureRedactionProgressField(configuration, effectiveConfiguration, fieldByName);
        configureVerificationProgressField(configuration, effectiveConfiguration, fieldByName);
        configureValidationProgressField(configuration, effectiveConfiguration, fieldByName);

        configureRedactionRatioField(configuration, effectiveConfiguration, fieldByName);
        configureVerificationRatioField(configuration, effectiveConfiguration, fieldByName);
        configureValidationRatioField(configuration, effectiveConfiguration, fieldByName);

        configureStatusField(configuration, effectiveConfiguration, fieldByName);
        return effectiveConfiguration;
    }

    /**
     * Same pattern as the six rate fields: a configured name absent from the custom-field map
     * leaves the status id unset and is only logged.
     */
    private void configureStatusField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String statusField = configuration.getStatusField();
        if (fieldByName.containsKey(statusField)) {
            String id = fieldByName.get(statusField).getId();
            effectiveConfiguration.setJiraStatusFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Testing Status : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Testing Status. No reporting will be done to JIRA for Testing Status. Conf was : {}", statusField);
        }
    }

    /**
     * Resolves the configured validation progress field name to its custom field id, or only logs
     * when no custom field bears that name.
     */
    private void configureValidationProgressField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String validationProgressField = configuration.getValidationProgressField();
        if (fieldByName.containsKey(validationProgressField)) {
            String id = fieldByName.get(validationProgressField).getId();
            effectiveConfiguration.setJiraValidationProgressFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Validation Progress rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Validation Progress rate. No reporting will be done to JIRA for Validation Progress. " +
                    " Conf was : {}", validationProgressField);
        }
    }

    /**
     * Resolves the validation ratio field name the same way; a miss leaves the ratio id unset.
     */
    private void configureValidationRatioField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String validationRatioField = configuration.getValidationRatioField();
        if (fieldByName.containsKey(validationRatioField)) {
            String id = fieldByName.get(validationRatioField).getId();
            effectiveConfiguration.setJiraValidationRatioFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Validation Ratio rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Validation Ratio rate. No reporting will be done to JIRA for Validation Ratio. " +
                    " Conf was : {}", validationRatioField);
        }
    }

    /**
     * Resolves the verification progress field name to its custom field id; a miss is only logged.
     */
    private void configureVerificationProgressField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String verificationProgressField = configuration.getVerificationProgressField();
        if (fieldByName.containsKey(verificationProgressField)) {
            String id = fieldByName.get(verificationProgressField).getId();
            effectiveConfiguration.setJiraVerificationProgressFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Verification Progress rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Verification Progress rate. No reporting will be done to JIRA for Verification Progress." +
                    " Conf was : {}", verificationProgressField);
        }
    }

    /**
     * Resolves the verification ratio field name the same way; a miss leaves the ratio id unset.
     */
    private void configureVerificationRatioField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String verificationRatioField = configuration.getVerificationRatioField();
        if (fieldByName.containsKey(verificationRatioField)) {
            String id = fieldByName.get(verificationRatioField).getId();
            effectiveConfiguration.setJiraVerificationRatioFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Verification Ratio rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Verification Ratio rate. No reporting will be done to JIRA for Verification Ratio." +
                    " Conf was : {}", verificationRatioField);
        }
    }

    /**
     * Resolves the redaction progress field name to its custom field id; a miss is only logged.
     */
    private void configureRedactionProgressField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String redactionProgressField = configuration.getRedactionProgressField();
        if (fieldByName.containsKey(redactionProgressField)) {
            String id = fieldByName.get(redactionProgressField).getId();
            effectiveConfiguration.setJiraRedactionProgressFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Redaction Progress rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Redaction Progress rate. No reporting will be done to JIRA for Redaction Progress." +
                    " Conf was : {}", redactionProgressField);
        }
    }

    /**
     * Resolves the redaction ratio field name the same way; a miss leaves the ratio id unset.
     */
    private void configureRedactionRatioField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
        String redactionRatioField = configuration.getRedactionRatioField();
        if (fieldByName.containsKey(redactionRatioField)) {
            String id = fieldByName.get(redactionRatioField).getId();
            effectiveConfiguration.setJiraRedactionRatioFieldId(id);
            LOGGER.debug("[JIRA-SYNC] Found reporting field for Redaction Ratio rate : {}", id);
        } else {
            LOGGER.debug("[JIRA-SYNC] Not found reporting field for Redaction Ratio. No reporting will be done to JIRA for Redaction Ratio." +
                    " Conf was : {}", redactionRatioField);
        }
    }

    /**
     * Sends one blocking update per report, in list order. A value is included only when the
     * configuration has a valid target field and the report asks for it, so a report with nothing
     * to post still sends an update with no fields. A RestClientException is logged at debug and
     * the loop goes on with the next report; exceptions of other types end the loop.
     */
    public void performReportingToJira(List<JiraReport> jiraReports, JiraReportingEffectiveConfiguration configuration) {
        IssueRestClient issueClient = client.getIssueClient();
        for (JiraReport jiraReport : jiraReports) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("[JIRA-SYNC] - Posting Report to JIRA for Issue : {}", jiraReport.getKey());
            }
            List<FieldInput> inputs = new ArrayList<>();
            if (configuration.hasValidStatusField() && jiraReport.shouldPostStatus()){
                inputs.add(new FieldInput(configuration.getJiraStatusFieldId(), jiraReport.getStatusValue()));
            }
            if(configuration.hasValidRedactionField() && jiraReport.shouldPostRedactionRate()){
                inputs.add(new FieldInput(configuration.getJiraRedactionProgressFieldId(), jiraReport.getRedactionRate()));
            }
            if(configuration.hasValidVerificationField() && jiraReport.shouldPostVerificationRate()){
                inputs.add(new FieldInput(configuration.getJiraVerificationProgressFieldId(), jiraReport.getVerificationRate()));
            }
            if(configuration.hasValidValidationField() && jiraReport.shouldPostValidationRate()){
                inputs.add(new FieldInput(configuration.getJiraValidationProgressFieldId(), jiraReport.getValidationRate()));
            }
            if(configuration.hasValidRedactionRatioField() && jiraReport.shouldPostRedactionRatio()){
                inputs.add(new FieldInput(configuration.getJiraRedactionRatioFieldId(), jiraReport.getRedactionRatio()));
            }
            if(configuration.hasValidVerificationRatioField() && jiraReport.shouldPostVerificationRatio()){
                inputs.add(new FieldInput(configuration.getJiraVerificationRatioFieldId(), jiraReport.getVerificationRatio()));
            }
            if(configuration.hasValidValidationRatioField() && jiraReport.shouldPostValidationRatio()){
                inputs.add(new FieldInput(configuration.getJiraValidationRatioFieldId(), jiraReport.getValidationRatio()));
            }
            // The array is sized to the list, so three selected values give a three-element
            // FieldInput array.
            IssueInput issueInput = IssueInput.createWithFields(inputs.toArray(new FieldInput[inputs.size()]));
            try{
                issueClient.updateIssue(jiraReport.getKey(), issueInput).claim();
            } catch(RestClientException e){
                LOGGER.debug("[JIRA-SYNC] - Error occurred when updating Jira Issue : {}",jiraReport.getKey(), e);
            }
        }
    }

    /**
     * Returns the unclaimed Promise, so the caller must claim it to get the result. Example:
     * values A-1 and A-2 give the JQL key IN (A-1,A-2); keys are joined as they stand, without
     * quoting. The caller's fields are copied before the required ones, issuefields and parent are
     * added, so the passed set is left unmodified.
     */
    public Promise<SearchResult> getIssuesForFilter(Collection<String> values, Set<String> fields, int start, int maxres) {
        String jql = String.format("key IN (%s)", StringUtils.join(values, ","));
        SearchRestClient searcher = client.getSearchClient();

        Set<String> finalFields = new HashSet<>(fields);
        finalFields.addAll(REQUIRED_SEARCHED_FIELDS);
        finalFields.add("issuefields");
        finalFields.add("parent");

        return searcher.searchJql(jql, maxres, start, finalFields);
    }
    /**
     * Splits the keys with Lists.partition into batches of batchSize, which must be positive, and
     * searches each batch with one blocking call; the issues of all batches are gathered into one
     * list in batch order. An empty key list returns an empty list without any remote call.
     */
    public List<Issue> getIssuesByKey(List<String> keys, int batchSize, String firstKnownRemoteSyncKey) {
        List<Issue> result = new ArrayList<>();
        if (keys.size() > 0) {
            List<List<String>> partition = Lists.partition(keys, batchSize);
            for (List<String> oneBatchOfKeys : partition) {
                // a known key is added to each batch, doSearch filters it out of the results
                oneBatchOfKeys.add(firstKnownRemoteSyncKey);
                List<Issue> issues = new ArrayList<>();
                try {
                    issues = doSearch(firstKnownRemoteSyncKey, oneBatchOfKeys);
                } catch (RestClientException e) {
                    // When the server rejects the batch, each error message is scanned for the
                    // batch keys it contains, and the longest match is taken: a message about
                    // ABC-12 also contains ABC-1, but ABC-12 is chosen because it is longer. Each
                    // message blames at most one key.
                    List<String> keysInError = new ArrayList<>();
                    for(ErrorCollection error : e.getErrorCollections()){
                        for(String message : error.getErrorMessages()){
                            Optional<String> keyInError = oneBatchOfKeys.stream().filter(message::contains).max(Comparator.comparingInt(String::length));
                            keyInError.ifPresent(keysInError::add);
                        }
                    }
                    // The batch is retried once without the blamed keys; if this second search
                    // fails too, its exception leaves the method once the finally block has run,
                    // with issues still empty.
                    List<String> filteredBatchOfKeys = new ArrayList<>(CollectionUtils.removeAll(oneBatchOfKeys, keysInError));
                    issues = doSearch(firstKnownRemoteSyncKey, filteredBatchOfKeys);
                } finally {
                    // Runs whatever the outcome: the known key is taken back out of the batch,
                    // then the issues found so far are appended to the result.
                    oneBatchOfKeys.remove(firstKnownRemoteSyncKey);
                    result.addAll(issues);
                }
            }
            return result;
        }
        else
            return result;

    }

    /**
     * Blocking search limited to the required fields, asking for as many results as there are keys
     * so that one page holds the whole batch, then dropping the known key's issue. Example: three
     * keys plus the known key give maxResults 4 and at most three returned issues.
     */
    private List<Issue> doSearch(String firstKnownRemoteSyncKey, List<String> oneBatchOfKeys) {
        String jql = String.format("key IN (%s)", StringUtils.join(oneBatchOfKeys, ","));
        SearchRestClient searcher = client.getSearchClient();
        Set<String> finalFields = new HashSet<>(REQUIRED_SEARCHED_FIELDS);
        int maxRes = oneBatchOfKeys.size();
        SearchResult searchResult = searcher.searchJql(jql, maxRes, 0, finalFields).claim();
        List<Issue> issuesWithHack = Lists.newArrayList(searchResult.getIssues());
        return issuesWithHack.stream().filter(issue -> !issue.getKey().equals(firstKnownRemoteSyncKey)).collect(Collectors.toList());
    }

    public Long getBoardId(String boardName) {
        // Board methods all go through the extended client's board REST client; the cast throws
        // ClassCastException when the client is of another type.
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getBoardId(boardName);
    }

    /**
     * Retrieves an iterable on issue reports for the given issue keys.
     *
     * @param keys : the keys of issues
     * @param configuration : Misc configuration (statuses ...)
     * @return the iterable on issue reports.
     */
    public Iterable<JiraReport> getInitialReport(List<String> keys, JiraReportingEffectiveConfiguration configuration) {
        // Casts the field directly, the same cast that getExtendedAsynchronousJiraRestClient
        // performs.
        ExtendedAsynchronousJiraRestClient extendedClient = (ExtendedAsynchronousJiraRestClient) client;
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();

        return boardRestClient.getInitialReport(keys,configuration);
    }

    private ExtendedAsynchronousJiraRestClient getExtendedAsynchronousJiraRestClient() {
        return (ExtendedAsynchronousJiraRestClient) client;
    }

    /**
     * Returns the JQL filter behind the named board, as fetched by the board client.
     */
    public String getFilterForBoard(String boardName) {
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getBoardJQL(boardName);
    }

    /**
     * Looks the board up by name through the board client and returns its parsed form.
     */
    public JiraBoard getBoard(String boardName) {
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getBoard(boardName);
    }

    /**
     * Returns the sprints for the specified board.
     * This method will not throw when it encounters a 400, and will return an empty list instead
     * @param boardId : the board id
     * @param activeOnly : filter only on active sprints
     * @return list of Sprints in the Board
     * @throws RestClientException
     */
    public List<JiraSprint> tryToGetSprints(final Long boardId, final boolean activeOnly){
        // Only a 400 is turned into a warning and an empty list; a missing status or any other
        // status rethrows the original exception unchanged.
        try{
            return getSprints(boardId, activeOnly);
        }catch(RestClientException ex){
            if(ex.getStatusCode().isPresent() && ex.getStatusCode().get() == 400){
                LOGGER.warn(new StringBuilder("Cannot fetch sprints for board ").append(boardId).append(" : ").append(ex.toString()).toString());
                return new ArrayList<>();
            }
            else{
                //It's some other exception, rethrow
                throw ex;
            }
        }
    }
    /**
     * Plain delegation; errors propagate to tryToGetSprints, which decides whether to swallow
     * them.
     */
    private List<JiraSprint> getSprints(Long boardId, boolean activeOnly){
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getSprints(boardId, activeOnly);
    }

    /**
     * Returns all the sprints  for the specified board and with the given states.
     * This method will not throw when it encounters a 400, and will return an empty list instead
     * @param boardId : the board id
     * @param states of Sprints of interest
     * @return list of Sprints in the Board
     * @throws RestClientException
     */
    public List<JiraSprint> tryToGetSprints(final Long boardId, final JiraSprintState... states){
        try{
            return getSprints(boardId, states);
        }catch(RestClientException ex){
            // Same 400 handling as the other overload, but the warning carries only the board id,
            // not the exception text.
            if(ex.getStatusCode().isPresent() && ex.getStatusCode().get() == 400){
                LOGGER.warn(new StringBuilder("Cannot fetch sprints for board ").append(boardId).toString());
                return new ArrayList<>();
            }
            else{
                //It's some other exception, rethrow
                throw ex;
            }
        }
    }
    /**
     * Plain delegation passing the requested states through; errors go to tryToGetSprints.
     */
    private List<JiraSprint> getSprints(Long boardId, JiraSprintState... states){
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getSprints(boardId, states);
    }

    /**
     * Returns the 'custom' field identifier for the 'Sprints' field.
     * @return the 'Sprint' field or throws if not found
     */
    public String findSprintFieldIdentifier(){
        // Fetches all field metadata with a blocking call and returns the id of the first field,
        // in server order, whose schema custom type equals SPRINT_FIELD_IDENTIFIER; fields without
        // a schema are skipped. When none matches, the IllegalArgumentException also aborts
        // createEffectiveConfiguration.
        Iterable<Field> fields = client.getMetadataClient().getFields().claim();
        Optional<Field> sprintField = StreamSupport.stream(fields.spliterator(), false)
                .filter(field -> field != null && field.getSchema() != null)
                .filter(field -> {
                    FieldSchema schema = field.getSchema();
                    String custom = schema.getCustom();
                    if (StringUtils.isNotBlank(custom) && custom.equals(SPRINT_FIELD_IDENTIFIER)) {
                        return true;
                    }
                    return false;
                }).findFirst();
        if(sprintField.isPresent()){
            return sprintField.get().getId();
        }
        else{
            throw new IllegalArgumentException("Unable to find Sprint field identifier in metadata. Was looking for field : "+SPRINT_FIELD_IDENTIFIER);
        }
    }

    /**
     * Returns the keys of the issues found in the backlog of this board.
     */
    public Set<String> findIssuesForBackLog(Long boardId){
        // Delegates to the board client with the board id; the keys come back as a set, so any
        // duplicate keys are collapsed.
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getBacklogIssueKeys(boardId);
    }

    /**
     * Returns the keys of the issues found in the given sprint.
     */
    public Set<String> findIssuesForSprint(Long sprintId){
        // Delegates to the board client with the sprint id, returning the keys as a set.
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
        return boardRestClient.getSprintIssueKeys(sprintId);
    }


    public Set<JiraAgileIssue> findIssuesForSprints(Long boardId, Collection<String> keys){
        // Empty keys return an empty set at once, so no request is made.
        if(keys.isEmpty()){
            return new HashSet<>();
        }
        else{
            ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
            AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
            return boardRestClient.getAgileIssues(boardId, keys);
        }
    }

    public Promise<SearchResult> getIssueForModificationChecking(String jql, int start, int maxres){
        // Passes the shared REQUIRED_SEARCHED_FIELDS set itself and returns the unclaimed Promise;
        // the caller supplies the JQL and the paging values.
        SearchRestClient searcher = client.getSearchClient();
        return searcher.searchJql(jql, maxres, start, REQUIRED_SEARCHED_FIELDS);
    }


    /**
     * Fetch a look alike html description of the passed issues by their keys
     *
     * @param keys The keys to fetch
     * @return A map of keys associated with their description in HTML format
     *
     */
    public Map<String,String> getIssuesDescription(List<String> keys, int fetchBatchSize){
        // Empty keys short-circuit to an empty map with no remote call; otherwise fetchBatchSize
        // is passed to the board client along with the keys.
        if(keys.isEmpty()){
            return new HashMap<>();
        }
        else{
            ExtendedAsynchronousJiraRestClient extendedClient = (ExtendedAsynchronousJiraRestClient) client;
            AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
            Iterable<JiraHtmlIssueDescription> issues = boardRestClient.getHtmlDescriptionIssues(keys,fetchBatchSize);
            // A null description is kept as a null value; on a duplicate key the later issue wins.
            return StreamSupport.stream(issues.spliterator(), false).collect(HashMap::new, (Map<String, String> map, JiraHtmlIssueDescription issue) -> map.put(issue.getKey(), issue.getDescription()), Map::putAll);
        }
    }

    public Issue getIssueByIssueKey(String issueKey){
         // Blocks on the library's getIssue promise and returns the full issue.
         return client.getIssueClient().getIssue(issueKey).claim();
    }

    public Iterable<IssueLink> getIssueLinksByIssueKey(String issueKey){
        // Loads the whole issue only to return its links, so it costs the same request as
        // getIssueByIssueKey.
        return  client.getIssueClient().getIssue(issueKey).claim().getIssueLinks();
    }

    public List<String> getLinkedIssuesByEpicKey(String epicKey, String epicLinkName){
        // Example: epicLinkName Epic Link and epicKey ABC-7 give the JQL "Epic Link" = ABC-7 OR
        // "parent" = ABC-7, finding issues tied to the epic through either field. One search call
        // is made with no further pages requested; sub-tasks are filtered out and keys are
        // returned in result order.
        String epicLinkJql = new StringBuilder().append("\"").append(epicLinkName).append("\" = ").toString();
        SearchResult result = client.getSearchClient().searchJql(new StringBuilder(epicLinkJql).append(epicKey).append(" OR ").append(PARENT_JQL).append(epicKey).toString()).claim();
        if(result != null){
            return StreamSupport.stream(result.getIssues().spliterator(), false).filter(i -> !i.getIssueType().isSubtask()).map(BasicIssue::getKey).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * pageNum is zero-based: page 2 gives startAt 200 with maxResults 100. With
     * orderByReleaseDateDesc the orderBy value -releaseDate asks for the newest release dates
     * first. The Promise is returned unclaimed, and its body is parsed as a paged list of
     * versions.
     */
    public Promise<JiraPagedResource<Version>> findPagedVersionsForProject(String projectKey, int pageNum, boolean orderByReleaseDateDesc){
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();

        Map<String, String> options = defaultPaginationOptions();
        options.put(START_AT, String.valueOf(pageNum*DEFAULT_MAX_RESULTS));
        if(orderByReleaseDateDesc) {
            options.put(ORDER_BY, "-releaseDate");
        }

        return  extendedClient.getAndParseJiraBiz("/project/" + projectKey + "/version", options, new JiraPaginatedResourceParser<>(new VersionJsonParser()));
    }

    /**
     * Sends the JQL with the execplan paging and field options to the /search resource, parsing
     * each issue with ExecplanIssue.Parser; the Promise is returned unclaimed.
     */
    public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssueForJql(String jql, int pageNum) {
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        Map<String, String> options = execplanPaginationOptions(pageNum);
        options.put(JQL, jql);
        ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
        JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);
        return extendedClient.getAndParseJiraBiz("/search", options, resultParser);
    }

    public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssuesForVersions(List<Long> versionIds, int pageNum){
       // Example: ids 10 and 11 give fixVersion=10 or fixVersion=11; an empty id list yields an
       // empty JQL string.
       String jql = versionIds.stream().map(id -> new StringBuilder("fixVersion=").append(id).toString()).collect(Collectors.joining(" or "));
       return findExecplanIssueForJql(jql, pageNum);
    }

    /**
     * Uses the Jira Software sprint resource instead of a JQL search, with the same paging and
     * field options as the other execplan queries.
     */
    public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssuesForSprint(Long sprintId, int pageNum){
        ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
        Map<String, String> options = execplanPaginationOptions(pageNum);
        ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
        JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);
        return extendedClient.getAndParseJiraSoftware("/sprint/"+sprintId+"/issue", options, resultParser);
    }


    /**
     * Parses the user YAML with SafeConstructor, which builds only standard Java types. If the
     * root is not a map, the ClassCastException is logged and the mapping stays empty; an empty
     * document yields null, which is also replaced by an empty map. The generic cast is unchecked,
     * so nested values of other types are not detected here.
     */
    private ValueMappings getValueMappings(Configuration conf) {
        Yaml yaml = new Yaml(new SafeConstructor());
        Map<String, Map<String, String>> parsed = new HashMap<>();
        try {
            parsed = (Map<String, Map<String, String>>) yaml.load(conf.getYamlFieldvalueMapping());
        } catch (java.lang.ClassCastException ex) {
            LOGGER.error("YAML configuration error. Could not cast into Map", ex);
        }
        if(parsed == null){
            parsed = new HashMap<>();
        }
        return new ValueMappings(parsed);
    }

    /**
     * Works on a copy of the user mappings, so removals leave the configuration untouched. For
     * each Jira field in metadata order, every pending mapping whose jiraField equals that field's
     * name or id is bound to it and dropped, so a mapping binds to the first matching field and
     * several mappings may bind to one field. A later mapping with the same squashField overwrites
     * an earlier one in the result.
     */
    private Map<String, EffectiveMapping> createEffectiveFieldMap(Configuration conf){
        LOGGER.trace("fetching all fields available on jira");
        Map<String, EffectiveMapping> mapping = new HashMap<>();
        Collection<FieldMapping> mappingsToProcess = new ArrayList<>(conf.getFieldMappings());

        if(LOGGER.isTraceEnabled()){
            LOGGER.trace("will try to find a match for the following mappings : ");
            for(FieldMapping todo : mappingsToProcess){
                LOGGER.trace(new StringBuilder("\t ").append(todo.toString()).toString());
            }

        }
        Iterable<Field> actualFields = client.getMetadataClient().getFields().claim();
        boolean foundEpic = false;

        for(Field f : actualFields){
            // Stops scanning once every mapping is resolved and the epic link is found; with trace
            // logging on, all fields are still visited so each can be logged.
            if(mappingsToProcess.isEmpty() && foundEpic && !LOGGER.isTraceEnabled()){
                break;
            }
            if(LOGGER.isTraceEnabled()){
                LOGGER.trace(new StringBuilder("attempting to find a match for field ")
                        .append("{id : '")
                        .append(f.getId())
                        .append("', name : '")
                        .append(f.getName())
                        .append("'}").toString());
            }
            Iterator<FieldMapping> mIterator = mappingsToProcess.iterator();
            while(mIterator.hasNext()){
                FieldMapping m = mIterator.next();
                String squashField = m.getSquashField();
                String jiraField = m.getJiraField();
                if(fieldsMatch(jiraField, f)){
                    EffectiveMapping effective = newEffectiveMapping(f, squashField);
                    mapping.put(squashField, effective);
                    // Removing through the iterator keeps the inner loop valid while the pending
                    // list shrinks.
                    mIterator.remove();
                    if(LOGGER.isTraceEnabled()){
                        LOGGER.trace(new StringBuilder("found a an effective mapping for squash field '").append(squashField).append("' : ").append(effective.toString()).toString());
                    }

                }

            }
            //Also, search for epic link (Not mandatory)
            if(!foundEpic){
                // Only the first field with the epic link custom type is kept, under the internal
                // key read by createEffectiveConfiguration, and it is always flagged as custom.
                FieldSchema schema = f.getSchema();
                if(schema != null && schema.getCustom() != null && schema.getCustom().equals("com.pyxis.greenhopper.jira:gh-epic-link")){
                    mapping.put("(internal - Epic link)", new EffectiveMapping("(internal - Epic link)", f.getId(),true));
                    foundEpic=true;
                }
            }

        }

        // Mappings that matched no field still get an entry, with a null Jira id and custom set to
        // false.
        for(FieldMapping m : mappingsToProcess){
            mapping.put(m.getSquashField(), new EffectiveMapping(m.getSquashField(), null, false));
        }
        LOGGER.trace("finished processing the jira fields");

        return mapping;

    }
    /**
     * Copies the schema's type and item type when a schema is present, for example an array field
     * with string items; fields without a schema carry no such info.
     */
    private EffectiveMapping newEffectiveMapping(Field jiraField, String squashField){
        String jiraId = jiraField.getId();
        boolean isCustom = isCustom(jiraField);
        EffectiveMapping effective = new EffectiveMapping(squashField,jiraId, isCustom);
        FieldSchema schema = jiraField.getSchema();
        if(schema!= null){
            effective.addCustomInfos(schema.getType(), schema.getItems());
        }

        return effective;
    }


    /**
     * Custom means the metadata reports FieldType.CUSTOM; every other field type counts as not
     * custom.
     */
    private boolean isCustom(Field jiraField) {
        if(jiraField.getFieldType() == FieldType.CUSTOM){
            return true;
        }
        else{
            return false;
        }
    }



    /**
     * Exact, case-sensitive comparison against both the display name and the id, so a user may
     * name a field either way; a null nameOrId throws NullPointerException.
     */
    private boolean fieldsMatch(String nameOrId, Field f) {
        if(!(nameOrId.equals(f.getName()) || nameOrId.equals(f.getId()))){
            return false;
        }
        else{
            return true;
        }
    }


    /**
     * A fresh mutable map on each call, since callers add their own entries to it.
     */
    private Map<String,String> defaultPaginationOptions(){
        Map<String,String> options = new HashMap<>();
        options.put(MAX_RESULTS, String.valueOf(DEFAULT_MAX_RESULTS));
        return options;
    }

    /**
     * Example: pageNum 0 gives startAt 0 and pageNum 3 gives startAt 300, each with maxResults
     * 100.
     */
    private Map<String,String> execplanPaginationOptions(int pageNum){
        Map<String,String> options = defaultPaginationOptions();
        options.put(START_AT, String.valueOf(pageNum*DEFAULT_MAX_RESULTS));
        // limits the retrieved fields to those needed for execution plan issues
        options.put(FIELDS, "self,key,status,assignee,summary,issuetype");
        return options;
    }

    /**
     * Chooses the handler from the protocol the credentials declare and casts them to the matching
     * class, so credentials declaring one protocol but belonging to another class throw
     * ClassCastException. Any protocol outside the three cases raises
     * UnsupportedAuthenticationModeException naming the protocol.
     */
    private static final AuthenticationHandler createAuthHandler(Credentials credentials) {

        switch(credentials.getImplementedProtocol()){
            case BASIC_AUTH:
                BasicAuthenticationCredentials basicCreds = (BasicAuthenticationCredentials)credentials;
                // The password char array becomes a String here, which the handler keeps for every
                // request.
                return new Latin1BasicAuthHandler(basicCreds.getUsername(), new String(basicCreds.getPassword()));
            case OAUTH_1A:
                OAuth1aCredentials oauth1aCreds = (OAuth1aCredentials)credentials;
                return new OAuth1Handler(oauth1aCreds);
            case OAUTH_2:
                OAuth2Credentials oauth2Creds = (OAuth2Credentials)credentials;
                return new OAuth2Handler(oauth2Creds);
            default:
                throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
        }

    }

    /**
     * Sets the same header on every request from the stored credentials; no token refresh happens
     * in this handler.
     */
    private static final class OAuth2Handler implements AuthenticationHandler {

        private final OAuth2Credentials credentials;

        public OAuth2Handler(OAuth2Credentials credentials){
            this.credentials = credentials;
        }

        @Override
        public void configure(Request.Builder builder) {
            // capitalize uppercases only the first letter, so a token type bearer yields the value
            // Bearer, a space, then the access token.
            String tokenType = org.apache.commons.lang3.StringUtils.capitalize(credentials.getTokenType());

            builder.setHeader(
                    HTTP_AUTHORIZATION,
                    String.format("%s %s", tokenType, credentials.getAccessToken())
            );

        }

    }

    /**
     * Signs each request separately, because the OAuth 1.0a header depends on the request's URL
     * and method.
     */
    private static final  class OAuth1Handler implements  AuthenticationHandler{
        private OAuth1aCredentials credentials;

        public OAuth1Handler(OAuth1aCredentials credentials){
            this.credentials = credentials;
        }

        @Override
        public void configure(Request.Builder builder){
            // Building the request here only serves to read its URI and method; the header is then
            // set on the same builder the request is built from.
            Request request = builder.build();
            String url = request.getUri().toString();
            String method = request.getMethod().toString();

            String header = credentials.createAuthorizationHeader(url, method);
            builder.setHeader(HTTP_AUTHORIZATION, header);

        }
    }

    /*
	 * Basic authentication handler that encodes the credentials
	 * as ISO-8859-1 before base-64 encoding them.
	 */
    private static final class Latin1BasicAuthHandler implements  AuthenticationHandler{

        /**
         * Kept as plain strings for the handler's lifetime and encoded again on each request.
         */
        private String username, password;
        Latin1BasicAuthHandler(String username, String password){
            this.username=username;
            this.password=password;
        }


        @Override
        public void configure(Request.Builder request) {
            // new String on the Base64 bytes uses the platform charset, which makes no difference
            // because Base64 output is ASCII.
            byte[] encoded = encode(username, password);
            request.setHeader(HTTP_AUTHORIZATION, new StringBuilder("Basic ").append(new String(encoded)).toString());
        }

        private byte[] encode(String username, String password) {
            // it will encode in isolatin-1 (well, abusively named, but basically ascii + accented chars);
            String toEncode = new StringBuilder().append(username).append(":").append(password).toString();
            // Example: user and pass give user:pass, whose Latin-1 bytes encode to dXNlcjpwYXNz,
            // so the header becomes Basic dXNlcjpwYXNz. Characters outside ISO-8859-1 cannot be
            // carried as they are by this encoding.
            byte[] bytes = Base64.encodeBase64(EncodingUtils.getBytes(toEncode.toString(), StandardCharsets.ISO_8859_1.name()));
            return bytes;
        }



    }

}
