package stubs.cicdpipeline;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a CI/CD platform's pipeline trigger endpoint (the web hook that a CI/CD trigger of the program calls).
 * Any request under /pipelines/ starts a "pipeline": it is kept in memory and answered 201; a path ending in /refuse
 * is answered 403. GET /received lists what was received, as JSON lines.
 * Start: java stubs/cicd-pipeline/src/stubs/cicdpipeline/CicdPipelineStub.java, port from -Dcicd.stub.port (default 8091).
 */
public final class CicdPipelineStub {

	/** One received trigger request. */
	public record Received(String method, String path, String query, Map<String, String> headers, String body) {
	}

	private final HttpServer server;

	private final List<Received> received = new CopyOnWriteArrayList<>();

	public CicdPipelineStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/pipelines/", this::trigger);
		server.createContext("/received", this::list);
	}

	public static void main(String[] args) throws IOException {
		CicdPipelineStub stub = new CicdPipelineStub(Integer.getInteger("cicd.stub.port", 8091));
		stub.start();
		System.out.println("CI/CD pipeline stand-in on http://localhost:" + stub.port() + "/pipelines/");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public List<Received> received() {
		return List.copyOf(received);
	}

	private void trigger(HttpExchange exchange) throws IOException {
		String body;
		try (InputStream in = exchange.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> headers = exchange.getRequestHeaders().entrySet().stream()
			.collect(Collectors.toMap(e -> e.getKey().toLowerCase(), e -> String.join(",", e.getValue()), (a, b) -> a));
		String path = exchange.getRequestURI().getPath();
		received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body));
		answer(exchange, path.endsWith("/refuse") ? 403 : 201, "{\"pipeline\":" + received.size() + "}");
	}

	private void list(HttpExchange exchange) throws IOException {
		String lines = received.stream()
			.map(r -> "{\"method\":\"" + r.method() + "\",\"path\":\"" + r.path() + "\",\"query\":\"" + r.query() + "\"}")
			.collect(Collectors.joining("\n"));
		answer(exchange, 200, lines);
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			exchange.getResponseBody().write(bytes);
		}
		exchange.close();
	}
}
