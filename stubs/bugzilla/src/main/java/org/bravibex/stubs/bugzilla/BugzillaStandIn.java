package org.bravibex.stubs.bugzilla;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.common.ServerStreamConnection;
import org.apache.xmlrpc.common.XmlRpcHttpRequestConfigImpl;
import org.apache.xmlrpc.server.XmlRpcErrorLogger;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.server.XmlRpcStreamServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a Bugzilla server: the XML-RPC calls at {@code /xmlrpc.cgi} that the Bugzilla connector (021_tm) makes
 * through Apache XML-RPC (Bugzilla.version, Bug.fields, Product.get, Product.get_accessible_products, User.get,
 * Bug.create, Bug.get, Bug.comments, Bug.add_attachment), read and answered by Apache XML-RPC's server side on the JDK's
 * HTTP server. It holds one product (id 1, "Test product") with two components ("UI" and "Backend", whose bugs go to
 * developer@example.com), its versions and milestone, the fields that Bug.fields lists (the standard ones and a custom
 * field "cf_environment" shown on bug entry for the component "UI"), and two users. It keeps in memory the bugs that it
 * is sent, with their description (the first comment) and attachments, and answers from them.
 * <p>
 * One user may log in, with the {@code Bugzilla_login} and {@code Bugzilla_password} parameters that come with each
 * call: wrong ones get fault 300, as Bugzilla answers; creating bugs, adding attachments and searching users need
 * them. Settings (system properties): {@code bugzilla.port} (8093), {@code bugzilla.user} (reporter@example.com),
 * {@code bugzilla.password} (reporter). It listens on localhost only.
 */
public final class BugzillaStandIn {

	private static final String DEVELOPER = "developer@example.com";

	private static final Map<String, Object> PRODUCT = Map.of("id", 1, "name", "Test product",
		"components", new Object[] { component(1, "UI"), component(2, "Backend") },
		"versions", new Object[] { named("1.0"), named("unspecified") },
		"milestones", new Object[] { named("---") });

	/** the fields of a bug, as Bug.fields lists them (types: 0 unknown, 1 free text, 2 drop-down, 4 large text) */
	private static final Object[] FIELDS = {
		field("product", "Product", 2, true, "Test product"),
		field("component", "Component", 2, true, "UI", "Backend"),
		field("version", "Version", 2, true, "1.0", "unspecified"),
		field("target_milestone", "Target Milestone", 2, false, "---"),
		field("short_desc", "Summary", 1, true),
		field("longdesc", "Description", 4, false),
		field("bug_severity", "Severity", 2, false, "blocker", "critical", "major", "normal", "minor", "trivial",
			"enhancement"),
		field("priority", "Priority", 2, false, "Highest", "High", "Normal", "Low", "Lowest", "---"),
		field("op_sys", "OS", 2, false, "All", "Linux", "Windows", "Mac OS"),
		field("rep_platform", "Hardware", 2, false, "All", "PC", "Macintosh", "Other"),
		field("assigned_to", "Assignee", 0, false),
		field("bug_status", "Status", 2, false, "UNCONFIRMED", "CONFIRMED", "IN_PROGRESS", "RESOLVED", "VERIFIED"),
		customField("cf_environment", "Environment", 1, "component", "UI") };

	private final HttpServer server;

	private final XmlRpcStreamServer xmlRpc = new XmlRpcStreamServer() {
	};

	private final String user;

	private final String password;

	private final List<Map<String, Object>> users;

	private final AtomicInteger ids = new AtomicInteger(100);

	/** bug id → the bug, its fields named as Bug.get names them */
	private final Map<Integer, Map<String, Object>> bugs = new LinkedHashMap<>();

	/** bug id → its description, the bug's first comment */
	private final Map<Integer, String> descriptions = new LinkedHashMap<>();

	/** bug id → file name → content */
	private final Map<Integer, Map<String, byte[]>> attachments = new LinkedHashMap<>();

	/** method → how many times it was called */
	private final Map<String, Integer> calls = new LinkedHashMap<>();

	private BugzillaStandIn(int port, String user, String password) throws IOException {
		this.user = user;
		this.password = password;
		users = List.of(Map.of("id", 1, "name", user, "real_name", "Rita Reporter"),
			Map.of("id", 2, "name", DEVELOPER, "real_name", "Dave Developer"));
		XmlRpcServerConfigImpl config = new XmlRpcServerConfigImpl();
		config.setEnabledForExtensions(true);
		xmlRpc.setConfig(config);
		xmlRpc.setHandlerMapping(method -> request -> call(method, parameters(request)));
		// faults are answers here, not errors to log
		xmlRpc.setErrorLogger(new XmlRpcErrorLogger() {
			@Override
			public void log(String message, Throwable throwable) {
			}
		});
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/xmlrpc.cgi", this::handle);
		server.start();
	}

