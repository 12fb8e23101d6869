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
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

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
 * For the requirement synchronisation, it also answers {@code field} (the fields of the issues, with the custom text
 * field Test status), {@code issuetype}, {@code issue/{key}} PUT (sets the fields sent), {@code search} and
 * {@code search/jql} (paged by start or by token) on a JQL of clauses on project, key, issuetype, status, sprint (with
 * {@code openSprints()}), parent, fixVersion, "Epic Link", summary and filter, joined by AND and OR, with the rendered
 * descriptions ({@code expand=renderedFields}), {@code filter/{id}}, {@code project/{key}/version}, and the agile API
 * ({@code /rest/agile/1.0}, and {@code /rest/software/1.0} paged by token): {@code board?name|projectKeyOrId},
 * {@code board/{id}/configuration|sprint|backlog|issue}, {@code sprint/{id}/issue}, on one scrum board "TP board"
 * (filter 10000 "TP filter": {@code project = TP ORDER BY Rank ASC}) with sprint 1 (active) and sprint 2 (future), and
 * the versions 1.0 (released) and 2.0. An issue is updated when it is created, set or moved. For the automation
 * workflow, it answers {@code project/{key}} (with its issue types) and {@code status} (Open, In Progress, Done).
 * <p>
 * Callers authenticate with HTTP Basic (a user of the stand-in and its password, which stands for Jira Cloud's API
 * token) or a bearer token (the reporter's); {@code serverInfo} answers anyone.
 * <p>
 * Settings (system properties): {@code jira.port} (8096), {@code jira.user} (reporter), {@code jira.password}
 * (reporter), {@code jira.token} (stand-in-token), {@code jira.version} (8.20.0). It listens on localhost only.
 */
public final class JiraStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private static final String PROJECT_KEY = "TP";

	private static final String CUSTOM = "com.atlassian.jira.plugin.system.customfieldtypes:";

	/** id → name; Sub-task is the one sub-task type, Epic the epic type */
	private static final Map<String, String> ISSUE_TYPES = Map.of("10000", "Epic", "10002", "Task", "10003", "Sub-task", "10004", "Bug");

	/** id → name, JQL */
	private static final Map<String, String[]> FILTERS = Map.of("10000", new String[] {"TP filter", "project = TP ORDER BY Rank ASC"},
		"10001", new String[] {"All issues", "project = TP"}, "10002", new String[] {"Bugs", "issuetype = Bug"});

	/** id → name, state */
	private static final Map<Integer, String[]> SPRINTS = Map.of(1, new String[] {"Sprint 1", "active"}, 2, new String[] {"Sprint 2", "future"});

	private static final String SPRINT_FIELD = "customfield_10100";

	private static final String EPIC_LINK_FIELD = "customfield_10101";

	/** the statuses of the workflow, their ids counting from 1 */
	private static final List<String> STATUSES = List.of("Open", "In Progress", "Done");

	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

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

	/** issue key → the name of its status, where a user moved it from Open (the automation workflow's job) */
	private final Map<String, String> statuses = new LinkedHashMap<>();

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

	/** Moves an issue to a status (Open, In Progress or Done), as a Jira user does. */
	public synchronized void status(String issueKey, String name) {
		statuses.put(issueKey, name);
		((ObjectNode) issues.get(issueKey).get("fields")).put("updated", now());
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
			if (user == null && !exchange.getRequestURI().getPath().endsWith("/serverInfo")) {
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
				// The query is matched against the project name only; Jira also returns projects
				// whose key matches it.
				if ("Test project".toLowerCase(Locale.ROOT).contains(query.getOrDefault("query", "").toLowerCase(Locale.ROOT))) {
					projects.add(JSON.readTree(project()));
				}
				send(exchange, 200, page(projects, query));
			} else if (path.equals("/api/issue/createmeta")) {
				createMeta(exchange, query);
			} else if (path.equals("/api/search/jql")) {
				searchJql(exchange, query);
			} else if ((m = match("/rest/(agile/1\\.0|software/1\\.0)/(board|sprint)(?:/(\\d+)(?:/(\\w+))?)?", path)) != null) {
				agile(exchange, m.group(2), m.group(3), m.group(4), query, m.group(1).startsWith("software"));
			} else if (path.equals("/rest/auth/1/session")) {
				send(exchange, 200, JSON.createObjectNode().put("self", base + "/rest/api/latest/user?username=" + user)
					.put("name", user).toString());
			} else if (path.equals("/api/project")) {
				send(exchange, 200, "[" + project() + "]");
			} else if (match("/api/project/(?:TP|10000)", path) != null) {
				ObjectNode project = (ObjectNode) JSON.readTree(project());
				project.putArray("issueTypes").add(issueType("10004", "Bug")).add(issueType("10002", "Task"));
				send(exchange, 200, project.toString());
			} else if (path.equals("/api/status")) {
				ArrayNode found = JSON.createArrayNode();
				for (int i = 0; i < STATUSES.size(); i++) {
					found.addObject().put("self", base + "/rest/api/2/status/" + (i + 1)).put("id", String.valueOf(i + 1)).put("name", STATUSES.get(i));
				}
				send(exchange, 200, found.toString());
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
				updateIssue(exchange, issue(m.group(1)), (ObjectNode) JSON.readTree(body));
			} else if ((m = match("/api/issue/([^/]+)", path)) != null && issue(m.group(1)) != null) {
				// The fields and expand parameters are ignored here, so every stored field comes
				// back; Jira returns only the fields asked for.
				send(exchange, 200, render(issue(m.group(1))).toString());
			} else if (path.equals("/api/search")) {
				search(exchange, query, false);
			} else if (path.equals("/api/field")) {
				send(exchange, 200, fieldList().toString());
			} else if (path.equals("/api/issuetype")) {
				ArrayNode types = JSON.createArrayNode();
				ISSUE_TYPES.forEach((id, name) -> types.add(issueType(id, name)));
				send(exchange, 200, types.toString());
			} else if ((m = match("/api/filter/(\\d+)", path)) != null && FILTERS.containsKey(m.group(1))) {
				send(exchange, 200, JSON.createObjectNode().put("id", m.group(1)).put("name", FILTERS.get(m.group(1))[0])
					.put("jql", FILTERS.get(m.group(1))[1]).toString());
			} else if (match("/api/project/(?:TP|10000)/version", path) != null) {
				send(exchange, 200, ((ObjectNode) JSON.readTree(page(versions(), query))).put("self", base + "/rest/api/2" + path.substring(4)).toString());
			} else if (path.equals("/api/issueLink") && method.equals("POST")) {
				link(exchange, JSON.readTree(body));
			} else if (path.equals("/api/user/assignable/search") || path.equals("/api/user/search")) {
				if (path.contains("assignable") && !PROJECT_KEY.equals(query.get("project"))) {
					send(exchange, 404, "{\"errorMessages\":[\"No project could be found with key '" + query.get("project") + "'.\"],\"errors\":{}}");
					return;
				}
				ArrayNode found = JSON.createArrayNode();
				// Only the login and display name are tried here; Jira also matches the email
				// address against the search text.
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
			.put("description", name).put("iconUrl", base + "/images/" + id + ".svg").put("subtask", id.equals("10003"));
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
		fields.put("created", now()).put("updated", now());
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
		fields.set("issuetype", issueType(typeId, ISSUE_TYPES.getOrDefault(typeId, "Task")));
		// a value chosen among the allowed ones (by its id) shows whole, as the create metadata has it
		for (JsonNode field : fields(typeId) == null ? JSON.createArrayNode() : fields(typeId)) {
			for (JsonNode allowed : field.path("allowedValues")) {
				if (allowed.get("id").asString().equals(sent.path(field.get("fieldId").asString()).path("id").asString())) {
					fields.set(field.get("fieldId").asString(), allowed);
				}
			}
		}
		String status = statuses.getOrDefault(key, "Open");
		String statusId = String.valueOf(STATUSES.indexOf(status) + 1);
		fields.putObject("status").put("self", base + "/rest/api/2/status/" + statusId).put("id", statusId).put("name", status);
		fields.set("fixVersions", named(versions(), sent.path("fixVersions")));
		if (sent.has("parent") && issue(sent.path("parent").path("key").asString()) != null) {
			ObjectNode parent = issue(sent.path("parent").path("key").asString());
			fields.putObject("parent").put("key", parent.get("key").asString()).putObject("fields")
				.put("summary", parent.path("fields").path("summary").asString());
		}
		String priorityId = sent.path("priority").path("id").asString("3");
		fields.set("priority", priorities().stream().filter(p -> p.get("id").asString().equals(priorityId)).findFirst().orElseThrow());
		fields.set("reporter", user(login(sent.path("reporter"))));
		String assignee = login(sent.path("assignee"));
		fields.set("assignee", assignee == null ? null : user(assignee));
		ArrayNode files = fields.putArray("attachment");
		// Each attachment shows only its filename and size; Jira also gives its id, content URL,
		// author, creation time and MIME type.
		attachments(key).forEach((name, content) -> files.addObject().put("filename", name).put("size", content.length));
		ArrayNode issueLinks = fields.putArray("issuelinks");
		// A link shows only on its inward issue here; Jira lists it on both issues, each naming
		// the other.
		links.stream().filter(link -> link.startsWith(key + " ")).forEach(link -> {
			ObjectNode issueLink = issueLinks.addObject();
			issueLink.putObject("type").put("name", link.split(" ")[1]).put("inward", "is " + link.split(" ")[1].toLowerCase(Locale.ROOT) + " by")
				.put("outward", link.split(" ")[1].toLowerCase(Locale.ROOT));
			issueLink.putObject("outwardIssue").put("key", link.split(" ")[2]);
		});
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
			search(exchange, query, true);
			return;
		}
		int start = Integer.parseInt(query.getOrDefault("nextPageToken", "0"));
		int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "50"));
		ObjectNode answer = JSON.createObjectNode();
		ArrayNode page = answer.putArray("issues");
		for (int i = start; i < Math.min(found.size(), start + maxResults); i++) {
			ObjectNode issue = (ObjectNode) found.get(i);
			// Without a fields parameter every field is kept here, while Jira Cloud's search/jql
			// then returns only each issue's id.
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

	/**
	 * A JQL search on the issues: a page from {@code startAt}, with the total, or from the token of the last page
	 * (Jira Cloud), each issue with the fields asked for.
	 */
	private void search(HttpExchange exchange, Map<String, String> query, boolean byToken) throws IOException {
		List<ObjectNode> found;
		try {
			found = found(query.getOrDefault("jql", ""));
		} catch (IllegalArgumentException e) {
			ObjectNode answer = JSON.createObjectNode();
			answer.putArray("errorMessages").add(e.getMessage());
			answer.putObject("errors");
			send(exchange, 400, answer.toString());
			return;
		}
		sendIssues(exchange, found, query, byToken, false);
	}

	/**
	 * Answers a page of issues, paged by {@code startAt} (with the total) or by token; an agile issue holds its sprint
	 * ({@code sprint}, {@code closedSprints}).
	 */
	private void sendIssues(HttpExchange exchange, List<ObjectNode> found, Map<String, String> query, boolean byToken,
		boolean agile) throws IOException {
		int start = Integer.parseInt(query.getOrDefault(byToken ? "nextPageToken" : "startAt", "0"));
		// maxResults is used as sent, however large; Jira lowers a value above its limit and
		// answers with the one it used.
		int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "50"));
		int end = Math.min(found.size(), start + maxResults);
		ObjectNode answer = JSON.createObjectNode();
		if (!byToken) {
			answer.put("startAt", start).put("maxResults", maxResults).put("total", found.size());
		} else if (end < found.size()) {
			answer.put("nextPageToken", String.valueOf(end));
		}
		answer.put("isLast", end >= found.size());
		ArrayNode page = answer.putArray("issues");
		for (ObjectNode stored : found.subList(Math.min(start, end), end)) {
			ObjectNode issue = render(stored);
			ObjectNode fields = (ObjectNode) issue.get("fields");
			if (agile) {
				fields.putArray("closedSprints");
				sprintIds(stored.get("fields")).stream().findFirst().ifPresent(id -> fields.set("sprint", sprint(id)));
			}
			// The description is only escaped as plain text; Jira turns its wiki markup, such as
			// *bold*, into HTML.
			if (query.getOrDefault("expand", "").contains("renderedFields")) {
				issue.putObject("renderedFields").put("description", "<p>" + fields.path("description").asString("")
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>") + "</p>");
			}
			if (query.containsKey("fields") && !query.get("fields").startsWith("*")) {
				fields.retain(List.of(query.get("fields").split(",")));
			}
			page.add(issue);
		}
		send(exchange, 200, answer.toString());
	}

	/** @return the issues that a JQL selects, in the order they were created */
	private List<ObjectNode> found(String jql) {
		List<String> tokens = tokens(jql);
		return issues.values().stream().filter(issue -> tokens.isEmpty() || new Jql(tokens, issue).matches()).toList();
	}

	private static List<String> tokens(String jql) {
		List<String> tokens = new ArrayList<>();
		Matcher token = Pattern.compile("\"[^\"]*\"|'(?:\\\\'|[^'])*'|[(),]|!=|>=|<=|=|~|[^\\s(),=!~<>]+")
			.matcher(jql.split("(?i)\\border\\s+by\\b")[0]);
		while (token.find()) {
			tokens.add(token.group());
		}
		return tokens;
	}

	/**
	 * Tells whether an issue meets a JQL: clauses {@code field =|!=|~ value} and {@code field [not] in (values)} or a
	 * function ({@code openSprints()}, {@code subTaskIssueTypes()}, {@code standardIssueTypes()}), joined by AND and
	 * OR, in parentheses; values compared without case.
	 */
	private final class Jql {

		private final List<String> tokens;

		private final ObjectNode issue;

		private int at;

		private Jql(List<String> tokens, ObjectNode issue) {
			this.tokens = tokens;
			this.issue = issue;
		}

		boolean matches() {
			boolean result = or();
			if (at < tokens.size()) {
				throw new IllegalArgumentException("Error in the JQL Query: '" + tokens.get(at) + "' was not expected.");
			}
			return result;
		}

		private boolean or() {
			boolean result = and();
			while (next("or")) {
				result = and() | result;
			}
			return result;
		}

		private boolean and() {
			boolean result = clause();
			while (next("and")) {
				result = clause() & result;
			}
			return result;
		}

		private boolean clause() {
			if (next("(")) {
				boolean result = or();
				expect(")");
				return result;
			}
			String field = unquote(take()).toLowerCase(Locale.ROOT);
			String operator = take().toLowerCase(Locale.ROOT);
			boolean negated = operator.equals("!=") || operator.equals("not") && next("in");
			List<String> wanted = new ArrayList<>();
			if ((operator.equals("in") || operator.equals("not")) && next("(")) {
				do {
					wanted.addAll(value());
				} while (next(","));
				expect(")");
			} else if (List.of("=", "!=", "~", "in", "not").contains(operator)) {
				wanted.addAll(value());
			} else {
				// Jira's other operators (>, <, is, was, changed) and NOT before a clause are not
				// supported here.
				throw new IllegalArgumentException("Error in the JQL Query: the operator '" + operator + "' is not supported.");
			}
			if (field.equals("filter")) {
				boolean met = false;
				for (String filter : wanted) {
					String[] saved = FILTERS.entrySet().stream().filter(f -> f.getKey().equals(filter) || f.getValue()[0].equalsIgnoreCase(filter))
						.map(Map.Entry::getValue).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("The value '" + filter + "' does not exist for the field 'filter'."));
					met |= new Jql(tokens(saved[1]), issue).matches();
				}
				return negated != met;
			}
			// An unknown project, issue type, status or key just matches nothing here; Jira
			// rejects the query with "The value … does not exist for the field …".
			List<String> values = values(field);
			// ~ is a substring test here; Jira's ~ is a word-based text search, where part of a
			// word does not match.
			boolean met = operator.equals("~")
				? wanted.stream().anyMatch(text -> values.stream().anyMatch(value -> value.contains(text)))
				: wanted.stream().anyMatch(values::contains);
			// != and not in match an issue whose field is empty here; Jira leaves such issues out.
			return negated != met;
		}

		/** @return a value, lower case, or the values of a function */
		private List<String> value() {
			String value = unquote(take());
			if (next("(")) {
				expect(")");
				return switch (value.toLowerCase(Locale.ROOT)) {
					case "opensprints" -> SPRINTS.entrySet().stream().filter(s -> s.getValue()[1].equals("active"))
						.map(s -> String.valueOf(s.getKey())).toList();
					case "subtaskissuetypes" -> List.of("10003");
					case "standardissuetypes" -> ISSUE_TYPES.keySet().stream().filter(id -> !id.equals("10003")).toList();
					default -> throw new IllegalArgumentException("Error in the JQL Query: the function '" + value + "' is not supported.");
				};
			}
			return List.of(value.toLowerCase(Locale.ROOT));
		}

		/** @return the values of a field of the issue, lower case */
		private List<String> values(String field) {
			JsonNode fields = issue.get("fields");
			List<String> values = new ArrayList<>();
			switch (field) {
				case "project" -> values.addAll(List.of(PROJECT_KEY, "10000", "Test project"));
				case "key", "issuekey", "id" -> values.addAll(List.of(issue.get("key").asString(), issue.get("id").asString()));
				case "issuetype", "type" -> {
					String id = fields.path("issuetype").path("id").asString();
					values.addAll(List.of(id, ISSUE_TYPES.getOrDefault(id, "Task")));
				}
				case "status" -> {
					String status = statuses.getOrDefault(issue.get("key").asString(), "Open");
					values.addAll(List.of(String.valueOf(STATUSES.indexOf(status) + 1), status));
				}
				case "sprint" -> sprintIds(fields).forEach(id -> values.addAll(List.of(String.valueOf(id), SPRINTS.get(id)[0])));
				case "parent" -> values.add(fields.path("parent").path("key").asString(""));
				case "fixversion" -> named(versions(), fields.path("fixVersions"))
					.forEach(version -> values.addAll(List.of(version.get("id").asString(), version.get("name").asString())));
				case "epic link", "cf[10101]" -> values.add(fields.path(EPIC_LINK_FIELD).asString(""));
				// A custom field is found only by its id (customfield_…), and by cf[…] only for
				// Epic Link; Jira also takes its name or its cf[…] form.
				default -> values.add(fields.path(field).isValueNode() ? fields.path(field).asString() : "");
			}
			return values.stream().map(value -> value.toLowerCase(Locale.ROOT)).toList();
		}

		private boolean next(String token) {
			if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(token)) {
				at++;
				return true;
			}
			return false;
		}

		private void expect(String token) {
			if (!next(token)) {
				throw new IllegalArgumentException("Error in the JQL Query: expecting '" + token + "'.");
			}
		}

		private String take() {
			if (at >= tokens.size()) {
				throw new IllegalArgumentException("Error in the JQL Query: the query ends too early.");
			}
			return tokens.get(at++);
		}

		private String unquote(String token) {
			return token.matches("([\"']).*\\1") ? token.substring(1, token.length() - 1).replace("\\'", "'") : token;
		}
	}

	/** @return the sprints that an issue is in (field Sprint: an id, or an array of ids) */
	private static List<Integer> sprintIds(JsonNode fields) {
		JsonNode sprint = fields.path(SPRINT_FIELD);
		List<Integer> ids = new ArrayList<>();
		if (sprint.isNumber()) {
			ids.add(sprint.asInt());
		}
		sprint.forEach(id -> ids.add(id.asInt()));
		return ids.stream().filter(SPRINTS::containsKey).toList();
	}

	/**
	 * Sets the fields sent ({@code fields}) of an issue, when the server knows them; else answers 400 with the errors
	 * by field, as Jira does.
	 */
	private void updateIssue(HttpExchange exchange, ObjectNode issue, ObjectNode sent) throws IOException {
		List<String> known = new ArrayList<>();
		fieldList().forEach(field -> known.add(field.get("id").asString()));
		ObjectNode errors = JSON.createObjectNode();
		// Only fields is read, and its values go unchecked; Jira also applies the update section's
		// set, add and remove operations and rejects values it does not accept.
		ObjectNode fields = sent.has("fields") ? (ObjectNode) sent.get("fields") : JSON.createObjectNode();
		for (String id : fields.propertyNames()) {
			if (!known.contains(id)) {
				errors.put(id, "Field '" + id + "' cannot be set. It is not on the appropriate screen, or unknown.");
			}
		}
		if (!errors.isEmpty()) {
			ObjectNode answer = JSON.createObjectNode();
			answer.putArray("errorMessages");
			answer.set("errors", errors);
			send(exchange, 400, answer.toString());
			return;
		}
		((ObjectNode) issue.get("fields")).setAll(fields).put("updated", now());
		send(exchange, 204, "");
	}

	/**
	 * The fields of the server: those of the issue types, the system fields that Jira sets, and the custom text field
	 * Test status, which no screen creates an issue with.
	 */
	private ArrayNode fieldList() {
		Map<String, JsonNode> byId = new LinkedHashMap<>();
		for (String type : List.of("10004", "10002")) {
			fields(type).forEach(field -> byId.putIfAbsent(field.get("fieldId").asString(), field));
		}
		ArrayNode list = JSON.createArrayNode();
		// These entries lack the clauseNames, navigable, orderable and searchable members that
		// Jira gives each field.
		list.addObject().put("id", "issuekey").put("name", "Key").put("custom", false);
		byId.forEach((id, field) -> list.addObject().put("id", id).put("name", field.get("name").asString())
			.put("custom", id.startsWith("customfield_")).set("schema", field.get("schema")));
		list.addObject().put("id", "status").put("name", "Status").put("custom", false).set("schema", schema("status", null, "status", null));
		list.addObject().put("id", "created").put("name", "Created").put("custom", false).set("schema", schema("datetime", null, "created", null));
		list.addObject().put("id", "updated").put("name", "Updated").put("custom", false).set("schema", schema("datetime", null, "updated", null));
		list.addObject().put("id", "fixVersions").put("name", "Fix Version/s").put("custom", false)
			.set("schema", schema("array", "version", "fixVersions", null));
		list.addObject().put("id", "customfield_10300").put("name", "Test status").put("custom", true)
			.set("schema", schema("string", null, null, CUSTOM + "textfield"));
		return list;
	}

	// ------------------------------------------ agile ------------------------------------------

	/**
	 * The agile API on the one board (id 1) and its sprints: the boards by name or project, a board, its configuration
	 * (its filter), its sprints by state, its backlog (the issues of its filter in no sprint) and issues (of its
	 * filter, and of the JQL {@code jql}), a sprint and its issues.
	 */
	private void agile(HttpExchange exchange, String resource, String id, String leaf, Map<String, String> query,
		boolean byToken) throws IOException {
		String project = query.get("projectKeyOrId");
		if (resource.equals("board") && id == null) {
			ArrayNode boards = JSON.createArrayNode();
			// The board name must match whole and in case here; Jira also returns boards whose
			// name contains the text.
			if (query.getOrDefault("name", "TP board").equals("TP board")
				&& (project == null || project.equals(PROJECT_KEY) || project.equals("10000"))) {
				boards.add(board());
			}
			send(exchange, 200, page(boards, query));
			return;
		}
		boolean board = resource.equals("board");
		if (id == null || board && !id.equals("1") || !board && !SPRINTS.containsKey(Integer.parseInt(id))) {
			send(exchange, 404, "{\"errorMessages\":[\"The " + resource + " does not exist.\"],\"errors\":{}}");
			return;
		}
		List<ObjectNode> issues;
		try {
			issues = new ArrayList<>(found(query.getOrDefault("jql", "")));
		} catch (IllegalArgumentException e) {
			send(exchange, 400, JSON.createObjectNode().put("message", e.getMessage()).toString());
			return;
		}
		if (leaf == null) {
			send(exchange, 200, (board ? board() : sprint(Integer.parseInt(id))).toString());
		} else if (board && leaf.equals("configuration")) {
			ObjectNode configuration = board();
			configuration.putObject("filter").put("id", "10000").put("self", base + "/rest/api/2/filter/10000");
			send(exchange, 200, configuration.toString());
		} else if (board && leaf.equals("sprint")) {
			List<String> states = List.of(query.getOrDefault("state", "active,future,closed").split(","));
			ArrayNode sprints = JSON.createArrayNode();
			SPRINTS.keySet().stream().sorted().filter(sprint -> states.contains(SPRINTS.get(sprint)[1]))
				.forEach(sprint -> sprints.add(sprint(sprint)));
			send(exchange, 200, page(sprints, query));
		} else if (board && (leaf.equals("backlog") || leaf.equals("issue"))) {
			List<ObjectNode> ofFilter = found(FILTERS.get("10000")[1]);
			issues.removeIf(issue -> !ofFilter.contains(issue) || leaf.equals("backlog") && !sprintIds(issue.get("fields")).isEmpty());
			sendIssues(exchange, issues, query, byToken, true);
		} else if (!board && leaf.equals("issue")) {
			issues.removeIf(issue -> !sprintIds(issue.get("fields")).contains(Integer.parseInt(id)));
			sendIssues(exchange, issues, query, byToken, true);
		} else {
			send(exchange, 404, "{\"errorMessages\":[\"Not found: " + leaf + "\"],\"errors\":{}}");
		}
	}

	private ObjectNode board() {
		return JSON.createObjectNode().put("id", 1).put("self", base + "/rest/agile/1.0/board/1").put("name", "TP board")
			.put("type", "scrum");
	}

	private ObjectNode sprint(int id) {
		ObjectNode sprint = JSON.createObjectNode().put("id", id).put("self", base + "/rest/agile/1.0/sprint/" + id)
			.put("state", SPRINTS.get(id)[1]).put("name", SPRINTS.get(id)[0]).put("originBoardId", 1);
		if (SPRINTS.get(id)[1].equals("active")) {
			sprint.put("startDate", "2026-01-05T09:00:00.000Z");
		}
		return sprint;
	}

	/** @return the versions of the project */
	private ArrayNode versions() {
		ArrayNode versions = JSON.createArrayNode();
		versions.addObject().put("self", base + "/rest/api/2/version/10010").put("id", "10010").put("name", "1.0")
			.put("archived", false).put("released", true).put("releaseDate", "2026-01-15").put("projectId", 10000);
		versions.addObject().put("self", base + "/rest/api/2/version/10011").put("id", "10011").put("name", "2.0")
			.put("archived", false).put("released", false).put("projectId", 10000);
		return versions;
	}

	/** @return those of the values that the references sent name, by id or by name */
	private static ArrayNode named(ArrayNode values, JsonNode references) {
		ArrayNode named = JSON.createArrayNode();
		for (JsonNode value : values) {
			for (JsonNode reference : references) {
				if (value.get("id").asString().equals(reference.path("id").asString(null))
					|| value.get("name").asString().equals(reference.path("name").asString(null))) {
					named.add(value);
				}
			}
		}
		return named;
	}

	private static String now() {
		return ZonedDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
	}

	/**
	 * Keeps the files of a multipart request (parts named {@code file}), which Jira accepts only with the header
	 * {@code X-Atlassian-Token: no-check}.
	 */
	private void attach(HttpExchange exchange, String key, byte[] body) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		// The content type must begin with "multipart/form-data; boundary=" and hold nothing after
		// the boundary, or the call is refused as an XSRF failure or its files go unread; Jira
		// accepts any well-formed multipart content type.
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
			// A file with the name of an earlier one replaces it here; Jira keeps both as separate
			// attachments.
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
		// The user part must be the login here; Jira Cloud wants the account's email address with
		// its API token.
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
				// A repeated parameter keeps only its last value here; Jira reads repeated ones,
				// such as fields=a&fields=b, as a list.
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
