package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.MultipleBugtrackerImportException;
import org.bravibex.tm.service.bugtracker.BugTrackersService;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ServersPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotProjectResolver;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.server.ProjectBugtrackerConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.server.ServerConflictType;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization.SynchronizationPluginConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization.SynchronizationServerConflict;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.ServerImporterService;

@Service
public class ServerImporterServiceImpl extends AbstractPivotImport implements ServerImporterService {

    /**
     * Sealed so that the switches over these results stay exhaustive with no default branch. A new
     * variant must be handled in every switch.
     */
    private sealed interface SyncServerValidationResult {
        record Resolved(String serverPivotId, Long serverId) implements SyncServerValidationResult {
        }

        record MissingServer(ServersPivot server) implements SyncServerValidationResult {
        }

        record MissingPlugin(ServersPivot server) implements SyncServerValidationResult {
        }
    }

    /**
     * Sealed for the same reason. Only Conflict carries the project's current bugtracker, which
     * may be null only when the pivot server did match.
     */
    private sealed interface BugtrackerValidationResult {
        record Success(ServersPivot pivotServer, BugTracker bugtracker) implements BugtrackerValidationResult {
        }

        record MissingServer(ServersPivot pivotServer) implements BugtrackerValidationResult {
        }

        record MissingPlugin(ServersPivot pivotServer) implements BugtrackerValidationResult {
        }

        record Conflict(ServersPivot pivotServer, BugTracker projectBugtracker) implements BugtrackerValidationResult {
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(ServerImporterServiceImpl.class);

    private final BugTrackersService bugTrackersService;
    private final BugTrackerDao bugTrackerDao;

    public ServerImporterServiceImpl(BugTrackersService bugTrackersService, BugTrackerDao bugTrackerDao) {
        super(LOGGER);
        this.bugTrackersService = bugTrackersService;
        this.bugTrackerDao = bugTrackerDao;
    }

    /**
     * Pre-import check. It only records conflicts in the model and writes nothing. Each server is
     * bucketed by its server kind, and kinds other than BUGTRACKER and SYNCHRONISATION_SERVER are
     * ignored.
     */
    @Override
    public <I extends InputStream> void validateServer(I zis, Long projectId, PivotMetaDataModel pivotMetaDataModel) {
        Map<ServersPivot.ServerKind, List<ServersPivot>> serversPivots = new HashMap<>();

        parseEntities(
                zis,
                JsonImportFile.SERVERS,
                JsonImportFile.SERVERS.getJsonFieldKind(),
                ServersPivot.class,
                serversPivot -> serversPivots.computeIfAbsent(
                        serversPivot.getServerKind(),
                        kind -> new ArrayList<>()
                ).add(serversPivot)
        );

        // A file without servers produces no conflict of any kind, not even for the project's
        // existing binding.
        if (serversPivots.isEmpty()) return;

        processBugtrackerValidation(
                serversPivots.getOrDefault(ServersPivot.ServerKind.BUGTRACKER, List.of()),
                projectId)
                .ifPresent(
                        result -> {
                            switch (result) {
                                case BugtrackerValidationResult.MissingPlugin plugin ->
                                        pivotMetaDataModel.addProjectBugtrackerConflict(ProjectBugtrackerConflict.ofMissingPlugin(plugin.pivotServer()));
                                case BugtrackerValidationResult.MissingServer server ->
                                        pivotMetaDataModel.addProjectBugtrackerConflict(ProjectBugtrackerConflict.ofMissingServer(server.pivotServer()));
                                case BugtrackerValidationResult.Conflict conflict ->
                                        pivotMetaDataModel.addProjectBugtrackerConflict(ProjectBugtrackerConflict.ofConflict(conflict.pivotServer(), conflict.projectBugtracker()));
                                case BugtrackerValidationResult.Success success -> {
                                    /* Normal case, server exists with no configuration conflict */
                                }
                            }
                        }
                );
        // Runs after the bugtracker check. It consults the synchronization plugin conflict already
        // in the model, so that conflict must be added before this call for the skipping to apply.
        validateSynchronizationServers(pivotMetaDataModel, serversPivots);
    }

