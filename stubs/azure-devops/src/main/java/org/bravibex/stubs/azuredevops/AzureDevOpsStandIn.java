package org.bravibex.stubs.azuredevops;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for Azure DevOps Services: the REST calls that the Azure DevOps connector (020_azuredevops) makes, for one
 * organization with one project ("Test project"). The project follows an inherited process ("Agile stand-in", from
 * the system process "Agile") with two work item types: "Bug" (inherited, with a form layout and a team template) and
 * "Task" (system). It has one team with one member, two tags, areas and iterations. It keeps in memory the work items
 * that it is sent (JSON Patch: unknown fields, a missing title and unknown assignees are refused, defaults are
 * applied) and the attachments uploaded and linked to them, and answers from them. Every call authenticates with HTTP
 * Basic, the personal access token as the password; another token gets 401.
 * <p>
 * Settings (system properties): {@code azuredevops.port} (8097), {@code azuredevops.organization} (stand-in-org),
 * {@code azuredevops.token} (stand-in-token). It listens on localhost only.
 */
public final class AzureDevOpsStandIn {

	static final String PROJECT_ID = "0c2b7f8e-6d3a-4f6b-9a51-1f0e2d3c4b5a";

	static final String PROJECT = "Test project";

	static final String PROCESS_ID = "5d2f1a9c-7b3e-4c8d-a6f0-2e1d3c4b5a69";

	static final String SYSTEM_PROCESS_ID = "adcc42ab-9882-485e-a3ed-7678f01f66bc";

	static final String TEAM_ID = "8e4f2c1a-3b5d-4e6f-9a7b-0c1d2e3f4a5b";

	private static final JsonMapper JSON = JsonMapper.builder().build();

	/** reference name, name, type, read-only, pick list, identity */
	private static final String FIELDS = """
		[{"referenceName":"System.Id","name":"ID","type":"integer","readOnly":true},
		 {"referenceName":"System.WorkItemType","name":"Work Item Type","type":"string","readOnly":true},
		 {"referenceName":"System.TeamProject","name":"Team Project","type":"string","readOnly":true},
		 {"referenceName":"System.Title","name":"Title","type":"string"},
		 {"referenceName":"System.Description","name":"Description","type":"html"},
		 {"referenceName":"System.AssignedTo","name":"Assigned To","type":"string","isIdentity":true},
		 {"referenceName":"System.AreaPath","name":"Area Path","type":"treePath"},
		 {"referenceName":"System.IterationPath","name":"Iteration Path","type":"treePath"},
		 {"referenceName":"System.Tags","name":"Tags","type":"plainText"},
		 {"referenceName":"System.State","name":"State","type":"string"},
		 {"referenceName":"Microsoft.VSTS.Common.Priority","name":"Priority","type":"integer"},
		 {"referenceName":"Microsoft.VSTS.Common.Severity","name":"Severity","type":"string"},
		 {"referenceName":"Microsoft.VSTS.Scheduling.RemainingWork","name":"Remaining Work","type":"double"},
		 {"referenceName":"Custom.FoundIn","name":"Found In","type":"string","isPicklist":true}]""";

	/** work item type → reference name, customization, its fields with their default values */
	private static final Map<String, ObjectNode> WORK_ITEM_TYPES = new LinkedHashMap<>();

	/** field reference name → the values that it allows */
	private static final Map<String, List<String>> ALLOWED_VALUES = Map.of(
		"System.State", List.of("New", "Active", "Resolved", "Closed"),
		"Microsoft.VSTS.Common.Priority", List.of("1", "2", "3", "4"),
		"Microsoft.VSTS.Common.Severity", List.of("1 - Critical", "2 - High", "3 - Medium", "4 - Low"),
		"Custom.FoundIn", List.of("1.0", "2.0"));

	static {
		WORK_ITEM_TYPES.put("Bug", workItemType("Bug", "Agile_StandIn.Bug", "inherited", Map.of("System.State", "New",
			"Microsoft.VSTS.Common.Priority", "2", "Microsoft.VSTS.Common.Severity", "3 - Medium"),
			"Microsoft.VSTS.Common.Severity", "Custom.FoundIn"));
		WORK_ITEM_TYPES.put("Task", workItemType("Task", "Microsoft.VSTS.WorkItemTypes.Task", "system",
			Map.of("System.State", "New"), "Microsoft.VSTS.Scheduling.RemainingWork"));
	}

	private final HttpServer server;

	private final String organization;

	private final String token;

	private final AtomicInteger ids = new AtomicInteger(100);

	/** work item id → the work item as it is kept: id and fields */
	private final Map<Integer, ObjectNode> workItems = new LinkedHashMap<>();

