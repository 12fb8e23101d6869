package org.bravibex.tm.service.search;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ObjectNode;

/**
 * What a saved view holds: the scope, the criteria and the display of the search.
 */
public record SearchDefinition(JsonNode scope, JsonNode criteria, JsonNode extras) {

	private static final JsonMapper JSON_MAPPER = JsonMapper.builder().build();

	public String toJson() {
		// The envelope keeps its keys in the order they are set (scope, criteria, extras), so the
		// written JSON always lists them that way.
		ObjectNode envelope = JSON_MAPPER.createObjectNode();
		envelope.set("scope", scope);
		envelope.set("criteria", criteria);
		envelope.set("extras", extras);
		return JSON_MAPPER.writeValueAsString(envelope);
	}
}
