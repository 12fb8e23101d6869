/*
 * Prepares test-status notes for the GitLab issues linked to synchronisations and hands them to a
 * scheduler instead of posting them directly. performReporting keeps the enabled synchronisations
 * whose project configuration asks for test reporting or status labels. For each one it loads the
 * synchronised requirement links, keeps one link per remote key and matches each link to an issue
 * collected during the import. It then builds a note body from requirement statistics and label
 * quick actions. Each issue yields a creation, an update when the text differs beyond whitespace,
 * or nothing, and the results are grouped by GitLab client and passed to the scheduler in a single
 * call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import io.opentelemetry.instrumentation.annotations.WithSpan;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.exception.DomainException;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.helpers.RemoteTestingStatusLabelHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationDisplayService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.GitLabIssueCollector;
import org.bravibex.tm.plugin.xsquash4gitlab.service.UserConfigurationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.scheduling.GitLabReportingScheduler;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatistics;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatisticsDictionary;
import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatus;
import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatusService;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;

@Service
@Transactional
public class GitLabReportingServiceImpl implements GitLabReportingService {

  private static final Logger LOGGER = LoggerFactory.getLogger(GitLabReportingServiceImpl.class);

  private final RemoteSynchronisationDao remoteSynchronisationDao;
  private final GitLabClientProvider gitLabClientProvider;
  private final GitLabReportingLocaleHelper gitLabReportingLocaleHelper;
  private final GitLabReportingScheduler reportingScheduler;
  private final RemoteTestingStatusService remoteTestingStatusService;
  private final ConfigurationDisplayService configurationDisplayService;
  private final PluginRequirementDao pluginRequirementDao;
  /**
   * Locates a note published earlier on an issue, using the TM signature and the comment id
   * tracked for the requirement, so reporting can update it instead of adding a second one.
   */
  private final ExistingReportingNoteFinder existingReportingNoteFinder;
  private final UserConfigurationService userConfigurationService;

  public GitLabReportingServiceImpl(RemoteSynchronisationDao remoteSynchronisationDao,
                                    GitLabClientProvider gitLabClientProvider,
                                    GitLabReportingLocaleHelper gitLabReportingLocaleHelper,
                                    GitLabReportingScheduler reportingScheduler,
                                    RemoteTestingStatusService remoteTestingStatusService,
                                    ConfigurationDisplayService configurationDisplayService,
                                    PluginRequirementDao pluginRequirementDao,
                                    ExistingReportingNoteFinder existingReportingNoteFinder,
                                    UserConfigurationService userConfigurationService) {
    this.remoteSynchronisationDao = remoteSynchronisationDao;
    this.gitLabClientProvider = gitLabClientProvider;
    this.gitLabReportingLocaleHelper = gitLabReportingLocaleHelper;
    this.reportingScheduler = reportingScheduler;
    this.remoteTestingStatusService = remoteTestingStatusService;
    this.configurationDisplayService = configurationDisplayService;
    this.pluginRequirementDao = pluginRequirementDao;
    this.existingReportingNoteFinder = existingReportingNoteFinder;
    this.userConfigurationService = userConfigurationService;
  }

  /**
   * Nothing is sent to GitLab here; the work ends in one call to the scheduler with every note
   * prepared for every synchronisation.
   */
  @Override
  @WithSpan("squashtm.sync.reporting")
  public void performReporting(List<Long> synchronisationIds, GitLabIssueCollector.ReadOnly collectedIssues) {

    /* reporting requires some sort of configuration : if no configuration, no reporting. */
    if (!configurationDisplayService.isCallbackUrlSet()) {
      LOGGER.warn("TM public URL was not set. Reporting will be skipped");
      return;
    }

    // Null entries and disabled synchronisations are dropped before any configuration lookup. Each
    // remaining synchronisation costs one user configuration fetch, and it is dropped if neither
    // test reporting nor status labels apply.
    List<ReportingSynchronisation> reportingSynchronisations = remoteSynchronisationDao.findAllById(synchronisationIds)
      .stream()
      .filter(Objects::nonNull)
      .filter(RemoteSynchronisation::isSynchronisationEnable)
      .map(this::toReportingSynchronisation)
      .filter(ReportingSynchronisation::requiresReporting)
      .toList();

    // Returning here avoids fetching the statistics dictionary when there is nothing to report.
    if (reportingSynchronisations.isEmpty()) {
      return;
    }

    Date startTime = new Date();
    LOGGER.debug("Prepare reporting {} synchronisations and {} issues", synchronisationIds, collectedIssues.size());
    // Fetched once and shared by all synchronisations; statistics are looked up in it by server id
    // and remote key.
    RemoteRequirementStatisticsDictionary remoteRequirementStatisticsDictionary =
      remoteTestingStatusService.getRemoteRequirementStatisticsDictionary("squash.tm.plugin.xsquash4gitlab");
    LOGGER.debug("Fetched remote requirement statistics dictionary in {} ms", new Date().getTime() - startTime.getTime());

    // Notes are grouped per client so each GitLab instance gets one batch; the HashSet keeps
    // entries that are equal by equals only once.
    Map<GitLabClient, Set<NoteProcessInfo>> noteProcessInfosByClient = new HashMap<>();

    for(ReportingSynchronisation reportingSynchronisation : reportingSynchronisations) {
      RemoteSynchronisation remoteSynchronisation = reportingSynchronisation.synchronisation();
      // A failure in one synchronisation is logged and the loop moves on to the next; exceptions
      // other than DomainException and ActionException are not caught and end the whole run.
      try {
          GitLabClient client = gitLabClientProvider.getGitLabClient(remoteSynchronisation.getServer().getId());
          List<NoteProcessInfo> noteProcessInfos = prepareReportingForSynchronisation(
            remoteSynchronisation,
            remoteRequirementStatisticsDictionary,
            collectedIssues,
            client,
            reportingSynchronisation.userConfiguration());

          if (!noteProcessInfos.isEmpty()) {
            noteProcessInfosByClient.computeIfAbsent(client, key -> new HashSet<>()).addAll(noteProcessInfos);
          }
      } catch (DomainException | ActionException exception) {
          LOGGER.error(MessageFormat.format("Could not prepare note reporting for synchronization #{0}.", remoteSynchronisation.getId()), exception);
      }
    }

    // The scheduler is called only when at least one note needs creating or updating.
    if (!noteProcessInfosByClient.isEmpty()) {
      reportingScheduler.collectNoteProcessInfos(noteProcessInfosByClient);
    }

    LOGGER.debug("Finished preparing reporting in {} ms", new Date().getTime() - startTime.getTime());

  }

  /**
   * A {@link RemoteSynchronisation} paired with the user configuration of its project.
   *
   * @param synchronisation    the GitLab synchronisation to report for
   * @param userConfiguration the user configuration of the synchronisation's project
   */
  private record ReportingSynchronisation(RemoteSynchronisation synchronisation, UserConfiguration userConfiguration) {

    /**
     * True when test reporting is enabled for the project, or when status labels are enabled both
     * for the project and for this synchronisation.
     */
    boolean requiresReporting() {
      if (!userConfiguration.isTestReportingEnabled() && !isStatusLabelEnabledOnProjectAndSync(userConfiguration, synchronisation)) {
        return false;
      }
      return true;
    }
  }

  /**
   * The configuration is looked up by the synchronisation's project id, so synchronisations of the
   * same project get the same settings.
   */
  private ReportingSynchronisation toReportingSynchronisation(RemoteSynchronisation remoteSynchronisation) {
    return new ReportingSynchronisation(
      remoteSynchronisation,
      userConfigurationService.getUserConfiguration(remoteSynchronisation.getProject().getId())
    );
  }

  /**
   * Status labels apply only when the project configuration and the synchronisation options both
   * enable them; either one alone is not enough.
   */
  private static boolean isStatusLabelEnabledOnProjectAndSync(UserConfiguration userConfiguration, RemoteSynchronisation remoteSynchronisation) {
    if (userConfiguration.isStatusLabelEnabled() && GitLabRemoteSynchronisation.isStatusLabelEnabled(remoteSynchronisation)) {
      return true;
    }
    return false;
  }

  /**
   * Build the reporting note for each GitLab issue synchronized with the provided {@link RemoteSynchronisation#getId()}.
   * The note depends on the collected GitLab issue in the import
   *
   * @param remoteSynchronisation the synchronisation for which the {@link NoteProcessInfo} must be generated
   * @param statisticsDictionary the {@link RemoteRequirementStatisticsDictionary} with all the data for the reporting
   * @param collectedIssues the collected {@link GitLabIssue}
   * @param client the {@link GitLabClient} with which this function will communicate with the GitLab instance
   * @param userConfiguration the user configuration of the synchronisation's project
   * @return the list of {@link NoteProcessInfo} for the requested synchronization
   */
  private List<NoteProcessInfo> prepareReportingForSynchronisation(
    RemoteSynchronisation remoteSynchronisation,
    RemoteRequirementStatisticsDictionary statisticsDictionary,
    GitLabIssueCollector.ReadOnly collectedIssues,
    GitLabClient client,
    UserConfiguration userConfiguration) {

    // One entry per requirement linked through this synchronisation, carrying the remote key and
    // any tracked testing status comment id.
    List<PluginRequirementDao.SynchronizedRequirementInfo> synchronizedRequirementInfos =
      pluginRequirementDao.findSynchronizedRequirementInfosBySynchronisationId(remoteSynchronisation.getId());

    Long serverId = remoteSynchronisation.getServer().getId();

    // A null result means that issue needs no note, because it was not collected in this import or
    // its note is unchanged, so it is filtered out.
    return deduplicateByRemoteKey(synchronizedRequirementInfos).stream()
      .map(synchronizedRequirementInfo ->
        prepareReportingForRemoteIssue(
          statisticsDictionary,
          serverId,
          synchronizedRequirementInfo,
          collectedIssues,
          client,
          userConfiguration,
          remoteSynchronisation))
      .filter(Objects::nonNull)
      .toList();

  }

  /**
   * Several synchronized requirements can point to the same GitLab issue (duplicated remote keys).
   * Keeps a single entry per remote key.
   * The retained info is the one carrying a non null testing status comment id when such an entry exists.
   *
   * @param synchronizedRequirementInfos the synchronized requirement info found for a given synchronization
   * @return one entry per remote key
   */
  static Collection<PluginRequirementDao.SynchronizedRequirementInfo> deduplicateByRemoteKey(
    List<PluginRequirementDao.SynchronizedRequirementInfo> synchronizedRequirementInfos
  ) {
    // LinkedHashMap keeps the first-seen order of remote keys, so notes are prepared in the order
    // the DAO returned them.
    Map<String, PluginRequirementDao.SynchronizedRequirementInfo> infoByRemoteKey = new LinkedHashMap<>();
    for (PluginRequirementDao.SynchronizedRequirementInfo info : synchronizedRequirementInfos) {
      // The kept entry is replaced whenever it has no comment id. Example with key 12: A (null), B
      // ("c1"), C ("c2") gives A then B; C is rejected because B has an id, so B is kept. If all
      // ids are null, the last entry wins.
      infoByRemoteKey.merge(info.remoteReqId(), info, (kept, candidate) ->
        kept.remoteTestingStatusCommentId() == null ? candidate : kept);
    }
    // The difference in sizes is the number of dropped links; for example 3 links over 2 keys logs
    // 1 duplicate.
    if (infoByRemoteKey.size() < synchronizedRequirementInfos.size()) {
      LOGGER.warn("{} duplicate liaison(s) towards an already synchronised GitLab issue found while preparing reporting, a single note per issue is published. "
        + "Duplicated remote key(s) : {}",
        synchronizedRequirementInfos.size() - infoByRemoteKey.size(),
        GitLabEntityHelper.findDuplicatedKeys(
          synchronizedRequirementInfos.stream()
            .map(PluginRequirementDao.SynchronizedRequirementInfo::remoteReqId)
            .toList()));
    }
    return infoByRemoteKey.values();
  }

  private NoteProcessInfo prepareReportingForRemoteIssue(
    RemoteRequirementStatisticsDictionary statisticsDictionary,
    Long serverId,
    PluginRequirementDao.SynchronizedRequirementInfo synchronizedRequirementInfo,
    GitLabIssueCollector.ReadOnly collectedIssues,
    GitLabClient client,
    UserConfiguration userConfiguration,
    RemoteSynchronisation remoteSynchronisation) {

    String issueRemoteKey = synchronizedRequirementInfo.remoteReqId();
    String trackedCommentId = synchronizedRequirementInfo.remoteTestingStatusCommentId();

    // Statistics are merged over every requirement linked to this server and remote key, so all
    // duplicate links share one report.
    RemoteRequirementStatistics stats = statisticsDictionary.getMergedStatistics(serverId, issueRemoteKey);
    Set<Long> reqIds = statisticsDictionary.getRequirementIdsForRemote(serverId, issueRemoteKey);

    String issueGlobalId = "gid://gitlab/Issue/" + issueRemoteKey;
    Optional<GitLabIssue> collectedGitLabIssue = collectedIssues.getIssue(issueGlobalId);

    if (collectedGitLabIssue.isPresent()) {

      GitLabIssue gitLabIssue = collectedGitLabIssue.get();

      // The tracked comment id lets the finder target the note recorded for this requirement, and
      // the signature identifies notes written by TM.
      Optional<GitLabNote> existingNote = existingReportingNoteFinder.findExistingReportingNote(
        client, gitLabIssue, gitLabReportingLocaleHelper.getTmSignature(), trackedCommentId);

      String noteBody = buildNoteBody(userConfiguration, remoteSynchronisation, stats, issueRemoteKey, reqIds, existingNote);

      return getNoteProcessInfo(existingNote, noteBody, reqIds, gitLabIssue);
    }

    // Issues that were not collected during this import get no note.
    return null;

  }

  /**
   * When test reporting is off, the existing note body is reused so that only the label quick
   * actions are appended. With no existing note, the body holds only the quick actions.
   */
  private String buildNoteBody(UserConfiguration userConfiguration, RemoteSynchronisation remoteSynchronisation, RemoteRequirementStatistics stats, String issueRemoteKey,
    Set<Long> reqIds, Optional<GitLabNote> existingNote) {

    StringBuilder noteBody = new StringBuilder();
    if (userConfiguration.isTestReportingEnabled()) {
      noteBody.append(gitLabReportingLocaleHelper.buildReportNote(stats, issueRemoteKey, reqIds));
    } else {
      existingNote.ifPresent(gitLabNote -> noteBody.append(gitLabNote.body()));
    }

    if (isStatusLabelEnabledOnProjectAndSync(userConfiguration, remoteSynchronisation)) {

      // The blank line is added only when there is report text, so a body made only of quick
      // actions does not start with empty lines.
      if (!noteBody.isEmpty()) {
        noteBody.append(System.lineSeparator()).append(System.lineSeparator());
      }
      noteBody.append(getLabelQuickActions(remoteSynchronisation.getServer(), issueRemoteKey, stats));

    }
    return noteBody.toString();
  }

  /**
   * Builds GitLab /unlabel and /label quick actions, with one block per distinct label prefix used
   * by the active synchronisations linked to this issue.
   */
  private String getLabelQuickActions(BugTracker bugTracker, String remoteKey, RemoteRequirementStatistics stats) {
    StringBuilder quickActions = new StringBuilder();

    Set<String> processedPrefixes = new HashSet<>();

    // Covers every active synchronisation on this server that points at the same remote key, not
    // only the one being reported.
    List<PluginRequirementDao.ActiveSyncOptions> activeSyncOptions = pluginRequirementDao.findActiveSyncOptionsByRemoteKey(bugTracker.getId(), remoteKey);

    for (PluginRequirementDao.ActiveSyncOptions config : activeSyncOptions) {
      String prefix = GitLabRemoteSynchronisation.getStatusLabelPrefix(config.remoteSynchronisationId(), config.remoteSynchronisationOptions());
      boolean isStatusLabelEnabled = GitLabRemoteSynchronisation.isStatusLabelEnabled(config.remoteSynchronisationId(), config.remoteSynchronisationOptions());

      // Only the first configuration seen for a prefix is used; a later configuration with the
      // same prefix is skipped even if its enabled flag differs.
      if (!processedPrefixes.contains(prefix)) {
        processedPrefixes.add(prefix);

        RemoteTestingStatus currentStatus = RemoteTestingStatus.findStatus(stats);
        String label = prefix + RemoteTestingStatusLabelHelper.findStatusLabel(currentStatus);

        // Example with statuses S1, S2 and S3, current status S2 and labels enabled: the block is
        // /unlabel with the prefixed S1 and S3 labels, then a new line and /label with the
        // prefixed S2 label.
        quickActions.append("/unlabel ");
        for (RemoteTestingStatus statusToRemove : RemoteTestingStatus.values()) {
          // When the label is enabled for this config, the current status label is left out of
          // /unlabel so it is not removed and re-added. When it is disabled, every status label is
          // removed and no /label follows.
          if (!isStatusLabelEnabled || !statusToRemove.equals(currentStatus)) {
            String labelToRemove = prefix + RemoteTestingStatusLabelHelper.findStatusLabel(statusToRemove);
            quickActions.append("~\"").append(labelToRemove).append("\" ");
          }
        }

        quickActions.append(System.lineSeparator());
        if (isStatusLabelEnabled) {
          quickActions.append("/label ~\"").append(label).append("\"")
            .append(System.lineSeparator());
        }
      }
    }
    return quickActions.toString();
  }

  /**
   * Without an existing note, a creation is always returned; with one, an update is returned only
   * if the text changed.
   */
  private NoteProcessInfo getNoteProcessInfo(Optional<GitLabNote> existingNote, String noteBody, Set<Long> reqIds, GitLabIssue gitLabIssue) {
    if (existingNote.isPresent()) {
      return getNoteProcessInfoIfUpdateIsNeeded(existingNote.get(), noteBody, reqIds, gitLabIssue);
    }
    return NoteProcessInfo.forCreation(reqIds, gitLabIssue.getGlobalId(), noteBody);
  }

  /**
   * Get an update info for the note if the new note is different from the old one.
   *
   * @param existingNote existing reporting note, should not be null
   * @param noteBody  new note, should not be null
   * @param reqIds         the ids of the requirements linked to the issue
   * @param gitLabIssue    the GitLabIssue being updated
   * @return a note processing info if the update is needed, null otherwise.
   */
  private NoteProcessInfo getNoteProcessInfoIfUpdateIsNeeded(GitLabNote existingNote, String noteBody, Set<Long> reqIds, GitLabIssue gitLabIssue) {
    // Returns null when the body is unchanged, so unchanged issues cause no GitLab call.
    if (this.noteBodyChanged(existingNote.body(), noteBody)) {
      boolean canEdit = true;
      // Missing permission data is treated as editable; otherwise the note's adminNote permission
      // decides, and it travels with the update info.
      if (existingNote.userPermissions() != null) {
        canEdit = existingNote.userPermissions().adminNote();
      }
      return NoteProcessInfo.forUpdate(reqIds, gitLabIssue.getGlobalId(), noteBody, existingNote.globalId(), canEdit);
    }
    return null;
  }

  /**
   * trimAllWhitespace removes every whitespace character, so "a b" and "ab" compare equal and
   * changes limited to spacing or line endings do not trigger an update.
   */
  private boolean noteBodyChanged(@NotNull String oldBody, @NotNull String newBody) {
    return !StringUtils.trimAllWhitespace(oldBody).equals(StringUtils.trimAllWhitespace(newBody));
  }
}
