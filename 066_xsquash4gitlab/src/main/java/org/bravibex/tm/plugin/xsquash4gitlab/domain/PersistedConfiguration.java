package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * What a project's plug-in configuration keeps for its sprint synchronisations: the label mappings of each, and
 * whether each shows the GitLab state of its tickets. Stored as two JSON properties of the configuration.
 */
public class PersistedConfiguration {

	/**
	 * Names of the configuration properties that hold each JSON map; renaming one loses stored
	 * values.
	 */
	static final String MAPPINGS_BY_SYNC_IDS = "mappingsBySyncIds";
	static final String DISPLAY_STATE_BY_SYNC_ID = "displayStateBySyncId";

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final Map<Long, Mappings> mappingsBySyncIds;

	private Map<Long, Boolean> displayStateBySyncId;

	public PersistedConfiguration(Map<Long, Mappings> mappingsBySyncIds) {
		this(mappingsBySyncIds, new HashMap<>());
	}

	public PersistedConfiguration(Map<Long, Mappings> mappingsBySyncIds, Map<Long, Boolean> displayStateBySyncId) {
		// Both maps are copied, so later puts here leave the caller's maps unchanged.
		this.mappingsBySyncIds = new HashMap<>(mappingsBySyncIds);
		this.displayStateBySyncId = new HashMap<>(displayStateBySyncId);
	}

	public static PersistedConfiguration empty() {
		return new PersistedConfiguration(new HashMap<>(), new HashMap<>());
	}

	/**
	 * The default has no mappings and no display states.
	 */
	public static PersistedConfiguration withDefaultConfiguration() {
		return empty();
	}

	public static PersistedConfiguration fromRawMap(Map<String, String> rawMap) {
		Map<Long, Mappings> mappings = new HashMap<>();
		Map<Long, Boolean> displayStates = new HashMap<>();
		String rawMappings = rawMap.get(MAPPINGS_BY_SYNC_IDS);
		// An absent or blank property leaves the map empty.
		if (rawMappings != null && !rawMappings.isBlank()) {
			// JSON object keys are text; the TypeReference makes Jackson read them as Long
			// synchronisation ids.
			mappings = JSON.readValue(rawMappings, new TypeReference<Map<Long, Mappings>>() { });
		}
		String rawDisplayStates = rawMap.get(DISPLAY_STATE_BY_SYNC_ID);
		if (rawDisplayStates != null && !rawDisplayStates.isBlank()) {
			displayStates = JSON.readValue(rawDisplayStates, new TypeReference<Map<Long, Boolean>>() { });
		}
		return new PersistedConfiguration(mappings, displayStates);
	}

	public Map<String, String> asRawMap() {
		Map<String, String> raw = new HashMap<>();
		// Both properties are always written, as {} when empty.
		raw.put(MAPPINGS_BY_SYNC_IDS, JSON.writeValueAsString(mappingsBySyncIds));
		raw.put(DISPLAY_STATE_BY_SYNC_ID, JSON.writeValueAsString(displayStateBySyncId));
		return raw;
	}

	public Map<Long, Mappings> getMappingsBySyncIds() {
		return mappingsBySyncIds;
	}

	public Map<Long, Boolean> getDisplayStateBySyncId() {
		return displayStateBySyncId;
	}

	/** Sets the display states given, keeping those of the other synchronisations. */
	public void setDisplayStateBySyncId(Map<Long, Boolean> displayStateBySyncId) {
		// A merge: synchronisations not named keep their value, and no entry is ever removed here.
		this.displayStateBySyncId.putAll(displayStateBySyncId);
	}

	public boolean hasConfiguredMappings() {
		return !mappingsBySyncIds.isEmpty();
	}
}