    /**
     * Validates synchronization servers from the pivot file. Generates conflicts for:
     * <ul>
     *   <li>Missing plugin: server's kind is not installed in Squash TM ({@code MISSING_PLUGIN})</li>
     *   <li>Missing server: plugin exists but no matching server configuration ({@code MISSING_SERVER})</li>
     * </ul>
     * Servers for which a {@code SynchronizationPluginConflict} has already been reported
     * are ignored.
     *
     * @param pivotMetaDataModel The metadata model accumulating all import conflicts
     * @param serversPivots      Parsed servers from the pivot file
     */
    private void validateSynchronizationServers(PivotMetaDataModel pivotMetaDataModel, Map<ServersPivot.ServerKind, List<ServersPivot>> serversPivots) {
        List<SyncServerValidationResult> resultList = processSynchronisationServersValidation(
                serversPivots.getOrDefault(ServersPivot.ServerKind.SYNCHRONISATION_SERVER, List.of()),
                pivotMetaDataModel.findSynchronizationPluginConflict());

        List<ServersPivot> missingPlugins = new ArrayList<>();
        List<ServersPivot> missingServers = new ArrayList<>();

        for (SyncServerValidationResult result : resultList) {
            switch (result) {
                case SyncServerValidationResult.MissingPlugin plugin -> missingPlugins.add(plugin.server());
                case SyncServerValidationResult.MissingServer server -> missingServers.add(server.server());
                case SyncServerValidationResult.Resolved resolved -> { /* Normal case, server exists with no conflict */ }
            }
        }

        // At most one conflict per type is added, grouping every affected server. For example, two
        // servers with missing plugins give one MISSING_PLUGIN conflict listing both.
        if (!missingPlugins.isEmpty()) {
            pivotMetaDataModel.addSynchronisationConflict(
                    SynchronizationServerConflict.fromPivotServers(
                            ServerConflictType.MISSING_PLUGIN, missingPlugins)
            );
        }
        if (!missingServers.isEmpty()) {
            pivotMetaDataModel.addSynchronisationConflict(
                    SynchronizationServerConflict.fromPivotServers(
                            ServerConflictType.MISSING_SERVER, missingServers)
            );
        }
    }

    /**
     * Checks the bugtracker binding compatibility of the project against the pivot bugtracker data.
     * A bugtracker binding conflict is reported when the existing bugtracker binding of a project
     * is incompatible with the bugtracker binding defined in the pivot configuration.
     *
     * @param projectId ID of the target project
     */
    private Optional<BugtrackerValidationResult> processBugtrackerValidation(List<ServersPivot> bugtrackerServers, Long projectId) {
        if (bugtrackerServers.isEmpty()) return Optional.empty();
        // The single-project path accepts at most one bugtracker server, because a project has
        // only one binding to compare with. The multi-project path further down accepts any
        // number.
        if (bugtrackerServers.size() > 1) throw new MultipleBugtrackerImportException();

        ServersPivot pivotServer = bugtrackerServers.getFirst();

        //Is the bugtracker connector provider installed in squash tm?
        Set<String> providerKinds = bugTrackersService.getProviderKinds();
        if (!providerKinds.contains(pivotServer.getKind())) {
            // When the connector is not installed, the project binding is never looked up, so a
            // missing plugin hides any binding conflict.
            return Optional.of(new BugtrackerValidationResult.MissingPlugin(pivotServer));

        }
        BugTracker projectBugtracker = bugTrackerDao.findByProjectId(projectId);
        return Optional.of(checkBugtrackerPresence(pivotServer, projectBugtracker));
    }

