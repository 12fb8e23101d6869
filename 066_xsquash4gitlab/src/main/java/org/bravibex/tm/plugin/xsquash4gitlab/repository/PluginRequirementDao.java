/*
 * Data access for this plugin's requirement synchronisations. Most queries use jOOQ to join
 * REQUIREMENT_SYNC_EXTENDER rows, one per synchronised requirement, with their
 * REMOTE_SYNCHRONISATION row, and keep only synchronisations whose KIND equals the plugin name.
 * Remote and local ids are stored as strings in the extender table, so numeric ids are converted
 * with String.valueOf before comparing. The other methods delegate to RemoteSynchronisationDao, or
 * store the user configuration as a flat string map in the requirement workspace through the
 * project manager.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.repository;

import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.backend.helper.JsonHelper;

@Repository(value = "squash.tm.plugin.xsquash4gitlab.dao")
public class PluginRequirementDao {

	/**
	 * Serves both as the KIND value of this plugin's synchronisations and as its configuration key
	 * in the requirement workspace.
	 */
	private static final String REQUIREMENT_SYNC_PLUGIN_NAME = "squash.tm.plugin.xsquash4gitlab";
	/**
	 * The constants from here down are the keys of the map written by
	 * storeConfigurationForProject.
	 */
	private static final String ATTRIBUTE_MAPPINGS = "attributeMappings";
	private static final String VALUES_MAPPING = "valuesMapping";
	private static final String TEST_REPORTING_ENABLED = "testReportingEnabled";
	private static final String STATUS_LABEL_ENABLED = "statusLabelEnabled";
	private static final String TEST_REPORTING_DEFAULT_LABEL_PREFIX = "defaultReportingLabelPrefix";

	private final DSLContext dslContext;
	private final GenericProjectManagerService projectManager;
	private final RemoteSynchronisationDao remoteSynchronisationDao;

	// a record is just syntactic sugar for a plain Java data class
	public record SynchronizedRequirementInfo(String remoteReqId, String remoteTestingStatusCommentId) {}
	/**
	 * fetchInto fills these records from the selected columns, which are listed in the same order
	 * as the components.
	 */
	public record ActiveSyncOptions(Long remoteSynchronisationId, String remoteSynchronisationOptions) {}

	public PluginRequirementDao(
		DSLContext dsl,
		GenericProjectManagerService projectManager,
		RemoteSynchronisationDao remoteSynchronisationDao
	) {
		this.dslContext = dsl;
		this.projectManager = projectManager;
		this.remoteSynchronisationDao = remoteSynchronisationDao;
	}

	/**
	 * Only enabled synchronisations are returned, one entry per matching extender row, and an
	 * empty list when the issue is not synchronised.
	 */
	public List<ParentSynchronisation> findParentSynchronisations(int remoteIssueId) {
		return dslContext
			.select(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID,
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_PERIMETER_STATUS
			)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REMOTE_SYNCHRONISATION)
			.on(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.eq(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(String.valueOf(remoteIssueId)))
			.and(REMOTE_SYNCHRONISATION.KIND.eq(REQUIREMENT_SYNC_PLUGIN_NAME))
			.and(REMOTE_SYNCHRONISATION.SYNC_ENABLE.eq(true))
			.fetchInto(ParentSynchronisation.class);
	}

	/**
	 * Built by fetchInto through the two-argument constructor, in the same order as the selected
	 * columns.
	 */
	public static final class ParentSynchronisation {
		public final Long remoteSynchronisationId;
		public final String remoteReqPerimeterStatus;

		public ParentSynchronisation(Long remoteSynchronisationId, String remoteReqPerimeterStatus) {
			this.remoteSynchronisationId = remoteSynchronisationId;
			this.remoteReqPerimeterStatus = remoteReqPerimeterStatus;
		}
	}

	/**
	 * Sets the same note id on every listed requirement; ids are turned into strings to match the
	 * column type.
	 */
	public void updateTrackedNoteId(Set<Long> requirementIds, String noteId) {
		dslContext
			.update(REQUIREMENT_SYNC_EXTENDER)
			.set(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_TESTING_STATUS_COMMENT_ID,
				noteId
			)
			.where(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.in(requirementIds.stream().map(String::valueOf).toList()))
			.execute();
	}

	/**
	 * Also filters on the bug tracker server, so an issue id that exists on two servers only
	 * yields rows from the given one.
	 */
	public List<ActiveSyncOptions> findActiveSyncOptionsByRemoteKey(Long bugTrackerId, String remoteIssueId) {
		return dslContext
			.select(
				REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID,
				REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_OPTIONS
		    )
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REMOTE_SYNCHRONISATION)
			.on(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.eq(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(String.valueOf(remoteIssueId)))
			.and(REMOTE_SYNCHRONISATION.KIND.eq(REQUIREMENT_SYNC_PLUGIN_NAME))
			.and(REMOTE_SYNCHRONISATION.SYNC_ENABLE.isTrue())
			.and(REMOTE_SYNCHRONISATION.SERVER_ID.eq(bugTrackerId))
			.fetchInto(ActiveSyncOptions.class);
	}


	/**
	 * Field mappings are stored as JSON, both flags as "true" or "false", and the YAML value
	 * mapping as given; the initial capacity of 5 matches the five keys.
	 */
	public void storeConfigurationForProject(Long projectId, UserConfiguration userConfiguration) {

		Map<String, String> storageConf = new HashMap<>(5);
		List<FieldMapping> fieldMappings = userConfiguration.getFieldMappings();
		String strMappings = JsonHelper.serialize(fieldMappings);
		storageConf.put(ATTRIBUTE_MAPPINGS, strMappings);
		String valueMapping = userConfiguration.getYamlFieldValueMapping();
		storageConf.put(VALUES_MAPPING, valueMapping);
		storageConf.put(TEST_REPORTING_ENABLED, Boolean.toString(userConfiguration.isTestReportingEnabled()));
		storageConf.put(STATUS_LABEL_ENABLED, Boolean.toString(userConfiguration.isStatusLabelEnabled()));
		storageConf.put(TEST_REPORTING_DEFAULT_LABEL_PREFIX, userConfiguration.getTestReportingDefaultLabelPrefix());

		projectManager.setPluginConfiguration(projectId, WorkspaceType.REQUIREMENT_WORKSPACE, REQUIREMENT_SYNC_PLUGIN_NAME, storageConf);
	}


	/**
	 * Delegates with the plugin name so that only this plugin's active synchronisations are
	 * returned.
	 */
	public List<Long> findActiveGitLabRemoteSyncIds() {
		return remoteSynchronisationDao.findActiveRemoteSyncIdsByPluginId(REQUIREMENT_SYNC_PLUGIN_NAME);
	}

	/**
	 * Same filter as above, but each id is paired with the status of its last synchronisation.
	 */
	public Map<Long, String> findActiveRemoteSyncIdsAndLastSyncStatusByPluginId() {
		return remoteSynchronisationDao.findActiveRemoteSyncIdsAndLastSyncStatusByPluginId(REQUIREMENT_SYNC_PLUGIN_NAME);
	}

	/**
	 * Ids with no matching synchronisation are absent from the map; keys are the entity ids for
	 * direct lookup.
	 */
	public Map<Long, RemoteSynchronisation> findRemoteSynchronisations(List<Long> ids) {
		List<RemoteSynchronisation> remoteSynchronisations = remoteSynchronisationDao.findAllById(ids);

		return remoteSynchronisations.stream()
			.collect(Collectors.toMap(
				RemoteSynchronisation::getId,
				Function.identity()
			));
	}

	/**
	 * Unlike the queries above, this one does not filter on SYNC_ENABLE, so disabled
	 * synchronisations of the project are included too.
	 */
	public List<Long> findRemoteSynchronisationIdsByProjectId(Long projectId) {
		return dslContext
			.select(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID)
			.from(REMOTE_SYNCHRONISATION)
			.where(REMOTE_SYNCHRONISATION.PROJECT_ID.eq(projectId))
			.and(REMOTE_SYNCHRONISATION.KIND.eq(REQUIREMENT_SYNC_PLUGIN_NAME))
			.fetchInto(Long.class);
	}

	/**
	 * REMOTE_REQ_ID is a string column, so the ordering is lexicographic: "10" sorts before "9".
	 */
	public List<SynchronizedRequirementInfo> findSynchronizedRequirementInfosBySynchronisationId(Long synchronisationId) {
		return dslContext
			.select(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID,
				REQUIREMENT_SYNC_EXTENDER.REMOTE_TESTING_STATUS_COMMENT_ID
			)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId))
			.orderBy(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.fetchInto(SynchronizedRequirementInfo.class);
	}
}