	public static BugzillaStandIn start(int port, String user, String password) throws IOException {
		return new BugzillaStandIn(port, user, password);
	}

	public static void main(String[] args) throws IOException {
		BugzillaStandIn standIn = start(Integer.getInteger("bugzilla.port", 8093),
			System.getProperty("bugzilla.user", "reporter@example.com"), System.getProperty("bugzilla.password", "reporter"));
		System.out.println("Bugzilla stand-in on http://localhost:" + standIn.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** @return the bug as it was created, or null */
	public synchronized Map<String, Object> bug(int id) {
		return bugs.get(id);
	}

	/** @return the files attached to a bug, by name */
	public synchronized Map<String, byte[]> attachments(int bugId) {
		return attachments.getOrDefault(bugId, Map.of());
	}

	/** @return how many times the method was called */
	public synchronized int calls(String method) {
		return calls.getOrDefault(method, 0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			if (!exchange.getRequestMethod().equals("POST")) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(200, 0);
			XmlRpcHttpRequestConfigImpl config = new XmlRpcHttpRequestConfigImpl();
			config.setEnabledForExtensions(true);
			xmlRpc.execute(config, new ServerStreamConnection() {
				@Override
				public InputStream newInputStream() {
					return exchange.getRequestBody();
				}

				@Override
				public OutputStream newOutputStream() {
					return exchange.getResponseBody();
				}

				@Override
				public void close() {
				}
			});
		} catch (XmlRpcException e) {
			throw new IOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> parameters(XmlRpcRequest request) {
		return request.getParameterCount() == 0 ? Map.of() : (Map<String, Object>) request.getParameter(0);
	}

	private synchronized Object call(String method, Map<String, Object> parameters) throws XmlRpcException {
		calls.merge(method, 1, Integer::sum);
		Object login = parameters.get("Bugzilla_login");
		if (login != null && !(login.equals(user) && password.equals(parameters.get("Bugzilla_password")))) {
			throw new XmlRpcException(300, "The username or password you entered is not valid.");
		}
		boolean loggedIn = login != null;
		return switch (method) {
			case "Bugzilla.version" -> Map.of("version", "5.0.4");
			case "Bug.fields" -> Map.of("fields", FIELDS);
			case "Product.get_accessible_products" -> Map.of("ids", new Object[] { PRODUCT.get("id") });
			case "Product.get" -> Map.of("products", matches(parameters.get("ids"), "id")
				|| matches(parameters.get("names"), "name") ? new Object[] { PRODUCT } : new Object[0]);
			case "User.get" -> Map.of("users", findUsers(loggedIn, values(parameters.get("match"))));
			case "Bug.create" -> Map.of("id", create(loggedIn, login, parameters));
			case "Bug.get" -> Map.of("bugs", findBugs(values(parameters.get("ids"))));
			case "Bug.comments" -> Map.of("bugs", comments(values(parameters.get("ids"))));
			case "Bug.add_attachment" -> Map.of("ids", attach(loggedIn, parameters));
			default -> throw new XmlRpcException(-32601, "The method '" + method + "' was not found.");
		};
	}

	private Object[] findUsers(boolean loggedIn, List<Object> patterns) throws XmlRpcException {
		requireLogin(loggedIn, 505, "Logged-out users cannot use the 'match' argument to this function.");
		// Bugzilla's user matching: a part of the login or of the real name, '*' for any text
		List<Pattern> matchers = patterns.stream().map(pattern -> Pattern.compile(Arrays.stream(
			pattern.toString().split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*", ".*", ".*")),
			Pattern.CASE_INSENSITIVE)).toList();
		return users.stream().filter(candidate -> matchers.stream().anyMatch(matcher -> matcher
			.matcher((String) candidate.get("name")).matches() || matcher.matcher((String) candidate.get("real_name")).matches()))
			.toArray();
	}

	private int create(boolean loggedIn, Object login, Map<String, Object> parameters) throws XmlRpcException {
		requireLogin(loggedIn, 410, "You must log in before using this part of Bugzilla.");
		if (!PRODUCT.get("name").equals(parameters.get("product"))) {
			throw new XmlRpcException(51, "There is no product named '" + parameters.get("product") + "'.");
		}
		if (Arrays.stream((Object[]) PRODUCT.get("components")).noneMatch(
			component -> ((Map<?, ?>) component).get("name").equals(parameters.get("component")))) {
			throw new XmlRpcException(51, "There is no component named '" + parameters.get("component") + "'.");
		}
		int id = ids.incrementAndGet();
		Map<String, Object> bug = new LinkedHashMap<>();
		bug.put("id", id);
		bug.put("creator", login);
		bug.put("status", "CONFIRMED");
		bug.put("assigned_to", DEVELOPER);
		bug.put("severity", "normal");
		bug.put("priority", "---");
		parameters.forEach((name, value) -> {
			// an empty assignee leaves the component's default one, as Bugzilla does on creation
			if (!name.startsWith("Bugzilla_") && !name.equals("description") && !"".equals(value)) {
				bug.put(name, value);
			}
		});
		bugs.put(id, bug);
		descriptions.put(id, (String) parameters.getOrDefault("description", ""));
		return id;
	}

	private Object[] findBugs(List<Object> bugIds) throws XmlRpcException {
		List<Object> found = new ArrayList<>();
		for (Object id : bugIds) {
			found.add(bugs.get(bugId(id)));
		}
		return found.toArray();
	}

	private Map<String, Object> comments(List<Object> bugIds) throws XmlRpcException {
		Map<String, Object> comments = new LinkedHashMap<>();
		for (Object id : bugIds) {
			int bugId = bugId(id);
			comments.put(String.valueOf(bugId), Map.of("comments", new Object[] {
				Map.of("id", bugId, "bug_id", bugId, "text", descriptions.get(bugId), "creator", bugs.get(bugId).get("creator")) }));
		}
		return comments;
	}

	private Object[] attach(boolean loggedIn, Map<String, Object> parameters) throws XmlRpcException {
		requireLogin(loggedIn, 410, "You must log in before using this part of Bugzilla.");
		List<Object> attached = new ArrayList<>();
		for (Object id : values(parameters.get("ids"))) {
			attachments.computeIfAbsent(bugId(id), bugId -> new LinkedHashMap<>())
				.put((String) parameters.get("file_name"), (byte[]) parameters.get("data"));
			attached.add(ids.incrementAndGet());
		}
		return attached.toArray();
	}

	/** @return the id of a bug that exists */
	private int bugId(Object id) throws XmlRpcException {
		try {
			int bugId = Integer.parseInt(id.toString());
			if (bugs.containsKey(bugId)) {
				return bugId;
			}
		} catch (NumberFormatException e) {
			// not a bug id: answered below
		}
		throw new XmlRpcException(101, "Bug #" + id + " does not exist.");
	}

	private static void requireLogin(boolean loggedIn, int code, String message) throws XmlRpcException {
		if (!loggedIn) {
			throw new XmlRpcException(code, message);
		}
	}

	/** @return whether the product's attribute is one of the values (one value, or an array of them) */
	private static boolean matches(Object values, String attribute) {
		return values(values).stream().anyMatch(value -> value.toString().equals(PRODUCT.get(attribute).toString()));
	}

	/** @return the values of a parameter that takes one value or an array of them */
	private static List<Object> values(Object parameter) {
		if (parameter == null) {
			return List.of();
		}
		if (parameter instanceof Object[] array) {
			return Arrays.asList(array);
		}
		return parameter instanceof Collection<?> collection ? new ArrayList<>(collection) : List.of(parameter);
	}

	private static Map<String, Object> component(int id, String name) {
		return Map.of("id", id, "name", name, "default_assigned_to", DEVELOPER);
	}

	private static Map<String, Object> named(String name) {
		return Map.of("name", name);
	}

	private static Map<String, Object> field(String name, String label, int type, boolean mandatory, String... values) {
		Map<String, Object> field = new LinkedHashMap<>(Map.of("name", name, "display_name", label, "type", type,
			"is_mandatory", mandatory, "is_custom", false, "is_on_bug_entry", false));
		if (values.length > 0) {
			field.put("values", Arrays.stream(values).map(BugzillaStandIn::named).toArray());
		}
		return field;
	}

	private static Map<String, Object> customField(String name, String label, int type, String visibilityField,
		String... visibilityValues) {
		Map<String, Object> field = field(name, label, type, false);
		field.put("is_custom", true);
		field.put("is_on_bug_entry", true);
		field.put("visibility_field", visibilityField);
		field.put("visibility_values", visibilityValues);
		return field;
	}
}
