/*
 * Synchronizes a project's requirements from a Redmine server. For each configured filter it
 * fetches issues and has the importer turn them into requirement instructions, then rebuilds
 * requirement links and the creation and modification audit from those issues. synchronizeProject
 * drives the run: it builds the client and importer, merges the per-filter results into one
 * issue-to-instruction map, and hands that map to the link pass. For each issue the link pass runs
 * find, create, delete and audit in that order, sharing one LinkSyncContext. REST fetch errors and
 * empty fetches are reported through ImporterState instead of being thrown.
 */
package org.bravibex.tm.plugin.redminereq.service;

import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueRelation;
import com.taskadapter.redmineapi.bean.User;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestClientException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementVersionLink;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.redminereq.client.RedmineClient;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FieldLink;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.domain.ImportStatus;
import org.bravibex.tm.plugin.redminereq.exceptions.SynchronizationException;
import org.bravibex.tm.plugin.redminereq.importer.ImporterState;
import org.bravibex.tm.plugin.redminereq.importer.PersistedRequirementVersions;
import org.bravibex.tm.plugin.redminereq.importer.RedmineRequirementImporter;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.customfield.CustomFieldBindingModificationService;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.service.requirement.RequirementVersionManagerService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Service("squash.tm.plugin.redminereq.synchronizationService")
@Transactional
public class SynchronizationService {
  private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationService.class);

  /**
   * The client and the importer are obtained through Providers; each sync calls get() and
   * configures the instance it receives.
   */
  @Inject private Provider<RedmineClient> clientProvider;

  @Inject private Provider<RedmineRequirementImporter> importerProvider;

  @Inject private BugTrackerFinderService serverService;

  @Inject private ConfigurationService confService;

  @Inject private CredentialsProvider credentialsProvider;

  @Inject private ProjectDao projectDao;

  @Inject private LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

  /**
   * Supplies the field-link configuration and deletes stale requirement links.
   */
  @Inject private PluginDao pluginDao;

  @Inject private CustomFieldBindingModificationService cufBindingService;

  @Inject private InternationalizationHelper inHelper;

  @Inject private RequirementVersionManagerService versionService;

  @Inject private RequirementVersionDao requirementVersionDao;

  @PersistenceContext private EntityManager entityManager;

  @PreAuthorize(
      "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
  public ImportStatus synchronizeProject(Long projectId) {
    LOGGER.trace("initiating synchronization");
    Configuration conf = confService.getConfigurationForProject(projectId);
    LOGGER.trace("initiating synchronization client");
    Long serverId = conf.getServerId();
    RedmineClient client = null;
    ImporterState state = new ImporterState();

    // The loop iterates this copy, and its size is compared with count after the loop.
    final Collection<FilterBinding> filters = new ArrayList<>(conf.getFilterBindings());
    // no filter configured: report every fetch as failed
    if (filters.isEmpty()) {
      state.setHasAllFetchFailed(true);
    } else {
      try {
        // Turns on batching of size 50 on the entity manager before the importer starts writing.
        HibernateConfig.enableBatch(entityManager, 50);
        client = createRedmineClient(serverId);
        // The client derives the effective configuration from the stored one, and only that
        // derived configuration is passed to the importer.
        EffectiveConfiguration effective = client.createEffectiveConfiguration(conf);
        List<CustomFieldBinding> cufsForProjectReq =
            cufBindingService.findCustomFieldsForGenericProject(projectId);

        // This effectively final copy lets the lambda below use the client, because the client
        // variable is reassigned.
        final RedmineClient currentClient = client;
        // Duplicate filter keys are queried once, and tracker ids shared between keys are kept
        // once: keys A, A, B giving trackers [1,2] and [2,3] yield [1,2,3].
        List<Integer> trackerIds =
            filters.stream()
                .map(FilterBinding::getKey)
                .distinct()
                .flatMap(
                    k ->
                        currentClient.getTrackerIdsForProject(k)
                            .stream()) // appel retourne une liste d'entiers
                .distinct()
                .toList();

        List<ExtendedCustomField> allRedmineCufs = client.getAllRedmineCufs(trackerIds);
        RedmineRequirementImporter importer = createImporter(serverId, projectId, effective);
        // The importer writes into the same state object that is converted and returned at the
        // end.
        importer.setState(state);
        List<Map<Issue, RequirementVersionInstruction>> squashReqs = new ArrayList<>();
        int count = 0;
        for (FilterBinding f : filters) {
          List<Issue> issues = client.getIssuesForFilter(f);
          // An empty result both flags a filter failure and counts toward hasAllFetchFailed, and
          // the importer is still called with the empty list.
          if (issues.isEmpty()) {
            state.setHadFailureOnFilterFetch(true);
            count++;
          }
          squashReqs.add(
              importer.importRedmineTickets(
                  issues, f, projectId, client, allRedmineCufs, cufsForProjectReq));
        }
        // Leftover requirements are deleted only when every filter returned at least one issue and
        // no flag was set earlier in the run.
        if (!state.isHadFailureOnFilterFetch()) {
          importer.deleteLeftoverRequirements(projectId);
        }
        // if the count is equal to the number of filter, we know that no issue was fetched.
        state.setHasAllFetchFailed(count == filters.size());
        // The per-filter maps are merged into one, so links can join issues fetched by different
        // filters.
        Map<Issue, RequirementVersionInstruction> squashReqsMap = getSquashRequirements(squashReqs);

        // Loads the requirement versions behind the instructions, keyed by id, so synchronizeAudit
        // can write onto them.
        final Map<Long, RequirementVersion> versionsById =
            PersistedRequirementVersions.load(requirementVersionDao, squashReqsMap.values());

        LOGGER.trace("associate links to requirements");
        associateLinksToSquashReqs(client, squashReqsMap, versionsById, conf, projectId);
      } catch (RestClientException exception) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(
              "encountered exception on fetch, which will be added to the synchronization report : ",
              exception);
        }
        state.setHadFailureOnFilterFetch(true);
      } finally {
        // client is still null when createRedmineClient threw, and any other exception still
        // reaches this close.
        if (client != null) {
          client.close();
        }
      }
    }
    return state.toImportStatus();
  }

  /*
   * Wrap the whole link sync process (create and delete if needed)
   */
  private void associateLinksToSquashReqs(
      RedmineClient client,
      Map<Issue, RequirementVersionInstruction> squashReqs,
      Map<Long, RequirementVersion> versionsById,
      Configuration conf,
      Long projectId) {
    // Closed statuses, field links and link types are loaded once and reused for every issue.
    List<String> closedStatus = client.getClosedStatus(conf);
    List<FieldLink> fieldLinks = getConfiguredFieldLinks(projectId);
    List<RequirementVersionLinkType> requirementVersionLinkTypes =
        linkedRequirementVersionManagerService.getAllReqVersionLinkTypes();

    // The context is shared by all issues. linkedRVIds is emptied after each issue, while relIds
    // keeps growing for the whole pass.
    LinkSyncContext context = new LinkSyncContext();
    for (Issue issue : squashReqs.keySet()) {
      RequirementVersionInstruction instruction = squashReqs.get(issue);

      // The order is required: existing links must be recorded as false before creation marks them
      // true, and only then can deleteLinks remove the ones still false.
      findAllLinkedRVIds(instruction, context);
      createAllLinks(issue, fieldLinks, closedStatus, client, squashReqs, requirementVersionLinkTypes, context);
      deleteLinks(instruction, context);
      synchronizeAudit(issue, PersistedRequirementVersions.of(versionsById, instruction));
    }
  }

  /**
   * For each field link whose Squash type resolves, this creates either the parent link or the
   * relation links of the mapped Redmine type.
   */
  private void createAllLinks(Issue issue, List<FieldLink> fieldLinks, List<String> closedStatus, RedmineClient client,
    Map<Issue, RequirementVersionInstruction> squashReqs, List<RequirementVersionLinkType> requirementVersionLinkTypes,
    LinkSyncContext context) {
    // Associate links of redmine issues to the SquashTM requirements
    if (issue.getParentId() == null && issue.getRelations().isEmpty()) {
      return;
    }
    for (FieldLink f : fieldLinks) {
      RequirementVersionLinkType typeParent = getTypeParent(f, requirementVersionLinkTypes);
      if (typeParent == null) {
        continue;
      }
      // Only the PARENT field uses the parent id. Every other field needs at least one relation.
      if ("PARENT".equals(f.getId())) {
        if (issue.getParentId() != null) {
          createLinkForParent(issue, client, closedStatus, squashReqs, typeParent, context);
        }
      } else if (!issue.getRelations().isEmpty()) {
        // Field ids map to Redmine relation type names, and any id not listed here falls back to
        // "relates".
        switch (f.getId()) {
          case "BLOCKS" -> createLink(issue, "blocks", squashReqs, client, closedStatus, typeParent,
            context);
          case "COPIED" -> createLink(issue, "copied_to", squashReqs, client, closedStatus, typeParent,
            context);
          case "PRECEDES" -> createLink(issue, "precedes", squashReqs, client, closedStatus,
            typeParent, context);
          case "DUPLICATES" -> createLink(issue, "duplicates", squashReqs, client, closedStatus,
            typeParent, context);
          default -> createLink(issue, "relates", squashReqs, client, closedStatus, typeParent, context);
        }
      }
    }
  }

  /*
   * For CREATION : do nothing. For UPDATE : delete all links where linkedRequirementVersionId are
   * not resync
   */
  private void deleteLinks(RequirementVersionInstruction instruction, LinkSyncContext context) {
    // Delete links that have not been recreated for update mode
    List<Long> linkedRVIdsToUnlink = new ArrayList<>();
    // On crée une liste des LinkedRequirementVersion Id à supprimer
    for (Map.Entry<Long, Boolean> entry : context.linkedRVIds.entrySet()) {
      // A FALSE value means the link existed before this issue was processed and was not created
      // or confirmed again in createAllLinks.
      if (Boolean.FALSE.equals(entry.getValue())) {
        linkedRVIdsToUnlink.add(entry.getKey());
      }
    }
    // In CREATION mode the map is empty anyway, and the mode check also stops deletion on
    // non-update instructions.
    if (!linkedRVIdsToUnlink.isEmpty() && instruction.getMode().equals(ImportMode.UPDATE)) {
      pluginDao.deleteLinkedRequirementVersion(
          instruction.getTarget().getId(), linkedRVIdsToUnlink);
    }
    // On vide la Liste pour être réutilisé sur le prochain requirement
    context.linkedRVIds.clear();
  }

  /*
   * For CREATION: do nothing For UPDATE : add all requirement versions to the list linkedRVIds (we
   * assume all that all requirement are to be withdrawn and resync them later)
   */
  private void findAllLinkedRVIds(RequirementVersionInstruction instruction, LinkSyncContext context) {
    // Only updated requirements have existing links to record, so in CREATION mode the map stays
    // empty.
    if (instruction.getMode().equals(ImportMode.UPDATE)) {
      Long reqVersionId = instruction.getTarget().getId();
      RequirementVersion reqVersion = versionService.findById(reqVersionId);
      // On récupère la liste des relations existantes du requirement et on set
      // linkedRVIds à false pour ensuite savoir lesquelles ne seront pas mises à
      // jour
      Set<RequirementVersionLink> links = reqVersion.getRequirementVersionLinks();
      for (RequirementVersionLink link : links) {
        // This version can sit on either side of a link, so the id stored is always the other
        // side's.
        if (reqVersionId.equals(link.getLinkedRequirementVersion().getId())) {
          context.linkedRVIds.put(link.getRelatedLinkedRequirementVersion().getId(), false);
        } else if (reqVersionId.equals(link.getRelatedLinkedRequirementVersion().getId())) {
          context.linkedRVIds.put(link.getLinkedRequirementVersion().getId(), false);
        }
      }
    }
  }

  /**
   * The creation date comes from the issue. createdBy is "first last" when both names exist, the
   * first name alone when only it exists, and "-" otherwise, including when only a last name is
   * set.
   */
  private void synchronizeAudit(Issue issue, RequirementVersion version) {
    // in case of import, insert audit of the creation of the version in the history
    version.setCreatedOn(issue.getCreatedOn());
    User author = issue.getAuthor();
    StringBuilder createdBy = new StringBuilder();
    if (author.getFirstName() != null && author.getLastName() != null) {
      createdBy = createdBy.append(author.getFirstName()).append(" ").append(author.getLastName());
    } else if (author.getFirstName() != null) {
      createdBy.append(author.getFirstName());
    } else {
      createdBy.append("-");
    }
    version.setCreatedBy(createdBy.toString());
    // An issue never updated since creation has no modifier; otherwise the modifier is unknown and
    // recorded as "-" with the Redmine update date.
    if (issue.getCreatedOn().equals(issue.getUpdatedOn())) {
      version.setLastModifiedBy(null);
      version.setLastModifiedOn(null);
    } else {
      // we don't know who last used Redmine
      version.setLastModifiedBy("-");
      version.setLastModifiedOn(issue.getUpdatedOn());
    }
    // Flags the version to skip the modification audit, so the values set above stay as written.
    version.setSkipModifyAudit(true);
  }

  /**
   * Links the parent's requirement to the child's with the role2 code of the type. The link is
   * made only if the parent was imported in this run and neither issue has a closed status.
   */
  private void createLinkForParent(Issue issue, RedmineClient client, List<String> closedStatus,
    Map<Issue, RequirementVersionInstruction> squashReqs, RequirementVersionLinkType typeParent,
    LinkSyncContext context) {
    // Create the link between the issue and the parent
    Issue parentIssue = client.getIssueById(issue.getParentId());
    // The flag becomes true if the issue's own status, or the parent's status when the parent was
    // found, is in the closed list.
    boolean hasClosedStatus = false;
    for (String status : closedStatus) {
      if (status.equals(issue.getStatusName())
        || (parentIssue != null && status.equals(parentIssue.getStatusName()))) {
        hasClosedStatus = true;
      }
    }
    if (parentIssue != null && squashReqs.containsKey(parentIssue) && !hasClosedStatus) {
      linkedRequirementVersionManagerService.addOrUpdateRequirementLink(
          squashReqs.get(parentIssue).getTarget().getId(),
          squashReqs.get(issue).getTarget().getId(),
          typeParent.getRole2Code());
      // Only the parent's requirement is marked as still linked here.
      markStillLinked(context, squashReqs.get(parentIssue).getTarget().getId());
    }
  }

  /**
   * For each relation of the issue, creates the link when its type matches and the pair has not
   * already been handled. Both ends must be imported and open.
   */
  private void createLink(Issue issue, String relationType, Map<Issue, RequirementVersionInstruction> squashReqs,
    RedmineClient client, List<String> closedStatus, RequirementVersionLinkType typeParent,
    LinkSyncContext context) {
    // Create all the links between the requirements linked
    for (IssueRelation issRel : issue.getRelations()) {
      // Both ends are fetched for every relation, including relations of other types.
      Issue issueToRel = client.getIssueById(issRel.getIssueToId());
      Issue issueRel = client.getIssueById(issRel.getIssueId());
      if (isUnhandledRelationOfType(issue, issRel, relationType, context)) {
        if (squashReqs.containsKey(issueRel)
          && squashReqs.containsKey(issueToRel)
          && !hasClosedStatus(closedStatus, issueRel, issueToRel)) {
          linkedRequirementVersionManagerService.addOrUpdateRequirementLink(
            squashReqs.get(issueRel).getTarget().getId(),
            squashReqs.get(issueToRel).getTarget().getId(),
            typeParent.getRole2Code());
          // Both directions are recorded so the same pair is skipped when it is met again from
          // either issue.
          context.relIds.put(issRel.getIssueId(), issRel.getIssueToId());
          context.relIds.put(issRel.getIssueToId(), issRel.getIssueId());
        }
      }
      // Both ends are marked still linked whenever they were imported, even if no link was created
      // for this relation. This keeps an existing link between any two imported related issues
      // from being deleted.
      if (squashReqs.get(issueRel) != null && squashReqs.get(issueToRel) != null) {
        markStillLinked(context, squashReqs.get(issueRel).getTarget().getId(), squashReqs.get(issueToRel).getTarget().getId());
      }
    }
  }

  /**
   * After 10–20 is linked, relIds holds 10→20 and 20→10. A relation from issue 10 to 20 is then
   * rejected because relIds.get(10) is 20. relIds keeps one partner per issue, so a later pair
   * overwrites an earlier one.
   */
  private boolean isUnhandledRelationOfType(Issue issue, IssueRelation issRel, String relationType, LinkSyncContext context) {
    return !issRel.getIssueToId().equals(context.relIds.get(issue.getId()))
      && !issue.getId().equals(context.relIds.get(issRel.getIssueToId()))
      && issRel.getType().equals(relationType);
  }

  /**
   * The link is refused when either end has a status in the closed list.
   */
  private static boolean hasClosedStatus(List<String> closedStatus, Issue issueRel, Issue issueToRel) {
    return closedStatus.stream().anyMatch(status -> status.equals(issueRel.getStatusName()) || status.equals(issueToRel.getStatusName()));
  }

  /**
   * Only ids already present in linkedRVIds are flipped to true. Ids not present are not added, so
   * this has no effect in CREATION mode.
   */
  private void markStillLinked(LinkSyncContext context, Long... versionIds) {
    List<Long> stillLinked = Arrays.asList(versionIds);
    // On vérifie pour conserver les requirements existants à jour
    for (Long id : context.linkedRVIds.keySet()) {
      if (stillLinked.contains(id)) {
        context.linkedRVIds.put(id, true);
      }
    }
  }

  private RequirementVersionLinkType getTypeParent(
      FieldLink f, List<RequirementVersionLinkType> requirementVersionLinkTypes) {
    // Get the parent type of the link type SquashField
    int nb1 = f.getSquashField().indexOf("(");
    int nb2 = f.getSquashField().lastIndexOf("-");
    // The code is the text after the first "(" up to one character before the last "-". For "Name
    // (ABC - DEF)" this gives "ABC", which is matched against role1Code. The value must contain a
    // "-" with one separator character before it.
    String parentCode = f.getSquashField().substring(nb1 + 1, nb2 - 1);
    for (RequirementVersionLinkType type : requirementVersionLinkTypes) {
      if (type.getRole1Code().equals(parentCode)) {
        return type;
      }
    }
    // Returns null when no type matches, and createAllLinks then skips that field link.
    return null;
  }

  /**
   * Reads the field links through pluginDao rather than confService.
   */
  private List<FieldLink> getConfiguredFieldLinks(Long projectId) {
    // Get All the linked fields configured on Bugtracker options
    Configuration config = pluginDao.getConfigurationForProject(projectId);
    List<FieldLink> fieldLinks = config.getFieldLinks();
    // Dropping links with a null or empty Squash field keeps getTypeParent from parsing them.
    return fieldLinks.stream()
        .filter(link -> link.getSquashField() != null && !link.getSquashField().isEmpty())
        .collect(Collectors.toList());
  }

  // Create a single Map with all the requirements (issue, Requirments instruction)
  private Map<Issue, RequirementVersionInstruction> getSquashRequirements(
      List<Map<Issue, RequirementVersionInstruction>> squashReqs) {
    Map<Issue, RequirementVersionInstruction> oneMap = new HashMap<>();
    // A single map is returned as is. Otherwise the maps are merged, and for an issue present in
    // several maps the later filter's instruction wins. An empty list gives an empty map.
    if (squashReqs.size() == 1) {
      return squashReqs.getFirst();
    } else {
      for (Map<Issue, RequirementVersionInstruction> mapped : squashReqs) {
        oneMap.putAll(mapped);
      }
    }
    return oneMap;
  }

  /**
   * Reads credentials according to the server's authentication policy and returns a client
   * initialized with that server and those credentials.
   */
  private RedmineClient createRedmineClient(Long serverId) {

    BugTracker server = serverService.findById(serverId);
    Credentials creds;
    Optional<Credentials> maybeCredentials;

    // USER reads the current user's credentials and APP_LEVEL reads the application-level ones.
    // Any other policy throws SynchronizationException.
    switch (server.getAuthenticationPolicy()) {
      case USER:
        maybeCredentials = credentialsProvider.getCurrentUserCredentials(server);
        if (maybeCredentials.isEmpty()) {
          // This call always throws, so get() below is reached only when credentials are present.
          logAndThrowCredentialsError(server.getName());
        }
        break;
      case APP_LEVEL:
        maybeCredentials = credentialsProvider.getAppLevelCredentials(server);
        if (maybeCredentials.isEmpty()) {
          logAndThrowCredentialsError(server.getName());
        }
        break;
      default:
        throw new SynchronizationException(
            "SynchronizationService#createRedmineClient : forgot to implement policy "
                + server.getAuthenticationPolicy().toString());
    }

    creds =
        maybeCredentials
            .get(); // might be bad practice, but if we get there, that means there is a credentials
    // stored
    RedmineClient client = clientProvider.get();
    client.initialize(server, creds);
    return client;
  }

  /**
   * Builds the localized invalid-credentials message with the tracker name, using an empty default
   * and the current locale, and throws it as a RuntimeException. Nothing is logged here.
   */
  private void logAndThrowCredentialsError(String trackerName) {
    String errorMsg =
        inHelper.getMessage(
            "henix.redminereq.validation.invalidcredentials",
            new Object[] {trackerName},
            "",
            LocaleContextHolder.getLocale());
    throw new RuntimeException(errorMsg);
  }

  private RedmineRequirementImporter createImporter(
      Long serverId, Long projectId, EffectiveConfiguration effective) {
    // getReferenceById gives a JPA reference to the project without loading it at this point.
    Project project = projectDao.getReferenceById(projectId);
    BugTracker server = serverService.findById(serverId);
    RedmineRequirementImporter importer = importerProvider.get();
    importer.setServer(server);
    importer.setProject(project);
    importer.setConfiguration(effective);
    // configure is called last, after the server, project and configuration are set.
    importer.configure();
    return importer;
  }

  /**
   * Per-pass bookkeeping for link synchronization, created fresh in each call to
   * associateLinksToSquashReqs.
   */
  private static final class LinkSyncContext {
    /**
     * Maps the id of a requirement version linked to the current requirement to whether it was
     * re-linked in this pass.
     */
    private final Map<Long, Boolean> linkedRVIds = new HashMap<>();
    /**
     * Maps a Redmine issue id to the partner issue id of the last relation linked for it.
     */
    private final Map<Integer, Integer> relIds = new HashMap<>();
  }
}
