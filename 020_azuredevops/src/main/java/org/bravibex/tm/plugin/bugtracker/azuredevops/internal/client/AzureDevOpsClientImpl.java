/*
 * An Azure DevOps REST client. Once init has built a RestTemplate from a bug tracker and
 * basic-auth credentials, each method builds a request path with PathBuilder, usually adds an
 * api-version query parameter, and sends it through that shared template. Most reads go through
 * the private get helpers, which wrap the response type in a ParameterizedTypeReference and turn
 * client errors and other failures into exceptions from the ExceptionHandler. Some methods call
 * the template directly with the same mapping. Writes send JSON Patch bodies, and an attachment
 * upload first looks up the target work item. The restTemplate field is null until init runs, so
 * init must come before any request.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client;

import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.bravibex.tm.domain.servers.AuthenticationProtocol.BASIC_AUTH;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildAllFieldsPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildConnectionDataPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildExpandedWorkItemFieldPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildLayoutPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildProcessPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildProcessWorkItemTypesPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildProjectPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildProjectPropertiesPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildProjectsPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildTeamMembersPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildTeamsPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildTemplatePath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildTemplatesPath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildWorkItemTypesBasePath;
import static org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.PathBuilder.buildWorkItemTypesFields;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.ResolvableType;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.JacksonJsonHttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.core.foundation.exception.NullArgumentException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.exception.WrongProjectPathFormatException;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.AzureField;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.ConnectionData;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FieldDetails;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FileUploadResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.GenericListResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Layout;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Nodes;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.PicklistField;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Process;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Tag;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Team;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.TeamMember;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Template;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItem;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemPath;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.JsonPatchBuilder;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.JsonPatchBuilder.Operation;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.WorkItemDefinition;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.RestTemplateFactory;

public class AzureDevOpsClientImpl implements AzureDevOpsClient {
	private static final Logger LOGGER = LoggerFactory.getLogger(AzureDevOpsClientImpl.class);
	/**
	 * Query parameter name added to most paths; each method picks its value from ApiVersion to
	 * match the endpoint it calls.
	 */
	private static final String API_VERSION = "api-version";
	/**
	 * Content type that the work item create and update endpoints expect for JSON Patch bodies;
	 * getJsonPatchHttpHeaders sets it.
	 */
	private static final String APPLICATION_JSON_PATCH_VALUE = "application/json-patch+json";
	private final RestTemplateFactory restTemplateFactory;
	/**
	 * Not final because it can only be built once the credentials are known in init; every request
	 * method goes through it.
	 */
	private RestTemplate restTemplate;
	private final ExceptionHandler exceptionHandler;

	public AzureDevOpsClientImpl(RestTemplateFactory restTemplateFactory, ExceptionHandler exceptionHandler) {
		this.restTemplateFactory = restTemplateFactory;
		this.exceptionHandler = exceptionHandler;
	}

	@Override
	public void init(BugTracker bugTracker, Credentials credentials) {
		// The protocol check runs before the cast below, so any credentials not declared as basic
		// auth are rejected with a plain IllegalArgumentException.
		if (!BASIC_AUTH.equals(credentials.getImplementedProtocol())) {
			throw new IllegalArgumentException("Only Basic Auth credentials are supported.");
		}
		BasicAuthenticationCredentials basicAuthenticationCredentials = (BasicAuthenticationCredentials) credentials;
		// A blank username or password fails here, before any template is built, so no request is
		// ever sent with empty credentials.
		checkEmptyCredentials(basicAuthenticationCredentials);
		restTemplate = restTemplateFactory.restTemplate(bugTracker, basicAuthenticationCredentials);
	}

	@Override
	public ConnectionData getConnectionData(String organizationName) {
		// Connection data is requested at version 6.0-preview.1 and deserialized straight into
		// ConnectionData through the generic get path.
		String path = buildConnectionDataPath(organizationName)
				.withQueryParam(API_VERSION, ApiVersion.v6_0_preview_1.value)
				.build();
		return get(path, ConnectionData.class);
	}

	@Override
	public GenericListResponse<Project> findAllProjects(String organizationName) {
		// No api-version parameter is added here; the body is read as a GenericListResponse of
		// Project.
		String path = buildProjectsPath(organizationName).build();
		return getGenericList(path, Project.class);
	}

	@Override
	public Project findProject(String projectPath) {
		// A malformed projectPath raises WrongProjectPathFormatException and becomes a wrong-path
		// error. Any other failure, including the mapped HTTP errors thrown by get, is replaced by
		// project-not-found naming the whole path.
		try {
			String organizationName = Project.extractOrganizationName(projectPath);
			String projectName = Project.extractProjectName(projectPath);
			String path = buildProjectPath(organizationName, projectName).build();
			return get(path, Project.class);
		} catch (WrongProjectPathFormatException e) {
			throw exceptionHandler.wrongProjectPath(e.projectPath);
		} catch (Exception e) {
			throw exceptionHandler.projectNotFound(projectPath);
		}
	}

	@Override
	public GenericListResponse<WorkItemType> getWorkItemTypes(String organizationName, String processTemplateTypeId) {
		String path = buildProcessWorkItemTypesPath(organizationName, processTemplateTypeId)
				.withQueryParam(API_VERSION, ApiVersion.v6_1_preview_2.value)
				.build();
		return getGenericList(path, WorkItemType.class);
	}

	@Override
	public String getProjectProcessTemplateTypeId(String projectPath, String projectId) {
		String organizationName = Project.extractOrganizationName(projectPath);
		// The project properties endpoint is asked only for the System.ProcessTemplateType key.
		String path = buildProjectPropertiesPath(organizationName, projectId)
				.withQueryParam("keys", "System.ProcessTemplateType")
				.build();
		// Generics are erased at runtime, so the response type GenericListResponse<HashMap<String,
		// String>> is assembled with ResolvableType for Jackson to bind the list entries as string
		// maps.
		ResolvableType resolvableItemType = ResolvableType.forClassWithGenerics(HashMap.class, String.class, String.class);
		ResolvableType resolvableListType = ResolvableType.forClassWithGenerics(GenericListResponse.class, resolvableItemType);
		ParameterizedTypeReference<GenericListResponse<Map<String, String>>> parameterizedTypeReference = ParameterizedTypeReference.forType(resolvableListType.getType());
		GenericListResponse<Map<String, String>> properties = get(path, parameterizedTypeReference);
		// requireNonNull throws if the response had no body; otherwise the "value" entry of the
		// first property is returned.
		return extractPropertiesStringValue(Objects.requireNonNull(properties));
	}

	@Override
	public Process getProcess(String organizationName, String processId) {
		String path = buildProcessPath(organizationName, processId)
				.withQueryParam(API_VERSION, ApiVersion.v6_1_preview_2.value)
				.build();
		return get(path, Process.class);
	}

	/**
	 * Only the first map in the list is read; further entries are ignored. An empty list throws a
	 * RuntimeException, and a first map without a "value" key yields null.
	 */
	private String extractPropertiesStringValue(GenericListResponse<Map<String, String>> genericList) {
		if (!genericList.getValue().isEmpty()) {
			return genericList.getValue().getFirst().get("value");
		}
		throw new RuntimeException("Couldn't extract String value from generic list");
	}

	@Override
	public WorkItem createWorkItem(WorkItemDefinition definition) {
		// The work item type is encoded and prefixed with '$' to form the last path segment, so
		// the request goes to workitems/$<encoded type>.
		String typeParameter = "$" + PathBuilder.encodeValue(definition.workItemType);
		String path = buildWorkItemTypesBasePath(definition.organizationName, definition.projectName, "workitems", typeParameter)
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.build();

		// The definition's prepared operation list is posted as a JSON Patch body.
		HttpEntity<List<Operation>> httpEntity = new HttpEntity<>(definition.operations, getJsonPatchHttpHeaders());
		try {
			ResponseEntity<WorkItem> responseEntity = restTemplate.postForEntity(path, httpEntity, WorkItem.class);
			return responseEntity.getBody();
		} catch (HttpClientErrorException ex) {
			// A client error whose status text is exactly "Unauthorized" is reported as missing
			// rights; any other 4xx goes through azureHttpError. Exceptions other than
			// HttpClientErrorException are not caught here and propagate unchanged.
			if (ex.getStatusText().equals("Unauthorized")) {
				throw exceptionHandler.missingRightError();
			}
			throw exceptionHandler.azureHttpError(ex);
		}
	}

	@Override
	public GenericListResponse<WorkItem> findWorkItems(String projectPath, List<String> ids) {
		try {
			String organizationName = Project.extractOrganizationName(projectPath);
			String projectName = Project.extractProjectName(projectPath);
			// The ids are joined into a single comma-separated query built into the last path
			// part, with no api-version. For example, ids ["12","15"] give "workitems?ids=12,15".
			String lastPart = "workitems?ids=" + String.join(",", ids);
			String path = buildWorkItemTypesBasePath(organizationName, projectName, lastPart)
					.build();
			// Starts as a fresh response for the fallback loop to fill; a successful batch call
			// replaces it entirely.
			GenericListResponse<WorkItem> workItems = new GenericListResponse<>();
			try {
				workItems = getGenericList(path, WorkItem.class);
			} catch (Exception e) {
				// The batch request failed: fetch each work item on its own and skip the missing ones
				for (String id : ids) {
					try {
						String specificLastPart = "workitems?ids=" + id;
						String specificPath = buildWorkItemTypesBasePath(organizationName, projectName, specificLastPart)
								.build();
						// The items returned for one id are appended, and count grows by one for
						// each id that succeeds, however many items that request returned.
						workItems.getValue().addAll(getGenericList(specificPath, WorkItem.class).getValue());
						workItems.setCount(workItems.getCount() + 1);
					} catch (Exception e1) {
						// A failing id is only logged at info level, so the result can hold fewer
						// items than ids were asked for. For example, with ids 12, 15 and 99 where
						// 99 is missing, only 12 and 15 come back.
						LOGGER.info (exceptionHandler.workItemNotFound(id).getMessage());
					}
				}
			}
			return workItems;
		} catch (WrongProjectPathFormatException e) {
			throw exceptionHandler.wrongProjectPath(e.projectPath);
		}
	}

	@Override
	public Set<TeamMember> findTeamMembers(String projectPath, GenericListResponse<Team> teams) {
		// One request is made per team, and the members are merged into a Set, so a member of
		// several teams is kept once as far as TeamMember equality allows. A failure for any team
		// stops the whole call.
		List<String> teamIds = teams.getValue().stream().map(Team::getId).collect(Collectors.toList());
		return teamIds.stream()
				.map(teamId -> getTeamMembers(projectPath, teamId))
				.flatMap(teamMembers -> teamMembers.getValue().stream())
				.collect(Collectors.toSet());
	}

	@Override
	public GenericListResponse<Team> getTeams(String projectPath) {
		String organizationName = Project.extractOrganizationName(projectPath);
		String projectName = Project.extractProjectName(projectPath);
		String path = buildTeamsPath(organizationName, projectName)
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.build();
		return getGenericList(path, Team.class);
	}

	private GenericListResponse<TeamMember> getTeamMembers(String projectPath, String teamId) {
		// Organization and project names are extracted again for every team, because each call
		// receives only the raw projectPath.
		String organizationName = Project.extractOrganizationName(projectPath);
		String projectName = Project.extractProjectName(projectPath);
		String path = buildTeamMembersPath(organizationName, projectName, teamId)
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.build();
		return getGenericList(path, TeamMember.class);
	}

	@Override
	public List<Tag> findAllTags(String projectPath) {
		String organizationName = Project.extractOrganizationName(projectPath);
		// Tags are collected across every project of the organization, not only the project in
		// projectPath; only its organization name is used.
		GenericListResponse<Project> projects = findAllProjects(organizationName);
		List<Tag> organizationTags = new ArrayList<>();
		projects.getValue().forEach(project -> {
			try {
				GenericListResponse<Tag> projectTags = findProjectTags(organizationName, project.getName());
				projectTags.getValue().forEach(tag -> {
					// Deduplication is by tag name with a linear scan of the tags gathered so far,
					// so the first project seen supplies the kept Tag object.
					Optional<Tag> foundTag = organizationTags.stream().filter(existingTag -> existingTag.getName().equals(tag.getName())).findAny();
					if (foundTag.isEmpty()) {
						organizationTags.add(tag);
					}
				});
			} catch (BugTrackerRemoteException mapped) {
				// get maps the request's failures; only a client error is logged and its project skipped
				if (!(mapped.getCause() instanceof HttpClientErrorException ex)) {
					throw mapped;
				}
				// A 403 on one project is logged as an authorization problem; any other client
				// error gets a generic warning. In both cases that project's tags are left out.
				if (ex.getStatusCode().value() == 403) {
					LOGGER.warn(String.format("Tried to get tags for project '%s' but user is not authorized. These tags will be ignored.", project.getName()), ex);
				} else {
					LOGGER.warn ("Error while getting tags of project '%s'.".formatted(project.getName()), ex);
				}
			}
		});
		return organizationTags;
	}

	@Override
	public GenericListResponse<Tag> findProjectTags(String organizationName, String projectName) {
		// Tags live under the project's work item tracking path and are requested at version
		// 6.0-preview.1.
		String path = buildWorkItemTypesBasePath(organizationName, projectName, "tags")
				.withQueryParam(API_VERSION, ApiVersion.v6_0_preview_1.value)
				.build();
		return getGenericList(path, Tag.class);
	}

	@Override
	public Nodes getProjectAreas(String projectPath) {
		String organizationName = Project.extractOrganizationName(projectPath);
		String projectName = Project.extractProjectName(projectPath);
		// $depth=7 asks for the area tree down to seven levels below its root.
		String path = buildWorkItemTypesBasePath(organizationName, projectName, "classificationnodes", "Areas")
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.withQueryParam("$depth", "7")
				.build();
		try {
			// This calls the template directly, without the Accept header used by get, but maps
			// failures the same way: 4xx through azureHttpError, anything else through
			// genericError.
			return restTemplate.getForObject(path, Nodes.class);
		} catch (HttpClientErrorException e) {
			throw exceptionHandler.azureHttpError(e);
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public Nodes getProjectIterations(String projectPath) {
		String organizationName = Project.extractOrganizationName(projectPath);
		String projectName = Project.extractProjectName(projectPath);
		// Same request as getProjectAreas but for the Iterations tree, with the same depth and
		// error mapping.
		String path = buildWorkItemTypesBasePath(organizationName, projectName, "classificationnodes", "Iterations")
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.withQueryParam("$depth", "7")
				.build();
		try {
			return restTemplate.getForObject(path, Nodes.class);
		} catch (HttpClientErrorException e) {
			throw exceptionHandler.azureHttpError(e);
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public List<FieldDetails> getFieldDetails(String organizationName, String projectName, List<AzureField> witFields) {
		// Every field of the project is fetched once. Each requested field is then matched by
		// reference name, and unmatched ones are dropped silently; the output keeps the order of
		// witFields. For example, [System.Title, Custom.X] where only System.Title exists yields
		// one element.
		GenericListResponse<FieldDetails> allFields = getAllProcessFields(organizationName, projectName);
		return witFields.stream().map(azureField -> allFields.getValue().stream().filter(f -> f.getReferenceName().equals(azureField.getReferenceName())).findAny()).flatMap(Optional::stream).collect(Collectors.toList());
	}

	private GenericListResponse<FieldDetails> getAllProcessFields(String organizationName, String projectName) {
		// No api-version is added to this path.
		String path = buildAllFieldsPath(organizationName, projectName)
				.build();
		return getGenericList(path, FieldDetails.class);
	}

	@Override
	public List<AzureField> getWorkItemTypeFields(String organizationName, String projectName, String workItemType) {
		String path = buildWorkItemTypesFields(organizationName, projectName, workItemType)
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.build();
		try {
			// A response without a body makes requireNonNull throw, and the generic catch turns
			// that into genericError.
			return Objects.requireNonNull(restTemplate.getForObject(path, WorkItemType.class)).getAzureDevOpsFieldList();
		} catch (HttpClientErrorException e) {
			throw exceptionHandler.azureHttpError(e);
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public List<String> findPickListValues(String organizationName, String processTemplateTypeId, String witRefName, String fieldRefName) {
		// $expand=All asks for the full field definition, which is where getAllowedValues reads
		// the pick-list entries.
		String path = buildExpandedWorkItemFieldPath(organizationName, processTemplateTypeId, witRefName, fieldRefName)
				.withQueryParam("$expand", "All")
				.withQueryParam(API_VERSION, ApiVersion.v6_1_preview_2.value)
				.build();
		try {
			PicklistField pickListField = restTemplate.getForObject(path, PicklistField.class);
			// With assertions enabled, a null body raises an AssertionError, which the Exception
			// clause below does not catch. Without them, the null dereference on the next line is
			// mapped by genericError.
			assert pickListField != null;
			return pickListField.getAllowedValues();
		} catch (HttpClientErrorException e) {
			throw exceptionHandler.azureHttpError(e);
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	@Override
	public FileUploadResponse uploadFile(WorkItemPath workItemPath, File tempFile) throws IOException {
		// The existence check reuses findWorkItems with a single id. Because that method swallows
		// per-id failures, a missing work item shows up as an empty list rather than an exception.
		GenericListResponse<WorkItem> workItems = findWorkItems(workItemPath.getProjectPath(), Collections.singletonList(workItemPath.workItemId));

		// Runs before the existence check and on every upload, each time appending one more
		// converter to the shared template's list.
		messageConverter(restTemplate);

		if (workItems.getValue().size() > 0) {
			String organizationName = workItemPath.getOrganizationName();
			String projectName = workItemPath.getProjectName();
			// The file name is form-encoded as UTF-8, so spaces become '+'. uploadType Simple
			// sends the whole file in one request.
			String path = buildWorkItemTypesBasePath(organizationName, projectName, "attachments")
					.withQueryParam("fileName", URLEncoder.encode(tempFile.getName(), StandardCharsets.UTF_8.name()))
					.withQueryParam("uploadType", "Simple")
					.withQueryParam(API_VERSION, ApiVersion.v6_1_preview_3.value)
					.build();

			// The entire file is read into memory as the request body.
			HttpEntity<byte[]> requestEntity = new HttpEntity<>(Files.readAllBytes(tempFile.toPath()), getAttachmentHeaders());
			try {
				ResponseEntity<FileUploadResponse> responseEntity = restTemplate.exchange(path, POST, requestEntity, FileUploadResponse.class);
				return responseEntity.getBody();
			} catch (Exception e) {
				// Any failure, including mapped HTTP errors, is replaced by an error naming only
				// the file; the original exception is not attached.
				throw exceptionHandler.cantUploadFile(tempFile.getName());
			}
		} else {
			// This error is built directly rather than through the ExceptionHandler, and it has no
			// cause.
			throw new BugTrackerRemoteException("Cannot find work item with ID '%s'.".formatted(workItemPath.workItemId), null);
		}
	}

	@Override
	public void linkAttachmentToWorkItem(List<String> urls, WorkItemPath workItemPath) {
		// The work item is updated with a PATCH on workitems/{id}; no existence check is made
		// first.
		String path = buildWorkItemTypesBasePath(workItemPath.getOrganizationName(), workItemPath.getProjectName(), "workitems", workItemPath.workItemId)
				.withQueryParam(API_VERSION, ApiVersion.v6_0.value)
				.build();
		JsonPatchBuilder jsonPatchBuilder = new JsonPatchBuilder();
		// Each url becomes one add operation. Its path "/relations/-" uses the JSON Patch
		// convention for appending to the end of the relations array, so existing relations are
		// kept.
		urls.forEach(url -> {
			// Each url is passed through fixUrlWithHashInFileName before it is stored in the
			// relation.
			String fixedUrl = fixUrlWithHashInFileName(url);
			Map<String, Object> attachedFile = new HashMap<>(Map.of(
					"rel", "AttachedFile",
					"url", fixedUrl,
					"attributes", Collections.singletonMap("comment", "")
			));
			jsonPatchBuilder.add("/relations/-", attachedFile);
		});
		HttpEntity<List<Operation>> httpEntity = new HttpEntity<>(jsonPatchBuilder.getOperations(), getJsonPatchHttpHeaders());
		// The returned WorkItem is discarded. There is no try/catch, so RestTemplate exceptions
		// reach the caller unmapped, and an empty urls list still sends a PATCH with no
		// operations.
		restTemplate.patchForObject(path, httpEntity, WorkItem.class);
	}

	/**
	 * Percent-encodes the '#' characters found in the value of the fileName query parameter.
	 */
	public String fixUrlWithHashInFileName(String url) {
		String fileNameInUrl = "fileName=";
		// URLs without a fileName parameter are returned unchanged, and only the first occurrence
		// of "fileName=" is handled.
		if (url.contains(fileNameInUrl)) {
			int fileNameStart = url.indexOf(fileNameInUrl) + fileNameInUrl.length();
			// The value runs to the next '&' or to the end of the url. For example,
			// "...?fileName=a#b.txt&x=1" becomes "...?fileName=a%23b.txt&x=1", and a '#' outside
			// the value is left as is.
			int fileNameEnd = url.indexOf("&", fileNameStart);
			if (fileNameEnd == -1) {
				fileNameEnd = url.length();
			}
			String fileNameValue = url.substring(fileNameStart, fileNameEnd);
			String fixedFileNameValue = fileNameValue.replace("#", "%23");
			return url.substring(0, fileNameStart) + fixedFileNameValue + url.substring(fileNameEnd);
		}
		return url;
	}

	@Override
	public Layout getLayout(String organizationName, String processId, String witRefName) {
		String path = buildLayoutPath(organizationName, processId, witRefName)
				.withQueryParam(API_VERSION, ApiVersion.v6_0_preview_1.value)
				.build();
		return get(path, Layout.class);
	}

	@Override
	public GenericListResponse<Template> getTemplates(String organizationName, String projectId, String teamIdOrName) {
		String path = buildTemplatesPath(organizationName, projectId, teamIdOrName)
				.withQueryParam(API_VERSION, ApiVersion.v6_0_preview_1.value)
				.build();
		return getGenericList(path, Template.class);
	}

	@Override
	public Template getTemplate(String organizationName, String projectId, String teamIdOrName, String templateId) {
		String path = buildTemplatePath(organizationName, projectId, teamIdOrName, templateId)
				.withQueryParam(API_VERSION, ApiVersion.v6_0_preview_1.value)
				.build();
		return get(path, Template.class);
	}

	/**
	 * A Class alone cannot express GenericListResponse<T>, so the full parameterized type is built
	 * at runtime and handed to get.
	 */
	private <T> GenericListResponse<T> getGenericList(String path, Class<T> itemClass) {
		ResolvableType resolvableType = ResolvableType.forClassWithGenerics(GenericListResponse.class, itemClass);
		return get(path, resolvableType.getType());
	}

	/**
	 * Adapts a reflective Type to the ParameterizedTypeReference overload, so every generic read
	 * ends in the same exchange call.
	 */
	private <T> T get(String path, Type type) {
		ParameterizedTypeReference<T> parameterizedTypeReference = ParameterizedTypeReference.forType(type);
		return get(path, parameterizedTypeReference);
	}

	/**
	 * Central GET. HttpClientErrorException, i.e. any 4xx, goes through azureHttpError; anything
	 * else, such as server errors, I/O or parsing failures, goes through genericError. A response
	 * without a body returns null.
	 */
	private <T> T get(String path, ParameterizedTypeReference<T> parameterizedTypeReference) {
		HttpEntity<?> entity = getHttpEntity();
		try {
			ResponseEntity<T> responseEntity = restTemplate.exchange(path, GET, entity, parameterizedTypeReference);
			return responseEntity.getBody();
		} catch (HttpClientErrorException e) {
			throw exceptionHandler.azureHttpError(e);
		} catch (Exception e) {
			throw exceptionHandler.genericError(e);
		}
	}

	private HttpEntity<?> getHttpEntity() {
		HttpHeaders headers = getHttpHeaders();
		return new HttpEntity<>(headers);
	}

	/**
	 * GET requests carry only an Accept header, since they have no body.
	 */
	private HttpHeaders getHttpHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.set(HttpHeaders.ACCEPT, "application/json");
		return headers;
	}

	/**
	 * Used for both work item creation and attachment linking, which send JSON Patch bodies.
	 */
	private HttpHeaders getJsonPatchHttpHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.set(HttpHeaders.ACCEPT, "application/json");
		headers.set(HttpHeaders.CONTENT_TYPE, APPLICATION_JSON_PATCH_VALUE);
		return headers;
	}

	/**
	 * The upload body is raw bytes; no Accept header is set, so the template's own defaults decide
	 * that header.
	 */
	private HttpHeaders getAttachmentHeaders() {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		return headers;
	}

	/**
	 * Same content type as getAttachmentHeaders, with an explicit Content-Length taken from
	 * fileLength.
	 */
	private HttpHeaders getAttachmentChunkHeaders(Long fileLength) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
		headers.setContentLength(fileLength);
		return headers;
	}

	/**
	 * Registers Jackson for the octet-stream media type so that an upload response labelled that
	 * way can still be read into FileUploadResponse. Because it is appended, converters already in
	 * the list are tried first.
	 */
	private void messageConverter(RestTemplate restTemplate) {
		JacksonJsonHttpMessageConverter converter = new JacksonJsonHttpMessageConverter();
		converter.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_OCTET_STREAM));
		restTemplate.getMessageConverters().add(converter);
	}

	private void checkEmptyCredentials(BasicAuthenticationCredentials credentials) {
		if (credentials == null) {
			throw new NullArgumentException("credentials");
		}
		String username = credentials.getUsername();
		// The password is turned into a String so the blank check can apply; one made of
		// whitespace only counts as blank and is rejected.
		String password = String.valueOf(credentials.getPassword());
		if (StringUtils.isBlank(username)) {
			throw new NullArgumentException("username");
		}
		if (StringUtils.isBlank(password)) {
			throw new NullArgumentException("password");
		}
	}
}
