/*
 * Keeps Jira options as a JSON map serialized into the wrapped synchronisation's options string,
 * and delegates plain properties to that synchronisation. Every option write runs the same cycle:
 * getConfForUpdate parses the current string into a map, the map is changed, and setOptions stores
 * it serialized again, so nothing is cached between calls. Each read parses the string again
 * through a deserialize helper for its value type. The board and the target folder and sprint
 * group ids live only on this wrapper and are never written to the options.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.web.backend.helper.JsonHelper;

import tools.jackson.core.JacksonException;

/**
 * This class is a facade for a RemoteSynchronisation and its Jira related configuration options. It wraps the
 * synchronisation and provide methods to manipulate the options.
 */
public class JiraRemoteSynchronisation {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraRemoteSynchronisation.class);

	/**
	 * Keys of the options JSON map; the boolean options are written as Boolean values, while paths
	 * and JQL are written as strings.
	 */
	public static final String KEY_SYNCHRONISATION_PATH = "synchronisationPath";
	public static final String KEY_ADDITIONAL_JQL = "additionalJQL";
	public static final String KEY_SPRINT_SYNCHRONISATION_ENABLE = "sprintSynchronisationEnable";
	public static final String KEY_SPRINT_ADDITIONAL_JQL = "sprintAdditionalJQL";
	public static final String KEY_SPRINT_SYNCHRONISATION_PATH = "sprintSynchronisationPath";
	public static final String KEY_RESTRICTED_TO_ACTIVE_SPRINT = "restrictedToActiveSprint";
	public static final String KEY_SPRINT_RESTRICTED_TO_ACTIVE_SPRINT = "sprintRestrictedToActiveSprint";
	public static final String KEY_SYNCHRONISATION_ENABLE = "synchronisationEnable";
	/**
	 * The four count keys hold decimal strings, written by updateConfKeyWithIntegerValue and
	 * parsed back by deserializeIntegerOption.
	 */
	public static final String SYNCHRONIZED_REQUIREMENTS_COUNT = "synchronizedRequirementsCount";
	public static final String UNPROCESSED_REQUIREMENTS_COUNT = "unprocessedRequirementsCount";
	public static final String SYNCHRONIZED_SPRINT_TICKETS_COUNT = "synchronizedSprintTicketsCount";
	public static final String UNPROCESSED_SPRINT_TICKETS_COUNT = "unprocessedSprintTicketsCount";

	private final RemoteSynchronisation remoteSynchronisation;
	/**
	 * Set only by the two-argument constructor, and needed by getBoardId on a board
	 * synchronisation and by mayHaveSprints.
	 */
	private JiraBoard board;

	/**
	 * Held on this wrapper only, not in the options JSON or the wrapped synchronisation, so a new
	 * wrapper around the same synchronisation starts without it.
	 */
	private Long targetFolderId =null;

	/**
	 * Like targetFolderId, held on this wrapper only.
	 */
	private Long targetSprintGroupId;

	public JiraRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public JiraRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation, JiraBoard board) {
		this.remoteSynchronisation = remoteSynchronisation;
		this.board = board;
	}

	public RemoteSynchronisation getRemoteSynchronisation() {
		return remoteSynchronisation;
	}

	/**
	 * Each removal parses and serializes the options separately. The sprint enable flag is then
	 * stored as false rather than removed, so isSprintSynchronisationEnable reads false either
	 * way.
	 */
	public void removeSprintSynchronisation() {
		this.removeFromConf(KEY_SPRINT_SYNCHRONISATION_PATH);
		this.removeFromConf(KEY_SPRINT_ADDITIONAL_JQL);
		this.removeFromConf(KEY_SPRINT_RESTRICTED_TO_ACTIVE_SPRINT);
		this.removeFromConf(SYNCHRONIZED_SPRINT_TICKETS_COUNT);
		this.removeFromConf(UNPROCESSED_SPRINT_TICKETS_COUNT);
		this.sprintSynchronisationEnable(false);
	}

	/**
	 * Unlike the JQL getters, a missing path throws: the IllegalArgumentException raised inside
	 * the try is caught, logged and wrapped in another IllegalArgumentException.
	 */
	public String getSynchronisationPath() {
		return deserializePathOption(KEY_SYNCHRONISATION_PATH);
	}

	public void setSynchronisationPath(String synchronisationPath) {
		updateConfiguration(KEY_SYNCHRONISATION_PATH, synchronisationPath);
	}

	public String getSprintSynchronisationPath() {
		return deserializePathOption(KEY_SPRINT_SYNCHRONISATION_PATH);
	}

	public void setSprintSynchronisationPath(String sprintSynchronisationPath) {
		updateConfiguration(KEY_SPRINT_SYNCHRONISATION_PATH, sprintSynchronisationPath);
	}

	/**
	 * Returns an empty string when the key is absent, which is also what a blank JQL produces,
	 * since blank values remove the key.
	 */
	public String getAdditionalJQL() {
		return deserializeStringOption(KEY_ADDITIONAL_JQL);
	}

	public void setAdditionalJQL(String jql) {
		updateConfiguration(KEY_ADDITIONAL_JQL, jql);
	}

	public String getSprintAdditionalJQL() {
		return deserializeStringOption(KEY_SPRINT_ADDITIONAL_JQL);
	}

	public void setSprintAdditionalJQL(String jql) {
		updateConfiguration(KEY_SPRINT_ADDITIONAL_JQL, jql);
	}

	public boolean isRestrictedToActiveSprint() {
		return deserializeBooleanOption(KEY_RESTRICTED_TO_ACTIVE_SPRINT);
	}

	public boolean isSprintRestrictedToActiveSprint() {
		return deserializeBooleanOption(KEY_SPRINT_RESTRICTED_TO_ACTIVE_SPRINT);
	}

	public void restrictedToActiveSprint(boolean restrict) {
		updateConfiguration(KEY_RESTRICTED_TO_ACTIVE_SPRINT, restrict);
	}

	public void sprintRestrictedToActiveSprint(boolean restrict) {
		updateConfiguration(KEY_SPRINT_RESTRICTED_TO_ACTIVE_SPRINT, restrict);
	}

	public void synchronisationEnable(boolean enable) {
		Map<String, Object> conf = this.getConfForUpdate();
		conf.put(KEY_SYNCHRONISATION_ENABLE, enable);

		// The enable flag is also held directly on the wrapped synchronisation, which is what
		// isSynchronisationEnable reads; the sprint flag lives only in the options JSON.
		remoteSynchronisation.setSynchronisationEnable(enable);
	}

	public boolean isSprintSynchronisationEnable() {
		return deserializeBooleanOption(KEY_SPRINT_SYNCHRONISATION_ENABLE);
	}

	public void sprintSynchronisationEnable(boolean sprintSyncEnable) {
		updateConfiguration(KEY_SPRINT_SYNCHRONISATION_ENABLE, sprintSyncEnable);
	}

	public Integer getSynchronizedRequirementsCount() {
		return deserializeIntegerOption(SYNCHRONIZED_REQUIREMENTS_COUNT);
	}

	public Integer getUnprocessedRequirementsCount() {
		return deserializeIntegerOption(UNPROCESSED_REQUIREMENTS_COUNT);
	}

	public Integer getSynchronizedSprintTicketsCount() {
		return deserializeIntegerOption(SYNCHRONIZED_SPRINT_TICKETS_COUNT);
	}

	public Integer getUnprocessedSprintTicketsCount() {
		return deserializeIntegerOption(UNPROCESSED_SPRINT_TICKETS_COUNT);
	}

	/**
	 * Parses once and serializes once for all counts, and zero is stored as "0" because
	 * String.valueOf never yields a blank string. For example, 5 synchronized and 2 unprocessed
	 * with sprint synchronisation off stores "5" and "2" under the requirement keys and leaves the
	 * sprint keys as they were.
	 */
	public void setSynchronizedAndUnprocessedCounts(SynchronisationReport report) {
		Map<String, Object> conf = this.getConfForUpdate();
		updateConfKeyWithIntegerValue(conf, SYNCHRONIZED_REQUIREMENTS_COUNT, report.getSynchronizedRequirementsCount());
		updateConfKeyWithIntegerValue(conf, UNPROCESSED_REQUIREMENTS_COUNT, report.getUnprocessedRequirementsCount());
		// Reads the options string, which the puts above have not yet changed; none of them
		// touches the sprint enable key.
		if (this.isSprintSynchronisationEnable()) {
			updateConfKeyWithIntegerValue(conf, SYNCHRONIZED_SPRINT_TICKETS_COUNT, report.getSynchronizedSprintTicketsCount());
			updateConfKeyWithIntegerValue(conf, UNPROCESSED_SPRINT_TICKETS_COUNT, report.getUnprocessedSprintTicketsCount());
		}
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	/**
	 * If the synchronisation is a board synchronisation (synchronisation type equals to 'board') this method returns
	 * the associate board id.
	 */
	public Long getBoardId() {
		// A null select type throws NullPointerException here, before the board is consulted.
		if (this.getSelectType().equals(JiraSelectType.BOARD.name())) {
			return board.getId();
		} else {
			throw new IllegalArgumentException("Programmatic error : you should not try to get board id on a no - board " +
				"synchronisation : " + this.remoteSynchronisation.toString());
		}
	}

	public long getId() {
		return remoteSynchronisation.getId();
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("JiraRemoteSynchronisation{");
		sb.append(remoteSynchronisation.toString());
		sb.append('}');
		return sb.toString();
	}

	public String getSelectValue() {
		return remoteSynchronisation.getSelectValue();
	}

	public String getSelectType() {
		return remoteSynchronisation.getSelectType();
	}

	public BugTracker getServer() {
		return remoteSynchronisation.getServer();
	}

	public String getName() {
		return remoteSynchronisation.getName();
	}

	public void setSelectValue(String selectValue) {
		remoteSynchronisation.setSelectValue(selectValue);
	}

	public void setName(String name) {
		remoteSynchronisation.setName(name);
	}

	public void setKind(String kind) {
		remoteSynchronisation.setKind(kind);
	}

	public void setSelectType(String selectType) {
		remoteSynchronisation.setSelectType(selectType);
	}

	public void setLastSuccessfulSyncDate(Date lastSuccessfulSyncDate) {
		remoteSynchronisation.setLastSuccessfulSyncDate(lastSuccessfulSyncDate);
	}

	public void setLastSyncDate(Date lastSyncDate) {
		remoteSynchronisation.setLastSyncDate(lastSyncDate);
	}

	public Date getLastSuccessfulSyncDate() {
		return remoteSynchronisation.getLastSuccessfulSyncDate();
	}

	public Date getLastSyncDate() {
		return remoteSynchronisation.getLastSyncDate();
	}

	public void setProject(Project project) {
		remoteSynchronisation.setProject(project);
	}

	public void setOwner(User owner) {
		remoteSynchronisation.setOwner(owner);
	}

	public User getOwner() {
		return remoteSynchronisation.getOwner();
	}

	public void setServer(BugTracker server) {
		remoteSynchronisation.setServer(server);
	}

	public Project getProject() {
		return remoteSynchronisation.getProject();
	}

	public boolean isBoard() {
		return this.getSelectType().equals(JiraSelectType.BOARD.toString());
	}

	public boolean mayHaveSprints() {
		return board.mayHaveSprints();
	}

	public Long getTargetFolderId() {
		return targetFolderId;
	}

	public void setTargetFolderId(Long targetFolderId) {
		this.targetFolderId = targetFolderId;
	}

	public SynchronisationStatus getSynchronisationStatus() {
		return remoteSynchronisation.getSynchronisationStatus();
	}

	public SynchronisationStatus getLastSynchronisationStatus(){
		return remoteSynchronisation.getLastSynchronisationStatus();
	}

	public boolean isSynchronisationEnable() {
		return remoteSynchronisation.isSynchronisationEnable();
	}

	public Long getTargetSprintGroupId() {
		return targetSprintGroupId;
	}

	public void setTargetSprintGroupId(Long targetSprintGroupId) {
		this.targetSprintGroupId = targetSprintGroupId;
	}

	public boolean hasOwner() {
		if (remoteSynchronisation.getOwner() != null) {
			return true;
		}
		return false;
	}

	private String deserializePathOption(String optionKey) {
		try {
			// Parses the whole options string on each call. Any failure, including a parse error
			// or the missing-key exception below, is logged and rethrown as
			// IllegalArgumentException.
			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			Object rawPath = conf.get(optionKey);
			if (rawPath == null) {
				throw new IllegalArgumentException(
					"Programmatic error, not key " + optionKey + " in  " + remoteSynchronisation);
			} else {
				return rawPath.toString();
			}
		} catch (Exception e) {
			LOGGER.error("Could not deserialize options for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	private String deserializeStringOption(String optionKey) {
		try {
			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			Object jql = conf.get(optionKey);
			if (jql == null) {
				return "";
			} else {
				return jql.toString();
			}
		} catch (Exception e) {
			LOGGER.error("Could not deserialize options for synchronisation %s".formatted(remoteSynchronisation));
			throw new IllegalArgumentException(e);
		}
	}

	private boolean deserializeBooleanOption(String optionKey) {
		try {
			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			Object rawOption = conf.get(optionKey);
			// Boolean.parseBoolean on toString accepts a stored Boolean true or a "true" string in
			// any case. Absent keys and any other value read as false.
			if (rawOption != null && Boolean.parseBoolean(rawOption.toString())) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			LOGGER.error("Could not deserialize " + optionKey + "property for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	private Integer deserializeIntegerOption(String optionKey) {
		try {
			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			Object rawOption = conf.get(optionKey);
			// An absent key gives null rather than zero, so callers can tell a count that was
			// never recorded from 0. A non-numeric value makes parseInt throw, which surfaces as
			// IllegalArgumentException.
			if (rawOption == null) {
				return null;
			} else {
				return Integer.parseInt(rawOption.toString());
			}
		} catch (Exception e) {
			LOGGER.error("Could not deserialize " + optionKey + "property for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	private void updateConfiguration(String key, String value) {
		Map<String, Object> conf = this.getConfForUpdate();
		updateConfKey(key, value, conf);
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	private void updateConfKey(String key, String value, Map<String, Object> conf) {
		// Blank values (null, empty or whitespace only) remove the key instead of being stored, so
		// setSynchronisationPath("  ") makes a later getSynchronisationPath throw.
		if (StringUtils.isBlank(value)) {
			conf.remove(key);
		} else {
			conf.put(key, value);
		}
	}

	private void updateConfKeyWithIntegerValue(Map<String, Object> conf, String key, int value) {
		String stringValue = String.valueOf(value);
		updateConfKey(key, stringValue, conf);
	}

	private void updateConfiguration(String key, boolean value) {
		Map<String, Object> conf = this.getConfForUpdate();
		// Boolean options are always put and never removed, so false is stored explicitly.
		conf.put(key, value);
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	private void removeFromConf(String key) {
		Map<String, Object> conf = this.getConfForUpdate();
		conf.remove(key);
		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	private Map<String, Object> getConfForUpdate() {
		Map<String, Object> conf;
		// A null options string yields an empty HashMap, so the first write on a new
		// synchronisation creates the JSON; a parse failure is logged and becomes an
		// IllegalArgumentException. Changes to the returned map reach the synchronisation only
		// when the caller passes the serialized map to setOptions.
		if (remoteSynchronisation.getOptions() == null) {
			conf = new HashMap<>();
		} else {
			try {
				conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			} catch (JacksonException e) {
				LOGGER.error("Could not deserialize options for synchronisation " + remoteSynchronisation);
				throw new IllegalArgumentException(e);
			}
		}
		return conf;
	}

}
