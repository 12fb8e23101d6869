/*
 * Wraps one GitLab client, built once from the bug tracker URL and credentials, and exposes the
 * issue, project, label, milestone, epic, upload, template and link calls the plugin needs. Most
 * public methods pass straight through getGitLabApi(). The larger flows are issue creation, which
 * checks every linked issue exists, then creates the issue and then links it, and move resolution,
 * which splits ids into GraphQL batches built and parsed by MovedIssueQuery. Calls throw the
 * checked GitLabApiException, which withGitLabExceptionWrapping turns into a
 * BugTrackerRemoteException, and close() closes the held client.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.client;

import selsavan.com.fasterxml.jackson.databind.JsonNode;
import selsavan.org.gitlab4j.api.AncestorEpicsApi;
import selsavan.org.gitlab4j.api.AncestorMilestonesApi;
import selsavan.org.gitlab4j.api.ExtendedIssueApi;
import selsavan.org.gitlab4j.api.GitLabApi;
import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.GitLabGraphQlApi;
import selsavan.org.gitlab4j.api.models.Epic;
import selsavan.org.gitlab4j.api.models.FileUpload;
import selsavan.org.gitlab4j.api.models.Issue;
import selsavan.org.gitlab4j.api.models.IssueFilter;
import selsavan.org.gitlab4j.api.models.IssueLink;
import selsavan.org.gitlab4j.api.models.Label;
import selsavan.org.gitlab4j.api.models.LinkType;
import selsavan.org.gitlab4j.api.models.Milestone;
import selsavan.org.gitlab4j.api.models.MovableIssue;
import selsavan.org.gitlab4j.api.models.Project;
import selsavan.org.gitlab4j.api.models.ProjectUser;
import selsavan.org.gitlab4j.api.models.TreeItem;
import selsavan.org.gitlab4j.api.models.Version;
import selsavan.org.gitlab4j.models.Constants;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.gitlab.WrongIdFormatException;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueCreationParameters;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueCreationParameters.LinkedIssue;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueKey;

public class GitLabApiWrapper implements AutoCloseable {
    private static final Logger LOGGER = LoggerFactory.getLogger(GitLabApiWrapper.class);
    private static final int GRAPHQL_BATCH_SIZE = 25;
    private static final String TEMP_DIRECTORY_PREFIX = "gitlab-uploads";
    /**
     * Repository folder, read from the project's default branch, whose Markdown files are offered
     * as issue description templates.
     */
    private static final String DESCRIPTION_TEMPLATES_PATH = ".gitlab/issue_templates";
    private static final String MARKDOWN_EXTENSION = ".md";
    private final BugTracker bugTracker;
    private final GitLabApi gitLabApi;

    /**
     * Identifies an issue by its project (a numeric id or a full path, hence Object) plus the iid
     * local to that project, which is the pair the issue-link API takes.
     */
    public static class ScopedIssueIid {
        public final Object projectIdOrPath;
        public final Long issueIid;

        public ScopedIssueIid(Object projectIdOrPath, Long issueIid) {
            this.projectIdOrPath = projectIdOrPath;
            this.issueIid = issueIid;
        }
    }

    /**
     * Values compared against the namespace kind string GitLab reports for a project; only GROUP
     * is checked.
     */
    private enum NamespaceKind {
        GROUP("group"),
        USER("user");

        public final String value;

        NamespaceKind(String value) {
            this.value = value;
        }
    }

    /**
     * The client is created once here and kept for the wrapper's lifetime; every API call below
     * reaches it through getGitLabApi().
     */
    public GitLabApiWrapper(final BugTracker bugTracker, final Credentials credentials) {
        this.bugTracker = bugTracker;
        this.gitLabApi = createGitLabApi(bugTracker, credentials);
    }

    /**
     * Final, so subclasses cannot change how the client is built; it passes only the tracker URL
     * and the credentials to GitLabApiProvider.
     */
    protected final GitLabApi createGitLabApi(final BugTracker bugTracker, final Credentials credentials) {
        return GitLabApiProvider.createGitLabApi(bugTracker.getUrl(), credentials);
    }

    public BugTracker getBugTracker() {
        return this.bugTracker;
    }

    public Version getVersion() throws GitLabApiException {
        return this.getGitLabApi().getVersion();
    }

    /**
     * Single access point to the client for every operation in this class, so a subclass can
     * substitute the client here.
     */
    protected GitLabApi getGitLabApi() {
        return gitLabApi;
    }

    /**
     * Asks for issues of every scope, not only the current user's; any NumberFormatException is
     * reported as WrongIdFormatException.
     */
    public List<Issue> getAllProjectIssues(final String projectPath) throws GitLabApiException {
        try {
            return getIssues(projectPath, new IssueFilter().withScope(Constants.IssueScope.ALL));
        } catch (NumberFormatException e) {
            throw new WrongIdFormatException();
        }
    }

    /**
     * The issue id is a project-local iid parsed as a long, so "42" filters on issue #42 while
     * "abc" raises WrongIdFormatException.
     */
    public List<Issue> getIssues(final String projectPath, final String issueId) throws GitLabApiException {
        try {
            return getIssues(
                    projectPath,
                    new IssueFilter()
                            .withIids(List.of(Long.parseLong(issueId)))
                            .withScope(Constants.IssueScope.ALL));
        } catch (NumberFormatException e) {
            throw new WrongIdFormatException();
        }
    }

    /**
     * Text search returning only the first page, with at most maxResultsPerSearch entries; when
     * closed issues are not wanted the state is set to OPENED, otherwise the state is passed as
     * null.
     */
    public List<Issue> getIssuesWithTitle(
            final String projectPath,
            final String issueTitle,
            final boolean displayClosedIssues,
            final int maxResultsPerSearch) throws GitLabApiException {
        return getFirstPageOfIssues(
                projectPath,
                maxResultsPerSearch,
                new IssueFilter()
                        .withSearch(issueTitle)
                        .withState(displayClosedIssues ? null : Constants.IssueState.OPENED)
                        .withScope(Constants.IssueScope.ALL));
    }

    /**
     * Page numbers start at 1, so this returns at most pageSize issues from the start of the
     * result list.
     */
    public List<Issue> getFirstPageOfIssues(final String projectPath, final int pageSize, final IssueFilter issueFilter)
            throws GitLabApiException {
        return getGitLabApi().getIssuesApi().getIssues(projectPath, issueFilter, 1, pageSize);
    }

    /**
     * Unlike getFirstPageOfIssues, this overload passes no page number or page size.
     */
    public List<Issue> getIssues(final String projectPath, final IssueFilter issueFilter) throws GitLabApiException {
        return getGitLabApi().getIssuesApi().getIssues(projectPath, issueFilter);
    }

    /**
     * Fetches issues together with their move info.
     */
    public List<MovableIssue> getIssuesWithMoveInfo(final String projectPath, final IssueFilter issueFilter)
            throws GitLabApiException {
        return new ExtendedIssueApi(getGitLabApi()).getIssuesWithMoveInfo(projectPath, issueFilter);
    }

    /**
     * Resolves global issue ids to their current location, following moves, with one GraphQL query per
     * {@value #GRAPHQL_BATCH_SIZE} ids. Ids with no traceable current location are absent from the result.
     */
    public Map<Long, GitLabIssueKey> resolveMoveTargets(final Collection<Long> issueIds)
            throws GitLabApiException {
        // One GraphQL client serves every batch and each batch's parsed keys are merged into one
        // map, so an empty id collection sends no query and returns an empty map.
        GitLabGraphQlApi graphQlApi = new GitLabGraphQlApi(getGitLabApi());
        Map<Long, GitLabIssueKey> result = new HashMap<>();
        for (List<Long> batch : batch(issueIds, GRAPHQL_BATCH_SIZE)) {
            JsonNode data = graphQlApi.query(MovedIssueQuery.build(batch));
            result.putAll(MovedIssueQuery.parse(data, batch));
        }
        return result;
    }

    /**
     * Copies the items into a list to fix their order, then cuts it into consecutive slices with a
     * shorter last one: 60 items at size 25 give the ranges 0-25, 25-50 and 50-60. The slices are
     * subList views of that copy.
     */
    private static <T> List<List<T>> batch(final Collection<T> items, final int batchSize) {
        List<T> all = new ArrayList<>(items);
        List<List<T>> batches = new ArrayList<>();
        for (int i = 0; i < all.size(); i += batchSize) {
            batches.add(all.subList(i, Math.min(i + batchSize, all.size())));
        }
        return batches;
    }

    /**
     * Every linked issue is checked before anything is created, so one bad reference aborts with
     * BugTrackerRemoteException and no issue is made. After creation, a bare iid is scoped to the
     * new issue's numeric project id instead of the path given in parameters.
     */
    public Issue createIssue(GitLabIssueCreationParameters parameters) throws GitLabApiException {
        for (LinkedIssue issueToLink : parameters.linkedIssues)
            assertIssueToLinkExists(parameters.projectPath, issueToLink);

        Issue issue =
                createIssue(
                        parameters.projectPath,
                        parameters.title,
                        parameters.description,
                        parameters.confidential,
                        parameters.assigneeIds,
                        parameters.milestoneId,
                        parameters.labels,
                        parameters.createdAt,
                        parameters.dueDate,
                        parameters.mergeRequestToResolveId,
                        parameters.discussionToResolveId,
                        parameters.epicId);

        // Parsing cannot fail here, because assertIssueToLinkExists already rejected references
        // that give no scoped iid, and whether parsing succeeds does not depend on the project
        // argument.
        for (LinkedIssue issueToLink : parameters.linkedIssues) {
            Optional<ScopedIssueIid> scopedIssueIid =
                    this.tryToExtractScopedIssueIid(issue.getProjectId(), issueToLink);
            if (scopedIssueIid.isPresent()) {
                this.linkIssues(issue, scopedIssueIid.get());
            }
        }

        return issue;
    }

    /**
     * All fields go to ExtendedIssueApi.createIssue in one call, including the epic and the merge
     * request and discussion to resolve.
     */
    private Issue createIssue(final String projectIdOrPath, final String title, final String description,
                              final Boolean confidential, final List<Integer> assigneeIds, final Integer milestoneId,
                              final String labels, final Date createdAt, final Date dueDate,
                              final Integer mergeRequestToResolveId, final Integer discussionToResolveId,
                              final Integer epicId) throws GitLabApiException {
        return new ExtendedIssueApi(getGitLabApi())
                .createIssue(projectIdOrPath, title, description, confidential, assigneeIds, milestoneId,
                        labels, createdAt, dueDate, mergeRequestToResolveId, discussionToResolveId, epicId);
    }

    /**
     * Turns a link reference into a project and iid and fetches that issue. Any GitLabApiException
     * during the fetch, not only a missing issue, is reported as "Could not find issue", and an
     * unparsable reference raises an exception that has no cause.
     */
    private void assertIssueToLinkExists(final String currentIssueProjectPath, final LinkedIssue linkedIssue)
            throws BugTrackerRemoteException {
        Optional<ScopedIssueIid> scopedIssueIid =
                this.tryToExtractScopedIssueIid(currentIssueProjectPath, linkedIssue);

        if (scopedIssueIid.isPresent()) {
            try {
                this.getGitLabApi().getIssuesApi().getIssue(scopedIssueIid.get().projectIdOrPath, scopedIssueIid.get().issueIid);
            } catch (GitLabApiException ex) {
                String errorMessage =
                        "Could not find issue #%s in project %s".formatted(scopedIssueIid.get().issueIid, scopedIssueIid.get().projectIdOrPath);
                throw new BugTrackerRemoteException(errorMessage, ex);
            }
        } else {
            String errorMessage =
                    "Could not parse issue iid and project path from %s".formatted(linkedIssue.issueIidOrUrl);
            throw new BugTrackerRemoteException(errorMessage, null);
        }
    }

    /**
     * Links the new issue, by its numeric project id and iid, to the target; no link type is
     * passed here, unlike createIssueLink.
     */
    private IssueLink linkIssues(Issue issueToLinkTo, ScopedIssueIid scopedIssueIid) throws GitLabApiException {
        return this.getGitLabApi().getIssuesApi().createIssueLink(
                issueToLinkTo.getProjectId(),
                issueToLinkTo.getIid(),
                scopedIssueIid.projectIdOrPath,
                scopedIssueIid.issueIid);
    }

    /**
     * A URL is tried first; if that fails, the whole text must be a number, which becomes an iid
     * in the current project. "17" gives iid 17 in the current project, while "issue-17" gives an
     * empty result and a debug log. A bare number also goes through the URL attempt first, which
     * logs a warning before the fallback.
     */
    private static Optional<ScopedIssueIid> tryToExtractScopedIssueIid(Object currentIssueProjectPathOrId,
                                                                       LinkedIssue linkedIssue) {
        Optional<ScopedIssueIid> keys = tryToExtractKeysFromUrl(linkedIssue.issueIidOrUrl);

        if (keys.isPresent())
            return keys;
        else {
            try {
                Long issueIid = Long.parseLong(linkedIssue.issueIidOrUrl);
                return Optional.of(new ScopedIssueIid(currentIssueProjectPathOrId, issueIid));
            } catch (IllegalArgumentException e) {
                LOGGER.debug("Unable to parse issue IID from '{}'", linkedIssue.issueIidOrUrl);
                return Optional.empty();
            }
        }
    }

    /**
     * Given a full gitlab url, this method returns an optional scoped issue iid.
     */
    private static Optional<ScopedIssueIid> tryToExtractKeysFromUrl(String candidate) {
        try {
            URI uri = new URI(candidate);
            // Drops the leading slash so that splitting does not produce an empty first segment.
            String path = uri.getPath().replaceFirst("/", "");
            List<String> parts = Arrays.asList(path.split("/"));
            // The project path is everything before the "-" segment and the iid is the last
            // segment, so the path "/group/sub/project/-/issues/42" gives "group/sub/project" and
            // 42. With no "-" segment, indexOf returns -1 and subList(0, -1) throws
            // IllegalArgumentException, which is caught below, as is a non-numeric last segment.
            int positionOfMinusPart = parts.indexOf("-");
            String projectPath = String.join("/", parts.subList(0, positionOfMinusPart));
            Long issueIid = Long.parseLong(parts.getLast());
            // we assume URL points to an issue.
            return Optional.of(new ScopedIssueIid(projectPath, issueIid));
        } catch (URISyntaxException | IllegalArgumentException exception) {
            LOGGER.warn("Failed to extract keys from URL. Error message is: {}", exception.getMessage());
            return Optional.empty();
        }
    }

    public Project getProject(String projectIdOrPath) throws GitLabApiException {
        return getGitLabApi().getProjectApi().getProject(projectIdOrPath);
    }

    public List<Label> getProjectLabels(Object projectIdOrPath) throws GitLabApiException {
        return getGitLabApi().getLabelsApi().getProjectLabels(projectIdOrPath);
    }

    public List<ProjectUser> getProjectUsers(Long projectId) throws GitLabApiException {
        return getGitLabApi().getProjectApi().getProjectUsers(projectId);
    }

    public List<ProjectUser> getProjectUsers(String projectPath) throws GitLabApiException {
        return getGitLabApi().getProjectApi().getProjectUsers(projectPath);
    }

    public List<Milestone> getProjectMilestones(Object projectIdOrPath) throws GitLabApiException {
        return new AncestorMilestonesApi(getGitLabApi()).getMilestonesWithAncestors(projectIdOrPath);
    }

    /**
     * Returns true only when the project reports a non-null approvals-before-merge value; that
     * field alone decides the result.
     */
    public static boolean isPremiumProjectOrHigher(Project project) {
        return project.getApprovalsBeforeMerge() != null;
    }

    /**
     * Copies each attachment into a fresh temporary directory, uploads it and records the upload
     * per attachment. IO and GitLab errors become BugTrackerLocalException, and one failing
     * attachment ends the loop, so no map is returned even for the attachments already uploaded.
     */
    public Map<Attachment, FileUpload> addProjectUploads(final String projectIdOrPath,
                                                         final List<Attachment> attachments) {
        try {
            Map<Attachment, FileUpload> fileUploadByAttachment = new HashMap<>();
            Path tempDirectory = Files.createTempDirectory(TEMP_DIRECTORY_PREFIX);

            try {
                for (Attachment attachment : attachments) {
                    fileUploadByAttachment.put(attachment, uploadAttachment(projectIdOrPath, tempDirectory, attachment));
                }
            } finally {
                // uploadAttachment deletes each temp file in its finally block, so the directory
                // is normally empty by this point and deleteIfExists can remove it.
                Files.deleteIfExists(tempDirectory);
            }

            return fileUploadByAttachment;
        } catch (IOException | GitLabApiException ex) {
            throw new BugTrackerLocalException(ex);
        }
    }

    private FileUpload uploadAttachment(String projectIdOrPath, Path tempDirectory, Attachment attachment)
            throws IOException, GitLabApiException {
        // Attachments with the same name map to the same temp file; REPLACE_EXISTING lets the
        // later copy overwrite it, and by then the earlier file has already been uploaded and
        // deleted.
        File tempFile = resolveTempFile(tempDirectory, attachment.getName());

        try {
            Files.copy(
                    attachment.getStreamContent(),
                    tempFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);

            return getGitLabApi().getProjectApi().uploadFile(projectIdOrPath, tempFile);
        } finally {
            // The file is deleted whether or not the upload succeeded.
            Files.deleteIfExists(tempFile.toPath());
        }
    }

    /**
     * Reduces the attachment name to its last path segment so the temp file sits directly inside
     * tempDirectory: "docs/../report.txt" and "a/b/report.txt" both become "report.txt". Empty
     * names, "." and ".." are rejected.
     */
    private static File resolveTempFile(Path tempDirectory, String attachmentName) {
        String fileName = StringUtils.getFilename(StringUtils.cleanPath(attachmentName));

        if (!StringUtils.hasText(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            throw new BugTrackerLocalException("Invalid attachment file name: " + attachmentName, null);
        }

        Path target = tempDirectory.resolve(fileName).normalize();

        // Second check after normalize: the target's parent must be the temp directory itself,
        // otherwise the name is rejected.
        if (!tempDirectory.equals(target.getParent())) {
            throw new BugTrackerLocalException("Invalid attachment file name: " + attachmentName, null);
        }

        return target.toFile();
    }

    public void setIssueDescription(String projectId, Long issueIid, String description) throws GitLabApiException {
        // Only the description argument is given; every other update field is passed as null.
        getGitLabApi().getIssuesApi().updateIssue(projectId, issueIid, null, description, null, null, null, null, null, null, null);
    }

    /**
     * Epics are looked up only when the namespace kind is "group", and the namespace id is then
     * used as the group id; a project in a user namespace gets an empty list without an API call.
     */
    public List<Epic> getEpics(Project project) throws GitLabApiException {
        Long maybeGroupId = project.getNamespace().getId();
        boolean belongsToGroup = project.getNamespace().getKind().equals(NamespaceKind.GROUP.value);

        return belongsToGroup ? getGroupEpics(maybeGroupId) : Collections.emptyList();
    }

    private List<Epic> getGroupEpics(Long groupId) throws GitLabApiException {
        return new AncestorEpicsApi(getGitLabApi()).getEpicsWithAncestors(groupId);
    }

    /**
     * Lists the template folder on the default branch and keeps names ending in ".md", compared
     * case-insensitively, so "Bug.MD" is kept and "notes.txt" is dropped.
     */
    public List<String> getDescriptionTemplates(Project project) throws GitLabApiException {
        Long projectId = project.getId();
        String defaultBranch = project.getDefaultBranch();

        try {
            List<TreeItem> items = getGitLabApi().getRepositoryApi().getTree(projectId, DESCRIPTION_TEMPLATES_PATH, defaultBranch);

            return items.stream()
                    .map(TreeItem::getName)
                    .filter(treeItemName -> treeItemName.toLowerCase().endsWith(MARKDOWN_EXTENSION))
                    .collect(Collectors.toList());
        } catch (GitLabApiException ex) {
            // 403 and 404 responses yield an empty list with an info log; any other status is
            // rethrown.
            if (ex.getHttpStatus() == 403 || ex.getHttpStatus() == 404) {
                LOGGER.info("Could not fetch description templates.", ex);

                return Collections.emptyList();
            }

            throw ex;
        }
    }

    /**
     * Fetches the project first to get its numeric id and default branch. fileName is appended as
     * given, so "bug.md" reads ".gitlab/issue_templates/bug.md", and the file's decoded text is
     * returned.
     */
    public String getDescriptionTemplateContent(String projectId, String fileName) throws GitLabApiException {
        Project project = getProject(projectId);
        String path = "%s/%s".formatted(DESCRIPTION_TEMPLATES_PATH, fileName);

        return getGitLabApi()
                .getRepositoryFileApi()
                .getFile(project.getId(), path, project.getDefaultBranch())
                .getDecodedContentAsString();
    }

    /**
     * Unlike linkIssues, the caller chooses the link type.
     */
    public void createIssueLink(String sourceProjectId, Long sourceIssueIid, String targetProjectId, Long targetIssueIid, LinkType connectorType) throws GitLabApiException {
        getGitLabApi().getIssuesApi().createIssueLink(
                sourceProjectId,
                sourceIssueIid,
                targetProjectId,
                targetIssueIid,
                connectorType);
    }

    @Override
    public void close() {
        getGitLabApi().close();
    }

    /**
     * Runs the call and rethrows GitLabApiException as BugTrackerRemoteException, which is
     * unchecked since this method declares no throws clause; other exceptions pass through
     * unchanged.
     */
    public static <T> T withGitLabExceptionWrapping(CheckedFunction<T> function) {
        try {
            return function.run();
        } catch (GitLabApiException e) {
            throw new BugTrackerRemoteException(e);
        }
    }

    /**
     * Callback that may throw GitLabApiException, for use with withGitLabExceptionWrapping.
     */
    @FunctionalInterface
    public interface CheckedFunction<T> {
        T run() throws GitLabApiException;
    }
}
