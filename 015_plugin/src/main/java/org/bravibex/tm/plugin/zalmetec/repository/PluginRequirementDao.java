/*
 * Reads and writes the plugin's stored data: per-project configuration, the remote
 * synchronisations of this plugin kind, and the sync extender rows that tie each requirement or
 * folder to a remote issue key. Configuration is kept by the project manager service as a flat
 * string map, with mappings and links held as JSON and value mappings as YAML text; reading it
 * parses them back and merges in built-in and current defaults. Queries use three layers over one
 * EntityManager: JPQL and Hibernate named queries, QueryDSL, and jOOQ SQL. Most jOOQ lookups call
 * em.flush() first so that pending entity changes are visible to the SQL. Most lookups are keyed
 * by remote issue key plus a synchronisation id or a server id.
 */
package org.bravibex.tm.plugin.zalmetec.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.Session;
import org.hibernate.type.LongType;
import org.jooq.DSLContext;
import org.jooq.Select;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.event.RequirementAuditEvent;
import org.bravibex.tm.domain.milestone.QMilestone;
import org.bravibex.tm.domain.project.QProject;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.requirement.QRequirement;
import org.bravibex.tm.domain.requirement.QRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.QRequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementReference;
import org.bravibex.tm.plugin.zalmetec.domain.SquashIssueLink;
import org.bravibex.tm.plugin.zalmetec.helpers.SquashRequirementVersionLinkTypeHelper;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.backend.helper.JsonHelper;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.scanner.ScannerException;

import static com.querydsl.core.group.GroupBy.groupBy;
import static com.querydsl.core.group.GroupBy.set;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.when;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

/**
 * Spring repository bean registered under an explicit name, so other beans can look it up by that
 * name rather than by type.
 */
