/*
 * Wraps a RemoteSynchronisation entity and reads or writes Jira-specific settings kept as a JSON
 * map in its options string, under the four KEY_ constants. Getters deserialize the options on
 * every call and turn any failure into an IllegalArgumentException after logging it.
 * setSynchronisationPath, setAdditionalJQL and restraintToActiveSprint go through
 * getConfForUpdate, change one key and serialize the whole map back, so keys they do not touch are
 * kept. Most other accessors delegate straight to the wrapped entity, while the optional JiraBoard
 * and the target folder id live only in this wrapper.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.web.backend.helper.JsonHelper;

/**
 * This synchronisation is able to find the right values of attributes specific to jira
 *
 */
public class JiraRemoteSynchronisation {
	private RemoteSynchronisation remoteSynchronisation;
	/**
	 * Set only by the two-argument constructor; getBoardId and mayHaveSprints read it, so they
	 * need a wrapper built with a board.
	 */
	private JiraBoard board;
	/**
	 * Held only in this object: it is written neither to the options map nor to the wrapped
	 * entity.
	 */
	private Long targetFolderId;

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraRemoteSynchronisation.class);

	public static final String KEY_SYNCHRONISATION_PATH = "synchronisationPath";
	public static final String KEY_ADDITIONAL_JQL = "additionalJQL";
	public static final String KEY_RESTRAIN_TO_ACTIVE_SPRINT = "restrainToActiveSprint";
	public static final String KEY_SYNCHRONISATION_ENABLE = "synchronisationEnable";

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

	public String getSynchronisationPath() {
		try {

			// Deserialized afresh on each call, so a value written by one of the setters is seen
			// at once.
			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			final Object rawPath = conf.get(KEY_SYNCHRONISATION_PATH);

			// A missing key fails here, but this exception is itself caught by the catch below,
			// logged and wrapped again in another IllegalArgumentException.
			if (rawPath == null) {
				throw new IllegalArgumentException("Programmatic error,"
					+ " not key " + KEY_SYNCHRONISATION_PATH
					+ " in  " + remoteSynchronisation);
			}

			return computeSynchronisationPath(remoteSynchronisation.getProject().getName(), rawPath);
		} catch (Exception e) {
			LOGGER.error("Could not deserialize options for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Puts a slash before the project name and adds one before the raw path only when it lacks
	 * one: project "Demo" with "sprint/a" or with "/sprint/a" gives "/Demo/sprint/a" in both
	 * cases. The raw path must be non-null, since toString is called on it.
	 */
	public static String computeSynchronisationPath(String projectName, Object rawPath){
		return "/" + projectName +
			StringUtils.prependIfMissing(rawPath.toString(), "/");
	}


	public void setSynchronisationPath(String synchronisationPath) {

		// Starts from the current map so that the other keys survive the rewrite below.
		Map<String, Object> conf = getConfForUpdate();

		conf.put(KEY_SYNCHRONISATION_PATH, synchronisationPath);

		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));

	}

	public String getAdditionalJQL(){
		try {

			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			final Object jql = conf.get(KEY_ADDITIONAL_JQL);

			// An absent key yields an empty string rather than null, so callers can append the
			// result to a query without a null check.
			if (jql == null) {
				return "";
			}
			else {
				return jql.toString();
			}

		} catch (Exception e) {
			LOGGER.error("Could not deserialize options for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	public void setAdditionalJQL(String jql) {
		Map<String, Object> conf = getConfForUpdate();
		conf.put(KEY_ADDITIONAL_JQL, jql);

		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}

	/**
	 * Unlike the getters, treats null options as an empty map, so a first update on a
	 * synchronisation without options still works; unreadable JSON is logged and rethrown as
	 * IllegalArgumentException.
	 */
	private Map<String, Object> getConfForUpdate() {
		Map<String, Object> conf;

		if (remoteSynchronisation.getOptions() == null) {
			conf = new HashMap<>();
		}
		else {
			try {
				conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			} catch (IOException e) {
				LOGGER.error("Could not deserialize options for synchronisation " + remoteSynchronisation);
				throw new IllegalArgumentException(e);
			}
		}
		return conf;
	}

	public boolean isRestraintToActiveSprint(){
		try {

			Map<String, Object> conf = JsonHelper.deserialize(remoteSynchronisation.getOptions());
			final Object rawOption = conf.get(KEY_RESTRAIN_TO_ACTIVE_SPRINT);

			// parseBoolean ignores case and treats anything but "true" as false: a stored Boolean
			// true or the string "TRUE" give true, while "yes" gives false.
			if (rawOption == null || !Boolean.parseBoolean(rawOption.toString())) {
				return false;
			}
			else {
				return true;
			}

		} catch (Exception e) {
			LOGGER.error("Could not deserialize restrain to active sprint property for synchronisation " + remoteSynchronisation);
			throw new IllegalArgumentException(e);
		}
	}

	public void restraintToActiveSprint(boolean restrain){
		Map<String, Object> conf = getConfForUpdate();
		conf.put(KEY_RESTRAIN_TO_ACTIVE_SPRINT, restrain);

		remoteSynchronisation.setOptions(JsonHelper.serialize(conf));
	}


	public void synchronisationEnable(boolean enable) {
		Map<String, Object> conf = getConfForUpdate();
		conf.put(KEY_SYNCHRONISATION_ENABLE, enable);

		remoteSynchronisation.setSynchronisationEnable(enable);
	}

	public Long getBoardId() {
		// Only a BOARD select type may ask for a board id; FILTER or QUERY synchronisations get an
		// IllegalArgumentException instead.
		if (getSelectType().equals(JiraSelectType.BOARD.name())) {
			return board.getId();
		} else {
			throw new IllegalArgumentException("Programmatic error : you should not try " +
				"to get board id on a no - board synchronisation : " + remoteSynchronisation.toString());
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
		// Compares with the enum constant's name, so the stored select type must be exactly
		// "BOARD", case included.
		return getSelectType().equals(JiraSelectType.BOARD.toString());
	}

	public boolean mayHaveSprints() {
		// Needs the board given to the two-argument constructor.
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

	public SynchronisationStatus getLastSynchronisationStatus() {
		return remoteSynchronisation.getLastSynchronisationStatus();
	}

	public boolean isSynchronisationEnable() {
		return remoteSynchronisation.isSynchronisationEnable();
	}


	public boolean hasOwner() {
		if (remoteSynchronisation.getOwner() != null){

			return true;
		}
		else {
			return false;
		}
	}
}
