package org.bravibex.stubs.tuleap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for a Tuleap server: the REST calls under /api that the Tuleap connector (027_tuleap) makes, on one
 * project ({@value #PROJECT_ID}, "Test project") with one tracker ({@value #TRACKER_ID}, "Bugs", laid out like Tuleap's
 * bug tracker template). It keeps in memory the artifacts, temporary files and attachments that it is sent, and
 * answers from them. One user may call it, with HTTP Basic or with the header X-Auth-AccessKey.
 * <p>
 * Settings (system properties): {@code tuleap.port} (8090), {@code tuleap.user} (reporter), {@code tuleap.password}
 * (reporter), {@code tuleap.token} (stand-in-token). It listens on localhost only.
 */
public final class TuleapStandIn {

	static final long PROJECT_ID = 101;

	static final long TRACKER_ID = 11;

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final HttpServer server;

	private final String user;

	private final String password;

	private final String token;

	private final AtomicLong ids = new AtomicLong(1000);

	/** artifact id → field id → the value that was sent (value or bind_value_ids) */
	private final Map<Long, Map<Long, JsonNode>> artifacts = new TreeMap<>();

	/** temporary file id → name and chunks by offset (the first one at offset 1) */
	private final Map<Long, TemporaryFile> files = new HashMap<>();

	private record TemporaryFile(String name, Map<Integer, byte[]> chunks) {

		byte[] content() {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			chunks.values().forEach(out::writeBytes);
			return out.toByteArray();
		}
	}

	private TuleapStandIn(int port, String user, String password, String token) throws IOException {
		this.user = user;
		this.password = password;
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", this::handle);
		server.start();
	}

	public static TuleapStandIn start(int port, String user, String password, String token) throws IOException {
		return new TuleapStandIn(port, user, password, token);
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.getInteger("tuleap.port", 8090);
		start(port, System.getProperty("tuleap.user", "reporter"), System.getProperty("tuleap.password", "reporter"),
			System.getProperty("tuleap.token", "stand-in-token"));
		System.out.println("Tuleap stand-in listening on http://localhost:" + port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the files attached to the artifact: name → content
	 */
	public synchronized Map<String, byte[]> attachments(long artifactId) {
		Map<String, byte[]> attached = new LinkedHashMap<>();
		JsonNode fileIds = artifacts.getOrDefault(artifactId, Map.of()).get(Tracker.ATTACHMENT_FIELD);
		if (fileIds != null) {
			fileIds.forEach(id -> attached.put(files.get(id.asLong()).name(), files.get(id.asLong()).content()));
		}
		return attached;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			if (!authenticated(exchange)) {
				reply(exchange, 401, error(401, "Unauthorized"));
				return;
			}
			String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String method = exchange.getRequestMethod();
			String id = path.length > 1 ? path[1] : null;
			// the route with its id replaced by {id}, e.g. "GET projects/{id}/trackers"
			String route = method + " " + path[0] + (id == null ? "" : "/{id}") + (path.length > 2 ? "/" + path[2] : "");
			JsonNode body = "GET".equals(method) ? null : JSON.readTree(exchange.getRequestBody());
			JsonNode answer = switch (route) {
				case "GET projects" -> projects(query);
				case "GET projects/{id}" -> isProject(id) ? project() : null;
				case "GET projects/{id}/trackers" -> isProject(id) ? JSON.createArrayNode().add(Tracker.tracker()) : null;
				case "GET trackers/{id}" -> Long.toString(TRACKER_ID).equals(id) ? Tracker.tracker() : null;
				case "GET artifacts" -> artifactCollection(query);
				case "GET artifacts/{id}" -> artifact(Long.parseLong(id));
				case "POST artifacts" -> createArtifact(body);
				case "PUT artifacts/{id}" -> updateArtifact(Long.parseLong(id), body);
				case "POST artifact_temporary_files" -> createFile(body);
				case "PUT artifact_temporary_files/{id}" -> addChunk(Long.parseLong(id), body);
				default -> null;
			};
			if (answer == null) {
				reply(exchange, 404, error(404, "Not Found"));
			} else {
				reply(exchange, "POST".equals(method) ? 201 : 200, answer);
			}
		} catch (RuntimeException e) {
			reply(exchange, 400, error(400, e.getMessage()));
		} finally {
			exchange.close();
		}
	}

	private boolean authenticated(HttpExchange exchange) {
		String basic = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		return basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))
			|| token.equals(exchange.getRequestHeaders().getFirst("X-Auth-AccessKey"));
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static boolean isProject(String id) {
		return Long.toString(PROJECT_ID).equals(id);
	}

	private static ObjectNode project() {
		ObjectNode project = JSON.createObjectNode().put("id", PROJECT_ID).put("label", "Test project")
			.put("label_without_icon", "Test project").put("shortname", "test-project");
		project.putArray("resources").addObject().put("type", "trackers").put("uri", "projects/" + PROJECT_ID + "/trackers");
		return project;
	}

	/** GET /api/projects?limit&offset&query={"is_member_of":true}: the user is a member of the one project */
	private static ArrayNode projects(Map<String, String> query) {
		ArrayNode page = JSON.createArrayNode();
		if (Integer.parseInt(query.getOrDefault("offset", "0")) == 0 && Integer.parseInt(query.getOrDefault("limit", "10")) > 0) {
			page.add(project());
		}
		return page;
	}

	/** GET /api/artifacts?query={"id":[…]}&limit&offset */
	private JsonNode artifactCollection(Map<String, String> query) {
		ObjectNode collection = JSON.createObjectNode();
		ArrayNode found = collection.putArray("collection");
		JSON.readTree(query.get("query")).get("id").forEach(id -> {
			JsonNode artifact = artifact(id.asLong());
			if (artifact != null) {
				found.add(artifact);
			}
		});
		return collection;
	}

	private JsonNode artifact(long id) {
		Map<Long, JsonNode> values = artifacts.get(id);
		if (values == null) {
			return null;
		}
		ObjectNode artifact = JSON.createObjectNode().put("id", id).put("html_url", "/plugins/tracker/?aid=" + id);
		artifact.putObject("tracker").put("id", TRACKER_ID).put("label", "Bugs");
		artifact.putObject("project").put("id", PROJECT_ID).put("label", "Test project");
		ArrayNode assignees = artifact.putArray("assignees");
		ArrayNode artifactValues = artifact.putArray("values");
		for (JsonNode field : Tracker.tracker().get("fields")) {
			long fieldId = field.get("field_id").asLong();
			JsonNode sent = values.get(fieldId);
			ObjectNode value = artifactValues.addObject().put("field_id", fieldId)
				.put("label", field.get("label").asString()).put("type", field.get("type").asString());
			if (fieldId == Tracker.ATTACHMENT_FIELD) {
				ArrayNode descriptions = value.putArray("file_descriptions");
				if (sent != null) {
					sent.forEach(fileId -> descriptions.addObject().put("id", fileId.asLong())
						.put("name", files.get(fileId.asLong()).name()));
				}
			} else if (field.has("values")) {
				ArrayNode chosen = value.putArray("values");
				ArrayNode bound = value.putArray("bind_value_ids");
				if (sent != null) {
					sent.forEach(bindId -> field.get("values").forEach(option -> {
						if (option.get("id").asLong() == bindId.asLong()) {
							chosen.add(option);
							bound.add(bindId.asLong());
							if (fieldId == Tracker.ASSIGNEE_FIELD) {
								assignees.addObject().put("username", option.get("label").asString());
							}
						}
					}));
				}
			} else {
				value.put("value", sent == null ? null : sent.asString());
			}
		}
		return artifact;
	}

	/** POST /api/artifacts {tracker:{id}, values:[{field_id, value | bind_value_ids}]} */
	private JsonNode createArtifact(JsonNode body) {
		if (body.get("tracker").get("id").asLong() != TRACKER_ID) {
			return null;
		}
		long id = ids.incrementAndGet();
		Map<Long, JsonNode> values = new HashMap<>();
		// Required fields such as Summary are not checked here, unlike Tuleap, which rejects an
		// artifact that lacks them.
		setValues(values, body.get("values"));
		artifacts.put(id, values);
		return JSON.createObjectNode().put("id", id).put("uri", "artifacts/" + id);
	}

	/** PUT /api/artifacts/{id} {values:[{field_id, value}]} */
	private JsonNode updateArtifact(long id, JsonNode body) {
		Map<Long, JsonNode> values = artifacts.get(id);
		if (values == null) {
			return null;
		}
		// Values go in without checks: a status change that the tracker's workflow does not allow
		// is stored here, where Tuleap rejects it.
		setValues(values, body.get("values"));
		return JSON.createObjectNode();
	}

	private static void setValues(Map<Long, JsonNode> values, JsonNode sent) {
		for (JsonNode value : sent) {
			JsonNode bound = value.get("bind_value_ids");
			JsonNode plain = value.get("value");
			values.put(value.get("field_id").asLong(), bound != null && !bound.isEmpty() || plain == null ? bound : plain);
		}
	}

	/** POST /api/artifact_temporary_files {name, description, content}: the first chunk */
	private JsonNode createFile(JsonNode body) {
		long id = ids.incrementAndGet();
		Map<Integer, byte[]> chunks = new TreeMap<>();
		chunks.put(1, Base64.getDecoder().decode(body.get("content").asString()));
		files.put(id, new TemporaryFile(body.get("name").asString(), chunks));
		return JSON.createObjectNode().put("id", id).put("name", body.get("name").asString());
	}

	/** PUT /api/artifact_temporary_files/{id} {content, offset}: the next chunks, from offset 2 */
	private JsonNode addChunk(long id, JsonNode body) {
		TemporaryFile file = files.get(id);
		if (file == null) {
			return null;
		}
		file.chunks().put(body.get("offset").asInt(), Base64.getDecoder().decode(body.get("content").asString()));
		return JSON.createObjectNode();
	}

	private static JsonNode error(int code, String message) {
		ObjectNode error = JSON.createObjectNode();
		error.putObject("error").put("code", code).put("message", message);
		return error;
	}

	private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
		byte[] bytes = JSON.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * The tracker "Bugs", with the fields of Tuleap's bug tracker template, and a workflow on its status.
	 */
	private static final class Tracker {

		static final long ASSIGNEE_FIELD = 5;

		static final long ATTACHMENT_FIELD = 6;

		private static final List<String> SUBMITTER = List.of("read", "update", "submit");

		static ObjectNode tracker() {
			ObjectNode tracker = JSON.createObjectNode().put("id", TRACKER_ID).put("label", "Bugs");
			ArrayNode fields = tracker.putArray("fields");
			field(fields, 1, "summary", "Summary", "string", true);
			field(fields, 2, "details", "Original Submission", "text", false);
			options(field(fields, 3, "severity", "Severity", "sb", false), 301, "Minor", 302, "Major");
			options(field(fields, 4, "status_id", "Status", "sb", false), 401, "New", 402, "Closed");
			options(field(fields, ASSIGNEE_FIELD, "assigned_to", "Assigned to", "sb", false), 501, "reporter", 502, "developer");
			field(fields, ATTACHMENT_FIELD, "attachment", "Attachments", "file", false);
			field(fields, 7, "artifact_id", "Artifact ID", "aid", false).putArray("permissions").add("read");
			ObjectNode workflow = tracker.putObject("workflow").put("field_id", 4).put("is_used", "1");
			ArrayNode transitions = workflow.putArray("transitions");
			transitions.addObject().putNull("from_id").put("to_id", 401);
			transitions.addObject().put("from_id", 401).put("to_id", 402);
			return tracker;
		}

		private static ObjectNode field(ArrayNode fields, long id, String name, String label, String type, boolean required) {
			ObjectNode field = fields.addObject().put("field_id", id).put("name", name).put("label", label)
				.put("type", type).put("required", required);
			SUBMITTER.forEach(field.putArray("permissions")::add);
			return field;
		}

		private static void options(ObjectNode field, long id1, String label1, long id2, String label2) {
			ArrayNode values = field.putArray("values");
			values.addObject().put("id", id1).put("label", label1).put("is_hidden", false);
			values.addObject().put("id", id2).put("label", label2).put("is_hidden", false);
		}
	}
}