    /**
     * Checks synchronization server configurations from the pivot file against the current state of Squash TM.
     * Validates that each synchronization server's integration plugin is installed and
     * that a matching server configuration exists in Squash TM.
     *
     * @param syncServers                The list of synchronization servers from the pivot file
     * @param missingSyncPluginConflict  The optional plugin conflict previously detected during import
     * @return The list of validation results (resolved, missing plugin, or missing server)
     */
    private List<SyncServerValidationResult> processSynchronisationServersValidation(List<ServersPivot> syncServers, Optional<SynchronizationPluginConflict> missingSyncPluginConflict) {
        if (syncServers.isEmpty()) return List.of();

        // Installed connector kinds are read once and then reused for every server in the list.
        Set<String> providerKinds = bugTrackersService.getProviderKinds();
        List<SyncServerValidationResult> result = new ArrayList<>();
        List<ServersPivot> validServers = new ArrayList<>();

        for (ServersPivot server : syncServers) {
            if (!providerKinds.contains(server.getKind())) {
                result.add(new SyncServerValidationResult.MissingPlugin(server));
                continue;
            }

            // Don't assess the synchronization server if it is already impacted by a synchronization plugin conflict
            boolean alreadyReportedAsConflict = missingSyncPluginConflict
                    .map(c -> c.isImpacted(server.getPivotId()))
                    .orElse(false);
            if (!alreadyReportedAsConflict) validServers.add(server);

        }

        // Results are not in input order. MissingPlugin entries come first, then presence results
        // for the remaining servers.
        if(!validServers.isEmpty()) result.addAll(checkSyncServerPresence(validServers));

        return result;
    }

    /**
     * All kinds are fetched in one query and grouped in memory. If several stored servers match a
     * pivot server, the first one returned wins.
     */
    private List<SyncServerValidationResult> checkSyncServerPresence(List<ServersPivot> syncServers) {
        Set<String> kinds = syncServers.stream()
                .map(ServersPivot::getKind)
                .collect(Collectors.toSet());
        Map<String, List<BugTracker>> serversByKind = bugTrackerDao.findAllByKind(kinds).stream()
                .collect(Collectors.groupingBy(BugTracker::getKind));
        List<SyncServerValidationResult> entries = new ArrayList<>();
        for (ServersPivot pivotServer : syncServers) {
            serversByKind
                    .getOrDefault(pivotServer.getKind(), List.of())
                    .stream()
                    .filter(bt -> isSameBugtracker(bt, pivotServer))
                    .findFirst()
                    .ifPresentOrElse(
                            bt -> entries.add(new SyncServerValidationResult.Resolved(pivotServer.getPivotId(), bt.getId())),
                            () -> entries.add(new SyncServerValidationResult.MissingServer(pivotServer)));
        }
        return entries;
    }

    /**
     * Checks whether a bugtracker configuration matching the server data from the pivot file already exists in Squash TM.
     */
    private BugtrackerValidationResult checkBugtrackerPresence(ServersPivot pivotServer, BugTracker projectBugtracker) {
        List<BugTracker> bugTrackers = bugTrackerDao.findByKind(pivotServer.getKind());

        Optional<BugTracker> bugtracker = bugTrackers.stream().filter(bt -> isSameBugtracker(bt, pivotServer)).findFirst();

        // No matching server is reported as missing only when the project has no bugtracker bound.
        // If nothing matches but the project already has a bugtracker, the case falls through to
        // Conflict below, carrying the project's bugtracker.
        if (bugtracker.isEmpty() && projectBugtracker == null) return new BugtrackerValidationResult.MissingServer(pivotServer);

        // A match with no project binding is a Success. A match that differs from the project's
        // current bugtracker, or no match at all while a binding exists, is a Conflict.
        boolean conflict = bugtracker.isEmpty() || isConflictOnProjectBinding(bugtracker.get(), projectBugtracker);

        if (conflict) return new BugtrackerValidationResult.Conflict(pivotServer, projectBugtracker);

        return new BugtrackerValidationResult.Success(pivotServer, bugtracker.get());
    }

