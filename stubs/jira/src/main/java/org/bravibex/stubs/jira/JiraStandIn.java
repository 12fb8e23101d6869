package org.bravibex.stubs.jira;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for a Jira server (Server / Data Center): the REST calls that the Jira connectors make, on one project
 * (id 10000, key TP, "Test project") with the issue types Bug (fields: summary, description, priority, assignee,
 * reporter, the agile Sprint and Epic Link fields, a Severity select list) and Task (summary, description, assignee,
 * reporter), two users, two sprints, two epics, the link types Blocks and Relates, and the saved filters "All
 * issues" ({@code project = TP}) and "Bugs" ({@code issuetype = Bug}). It keeps in memory the issues, attachments and
 * links that it is sent, and answers from them:
 * <ul>
 * <li>REST API v2 ({@code /rest/api/2} and {@code /rest/api/latest}): {@code serverInfo}, {@code project},
 * {@code issue/createmeta/{project}/issuetypes[/{id}]} (paged), {@code priority}, {@code issue} (create: fields
 * checked against the create metadata), {@code issue/{idOrKey}} (read, and edited by PUT),
 * {@code issue/{idOrKey}/attachments} (multipart,
 * with {@code X-Atlassian-Token: no-check}), {@code search} (paged, with the fields asked for; JQL: clauses
 * {@code <field> = <value>} or {@code <field> in (<values>)} on key, project, issuetype, status and filter, joined by
 * AND), {@code field}, {@code issueLink}, {@code user/assignable/search}, {@code user/search};</li>
 * <li>{@code /rest/auth/1/session};</li>
 * <li>the agile (greenhopper) {@code /rest/greenhopper/1.0/sprint/picker} and {@code epics}, answered in the Jira 6 or
 * Jira 7 form after the version it stands for;</li>
 * <li>what Jira Cloud adds: REST API v3 ({@code /rest/api/3}, the same resources), {@code myself},
 * {@code mypermissions}, {@code project/search} (paged), the create metadata of projects
 * ({@code issue/createmeta?projectKeys|projectIds=…&expand=projects.issuetypes.fields}), {@code search/jql} (paged by
 * token, the fields asked for; {@code key in (…)} and {@code issuetype = Epic AND summary~'…'}), users by account id
 * ({@code accountId} in users; the user searches' parameter {@code query}; user fields of a new issue set by
 * {@code id}, {@code -1} for the automatic assignee: none), the agile {@code /rest/agile/1.0/board?projectKeyOrId=…}
 * and {@code board/{id}/sprint}; the cloud id of the site ({@code /_edge/tenant_info}, open to all), the sites that a
 * bearer token reaches ({@code /oauth/token/accessible-resources}) and the Atlassian API gateway
 * ({@code /ex/jira/<cloud id>/…}, the site's resources), so that the stand-in also stands for the Atlassian API.</li>
 * </ul>
 * Callers authenticate with HTTP Basic (a user of the stand-in and its password, which stands for Jira Cloud's API
 * token) or a bearer token (the reporter's).
 * <p>
 * Settings (system properties): {@code jira.port} (8096), {@code jira.user} (reporter), {@code jira.password}
 * (reporter), {@code jira.token} (stand-in-token), {@code jira.version} (8.20.0). It listens on localhost only.
 */
public final class JiraStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private static final String PROJECT_KEY = "TP";

	private static final String CUSTOM = "com.atlassian.jira.plugin.system.customfieldtypes:";

	/** the saved filters: name → JQL */
	private static final Map<String, String> FILTERS = Map.of("All issues", "project = TP", "Bugs", "issuetype = Bug");

	/** the id that the Atlassian API gateway serves the site under */
	public static final String CLOUD_ID = "7e57c10d-0000-4000-8000-000000000001";

	private final HttpServer server;

	private final String base;

	private final String password;

	private final String token;

	private volatile String version;

	/** login → display name; the first user is the one the bearer token stands for */
	private final Map<String, String> users = new LinkedHashMap<>();

	/** key → the issue as it was sent ({@code fields}), with its id and key */
	private final Map<String, ObjectNode> issues = new LinkedHashMap<>();

	/** issue key → file name → content */
	private final Map<String, Map<String, byte[]>> attachments = new LinkedHashMap<>();

	/** the links made: "<inward key> <type> <outward key>" */
	private final List<String> links = new ArrayList<>();

	private JiraStandIn(int port, String user, String password, String token, String version) throws IOException {
		this.password = password;
		this.token = token;
		this.version = version;
		users.put(user, "Rita Reporter");
		users.put("jdoe", "John Doe");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		base = "http://localhost:" + port();
	}

	public static JiraStandIn start(int port, String user, String password, String token) throws IOException {
		return new JiraStandIn(port, user, password, token, "8.20.0");
	}

	public static void main(String[] args) throws IOException {
		JiraStandIn standIn = new JiraStandIn(Integer.getInteger("jira.port", 8096), System.getProperty("jira.user", "reporter"),
			System.getProperty("jira.password", "reporter"), System.getProperty("jira.token", "stand-in-token"),
			System.getProperty("jira.version", "8.20.0"));
		System.out.println("Jira stand-in on " + standIn.base);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Sets the Jira version that it stands for, such as 6.4.0 or 8.20.0. */
	public void version(String version) {
		this.version = version;
	}

	/** @return the files attached to an issue, by name */
	public synchronized Map<String, byte[]> attachments(String issueKey) {
		return attachments.getOrDefault(issueKey, Map.of());
	}

	/** @return the fields of an issue as they were sent, null for no such issue */
	public synchronized JsonNode sentFields(String issueKey) {
		ObjectNode issue = issues.get(issueKey);
		return issue == null ? null : issue.get("fields");
	}

	/** @return the links made, as "<inward issue> <link type> <outward issue>" */
	public synchronized List<String> links() {
		return List.copyOf(links);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (exchange.getRequestURI().getPath().equals("/_edge/tenant_info")) {
				send(exchange, 200, JSON.createObjectNode().put("cloudId", CLOUD_ID).toString());
				return;
			}
			String user = authenticated(exchange);
			if (user == null) {
				send(exchange, 401, "{\"errorMessages\":[\"You are not authenticated. Authentication required to perform this operation.\"],\"errors\":{}}");
				return;
			}
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/ex/jira/")) {
				if (!path.startsWith("/ex/jira/" + CLOUD_ID + "/")) {
					send(exchange, 404, "{\"errorMessages\":[\"No site with this cloud id.\"],\"errors\":{}}");
					return;
				}
				path = path.substring(("/ex/jira/" + CLOUD_ID).length());
			}
			path = path.replaceFirst("^/rest/api/(?:2|3|latest)/", "/api/");
			Map<String, String> query = query(exchange);
			byte[] body = exchange.getRequestBody().readAllBytes();
			Matcher m;
			if (path.equals("/api/serverInfo")) {
				ArrayNode numbers = JSON.createArrayNode();
				for (String number : version.split("\\.")) {
					numbers.add(Integer.parseInt(number));
				}
				send(exchange, 200, JSON.createObjectNode().put("baseUrl", base).put("version", version)
					.put("deploymentType", "Server").put("serverTitle", "Jira stand-in").set("versionNumbers", numbers).toString());
			} else if (path.equals("/oauth/token/accessible-resources")) {
				ArrayNode sites = JSON.createArrayNode();
				sites.addObject().put("id", CLOUD_ID).put("url", base).put("name", "Jira stand-in").putArray("scopes")
					.add("read:jira-work").add("write:jira-work").add("read:jira-user");
				send(exchange, 200, sites.toString());
			} else if (path.equals("/api/myself")) {
				send(exchange, 200, user(user).toString());
			} else if (path.equals("/api/mypermissions")) {
				// every user of the stand-in holds the permissions asked for
				ObjectNode permissions = JSON.createObjectNode();
				for (String key : query.getOrDefault("permissions", "").split(",")) {
					if (!key.isBlank()) {
						permissions.putObject(key).put("key", key).put("type", "GLOBAL").put("havePermission", true);
					}
				}
				send(exchange, 200, JSON.createObjectNode().set("permissions", permissions).toString());
			} else if (path.equals("/api/project/search")) {
				ArrayNode projects = JSON.createArrayNode();
				if ("Test project".toLowerCase(Locale.ROOT).contains(query.getOrDefault("query", "").toLowerCase(Locale.ROOT))) {
					projects.add(JSON.readTree(project()));
				}
				send(exchange, 200, page(projects, query));
			} else if (path.equals("/api/issue/createmeta")) {
				createMeta(exchange, query);
			} else if (path.equals("/api/search/jql")) {
				searchJql(exchange, query);
			} else if (path.equals("/rest/agile/1.0/board")) {
				ArrayNode boards = JSON.createArrayNode();
				if (PROJECT_KEY.equals(query.get("projectKeyOrId")) || "10000".equals(query.get("projectKeyOrId"))) {
					boards.addObject().put("id", 1).put("self", base + "/rest/agile/1.0/board/1").put("name", "TP board")
						.put("type", "scrum");
				}
				send(exchange, 200, page(boards, query));
			} else if (path.equals("/rest/agile/1.0/board/1/sprint")) {
				ArrayNode sprints = JSON.createArrayNode();
				sprints.addObject().put("id", 1).put("self", base + "/rest/agile/1.0/sprint/1").put("state", "active")
					.put("name", "Sprint 1").put("originBoardId", 1);
				sprints.addObject().put("id", 2).put("self", base + "/rest/agile/1.0/sprint/2").put("state", "future")
					.put("name", "Sprint 2").put("originBoardId", 1);
				send(exchange, 200, page(sprints, query));
			} else if (path.equals("/rest/auth/1/session")) {
				send(exchange, 200, JSON.createObjectNode().put("self", base + "/rest/api/latest/user?username=" + user)
					.put("name", user).toString());
			} else if (path.equals("/api/project")) {
				send(exchange, 200, "[" + project() + "]");
			} else if (path.equals("/api/priority")) {
				ArrayNode priorities = JSON.createArrayNode();
				priorities().forEach(priorities::add);
				send(exchange, 200, priorities.toString());
			} else if ((m = match("/api/issue/createmeta/(?:TP|10000)/issuetypes", path)) != null) {
				ArrayNode types = JSON.createArrayNode();
				types.add(issueType("10004", "Bug"));
				types.add(issueType("10002", "Task"));
				send(exchange, 200, page(types, query));
			} else if ((m = match("/api/issue/createmeta/(?:TP|10000)/issuetypes/(\\d+)", path)) != null
				&& fields(m.group(1)) != null) {
				send(exchange, 200, page(fields(m.group(1)), query));
			} else if (path.equals("/api/issue") && method.equals("POST")) {
				createIssue(exchange, (ObjectNode) JSON.readTree(body), user);
			} else if ((m = match("/api/issue/([^/]+)/attachments", path)) != null && issue(m.group(1)) != null
				&& method.equals("POST")) {
				attach(exchange, issue(m.group(1)).get("key").asString(), body);
			} else if ((m = match("/api/issue/([^/]+)", path)) != null && issue(m.group(1)) != null && method.equals("PUT")) {
				((ObjectNode) issue(m.group(1)).get("fields")).setAll((ObjectNode) JSON.readTree(body).get("fields"));
				send(exchange, 204, "");
			} else if ((m = match("/api/issue/([^/]+)", path)) != null && issue(m.group(1)) != null) {
				send(exchange, 200, render(issue(m.group(1))).toString());
			} else if (path.equals("/api/search")) {
				search(exchange, query);
			} else if (path.equals("/api/field")) {
				send(exchange, 200, fieldList().toString());
			} else if (path.equals("/api/issueLink") && method.equals("POST")) {
				link(exchange, JSON.readTree(body));
			} else if (path.equals("/api/user/assignable/search") || path.equals("/api/user/search")) {
				if (path.contains("assignable") && !PROJECT_KEY.equals(query.get("project"))) {
					send(exchange, 404, "{\"errorMessages\":[\"No project could be found with key '" + query.get("project") + "'.\"],\"errors\":{}}");
					return;
				}
				ArrayNode found = JSON.createArrayNode();
				String prefix = query.getOrDefault("query", query.getOrDefault("username", "")).toLowerCase(Locale.ROOT);
				users.forEach((login, name) -> {
					if (login.startsWith(prefix) || name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
						found.add(user(login));
					}
				});
				send(exchange, 200, found.toString());
			} else if (path.equals("/rest/greenhopper/1.0/sprint/picker")) {
				send(exchange, 200, "{\"suggestions\":[" + sprint(1, "Sprint 1", "ACTIVE") + "],\"allMatches\":["
					+ sprint(1, "Sprint 1", "ACTIVE") + "," + sprint(2, "Sprint 2", "FUTURE") + "]}");
			} else if (path.equals("/rest/greenhopper/1.0/epics")) {
				epics(exchange, query);
			} else {
				send(exchange, 404, "{\"errorMessages\":[\"Not found: " + path + "\"],\"errors\":{}}");
			}
		}
	}

	// ------------------------------------------ the project ------------------------------------------

	private String project() {
		return JSON.createObjectNode().put("self", base + "/rest/api/2/project/10000").put("id", "10000")
			.put("key", PROJECT_KEY).put("name", "Test project").toString();
	}

	private List<ObjectNode> priorities() {
		List<ObjectNode> priorities = new ArrayList<>();
		String[] names = {"High", "Medium", "Low"};
		for (int i = 0; i < names.length; i++) {
			priorities.add(JSON.createObjectNode().put("self", base + "/rest/api/2/priority/" + (i + 2))
				.put("id", String.valueOf(i + 2)).put("name", names[i]).put("iconUrl", base + "/images/priority.svg"));
		}
		return priorities;
	}

	private ObjectNode issueType(String id, String name) {
		return JSON.createObjectNode().put("self", base + "/rest/api/2/issuetype/" + id).put("id", id).put("name", name)
			.put("description", name).put("iconUrl", base + "/images/" + id + ".svg").put("subtask", false);
	}

	/**
	 * @return the create metadata of the fields of an issue type, null for none
	 */
	private ArrayNode fields(String issueTypeId) {
		ArrayNode fields = JSON.createArrayNode();
		boolean bug = issueTypeId.equals("10004");
		if (!bug && !issueTypeId.equals("10002")) {
			return null;
		}
		fields.add(field("project", "Project", true, schema("project", null, "project", null)));
		fields.add(field("issuetype", "Issue Type", true, schema("issuetype", null, "issuetype", null)));
		fields.add(field("summary", "Summary", true, schema("string", null, "summary", null)));
		fields.add(field("description", "Description", false, schema("string", null, "description", null)));
		fields.add(field("reporter", "Reporter", true, schema("user", null, "reporter", null)));
		fields.add(field("assignee", "Assignee", false, schema("user", null, "assignee", null)));
		if (bug) {
			ObjectNode priority = field("priority", "Priority", false, schema("priority", null, "priority", null));
			ArrayNode priorities = priority.putArray("allowedValues");
			priorities().forEach(priorities::add);
			fields.add(priority);
			fields.add(field("customfield_10100", "Sprint", false, schema("array", "json", null, "com.pyxis.greenhopper.jira:gh-sprint")));
			fields.add(field("customfield_10101", "Epic Link", false, schema("any", null, null, "com.pyxis.greenhopper.jira:gh-epic-link")));
			ObjectNode severity = field("customfield_10200", "Severity", false, schema("option", null, null, CUSTOM + "select"));
			ArrayNode options = severity.putArray("allowedValues");
			options.addObject().put("self", base + "/rest/api/2/customFieldOption/10300").put("id", "10300").put("value", "Minor");
			options.addObject().put("self", base + "/rest/api/2/customFieldOption/10301").put("id", "10301").put("value", "Major");
			fields.add(severity);
		}
		return fields;
	}

	private ObjectNode schema(String type, String items, String system, String custom) {
		ObjectNode schema = JSON.createObjectNode().put("type", type);
		if (items != null) {
			schema.put("items", items);
		}
		if (system != null) {
			schema.put("system", system);
		}
		if (custom != null) {
			schema.put("custom", custom);
		}
		return schema;
	}

	private ObjectNode field(String id, String name, boolean required, ObjectNode schema) {
		ObjectNode field = JSON.createObjectNode().put("required", required).put("name", name).put("fieldId", id)
			.put("hasDefaultValue", false);
		field.set("schema", schema);
		field.putArray("operations").add("set");
		return field;
	}

	private static String page(ArrayNode values, Map<String, String> query) {
		int startAt = Integer.parseInt(query.getOrDefault("startAt", "0"));
		int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "50"));
		ObjectNode page = JSON.createObjectNode().put("maxResults", maxResults).put("startAt", startAt)
			.put("total", values.size()).put("isLast", startAt + maxResults >= values.size());
		ArrayNode slice = page.putArray("values");
		for (int i = startAt; i < Math.min(values.size(), startAt + maxResults); i++) {
			slice.add(values.get(i));
		}
		return page.toString();
	}

	private ObjectNode user(String login) {
		return JSON.createObjectNode().put("self", base + "/rest/api/2/user?username=" + login).put("key", login)
			.put("name", login).put("accountId", accountId(login)).put("displayName", users.get(login))
			.put("emailAddress", login + "@example.com").put("active", true);
	}

	/** @return the Jira Cloud account id of a user of the stand-in */
	public static String accountId(String login) {
		return "5b10ac8d82e05b22cc7d4e" + login;
	}

	/**
	 * @return the login of the user that a field names, by {@code name} or by account id ({@code id}); null for none,
	 * and for the automatic assignee ({@code "-1"})
	 */
	private String login(JsonNode user) {
		return users.keySet().stream().filter(login -> login.equals(user.path("name").asString(null))
			|| accountId(login).equals(user.path("id").asString(null))).findFirst().orElse(null);
	}

	private static String sprint(int id, String name, String state) {
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"stateKey\":\"" + state + "\",\"boardName\":\"TP board\"}";
	}

	private void epics(HttpExchange exchange, Map<String, String> query) throws IOException {
		if (!PROJECT_KEY.equals(query.get("projectKey"))) {
			send(exchange, 400, "{\"errorMessages\":[\"Project does not exist.\"],\"errors\":{}}");
			return;
		}
		String search = query.getOrDefault("searchQuery", "").toLowerCase(Locale.ROOT);
		ArrayNode epics = JSON.createArrayNode();
		Map.of("TP-100", "Checkout", "TP-101", "Catalogue").entrySet().stream().sorted(Map.Entry.comparingByKey())
			.filter(epic -> epic.getValue().toLowerCase(Locale.ROOT).contains(search))
			.forEach(epic -> epics.addObject().put("key", epic.getKey()).put("name", epic.getValue()).put("isDone", false));
		ObjectNode answer = JSON.createObjectNode().put("total", epics.size());
		if (Integer.parseInt(version.split("\\.")[0]) >= 7) {
			answer.putArray("epicLists").addObject().put("listDescriptor", "Epics of this project").set("epicNames", epics);
		} else {
			answer.set("epicNames", epics);
		}
		send(exchange, 200, answer.toString());
	}

	// ------------------------------------------ the issues ------------------------------------------

	private ObjectNode issue(String idOrKey) {
		return issues.values().stream()
			.filter(issue -> issue.get("key").asString().equals(idOrKey) || issue.get("id").asString().equals(idOrKey))
			.findFirst().orElse(null);
	}

	/**
	 * Creates the issue when its fields are those of its issue type's create metadata, with accepted values; else
	 * answers 400 with the errors by field, as Jira does.
	 */
	private void createIssue(HttpExchange exchange, ObjectNode sent, String user) throws IOException {
		ObjectNode fields = (ObjectNode) sent.get("fields");
		ObjectNode errors = JSON.createObjectNode();
		if (!PROJECT_KEY.equals(fields.path("project").path("key").asString())
			&& !"10000".equals(fields.path("project").path("id").asString())) {
			errors.put("project", "valid project is required");
		}
		ArrayNode meta = fields(fields.path("issuetype").path("id").asString());
		if (meta == null) {
			errors.put("issuetype", "valid issue type is required");
		} else {
			Map<String, JsonNode> metaById = new LinkedHashMap<>();
			meta.forEach(field -> metaById.put(field.get("fieldId").asString(), field));
			for (String id : fields.propertyNames()) {
				JsonNode field = metaById.get(id);
				JsonNode value = fields.get(id);
				if (field == null) {
					errors.put(id, "Field '" + id + "' cannot be set. It is not on the appropriate screen, or unknown.");
				} else if (field.has("allowedValues") && !allowed(field.get("allowedValues"), value)) {
					errors.put(id, "Option id '" + value.path("id").asString() + "' is not valid");
				} else if (field.path("schema").path("type").asString().equals("user") && login(value) == null
					&& !(id.equals("assignee") && "-1".equals(value.path("id").asString(null)))) {
					errors.put(id, "User '" + value.path("name").asString(value.path("id").asString()) + "' does not exist.");
				} else if (id.equals("customfield_10100") && !(value.isNumber() && value.asInt() >= 1 && value.asInt() <= 2)) {
					errors.put(id, "Sprint with id " + value + " does not exist.");
				}
			}
			metaById.forEach((id, field) -> {
				if (field.get("required").asBoolean() && !fields.has(id) && !id.equals("reporter")) {
					errors.put(id, field.get("name").asString() + " is required.");
				}
			});
		}
		if (!errors.isEmpty()) {
			ObjectNode answer = JSON.createObjectNode();
			answer.putArray("errorMessages");
			answer.set("errors", errors);
			send(exchange, 400, answer.toString());
			return;
		}
		if (!fields.has("reporter")) {
			fields.putObject("reporter").put("name", user);
		}
		int number = issues.size() + 1;
		ObjectNode issue = JSON.createObjectNode().put("id", String.valueOf(10000 + number)).put("key", PROJECT_KEY + "-" + number);
		issue.set("fields", fields);
		issues.put(issue.get("key").asString(), issue);
		send(exchange, 201, JSON.createObjectNode().put("id", issue.get("id").asString()).put("key", issue.get("key").asString())
			.put("self", base + "/rest/api/2/issue/" + issue.get("id").asString()).toString());
	}

	private static boolean allowed(JsonNode allowedValues, JsonNode value) {
		for (JsonNode allowed : allowedValues) {
			if (allowed.get("id").asString().equals(value.path("id").asString())) {
				return true;
			}
		}
		return false;
	}

	/** @return the issue as Jira shows it: the objects that its fields name, its status, attachments and links */
	private ObjectNode render(ObjectNode stored) {
		ObjectNode sent = (ObjectNode) stored.get("fields");
		String key = stored.get("key").asString();
		ObjectNode issue = JSON.createObjectNode().put("id", stored.get("id").asString())
			.put("self", base + "/rest/api/2/issue/" + stored.get("id").asString()).put("key", key);
		ObjectNode fields = issue.putObject("fields");
		fields.setAll(sent);
		fields.set("project", JSON.readTree(project()));
		String typeId = sent.path("issuetype").path("id").asString();
		fields.set("issuetype", issueType(typeId, typeId.equals("10004") ? "Bug" : "Task"));
		// a value chosen among the allowed ones (by its id) shows whole, as the create metadata has it
		for (JsonNode field : fields(typeId)) {
			for (JsonNode allowed : field.path("allowedValues")) {
				if (allowed.get("id").asString().equals(sent.path(field.get("fieldId").asString()).path("id").asString())) {
					fields.set(field.get("fieldId").asString(), allowed);
				}
			}
		}
		fields.putObject("status").put("self", base + "/rest/api/2/status/1").put("id", "1").put("name", "Open");
		String priorityId = sent.path("priority").path("id").asString("3");
		fields.set("priority", priorities().stream().filter(p -> p.get("id").asString().equals(priorityId)).findFirst().orElseThrow());
		fields.set("reporter", user(login(sent.path("reporter"))));
		String assignee = login(sent.path("assignee"));
		fields.set("assignee", assignee == null ? null : user(assignee));
		ArrayNode files = fields.putArray("attachment");
		attachments(key).forEach((name, content) -> files.addObject().put("filename", name).put("size", content.length));
		ArrayNode issueLinks = fields.putArray("issuelinks");
		links.stream().filter(link -> link.startsWith(key + " ")).forEach(link -> issueLinks.addObject()
			.put("type", link.split(" ")[1]).put("outwardIssue", link.split(" ")[2]));
		return issue;
	}

	/**
	 * The create metadata of the projects asked for (all where none is), with the fields of their issue types where
	 * {@code expand} asks for them.
	 */
	private void createMeta(HttpExchange exchange, Map<String, String> query) throws IOException {
		ArrayNode projects = JSON.createArrayNode();
		List<String> keys = List.of(query.getOrDefault("projectKeys", "").split(","));
		List<String> ids = List.of(query.getOrDefault("projectIds", "").split(","));
		if (!query.containsKey("projectKeys") && !query.containsKey("projectIds") || keys.contains(PROJECT_KEY)
			|| ids.contains("10000")) {
			ObjectNode project = (ObjectNode) JSON.readTree(project());
			ArrayNode types = project.putArray("issuetypes");
			for (ObjectNode type : List.of(issueType("10004", "Bug"), issueType("10002", "Task"))) {
				if (query.getOrDefault("expand", "").contains("projects.issuetypes.fields")) {
					ObjectNode byId = type.putObject("fields");
					fields(type.get("id").asString()).forEach(field -> byId.set(field.get("fieldId").asString(), field));
				}
				types.add(type);
			}
			projects.add(project);
		}
		send(exchange, 200, JSON.createObjectNode().put("expand", "projects").set("projects", projects).toString());
	}

	/**
	 * Jira Cloud's search: issues by key, or the epics whose name holds a text; a page of {@code maxResults}, the next
	 * one asked for by the token of the last, with the fields asked for.
	 */
	private void searchJql(HttpExchange exchange, Map<String, String> query) throws IOException {
		String jql = query.getOrDefault("jql", "").trim();
		Matcher keys = Pattern.compile("key in \\((.*)\\)", Pattern.CASE_INSENSITIVE).matcher(jql);
		Matcher epics = Pattern.compile("issuetype = Epic AND summary~'(.*)'", Pattern.CASE_INSENSITIVE).matcher(jql);
		ArrayNode found = JSON.createArrayNode();
		if (keys.matches()) {
			for (String key : keys.group(1).split(",")) {
				ObjectNode issue = issue(key.trim());
				if (issue != null) {
					found.add(render(issue));
				}
			}
		} else if (epics.matches()) {
			String text = epics.group(1).replace("\\'", "'").toLowerCase(Locale.ROOT);
			Map.of("TP-100", "Checkout", "TP-101", "Catalogue").entrySet().stream().sorted(Map.Entry.comparingByValue())
				.filter(epic -> epic.getValue().toLowerCase(Locale.ROOT).contains(text))
				.forEach(epic -> found.addObject().put("id", epic.getKey().replace("TP-", "20")).put("key", epic.getKey())
					.putObject("fields").put("summary", epic.getValue()));
		} else {
			send(exchange, 400, "{\"errorMessages\":[\"The stand-in only searches by key in (...) or epics by summary.\"],\"errors\":{}}");
			return;
		}
		int start = Integer.parseInt(query.getOrDefault("nextPageToken", "0"));
		int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "50"));
		ObjectNode answer = JSON.createObjectNode();
		ArrayNode page = answer.putArray("issues");
		for (int i = start; i < Math.min(found.size(), start + maxResults); i++) {
			ObjectNode issue = (ObjectNode) found.get(i);
			if (query.containsKey("fields")) {
				List<String> asked = List.of(query.get("fields").split(","));
				((ObjectNode) issue.get("fields")).retain(asked);
			}
			page.add(issue);
		}
		if (start + maxResults < found.size()) {
			answer.put("nextPageToken", String.valueOf(start + maxResults));
		}
		answer.put("isLast", start + maxResults >= found.size());
		send(exchange, 200, answer.toString());
	}

	/** The issues that the JQL selects, a page of them (startAt, maxResults), with the fields asked for. */
	private void search(HttpExchange exchange, Map<String, String> query) throws IOException {
		List<ObjectNode> found = new ArrayList<>();
		try {
			for (ObjectNode issue : issues.values()) {
				if (matches(issue, query.getOrDefault("jql", ""))) {
					found.add(issue);
				}
			}
		} catch (IllegalArgumentException e) {
			ObjectNode answer = JSON.createObjectNode();
			answer.putArray("errorMessages").add(e.getMessage());
			answer.putObject("errors");
			send(exchange, 400, answer.toString());
			return;
		}
		int startAt = Integer.parseInt(query.getOrDefault("startAt", "0"));
		int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "50"));
		String fields = query.get("fields");
		ArrayNode page = JSON.createArrayNode();
		for (ObjectNode issue : found.subList(Math.min(startAt, found.size()), Math.min(startAt + maxResults, found.size()))) {
			ObjectNode rendered = render(issue);
			if (fields != null && !fields.startsWith("*")) {
				((ObjectNode) rendered.get("fields")).retain(List.of(fields.split(",")));
			}
			page.add(rendered);
		}
		ObjectNode answer = JSON.createObjectNode().put("startAt", startAt).put("maxResults", maxResults).put("total", found.size());
		answer.set("issues", page);
		send(exchange, 200, answer.toString());
	}

	/**
	 * @throws IllegalArgumentException for a JQL that the stand-in doesn't read, or that names an unknown filter
	 */
	private boolean matches(ObjectNode issue, String jql) {
		String clauses = jql.replaceFirst("(?i)\\s+order\\s+by\\s.*$", "").trim();
		if (clauses.isEmpty()) {
			return true;
		}
		for (String clause : clauses.split("(?i)\\s+and\\s+")) {
			Matcher m = Pattern.compile("(?i)(\\w+)\\s*(=|in)\\s*(.+)").matcher(clause.trim());
			if (!m.matches()) {
				throw new IllegalArgumentException("Error in the JQL Query: '" + clause + "'.");
			}
			List<String> values = new ArrayList<>();
			for (String value : m.group(3).replaceAll("^\\((.*)\\)$", "$1").split(",")) {
				values.add(value.trim().replaceAll("^[\"']|[\"']$", "").replace("\\\"", "\""));
			}
			String typeId = issue.get("fields").path("issuetype").path("id").asString();
			boolean match = switch (m.group(1).toLowerCase(Locale.ROOT)) {
				case "key", "issuekey" -> values.contains(issue.get("key").asString());
				case "project" -> values.contains(PROJECT_KEY) || values.contains("10000") || values.contains("Test project");
				case "issuetype" -> values.contains(typeId) || values.contains(typeId.equals("10004") ? "Bug" : "Task");
				case "status" -> values.contains("Open");
				case "filter" -> {
					boolean any = false;
					for (String name : values) {
						if (!FILTERS.containsKey(name)) {
							throw new IllegalArgumentException("The value '" + name + "' does not exist for the field 'filter'.");
						}
						any |= matches(issue, FILTERS.get(name));
					}
					yield any;
				}
				default -> throw new IllegalArgumentException("Field '" + m.group(1) + "' does not exist or you do not have permission to view it.");
			};
			if (!match) {
				return false;
			}
		}
		return true;
	}

	/** The fields that Jira knows: the issue key, the status, and those of the issue types' create metadata. */
	private ArrayNode fieldList() {
		Map<String, JsonNode> known = new LinkedHashMap<>();
		known.put("issuekey", JSON.createObjectNode().put("fieldId", "issuekey").put("name", "Key"));
		known.put("status", field("status", "Status", false, schema("status", null, "status", null)));
		for (String typeId : List.of("10004", "10002")) {
			fields(typeId).forEach(field -> known.putIfAbsent(field.get("fieldId").asString(), field));
		}
		ArrayNode list = JSON.createArrayNode();
		known.values().forEach(field -> {
			ObjectNode listed = list.addObject().put("id", field.get("fieldId").asString()).put("name", field.get("name").asString())
				.put("custom", field.path("schema").has("custom"));
			if (field.has("schema")) {
				listed.set("schema", field.get("schema"));
			}
		});
		return list;
	}

	/**
	 * Keeps the files of a multipart request (parts named {@code file}), which Jira accepts only with the header
	 * {@code X-Atlassian-Token: no-check}.
	 */
	private void attach(HttpExchange exchange, String key, byte[] body) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (!"no-check".equals(exchange.getRequestHeaders().getFirst("X-Atlassian-Token")) || contentType == null
			|| !contentType.startsWith("multipart/form-data; boundary=")) {
			send(exchange, 403, "{\"errorMessages\":[\"XSRF check failed\"],\"errors\":{}}");
			return;
		}
		String boundary = "--" + contentType.substring(contentType.indexOf('=') + 1);
		// bytes as ISO-8859-1 characters, one for one, to cut the parts
		String text = new String(body, StandardCharsets.ISO_8859_1);
		ArrayNode attached = JSON.createArrayNode();
		for (String part : text.split(Pattern.quote(boundary))) {
			int headersEnd = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(part);
			if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
				continue;
			}
			String filename = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			attachments.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(filename, content);
			attached.addObject().put("filename", filename).put("size", content.length);
		}
		send(exchange, 200, attached.toString());
	}

	private void link(HttpExchange exchange, JsonNode sent) throws IOException {
		String type = sent.path("type").path("name").asString();
		ObjectNode inward = issue(sent.path("inwardIssue").path("key").asString());
		ObjectNode outward = issue(sent.path("outwardIssue").path("key").asString());
		if (!type.equals("Blocks") && !type.equals("Relates")) {
			send(exchange, 404, "{\"errorMessages\":[\"No issue link type with name '" + type + "' found.\"],\"errors\":{}}");
		} else if (inward == null || outward == null) {
			send(exchange, 404, "{\"errorMessages\":[\"Issue Does Not Exist\"],\"errors\":{}}");
		} else {
			links.add(inward.get("key").asString() + " " + type + " " + outward.get("key").asString());
			send(exchange, 201, "");
		}
	}

	// ------------------------------------------ HTTP ------------------------------------------

	/** @return the login of the caller, null where it is not authenticated */
	private String authenticated(HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null) {
			return null;
		}
		if (authorization.equals("Bearer " + token)) {
			return users.keySet().iterator().next();
		}
		for (String login : users.keySet()) {
			if (authorization.equals("Basic " + Base64.getEncoder().encodeToString((login + ":" + password)
				.getBytes(StandardCharsets.UTF_8)))) {
				return login;
			}
		}
		return null;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> parameters = new LinkedHashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String parameter : query.split("&")) {
				int equals = parameter.indexOf('=');
				parameters.put(decode(equals < 0 ? parameter : parameter.substring(0, equals)),
					equals < 0 ? "" : decode(parameter.substring(equals + 1)));
			}
		}
		return parameters;
	}

	private static String decode(String text) {
		return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	private static Matcher match(String regex, String path) {
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
	}
}
