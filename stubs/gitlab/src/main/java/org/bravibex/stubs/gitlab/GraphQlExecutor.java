package org.bravibex.stubs.gitlab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ArrayNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Part of the GitLab stand-in: runs a GraphQL document (one operation, fields with aliases, arguments, variables and
 * nested selections; no fragments) against objects that a resolver gives field by field. An object is a map of its
 * fields with its {@code __typename}; a list held in a connection is paged by the arguments {@code first} and
 * {@code after}, its cursors being the positions of its items.
 */
final class GraphQlExecutor {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	/** Gives the value of a field of an object (a map, or null for the root of the operation). */
	interface Resolver {
		Object resolve(Map<String, Object> parent, String field, Map<String, Object> arguments);
	}

	/** A list of objects, answered as a GitLab connection of the type. */
	record Connection(String typename, List<?> items) {
	}

	private record Field(String alias, String name, Map<String, Object> arguments, List<Field> selections) {
	}

	private record Variable(String name) {
	}

	private final String text;

	private int position;

	private GraphQlExecutor(String text) {
		this.text = text;
	}

	/** @return the answer, {@code {"data": …}} */
	static ObjectNode execute(String document, JsonNode variables, Resolver resolver) {
		GraphQlExecutor parser = new GraphQlExecutor(document);
		parser.skipTo('{');
		List<Field> selections = parser.selectionSet();
		ObjectNode answer = JSON.createObjectNode();
		answer.set("data", object(null, selections, variables, resolver));
		return answer;
	}

	private static ObjectNode object(Map<String, Object> parent, List<Field> selections, JsonNode variables, Resolver resolver) {
		ObjectNode node = JSON.createObjectNode();
		for (Field field : selections) {
			Map<String, Object> arguments = new LinkedHashMap<>();
			field.arguments().forEach((name, value) -> arguments.put(name, resolveVariables(value, variables)));
			Object value = field.name().equals("__typename") && parent != null ? parent.get("__typename")
				: resolver.resolve(parent, field.name(), arguments);
			node.set(field.alias(), value(value, field, arguments, variables, resolver));
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static JsonNode value(Object value, Field field, Map<String, Object> arguments, JsonNode variables, Resolver resolver) {
		if (value instanceof Connection connection) {
			return object(page(connection, arguments), field.selections(), variables, resolver);
		}
		if (value instanceof Map<?, ?> map) {
			return object((Map<String, Object>) map, field.selections(), variables, resolver);
		}
		if (value instanceof List<?> list) {
			ArrayNode array = JSON.createArrayNode();
			list.forEach(item -> array.add(value(item, field, arguments, variables, resolver)));
			return array;
		}
		return JSON.valueToTree(value);
	}

	private static Map<String, Object> page(Connection connection, Map<String, Object> arguments) {
		int from = arguments.get("after") == null ? 0 : Integer.parseInt(arguments.get("after").toString());
		int size = arguments.get("first") == null ? 100 : ((Number) arguments.get("first")).intValue();
		int to = Math.min(connection.items().size(), from + size);
		Map<String, Object> pageInfo = new LinkedHashMap<>();
		pageInfo.put("__typename", "PageInfo");
		pageInfo.put("hasNextPage", to < connection.items().size());
		pageInfo.put("endCursor", String.valueOf(to));
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("__typename", connection.typename() + "Connection");
		page.put("pageInfo", pageInfo);
		page.put("nodes", connection.items().subList(Math.min(from, to), to));
		page.put("count", connection.items().size());
		return page;
	}

	private static Object resolveVariables(Object value, JsonNode variables) {
		if (value instanceof Variable variable) {
			JsonNode node = variables.path(variable.name());
			return node.isMissingNode() || node.isNull() ? null : JSON.treeToValue(node, Object.class);
		}
		if (value instanceof Map<?, ?> map) {
			Map<String, Object> resolved = new LinkedHashMap<>();
			map.forEach((key, item) -> resolved.put((String) key, resolveVariables(item, variables)));
			return resolved;
		}
		if (value instanceof List<?> list) {
			return list.stream().map(item -> resolveVariables(item, variables)).toList();
		}
		return value;
	}

	private List<Field> selectionSet() {
		expect('{');
		List<Field> fields = new ArrayList<>();
		while (peek() != '}') {
			String alias = name();
			String name = alias;
			if (peek() == ':') {
				position++;
				name = name();
			}
			Map<String, Object> arguments = new LinkedHashMap<>();
			if (peek() == '(') {
				position++;
				while (peek() != ')') {
					String argument = name();
					expect(':');
					arguments.put(argument, literal());
				}
				position++;
			}
			List<Field> selections = peek() == '{' ? selectionSet() : List.of();
			fields.add(new Field(alias, name, arguments, selections));
		}
		position++;
		return fields;
	}

	private Object literal() {
		char c = peek();
		if (c == '$') {
			position++;
			return new Variable(name());
		}
		// Strings end at the next quote and escapes are not read, unlike GraphQL, where an escaped
		// quote stays within the string.
		if (c == '"') {
			int end = text.indexOf('"', position + 1);
			String value = text.substring(position + 1, end);
			position = end + 1;
			return value;
		}
		if (c == '[') {
			position++;
			List<Object> list = new ArrayList<>();
			while (peek() != ']') {
				list.add(literal());
			}
			position++;
			return list;
		}
		if (c == '{') {
			position++;
			Map<String, Object> map = new LinkedHashMap<>();
			while (peek() != '}') {
				String key = name();
				expect(':');
				map.put(key, literal());
			}
			position++;
			return map;
		}
		String word = name();
		// Only whole numbers are read here; GraphQL float literals such as 1.5 are not.
		if (word.matches("-?\\d+")) {
			return Integer.valueOf(word);
		}
		return switch (word) {
			case "true" -> Boolean.TRUE;
			case "false" -> Boolean.FALSE;
			case "null" -> null;
			default -> word;
		};
	}

	private String name() {
		peek();
		int start = position;
		while (position < text.length() && (Character.isLetterOrDigit(text.charAt(position)) || text.charAt(position) == '_'
			|| text.charAt(position) == '-')) {
			position++;
		}
		return text.substring(start, position);
	}

	/** The next significant character (commas count as blanks, as in GraphQL). */
	private char peek() {
		while (position < text.length() && (Character.isWhitespace(text.charAt(position)) || text.charAt(position) == ',')) {
			position++;
		}
		return text.charAt(position);
	}

	private void expect(char expected) {
		if (peek() != expected) {
			throw new IllegalArgumentException("Expected " + expected + " at " + position + " in " + text);
		}
		position++;
	}

	private void skipTo(char c) {
		int depth = 0;
		while (true) {
			char current = text.charAt(position);
			if (current == '(') {
				depth++;
			} else if (current == ')') {
				depth--;
			} else if (current == c && depth == 0) {
				return;
			}
			position++;
		}
	}
}
