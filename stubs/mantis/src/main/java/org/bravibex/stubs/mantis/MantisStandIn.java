package org.bravibex.stubs.mantis;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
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
 * Stand-in for a MantisBT server: the REST calls under {@code /api/rest} that the Mantis connector (024_mantis) makes,
 * on one project (id 1, "Test project") with a category, a version and three custom fields (a list, check boxes, a
 * date), and the severity, priority and reproducibility enumerations. It keeps in memory the issues and files that
 * it is sent, and answers from them: the ids that an issue is sent with become the names of its category, severity…
 * One user may call it, with his API token in the Authorization header; a missing summary, description or category
 * is refused, as Mantis does.
 * <p>
 * Settings (system properties): {@code mantis.port} (8094), {@code mantis.user} (reporter), {@code mantis.token}
 * (stand-in-token). It listens on localhost only.
 */
public final class MantisStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private static final String PROJECT = """
		{"id":1,"name":"Test project","status":{"id":10,"name":"development"},"enabled":true,
		 "categories":[{"id":1,"name":"General"},{"id":2,"name":"UI"}],
		 "versions":[{"id":1,"name":"1.0","released":false}],
		 "custom_fields":[
		  {"id":1,"name":"Platform","type":"list","default_value":"Windows","possible_values":"Linux|Windows|Mac","require_report":true},
		  {"id":2,"name":"Browsers","type":"checkbox","default_value":"Firefox","possible_values":"Firefox|Chrome|Safari","require_report":false},
		  {"id":3,"name":"Due date","type":"date","default_value":"","possible_values":"","require_report":false}]}""";

	private static final Map<String, String> ENUMS = Map.of(
		"severity_enum_string", "[{\"id\":10,\"name\":\"feature\",\"label\":\"feature\"},{\"id\":50,\"name\":\"minor\",\"label\":\"minor\"},"
			+ "{\"id\":60,\"name\":\"major\",\"label\":\"major\"}]",
		"priority_enum_string", "[{\"id\":20,\"name\":\"low\",\"label\":\"low\"},{\"id\":30,\"name\":\"normal\",\"label\":\"normal\"},"
			+ "{\"id\":40,\"name\":\"high\",\"label\":\"high\"}]",
		"reproducibility_enum_string", "[{\"id\":10,\"name\":\"always\",\"label\":\"always\"},"
			+ "{\"id\":30,\"name\":\"sometimes\",\"label\":\"sometimes\"}]");

	private final HttpServer server;

	private final String user;

	private final String token;

	private final JsonNode project = JSON.readTree(PROJECT);

	private final AtomicInteger ids = new AtomicInteger(0);

	/** issue id → the issue as Mantis shows it */
	private final Map<Integer, ObjectNode> issues = new LinkedHashMap<>();

	/** issue id → file name → content */
	private final Map<Integer, Map<String, byte[]>> files = new LinkedHashMap<>();

	private MantisStandIn(int port, String user, String token) throws IOException {
		this.user = user;
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/rest/", this::handle);
		server.start();
	}

	public static MantisStandIn start(int port, String user, String token) throws IOException {
		return new MantisStandIn(port, user, token);
	}

	public static void main(String[] args) throws IOException {
		MantisStandIn standIn = start(Integer.getInteger("mantis.port", 8094), System.getProperty("mantis.user", "reporter"),
			System.getProperty("mantis.token", "stand-in-token"));
		System.out.println("Mantis stand-in on http://localhost:" + standIn.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** @return the issue as it was kept, null where there is none of that id */
	public synchronized JsonNode issue(int id) {
		return issues.get(id);
	}

	/** @return the files attached to an issue, by name */
	public synchronized Map<String, byte[]> files(int issueId) {
		return files.getOrDefault(issueId, Map.of());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (!token.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				error(exchange, 401, "API token not found");
				return;
			}
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getPath().substring("/api/rest".length());
			JsonNode body = method.equals("POST") ? JSON.readTree(exchange.getRequestBody()) : null;
			Matcher m;
			if (path.equals("/users/me")) {
				send(exchange, 200, "{\"id\":1,\"name\":\"" + user + "\",\"real_name\":\"Rita Reporter\"}");
			} else if (path.equals("/projects") || path.equals("/projects/") || path.equals("/projects/1")) {
				send(exchange, 200, "{\"projects\":[" + project + "]}");
			} else if (path.startsWith("/projects/")) {
				error(exchange, 404, "Project not found");
			} else if (path.equals("/config")) {
				String option = parameter(exchange, "option");
				send(exchange, 200, "{\"configs\":[{\"option\":\"" + option + "\",\"value\":" + ENUMS.get(option) + "}]}");
			} else if (path.equals("/issues") && method.equals("POST")) {
				create(exchange, (ObjectNode) body);
			} else if ((m = match("/issues/(\\d+)(/files)?", path)) != null) {
				int id = Integer.parseInt(m.group(1));
				if (!issues.containsKey(id)) {
					error(exchange, 404, "Issue #" + id + " not found");
				} else if (m.group(2) != null && method.equals("POST")) {
					for (JsonNode file : body.path("files")) {
						files.computeIfAbsent(id, key -> new LinkedHashMap<>())
							.put(file.path("name").asString(), Base64.getDecoder().decode(file.path("content").asString()));
					}
					send(exchange, 201, "{\"issues\":[" + render(id) + "]}");
				} else {
					send(exchange, 200, "{\"issues\":[" + render(id) + "]}");
				}
			} else {
				error(exchange, 404, "No route " + path);
			}
		}
	}

	private void create(HttpExchange exchange, ObjectNode sent) throws IOException {
		for (String required : new String[]{"summary", "description"}) {
			if (sent.path(required).asString("").isBlank()) {
				error(exchange, 400, required.substring(0, 1).toUpperCase() + required.substring(1) + " not specified");
				return;
			}
		}
		JsonNode category = find(project.path("categories"), sent.path("category"));
		if (category == null) {
			error(exchange, 400, "Category field must be supplied.");
			return;
		}
		int id = ids.incrementAndGet();
		ObjectNode issue = JSON.createObjectNode();
		issue.put("id", id);
		issue.put("summary", sent.path("summary").asString());
		issue.put("description", sent.path("description").asString());
		issue.putObject("project").put("id", 1).put("name", project.path("name").asString());
		issue.set("category", category);
		issue.putObject("reporter").put("id", 1).put("name", user);
		issue.putObject("status").put("id", 10).put("name", "new").put("label", "new");
		for (String enumeration : new String[]{"severity", "priority", "reproducibility"}) {
			JsonNode value = find(JSON.readTree(ENUMS.get(enumeration + "_enum_string")), sent.path(enumeration));
			if (value != null) {
				issue.set(enumeration, value);
			}
		}
		JsonNode version = find(project.path("versions"), sent.path("version"));
		if (version != null) {
			issue.set("version", version);
		}
		ArrayNode customFields = issue.putArray("custom_fields");
		for (JsonNode value : sent.path("custom_fields")) {
			JsonNode field = find(project.path("custom_fields"), value.path("field"));
			if (field != null) {
				customFields.addObject().put("value", value.path("value").asString())
					.putObject("field").put("id", field.path("id").asInt()).put("name", field.path("name").asString());
			}
		}
		issues.put(id, issue);
		send(exchange, 201, "{\"issue\":" + render(id) + "}");
	}

	/** @return the value of the list that the reference names, by id or else by name; null where none */
	private static JsonNode find(JsonNode values, JsonNode reference) {
		for (JsonNode value : values) {
			if (reference.has("id") ? value.path("id").asLong() == reference.path("id").asLong()
				: value.path("name").asString().equals(reference.path("name").asString(null))) {
				return value.deepCopy();
			}
		}
		return null;
	}

	private String render(int id) {
		ObjectNode issue = issues.get(id).deepCopy();
		ArrayNode attachments = issue.putArray("attachments");
		files(id).forEach((name, content) -> attachments.addObject().put("filename", name).put("size", content.length));
		return issue.toString();
	}

	private static String parameter(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String parameter : query.split("&")) {
				if (parameter.startsWith(name + "=")) {
					return URLDecoder.decode(parameter.substring(name.length() + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	private static Matcher match(String regex, String path) {
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
	}

	/** Answers as Mantis does on a refusal: its message, as JSON. */
	private static void error(HttpExchange exchange, int status, String message) throws IOException {
		send(exchange, status, JSON.createObjectNode().put("message", message).put("code", status).toString());
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
