/*
 * Answers questions about a GitLab project or group, called the perimeter, by using a client built
 * for a given bug tracker. Most entry points first find the perimeter type: they try the project
 * lookup, then the group lookup. Each query then goes to the project client or the group client
 * based on that type. Referential data is gathered into one DTO: users, labels, milestones and
 * boards, plus epics, iterations and premium issue types on enterprise instances. Other paths
 * check a synchronisation's issue count against a configured limit, and keep only those candidate
 * issues that the perimeter really contains.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabIssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabPerimeterInfoDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabUserDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.MilestoneDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.CandidateIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GitLabPerimeterRequestException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlClientException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.InvalidGitLabPerimeterException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.MaxItemPerSyncException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.NoCredentialsException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;

/**
 * Public methods run in a read-only transaction by default. Only retainIfInPerimeter overrides
 * this, and only to add a no-rollback rule.
 */
@Service
@Transactional(readOnly = true)
public class GitLabPerimeterService {

    private static final Logger LOGGER = LoggerFactory.getLogger(GitLabPerimeterService.class);

    /**
     * Largest number of IIDs sent in one by-IID query. For example, 250 distinct IIDs become three
     * queries of 100, 100 and 50.
     */
    private static final int MAX_IIDS_PER_QUERY = 100;

    private final GitLabClientProvider gitLabClientProvider;
    private final Environment environment;

    @PersistenceContext
    EntityManager em;

    public GitLabPerimeterService(GitLabClientProvider gitLabClientProvider, Environment environment) {
        this.gitLabClientProvider = gitLabClientProvider;
        this.environment = environment;
    }

    /**
     * The project lookup runs first, so a path that resolves both as a project and as a group is
     * treated as a project. A path that is neither raises InvalidGitLabPerimeterException through
     * checkIfPerimeterIsGroup.
     */
    public PerimeterType getPerimeterType(GitLabClient gitLabClient, String perimeter) throws InvalidGitLabPerimeterException {
        Optional<String> projectId = gitLabClient.getProjectClient().getId(perimeter);
        if (projectId.isPresent()) {
            return PerimeterType.PROJECT;
        }
        return checkIfPerimeterIsGroup(gitLabClient, perimeter);
    }

    /**
     * The edition is asked through the client that matches the perimeter type. Enterprise edition
     * maps to PREMIUM; anything else maps to COMMUNITY.
     */
    public GitLabInstanceType getGitLabInstanceType(GitLabClient gitLabClient, PerimeterType perimeterType) throws InvalidGitLabPerimeterException {
        boolean isEnterpriseEdition;
        if (PerimeterType.PROJECT.equals(perimeterType)) {
            isEnterpriseEdition = gitLabClient.getProjectClient().isInstanceEnterpriseEdition();
        } else {
            isEnterpriseEdition = gitLabClient.getGroupClient().isInstanceEnterpriseEdition();
        }
        return isEnterpriseEdition ? GitLabInstanceType.PREMIUM : GitLabInstanceType.COMMUNITY;
    }

    /**
     * Second and last resolution step. If the group id is also absent, the path is rejected, and
     * the exception carries the perimeter string.
     */
    private PerimeterType checkIfPerimeterIsGroup(GitLabClient gitLabClient, String perimeter) throws InvalidGitLabPerimeterException {
        Optional<String> groupId = gitLabClient.getGroupClient().getId(perimeter);
        if (groupId.isPresent()) {
            return PerimeterType.GROUP;
        }
        throw new InvalidGitLabPerimeterException(perimeter);
    }

    /**
     * The caller must hold MANAGE_PROJECT on projectId or be an admin. projectId serves only the
     * permission expression; the work is passed on without it.
     */
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public GitLabPerimeterInfoDto getPerimeterReferentialData(final Long projectId, final Long bugtrackerId, final String perimeter) throws InvalidGitLabPerimeterException {
        return fetchPerimeterReferentialData(bugtrackerId, perimeter);
    }