    /**
     * Checks whether a {@link BugTracker} entity from the squash tm database matches
     * a {@link ServersPivot} entity from the pivot file.
     * <p>
     * A bugtracker is considered to be equal when both have the same values for:
     * <ul>
     *     <li>name</li>
     *     <li>URL</li>
     *     <li>Kind</li>
     * </ul>
     *
     * @param bugtracker       BugTracker from the Squash database
     * @param bugtrackerPivot  BugTrackerPivot from the Pivot file
     * @return {@code true} if both entities match; otherwise {@code false}
     */
    private boolean isSameBugtracker(BugTracker bugtracker, ServersPivot bugtrackerPivot) {
        // Comparison is exact String equality on name, URL and kind, so any difference in case or
        // a trailing slash counts as a different server.
        if (
                Objects.nonNull(bugtracker) &&
                        bugtracker.getName().equals(bugtrackerPivot.getName()) &&
                        bugtracker.getUrl().equals(bugtrackerPivot.getUrl()) &&
                        bugtracker.getKind().equals(bugtrackerPivot.getKind())) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether a conflict exists between the bugtracker binding defined
     * at project level and the one identified during the bugtracker matching process.
     * <p>
     * A conflict occurs when the project already has an associated bugtracker
     * that does not match the bugtracker resolved from the pivot configuration.
     *
     * @param bugtracker        the bugtracker resolved during the matching process
     * @param projectBugtracker the bugtracker currently bound to the project (if any)
     *
     * @return true if a project-level bugtracker conflict exists; false otherwise
     */
    private boolean isConflictOnProjectBinding(BugTracker bugtracker, BugTracker projectBugtracker) {
        // A project with no bugtracker never conflicts. Otherwise the resolved bugtracker must be
        // equal to the bound one under BugTracker.equals.
        if (Objects.nonNull(projectBugtracker) && !projectBugtracker.equals(bugtracker)) return true;
        return false;
    }

    @Override
    public void importServersFromZipArchive(ZipFile zipFile, PivotFormatImport pivotFormatImport, PivotImportMetadata pivotImportMetadata) {
        importEntitiesFromZipArchive(
                zipFile,
                JsonImportFile.SERVERS,
                pivotFormatImport,
                pivotImportMetadata,
                "servers",
                "server",
                getServerImportStrategy(pivotImportMetadata)
        );
    }

    /**
     * The strategy only supplies the pivot class and the creation callback. The archive reading is
     * done by importEntitiesFromZipArchive.
     */
    private PivotImportStrategy<ServersPivot> getServerImportStrategy(PivotImportMetadata pivotImportMetadata) {
        return new PivotImportStrategy<>() {
            @Override
            public Class<ServersPivot> getPivotClazz() {
                return ServersPivot.class;
            }

            @Override
            public void create(List<ServersPivot> entities) {
                createServers(entities, pivotImportMetadata);
            }
        };
    }

    /**
     * Servers are grouped by server kind before validation. Collectors.groupingBy throws
     * NullPointerException if an entity has a null server kind.
     */
    private void createServers(List<ServersPivot> entities, PivotImportMetadata pivotImportMetadata) {

        Map<ServersPivot.ServerKind, List<ServersPivot>> serversPivots = entities.stream().collect(Collectors.groupingBy(ServersPivot::getServerKind));

        handleServers(serversPivots, pivotImportMetadata);
    }

    private void handleServers(Map<ServersPivot.ServerKind, List<ServersPivot>> serversPivots, PivotImportMetadata pivotImportMetadata) {
        List<ServersPivot> bugtrackerServers = serversPivots.getOrDefault(ServersPivot.ServerKind.BUGTRACKER, List.of());
        PivotProjectResolver projectResolver = pivotImportMetadata.getProjectResolver();

        // With several target projects there is no single binding to compare against, so the
        // bugtrackers are matched only against the configured servers.
        List<BugtrackerValidationResult> bugtrackerResults = projectResolver.isMultiProject()
                ? validateBugtrackersWithoutTargetProject(bugtrackerServers)
                : processBugtrackerValidation(bugtrackerServers, projectResolver.getDefaultReferences().getId()).stream().toList();

        bugtrackerResults.forEach(result -> {
            switch (result) {
                // MissingPlugin and MissingServer both produce the same "not installed" warning,
                // so the import does not distinguish them.
                case BugtrackerValidationResult.MissingPlugin plugin ->
                        pivotImportMetadata.addImportWarningEntry(ImportWarningEntry.bugtrackerNotInstalled(plugin.pivotServer()));
                case BugtrackerValidationResult.MissingServer server ->
                        pivotImportMetadata.addImportWarningEntry(ImportWarningEntry.bugtrackerNotInstalled(server.pivotServer()));
                case BugtrackerValidationResult.Conflict conflict ->
                        pivotImportMetadata.addImportWarningEntry(ImportWarningEntry.bugtrackerBindingConflict(conflict.pivotServer(), conflict.projectBugtracker()));
                // Only a Success maps the pivot id to a stored bugtracker id. Any other outcome
                // leaves that pivot id unmapped.
                case BugtrackerValidationResult.Success success ->
                        pivotImportMetadata.getBugtrackerIdByPivotId().put(success.pivotServer().getPivotId(), success.bugtracker().getId());
            }
        });

        // Passing Optional.empty() means no synchronization server is skipped here, unlike in
        // validateServer.
        processSynchronisationServersValidation(serversPivots.getOrDefault(ServersPivot.ServerKind.SYNCHRONISATION_SERVER, List.of()), Optional.empty())
                .forEach(
                        result -> {
                            switch (result) {
                                case SyncServerValidationResult.MissingPlugin plugin ->
                                        pivotImportMetadata.addImportWarningEntry(ImportWarningEntry.bugtrackerNotInstalled(plugin.server()));
                                case SyncServerValidationResult.MissingServer server ->
                                        pivotImportMetadata.addImportWarningEntry(ImportWarningEntry.bugtrackerNotInstalled(server.server()));
                                // Only resolved synchronization servers are registered. Missing
                                // ones end up as warnings instead.
                                case SyncServerValidationResult.Resolved resolved ->
                                        pivotImportMetadata.addSynchronizationServer(resolved.serverPivotId(), resolved.serverId());
                            }
                        }
                );
    }

    /**
     * Multi-project variant: there is no target project, so the project binding is never checked
     * and this never yields a Conflict. Each server becomes MissingPlugin, MissingServer or
     * Success.
     */
    private List<BugtrackerValidationResult> validateBugtrackersWithoutTargetProject(List<ServersPivot> bugtrackerServers) {
        if (bugtrackerServers.isEmpty()) return List.of();

        Set<String> providerKinds = bugTrackersService.getProviderKinds();
        Set<String> installedKinds = bugtrackerServers.stream()
                .map(ServersPivot::getKind)
                .filter(providerKinds::contains)
                .collect(Collectors.toSet());
        // The query is skipped when no kind has an installed connector, because every server will
        // then be reported as MissingPlugin.
        Map<String, List<BugTracker>> bugtrackersByKind = installedKinds.isEmpty() ? Map.of() : bugTrackerDao.findAllByKind(installedKinds).stream()
                .collect(Collectors.groupingBy(BugTracker::getKind));

        List<BugtrackerValidationResult> results = new ArrayList<>();
        for (ServersPivot pivotServer : bugtrackerServers) {
            if (!providerKinds.contains(pivotServer.getKind())) {
                results.add(new BugtrackerValidationResult.MissingPlugin(pivotServer));
                continue;
            }
            bugtrackersByKind.getOrDefault(pivotServer.getKind(), List.of()).stream()
                    .filter(bugtracker -> isSameBugtracker(bugtracker, pivotServer))
                    .findFirst()
                    .ifPresentOrElse(
                            bugtracker -> results.add(new BugtrackerValidationResult.Success(pivotServer, bugtracker)),
                            () -> results.add(new BugtrackerValidationResult.MissingServer(pivotServer))
                    );
        }
        return results;
    }

}
