/*
 * Wraps a JIRA REST client for a bug-tracker plugin. initialize builds the underlying client for
 * one server and one set of credentials, and for OAuth2 on Jira Cloud it picks a cloud API base
 * URL; it must run first, because every other method reads the client it stores. The other methods
 * check credentials, build the synchronisation and reporting configurations from the server's
 * field metadata, push reporting values onto issues, and run searches. Searches page by startAt
 * offset or by nextPageToken, depending on whether initialize detected a Jira Cloud server. Agile
 * board, sprint and description lookups go through the board client of the extended client, which
 * initialize autowires, and one of two nested handlers adds the Authorization header to each
 * request.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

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
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import zalmetec.com.atlassian.httpclient.api.HttpStatus;
import zalmetec.com.atlassian.httpclient.api.Request;
import zalmetec.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import zalmetec.com.atlassian.jira.rest.client.api.IssueRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.JiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.MetadataRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.api.SearchRestClient;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Field;
import zalmetec.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import zalmetec.com.atlassian.jira.rest.client.api.domain.FieldType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLink;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Version;
import zalmetec.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import zalmetec.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import zalmetec.com.atlassian.jira.rest.client.internal.json.VersionJsonParser;
import zalmetec.io.atlassian.util.concurrent.Promise;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.plugin.zalmetec.LocaleWithFallback;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.EpicIssueType;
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
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Prototype scope gives each lookup a new instance, so each one holds its own client and cloud
 * flag from its own initialize call, and close releases only that client.
 */
@Component("squash.tm.plugin.zalmetec.jiraClient")
@Scope("prototype")
/**
 * Facade wrapping JIRA rest client API.
 */
public class JiraClient implements Closeable {
  /**
   * These are the two protocols that createAuthHandler turns into handlers; a credential with any
   * other protocol makes it throw UnsupportedAuthenticationModeException.
   */
  public static final Set<AuthenticationProtocol> PROTOCOLS =
      ImmutableSet.<AuthenticationProtocol>builder()
          .add(AuthenticationProtocol.BASIC_AUTH, AuthenticationProtocol.OAUTH_2)
          .build();
  /**
   * Fields requested by the searches built here. getIssueForModificationChecking passes this set
   * as it is, while the other searches copy it and add fields to the copy.
   */
  private static final Set<String> REQUIRED_SEARCHED_FIELDS;
  /**
   * Compared with each field schema's custom type in findSprintFieldIdentifier to find the sprint
   * field id.
   */
  public static final String SPRINT_FIELD_IDENTIFIER = "com.pyxis.greenhopper.jira:gh-sprint";

