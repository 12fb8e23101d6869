package org.bravibex.stubs.redmine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for a Redmine server: the REST JSON calls that the Redmine connector (003_org) and the Redmine requirement
 * synchronisation (034_redminereq) make through redmine-java-api, on one project (id 1, "Test project", key "test")
 * with one tracker ("Anomalie", id 1), one custom field, one member (the reporter, role "Reporter"), one version, one
 * category, two saved queries (1: all the project's issues, 2: those not closed), the statuses New (1), In Progress
 * (2) and Closed (5), and the workflow call of the extension that the connector relies on
 * ({@code /workflows/{role id}.json}). It keeps
 * in memory the issues (with their relations), time entries and uploads that it is sent, and answers from them. One
 * user may call it, with HTTP Basic or with an API key (parameter {@code key} or header X-Redmine-API-Key).
 * <p>
 * Settings (system properties): {@code redmine.port} (8091), {@code redmine.user} (reporter), {@code redmine.password}
 * (reporter), {@code redmine.token} (stand-in-key). It listens on localhost only.
 */
public final class RedmineStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private static final String PROJECT = """
		{"id":1,"name":"Test project","identifier":"test","description":"","trackers":[{"id":1,"name":"Anomalie"}]}""";

	private static final String TRACKER = """
		{"id":1,"name":"Anomalie","core_fields":["assigned_to_id","category_id","fixed_version_id","done_ratio","description"],
		 "custom_fields":[%s]}""";

	private static final String CUSTOM_FIELD = """
		{"id":1,"name":"Severity","customized_type":"issue","field_format":"list","is_required":false,"multiple":false,
		 "default_value":"Minor","possible_values":[{"value":"Minor"},{"value":"Major"}]}""";

	private static final String USER = "{\"id\":5,\"login\":\"%s\",\"firstname\":\"Rita\",\"lastname\":\"Reporter\"}";

	private static final Map<Integer, String> STATUSES = Map.of(1, "New", 2, "In Progress", 5, "Closed");

	private final HttpServer server;

	private final String user;

	private final String password;

	private final String token;

	private final AtomicInteger ids = new AtomicInteger(100);

	/** issue id → the issue as it was sent, with its id, project, tracker, status and author */
	private final Map<Integer, ObjectNode> issues = new LinkedHashMap<>();

	/** the relations between issues, as they were sent, with their id and issue_id */
	private final List<ObjectNode> relations = new ArrayList<>();

	/** the time entries, as they were sent, with their id */
	private final List<ObjectNode> timeEntries = new ArrayList<>();

	/** upload token → content */
	private final Map<String, byte[]> uploads = new LinkedHashMap<>();

	/** issue id → file name → content */
	private final Map<Integer, Map<String, byte[]>> attachments = new LinkedHashMap<>();

	private RedmineStandIn(int port, String user, String password, String token) throws IOException {
		this.user = user;
		this.password = password;
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static RedmineStandIn start(int port, String user, String password, String token) throws IOException {
		return new RedmineStandIn(port, user, password, token);
	}

	public static void main(String[] args) throws IOException {
		RedmineStandIn standIn = start(Integer.getInteger("redmine.port", 8091), System.getProperty("redmine.user", "reporter"),
			System.getProperty("redmine.password", "reporter"), System.getProperty("redmine.token", "stand-in-key"));
		System.out.println("Redmine stand-in on http://localhost:" + standIn.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** @return the files attached to an issue, by name */
	public synchronized Map<String, byte[]> attachments(int issueId) {
		return attachments.getOrDefault(issueId, Map.of());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (!authenticated(exchange)) {
				send(exchange, 401, "");
				return;
			}
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getPath();
			byte[] body = exchange.getRequestBody().readAllBytes();
			Matcher m;
			if (path.equals("/users/current.json")) {
				send(exchange, 200, "{\"user\":" + USER.formatted(user) + "}");
			} else if (path.equals("/projects.json")) {
				send(exchange, 200, "{\"projects\":[" + PROJECT + "],\"total_count\":1,\"offset\":0,\"limit\":25}");
			} else if (path.equals("/projects/test.json") || path.equals("/projects/1.json")) {
				send(exchange, 200, "{\"project\":" + PROJECT + "}");
			} else if ((m = match("/projects/(?:1|test)/(memberships|versions|issue_categories)\\.json", path)) != null) {
				send(exchange, 200, switch (m.group(1)) {
					case "memberships" -> "{\"memberships\":[{\"id\":1,\"project\":{\"id\":1,\"name\":\"Test project\"},"
						+ "\"user\":{\"id\":5,\"name\":\"Rita Reporter\"},\"roles\":[{\"id\":3,\"name\":\"Reporter\"}]}],\"total_count\":1}";
					case "versions" -> "{\"versions\":[{\"id\":1,\"project\":{\"id\":1,\"name\":\"Test project\"},\"name\":\"1.0\",\"status\":\"open\"}],\"total_count\":1}";
					default -> "{\"issue_categories\":[{\"id\":1,\"project\":{\"id\":1,\"name\":\"Test project\"},\"name\":\"UI\"}],\"total_count\":1}";
				});
			} else if (path.equals("/enumerations/issue_priorities.json")) {
				send(exchange, 200, "{\"issue_priorities\":[{\"id\":1,\"name\":\"Low\"},{\"id\":2,\"name\":\"Normal\",\"is_default\":true}]}");
			} else if (path.equals("/trackers.json")) {
				send(exchange, 200, "{\"trackers\":[" + TRACKER.formatted(CUSTOM_FIELD) + "]}");
			} else if (path.equals("/custom_fields.json")) {
				send(exchange, 200, "{\"custom_fields\":[" + CUSTOM_FIELD + "]}");
			} else if (path.equals("/roles.json")) {
				send(exchange, 200, "{\"roles\":[{\"id\":3,\"name\":\"Reporter\",\"assignable\":true}]}");
			} else if (path.equals("/roles/3.json")) {
				send(exchange, 200, "{\"role\":{\"id\":3,\"name\":\"Reporter\",\"assignable\":true,\"permissions\":[\"add_issues\",\"view_issues\"]}}");
			} else if (path.equals("/workflows/3.json")) {
				send(exchange, 200, "{\"workflows\":[{\"tracker\":{\"id\":1,\"name\":\"Anomalie\"},"
					+ "\"permissions\":[{\"field_name\":\"Severity\",\"rule\":\"required\"}]}]}");
			} else if (path.equals("/uploads.json") && method.equals("POST")) {
				String upload = "token-" + ids.incrementAndGet();
				uploads.put(upload, body);
				send(exchange, 201, "{\"upload\":{\"token\":\"" + upload + "\"}}");
			} else if ((path.equals("/issues.json") || path.equals("/projects/test/issues.json")) && method.equals("POST")) {
				ObjectNode issue = (ObjectNode) JSON.readTree(body).get("issue");
				int id = ids.incrementAndGet();
				issue.put("id", id);
				issue.put("created_on", now()).put("updated_on", issue.get("created_on").asString());
				issues.put(id, issue);
				keepUploads(id, issue);
				send(exchange, 201, "{\"issue\":" + render(issue, false) + "}");
			} else if (path.equals("/issues.json")) {
				Map<String, String> query = parameters(exchange);
				// Without query_id every issue is listed, closed ones too; Redmine lists only open
				// issues unless status_id is given.
				String savedQuery = query.getOrDefault("query_id", "1");
				// A missing project_id gives 404 here; Redmine then lists the issues of every
				// visible project.
				if (!List.of("1", "test").contains(query.get("project_id")) || !List.of("1", "2").contains(savedQuery)) {
					send(exchange, 404, "");
					return;
				}
				boolean withRelations = query.getOrDefault("include", "").contains("relations");
				send(exchange, 200, page("issues", issues.values().stream()
					.filter(issue -> savedQuery.equals("1") || issue.path("status_id").asInt(1) != 5)
					.map(issue -> render(issue, withRelations)).toList(), query));
			} else if ((m = match("/issues/(\\d+)\\.json", path)) != null && issues.containsKey(Integer.parseInt(m.group(1)))) {
				int id = Integer.parseInt(m.group(1));
				if (method.equals("PUT")) {
					ObjectNode sent = (ObjectNode) JSON.readTree(body).get("issue");
					keepUploads(id, sent);
					sent.remove("uploads");
					issues.get(id).setAll(sent).put("updated_on", now());
					send(exchange, 200, "");
				} else {
					boolean withRelations = parameters(exchange).getOrDefault("include", "").contains("relations");
					send(exchange, 200, "{\"issue\":" + render(issues.get(id), withRelations) + "}");
				}
			} else if ((m = match("/issues/(\\d+)/relations\\.json", path)) != null && method.equals("POST")
				&& issues.containsKey(Integer.parseInt(m.group(1)))) {
				ObjectNode relation = (ObjectNode) JSON.readTree(body).get("relation");
				relation.put("id", ids.incrementAndGet()).put("issue_id", Integer.parseInt(m.group(1)));
				relation.put("issue_to_id", relation.get("issue_to_id").asInt()).put("delay", relation.path("delay").asInt(0));
				relations.add(relation);
				send(exchange, 201, "{\"relation\":" + relation + "}");
			} else if (path.equals("/time_entries.json") && method.equals("POST")) {
				ObjectNode entry = (ObjectNode) JSON.readTree(body).get("time_entry");
				entry.put("id", ids.incrementAndGet());
				timeEntries.add(entry);
				send(exchange, 201, "{\"time_entry\":" + renderTimeEntry(entry) + "}");
			} else if (path.equals("/time_entries.json")) {
				Map<String, String> query = parameters(exchange);
				send(exchange, 200, page("time_entries", timeEntries.stream()
					.filter(entry -> !query.containsKey("issue_id") || query.get("issue_id").equals(entry.path("issue_id").asString()))
					.map(this::renderTimeEntry).toList(), query));
			} else if (path.equals("/users/5.json")) {
				send(exchange, 200, "{\"user\":" + USER.formatted(user) + "}");
			} else {
				send(exchange, 404, "");
			}
		}
	}

	private void keepUploads(int issueId, ObjectNode issue) {
		JsonNode sent = issue.get("uploads");
		if (sent != null) {
			for (JsonNode upload : sent) {
				attachments.computeIfAbsent(issueId, id -> new LinkedHashMap<>())
					.put(upload.path("filename").asString(), uploads.remove(upload.path("token").asString()));
			}
		}
	}

	/** @return one page of the items (parameters offset and limit), with their total count */
	private static String page(String name, List<String> items, Map<String, String> query) {
		int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
		// No bounds here and page is ignored; Redmine turns a limit below 1 into 25, caps it at
		// 100 and also accepts page.
		int limit = Integer.parseInt(query.getOrDefault("limit", "25"));
		return "{\"" + name + "\":[" + String.join(",", items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())))
			+ "],\"total_count\":" + items.size() + ",\"offset\":" + offset + ",\"limit\":" + limit + "}";
	}

	private String renderTimeEntry(ObjectNode sent) {
		ObjectNode entry = JSON.createObjectNode();
		entry.put("id", sent.get("id").asInt());
		entry.putObject("project").put("id", 1).put("name", "Test project");
		entry.putObject("issue").put("id", sent.path("issue_id").asInt());
		entry.putObject("user").put("id", 5).put("name", "Rita Reporter");
		entry.putObject("activity").put("id", 9).put("name", "Development");
		entry.put("hours", sent.path("hours").asDouble());
		entry.put("comments", sent.path("comments").asString(""));
		entry.put("spent_on", sent.path("spent_on").asString());
		return entry.toString();
	}

	private static String now() {
		return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
	}

	/** @return the issue as Redmine shows it: names for the ids that were sent, its relations if asked */
	private String render(ObjectNode sent, boolean withRelations) {
		ObjectNode issue = JSON.createObjectNode();
		issue.put("id", sent.get("id").asInt());
		issue.putObject("project").put("id", 1).put("name", "Test project");
		issue.putObject("tracker").put("id", 1).put("name", "Anomalie");
		int status = sent.path("status_id").asInt(1);
		issue.putObject("status").put("id", status).put("name", STATUSES.getOrDefault(status, "New"));
		issue.putObject("priority").put("id", sent.path("priority_id").asInt(2))
			.put("name", sent.path("priority_id").asInt(2) == 1 ? "Low" : "Normal");
		issue.putObject("author").put("id", 5).put("name", "Rita Reporter");
		if (sent.has("assigned_to_id")) {
			issue.putObject("assigned_to").put("id", 5).put("name", "Rita Reporter");
		}
		if (sent.has("parent_issue_id")) {
			issue.putObject("parent").put("id", sent.get("parent_issue_id").asInt());
		}
		issue.put("subject", sent.path("subject").asString());
		issue.put("description", sent.path("description").asString(""));
		ArrayNode customFields = issue.putArray("custom_fields");
		for (JsonNode field : sent.path("custom_fields")) {
			// the stand-in's one custom field, Severity (id 1), shown with its name
			customFields.add(((ObjectNode) field.deepCopy()).put("name", field.path("id").asInt() == 1 ? "Severity" : ""));
		}
		int id = sent.get("id").asInt();
		ArrayNode files = issue.putArray("attachments");
		attachments(id).forEach((name, content) -> files.addObject().put("id", name.hashCode()).put("filename", name)
			.put("filesize", content.length));
		issue.put("created_on", sent.path("created_on").asString()).put("updated_on", sent.path("updated_on").asString());
		if (withRelations) {
			ArrayNode issueRelations = issue.putArray("relations");
			relations.stream().filter(relation -> relation.get("issue_id").asInt() == id || relation.get("issue_to_id").asInt() == id)
				.forEach(issueRelations::add);
		}
		return issue.toString();
	}

	private static Map<String, String> parameters(HttpExchange exchange) {
		Map<String, String> parameters = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String parameter : query.split("&")) {
				String[] pair = parameter.split("=", 2);
				parameters.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
					pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
			}
		}
		return parameters;
	}

	private boolean authenticated(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String parameter : query.split("&")) {
				if (parameter.equals("key=" + URLDecoder.decode(token, StandardCharsets.UTF_8))) {
					return true;
				}
			}
		}
		if (token.equals(exchange.getRequestHeaders().getFirst("X-Redmine-API-Key"))) {
			return true;
		}
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		return authorization != null && authorization.equals("Basic "
			+ Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
	}

	private static Matcher match(String regex, String path) {
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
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
