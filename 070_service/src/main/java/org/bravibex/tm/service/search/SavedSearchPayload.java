package org.bravibex.tm.service.search;

import tools.jackson.databind.JsonNode;

/**
 * The black box that service uses but does not care what it contains, persisted as JSON in the payload column.
 */
public record SavedSearchPayload(JsonNode scope, JsonNode criteria, JsonNode extras) {}