    /**
     * The client is obtained before the try block, so failures while creating it are not turned
     * into GitLabPerimeterRequestException. Only GraphqlClientException is translated;
     * InvalidGitLabPerimeterException passes through unchanged.
     */
    public GitLabPerimeterInfoDto fetchPerimeterReferentialData(final Long bugtrackerId, final String perimeter) throws InvalidGitLabPerimeterException {
        GitLabClient gitLabClient = gitLabClientProvider.getGitLabClient(bugtrackerId);
        GitLabPerimeterInfoDto gitLabPerimeterInfoDto = new GitLabPerimeterInfoDto();

        try {

            // The perimeter type must be known before every later call, because each of them uses
            // it to choose between the project client and the group client.
            PerimeterType perimeterType = getPerimeterType(gitLabClient, perimeter);
            GitLabInstanceType gitLabInstanceType = getGitLabInstanceType(gitLabClient, perimeterType);

            gitLabPerimeterInfoDto.setUsers(getUserDtos(gitLabClient, perimeter, perimeterType));

            // labels
            appendLabels(gitLabPerimeterInfoDto, gitLabClient, perimeter, perimeterType);

            gitLabPerimeterInfoDto.setMilestones(getMilestoneDtos(gitLabClient, perimeter, perimeterType));
            gitLabPerimeterInfoDto.setBoards(getBoardsDtos(gitLabClient, perimeter, perimeterType));
            gitLabPerimeterInfoDto.setCommunityInstance(GitLabInstanceType.COMMUNITY.equals(gitLabInstanceType));
            // Community issue types are always set first. On PREMIUM instances they are replaced a
            // few lines below. On community instances, epics and iterations stay at whatever the
            // DTO holds by default.
            gitLabPerimeterInfoDto.setIssueTypes(GitLabIssueType.getCommunityIssueType());

            if (GitLabInstanceType.PREMIUM.equals(gitLabInstanceType)) {
                gitLabPerimeterInfoDto.setEpics(getEpicDtos(gitLabClient, perimeter, perimeterType));
                gitLabPerimeterInfoDto.setIterations(getIterationDtos(gitLabClient, perimeter, perimeterType));
                gitLabPerimeterInfoDto.setIssueTypes(GitLabIssueType.getPremiumIssueType());
            }

        } catch (GraphqlClientException ex) {

            // The caller gets only the bug tracker id in the new exception. The GraphQL cause is
            // kept in this log entry and not chained.
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("The request to retrieve perimeter info failed for perimeter '%s' and server %d".formatted(perimeter, bugtrackerId), ex);
            }

            throw new GitLabPerimeterRequestException(bugtrackerId.toString());
        }