  static {
    REQUIRED_SEARCHED_FIELDS = new HashSet<>();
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

  private static final String HTTP_AUTHORIZATION = "Authorization";
  /**
   * Prefix of the OAuth2 REST base URL. generateJiraCloudApiBaseUrl appends the cloud id directly,
   * with no separator added.
   */
  private static final String ATLASSIAN_OAUTH2_REST_API_ENDPOINT_STARTER =
      "https://api.atlassian.com/ex/jira/";
  private static final String PARENT_FIELD = "parent";

  /**
   * Query parameter names put into the option maps given to the extended client's getAndParse
   * calls.
   */
  public static final String MAX_RESULTS = "maxResults";
  /**
   * Page size for every paged request here. For example, pageNum 3 becomes a startAt of 3 * 100 =
   * 300.
   */
  public static final int DEFAULT_MAX_RESULTS = 100;
  /**
   * Compared with IssueType ids only in the non-cloud branch of getAllEpicNames.
   */
  public static final Long EPIC_ID = 10000L;
  public static final String START_AT = "startAt";
  public static final String JQL = "jql";
  public static final String FIELDS = "fields";
  public static final String NEXT_PAGE_TOKEN = "nextPageToken";
  public static final String ORDER_BY = "orderBy";
  public static final String TOTAL = "total";
  public static final String IS_LAST = "isLast";

  private static final Logger LOGGER = LoggerFactory.getLogger(JiraClient.class);

  @Inject private InternationalizationHelper langHelper;

  @Inject private JiraHelper jiraHelper;

  /** configures the @Configurable board client and reports, there being no weaving */
  @Inject private AutowireCapableBeanFactory beanFactory;

  /**
   * Stays null until initialize runs. The casts in this class assume the client was built by
   * ExtendedJiraClientFactory.
   */
  private JiraRestClient client;

  private final Locale locale = LocaleWithFallback.getLocaleWithFallback();

  /**
   * Set from the server URL in initialize. It chooses between offset and token paging, and between
   * the two epic-name lookups.
   */
  private boolean jiraCloudInstance;

  /**
   * Builds the client in this order: detect cloud, pick the base URL, parse the URI, build the
   * auth handler, create the client, then autowire its board client.
   */
  public void initialize(BugTracker server, Credentials credentials) {

    // This must be set before the branch below, because the second condition reads it through
    // isJiraCloudServer.
    this.jiraCloudInstance = jiraHelper.isJiraCloudInstance(server.getUrl());

    String baseUrl;
    // A kind of "jira.cloud" with OAUTH_2 always gets the cloud API URL. A kind of "jira.xsquash"
    // with OAUTH_2 gets it only when the URL was detected as cloud. Every other case, basic auth
    // included, keeps the server URL.
    if (serverKindIsJiraCloudWithOauth2(server)) {
      baseUrl = generateJiraCloudApiBaseUrl(server, credentials);
    } else if (serverKindIsXSquashTypeWithOauth2(server) && isJiraCloudServer()) {
      baseUrl = generateJiraCloudApiBaseUrl(server, credentials);
    } else {
      baseUrl = server.getUrl();
    }

    URI uri;
    try {
      // A malformed URL is logged and rethrown as a RuntimeException with a localized message,
      // before any handler or client is created.
      uri = new URI(baseUrl);
    } catch (URISyntaxException e) {
      String msg =
          langHelper.getMessage(
              "henix.zalmetec.validation.invalidurl", new Object[] {baseUrl}, "wrong url", locale);
      LOGGER.error(msg);
      throw new RuntimeException(msg);
    }

    AuthenticationHandler handler = createAuthHandler(credentials);

    LOGGER.trace("attempting to create the client using custom factory");
    client = new ExtendedJiraClientFactory().create(uri, handler);
    // The board client needs injected beans, so the bean factory fills them in. The cast fails if
    // the factory returns any other client type.
    beanFactory.autowireBean(((ExtendedAsynchronousJiraRestClient) client).getBoardRestClient());
    LOGGER.trace("client created successfully");
  }

  public boolean isJiraCloudServer() {
    return jiraCloudInstance;
  }

  /**
   * Only reached from the OAuth2 branches of initialize, which is why the credentials are cast to
   * OAuth2Credentials. A null cloud id stops initialize with a BugTrackerLocalException.
   */
  private String generateJiraCloudApiBaseUrl(BugTracker bugTracker, Credentials credentials) {
    String cloudId =
        jiraHelper.getCloudIdForOauth2ApiRequest(bugTracker, (OAuth2Credentials) credentials);

    if (cloudId == null) {
      String msg =
          "could not resolve the cloud id of '"
              + bugTracker.getUrl()
              + "' : "
              + "neither the accessible resources of the access token nor the tenant info of the site provided it (see the log for their answers). "
              + "Check that the url is that of a reachable Jira Cloud site.";
      LOGGER.error(msg);
      throw new BugTrackerLocalException(msg, null);
    }

    return ATLASSIAN_OAUTH2_REST_API_ENDPOINT_STARTER + cloudId;
  }

  private boolean serverKindIsJiraCloudWithOauth2(BugTracker server) {
    // Kind matching ignores case, so "JIRA.CLOUD" also matches. The protocol must also be OAUTH_2.
    if ("jira.cloud".equalsIgnoreCase(server.getKind())
        && server.getAuthenticationProtocol() == AuthenticationProtocol.OAUTH_2) {
      return true;
    }

    return false;
  }

  private boolean serverKindIsXSquashTypeWithOauth2(BugTracker server) {
    if ("jira.xsquash".equalsIgnoreCase(server.getKind())
        && server.getAuthenticationProtocol() == AuthenticationProtocol.OAUTH_2) {
      return true;
    }

    return false;
  }

  // -------------- java.io.Closeable implementation -----------------------
  @Override
  public void close() {
    // Lets close be called on an instance whose initialize never ran or failed before the client
    // was created.
    if (client == null) {
      LOGGER.debug("client was never initialized, nothing to close");
      return;
    }

    try {
      // An IOException is logged and swallowed, so close never throws it to the caller.
      client.close();
    } catch (IOException ex) {
      LOGGER.error("could not close client : ", ex);
    }
  }

  // -------------- tech admin services -----------------------------------

  public void checkCredentials() {

    try {
      // Makes one authenticated call for the current user and blocks on it through claim. Only a
      // RestClientException is translated below; any other exception passes through unchanged.
      getExtendedAsynchronousJiraRestClient().getMyself().claim();
    } catch (RestClientException ex) {
      // A 401 becomes BugTrackerNoCredentialsException. Any other RestClientException, including
      // one without a status code, becomes BugTrackerRemoteException carrying its message.
      if (ex.getStatusCode().isPresent()
          && ex.getStatusCode().get().equals(HttpStatus.UNAUTHORIZED.code)) {
        // wrap into a BugtrackerNoCredentialsException
        final String msg =
            langHelper.getMessage(
                "henix.zalmetec.dummyconnector.accessdenied",
                null,
                "authentication failed",
                locale);
        throw new BugTrackerNoCredentialsException(msg, ex);
      }
      // else, report
      LOGGER.error("Error occured while checking the credentials", ex);
      Object[] erArgs = {ex.getMessage()};
      final String msg =
          langHelper.getMessage(
              "henix.zalmetec.dummyconnector.unexpectederror",
              erArgs,
              "an error occured",
              locale);
      throw new BugTrackerRemoteException(msg, ex);
    }
  }

  // ---------------- high level requests -------------------------------

  public SynchronisationEffectiveConfiguration createEffectiveConfiguration(Configuration userConf) {
    // The sprint field is resolved first. If it is missing, findSprintFieldIdentifier throws
    // IllegalArgumentException and no mapping is built.
    SynchronisationEffectiveConfiguration eff = new SynchronisationEffectiveConfiguration();

    final String sprintFieldId = findSprintFieldIdentifier();
    eff.setSprintFieldId(sprintFieldId);
    // find and store the field mappings that match the user conf
    Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mappings =
        createEffectiveFieldMap(userConf, eff);
    eff.setFieldMappings(mappings);

    // extract the epic link field if existing
    if (mappings.containsKey("(internal - Epic link)")) {
      eff.setEpicLinkId(mappings.get("(internal - Epic link)").getJiraField());
      mappings.remove("(internal - Epic link)");
    }

    // Value mappings come from the configuration's YAML text and do not depend on the remote
    // metadata.
    eff.setValueMappings(getValueMappings(userConf));
    return eff;
  }

  public JiraReportingEffectiveConfiguration createJiraReportingEffectiveConfiguration(Configuration configuration) {
    JiraReportingEffectiveConfiguration effectiveConfiguration = new JiraReportingEffectiveConfiguration();

    MetadataRestClient metadataClient = client.getMetadataClient();
    Iterable<Field> fields = metadataClient.getFields().claim();
    // Only custom fields are kept, keyed by display name in metadata order. When two custom fields
    // share a name, the merge function keeps the later one.
    Map<String, Field> fieldByName = StreamSupport.stream(
      fields.spliterator(), false)
      .filter(field -> field.getFieldType().equals(FieldType.CUSTOM))
      .collect(Collectors.toMap(Field::getName, Function.identity(), (u, v) -> {
        LOGGER.debug("Duplicate custom field key %s".formatted(u));
        return v;
      }, LinkedHashMap::new));

    // Each configure step looks up one configured name in this map. When the name is not there,
    // the step leaves that id unset and only logs, so a later hasValid check can skip that value.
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
   * The lookup is by exact, case-sensitive display name against custom fields only, so a system
   * field name never matches here.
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

  private void configureVerificationProgressField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
    String verificationProgressField = configuration.getVerificationProgressField();
    if (fieldByName.containsKey(verificationProgressField)) {
      String id = fieldByName.get(verificationProgressField).getId();
      effectiveConfiguration.setJiraVerificationProgressFieldId(id);
      LOGGER.debug("[JIRA-SYNC] Found reporting field for Verification Progress rate : {}", id);
    } else {
      LOGGER.debug("[JIRA-SYNC] Not found reporting field for Verification Progress rate. No reporting will be done to JIRA for Verification Progress. " +
        "Conf was : {}", verificationProgressField);
    }
  }

  private void configureVerificationRatioField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
    String verificationRatioField = configuration.getVerificationRatioField();
    if (fieldByName.containsKey(verificationRatioField)) {
      String id = fieldByName.get(verificationRatioField).getId();
      effectiveConfiguration.setJiraVerificationRatioFieldId(id);
      LOGGER.debug("[JIRA-SYNC] Found reporting field for Verification Ratio rate : {}", id);
    } else {
      LOGGER.debug("[JIRA-SYNC] Not found reporting field for Verification Ratio rate. No reporting will be done to JIRA for Verification Ratio. " +
        "Conf was : {}", verificationRatioField);
    }
  }

