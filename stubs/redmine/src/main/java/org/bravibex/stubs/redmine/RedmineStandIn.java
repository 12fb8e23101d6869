package org.bravibex.stubs.redmine;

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
 * Stand-in for a Redmine server: the REST JSON calls that the Redmine connector (003_org) makes through
 * redmine-java-api, on one project (id 1, "Test project", key "test") with one tracker ("Anomalie", id 1), one custom
 * field, one member (the reporter, role "Reporter"), one version, one category, and the workflow call of the extension
 * that the connector relies on ({@code /workflows/{role id}.json}). It keeps in memory the issues and uploads that it
 * is sent, and answers from them. One user may call it, with HTTP Basic or with an API key (parameter {@code key} or
 * header X-Redmine-API-Key).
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

	private final HttpServer server;

	private final String user;

	private final String password;

	private final String token;

	private final AtomicInteger ids = new AtomicInteger(100);

	/** issue id → the issue as it was sent, with its id, project, tracker, status and author */
	private final Map<Integer, ObjectNode> issues = new LinkedHashMap<>();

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
				send(exchange, 200, "{\"roles\":[{\"id\":3,\"name\":\"Reporter\"}]}");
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
				issues.put(id, issue);
				keepUploads(id, issue);
				send(exchange, 201, "{\"issue\":" + render(issue) + "}");
			} else if ((m = match("/issues/(\\d+)\\.json", path)) != null && issues.containsKey(Integer.parseInt(m.group(1)))) {
				int id = Integer.parseInt(m.group(1));
				if (method.equals("PUT")) {
					keepUploads(id, (ObjectNode) JSON.readTree(body).get("issue"));
					send(exchange, 200, "");
				} else {
					send(exchange, 200, "{\"issue\":" + render(issues.get(id)) + "}");
				}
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

	/** @return the issue as Redmine shows it: names for the ids that were sent */
	private String render(ObjectNode sent) {
		ObjectNode issue = JSON.createObjectNode();
		issue.put("id", sent.get("id").asInt());
		issue.putObject("project").put("id", 1).put("name", "Test project");
		issue.putObject("tracker").put("id", 1).put("name", "Anomalie");
		issue.putObject("status").put("id", 1).put("name", "New");
		issue.putObject("priority").put("id", sent.path("priority_id").asInt(2))
			.put("name", sent.path("priority_id").asInt(2) == 1 ? "Low" : "Normal");
		issue.putObject("author").put("id", 5).put("name", "Rita Reporter");
		if (sent.has("assigned_to_id")) {
			issue.putObject("assigned_to").put("id", 5).put("name", "Rita Reporter");
		}
		issue.put("subject", sent.path("subject").asString());
		issue.put("description", sent.path("description").asString(""));
		ArrayNode customFields = issue.putArray("custom_fields");
		if (sent.has("custom_fields")) {
			customFields.addAll((ArrayNode) sent.get("custom_fields"));
		}
		int id = sent.get("id").asInt();
		ArrayNode files = issue.putArray("attachments");
		attachments(id).forEach((name, content) -> files.addObject().put("id", name.hashCode()).put("filename", name)
			.put("filesize", content.length));
		return issue.toString();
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