        return gitLabPerimeterInfoDto;
    }

    /**
     * The client may return null labels. Plain labels become a sorted, de-duplicated TreeSet, so
     * ["bug", "api", "bug"] gives {api, bug]. Null gives an empty set. Detailed labels are built
     * from the raw list, including when it is null.
     */
    private void appendLabels(GitLabPerimeterInfoDto gitLabPerimeterInfoDto, GitLabClient gitLabClient,
                              String perimeter, PerimeterType perimeterType) {
        List<String> labels = getLabelDtos(gitLabClient, perimeter, perimeterType);
        if (labels != null) {
            gitLabPerimeterInfoDto.setLabels(Sets.newTreeSet(labels));
        } else {
            gitLabPerimeterInfoDto.setLabels(new HashSet<>());
        }

        gitLabPerimeterInfoDto.setDetailedLabels(Mappings.Labels.createLabelsFromList(labels));

    }

    /**
     * Invalid perimeters, GraphQL failures and missing credentials are logged as warnings and
     * return an empty list. Callers therefore see "no boards" in both the empty case and the
     * failure case.
     */
    public List<GitLabNamedReferenceDto> getBoards(final Long bugtrackerId, final String perimeter) {
        try {
            GitLabClient gitLabClient = gitLabClientProvider.getGitLabClient(bugtrackerId);
            PerimeterType perimeterType = getPerimeterType(gitLabClient, perimeter);
            return sortedNamedReference(getBoardsDtos(gitLabClient, perimeter, perimeterType));
        } catch (InvalidGitLabPerimeterException | GraphqlClientException | NoCredentialsException ex) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("Could not fetch boards for invalid perimeter '%s' and server %d".formatted(perimeter, bugtrackerId), ex);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Members are returned in the client's order, without sorting.
     */
    private List<GitLabUserDto> getUserDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return gitLabClient.getProjectClient().getMembers(perimeter);
        }
        return gitLabClient.getGroupClient().getMembers(perimeter);
    }

    private List<String> getLabelDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return gitLabClient.getProjectClient().getLabels(perimeter);
        }
        return gitLabClient.getGroupClient().getLabels(perimeter);
    }

    /**
     * Milestones come back sorted by title; a null list from the client becomes an empty list.
     */
    public List<MilestoneDto> getMilestoneDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return sortedMilestones(gitLabClient.getProjectClient().getMilestones(perimeter));
        }
        return sortedMilestones(gitLabClient.getGroupClient().getMilestones(perimeter));
    }

    private List<GitLabNamedReferenceDto> getEpicDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return sortedNamedReference(gitLabClient.getProjectClient().getEpics(perimeter));
        }
        return sortedNamedReference(gitLabClient.getGroupClient().getEpics(perimeter));
    }

    /**
     * Iterations are passed through as the client returns them, with no sorting and no null
     * replacement.
     */
    public List<IterationDto> getIterationDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return gitLabClient.getProjectClient().getIterations(perimeter);
        }
        return gitLabClient.getGroupClient().getIterations(perimeter);
    }

    /**
     * Boards are already sorted by title here, before any further processing by callers.
     */
    private List<GitLabNamedReferenceDto> getBoardsDtos(GitLabClient gitLabClient, String perimeter, PerimeterType perimeterType) {
        if (isProjectPerimeter(perimeterType)) {
            return sortedNamedReference(gitLabClient.getProjectClient().getBoards(perimeter));
        }
        return sortedNamedReference(gitLabClient.getGroupClient().getBoards(perimeter));
    }

    /**
     * A null input gives an immutable empty list. Otherwise a new list is sorted ascending by
     * title in String natural order, which is case-sensitive: "Zeta" sorts before "alpha".
     */
    private List<GitLabNamedReferenceDto> sortedNamedReference(final List<GitLabNamedReferenceDto> namedReferences) {
        return Optional.ofNullable(namedReferences)
            .map(refs ->
                refs.stream()
                    .sorted(Comparator.comparing(GitLabNamedReferenceDto::getTitle))
                    .collect(Collectors.toList())
            )
            .orElse(Collections.emptyList());
    }

    /**
     * Works the same way as sortedNamedReference, but for milestones, keyed on MilestoneDto
     * titles.
     */
    private List<MilestoneDto> sortedMilestones(final List<MilestoneDto> namedReferences) {
        return Optional.ofNullable(namedReferences)
            .map(refs ->
                refs.stream()
                    .sorted(Comparator.comparing(MilestoneDto::getTitle))
                    .collect(Collectors.toList())
            )
            .orElse(Collections.emptyList());
    }

    private boolean isProjectPerimeter(PerimeterType perimeterType) {
        return PerimeterType.PROJECT.equals(perimeterType);
    }

    /**
     * Does nothing when no limit is configured or the configured value cannot be parsed. Otherwise
     * it counts the issues in scope and throws when the count is strictly greater than the limit.
     * With a limit of 500, a count of 500 passes and 501 throws. syncForSprints decides which
     * select type chooses between board scope and whole-perimeter scope.
     */
    public void checkIfMaxNumberOfIssuesInPerimeterExceeded(GitLabRemoteSynchronisation synchronisation, boolean syncForSprints) {
        Integer maxItemPerSync = getMaxItemPerSync();
        if (Objects.nonNull(maxItemPerSync)) {
            BugTracker bugTracker = synchronisation.getRemoteSynchronisation().getServer();
            GitLabClient gitLabClient = gitLabClientProvider.getGitLabClient(bugTracker.getId());
            PerimeterType perimeterType = getPerimeterType(gitLabClient, synchronisation.getPerimeter());

            int nbIssues;
            if (perimeterType.equals(PerimeterType.PROJECT)) {
                nbIssues = getProjectIssueCount(synchronisation, gitLabClient, syncForSprints);
            } else {
                nbIssues = getGroupIssueCount(synchronisation, gitLabClient, syncForSprints);
            }

            if (nbIssues > maxItemPerSync) {
                LOGGER.error("Too many gitlab issues in synchronisation scope: {} issues. Max number allowed: {}", nbIssues, maxItemPerSync);
                throw new MaxItemPerSyncException(nbIssues, maxItemPerSync);
            }
        }
    }

    /**
     * The property is read again on every call. A missing or blank value returns null, meaning no
     * limit. A non-numeric value such as "abc" logs a warning and also returns null. Numbers are
     * used as given, so "0" rejects any scope that has at least one issue.
     */
    private Integer getMaxItemPerSync() {
        String property = environment.getProperty("squash.external.synchronisation.max-items-per-sync");
        Integer maxItemPerSync = null;
        if (StringUtils.isNotBlank(property)) {
            try {
                maxItemPerSync = Integer.parseInt(property);
            } catch (NumberFormatException e) {
                LOGGER.warn("Impossible to parse the property 'squash.external.synchronisation.max-items-per-sync' as a number. Please provide a valid value.");
            }
        }
        return maxItemPerSync;
    }

    /**
     * Sprint syncs use the sprint select type; other syncs use the synchronisation's own select
     * type. The BOARD check compares against the enum constant's name as a string.
     */
    private int getProjectIssueCount(GitLabRemoteSynchronisation synchronisation, GitLabClient gitLabClient, boolean syncForSprints) {
        boolean selectByBoard;
        if (syncForSprints) {
            selectByBoard = GitLabRemoteSynchronisation.getSprintSelectType(synchronisation.getRemoteSynchronisation()).equals(GitLabRemoteSelectType.BOARD.name());
        } else {
            selectByBoard = synchronisation.getRemoteSynchronisation().getSelectType().equals(GitLabRemoteSelectType.BOARD.name());
        }
        if (selectByBoard) {
            return gitLabClient.getProjectClient().getBoardIssueCount(synchronisation, syncForSprints);
        }
        return gitLabClient.getProjectClient().getProjectIssueCount(synchronisation, syncForSprints);
    }

    /**
     * Same choice as getProjectIssueCount, but the counts come from the group client.
     */
    private int getGroupIssueCount(GitLabRemoteSynchronisation synchronisation, GitLabClient gitLabClient, boolean syncForSprints) {
        boolean selectByBoard;
        if (syncForSprints) {
            selectByBoard = GitLabRemoteSynchronisation.getSprintSelectType(synchronisation.getRemoteSynchronisation()).equals(GitLabRemoteSelectType.BOARD.name());
        } else {
            selectByBoard = synchronisation.getRemoteSynchronisation().getSelectType().equals(GitLabRemoteSelectType.BOARD.name());
        }
        if (selectByBoard) {
            return gitLabClient.getGroupClient().getBoardIssueCount(synchronisation, syncForSprints);
        }
        return gitLabClient.getGroupClient().getGroupIssueCount(synchronisation, syncForSprints);
    }

    /**
     * A GraphqlClientException still reaches the caller, but the rollback rule stops it from
     * marking the surrounding transaction rollback-only.
     */
    @Transactional(readOnly = true, noRollbackFor = GraphqlClientException.class)
    public Set<CandidateIssue> retainIfInPerimeter(GitLabRemoteSynchronisation synchronisation,
                                                   Collection<CandidateIssue> candidates) {
        BugTracker bugTracker = synchronisation.getRemoteSynchronisation().getServer();
        GitLabClient gitLabClient = gitLabClientProvider.getGitLabClient(bugTracker.getId());
        PerimeterType perimeterType = getPerimeterType(gitLabClient, synchronisation.getPerimeter());

        // The by-IID path runs only when every candidate has a known IID; a single unknown IID
        // forces a scan of the whole perimeter. With no candidates at all, allMatch is true, no
        // query is sent, and the result is empty.
        boolean allIidsKnown = candidates.stream().allMatch(CandidateIssue::hasKnownIid);

        if (!allIidsKnown && LOGGER.isDebugEnabled()) {
            LOGGER.debug(
                "The IID of a candidate issue is unknown: scanning the whole perimeter of synchronisation #%d."
                    .formatted(synchronisation.getId()));
        }

        // Results go into a HashSet so each candidate's membership test is a constant-time lookup.
        // A candidate is kept only if its globalId exactly equals one of the returned ids.
        Set<String> perimeterIssueIds = new HashSet<>(allIidsKnown
            ? getPerimeterIssueIdsByIids(synchronisation, gitLabClient, perimeterType, candidates)
            : getPerimeterIssueIds(synchronisation, gitLabClient, perimeterType));

        // The result is a Set, so duplicate candidates collapse according to CandidateIssue
        // equality.
        return candidates.stream()
            .filter(candidate -> perimeterIssueIds.contains(candidate.globalId()))
            .collect(Collectors.toSet());
    }

    /**
     * Full-scan path. When the synchronisation selects by board, only that board's issue ids are
     * fetched; otherwise all issue ids of the project or group are fetched.
     */
    private List<String> getPerimeterIssueIds(GitLabRemoteSynchronisation synchronisation, GitLabClient gitLabClient, PerimeterType perimeterType) {
        if (PerimeterType.PROJECT.equals(perimeterType)) {
            return selectsByBoard(synchronisation)
                ? gitLabClient.getProjectClient().getBoardIssueIds(synchronisation)
                : gitLabClient.getProjectClient().getProjectIssueIds(synchronisation);
        }
        return selectsByBoard(synchronisation)
            ? gitLabClient.getGroupClient().getBoardIssueIds(synchronisation)
            : gitLabClient.getGroupClient().getGroupIssueIds(synchronisation);
    }

    /**
     * IIDs are turned into strings and de-duplicated, keeping first-seen order, before being split
     * into chunks. The ids from each chunk query are joined into one list.
     */
    private List<String> getPerimeterIssueIdsByIids(GitLabRemoteSynchronisation synchronisation,
                                                    GitLabClient gitLabClient,
                                                    PerimeterType perimeterType,
                                                    Collection<CandidateIssue> candidates) {
        List<String> iids = candidates.stream()
            .map(candidate -> String.valueOf(candidate.iid()))
            .distinct()
            .toList();

        // the IIDs are queried in batches of MAX_IIDS_PER_QUERY
        return Lists.partition(iids, MAX_IIDS_PER_QUERY).stream()
            .flatMap(iidsChunk -> getPerimeterIssueIdsAmongIids(
                synchronisation, gitLabClient, perimeterType, iidsChunk).stream())
            .toList();
    }

    /**
     * Sends one chunk of IIDs, routed between project and group and between board and whole
     * perimeter just like the full-scan path.
     */
    private List<String> getPerimeterIssueIdsAmongIids(GitLabRemoteSynchronisation synchronisation,
                                                       GitLabClient gitLabClient,
                                                       PerimeterType perimeterType,
                                                       List<String> iids) {
        if (PerimeterType.PROJECT.equals(perimeterType)) {
            return selectsByBoard(synchronisation)
                ? gitLabClient.getProjectClient().getBoardIssueIdsByIids(synchronisation, iids)
                : gitLabClient.getProjectClient().getProjectIssueIdsByIids(synchronisation, iids);
        }
        return selectsByBoard(synchronisation)
            ? gitLabClient.getGroupClient().getBoardIssueIdsByIids(synchronisation, iids)
            : gitLabClient.getGroupClient().getGroupIssueIdsByIids(synchronisation, iids);
    }

    /**
     * Reads only the synchronisation's general select type, never the sprint select type used by
     * the count methods.
     */
    private static boolean selectsByBoard(GitLabRemoteSynchronisation synchronisation) {
        return synchronisation.getRemoteSynchronisation().getSelectType().equals(GitLabRemoteSelectType.BOARD.name());
    }

}