  private void configureRedactionProgressField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
    String redactionProgressField = configuration.getRedactionProgressField();
    if (fieldByName.containsKey(redactionProgressField)) {
      String id = fieldByName.get(redactionProgressField).getId();
      effectiveConfiguration.setJiraRedactionProgressFieldId(id);
      LOGGER.debug("[JIRA-SYNC] Found reporting field for Redaction Progress rate : {}", id);
    } else {
      LOGGER.debug("[JIRA-SYNC] Not found reporting field for Redaction Progress rate. No reporting will be done to JIRA for Redaction Progress. " +
        "Conf was : {}", redactionProgressField);
    }
  }

  private void configureRedactionRatioField(Configuration configuration, JiraReportingEffectiveConfiguration effectiveConfiguration, Map<String, Field> fieldByName) {
    String redactionRatioField = configuration.getRedactionRatioField();
    if (fieldByName.containsKey(redactionRatioField)) {
      String id = fieldByName.get(redactionRatioField).getId();
      effectiveConfiguration.setJiraRedactionRatioFieldId(id);
      LOGGER.debug("[JIRA-SYNC] Found reporting field for Redaction Ratio rate : {}", id);
    } else {
      LOGGER.debug("[JIRA-SYNC] Not found reporting field for Redaction Ratio. No reporting will be done to JIRA for Redaction Ratio. " +
        "Conf was : {}", redactionRatioField);
    }
  }

  /**
   * Sends one update per report and blocks on each in turn, so the reports are written in list
   * order.
   */
  public void performReportingToJira(List<JiraReport> jiraReports, JiraReportingEffectiveConfiguration configuration) {
    IssueRestClient issueClient = client.getIssueClient();

    for (JiraReport jiraReport : jiraReports) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("[JIRA-SYNC] - Posting Report to JIRA for Issue : {}", jiraReport.getKey());
      }

      List<FieldInput> inputs = new ArrayList<>();
      // A value is added only when the field was resolved and the report asks for it. A report
      // that asks for nothing still sends an update with an empty field list.
      if (configuration.hasValidStatusField() && jiraReport.shouldPostStatus()) {
        inputs.add(new FieldInput(configuration.getJiraStatusFieldId(), jiraReport.getStatusValue()));
      }

      if (configuration.hasValidRedactionField() && jiraReport.shouldPostRedactionRate()) {
        inputs.add(new FieldInput(configuration.getJiraRedactionProgressFieldId(), jiraReport.getRedactionRate()));
      }

      if (configuration.hasValidVerificationField() && jiraReport.shouldPostVerificationRate()) {
        inputs.add(new FieldInput(configuration.getJiraVerificationProgressFieldId(), jiraReport.getVerificationRate()));
      }

      if (configuration.hasValidValidationField() && jiraReport.shouldPostValidationRate()) {
        inputs.add(new FieldInput(configuration.getJiraValidationProgressFieldId(), jiraReport.getValidationRate()));
      }

      if (configuration.hasValidRedactionRatioField() && jiraReport.shouldPostRedactionRatio()) {
        inputs.add(new FieldInput(configuration.getJiraRedactionRatioFieldId(), jiraReport.getRedactionRatio()));
      }

      if (configuration.hasValidVerificationRatioField() && jiraReport.shouldPostVerificationRatio()) {
        inputs.add(new FieldInput(configuration.getJiraVerificationRatioFieldId(), jiraReport.getVerificationRatio()));
      }

      if (configuration.hasValidValidationRatioField() && jiraReport.shouldPostValidationRatio()) {
        inputs.add(new FieldInput(configuration.getJiraValidationRatioFieldId(), jiraReport.getValidationRatio()));
      }

      IssueInput issueInput = IssueInput.createWithFields(inputs.toArray(new FieldInput[inputs.size()]));

      // A RestClientException on one issue is logged at debug level and the loop moves on to the
      // next report. Any other exception stops the loop.
      try {
        issueClient.updateIssue(jiraReport.getKey(), issueInput).claim();
      } catch (RestClientException e) {
        LOGGER.debug("[JIRA-SYNC] - Error occurred when updating Jira Issue : {}", jiraReport.getKey(), e);
      }
    }
  }

  /**
   * Offset-paged search by issue key. The promise is returned without claim, so the caller decides
   * when to block.
   */
  public Promise<SearchResult> getIssuesForFilter(
      Collection<String> values, Set<String> fields, int start, int maxres) {
    String jql = buildJql(values);
    Set<String> finalFields = prepareFinalFields(fields);

    return client.getSearchClient().searchJql(jql, maxres, start, finalFields);
  }

  /**
   * Token-paged variant for cloud servers. doSearch passes a null token to read the first page.
   */
  public Promise<SearchResult> getIssuesForFilterCloud(Collection<String> values, Set<String> fields, String nextPageToken, int maxres) {
    String jql = buildJql(values);
    Set<String> finalFields = prepareFinalFields(fields);

    return client.getSearchClient().searchJqlCloud(jql, maxres, nextPageToken, finalFields);
  }

  /**
   * Works on a copy, so the caller's set is not modified. For example, {"labels"} becomes labels
   * plus the required fields, "issuefields" and "parent". The fields argument must not be null,
   * because the HashSet constructor rejects null.
   */
  private Set<String> prepareFinalFields(Set<String> fields) {
    Set<String> finalFields = new HashSet<>(fields);
    finalFields.addAll(REQUIRED_SEARCHED_FIELDS);
    finalFields.add("issuefields");
    finalFields.add(PARENT_FIELD);
    return finalFields;
  }

  private String buildJql(Collection<String> values) {
    // For example, ["A-1","B-2"] gives "key IN (A-1,B-2)", and an empty collection gives "key IN
    // ()".
    return "key IN (%s)".formatted(StringUtils.join(values, ","));
  }

  /**
   * Splits the keys into batches of batchSize, which Guava requires to be positive, and searches
   * each batch in turn. An empty key list returns an empty list without any request.
   */
  public List<Issue> getIssuesByKey(List<String> keys, int batchSize, String firstKnownRemoteSyncKey) {
    List<Issue> result = new ArrayList<>();

    if (keys.size() > 0) {
      List<List<String>> partition = Lists.partition(keys, batchSize);
      for (List<String> oneBatchOfKeys : partition) {
        // The extra known key is removed again in the finally block below, and doSearch filters it
        // out of the returned issues.
        oneBatchOfKeys.add(firstKnownRemoteSyncKey); //Add a known key as a hack, filtered out of the results afterwards
        List<Issue> issues = new ArrayList<>();
        try {
          issues = doSearch(firstKnownRemoteSyncKey, oneBatchOfKeys);
        } catch (RestClientException e) {
          List<String> keysInError = new ArrayList<>();
          e.getErrorCollections().forEach(error ->
            error.getErrorMessages().forEach(message -> {
              // For each server error message, the longest batch key that the message contains is
              // taken as the bad key. If a message names "ABC-12", both "ABC-1" and "ABC-12" are
              // contained in it, and the longer one wins.
              Optional<String> keyInError = oneBatchOfKeys.stream().filter(message::contains).max(Comparator.comparingInt(String::length));
              keyInError.ifPresent(keysInError::add);
              }
            )
          );
          List<String> filteredBatchOfKeys = new ArrayList<>(CollectionUtils.removeAll(oneBatchOfKeys, keysInError));
          // The batch is retried once without the bad keys. If this retry also throws, the
          // exception leaves the method after the finally block, and this batch adds nothing.
          issues = doSearch(firstKnownRemoteSyncKey, filteredBatchOfKeys);
        } finally {
          //Removing the added hack
          oneBatchOfKeys.remove(firstKnownRemoteSyncKey);
          result.addAll(issues);
        }
      }

      return result;
    }

    return result;
  }

  /**
   * Reads a single page whose size equals the batch size, the extra key included: a null token on
   * cloud, startAt 0 otherwise. Issues with the known key are dropped from the result.
   */
  private List<Issue> doSearch(String firstKnownRemoteSyncKey, List<String> oneBatchOfKeys) {
    String jql = "key IN (%s)".formatted(StringUtils.join(oneBatchOfKeys, ","));
    SearchRestClient searcher = client.getSearchClient();
    Set<String> finalFields = new HashSet<>(REQUIRED_SEARCHED_FIELDS);
    int maxRes = oneBatchOfKeys.size();

    SearchResult searchResult = isJiraCloudServer() ?
      searcher.searchJqlCloud(jql, maxRes, null, finalFields).claim() :
      searcher.searchJql(jql, maxRes, 0, finalFields).claim();
    List<Issue> issuesWithHack = Lists.newArrayList(searchResult.getIssues());

    //Removing the added hack
    return issuesWithHack.stream().filter(issue -> !issue.getKey().equals(firstKnownRemoteSyncKey)).collect(Collectors.toList());
  }

  /**
   * Board, filter and board-object lookups are all handed to the board client that initialize
   * autowired.
   */
  public Long getBoardId(String boardName) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getBoardId(boardName);
  }

  /**
   * Each returned report is autowired so that its injected dependencies are set before the caller
   * uses it.
   */
  public Iterable<JiraReport> getInitialReport(List<String> keys, JiraReportingEffectiveConfiguration configuration) {
    ExtendedAsynchronousJiraRestClient extendedClient = (ExtendedAsynchronousJiraRestClient) client;
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    Iterable<JiraReport> reports = boardRestClient.getInitialReport(keys, configuration, isJiraCloudServer());
    reports.forEach(beanFactory::autowireBean);
    return reports;
  }

  private ExtendedAsynchronousJiraRestClient getExtendedAsynchronousJiraRestClient() {
    return (ExtendedAsynchronousJiraRestClient) client;
  }

  public String getFilterForBoard(String boardName) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getBoardJQL(boardName);
  }

  public JiraBoard getBoard(String boardName) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getBoard(boardName);
  }

  /**
   * A 400 response is logged as a warning and gives an empty list. Any other status, or an error
   * without a status, is rethrown.
   */
  public List<JiraSprint> tryToGetSprints(Long boardId, JiraSprintState... states) {
    try {
      return getSprints(boardId, states);
    } catch (RestClientException ex) {
      if (ex.getStatusCode().isPresent() && ex.getStatusCode().get() == 400) {
        LOGGER.warn("Cannot fetch sprints for board " + boardId);
        return new ArrayList<>();
      } else {
        throw ex;
      }
    }
  }

  private List<JiraSprint> getSprints(Long boardId, JiraSprintState... states) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getSprints(boardId, states);
  }

  /**
   * Returns the id of the first field, in metadata order, whose schema custom type equals
   * SPRINT_FIELD_IDENTIFIER. Fields with a null schema are skipped, and if nothing matches it
   * throws IllegalArgumentException.
   */
  public String findSprintFieldIdentifier() {
    Iterable<Field> fields = client.getMetadataClient().getFields().claim();

    Optional<Field> sprintField =
        StreamSupport.stream(fields.spliterator(), false)
            .filter(field -> field != null && field.getSchema() != null)
            .filter(
                field -> {
                  FieldSchema schema = field.getSchema();
                  String custom = schema.getCustom();
                  if (StringUtils.isNotBlank(custom)
                      && custom.equals(SPRINT_FIELD_IDENTIFIER)) {
                    return true;
                  }
                  return false;
                })
            .findFirst();
    if (sprintField.isPresent()) {
      return sprintField.get().getId();
    } else {
      throw new IllegalArgumentException(
          "Unable to find Sprint field identifier in metadata. Was looking for field : "
              + SPRINT_FIELD_IDENTIFIER);
    }
  }

  /**
   * Backlog and sprint key lookups pass the cloud flag so that the board client can choose its
   * paging style.
   */
  public Set<String> findIssuesForBackLog(Long boardId) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getBacklogIssueKeys(boardId, isJiraCloudServer());
  }

  public Set<String> findIssuesForSprint(Long sprintId) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    return boardRestClient.getSprintIssueKeys(sprintId, isJiraCloudServer());
  }

  public Set<JiraAgileIssue> findIssuesForSprints(Long boardId, Collection<String> keys) {
    // An empty key collection returns an empty set without any remote call.
    if (keys.isEmpty()) {
      return new HashSet<>();
    } else {
      // the agile resources are reached through the extended client
      ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
      AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
      return boardRestClient.getAgileIssues(boardId, keys, isJiraCloudServer());
    }
  }

  /**
   * Passes the shared required-field set straight to the search client; it is not copied here. The
   * promise is returned without claim.
   */
  public Promise<SearchResult> getIssueForModificationChecking(
      String jql, int start, int maxres) {
    SearchRestClient searcher = client.getSearchClient();

    return searcher.searchJql(jql, maxres, start, REQUIRED_SEARCHED_FIELDS);
  }

  public Promise<SearchResult> getIssueForModificationCheckingCloud(String jql, String nextPageToken, int maxres) {
    SearchRestClient searcher = client.getSearchClient();

    return searcher.searchJqlCloud(jql, maxres, nextPageToken, REQUIRED_SEARCHED_FIELDS);
  }

  /**
   * The cloud choice comes from the parameter, not from the flag set in initialize. An empty key
   * list returns an empty map without any request.
   */
  public Map<String, String> getIssuesDescription(
      List<String> keys, int fetchBatchSize, boolean isJiraCloudServer) {
    if (keys.isEmpty()) {
      return new HashMap<>();
    }

    ExtendedAsynchronousJiraRestClient extendedClient = (ExtendedAsynchronousJiraRestClient) client;
    AsynchronousPluginRestClient boardRestClient = extendedClient.getBoardRestClient();
    Iterable<JiraHtmlIssueDescription> issues = boardRestClient.getHtmlDescriptionIssues(keys,
        fetchBatchSize, isJiraCloudServer);
    // A null description is kept as a null value; on a duplicate key the first issue wins.
    return StreamSupport.stream(issues.spliterator(), false).collect(HashMap::new,
        (Map<String, String> descriptions, JiraHtmlIssueDescription issue) ->
            descriptions.putIfAbsent(issue.getKey(), issue.getDescription()),
        Map::putAll);
  }

  /**
   * claim blocks until the response arrives. Any failure from the issue client surfaces here as an
   * exception.
   */
  public Issue getIssueByIssueKey(String issueKey) {
    return client.getIssueClient().getIssue(issueKey).claim();
  }

  public Iterable<IssueLink> getIssueLinksByIssueKey(String issueKey) {
    return client.getIssueClient().getIssue(issueKey).claim().getIssueLinks();
  }

  /**
   * Fetches the issues whose parent is one of the given epics, and, when an epic link field name
   * is given, the issues linked to these epics through that field. Sub-tasks are excluded.
   *
   * <p>The epic keys are searched in sequential batches. Each batch is paged exhaustively :
   * classic servers page with startAt, cloud servers page with nextPageToken.
   */
  public List<Issue> findIssuesLinkedToEpics(
      Collection<String> epicKeys, String epicLinkName, String epicLinkId, int batchSize) {
    // An empty collection of epic keys returns an empty list without any search.
    List<Issue> linkedIssues = new ArrayList<>();
    if (epicKeys.isEmpty()) {
      return linkedIssues;
    }

    Set<String> fields = new HashSet<>(REQUIRED_SEARCHED_FIELDS);
    fields.add(PARENT_FIELD);
    // also request the field that holds the epic link, when known
    if (StringUtils.isNotBlank(epicLinkId)) {
      // A blank epicLinkId adds no field, so only the parent and required fields are requested.
      fields.add(epicLinkId);
    }

    // The keys are copied into a list so that Guava can partition them. Each batch runs as its own
    // fully paged query, and the results are appended in batch order.
    for (List<String> batch : Lists.partition(new ArrayList<>(epicKeys), batchSize)) {
      String jql = buildLinkedIssuesJql(batch, epicLinkName);
      collectLinkedIssues(jql, fields, linkedIssues);
    }
    return linkedIssues;
  }

  private String buildLinkedIssuesJql(List<String> epicKeys, String epicLinkName) {
    String keys = String.join(",", epicKeys);
    String parentClause = PARENT_FIELD + " IN (" + keys + ")";
    if (StringUtils.isBlank(epicLinkName)) {
      return parentClause;
    }
    // For keys [E-1,E-2] and the name Epic Link, this gives "\"Epic Link\" IN (E-1,E-2) OR parent
    // IN (E-1,E-2)". A blank name gives only "parent IN (E-1,E-2)".
    return "\"" + epicLinkName + "\" IN (" + keys + ") OR " + parentClause;
  }

  /**
   * Appends every page of the query to linkedIssues. A null page ends the collection early and
   * keeps what was already gathered.
   */
  private void collectLinkedIssues(String jql, Set<String> fields, List<Issue> linkedIssues) {
    SearchRestClient searcher = client.getSearchClient();
    if (isJiraCloudServer()) {
      String nextPageToken = null;
      do {
        SearchResult page =
            searcher.searchJqlCloud(jql, DEFAULT_MAX_RESULTS, nextPageToken, fields).claim();
        if (page == null) {
          return;
        }
        appendNonSubtasks(page, linkedIssues);
        // Cloud paging continues until the server sends back no nextPageToken.
        nextPageToken = page.getNextPageToken();
      } while (nextPageToken != null);
    } else {
      int startAt = 0;
      int total;
      do {
        SearchResult page =
            searcher.searchJql(jql, DEFAULT_MAX_RESULTS, startAt, fields).claim();
        if (page == null) {
          return;
        }
        appendNonSubtasks(page, linkedIssues);
        total = page.getTotal();
        // Classic paging moves forward by the page size until it reaches the total. With a total
        // of 250, it reads startAt 0, 100 and 200, and stops at 300.
        startAt += DEFAULT_MAX_RESULTS;
      } while (startAt < total);
    }
  }

  /**
   * Filters on each issue's type, so sub-tasks never reach the caller's list.
   */
  private void appendNonSubtasks(SearchResult page, List<Issue> linkedIssues) {
    StreamSupport.stream(page.getIssues().spliterator(), false)
        .filter(issue -> !issue.getIssueType().isSubtask())
        .forEach(linkedIssues::add);
  }

  /**
   * Returns all the issue types that can be considered as an epic, i.e. both the ones actually
   * available on the remote Jira and the ones that are hard-coded in Squash.
   */
  public List<String> getAllEpicNames() {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    List<String> jiraEpicNames;
    // Cloud servers get their epic names from the extended client. Other servers keep the metadata
    // issue types whose id equals EPIC_ID.
    if (isJiraCloudServer()) {
      jiraEpicNames = extendedClient.getCloudEpicNames().claim();
    } else {
      Iterable<IssueType> issueTypes = client.getMetadataClient().getIssueTypes().claim();
      jiraEpicNames =
          StreamSupport.stream(issueTypes.spliterator(), false)
              .filter(issueType -> EPIC_ID.equals(issueType.getId()))
              .map(IssueType::getName)
              .distinct()
              .toList();
    }

    // distinct keeps the first occurrence of each name, so the Jira names come first, followed by
    // any hard-coded names not already listed.
    return Stream.concat(
            jiraEpicNames.stream(), EpicIssueType.getHardcodedEpicIssueTypes().stream())
        .distinct()
        .toList();
  }

  public Promise<JiraPagedResource<Version>> findPagedVersionsForProject(
      String projectKey, int pageNum, boolean orderByReleaseDateDesc) {
    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();
    var options = defaultPaginationOptions();
    // The page number is turned into an offset: page 2 gives startAt 200. Setting the flag sorts
    // by release date, newest first.
    options.put(START_AT, String.valueOf(pageNum * DEFAULT_MAX_RESULTS));
    if (orderByReleaseDateDesc) {
      options.put(ORDER_BY, "-releaseDate");
    }
    return extendedClient.getAndParseJiraBiz(
        "/project/" + projectKey + "/version",
        options,
        new JiraPaginatedResourceParser<>(new VersionJsonParser()));
  }

  /**
   * Offset-paged JQL search. execplanPaginationOptions turns pageNum into startAt and limits the
   * returned fields to those the ExecplanIssue parser reads.
   */
  public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssueForJql(String jql, int pageNum) {

    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();

    var options = execplanPaginationOptions(pageNum);
    options.put(JQL, jql);

    ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
    JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);

    return extendedClient.getAndParseJiraBiz("/search", options, resultParser);
  }

  /**
   * Cloud variant that calls the "/search/jql" resource with token paging. A null token leaves the
   * parameter out of the request.
   */
  public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssueForJqlCloud(
    String jql, @Nullable String nextPageToken) {

    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();

    var options = new HashMap<String, String>();
    options.put(JQL, jql);
    options.put(MAX_RESULTS, String.valueOf(DEFAULT_MAX_RESULTS));
    // explicitly request the fields the ExecplanIssue parser reads
    options.put(FIELDS, "self,key,status,assignee,summary,issuetype");
    if (nextPageToken != null) {
      options.put(NEXT_PAGE_TOKEN, nextPageToken);
    }

    ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
    JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);

    return extendedClient.getAndParseJiraBiz("/search/jql", options, resultParser);
  }

  public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssuesForVersions(
      List<Long> versionIds, int pageNum) {
    // For example, ids [10,11] give "fixVersion=10 or fixVersion=11", which is then searched with
    // offset paging.
    var jql = versionIds.stream()
      .map(id -> "fixVersion="+id)
      .collect(Collectors.joining(" or "));

    return findExecplanIssueForJql(jql, pageNum);
  }

  /**
   * Sprint issues through the enhanced software resource, paged by token. A null token leaves the
   * parameter out of the request.
   */
  public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssuesForSprint(
      Long sprintId, @Nullable String nextPageToken) {

    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();

    var options = execplanTokenPaginationOptions(nextPageToken);

    ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
    JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);

    return extendedClient.getAndParseJiraSoftwareEnhanced(
        "/sprint/" + sprintId + "/issue", options, resultParser);
  }

  /**
   * Unlike findExecplanIssueForJql, this takes the raw startAt offset rather than a page number.
   */
  public Promise<JiraSearchResult<ExecplanIssue>> findExecplanIssuesForSprintLegacy(
    Long sprintId, int startAt) {

    ExtendedAsynchronousJiraRestClient extendedClient = getExtendedAsynchronousJiraRestClient();

    Map<String, String> options = new HashMap<>();
    options.put(MAX_RESULTS, String.valueOf(DEFAULT_MAX_RESULTS));
    options.put(START_AT, String.valueOf(startAt));
    // only fetch the fields the ExecplanIssue parser actually reads
    options.put(FIELDS, "self,key,status,assignee,summary,issuetype");

    ExecplanIssue.Parser issueParser = new ExecplanIssue.Parser();
    JiraSearchResultParser<ExecplanIssue> resultParser = new JiraSearchResultParser<>(issueParser);

    return extendedClient.getAndParseJiraSoftware(
        "/sprint/" + sprintId + "/issue", options, resultParser);
  }

  // ----------------------------- private stuffs ---------------------------------------------

  private ValueMappings getValueMappings(Configuration conf) {
    // SafeConstructor limits parsing to plain YAML types. Only a ClassCastException is caught, so
    // any other parse error reaches the caller.
    Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
    Map<String, Map<String, String>> parsed = new HashMap<>();
    try {
      // The cast fails only when the top-level YAML value is not a map, and in that case an empty
      // mapping is kept. The inner value types are not checked. A YAML document that loads as null
      // also gives an empty map.
      parsed = (Map<String, Map<String, String>>) yaml.load(conf.getYamlFieldvalueMapping());
    } catch (ClassCastException ex) {
      LOGGER.error("YAML configuration error. Could not cast into Map", ex);
    }
    if (parsed == null) {
      parsed = new HashMap<>();
    }
    return new ValueMappings(parsed);
  }

  /**
   * Matches each configured mapping against the remote fields, records the epic link field, and
   * finally gives every mapping still unmatched an entry with a null Jira id.
   */
  private Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> createEffectiveFieldMap(
      Configuration conf, SynchronisationEffectiveConfiguration eff) {

    LOGGER.trace("fetching all fields available on jira");

    Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping = new HashMap<>();

    Collection<FieldMapping> mappingsToProcess = new ArrayList<>(conf.getFieldMappings());
    traceMappingsToLookFor(mappingsToProcess);

    // phase 1 : fetching the actual fields
    Iterable<Field> actualFields = client.getMetadataClient().getFields().claim();

    boolean foundEpic = false;

    // phase 2 : find and store the field mappings that match the user conf

    for (Field f : actualFields) {
      // OPTIMIZATION : stop the loop early unless tracing
      if (mappingsToProcess.isEmpty() && foundEpic && !LOGGER.isTraceEnabled()) {
        break;
      }
      traceFieldBeingMatched(f);

      matchConfiguredMappings(f, mappingsToProcess, mapping);

      // very specific case : the epic link field
      if (!foundEpic && isEpicLinkField(f)) {
        registerEpicLinkField(f, mapping, eff);
        foundEpic = true;
      }
    }

    // fill in the remaining ones which were not found.
    fillUnmatchedMappings(mappingsToProcess, mapping);

    // 3. done
    LOGGER.trace("finished processing the jira fields");

    return mapping;
  }

  // trace only
  private void traceMappingsToLookFor(Collection<FieldMapping> mappingsToProcess) {
    if (!LOGGER.isTraceEnabled()) {
      return;
    }

    LOGGER.trace("will try to find a match for the following mappings : ");
    for (FieldMapping todo : mappingsToProcess) {
      LOGGER.trace("\t " + todo.toString());
    }
  }

  // trace only
  private void traceFieldBeingMatched(Field f) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(
          "attempting to find a match for field {id : '" + f.getId() + "', name : '" + f.getName() + "'}");
    }
  }

  /**
   * One Jira field can satisfy several mappings. A matched mapping is removed, so it binds to the
   * first matching field in metadata order.
   */
  private void matchConfiguredMappings(
      Field f,
      Collection<FieldMapping> mappingsToProcess,
      Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping) {
    Iterator<FieldMapping> mIterator = mappingsToProcess.iterator();
    while (mIterator.hasNext()) {
      FieldMapping m = mIterator.next();
      String squashField = m.getSquashField();

      if (fieldsMatch(m.getJiraField(), f)) {
        // create a new mapping
        SynchronisationEffectiveConfiguration.EffectiveMapping effective =
            newEffectiveMapping(f, squashField);
        // If two mappings name the same Squash field, the later match replaces the earlier entry.
        mapping.put(squashField, effective);
        // reduce the number of iterations needed
        mIterator.remove();

        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(
              "found an effective mapping for SquashTM field '"
                  + squashField
                  + "' : "
                  + effective.toString());
        }
      }
    }
  }

  private boolean isEpicLinkField(Field f) {
    FieldSchema schema = f.getSchema();
    // A null schema or any other custom type means the field is not the epic link.
    if (schema != null && "com.pyxis.greenhopper.jira:gh-epic-link".equals(schema.getCustom())) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Besides the hidden mapping, the field's display name is stored, because
   * findIssuesLinkedToEpics puts that name into its JQL.
   */
  private void registerEpicLinkField(
      Field f,
      Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping,
      SynchronisationEffectiveConfiguration eff) {
    // register the epic link as a hidden mapping
    mapping.put(
        "(internal - Epic link)",
        new SynchronisationEffectiveConfiguration.EffectiveMapping(
            "(internal - Epic link)", f.getId(), true));
    eff.setEpicLinkName(f.getName());
  }

  /**
   * Unmatched mappings still get an entry, with a null Jira id and a non-custom flag, so every
   * configured Squash field appears in the result.
   */
  private void fillUnmatchedMappings(
      Collection<FieldMapping> mappingsToProcess,
      Map<String, SynchronisationEffectiveConfiguration.EffectiveMapping> mapping) {
    for (FieldMapping m : mappingsToProcess) {
      mapping.put(
          m.getSquashField(),
          new SynchronisationEffectiveConfiguration.EffectiveMapping(
              m.getSquashField(), null, false));
    }
  }

  /**
   * The custom flag follows FieldType.CUSTOM. Type and items are added only when the field has a
   * schema.
   */
  private SynchronisationEffectiveConfiguration.EffectiveMapping newEffectiveMapping(
      Field jiraField, String squashField) {
    String jiraId = jiraField.getId();
    boolean isCustom = isCustom(jiraField);
    SynchronisationEffectiveConfiguration.EffectiveMapping effective =
        new SynchronisationEffectiveConfiguration.EffectiveMapping(squashField, jiraId, isCustom);

    // add the custom infos if we have any
    FieldSchema schema = jiraField.getSchema();
    if (schema != null) {
      effective.addCustomInfos(schema.getType(), schema.getItems());
    }
    return effective;
  }

  private boolean isCustom(Field jiraField) {
    if (jiraField.getFieldType() == FieldType.CUSTOM) {
      return true;
    }

    return false;
  }

  private boolean fieldsMatch(String nameOrId, Field f) {

    // The match is exact and case-sensitive, against either the display name or the id. The
    // configured value must not be null.
    if (nameOrId.equals(f.getName()) || nameOrId.equals(f.getId())) {
      return true;
    } else {
      return false;
    }
  }

  private Map<String, String> defaultPaginationOptions() {
    Map<String, String> options = new HashMap<>();
    options.put(MAX_RESULTS, String.valueOf(DEFAULT_MAX_RESULTS));
    return options;
  }

  /**
   * For example, pageNum 1 gives maxResults 100 and startAt 100.
   */
  private Map<String, String> execplanPaginationOptions(int pageNum) {
    var options = defaultPaginationOptions();
    options.put(START_AT, String.valueOf(pageNum * DEFAULT_MAX_RESULTS));
    // explicitly request the fields the ExecplanIssue parser actually reads
    options.put(FIELDS, "self,key,status,assignee,summary,issuetype");
    return options;
  }

  /**
   * Token-paged options. With a null token only the page size and the field list are sent.
   */
  private Map<String, String> execplanTokenPaginationOptions(@Nullable String nextPageToken) {
    var options = new HashMap<String, String>();
    options.put(MAX_RESULTS, String.valueOf(DEFAULT_MAX_RESULTS));
    // explicitly request the fields the ExecplanIssue parser actually reads
    options.put(FIELDS, "self,key,status,assignee,summary,issuetype");
    if (nextPageToken != null) {
      options.put(NEXT_PAGE_TOKEN, nextPageToken);
    }
    return options;
  }

  /*
   * --------------------- authentication stuffs ----------------------
   */
  private static AuthenticationHandler createAuthHandler(Credentials credentials) {
    AuthenticationHandler handler;

    // BASIC_AUTH and OAUTH_2 each cast the credentials to their own type. Any other protocol
    // throws UnsupportedAuthenticationModeException with the protocol's name.
    switch (credentials.getImplementedProtocol()) {
      case BASIC_AUTH:
        BasicAuthenticationCredentials basicCreds = (BasicAuthenticationCredentials) credentials;
        handler =
            new Latin1BasicAuthHandler(
                basicCreds.getUsername(), new String(basicCreds.getPassword()));
        break;
      case OAUTH_2:
        OAuth2Credentials oauth2Creds = (OAuth2Credentials) credentials;
        handler = new OAuth2Handler(oauth2Creds);
        break;
      default:
        throw new UnsupportedAuthenticationModeException(
            credentials.getImplementedProtocol().toString());
    }
    return handler;
  }

  /**
   * Holds the credentials object and reads the token type and access token each time configure
   * runs.
   */
  private static final class OAuth2Handler implements AuthenticationHandler {
    private final OAuth2Credentials credentials;

    public OAuth2Handler(OAuth2Credentials credentials) {
      this.credentials = credentials;
    }

    @Override
    public void configure(Request.Builder builder) {
      // For example, the token type "bearer" becomes "Bearer", which gives the header value
      // "Bearer " followed by the access token.
      String tokenType = StringUtils.capitalize(credentials.getTokenType());
      builder.setHeader(HTTP_AUTHORIZATION, "%s %s".formatted(tokenType, credentials.getAccessToken()));
    }
  }

  /** Latin1 base64 encoding for the BASIC AUTH. */
  private static final class Latin1BasicAuthHandler implements AuthenticationHandler {
    private String username;
    private String password;

    Latin1BasicAuthHandler(String username, String password) {
      this.username = username;
      this.password = password;
    }

    @Override
    public void configure(Request.Builder request) {
      // The header is rebuilt on every request from the stored username and password.
      byte[] encoded = encode(username, password);
      request.setHeader(HTTP_AUTHORIZATION, "Basic " + new String(encoded));
    }

    private byte[] encode(String username, String password) {
      String toEncode = username + ":" + password;
      // "user:pass" is encoded to ISO-8859-1 bytes before Base64. Characters outside Latin-1
      // become '?' bytes, as String.getBytes does for unmappable characters.
      return Base64.encodeBase64(toEncode.getBytes(StandardCharsets.ISO_8859_1));
    }
  }
}
