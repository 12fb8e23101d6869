package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.web.backend.helper.JsonHelper;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * A remote synchronisation of this plug-in: the host's remote synchronisation, with the settings that GitLab needs
 * kept as JSON in its options (the requirement folder, the filters or the board, the hierarchy, the sprint
 * synchronisation and the status labels).
 */
public class GitLabRemoteSynchronisation {

	/**
	 * These keys name entries in the JSON options; renaming one loses what stored synchronisations
	 * kept under the old name.
	 */
	public static final String KEY_SYNCHRONISATION_PATH = "synchronisationPath";
	public static final String KEY_FILTER_VALUES = "filterValues";
	public static final String KEY_SYNCED_REQUIREMENT_HIERARCHY = "syncedRequirementHierarchy";
	public static final String KEY_SPRINT_SYNCHRONISATION_ENABLE = "sprintSynchronisationEnable";
	public static final String KEY_SPRINT_SYNCHRONISATION_PATH = "sprintSynchronisationPath";
	public static final String KEY_SPRINT_REMOTE_SELECT_TYPE = "sprintRemoteSelectType";
	public static final String KEY_SPRINT_SELECT_VALUE = "sprintSelectValue";
	public static final String KEY_SPRINT_FILTER_VALUES = "sprintFilterValues";
	public static final String KEY_STATUS_LABEL_ENABLED = "statusLabelEnabled";
	public static final String KEY_STATUS_LABEL_PREFIX = "statusLabelPrefix";
	/**
	 * The counts are kept as strings, written by setSynchronizedAndUnprocessedCounts.
	 */
	public static final String SYNCHRONIZED_REQUIREMENTS_COUNT = "synchronizedRequirementsCount";
	public static final String UNPROCESSED_REQUIREMENTS_COUNT = "unprocessedRequirementsCount";
	public static final String SYNCHRONIZED_SPRINT_TICKETS_COUNT = "synchronizedSprintTicketsCount";
	public static final String UNPROCESSED_SPRINT_TICKETS_COUNT = "unprocessedSprintTicketsCount";

	/**
	 * Used only to bind option values to filter lists; the options themselves go through
	 * JsonHelper.
	 */
	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final RemoteSynchronisation remoteSynchronisation;

	public GitLabRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public RemoteSynchronisation getRemoteSynchronisation() {
		return remoteSynchronisation;
	}

	public Long getId() {
		return remoteSynchronisation.getId();
	}

	public Project getProject() {
		return remoteSynchronisation.getProject();
	}

	/** The full path of the GitLab project or group that the synchronisation reads. */
	public String getPerimeter() {
		return remoteSynchronisation.getPerimeter();
	}

	public void setPerimeter(String perimeter) {
		remoteSynchronisation.setPerimeter(perimeter);
	}

	/** The board's global id, for a synchronisation that selects its issues by board. */
	public String getSelectValue() {
		return remoteSynchronisation.getSelectValue();
	}

	public String getSynchronisationPath() {
		return getSynchronisationPath(remoteSynchronisation);
	}

	/**
	 * Works on a bare host synchronisation; an absent path gives an empty string, not null.
	 */
	public static String getSynchronisationPath(RemoteSynchronisation remoteSynchronisation) {
		return stringOption(options(remoteSynchronisation.getOptions()), KEY_SYNCHRONISATION_PATH);
	}

	public void setSynchronisationPath(String synchronisationPath) {
		update(KEY_SYNCHRONISATION_PATH, synchronisationPath);
	}

	/**
	 * Read afresh from the options on each call; changes to the returned list are kept only
	 * through setFilterValues.
	 */
	public List<SynchronisationFilterValue> getFilterValues() {
		return filterValues(options(remoteSynchronisation.getOptions()).get(KEY_FILTER_VALUES));
	}

	/**
	 * An empty list is stored as []; only null removes the key.
	 */
	public void setFilterValues(List<SynchronisationFilterValue> filterValues) {
		update(KEY_FILTER_VALUES, filterValues);
	}

	public SyncedRequirementHierarchy getSyncedRequirementHierarchy() {
		String hierarchy = stringOption(options(remoteSynchronisation.getOptions()), KEY_SYNCED_REQUIREMENT_HIERARCHY);
		// No stored value gives TREE; a name that is not a constant makes valueOf throw
		// IllegalArgumentException.
		return StringUtils.isBlank(hierarchy) ? SyncedRequirementHierarchy.TREE : SyncedRequirementHierarchy.valueOf(hierarchy);
	}

	public void setSyncedRequirementHierarchy(SyncedRequirementHierarchy hierarchy) {
		// Null removes the key, which then reads back as TREE.
		update(KEY_SYNCED_REQUIREMENT_HIERARCHY, hierarchy == null ? null : hierarchy.name());
	}

	public boolean isSprintSynchronisationEnable() {
		return isSprintSynchronisationEnable(remoteSynchronisation);
	}

	public static boolean isSprintSynchronisationEnable(RemoteSynchronisation remoteSynchronisation) {
		// Absent, or any text but "true" in any case, reads as false.
		return booleanOption(options(remoteSynchronisation.getOptions()), KEY_SPRINT_SYNCHRONISATION_ENABLE);
	}

	public void setSprintSynchronisationEnable(boolean enable) {
		update(KEY_SPRINT_SYNCHRONISATION_ENABLE, enable);
	}

	public String getSprintSynchronisationPath() {
		return stringOption(options(remoteSynchronisation.getOptions()), KEY_SPRINT_SYNCHRONISATION_PATH);
	}

	public void setSprintSynchronisationPath(String path) {
		update(KEY_SPRINT_SYNCHRONISATION_PATH, path);
	}

