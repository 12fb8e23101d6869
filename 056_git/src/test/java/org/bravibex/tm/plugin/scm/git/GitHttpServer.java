package org.bravibex.tm.plugin.scm.git;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Git's own smart HTTP server (git http-backend, as CGI) over the bare repositories of a folder, behind HTTP Basic
 * authentication with one account; on a free port of localhost.
 */
class GitHttpServer implements AutoCloseable {

	private final HttpServer server;

	GitHttpServer(Path projectRoot, String user, String password) throws IOException {
		String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		// Port 0: the system picks a free port, and url() reads it back.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The exchange is closed on every path, which ends the response.
			try (exchange) {
				if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
					exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"git\"");
					// -1: a response with no body.
					exchange.sendResponseHeaders(401, -1);
				} else {
					backend(exchange, projectRoot, user);
				}
			}
		});
		server.start();
	}

	String url() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	private static void backend(HttpExchange exchange, Path projectRoot, String user) throws IOException {
		ProcessBuilder builder = new ProcessBuilder("git", "http-backend");
		Map<String, String> env = builder.environment();
		env.put("GIT_PROJECT_ROOT", projectRoot.toString());
		// Serves every repository under the root without a per-repository export marker.
		env.put("GIT_HTTP_EXPORT_ALL", "1");
		// http-backend accepts pushes only when REMOTE_USER is set.
		env.put("REMOTE_USER", user);
		env.put("REQUEST_METHOD", exchange.getRequestMethod());
		env.put("PATH_INFO", exchange.getRequestURI().getPath());
		env.put("QUERY_STRING", exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery());
		// CGI passes request headers as HTTP_ variables, e.g. Git-Protocol becomes
		// HTTP_GIT_PROTOCOL.
		exchange.getRequestHeaders().forEach((name, values) -> env.put("HTTP_" + name.toUpperCase().replace('-', '_'), values.getFirst()));
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		env.put("CONTENT_TYPE", contentType == null ? "" : contentType);
		// The body is read in full first, so CONTENT_LENGTH is exact.
		byte[] body = exchange.getRequestBody().readAllBytes();
		env.put("CONTENT_LENGTH", Integer.toString(body.length));
		Process process = builder.start();
		// Closing stdin tells the backend that the body is complete.
		try (OutputStream in = process.getOutputStream()) {
			in.write(body);
		}
		InputStream out = process.getInputStream();
		int status = 200;
		// The CGI headers end at the first empty line; what follows is the body.
		for (String line = readLine(out); !line.isEmpty(); line = readLine(out)) {
			int colon = line.indexOf(':');
			String name = line.substring(0, colon).trim();
			String value = line.substring(colon + 1).trim();
			if (name.equalsIgnoreCase("Status")) {
				// "Status: 404 Not Found" gives 404; with no Status line the status stays 200.
				status = Integer.parseInt(value.substring(0, 3));
			} else {
				exchange.getResponseHeaders().add(name, value);
			}
		}
		byte[] response = out.readAllBytes();
		// -1 means no body; 0 would mean a chunked body.
		exchange.sendResponseHeaders(status, response.length == 0 ? -1 : response.length);
		exchange.getResponseBody().write(response);
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
			// CR is dropped, so CRLF and LF line ends read the same.
			if (b != '\r') {
				line.write(b);
			}
		}
		return line.toString(StandardCharsets.UTF_8);
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
