package org.bravibex.stubs.gitlab;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Stand-in for a GitLab server: the REST v4 calls that the GitLab connector (022_org) makes through gitlab4j, and its
 * GraphQL query that follows moved issues ({@code POST /api/graphql}). Two projects of the group {@code group} (id 10):
 * {@code group/project} (id 1), with labels, a member, a milestone, a board, an epic of the group and a description template
 * {@code Bug.md}, and {@code group/other} (id 2). It keeps in memory the issues, uploads and links that it is sent, and
 * answers from them; {@link #moveIssue} moves an issue as GitLab's move does. One token may call it, in the header
 * PRIVATE-TOKEN or as a bearer token; anything else gets 401.
 * <p>
 * Settings (system properties): {@code gitlab.port} (8095), {@code gitlab.token} (stand-in-token). It listens on
 * localhost only. The GraphQL query that follows moves and the GitLab integration's GraphQL operations are run by
 * {@link GraphQlExecutor} against the same issues.
 */
public final class GitLabStandIn {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private static final String BOARD_ID = "gid://gitlab/Board/5";

	/** The labels of {@code group/project}, and of the group */
	private static final List<String> LABELS = List.of("bug", "priority::high", "priority::low", "status::doing");

	private final HttpServer server;

	private final String token;

	private final AtomicLong ids = new AtomicLong(1000);

	/** project id → the project */
	private final Map<Long, ObjectNode> projects = new LinkedHashMap<>();

	/** global issue id → the issue, as GitLab shows it */
	private final Map<Long, ObjectNode> issues = new LinkedHashMap<>();

	/** upload path (/uploads/…) → content */
	private final Map<String, byte[]> uploads = new LinkedHashMap<>();

	private GitLabStandIn(int port, String token) throws IOException {
		this.token = token;
		project(1, "Project", "project", "main");
		project(2, "Other", "other", "main");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static GitLabStandIn start(int port, String token) throws IOException {
		return new GitLabStandIn(port, token);
	}

	public static void main(String[] args) throws IOException {
		GitLabStandIn standIn = start(Integer.getInteger("gitlab.port", 8095), System.getProperty("gitlab.token", "stand-in-token"));
		System.out.println("GitLab stand-in on http://localhost:" + standIn.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** @return the issue of that global id, as GitLab shows it */
	public synchronized JsonNode issue(long id) {
		return issues.get(id);
	}

	/** @return the content of an upload, by its path /uploads/… */
	public synchronized byte[] upload(String path) {
		return uploads.get(path);
	}

	/**
	 * Moves an issue to another project, as GitLab does: a copy is made there, and the issue is closed with
	 * {@code moved_to_id} naming the copy.
	 *
	 * @return the global id of the copy
	 */
	public synchronized long moveIssue(long id, long toProjectId) {
		ObjectNode moved = issues.get(id).deepCopy();
		long newId = ids.incrementAndGet();
		moved.put("id", newId).put("iid", nextIid(toProjectId)).put("project_id", toProjectId);
		issues.put(newId, moved);
		issues.get(id).put("state", "closed").put("moved_to_id", newId);
		return newId;
	}

	private void project(long id, String name, String path, String defaultBranch) {
		ObjectNode project = JSON.createObjectNode().put("id", id).put("name", name).put("path", path)
			.put("path_with_namespace", "group/" + path).put("default_branch", defaultBranch)
			.put("web_url", "http://localhost/group/" + path);
		project.putObject("namespace").put("id", 10).put("name", "group").put("path", "group").put("kind", "group")
			.put("full_path", "group");
		projects.put(id, project);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (!authenticated(exchange)) {
				send(exchange, 401, "{\"message\":\"401 Unauthorized\"}");
				return;
			}
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getRawPath();
			Map<String, List<String>> query = parameters(exchange.getRequestURI().getRawQuery());
			byte[] body = exchange.getRequestBody().readAllBytes();
			Matcher m;
			if (path.equals("/api/graphql") && method.equals("POST")) {
				JsonNode request = JSON.readTree(body);
				String document = request.path("query").asString();
				send(exchange, 200, GraphQlExecutor.execute(document, request.path("variables"), this::resolve).toString());
			} else if (path.equals("/api/v4/version")) {
				// This is a fixed version, whereas a GitLab server reports the one it runs.
				send(exchange, 200, "{\"version\":\"17.0.0\",\"revision\":\"stand-in\"}");
			} else if (path.equals("/api/v4/groups/10/epics")) {
				sendPage(exchange, List.of(JSON.createObjectNode().put("id", 30).put("iid", 1).put("group_id", 10)
					.put("title", "Checkout").put("state", "opened")));
			} else if ((m = match("/api/v4/projects/([^/]+)(/.*)?", path)) != null) {
				ObjectNode project = findProject(URLDecoder.decode(m.group(1), StandardCharsets.UTF_8));
				if (project == null) {
					send(exchange, 404, "{\"message\":\"404 Project Not Found\"}");
				} else {
					project(exchange, method, project, m.group(2) == null ? "" : m.group(2), query, body);
				}
			} else {
				send(exchange, 404, "{\"message\":\"404 Not Found\"}");
			}
		}
	}

	private void project(HttpExchange exchange, String method, ObjectNode project, String path,
						 Map<String, List<String>> query, byte[] body) throws IOException {
		long projectId = project.get("id").asLong();
		boolean main = projectId == 1;
		Matcher m;
		if (path.isEmpty()) {
			send(exchange, 200, project.toString());
		} else if (path.equals("/labels")) {
			ArrayNode labels = JSON.createArrayNode();
			if (main) {
				LABELS.forEach(name -> labels.addObject().put("id", 20 + labels.size()).put("name", name).put("color", "#428BCA"));
			}
			sendPage(exchange, list(labels));
		} else if (path.equals("/users")) {
			sendPage(exchange, List.of(JSON.createObjectNode().put("id", 5).put("username", "reporter")
				.put("name", "Rita Reporter").put("state", "active")));
		} else if (path.equals("/milestones")) {
			sendPage(exchange, main ? List.of(JSON.createObjectNode().put("id", 7).put("iid", 1).put("project_id", 1)
				.put("title", "1.0").put("state", "active")) : List.of());
		} else if (path.equals("/repository/tree")) {
			sendPage(exchange, main && ".gitlab/issue_templates".equals(first(query, "path"))
				? List.of(JSON.createObjectNode().put("id", "a1").put("name", "Bug.md").put("type", "blob")
				.put("path", ".gitlab/issue_templates/Bug.md").put("mode", "100644"))
				: List.of());
		} else if (main && path.startsWith("/repository/files/") && URLDecoder.decode(path.substring("/repository/files/".length()),
			StandardCharsets.UTF_8).equals(".gitlab/issue_templates/Bug.md")) {
			send(exchange, 200, JSON.createObjectNode().put("file_name", "Bug.md")
				.put("file_path", ".gitlab/issue_templates/Bug.md").put("ref", first(query, "ref")).put("encoding", "base64")
				.put("content", Base64.getEncoder().encodeToString("## Steps\n\n## Expected\n".getBytes(StandardCharsets.UTF_8)))
				.toString());
		} else if (path.equals("/uploads") && method.equals("POST")) {
			send(exchange, 201, upload(exchange, body).toString());
		} else if (path.equals("/issues") && method.equals("POST")) {
			send(exchange, 201, createIssue(projectId, parameters(new String(body, StandardCharsets.UTF_8))).toString());
		} else if (path.equals("/issues")) {
			sendPage(exchange, findIssues(projectId, query));
		} else if ((m = match("/issues/(\\d+)(/links)?", path)) != null && findIssue(projectId, Long.parseLong(m.group(1))) != null) {
			ObjectNode issue = findIssue(projectId, Long.parseLong(m.group(1)));
			Map<String, List<String>> form = parameters(new String(body, StandardCharsets.UTF_8));
			if (m.group(2) != null && method.equals("POST")) {
				ObjectNode target = findIssue(findProject(first(form, "target_project_id")).get("id").asLong(),
					Long.parseLong(first(form, "target_issue_iid")));
				String linkType = form.containsKey("link_type") ? first(form, "link_type") : "relates_to";
				(issue.has("links") ? (ArrayNode) issue.get("links") : issue.putArray("links")).addObject().put("target", target.get("id").asLong()).put("link_type", linkType);
				send(exchange, 201, JSON.createObjectNode().put("link_type", linkType).<ObjectNode>set("source_issue", issue)
					.set("target_issue", target).toString());
			} else if (method.equals("PUT")) {
				// Each form field is stored on the issue as the string it was sent as. Unlike
				// GitLab, state_event=close therefore leaves state unchanged, and labels becomes
				// one comma-joined string instead of an array.
				form.forEach((name, values) -> issue.put(name, values.getFirst()));
				issue.put("updated_at", Instant.now().toString());
				send(exchange, 200, issue.toString());
			} else {
				send(exchange, 200, issue.toString());
			}
		} else {
			send(exchange, 404, "{\"message\":\"404 Not Found\"}");
		}
	}

	private ObjectNode createIssue(long projectId, Map<String, List<String>> form) {
		long id = ids.incrementAndGet();
		ObjectNode issue = JSON.createObjectNode().put("id", id).put("iid", nextIid(projectId)).put("project_id", projectId)
			.put("title", first(form, "title")).put("description", form.containsKey("description") ? first(form, "description") : "")
			.put("state", "opened").put("confidential", Boolean.parseBoolean(first(form, "confidential")))
			.put("due_date", first(form, "due_date")).putNull("moved_to_id")
			.put("created_at", Instant.now().toString()).put("updated_at", Instant.now().toString());
		ArrayNode labels = issue.putArray("labels");
		if (form.containsKey("labels") && !first(form, "labels").isEmpty()) {
			Arrays.stream(first(form, "labels").split(",")).forEach(labels::add);
		}
		ArrayNode assignees = issue.putArray("assignees");
		form.getOrDefault("assignee_ids", form.getOrDefault("assignee_ids[]", List.of())).stream()
			.filter("5"::equals)
			.forEach(user -> assignees.addObject().put("id", 5).put("username", "reporter").put("name", "Rita Reporter"));
		if ("7".equals(first(form, "milestone_id"))) {
			issue.putObject("milestone").put("id", 7).put("iid", 1).put("title", "1.0");
		}
		if (form.containsKey("epic_id")) {
			issue.put("epic_id", Long.parseLong(first(form, "epic_id")));
		}
		issues.put(id, issue);
		return issue;
	}

	private List<JsonNode> findIssues(long projectId, Map<String, List<String>> query) {
		List<String> iids = query.getOrDefault("iids[]", List.of());
		String search = first(query, "search");
		String state = first(query, "state");
		// The search parameter is matched against the title only, whereas GitLab's issue search
		// also looks in the description.
		return issues.values().stream()
			.filter(issue -> issue.get("project_id").asLong() == projectId)
			.filter(issue -> iids.isEmpty() || iids.contains(issue.get("iid").asString()))
			.filter(issue -> search == null || issue.get("title").asString().toLowerCase(Locale.ROOT)
				.contains(search.toLowerCase(Locale.ROOT)))
			.filter(issue -> state == null || state.equals(issue.get("state").asString()))
			.map(JsonNode.class::cast)
			.toList();
	}

	private ObjectNode findIssue(long projectId, long iid) {
		return issues.values().stream()
			.filter(issue -> issue.get("project_id").asLong() == projectId && issue.get("iid").asLong() == iid)
			.findFirst().orElse(null);
	}

	private long nextIid(long projectId) {
		return issues.values().stream().filter(issue -> issue.get("project_id").asLong() == projectId).count() + 1;
	}

	private ObjectNode findProject(String idOrPath) {
		return projects.values().stream()
			.filter(project -> project.get("id").asString().equals(idOrPath) || project.get("path_with_namespace").asString().equals(idOrPath))
			.findFirst().orElse(null);
	}

	/**
	 * The objects of the GraphQL queries and mutations (see {@link GraphQlExecutor}): the instance's metadata (a
	 * Community Edition), the group and its projects with their issues, labels and milestone, an issue by its global id
	 * (with the issue it moved to), and the creation and update of an issue's notes.
	 */
	@SuppressWarnings("unchecked")
	private Object resolve(Map<String, Object> parent, String field, Map<String, Object> arguments) {
		if (parent == null) {
			Map<String, Object> input = (Map<String, Object>) arguments.getOrDefault("input", Map.of());
			return switch (field) {
				case "metadata" -> object("Metadata", "enterprise", false, "version", "17.0.0");
				case "project" -> {
					ObjectNode project = findProject(String.valueOf(arguments.get("fullPath")));
					yield project == null ? null : projectObject(project);
				}
				case "group" -> "group".equals(arguments.get("fullPath")) ? groupObject() : null;
				case "issue" -> {
					ObjectNode issue = issues.get(globalIdNumber(arguments.get("id")));
					yield issue == null ? null : issueObject(issue);
				}
				case "createNote" -> createNote(globalIdNumber(input.get("noteableId")), String.valueOf(input.get("body")));
				case "updateNote" -> updateNote(globalIdNumber(input.get("id")), String.valueOf(input.get("body")));
				default -> null;
			};
		}
		Object value = parent.get(field);
		return value instanceof Function<?, ?> function ? ((Function<Map<String, Object>, Object>) function).apply(arguments) : value;
	}

	private static long globalIdNumber(Object globalId) {
		String id = String.valueOf(globalId);
		return Long.parseLong(id.substring(id.lastIndexOf('/') + 1));
	}

	private static Map<String, Object> object(String typename, Object... fields) {
		Map<String, Object> object = new LinkedHashMap<>();
		object.put("__typename", typename);
		for (int i = 0; i < fields.length; i += 2) {
			object.put((String) fields[i], fields[i + 1]);
		}
		return object;
	}

	private Map<String, Object> groupObject() {
		return object("Group", "id", "gid://gitlab/Group/10", "path", "group", "fullPath", "group", "name", "group",
			"issues", (Function<Map<String, Object>, Object>) arguments -> issueConnection(null, arguments),
			"labels", labelConnection(), "milestones", milestoneConnection(),
			"boards", new GraphQlExecutor.Connection("Board", List.of()),
			"descendantGroups", new GraphQlExecutor.Connection("Group", List.of()));
	}

	private Map<String, Object> projectObject(ObjectNode project) {
		long projectId = project.get("id").asLong();
		return object("Project", "id", "gid://gitlab/Project/" + projectId, "path", project.get("path").asString(),
			"fullPath", project.get("path_with_namespace").asString(), "name", project.get("name").asString(),
			"issues", (Function<Map<String, Object>, Object>) arguments -> issueConnection(projectId, arguments),
			"labels", projectId == 1 ? labelConnection() : new GraphQlExecutor.Connection("Label", List.of()),
			"milestones", projectId == 1 ? milestoneConnection() : new GraphQlExecutor.Connection("Milestone", List.of()),
			"boards", new GraphQlExecutor.Connection("Board", projectId == 1 ? List.of(boardObject(projectId)) : List.of()),
			"board", (Function<Map<String, Object>, Object>) arguments ->
				projectId == 1 && BOARD_ID.equals(arguments.get("id")) ? boardObject(projectId) : null);
	}

	/** The board of {@code group/project}: one list, that of all the project's issues. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> boardObject(long projectId) {
		return object("Board", "id", BOARD_ID, "name", "Development", "lists", new GraphQlExecutor.Connection("BoardList", List.of(
			object("BoardList", "id", "gid://gitlab/List/51", "title", "Open", "issues", (Function<Map<String, Object>, Object>) arguments ->
				issueConnection(projectId, (Map<String, Object>) arguments.getOrDefault("filters", Map.of()))))));
	}

	private GraphQlExecutor.Connection labelConnection() {
		return new GraphQlExecutor.Connection("Label", LABELS.stream().map(name -> object("Label", "title", name)).toList());
	}

	private GraphQlExecutor.Connection milestoneConnection() {
		return new GraphQlExecutor.Connection("Milestone", List.of(milestoneObject()));
	}

	private static Map<String, Object> milestoneObject() {
		return object("Milestone", "id", "gid://gitlab/Milestone/7", "iid", "1", "title", "1.0", "dueDate", null,
			"startDate", null, "expired", false, "upcoming", false, "state", "active");
	}

	/** The issues of the project (of all the projects for none), filtered as the arguments ask. */
	@SuppressWarnings("unchecked")
	private GraphQlExecutor.Connection issueConnection(Long projectId, Map<String, Object> arguments) {
		String state = (String) arguments.get("state");
		List<Object> iids = (List<Object>) arguments.get("iids");
		List<Object> labels = (List<Object>) arguments.get("labelName");
		String search = (String) arguments.get("search");
		// As in findIssues, search here looks only at titles, where GitLab also searches
		// descriptions.
		return new GraphQlExecutor.Connection("Issue", issues.values().stream()
			.filter(issue -> projectId == null || issue.get("project_id").asLong() == projectId)
			.filter(issue -> state == null || state.equals("all") || state.equals(issue.get("state").asString()))
			.filter(issue -> iids == null || iids.stream().map(String::valueOf).toList().contains(issue.get("iid").asString()))
			.filter(issue -> labels == null || labels.stream().allMatch(label -> issue.get("labels").valueStream()
				.anyMatch(name -> name.asString().equals(label))))
			.filter(issue -> search == null || issue.get("title").asString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
			.map(this::issueObject)
			.toList());
	}

	private Map<String, Object> issueObject(ObjectNode issue) {
		ObjectNode project = projects.get(issue.get("project_id").asLong());
		String webPath = "/" + project.get("path_with_namespace").asString() + "/-/issues/" + issue.get("iid").asString();
		String webUrl = "http://localhost:" + port() + webPath;
		Map<String, Object> author = object("UserCore", "username", "reporter", "name", "Rita Reporter");
		List<Map<String, Object>> notes = new ArrayList<>();
		issue.path("notes").forEach(note -> notes.add(object("Note", "id", "gid://gitlab/Note/" + note.get("id").asLong(),
			"body", note.get("body").asString(), "url", webUrl + "#note_" + note.get("id").asLong(), "system", false,
			"author", author, "createdAt", note.get("created_at").asString(), "updatedAt", note.get("created_at").asString(),
			"userPermissions", object("NotePermissions", "adminNote", true, "readNote", true))));
		return object("Issue", "id", "gid://gitlab/Issue/" + issue.get("id").asLong(), "iid", issue.get("iid").asString(),
			"title", issue.get("title").asString(), "webUrl", webUrl, "webPath", webPath,
			"projectId", issue.get("project_id").asInt(), "reference", project.get("path_with_namespace").asString() + "#" + issue.get("iid").asString(),
			"description", issue.get("description").asString(), "descriptionHtml", issue.get("description").asString(),
			"designCollection", null, "milestone", issue.path("milestone").isObject() ? milestoneObject() : null,
			"author", author, "createdAt", issue.get("created_at").asString(), "updatedBy", author,
			"updatedAt", issue.get("updated_at").asString(),
			"labels", new GraphQlExecutor.Connection("Label", issue.get("labels").valueStream().map(name -> object("Label", "title", name.asString())).toList()),
			"dueDate", issue.path("due_date").isNull() ? null : issue.path("due_date").asString(null),
			"confidential", issue.get("confidential").asBoolean(), "discussionLocked", false,
			"assignees", new GraphQlExecutor.Connection("UserCore", issue.get("assignees").valueStream()
				.map(user -> object("UserCore", "username", user.get("username").asString(), "name", user.get("name").asString())).toList()),
			"notes", (Function<Map<String, Object>, Object>) arguments -> new GraphQlExecutor.Connection("Note", notes),
			"state", issue.get("state").asString(), "type", "ISSUE", "weight", null, "epic", null, "iteration", null,
			"healthStatus", null, "userPermissions", object("IssuePermissions", "createNote", true, "adminIssue", true),
			"movedTo", issue.get("moved_to_id").isNull() ? null : issueObject(issues.get(issue.get("moved_to_id").asLong())));
	}

	private Map<String, Object> createNote(long issueId, String body) {
		ObjectNode issue = issues.get(issueId);
		if (issue == null) {
			return object("CreateNotePayload", "errors", List.of("The issue does not exist"), "note", null);
		}
		body = runQuickActions(issue, body);
		if (body.isEmpty()) {
			return object("CreateNotePayload", "errors", List.of(), "note", null);
		}
		long id = ids.incrementAndGet();
		(issue.has("notes") ? (ArrayNode) issue.get("notes") : issue.putArray("notes")).addObject().put("id", id).put("body", body)
			.put("created_at", Instant.now().toString());
		String webUrl = "http://localhost:" + port() + "/" + projects.get(issue.get("project_id").asLong()).get("path_with_namespace").asString()
			+ "/-/issues/" + issue.get("iid").asString();
		return object("CreateNotePayload", "errors", List.of(),
			"note", object("Note", "id", "gid://gitlab/Note/" + id, "url", webUrl + "#note_" + id, "body", body));
	}

	private Map<String, Object> updateNote(long noteId, String body) {
		for (ObjectNode issue : issues.values()) {
			for (JsonNode note : issue.path("notes")) {
				if (note.get("id").asLong() == noteId) {
					body = runQuickActions(issue, body);
					((ObjectNode) note).put("body", body);
					return object("UpdateNotePayload", "errors", List.of(), "note", object("Note", "id", "gid://gitlab/Note/" + noteId, "body", body));
				}
			}
		}
		return object("UpdateNotePayload", "errors", List.of("The note does not exist"), "note", null);
	}

	/**
	 * Runs the label quick actions of a note ({@code /label ~"name" …}, {@code /unlabel ~"name" …}) on its issue, as
	 * GitLab does, taking every label that they name as one of the project's; answers the note's body without their lines
	 * (a note made only of them is not kept).
	 */
	private static String runQuickActions(ObjectNode issue, String body) {
		Set<String> labels = new LinkedHashSet<>(issue.get("labels").valueStream().map(JsonNode::asString).toList());
		StringBuilder rest = new StringBuilder();
		for (String line : body.split("\\R")) {
			Matcher command = Pattern.compile("/(un)?label\\s(.*)").matcher(line);
			if (!command.matches()) {
				rest.append(line).append('\n');
				continue;
			}
			Matcher label = Pattern.compile("~\"([^\"]+)\"|~(\\S+)").matcher(command.group(2));
			while (label.find()) {
				String name = label.group(1) != null ? label.group(1) : label.group(2);
				if (command.group(1) == null) {
					// Any name is added, even one that is not in LABELS. GitLab skips a name that
					// is not an existing label of the project or its group.
					labels.add(name);
				} else {
					labels.remove(name);
				}
			}
		}
		labels.forEach(issue.putArray("labels")::add);
		return rest.toString().strip();
	}

	/** Keeps the file of a multipart upload ({@code file}) and answers where it is. */
	private ObjectNode upload(HttpExchange exchange, byte[] body) {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("filename=\"");
		String fileName = text.substring(part + "filename=\"".length(), text.indexOf('"', part + "filename=\"".length()));
		int start = text.indexOf("\r\n\r\n", part) + 4;
		int end = text.indexOf("\r\n" + boundary, start);
		String path = "/uploads/" + ids.incrementAndGet() + "/" + fileName;
		uploads.put(path, Arrays.copyOfRange(body, start, end));
		return JSON.createObjectNode().put("alt", fileName).put("url", path).put("full_path", "/group/project" + path)
			.put("markdown", "[%s](%s)".formatted(fileName, path));
	}

	private boolean authenticated(HttpExchange exchange) {
		return token.equals(exchange.getRequestHeaders().getFirst("PRIVATE-TOKEN"))
			|| ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
	}

	private static List<JsonNode> list(ArrayNode array) {
		List<JsonNode> list = new ArrayList<>();
		array.forEach(list::add);
		return list;
	}

	private static String first(Map<String, List<String>> parameters, String name) {
		List<String> values = parameters.get(name);
		return values == null ? null : values.getFirst();
	}

	private static Map<String, List<String>> parameters(String encoded) {
		Map<String, List<String>> parameters = new LinkedHashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String parameter : encoded.split("&")) {
				String[] nameAndValue = parameter.split("=", 2);
				parameters.computeIfAbsent(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8), name -> new ArrayList<>())
					.add(nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return parameters;
	}

	private static Matcher match(String regex, String path) {
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
	}

	/** One page holding all the items, with the paging headers that gitlab4j reads. */
	private static void sendPage(HttpExchange exchange, List<JsonNode> items) throws IOException {
		// Every item goes into this one page, whatever page and per_page the request asks for.
		// GitLab splits lists into pages of at most 100 items.
		exchange.getResponseHeaders().set("X-Page", "1");
		exchange.getResponseHeaders().set("X-Per-Page", String.valueOf(Math.max(items.size(), 20)));
		exchange.getResponseHeaders().set("X-Total", String.valueOf(items.size()));
		exchange.getResponseHeaders().set("X-Total-Pages", "1");
		exchange.getResponseHeaders().set("X-Next-Page", "");
		ArrayNode array = JSON.createArrayNode();
		items.forEach(array::add);
		send(exchange, 200, array.toString());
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