	/** attachment id → file name and content */
	private final Map<String, Attachment> uploads = new LinkedHashMap<>();

	/** work item id → file name → content of the attachments linked to it */
	private final Map<Integer, Map<String, byte[]>> attachments = new LinkedHashMap<>();

	private record Attachment(String name, byte[] content) {
	}

	private AzureDevOpsStandIn(int port, String organization, String token) throws IOException {
		this.organization = organization;
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static AzureDevOpsStandIn start(int port, String organization, String token) throws IOException {
		return new AzureDevOpsStandIn(port, organization, token);
	}

	public static void main(String[] args) throws IOException {
		AzureDevOpsStandIn standIn = start(Integer.getInteger("azuredevops.port", 8097),
			System.getProperty("azuredevops.organization", "stand-in-org"), System.getProperty("azuredevops.token", "stand-in-token"));
		System.out.println("Azure DevOps stand-in on http://localhost:" + standIn.port() + ", organization "
			+ standIn.organization + ", project " + PROJECT);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** @return the fields of a work item, as it is kept */
	public synchronized JsonNode workItem(int id) {
		return workItems.get(id).get("fields");
	}

	/** @return the files linked to a work item, by name */
	public synchronized Map<String, byte[]> attachments(int workItemId) {
		return attachments.getOrDefault(workItemId, Map.of());
	}

	private static ObjectNode workItemType(String name, String referenceName, String customization,
		Map<String, String> defaults, String... ownFields) {
		ObjectNode type = JSON.createObjectNode().put("name", name).put("referenceName", referenceName)
			.put("customization", customization);
		ArrayNode fields = type.putArray("fields");
		List<String> common = List.of("System.Id", "System.WorkItemType", "System.TeamProject", "System.Title",
			"System.Description", "System.AssignedTo", "System.AreaPath", "System.IterationPath", "System.Tags",
			"System.State", "Microsoft.VSTS.Common.Priority");
		for (String field : Stream.concat(common.stream(), Stream.of(ownFields)).toList()) {
			ObjectNode instance = fields.addObject().put("referenceName", field);
			if (defaults.containsKey(field)) {
				instance.put("defaultValue", defaults.get(field));
			}
		}
		return type;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (!authenticated(exchange)) {
				send(exchange, 401, "");
				return;
			}
			String prefix = "/" + organization + "/";
			String path = exchange.getRequestURI().getPath();
			if (!path.startsWith(prefix)) {
				send(exchange, 404, error("No organization at " + path));
				return;
			}
			answer(exchange, exchange.getRequestMethod(), path.substring(prefix.length()), exchange.getRequestBody().readAllBytes());
		}
	}

	private void answer(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
		String projects = "_apis/projects/(?:" + PROJECT_ID + "|" + PROJECT + ")";
		String process = "_apis/work/processes/" + PROCESS_ID + "/workItemTypes/([^/]+)";
		String wit = "(?:" + PROJECT_ID + "|" + PROJECT + ")/_apis/wit/";
		String team = "(?:" + PROJECT_ID + "|" + PROJECT + ")/" + TEAM_ID + "/_apis/wit/";
		Matcher m;
		if (path.equals("_apis/connectionData")) {
			send(exchange, 200, "{\"authenticatedUser\":{\"id\":\"u-1\",\"providerDisplayName\":\"Rita Reporter\"},\"deploymentType\":\"hosted\"}");
		} else if (path.equals("_apis/projects")) {
			send(exchange, 200, list("{\"id\":\"" + PROJECT_ID + "\",\"name\":\"" + PROJECT + "\"}"));
		} else if (path.matches(projects)) {
			send(exchange, 200, "{\"id\":\"" + PROJECT_ID + "\",\"name\":\"" + PROJECT + "\",\"state\":\"wellFormed\"}");
		} else if (path.matches(projects + "/properties")) {
			send(exchange, 200, list("{\"name\":\"System.ProcessTemplateType\",\"value\":\"" + PROCESS_ID + "\"}"));
		} else if (path.matches(projects + "/teams")) {
			send(exchange, 200, list("{\"id\":\"" + TEAM_ID + "\",\"name\":\"" + PROJECT + " Team\"}"));
		} else if (path.matches(projects + "/teams/" + TEAM_ID + "/members")) {
			send(exchange, 200, list("{\"identity\":{\"id\":\"u-1\",\"displayName\":\"Rita Reporter\",\"uniqueName\":\"rita@stand-in.example\"}}"));
		} else if (path.equals("_apis/work/processes/" + PROCESS_ID)) {
			send(exchange, 200, "{\"typeId\":\"" + PROCESS_ID + "\",\"name\":\"Agile stand-in\",\"customizationType\":\"inherited\","
				+ "\"parentProcessTypeId\":\"" + SYSTEM_PROCESS_ID + "\"}");
		} else if (path.equals("_apis/work/processes/" + SYSTEM_PROCESS_ID)) {
			send(exchange, 200, "{\"typeId\":\"" + SYSTEM_PROCESS_ID + "\",\"name\":\"Agile\",\"customizationType\":\"system\"}");
		} else if (path.equals("_apis/work/processes/" + PROCESS_ID + "/workitemtypes")) {
			ArrayNode types = JSON.createArrayNode();
			for (ObjectNode type : WORK_ITEM_TYPES.values()) {
				ObjectNode inProcess = type.deepCopy();
				inProcess.remove("fields");
				types.add(inProcess);
			}
			send(exchange, 200, list(types));
		} else if ((m = Pattern.compile(process + "/layout").matcher(path)).matches() && m.group(1).equals("Agile_StandIn.Bug")) {
			send(exchange, 200, """
				{"pages":[{"label":"Details","sections":[{"id":"Section1","groups":[{"label":"Details","controls":[
				 {"id":"System.Description","label":"Repro Steps","visible":true},
				 {"id":"Microsoft.VSTS.Common.Priority","label":"Priority","visible":true},
				 {"id":"Microsoft.VSTS.Common.Severity","label":"Severity","visible":true},
				 {"id":"Custom.FoundIn","label":"Found in build","visible":false}]}]}]}]}""");
		} else if ((m = Pattern.compile(process + "/fields/([^/]+)").matcher(path)).matches()) {
			ObjectNode field = JSON.createObjectNode().put("referenceName", m.group(2));
			ArrayNode allowedValues = field.putArray("allowedValues");
			ALLOWED_VALUES.getOrDefault(m.group(2), List.of()).forEach(allowedValues::add);
			send(exchange, 200, field.toString());
		} else if ((m = Pattern.compile(wit + "workitemtypes/([^/]+)").matcher(path)).matches() && WORK_ITEM_TYPES.containsKey(m.group(1))) {
			send(exchange, 200, WORK_ITEM_TYPES.get(m.group(1)).toString());
		} else if (path.matches(wit + "fields")) {
			send(exchange, 200, list(JSON.readTree(FIELDS)));
		} else if (path.matches(wit + "tags")) {
			send(exchange, 200, list("{\"id\":\"t-1\",\"name\":\"regression\"},{\"id\":\"t-2\",\"name\":\"ui\"}"));
		} else if ((m = Pattern.compile(wit + "classificationnodes/(Areas|Iterations)").matcher(path)).matches()) {
			String[] children = m.group(1).equals("Areas") ? new String[] {"Web", "API"} : new String[] {"Sprint 2", "Sprint 1"};
			ObjectNode root = JSON.createObjectNode().put("id", m.group(1).equals("Areas") ? 1 : 2).put("name", PROJECT)
				.put("hasChildren", true);
			ArrayNode nodes = root.putArray("children");
			for (String child : children) {
				nodes.addObject().put("id", child.hashCode()).put("name", child).put("hasChildren", false);
			}
			send(exchange, 200, root.toString());
		} else if (path.matches(team + "templates")) {
			send(exchange, 200, list("{\"id\":\"c3f1a2b4-0000-4000-8000-000000000001\",\"name\":\"Crash report\",\"workItemTypeName\":\"Bug\"}"));
		} else if (path.matches(team + "templates/c3f1a2b4-0000-4000-8000-000000000001")) {
			send(exchange, 200, "{\"id\":\"c3f1a2b4-0000-4000-8000-000000000001\",\"name\":\"Crash report\",\"workItemTypeName\":\"Bug\","
				+ "\"fields\":{\"Microsoft.VSTS.Common.Severity\":\"1 - Critical\",\"System.Tags-Add\":\"crash; regression\"}}");
		} else if ((m = Pattern.compile(wit + "workitems/\\$(.+)").matcher(path)).matches() && method.equals("POST")) {
			createWorkItem(exchange, m.group(1), body);
		} else if (path.matches(wit + "workitems") && method.equals("GET")) {
			findWorkItems(exchange);
		} else if ((m = Pattern.compile(wit + "workitems/(\\d+)").matcher(path)).matches() && method.equals("PATCH")
			&& workItems.containsKey(Integer.parseInt(m.group(1)))) {
			linkAttachments(exchange, Integer.parseInt(m.group(1)), body);
		} else if (path.matches(wit + "attachments") && method.equals("POST")) {
			String id = UUID.randomUUID().toString();
			String fileName = query(exchange, "fileName");
			uploads.put(id, new Attachment(fileName, body));
			send(exchange, 201, "{\"id\":\"" + id + "\",\"url\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
				+ organization + "/" + PROJECT_ID + "/_apis/wit/attachments/" + id + "?fileName=" + fileName + "\"}");
		} else {
			send(exchange, 404, error("No resource at " + path));
		}
	}

	private void createWorkItem(HttpExchange exchange, String type, byte[] body) throws IOException {
		ObjectNode workItemType = WORK_ITEM_TYPES.get(type);
		if (workItemType == null) {
			send(exchange, 404, error("TF51535: Cannot find work item type " + type + "."));
			return;
		}
		ObjectNode fields = JSON.createObjectNode();
		for (JsonNode field : workItemType.get("fields")) {
			if (field.has("defaultValue")) {
				fields.put(field.get("referenceName").asString(), field.get("defaultValue").asString());
			}
		}
		for (JsonNode operation : JSON.readTree(body)) {
			String field = operation.path("path").asString().replaceFirst("^/fields/", "");
			if (!hasField(workItemType, field)) {
				send(exchange, 400, error("TF51535: Cannot find field " + field + "."));
				return;
			}
			fields.set(field, operation.get("value"));
		}
		if (fields.path("System.Title").asString("").isBlank()) {
			send(exchange, 400, error("TF401320: Rule Error for field Title. Error code: Required, HasValues, LimitedToValues."));
			return;
		}
		String assignee = fields.path("System.AssignedTo").asString("");
		if (assignee.isBlank()) {
			fields.remove("System.AssignedTo");
		} else if (!assignee.equals("Rita Reporter") && !assignee.contains("rita@stand-in.example")) {
			send(exchange, 400, error("The identity value '" + assignee + "' for field 'Assigned To' is an unknown identity."));
			return;
		} else {
			fields.putObject("System.AssignedTo").put("displayName", "Rita Reporter").put("uniqueName", "rita@stand-in.example");
		}
		int id = ids.incrementAndGet();
		fields.put("System.Id", id).put("System.WorkItemType", type).put("System.TeamProject", PROJECT);
		fields.put("System.AreaPath", fields.path("System.AreaPath").asString(PROJECT));
		fields.put("System.IterationPath", fields.path("System.IterationPath").asString(PROJECT));
		ObjectNode workItem = JSON.createObjectNode().put("id", id).put("rev", 1);
		workItem.set("fields", fields);
		workItems.put(id, workItem);
		send(exchange, 200, workItem.toString());
	}

	private static boolean hasField(ObjectNode workItemType, String field) {
		for (JsonNode known : workItemType.get("fields")) {
			if (known.get("referenceName").asString().equals(field)) {
				return true;
			}
		}
		return false;
	}

	private void findWorkItems(HttpExchange exchange) throws IOException {
		ArrayNode found = JSON.createArrayNode();
		for (String id : query(exchange, "ids").split(",")) {
			ObjectNode workItem = id.matches("\\d+") ? workItems.get(Integer.parseInt(id)) : null;
			if (workItem == null) {
				send(exchange, 404, error("TF401232: Work item " + id + " does not exist, or you do not have permissions to read it."));
				return;
			}
			found.add(workItem);
		}
		send(exchange, 200, list(found));
	}

	private void linkAttachments(HttpExchange exchange, int id, byte[] body) throws IOException {
		for (JsonNode operation : JSON.readTree(body)) {
			String url = operation.path("value").path("url").asString();
			Attachment attachment = uploads.get(url.replaceFirst("^.*/attachments/([^?]+).*$", "$1"));
			if (!operation.path("path").asString().equals("/relations/-") || attachment == null) {
				send(exchange, 400, error("Cannot link " + url + " to work item " + id + "."));
				return;
			}
			attachments.computeIfAbsent(id, key -> new LinkedHashMap<>()).put(attachment.name(), attachment.content());
		}
		send(exchange, 200, workItems.get(id).toString());
	}

	private boolean authenticated(HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return false;
		}
		String userAndPassword = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
		return userAndPassword.substring(userAndPassword.indexOf(':') + 1).equals(token);
	}

	private static String query(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getRawQuery();
		for (String parameter : query == null ? new String[0] : query.split("&")) {
			if (parameter.startsWith(name + "=")) {
				return URLDecoder.decode(parameter.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static String list(String items) {
		return "{\"count\":" + JSON.readTree("[" + items + "]").size() + ",\"value\":[" + items + "]}";
	}

	private static String list(JsonNode items) {
		return "{\"count\":" + items.size() + ",\"value\":" + items + "}";
	}

	private static String error(String message) {
		return JSON.createObjectNode().put("message", message).toString();
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
	}
}
