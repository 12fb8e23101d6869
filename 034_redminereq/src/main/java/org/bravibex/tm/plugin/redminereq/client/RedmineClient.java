/*
 * Wraps a Redmine3ExtendedManager so the synchronization code can read issues, projects, versions,
 * users, time entries and tracker custom fields from a Redmine server. initialize must run first
 * to build the manager from the bug tracker URL and credentials, and close shuts it down; until
 * then the client field is null and any Redmine call fails. Methods that call Redmine catch
 * RedmineException, log it and return null or an empty list instead of throwing. Value mappings
 * are parsed from the configuration's YAML, and the statuses mapped to "obsolete" are treated as
 * closed.
 */
package org.bravibex.tm.plugin.redminereq.client;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.RedmineManager;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.TimeEntry;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import jakarta.inject.Inject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3ClientFactory;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.exceptions.ConfigurationException;
import org.bravibex.tm.plugin.redminereq.service.EffectiveConfiguration;
import org.bravibex.tm.plugin.redminereq.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Prototype scope gives each injection point its own instance, so the manager stored by initialize
 * belongs to that one instance.
 */
@Component("squash.tm.plugin.redminereq.redmineClient")
@Scope("prototype")
public class RedmineClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(RedmineClient.class);

	private static final String FROM_REDMINE_API = " from Redmine API";

    @Inject
    private InternationalizationHelper langHelper;

    @Inject
    private BaseCommunicatorFactory baseCommunicatorFactory;

    @Inject
    private Redmine3ClientFactory redmine3ClientFactory;

    /**
     * Assigned only by the initialize helpers; close and every Redmine call depend on it.
     */
    private Redmine3ExtendedManager client;

    public void initialize(BugTracker server, Credentials credentials) {

        URI uri;
        // The URL is parsed only to reject malformed values; the string handed to the manager is
        // the parsed URI's toString.
        try {
            uri = new URI(server.getUrl());
        }
        catch (URISyntaxException exception) {
            // The message falls back to "wrong url" when the key has no translation, and the error
            // is rethrown as a ConfigurationException.
            String msg = langHelper.getMessage("henix.redminereq.validation.invalidurl", new Object[] {server.getUrl()}, "wrong url", LocaleContextHolder.getLocale());
            LOGGER.error(msg, exception);
            throw new ConfigurationException(msg);
        }
        String uriString = uri.toString();

        AuthenticationProtocol protocol = credentials.getImplementedProtocol();

        // create the client
        if (AuthenticationProtocol.BASIC_AUTH.equals(protocol)) {
            initializeBasicAuthClient(credentials, server, uriString);
        }
        else if (AuthenticationProtocol.TOKEN_AUTH.equals(protocol)) {
            initializeTokenAuthClient(credentials, server, uriString);
        }
        else {
            throw new UnsupportedAuthenticationModeException(protocol.name());
        }

    }

    private void initializeBasicAuthClient(Credentials credentials, BugTracker server, String uriString) {
        BasicAuthenticationCredentials bac = (BasicAuthenticationCredentials) credentials;

        redmine3ClientFactory.create().init(server, bac, baseCommunicatorFactory);

        // The password char array is turned into a String for the manager's username and password
        // constructor.
        client = new Redmine3ExtendedManager(uriString, bac.getUsername(), new String(bac.getPassword()), baseCommunicatorFactory);

    }

    private void initializeTokenAuthClient(Credentials credentials, BugTracker server, String uriString) {
        TokenAuthCredentials tac = (TokenAuthCredentials) credentials;

        redmine3ClientFactory.create().init(server, tac, baseCommunicatorFactory);

        // Token credentials use the manager's token constructor instead of username and password.
        client = new Redmine3ExtendedManager(uriString, tac.getToken(), baseCommunicatorFactory);

    }

    public void close() {
        client.shutdown();
    }

    public Issue getIssueById(Integer id) {
        Issue issue = null;
        try {
            // Relations are requested so linked issues come back with the issue; on failure the
            // result stays null.
            issue = client.getIssueById(id, new RedmineManager.INCLUDE[]{ RedmineManager.INCLUDE.relations });
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find a Redmine Issue with this following id : "  + id + FROM_REDMINE_API, e);
            }
        }
        return issue;
    }

    public List<Version> getVersionsByProjectId (int projectId) {
        // If the call fails, this empty list is what the caller receives.
        List<Version> versions = new ArrayList<>();
        try {
            versions = client.getVersions(projectId);
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the list of versions with the following Redmine project id : "  + projectId + FROM_REDMINE_API, e);
            }
        }
        return versions;
    }

    /**
     * Example: a status mapping {New: current, Rejected: obsolete} yields ["Rejected"].
     */
    public List<String> getClosedStatus(Configuration conf) {
        List<String> closedStatus = new ArrayList<>();
        ValueMappings valueMappings = getValueMappings(conf);
        // An empty YAML or one without a status section gives an empty list.
        if (valueMappings.size() == 0 || valueMappings.get("status") == null) {
            return closedStatus;
        }
        Map<String, String> statutes = valueMappings.get("status");
        for (Map.Entry<String, String> entry: statutes.entrySet()) {
            if ("obsolete".equals(entry.getValue())) {
                closedStatus.add(entry.getKey());
            }
        }
        return closedStatus;
    }

    public Project getProjectByProjectKey(String projectKey) {
        Project p = null;
        try {
            p = client.getProjectByKey(projectKey);
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the Redmine project with this following projectKey : "  + projectKey + FROM_REDMINE_API, e);
            }
        }
        return p;
    }

    public List<TimeEntry> getTimeEntriesForIssue(Integer id) {
        List<TimeEntry> entries = new ArrayList<>();
        try {
            entries = client.getTimeEntriesForIssue(id);
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the list of Time entries with this following Redmine Issue id : " + id + FROM_REDMINE_API, e);
            }
        }
        return entries;
    }

    public List<ExtendedCustomField> getAllRedmineCufs(List<Integer> trackerIds) {
        List<ExtendedCustomField> allRedmineCufs = new ArrayList<>();
        try {
            List<ExtendedTracker> trackers = client.getExtendedTracker(trackerIds);
            // Custom fields of all requested trackers are flattened in tracker order, so a field
            // shared by two trackers appears twice; toList returns an unmodifiable list.
            allRedmineCufs = trackers.stream()
                                     .flatMap(t -> t.getCustomFields().stream()).toList();
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the list of Redmine custom fields from Redmine API", e);
            }
        }
        return allRedmineCufs;
    }

    public List<Integer> getTrackerIdsForProject(String projectKey) {
        Project project = getProjectByProjectKey(projectKey);
        if (project != null && project.getTrackers() != null) {
            return project.getTrackers()
                          .stream()
                          .map(Tracker::getId).toList();
        }
        // An unknown project or one without trackers gives an empty, unmodifiable list.
        return List.of();
    }

    public User getUserById(int id) {
        User user = null;
        try {
            user = client.getUserById(id);
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the Redmine user with this following id : " + id + FROM_REDMINE_API, e);
            }
        }
        return user;
    }

    /**
     * Linear search for the first custom field with the given id, returning its field format or an
     * empty string when none matches. Example: with field ids [4, 7] and cufId 7, k stops at 1 and
     * that field's format is returned; with cufId 9, k reaches 2 and "" is returned.
     */
    public String getRedmineCufType(int cufId, List<ExtendedCustomField> allRedmineCufs) {
        String type = "";
        int k = 0;
        while (k < allRedmineCufs.size() && allRedmineCufs.get(k).getId() != cufId) {
            k++;
        }
        if (k < allRedmineCufs.size()) {
            type = allRedmineCufs.get(k).getFieldFormat();
        }
        return type;
    }

    public List<Issue> getIssuesForFilter(FilterBinding filter) {
        List<Issue> issues = new ArrayList<>();
        try {
            // A null or empty filter returns an empty list without calling Redmine; the filter
            // text must parse as an integer, and a NumberFormatException from parseInt is not
            // caught here.
            if (filter.getFilter() != null && !filter.getFilter().isEmpty()) {
                issues.addAll(client.getIssues(filter.getKey(), Integer.parseInt(filter.getFilter()), new RedmineManager.INCLUDE[]{RedmineManager.INCLUDE.relations}));
            }
        } catch (RedmineException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not find the list of Redmine issues with this following filter id : "  + filter.getFilter() + FROM_REDMINE_API, e);
            }
        }
        return issues;
    }

    public ValueMappings getValueMappings(Configuration conf) {
        // SafeConstructor limits loading to standard YAML types such as maps, lists, strings and
        // numbers, so custom tags cannot build arbitrary classes.
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
        Map<String, Map<String, String>> parsed = new HashMap<>();
        try {
            // A top-level value that is not a map fails the cast with ClassCastException, which is
            // logged and leaves the empty map in place; empty YAML loads as null and is replaced
            // below.
            parsed = yaml.load(conf.getYamlFieldvalueMapping());
        } catch (ClassCastException ex) {
            LOGGER.error("YAML configuration error. Could not cast into Map", ex);
        }
        if (parsed == null) {
            parsed = new HashMap<>();
        }
        return new ValueMappings(parsed);
    }

    /**
     * Only the server id and filter bindings are carried over from the user configuration.
     */
    public EffectiveConfiguration createEffectiveConfiguration(Configuration userConf) {
        EffectiveConfiguration eff = new EffectiveConfiguration();
        eff.setServerId(userConf.getServerId());
        eff.setFilterBindings(userConf.getFilterBindings());
        return eff;
    }

}