	/** The sprint synchronisation's select type, ISSUE when none was set. */
	public static String getSprintSelectType(RemoteSynchronisation remoteSynchronisation) {
		String type = stringOption(options(remoteSynchronisation.getOptions()), KEY_SPRINT_REMOTE_SELECT_TYPE);
		return StringUtils.isBlank(type) ? GitLabRemoteSelectType.ISSUE.name() : type;
	}

	public void setSprintRemoteSelectType(String selectType) {
		update(KEY_SPRINT_REMOTE_SELECT_TYPE, selectType);
	}

	public static String getSprintSelectValue(RemoteSynchronisation remoteSynchronisation) {
		return stringOption(options(remoteSynchronisation.getOptions()), KEY_SPRINT_SELECT_VALUE);
	}

	public void setSprintSelectValue(String selectValue) {
		update(KEY_SPRINT_SELECT_VALUE, selectValue);
	}

	public static List<SynchronisationFilterValue> getSprintFilterValues(RemoteSynchronisation remoteSynchronisation) {
		return filterValues(options(remoteSynchronisation.getOptions()).get(KEY_SPRINT_FILTER_VALUES));
	}

	public void setSprintFilterValues(List<SynchronisationFilterValue> filterValues) {
		update(KEY_SPRINT_FILTER_VALUES, filterValues);
	}

	public static boolean isStatusLabelEnabled(RemoteSynchronisation remoteSynchronisation) {
		return isStatusLabelEnabled(remoteSynchronisation.getId(), remoteSynchronisation.getOptions());
	}

	/** Reads the flag from the options of a synchronisation that is known only by its id and raw options. */
	public static boolean isStatusLabelEnabled(Long remoteSynchronisationId, String options) {
		return booleanOption(options(options), KEY_STATUS_LABEL_ENABLED);
	}

	public void setStatusLabelEnabled(boolean enabled) {
		update(KEY_STATUS_LABEL_ENABLED, enabled);
	}

	public static String getStatusLabelPrefix(Long remoteSynchronisationId, String options) {
		return stringOption(options(options), KEY_STATUS_LABEL_PREFIX);
	}

	public void setStatusLabelPrefix(String prefix) {
		update(KEY_STATUS_LABEL_PREFIX, prefix);
	}

	/** Forgets the sprint settings and turns the sprint synchronisation off. */
	public void removeSprintSynchronisation() {
		// Works on a copy of the options and writes the whole map back, so the main settings and
		// counts stay.
		Map<String, Object> conf = options(remoteSynchronisation.getOptions());
		conf.remove(KEY_SPRINT_SYNCHRONISATION_PATH);
		conf.remove(KEY_SPRINT_REMOTE_SELECT_TYPE);
		conf.remove(KEY_SPRINT_SELECT_VALUE);
		conf.remove(KEY_SPRINT_FILTER_VALUES);
		conf.remove(SYNCHRONIZED_SPRINT_TICKETS_COUNT);
		conf.remove(UNPROCESSED_SPRINT_TICKETS_COUNT);
		// The flag is set to false rather than removed; both read as disabled.
		conf.put(KEY_SPRINT_SYNCHRONISATION_ENABLE, false);
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	/** Keeps the counts of the last run, which the supervision screen shows. */
	public void setSynchronizedAndUnprocessedCounts(SynchronisationReport report) {
		Map<String, Object> conf = options(remoteSynchronisation.getOptions());
		conf.put(SYNCHRONIZED_REQUIREMENTS_COUNT, String.valueOf(report.getSynchronizedRequirementsCount()));
		conf.put(UNPROCESSED_REQUIREMENTS_COUNT, String.valueOf(report.getUnprocessedRequirementsCount()));
		// With sprint synchronisation off the sprint counts are left as they were, not cleared.
		if (isSprintSynchronisationEnable()) {
			conf.put(SYNCHRONIZED_SPRINT_TICKETS_COUNT, String.valueOf(report.getSynchronizedSprintTicketsCount()));
			conf.put(UNPROCESSED_SPRINT_TICKETS_COUNT, String.valueOf(report.getUnprocessedSprintTicketsCount()));
		}
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	@Override
	public String toString() {
		return "GitLabRemoteSynchronisation{" + remoteSynchronisation + '}';
	}

	/**
	 * Each write parses the stored options, changes one key and serialises them all, so keys set
	 * elsewhere survive.
	 */
	private void update(String key, Object value) {
		Map<String, Object> conf = options(remoteSynchronisation.getOptions());
		// Null or a blank string removes the key, so a later read gives the default.
		if (value == null || value instanceof String s && StringUtils.isBlank(s)) {
			conf.remove(key);
		} else {
			conf.put(key, value);
		}
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	private static Map<String, Object> options(String rawOptions) {
		// Null or blank options give an empty map, so a new synchronisation reads every default.
		if (StringUtils.isBlank(rawOptions)) {
			return new HashMap<>();
		}
		// Copied into a HashMap so that the map can be changed, whatever map the helper returns.
		return new HashMap<>(JsonHelper.deserialize(rawOptions));
	}

	private static String stringOption(Map<String, Object> conf, String key) {
		Object value = conf.get(key);
		// Absent gives an empty string, never null; any other value gives its text.
		return value == null ? "" : value.toString();
	}

	private static boolean booleanOption(Map<String, Object> conf, String key) {
		Object value = conf.get(key);
		return value != null && Boolean.parseBoolean(value.toString());
	}

	private static List<SynchronisationFilterValue> filterValues(Object raw) {
		// Absent gives a new empty list, never null.
		if (raw == null) {
			return new ArrayList<>();
		}
		// convertValue binds the raw option value to filter objects; an entry without an operation
		// keeps EQUALS.
		return JSON.convertValue(raw, new TypeReference<List<SynchronisationFilterValue>>() { });
	}
}