@Repository("squash.tm.plugin.zalmetec.dao")
public class PluginRequirementDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginRequirementDao.class);

	/**
	 * JPQL returning [requirement id, remote key] pairs for the given keys within one
	 * synchronisation; tupleToMap casts column 0 to Long and column 1 to String, so the select
	 * order must stay as written.
	 */
	private static final String ID_AND_KEY_BY_KEY = "select req.id, ext.remoteReqId from Requirement req "
		+ "inner join req.syncExtender ext "
		+ "where ext.remoteReqId in (:keys) "
		+ "and ext.remoteSynchronisation.id = :remoteSyncId";

	/**
	 * Depth 1 on the path edge keeps only the immediate parent of the node, not its more distant
	 * ancestors.
	 */
	private static final String PARENT_NODE = "select parent from RequirementPathEdge edge, RequirementLibraryNode parent "
		+ "where edge.descendantId = :nodeId "
		+ "and edge.ancestorId = parent "
		+ "and edge.depth = 1";

	/**
	 * Reaches the requirement library through the project that owns the node.
	 */
	private static final String PARENT_LIB = "select rl from RequirementLibraryNode rln "
		+ "inner join rln.project proj "
		+ "inner join proj.requirementLibrary rl "
		+ "where rln.id = :nodeId ";

	/**
	 * Bulk JPQL delete used by removeAllCreationEvent; it runs straight against the database, so
	 * creation entities already loaded in the session are not removed from it.
	 */
	private static final String RMV_CREAT_EVT =
		"delete RequirementCreation c where c.requirementVersion.id in (:vIds)";

	/**
	 * The plugin kind is a parameter, so callers choose which kind of synchronisation to load for
	 * the project.
	 */
	private static final String FIND_SYNC_FOR_PROJECT = "select sync from RemoteSynchronisation sync "
		+ "inner join sync.project p "
		+ "where p.id = :projectId "
		+ "and sync.kind = :pluginId";

	/**
	 * Used both as the key under which project configuration is stored and as the KIND value that
	 * marks synchronisation rows as belonging to this plugin; changing it disconnects existing
	 * configuration and rows from this class.
	 */
	private static final String PLUGIN_ID = "squash.tm.plugin.zalmetec";

	/**
	 * Keys of the stored configuration map; storeConfigurationForProject writes under them and
	 * getConfigurationForProject reads them back, so renaming one makes previously stored values
	 * unreachable.
	 */
	private static final String ATTRIBUTE_MAPPINGS = "attributeMappings";
	private static final String LINK_MAPPINGS = "linkMappings";
	private static final String YAML_VALUE_MAPPING = "valuesMapping";
	private static final String JIRA_TESTING_STATUS_FIELD = "jiraTestingStatusField";
	private static final String JIRA_REDACTION_PROGRESS_FIELD = "jiraRedactionProgressField";
	private static final String JIRA_VERIFICATION_PROGRESS_FIELD = "jiraVerificationProgressField";
	private static final String JIRA_VALIDATION_PROGRESS_FIELD = "jiraValidationProgressField";
	private static final String JIRA_REDACTION_RATIO_FIELD = "jiraRedactionRatioField";
	private static final String JIRA_VERIFICATION_RATIO_FIELD = "jiraVerificationRatioField";
	private static final String JIRA_VALIDATION_RATIO_FIELD = "jiraValidationRatioField";

	/**
	 * Alias given to the remote key column in searchLinkedIssuesInSquashSynchros before fetchInto
	 * maps each row into SquashIssueLink.
	 */
	private static final String JIRA_KEY = "JIRA_KEY";

	/**
	 * Used for JPQL, for QueryDSL, and unwrapped to a Hibernate Session for named queries, bulk
	 * updates and persist.
	 */
	@PersistenceContext
	private EntityManager em;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private ObjectMapper jsonifier;

	/**
	 * jOOQ issues SQL directly and does not see unflushed entity state, which is why most lookups
	 * below flush the EntityManager first.
	 */
	@Inject
	private DSLContext dslContext;

	/**
	 * Supplies the current link types as a map from type id to name, used to refresh and complete
	 * the stored field links.
	 */
	@Inject
	private SquashRequirementVersionLinkTypeHelper linkTypeHelper;

	/**
	 * Forces pending session changes to the database, for example before a caller runs SQL that
	 * must see them.
	 */
	public void flush() {
		getSession().flush();
	}

	/**
	 * Ids of enabled synchronisations of this plugin kind, highest id first.
	 */
	public List<Long> findActiveJiraRemoteSyncIds() {
		return dslContext.select(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID)
			.from(REMOTE_SYNCHRONISATION)
			.where(REMOTE_SYNCHRONISATION.KIND.eq(PLUGIN_ID))
			.and(REMOTE_SYNCHRONISATION.SYNC_ENABLE.isTrue())
			.orderBy(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.desc())
			.fetch(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID, Long.class);
	}

	/**
	 * Serialises field mappings and links to JSON, keeps the YAML value mapping and the field
	 * names as given, and hands the whole map to the project manager, which stores it for the
	 * requirement workspace.
	 */
	public void storeConfigurationForProject(Long projectId, Configuration configuration) {
		Map<String, String> storageConf = new HashMap<>(5);

		List<FieldMapping> fieldMappings = configuration.getFieldMappings();
		String strMappings = JsonHelper.serialize(fieldMappings);
		storageConf.put(ATTRIBUTE_MAPPINGS, strMappings);

		List<FieldLink> fieldLinks = configuration.getFieldLinks();
		String strLinks = JsonHelper.serialize(fieldLinks);
		storageConf.put(LINK_MAPPINGS, strLinks);

		String valueMapping = configuration.getYamlFieldvalueMapping();
		storageConf.put(YAML_VALUE_MAPPING, valueMapping);


		storageConf.put(JIRA_TESTING_STATUS_FIELD, configuration.getStatusField());


		storageConf.put(JIRA_REDACTION_PROGRESS_FIELD, configuration.getRedactionProgressField());
		storageConf.put(JIRA_VERIFICATION_PROGRESS_FIELD, configuration.getVerificationProgressField());
		storageConf.put(JIRA_VALIDATION_PROGRESS_FIELD, configuration.getValidationProgressField());
		storageConf.put(JIRA_REDACTION_RATIO_FIELD, configuration.getRedactionRatioField());
		storageConf.put(JIRA_VERIFICATION_RATIO_FIELD, configuration.getVerificationRatioField());
		storageConf.put(JIRA_VALIDATION_RATIO_FIELD, configuration.getValidationRatioField());

		projectManager.setPluginConfiguration(projectId,
			WorkspaceType.REQUIREMENT_WORKSPACE,
			PLUGIN_ID, storageConf);

	}

	/**
	 * Rebuilds a Configuration from the stored map. Field names come back as stored, or null when
	 * absent. The three structured parts are restored one after another; if one fails to parse,
	 * the error is logged and the configuration is returned without that part set, while the other
	 * parts still load.
	 */
	public Configuration getConfigurationForProject(Long projectId) {
		Map<String, String> conf = projectManager.getPluginConfiguration(projectId,
			WorkspaceType.REQUIREMENT_WORKSPACE,
			PLUGIN_ID);
		Configuration configuration = new Configuration();
		configuration.setStatusField(conf.get(JIRA_TESTING_STATUS_FIELD));

		configuration.setRedactionProgressField(conf.get(JIRA_REDACTION_PROGRESS_FIELD));
		configuration.setVerificationProgressField(conf.get(JIRA_VERIFICATION_PROGRESS_FIELD));
		configuration.setValidationProgressField(conf.get(JIRA_VALIDATION_PROGRESS_FIELD));

		configuration.setRedactionRatioField(conf.get(JIRA_REDACTION_RATIO_FIELD));
		configuration.setVerificationRatioField(conf.get(JIRA_VERIFICATION_RATIO_FIELD));
		configuration.setValidationRatioField(conf.get(JIRA_VALIDATION_RATIO_FIELD));

		String strMappings = conf.get(ATTRIBUTE_MAPPINGS);
		// An absent mapping is treated as an empty JSON list, so restoreMappings still adds every
		// built-in mapping.
		if (strMappings == null) {
			strMappings = "[]";
		}
		try {
			configuration = restoreMappings(configuration, strMappings);
		} catch (IOException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(new StringBuilder("could not parse field mapping ")
					.append(strMappings)
					.append(" for project ")
					.append(projectId)
					.toString(), e);
			}
		}

		String strValMappings = conf.get(YAML_VALUE_MAPPING);
		// An absent value mapping is treated as empty text, and that empty text is what ends up on
		// the configuration.
		if (strValMappings == null) {
			strValMappings = "";
		}
		try {
			configuration = restoreValueMappings(configuration, strValMappings);
		} catch (ScannerException ex) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(new StringBuilder("could not parse field value mapping ")
					.append(strValMappings)
					.append(" for project ")
					.append(projectId)
					.toString(), ex);
			}
		}

		String strLinkMappings = conf.get(LINK_MAPPINGS);
		if (strLinkMappings == null) {
			// As with field mappings, an absent link list becomes an empty JSON list, so every
			// current link type still gets a default link.
			strLinkMappings = "[]";
		}
		try {
			configuration = restoreFieldLinksMapping(configuration, strLinkMappings);
		} catch (IOException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(new StringBuilder("could not parse field link ")
					.append(strLinkMappings)
					.append(" for project ")
					.append(projectId)
					.toString(), e);
			}
		}

		return configuration;
	}

	// Refreshes the Squash field name of each configured link from the current link type names
	private void updateLinksMapping(List<FieldLink> links,
									Map<Long, String> allLinkTypes) {

		// Links are changed in place, so the list passed in by restoreFieldLinksMapping carries
		// the refreshed names.
		Iterator<FieldLink> iterator = links.iterator();
		while (iterator.hasNext()) {
			FieldLink currentLink = iterator.next();
			String correspondingLinkType = allLinkTypes.get(currentLink.getSquashLinkTypeId());
			// A link whose type id is no longer in the map keeps its stored name; getSquashField()
			// must not be null for a link whose type still exists.
			if (correspondingLinkType != null && !currentLink.getSquashField().equals(correspondingLinkType)) {
				currentLink.setSquashField(correspondingLinkType);
			}
		}
	}

	/**
	 * Produces exactly one link per current link type, in the map's iteration order. Example:
	 * stored links for type ids 1 and 3, current types {1:"A", 2:"B"}; link 1 is kept with its
	 * name refreshed to "A", type 2 gets FieldLink.byId("B", 2), and the stored link for type 3 is
	 * dropped.
	 */
	private Configuration restoreFieldLinksMapping(Configuration configuration, String strLinkMappings) throws IOException {

		List<FieldLink> links = jsonifier.readValue(strLinkMappings, new TypeReference<List<FieldLink>>() {
		});

		Map<Long, String> allLinkTypes = linkTypeHelper.createLinkTypeMap();
		updateLinksMapping(links, allLinkTypes);

		// Collectors.toMap throws IllegalStateException if the stored JSON contains two links with
		// the same link type id.
		Map<Long, FieldLink> configured = links
			.stream().collect(Collectors.toMap(link -> link.getSquashLinkTypeId(),
				Function.identity()));

		List<FieldLink> finalLinks = allLinkTypes.entrySet().stream()
			.map(entry -> configured.getOrDefault(entry.getKey(),
				FieldLink.byId(entry.getValue(), entry.getKey())))
			.collect(Collectors.toList());

		configuration.setFieldLinks(finalLinks);
		return configuration;
	}

	/**
	 * Wraps each matching RemoteSynchronisation entity in a JiraRemoteSynchronisation; an unknown
	 * project or kind yields an empty list.
	 */
	public List<JiraRemoteSynchronisation> findJiraRemoteSyncForProject(Long  projectId, String pluginId) {
		Query query = em.createQuery(FIND_SYNC_FOR_PROJECT);
		query.setParameter("projectId", projectId);
		query.setParameter("pluginId", pluginId);
		List<RemoteSynchronisation> remoteSynchronisations =  query.getResultList();
		return remoteSynchronisations.stream().map(JiraRemoteSynchronisation::new).collect(Collectors.toList());
	}

	/**
	 * Stored mappings keep their order and take precedence; each built-in mapping not already
	 * present by FieldMapping.equals is appended at the end. Jackson deserialises the list as a
	 * mutable ArrayList, which the add calls need.
	 */
	private Configuration restoreMappings(Configuration conf, String strMappings) throws IOException {
		List<FieldMapping> mappings = jsonifier.readValue(strMappings, new TypeReference<List<FieldMapping>>() {
		});

		List<FieldMapping> basicMapping = FieldMapping.getBuiltinMapping();

		for (FieldMapping m : basicMapping) {
			boolean exists = mappings.contains(m);
			if (!exists) {
				mappings.add(m);
			}
		}

		conf.setFieldMappings(mappings);

		return conf;
	}

	/**
	 * The YAML is parsed only to check that it is well formed; the parsed result is discarded and
	 * the original text is stored. SafeConstructor limits parsing to standard YAML types instead
	 * of arbitrary classes.
	 */
	private Configuration restoreValueMappings(Configuration conf, String stryaml) throws ScannerException {

		Yaml yaml = new Yaml(new SafeConstructor());
		yaml.load(stryaml);

		conf.setYamlFieldvalueMapping(stryaml);

		return conf;

	}


	/**
	 * Two steps: remote keys are resolved to requirement ids within the synchronisation, then a
	 * named query returns each requirement's library path. The result is keyed by remote key; keys
	 * that are not synchronised, or ids that get no path, are simply absent.
	 */
	public Map<String, RequirementReference> findKnownRequirements(Collection<String> keys,
																   RemoteSynchronisation remoteSynchronisation) {

		Session session = getSession();

		Map<String, RequirementReference> result = new HashMap<>();

		// Returning early avoids running an IN query with an empty parameter list.
		if (keys.isEmpty()) {
			return result;
		}

		@SuppressWarnings("unchecked") List<Object[]> idsList = em.createQuery(ID_AND_KEY_BY_KEY)
			.setParameter("keys", keys)
			.setParameter("remoteSyncId", remoteSynchronisation.getId())
			.getResultList();

		Map<Long, String> idsMap = tupleToMap(idsList);

		// Same guard for the named query: no matched ids means no path lookup.
		if (idsMap.keySet().isEmpty()) {
			return result;
		}

		@SuppressWarnings("unchecked") List<Object[]> pathList = session.getNamedQuery("RequirementPathEdge.findPathsByIds")
			.setParameterList("nodeIds", idsMap.keySet())
			.list();

		Map<Long, String> pathById = tupleToMap(pathList);

		for (Map.Entry<Long, String> entry : pathById.entrySet()) {
			Long id = entry.getKey();
			String path = entry.getValue();
			// escape slashes inside names, then turn the path separator into slashes
			path = path.replace("/", "\\/").replace("\u001f", "/");
			// The id comes from the path query, so idsMap always holds it and gives back the
			// remote key the caller asked for.
			String key = idsMap.get(id);
			result.put(key, new RequirementReference(id, path));
		}


		return result;
	}

	/**
	 * Maps each requirement version id, for requirements of the project synchronised under one of
	 * the keys, to the set of its milestone ids. The inner join on milestones means versions
	 * without any milestone are left out of the map.
	 */
	public Map<Long, Set<Long>> versionAndMilestoneIdsByRemoteKeys(Collection<String> remoteKeys, Long projectId) {

		// An empty key collection would produce an empty IN clause, so an empty map is returned
		// without querying.
		if (remoteKeys.isEmpty()) {
			return new HashMap<>();
		}

		QRequirement req = QRequirement.requirement;
		QRequirementSyncExtender sync = QRequirementSyncExtender.requirementSyncExtender;
		QMilestone mile = QMilestone.milestone;
		QRequirementVersion vers = QRequirementVersion.requirementVersion;
		QProject proj = QProject.project1;


		// The result is grouped in memory by version id, each version collecting the ids of its
		// milestones into a set.
		Map<Long, Set<Long>> res =
			new JPAQueryFactory(em)
				.select(vers.id)
				.from(sync)
				.innerJoin(sync.requirement, req)
				.innerJoin(req.resource, vers)
				.innerJoin(req.project, proj)
				.innerJoin(vers.milestones, mile)
				.where(proj.id.eq(projectId).and(sync.remoteReqId.in(remoteKeys)))
				.groupBy(vers.id)
				.groupBy(mile.id)
				.transform(groupBy(vers.id).as(set(mile.id)));

		return res;
	}

	public void resetLastSyncDate(RemoteSynchronisation remoteSynchronisation) {
		// Millisecond 0 of the epoch, earlier than any real remote update time, written into every
		// extender of the synchronisation.
		Timestamp zeroDate = new Timestamp(0);
		dslContext.update(REQUIREMENT_SYNC_EXTENDER)
			.set(REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED, zeroDate)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId()))
			.execute();
	}


	/**
	 * Maps each remote key in the synchronisation to its last remote update time. Collectors.toMap
	 * throws on a repeated key and on a null timestamp.
	 */
	public Map<String, Timestamp> findKnownIssueKeyAndDate(JiraRemoteSynchronisation remoteSynchronisation) {
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId()))
			.fetch()
			.stream()
			.collect(Collectors.toMap(r -> r.get(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID), r -> r.get(REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED)));
	}


	/**
	 * Keys of the synchronisation, sorted ascending by the database.
	 */
	public List<String> findAllKeys(Long remoteSyncId) {
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSyncId))
			.orderBy(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.fetch(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, String.class);
	}

	/**
	 * Maps remote key to requirement id for one synchronisation; a key appearing twice makes toMap
	 * throw IllegalStateException. deleteJiraRemoteSynchronisation relies on this map for the ids
	 * it resets.
	 */
	public Map<String, Long> findSynchronizedRequirementIds(Long remoteSynchronisationId) {
		return dslContext.select(REQUIREMENT.RLN_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.from(REQUIREMENT)
			.innerJoin(REQUIREMENT_SYNC_EXTENDER)
			.on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.fetch()
			.stream()
			.collect(Collectors.toMap(r -> r.get(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID), r -> r.get(REQUIREMENT.RLN_ID)));

	}

	/**
	 * Deletes links touching the given version where neither side is OBSOLETE and the other side
	 * is either in notJiraLinkedRV or not a version of a requirement in this synchronisation.
	 * Example: version 10 linked to 20 (reference in linkedJiraKeys, same sync), 30 (reference not
	 * in the keys) and 40 (outside the sync); links 10-30 and 10-40 are deleted, 10-20 is kept,
	 * and a link to an obsolete version is kept whatever else holds.
	 */
	public void deleteLinkedRequirementVersion(Long requirementVersionId, List<RequirementVersion> linkedRV, List<String> linkedJiraKeys, Long synchronizationId) {

		// Versions whose reference is not among the remote keys still linked on the remote side;
		// comparison is by exact string.
		List<Long> notJiraLinkedRV = linkedRV.stream()
			.filter(requirementVersion -> !linkedJiraKeys.contains(requirementVersion.getReference()))
			.map(rv -> rv.getId())
			.collect(Collectors.toList());

		// Subquery of obsolete versions; links with either end in it are excluded from deletion.
		Select obsoleteReqVersionIds = dslContext
			.select(REQUIREMENT_VERSION.RES_ID)
			.from(REQUIREMENT_VERSION).where(REQUIREMENT_VERSION.REQUIREMENT_STATUS.eq("OBSOLETE"));

		// Subquery of versions belonging to requirements synchronised by this synchronisation.
		Select sameSynchronizationRVIds = dslContext
			.select(REQUIREMENT_VERSION.RES_ID)
			.from(REQUIREMENT_VERSION)
			.innerJoin(REQUIREMENT).on(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
			.innerJoin(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronizationId));

		// The condition is checked in both directions because the given version may be stored on
		// either side of a link. jOOQ renders an empty IN list as a false condition, so with no
		// such versions only the outside-this-synchronisation branch can match.
		dslContext.deleteFrom(REQUIREMENT_VERSION_LINK)
			.where((REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.notIn(obsoleteReqVersionIds))
				.and(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.notIn(obsoleteReqVersionIds))
				.and(
					(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(requirementVersionId))
						.and(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.in(notJiraLinkedRV)
							.or(
								REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.notIn(sameSynchronizationRVIds)))
						.or((REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(requirementVersionId))
							.and(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.in(notJiraLinkedRV)
								.or(
									REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.notIn(sameSynchronizationRVIds)))
						)
				)
			)
			.execute();
	}

	/**
	 * An empty collection returns early, since an empty parameter list would not make a valid IN
	 * clause.
	 */
	public void removeAllCreationEvent(Collection<Long> versionIds) {
		if (versionIds.isEmpty()) {
			return;
		}
		org.hibernate.Query q = getSession().createQuery(RMV_CREAT_EVT);
		// Binding the list explicitly as Long keeps the ids typed for the bulk delete.
		q.setParameterList("vIds", versionIds, LongType.INSTANCE);
		q.executeUpdate();
	}

	public void persist(RequirementAuditEvent event) {
		getSession().persist(event);
	}

	/**
	 * Expects [Long, String] rows; a repeated first value makes toMap throw IllegalStateException,
	 * and a null second value throws NullPointerException.
	 */
	private Map<Long, String> tupleToMap(List<Object[]> tuples) {
		return tuples
			.stream()
			.collect(Collectors.toMap(tuple -> (Long) tuple[0], tuple -> (String) tuple[1]));
	}

	/**
	 * Exposes the Hibernate Session behind the JPA EntityManager for the Hibernate-specific calls
	 * in this class.
	 */
	private Session getSession() {
		return (Session) em.unwrap(Session.class);
	}

	/**
	 * Id of the TARGET folder of the synchronisation, or null when none exists; jOOQ fetchOne
	 * throws if more than one row matches.
	 */
	public Long findTargetFolderId(Long remoteSynchronisationId) {
		em.flush();
		return dslContext.select(REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID)
			.from(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.and(REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.TARGET.name()))
			.fetchOne(REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID);
	}

	/**
	 * Id of the SPRINT folder recorded for the given remote sprint id in this synchronisation,
	 * null when none; throws if several rows match.
	 */
	public Long findSprintFolderId(String sprintId, Long remoteSynchronisationId) {
		em.flush();
		return dslContext.select(REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID)
			.from(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.and(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID.eq(sprintId))
			.and(REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.SPRINT.name()))
			.fetchOne(REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID);
	}

	/**
	 * Matches on folder id alone, whatever the extender's type; null when the folder has no
	 * extender, and throws if it has several.
	 */
	public Long findSprintFolderExtenderId(Long requirementFolderId) {
		em.flush();
		return dslContext.select(REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID)
			.from(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID.eq(requirementFolderId))
			.fetchOne(REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID);
	}

	/**
	 * Uses the closure table, so the requirement may sit at any depth below the folder. Only the
	 * extender with this key in this synchronisation counts.
	 */
	public boolean isRequirementInSynchronizedFolder(long remoteSynchronisationId, String issueKey, long requirementFolderId) {
		em.flush();
		Integer count = dslContext.selectCount()
			.from(RLN_RELATIONSHIP_CLOSURE)
			.innerJoin(REQUIREMENT_SYNC_EXTENDER).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(requirementFolderId))
			.fetchOneInto(Integer.class);

		// selectCount always returns one row, so count is never null here.
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Maps each given key to its requirement id when that requirement lies anywhere under the
	 * folder; keys outside it are absent. jOOQ fetchMap throws if one key would map twice.
	 */
	public Map<String, Long> findReqIdAndJiraKeyInSynchronizedFolder(long remoteSynchronisationId, List<String> issueKeys, long synchronizedFolderId) {
		em.flush();
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(RLN_RELATIONSHIP_CLOSURE)
			.innerJoin(REQUIREMENT_SYNC_EXTENDER).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(synchronizedFolderId))
			.fetchMap(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);
	}

	/**
	 * Returns a primitive long, so an unknown key (fetchOne gives null) fails with
	 * NullPointerException on unboxing; callers must only pass keys synchronised in this
	 * synchronisation.
	 */
	public long findRequirementId(String issueKey, Long remoteSyncId) {
		em.flush();
		Long count = dslContext.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSyncId))
			.fetchOne(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);

		return count;
	}

	/**
	 * Pairs each given subtask with the parent whose remote key matches the subtask's remote
	 * parent key in the same synchronisation. The left anti join drops pairs where an
	 * RLN_RELATIONSHIP row already has the parent requirement as ancestor of the subtask
	 * requirement. Example: subtasks S1 and S2 of parent P (requirement 7), S1 already under 7;
	 * the result is {7: [S2]}.
	 */
	public Map<Long, List<String>> findSubtaskToMove(Long remoteSyncId, Set<String> issueKey) {
		em.flush();
		RequirementSyncExtender subtask = Tables.REQUIREMENT_SYNC_EXTENDER.as("subtask");
		RequirementSyncExtender parent = Tables.REQUIREMENT_SYNC_EXTENDER.as("parent");
		return dslContext.select(parent.REQUIREMENT_ID, subtask.REMOTE_REQ_ID)
			.from(subtask)
			.innerJoin(parent).on(subtask.REMOTE_PARENT_ID.eq(parent.REMOTE_REQ_ID))
			.and(subtask.REMOTE_SYNCHRONISATION_ID.eq(parent.REMOTE_SYNCHRONISATION_ID))
			.leftAntiJoin(RLN_RELATIONSHIP).on(RLN_RELATIONSHIP.ANCESTOR_ID.eq(parent.REQUIREMENT_ID))
			.and(RLN_RELATIONSHIP.DESCENDANT_ID.eq(subtask.REQUIREMENT_ID))
			.where(parent.REMOTE_SYNCHRONISATION_ID.eq(remoteSyncId))
			.and(subtask.REMOTE_REQ_ID.in(issueKey))
			.fetch()
			.stream()
			.collect(Collectors.groupingBy(r -> r.get(parent.REQUIREMENT_ID),
				Collectors.mapping(r -> r.get(subtask.REMOTE_REQ_ID), Collectors.toList())));

	}

	/**
	 * Keys of synchronised requirements at any depth below the folder, with duplicates removed by
	 * the set.
	 */
	public Set<String> findIssueKeyInSprintSubFolder(Long remoteSynchronisationId, Long squashFolderSprintId) {
		em.flush();
		List<String> keys = dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(RLN_RELATIONSHIP_CLOSURE).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID))
			.and(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(squashFolderSprintId))
			.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.fetch(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID);

		return new HashSet<>(keys);
	}

	/**
	 * Groups every extender of this plugin kind first by server id, then by remote key, giving
	 * lists because the same key can be synchronised by several synchronisations on one server.
	 * Example: key K in syncs 1 and 2 on server 5, as requirements 11 and 12, gives {5: {K: [11,
	 * 12]}}. groupingBy throws NullPointerException if a server id is null.
	 */
	public Map<Long, Map<String, List<Long>>> getReqIdsByServerAndByKey() {
		Map<Long, Map<String, List<Long>>> result = new HashMap<>();

		dslContext.select(REMOTE_SYNCHRONISATION.SERVER_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REMOTE_SYNCHRONISATION).on(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID))
			.where(REMOTE_SYNCHRONISATION.KIND.eq(PLUGIN_ID))
			.fetch()
			.stream()
			.collect(Collectors.groupingBy(r -> r.get(REMOTE_SYNCHRONISATION.SERVER_ID)))
			.forEach((serverId, records) -> {
				Map<String, List<Long>> reqIdsByJiraKey = records.stream()
					.collect(Collectors.groupingBy(
						r -> r.get(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID),
						Collectors.mapping(r -> r.get(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID), Collectors.toList()
						)));
				result.put(serverId, reqIdsByJiraKey);
			});

		return result;
	}

	public void deleteJiraRemoteSynchronisation(Long syncId) {
		// Read first because the requirement ids come from the extender rows deleted below.
		Collection<Long> reqIds = findSynchronizedRequirementIds(syncId).values();

		// Requirements are switched back to NATIVE mode before their link to the synchronisation
		// is removed; an empty id collection makes the IN false and updates nothing.
		dslContext.update(REQUIREMENT)
			.set(REQUIREMENT.MODE, ManagementMode.NATIVE.name())
			.where(REQUIREMENT.RLN_ID.in(reqIds))
			.execute();
		// Folder extenders, then requirement extenders, are removed before the synchronisation row
		// they refer to.
		dslContext.delete(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(syncId))
			.execute();
		dslContext.delete(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(syncId))
			.execute();
		dslContext.delete(REMOTE_SYNCHRONISATION)
			.where(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.eq(syncId))
			.execute();
	}

	/**
	 * Keeps only the requirement ids of findReqIdAndJiraKeyEligibleToBeMoved; each id appears once
	 * in the set.
	 */
	public Set<Long> findReqIdEligibleToBeMoved(long remoteSynchronisationId, Collection<String> issuesThatShouldMoveToSprintFolder, Long targetFolderId) {
		Map<String, Long> jiraKeyByReqId = findReqIdAndJiraKeyEligibleToBeMoved(remoteSynchronisationId, issuesThatShouldMoveToSprintFolder, targetFolderId);
		return new HashSet<>(jiraKeyByReqId.values());
	}

	/**
	 * Requirements at any depth under the target folder whose key is in the given collection and
	 * whose remote parent key matches no extender in the same synchronisation; subtasks whose
	 * parent is synchronised are left out. Example: under the folder, story A (no parent) and
	 * subtask B whose parent A is synchronised; only A is returned.
	 */
	public Map<String, Long> findReqIdAndJiraKeyEligibleToBeMoved(long remoteSynchronisationId, Collection<String> issuesThatShouldMoveToSprintFolder, Long targetFolderId) {
		em.flush();
		RequirementSyncExtender subtask = Tables.REQUIREMENT_SYNC_EXTENDER.as("subtask");
		RequirementSyncExtender parent = Tables.REQUIREMENT_SYNC_EXTENDER.as("parent");
		return dslContext.select(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID).
			from(RLN_RELATIONSHIP_CLOSURE).innerJoin(subtask).on(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(subtask.REQUIREMENT_ID))
			.and(subtask.REMOTE_REQ_ID.in(issuesThatShouldMoveToSprintFolder))
			.and(subtask.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.leftAntiJoin(parent).on(parent.REMOTE_REQ_ID.eq(subtask.REMOTE_PARENT_ID))
			.and(parent.REMOTE_SYNCHRONISATION_ID.eq(subtask.REMOTE_SYNCHRONISATION_ID))
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(targetFolderId))
			.fetchMap(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID);
	}

	/**
	 * Selects "1" when the key's requirement has no high-level row and "0" when it has one; jOOQ
	 * converts these to false/true as Boolean. No extender row gives null, treated as true. So
	 * false comes only from a key synchronised here as a high-level requirement; several matching
	 * rows make fetchOne throw.
	 */
	public boolean isUnknownEpicIssueInSquashSynchro(String jiraEpicIssueKey, Long remoteSynchronizationId) {
		Boolean result = dslContext.select(
			when(HIGH_LEVEL_REQUIREMENT.RLN_ID.isNull(), "1")
				.otherwise("0")
		).from(REQUIREMENT_SYNC_EXTENDER)
			.leftJoin(HIGH_LEVEL_REQUIREMENT).on(HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(jiraEpicIssueKey)
					.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId))
			)
			.fetchOneInto(Boolean.class);

		return Objects.nonNull(result) ? result : true;
	}

	/**
	 * True only when the key is synchronised in this synchronisation and its requirement has a
	 * high-level row.
	 */
	public boolean isHighLevelRequirement(String jiraIssueKey, Long remoteSynchronizationId) {
		return !isUnknownEpicIssueInSquashSynchro(jiraIssueKey, remoteSynchronizationId);
	}

	/**
	 * Looks first within the given synchronisation; if the epic is not high-level there, falls
	 * back to any synchronisation. Returns null when neither finds one.
	 */
	public Long getHighLevelRequirementIdByJiraEpicKey(String epicKey, Long remoteSynchronizationId) {
		Long highLevelRequirementInSynchro = dslContext.select(HIGH_LEVEL_REQUIREMENT.RLN_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(HIGH_LEVEL_REQUIREMENT).on(
				HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			).where(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
					.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId))
			).fetchOneInto(Long.class);

		if (Objects.nonNull(highLevelRequirementInSynchro)) {
			return highLevelRequirementInSynchro;
		}

		return searchAnExistingHighLevelIdByEpicKey(epicKey);
	}

	/**
	 * When several synchronisations hold a high-level requirement for the key, max picks the
	 * largest id; with no match max yields null.
	 */
	private Long searchAnExistingHighLevelIdByEpicKey(String epicKey) {
		return dslContext.select(max(HIGH_LEVEL_REQUIREMENT.RLN_ID))
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(HIGH_LEVEL_REQUIREMENT).on(
				HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			).where(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
			).fetchOneInto(Long.class);
	}

	/**
	 * The epic's own extender in the given synchronisation supplies the server id; the second
	 * query then matches the issue keys across every synchronisation on that server, returning
	 * each one's synchronisation, project and high-level requirement id.
	 */
	public List<SquashIssueLink> searchLinkedIssuesInSquashSynchros(String epicKey,
																	Long remoteSynchronizationId,
																	List<String> issueKeys) {
		Long serverId = dslContext.select(REQUIREMENT_SYNC_EXTENDER.SERVER_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(
				REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
					.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId))
			).fetchOneInto(Long.class);

		return dslContext.select(
			REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.as(JIRA_KEY),
			REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID,
			REQUIREMENT_LIBRARY_NODE.PROJECT_ID,
			REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID,
			REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID
		).from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.innerJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(
				REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId).and(
					REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys)
				)
			).fetchInto(SquashIssueLink.class);
	}

	/**
	 * Searches every synchronisation on this synchronisation's server and takes the largest
	 * requirement id recorded under the epic key, whether or not it is high-level. When found, the
	 * requirement id is appended to that id's list and the issue key is added to linkedKeys;
	 * otherwise both collections stay unchanged.
	 */
	public void appendHighLevelRequirementIfExist(String issueKey,
												  Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap,
												  String epicKey,
												  JiraRemoteSynchronisation remoteSynchronization,
												  Set<String> linkedKeys,
												  Long requirementId) {
		Long serverId = remoteSynchronization.getServer().getId();
		Long highLevelRequirementId = dslContext.select(max(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey))
			.and(REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId))
			.fetchOneInto(Long.class);


		if (Objects.nonNull(highLevelRequirementId)) {
			requirementIdsToLinkByHighLevelMap
				.computeIfAbsent(highLevelRequirementId, k -> new ArrayList<>())
				.add(requirementId);
			linkedKeys.add(issueKey);
		}
	}

	/**
	 * Maps each key on the server to the ids of its requirements that point to a high-level
	 * requirement; keys with none are absent from the map. An empty key list yields an empty map.
	 */
	public Map<String, List<Long>> getIssueKeysLinkToHighLevelRequirement(List<String> issueKeys, Long serverId) {

		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REQUIREMENT).on(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.isNotNull())
			.and(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys))
			.and(REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId))
			.fetchGroups(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);
	}

	public boolean checkHighLevelAndJiraEpicCoincide(String issueKey, String epicKey, JiraRemoteSynchronisation remoteSynchronisation) {
		Long serverId = remoteSynchronisation.getServer().getId();
		Long synchronizationId = remoteSynchronisation.getId();
		// High-level requirement id of the issue's requirement in this synchronisation; null when
		// the issue is unknown here or has none. Several extenders for the key would make fetchOne
		// throw.
		Long highLevelId = dslContext.select(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronizationId)
				.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey))
			).fetchOneInto(Long.class);

		// Yields false when the issue has no high-level requirement, or when that requirement is
		// not synchronised on this server.
		Boolean coincide = dslContext.select(
				when(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey), true)
					.otherwise(false)
			).from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(highLevelId)
				.and(REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId))
			).fetchOneInto(Boolean.class);
		// A missing row comes back as null, which counts as not coinciding.
		return Boolean.TRUE.equals(coincide);
	}

	/**
	 * Remote key of the extender of that requirement; null when it has none, and fetchOne throws
	 * if it has several.
	 */
	public String getEpicKeyByHighLevelId(Long associatedHighLevelRequirementId) {
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(associatedHighLevelRequirementId))
			.fetchOneInto(String.class);
	}

	/**
	 * True when any extender for the key exists in the synchronisation; the requirement's type is
	 * not checked.
	 */
	public boolean isEpicKeyPresentInSynchro(String jiraKey, Long remoteSynchronizationId) {
		return Objects.nonNull(dslContext.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(jiraKey)
				.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId))
			).fetchOneInto(Long.class));
	}

	/**
	 * Unboxed to a primitive, so a key not synchronised in this synchronisation (null from
	 * fetchOne) throws NullPointerException.
	 */
	public boolean isRequirementLinkedHighLevel(String issueKey, long synchronisationId) {
		return dslContext.select(
			when(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.isNotNull(), true)
				.otherwise(false)
		).from(REQUIREMENT_SYNC_EXTENDER)
			.innerJoin(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey)
				.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId))
			).fetchOneInto(Boolean.class);
	}

	/**
	 * Joins on the high-level requirement id, so the result is the remote key of the requirement's
	 * high-level parent; null when there is no parent or the parent is not synchronised.
	 */
	public String getHighLevelKeyByRequirementId(Long requirementId) {
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
			.from(REQUIREMENT)
			.innerJoin(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID))
			.where(REQUIREMENT.RLN_ID.eq(requirementId))
			.fetchOneInto(String.class);
	}

	/**
	 * Filters on the synchronisation id passed in; returns null when the key is not synchronised
	 * there.
	 */
	public Long getRequirementIdByJiraKeyAndServerId(String issueKey, long synchronisationId) {
		return dslContext.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey)
				.and(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId))
			).fetchOneInto(Long.class);
	}

	/**
	 * The id is used as a synchronisation id to find the epic's requirement; then every
	 * synchronised requirement pointing to it as high-level is returned as requirement id to
	 * remote key, from any synchronisation. fetchMap throws if a requirement has more than one
	 * extender.
	 */
	public Map<Long, String> getAllLinkedRequirementsByRemoteFromEpicKey(String epicKey, long id) {
		Long highLevelRequirementId = getRequirementIdByJiraKeyAndServerId(epicKey, id);

		if (Objects.nonNull(highLevelRequirementId)) {
			return dslContext.select(REQUIREMENT.RLN_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
				.from(REQUIREMENT)
				.innerJoin(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
				.where(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirementId))
				.fetchMap(REQUIREMENT.RLN_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID);
		}
		// An epic not synchronised here yields an empty, mutable map rather than null.
		return new HashMap<>();
	}
}
