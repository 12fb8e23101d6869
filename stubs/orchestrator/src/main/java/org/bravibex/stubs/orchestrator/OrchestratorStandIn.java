package org.bravibex.stubs.orchestrator;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for a test automation orchestrator, which commands the execution environments that run the tests: its
 * receptionist, observer and event bus on one port, for the automation connector (006_bravibex). It keeps in memory
 * the workflows and the publications that it is sent:
 * <ul>
 * <li>{@code POST /workflows}: a workflow (kind Workflow, with jobs), answered by a status whose details hold its
 * {@code workflow_id};</li>
 * <li>{@code GET /workflows/<id>}: the workflow's metadata and phase: RUNNING when each of its jobs has an environment
 * that holds all the job's tags ({@code runs-on}), else PENDING;</li>
 * <li>{@code GET /channels}: its two execution environments, each BUSY while a running workflow uses it, else IDLE;</li>
 * <li>{@code POST /publications}: a message for the event bus.</li>
 * </ul>
 * Every call needs the token as a Bearer token; otherwise, and on an unknown workflow or a message that is not one,
 * it answers a status in JSON with the error's code.
 * <p>
 * Settings (system properties): {@code orchestrator.port} (8099), {@code orchestrator.token} (stand-in-token). It
 * listens on localhost only.
 */
public final class OrchestratorStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	/** The execution environments: name → tags. */
	private static final Map<String, List<String>> ENVIRONMENTS = Map.of(
		"linux-cucumber", List.of("linux", "cucumber"),
		"windows-robot", List.of("windows", "robotframework"));

	private final HttpServer server;

	private final String token;

	/** workflow id → the workflow as it was sent */
	private final Map<String, JsonNode> workflows = new LinkedHashMap<>();

	private final Map<String, Instant> created = new LinkedHashMap<>();

	private final List<JsonNode> publications = new ArrayList<>();

	private OrchestratorStandIn(int port, String token) throws IOException {
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static OrchestratorStandIn start(int port, String token) throws IOException {
		return new OrchestratorStandIn(port, token);
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.getInteger("orchestrator.port", 8099);
		start(port, System.getProperty("orchestrator.token", "stand-in-token"));
		System.out.println("Orchestrator stand-in listening on http://localhost:" + port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the workflows received, by id
	 */
	public synchronized Map<String, JsonNode> workflows() {
		return new LinkedHashMap<>(workflows);
	}

	/**
	 * @return the messages published on the event bus, in order
	 */
	public synchronized List<JsonNode> publications() {
		return new ArrayList<>(publications);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				reply(exchange, status(401, "Unauthorized", "A valid token is needed", Map.of()));
				return;
			}
			String path = exchange.getRequestURI().getPath();
			String route = exchange.getRequestMethod() + " " + path.replaceFirst("^/workflows/[^/]+$", "/workflows/{id}");
			switch (route) {
				case "POST /workflows" -> receiveWorkflow(exchange, JSON.readTree(exchange.getRequestBody()));
				case "GET /workflows/{id}" -> reply(exchange, workflow(path.substring("/workflows/".length())));
				case "GET /channels" -> reply(exchange, status(200, "Channels", null, Map.of("items", channels())));
				case "POST /publications" -> {
					JsonNode message = JSON.readTree(exchange.getRequestBody());
					if (!message.hasNonNull("kind")) {
						reply(exchange, status(422, "Invalid", "Not a message: it has no kind", Map.of()));
						return;
					}
					publications.add(message);
					reply(exchange, status(200, "Publication received", null, Map.of()));
				}
				default -> reply(exchange, status(404, "Not found", route, Map.of()));
			}
		} catch (RuntimeException e) {
			reply(exchange, status(400, "Bad request", e.getMessage(), Map.of()));
		}
	}

	private void receiveWorkflow(HttpExchange exchange, JsonNode workflow) throws IOException {
		if (!"Workflow".equals(workflow.path("kind").asString("")) || workflow.path("jobs").isEmpty()) {
			reply(exchange, status(422, "Invalid", "Not a workflow with jobs", Map.of()));
			return;
		}
		String id = UUID.randomUUID().toString();
		workflows.put(id, workflow);
		created.put(id, Instant.now());
		reply(exchange, status(201, "Workflow " + workflow.at("/metadata/name").asString("") + " accepted", null,
			Map.of("workflow_id", id)));
	}

	private ObjectNode workflow(String id) {
		JsonNode workflow = workflows.get(id);
		if (workflow == null) {
			return status(404, "Not found", "No workflow " + id, Map.of());
		}
		ObjectNode data = JSON.createObjectNode().put("apiVersion", "opentestfactory.org/v1alpha1").put("kind", "Workflow");
		data.putObject("metadata").put("name", workflow.at("/metadata/name").asString(""))
			.put("namespace", "default").put("workflow_id", id).put("creationTimestamp", created.get(id).toString());
		// The phase depends only on tags here and never moves on; the real orchestrator runs the
		// jobs and the workflow ends.
		data.putObject("status").put("phase", runs(workflow) ? "RUNNING" : "PENDING");
		return data;
	}

	/**
	 * @return whether each job of the workflow has an environment that holds all its tags
	 */
	private static boolean runs(JsonNode workflow) {
		for (JsonNode job : workflow.path("jobs")) {
			List<String> tags = new ArrayList<>();
			job.path("runs-on").forEach(tag -> tags.add(tag.asString()));
			if (environmentsFor(tags).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static List<String> environmentsFor(List<String> tags) {
		return ENVIRONMENTS.entrySet().stream().filter(environment -> environment.getValue().containsAll(tags))
			.map(Map.Entry::getKey).sorted().toList();
	}

	private ArrayNode channels() {
		List<String> busy = new ArrayList<>();
		workflows.values().stream().filter(OrchestratorStandIn::runs).forEach(workflow -> workflow.path("jobs").forEach(job -> {
			List<String> tags = new ArrayList<>();
			job.path("runs-on").forEach(tag -> tags.add(tag.asString()));
			busy.add(environmentsFor(tags).getFirst());
		}));
		ArrayNode items = JSON.createArrayNode();
		ENVIRONMENTS.keySet().stream().sorted().forEach(name -> {
			ObjectNode channel = items.addObject().put("apiVersion", "opentestfactory.org/v1alpha1").put("kind", "Channel");
			channel.putObject("metadata").put("name", name);
			ArrayNode tags = channel.putObject("spec").putArray("tags");
			ENVIRONMENTS.get(name).forEach(tags::add);
			channel.putObject("status").put("phase", busy.contains(name) ? "BUSY" : "IDLE");
		});
		return items;
	}

	private static ObjectNode status(int code, String message, String reason, Map<String, Object> details) {
		ObjectNode status = JSON.createObjectNode().put("apiVersion", "v1").put("kind", "Status")
			.put("status", code < 400 ? "Success" : "Failure").put("code", code).put("message", message);
		if (reason != null) {
			status.put("reason", reason);
		}
		status.set("details", JSON.valueToTree(details));
		return status;
	}

	private static void reply(HttpExchange exchange, ObjectNode body) throws IOException {
		byte[] bytes = JSON.writeValueAsString(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(body.path("code").asInt(200), bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
