/*
 * Connects the bug-tracker interface to Azure DevOps work items for the single tracker set through
 * setBugTracker, which must be called before any method that reads it. Most remote operations
 * build a new client from the factory with the tracker's registered credentials and hand it to the
 * service or to DelegateCommands. Issue keys are parsed into composite keys that carry an
 * organization, a project and a work item id. Attachments are written one at a time to a temporary
 * directory, uploaded, and then linked to the work item by their returned URLs in a single call.
 * Credential checks instead build a client from the supplied credentials, and cache calls go to
 * the cache manager.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.bravibex.csp.core.bugtracker.core.AuthenticationFieldsTranslationKeys;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClientFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.ConnectionData;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FileUploadResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.User;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.ProjectNameFormatter;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.RemoteIssueContextFormatter;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.SquashCompositeKey;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.extension.DelegateCommands;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.service.AzureDevOpsService;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.ExceptionHandler;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * With prototype scope each lookup of this bean gives a new instance, so the bugtracker field set
 * on one connector is not shared with connectors for other trackers.
 */
@Component
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class AzureDevOpsBugtrackerConnector implements AdvancedBugTrackerConnector {

	private static final Logger LOGGER = LoggerFactory.getLogger(AzureDevOpsBugtrackerConnector.class);
	/**
	 * Prefix passed to Files.createTempDirectory, which adds a generated part to make each
	 * directory name distinct.
	 */
	private static final String TEMP_DIRECTORY_PREFIX = "azure-devops-uploads";

	/**
	 * Null until setBugTracker runs; client creation, view URLs and template creation all read it.
	 */
	private BugTracker bugtracker;
	private final AzureDevOpsService azureDevOpsService;
	private final AzureDevOpsBugtrackerConnectorInterfaceDescriptor interfaceDescriptor;
	private final RemoteIssueContextFormatter remoteIssueContextFormatter;
	private final ExceptionHandler exceptionHandler;
	private final AzureDevopsValueCacheManager azureDevopsValueCacheManager;

	private final AzureDevOpsClientFactory azureDevOpsClientFactory;

	public AzureDevOpsBugtrackerConnector(AzureDevOpsService azureDevOpsService,
										  AzureDevOpsBugtrackerConnectorInterfaceDescriptor interfaceDescriptor,
										  RemoteIssueContextFormatter remoteIssueContextFormatter,
										  ExceptionHandler exceptionHandler,
										  AzureDevopsValueCacheManager azureDevopsValueCacheManager,
										  AzureDevOpsClientFactory azureDevOpsClientFactory) {
		this.azureDevOpsService = azureDevOpsService;
		this.interfaceDescriptor = interfaceDescriptor;
		this.remoteIssueContextFormatter = remoteIssueContextFormatter;
		this.exceptionHandler = exceptionHandler;
		this.azureDevopsValueCacheManager = azureDevopsValueCacheManager;
		this.azureDevOpsClientFactory = azureDevOpsClientFactory;
	}

	public BugTracker getBugtracker() {
		return bugtracker;
	}

	@Override
	public void setBugTracker(BugTracker bugtracker) {
		this.bugtracker = bugtracker;
	}

	@Override
	public URL makeViewIssueUrl(String issueKey) {
		SquashCompositeKey compositeKey = SquashCompositeKey.fromString(issueKey);
		// Builds "<tracker url>/<organization>/<project>/_workitems/edit/<id>/", with a trailing
		// slash. Organization and project go through PathBuilder.encodeValue, and the work item id
		// is inserted unchanged. For example, organization "org", project "proj" and id 42 give
		// "<tracker url>/org/proj/_workitems/edit/42/" if encoding leaves those names unchanged.
		String url = "%s/%s/%s/_workitems/edit/%s/".formatted(bugtracker.getUrl(),
				PathBuilder.encodeValue(compositeKey.getOrganizationName()),
				PathBuilder.encodeValue(compositeKey.getProjectName()),
				compositeKey.workItemId);
		try {
			return new URI(url).toURL();
		} catch (URISyntaxException | MalformedURLException e) {
			// A malformed URI or URL is reported as a BugTrackerRemoteException that wraps the
			// cause.
			throw new BugTrackerRemoteException(e);
		}
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
		// An empty list gives an empty map. A repeated id makes Collectors.toMap throw
		// IllegalStateException, because keys must be unique.
		return issueIds.stream().collect(Collectors.toMap(Function.identity(), this::makeViewIssueUrl));
	}

	@Override
	public AdvancedProject findProject(String projectPath) throws BugTrackerRemoteException {
		try {
			// No remote call is made. The path serves as the project id, ProjectNameFormatter
			// derives the display name, and the project has no extra properties.
			return AdvancedProject.create(projectPath, ProjectNameFormatter.projectPathToDisplayValue(projectPath), Collections.emptyMap());
		} catch (BugTrackerRemoteException e) {
			// A formatter failure on the path is logged at warn level and becomes a null result,
			// not an exception.
			LOGGER.warn("Could not find project with path " + projectPath);
			return null;
		}
	}

	@Override
	public AdvancedProject findProjectById(String projectId) throws BugTrackerRemoteException {
		return null;
	}

	@Override
	public AdvancedIssue createIssue(RemoteIssue remoteIssue) throws BugTrackerRemoteException {
		AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
		return azureDevOpsService.createIssue(remoteIssue, azureDevOpsClient);
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectPath, AbstractRemoteIssueContext context) {
		AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
		return azureDevOpsService.createIssueReportTemplate(projectPath, context, azureDevOpsClient, bugtracker);
	}

	@Override
	public AdvancedIssue findIssue(String issueKey) {
		// Reuses the batch lookup with a one-element list.
		List<AdvancedIssue> foundIssues = findIssues(Collections.singletonList(issueKey));
		// Exactly one match is required; zero or several matches both throw
		// BugTrackerLocalException with no cause.
		if (foundIssues.size() != 1) {
			throw new BugTrackerLocalException("Could not find issue with key " + issueKey, null);
		}
		return foundIssues.getFirst();
	}

	@Override
	public List<AdvancedIssue> findIssues(List<String> issueKeys) {
		AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
		return azureDevOpsService.findKnownIssues(issueKeys, azureDevOpsClient);
	}

	@Override
	public void forwardAttachments(String remoteIssueKey, List<Attachment> attachments) {
		// The key is parsed before anything is created, so a bad key fails before any temporary
		// directory exists.
		SquashCompositeKey compositeKey = SquashCompositeKey.fromString(remoteIssueKey);
		try {
			AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
			// Each call gets its own temporary directory, so concurrent forwards do not share
			// files.
			Path tempDirectory = Files.createTempDirectory(TEMP_DIRECTORY_PREFIX);
			// Keyed by attachment. The URL list below follows HashMap iteration order, not the
			// input order.
			Map<Attachment, FileUploadResponse> fileUploadByAttachment = new HashMap<>();
			try {
				for (Attachment attachment : attachments) {
					fileUploadByAttachment.put(
							attachment,
							uploadAttachment(azureDevOpsClient, compositeKey, tempDirectory, attachment)
					);
				}
			} finally {
				// Runs even when an upload throws. uploadAttachment deletes each file in its own
				// finally block, so the directory is normally empty by this point.
				Files.deleteIfExists(tempDirectory);
			}
			// An empty attachment list still reaches the link call with an empty URL list.
			List<String> urls = new ArrayList<>(fileUploadByAttachment.values().stream().map(FileUploadResponse::getUrl).toList());
			// All URLs are linked in one request, and only after every upload has succeeded. If
			// one upload fails, nothing is linked.
			azureDevOpsClient.linkAttachmentToWorkItem(urls, compositeKey);
		} catch (IOException e) {
			// Any IOException from creating the directory, copying, or deleting ends up here,
			// wrapped as a local exception.
			throw new BugTrackerLocalException("Error when creating temp File for attachment", e);
		}
	}

	private FileUploadResponse uploadAttachment(
			AzureDevOpsClient azureDevOpsClient,
			SquashCompositeKey compositeKey,
			Path tempDirectory,
			Attachment attachment
	) throws IOException {
		// The file name is checked before anything is written to disk.
		File tempFile = resolveTempFile(tempDirectory, attachment.getName());
		try {
			// REPLACE_EXISTING stops the copy from failing with FileAlreadyExistsException when a
			// file of that name already exists in the directory.
			Files.copy(
					attachment.getStreamContent(),
					tempFile.toPath(),
					StandardCopyOption.REPLACE_EXISTING
			);
			return azureDevOpsClient.uploadFile(compositeKey, tempFile);
		} finally {
			// The local copy is removed whether the upload succeeds or throws.
			Files.deleteIfExists(tempFile.toPath());
		}
	}

	private static File resolveTempFile(Path tempDirectory, String attachmentName) {
		// cleanPath turns backslashes into "/" and collapses "." and ".." segments, and
		// getFilename keeps the text after the last "/". For example, "docs/../report.txt" becomes
		// "report.txt", and "a\\b.txt" becomes "a/b.txt" and then "b.txt".
		String fileName = StringUtils.getFilename(StringUtils.cleanPath(attachmentName));
		// Rejects null, empty or blank names, and the special names "." and "..".
		if (!StringUtils.hasText(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
			throw new BugTrackerLocalException("Invalid attachment file name: " + attachmentName, null);
		}
		Path target = tempDirectory.resolve(fileName).normalize();
		// Second check: after normalizing, the target must sit directly inside the temporary
		// directory, or the name is rejected.
		if (!tempDirectory.equals(target.getParent())) {
			throw new BugTrackerLocalException("Invalid attachment file name: " + attachmentName, null);
		}
		return target.toFile();
	}

	@Override
	public RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo bugTrackerBindingInfo) {
		// No client is created here; the service receives only the binding information.
		return azureDevOpsService.createIssueSearchForm(bugTrackerBindingInfo);
	}

	@Override
	public Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest searchRequest) {
		AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
		return azureDevOpsService.searchIssue(searchRequest, azureDevOpsClient, bugtracker);
	}

	@Override
	public Object executeDelegateCommand(DelegateCommand delegateCommand) {
		// The guard skips the getCommand call when info logging is off.
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Executing delegate command '{}'...", delegateCommand.getCommand());
		}

		// Only the set-template command is handled. It gets a fresh client and the context
		// formatter.
		if (DelegateCommands.isSetTemplateCommand(delegateCommand)) {
			AzureDevOpsClient azureDevOpsClient = azureDevOpsClientFactory.createAndInitClientWithRegisteredCredentials(bugtracker);
			return DelegateCommands.executeSetTemplateCommand(delegateCommand, azureDevOpsClient, remoteIssueContextFormatter);
		}

		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("No suitable handler found for delegate command '{}'", delegateCommand.getCommand());
		}

		// Any command without a handler is logged and yields null.
		return null;
	}

	@Override
	public void linkIssues(String remoteIssueKey, List<String> remoteReqIds) {
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return interfaceDescriptor;
	}

	@Override
	public void authenticate(Credentials credentials) {
		// The returned client is discarded, so this call's effect is whatever the factory does
		// with the supplied credentials.
		azureDevOpsClientFactory.createAndInitClientAndCredentials(bugtracker, credentials);
	}

	private AzureDevOpsClient authenticateAzureDevops(Credentials credentials) {
		return azureDevOpsClientFactory.createAndInitClientAndCredentials(bugtracker, credentials);
	}

	@Override
	public void checkCredentials(Credentials credentials) throws BugTrackerRemoteException {
		// The client is built before the try block, so a failure in the factory propagates as is
		// and is not turned into connexionDenied.
		AzureDevOpsClient azureDevOpsClient = authenticateAzureDevops(credentials);
		LOGGER.info("Validating Azure DevOps credentials...");

		// The cast throws ClassCastException for any other credentials type. The username field
		// holds the organization name, matching getKeyForLogin.
		BasicAuthenticationCredentials basicAuthenticationCredentials = (BasicAuthenticationCredentials) credentials;
		String organizationName = basicAuthenticationCredentials.getUsername();
		ConnectionData connectionData;
		try {
			connectionData = azureDevOpsClient.getConnectionData(organizationName);
		} catch (Exception e) {
			LOGGER.warn("Could not reach Azure DevOps organization '{}': {}", organizationName, e.getMessage());
			LOGGER.debug("Azure DevOps credential validation failed.", e);
			throw exceptionHandler.connexionDenied();
		}

		User authenticatedUser = connectionData.getAuthenticatedUser();
		// A successful response without an authenticated user is also treated as denied access.
		if (authenticatedUser == null) {
			LOGGER.warn("Azure DevOps returned no authenticated user for organization '{}'.", organizationName);
			throw exceptionHandler.connexionDenied();
		}
		logSuccessfulConnection(connectionData);
	}

	private void logSuccessfulConnection(ConnectionData connectionData) {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Successfully logged in to Azure DevOps ({}).", connectionData.getDeploymentType());
		}
	}

	@Override
	public String getKeyForLogin(BugTracker bugTracker) {
		// The same translation keys are returned for every tracker: organization name for the
		// login field and token for the password field.
		return AuthenticationFieldsTranslationKeys.ORGANIZATION_NAME.key;
	}

	@Override
	public String getKeyForPassword(BugTracker bugTracker) {
		return AuthenticationFieldsTranslationKeys.TOKEN.key;
	}

	@Override
	public boolean allowsReportingCache() {
		return true;
	}

	@Override
	public void refreshCache(BugTracker bugTracker, long projectId) {
		azureDevopsValueCacheManager.refreshCache(bugTracker, projectId);
	}

	@Override
	public void refreshCache(BugTracker bugTracker) {
		azureDevopsValueCacheManager.refreshCache(bugTracker);
	}

	@Override
	public BugTrackerCacheInfo getCacheInfo() {
		return azureDevopsValueCacheManager.getCacheInfo();
	}
}
