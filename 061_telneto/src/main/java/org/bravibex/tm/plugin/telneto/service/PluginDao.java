/*
 * Persists and restores the plugin's per-project configuration and runs the requirement queries
 * that synchronization needs. storeConfigurationForProject flattens a Configuration into four
 * string entries: server id, JSON filter bindings, JSON field mappings and raw YAML value mapping.
 * getConfigurationForProject reads the same keys back and tolerates entries that are missing or
 * fail to parse. The query methods run HQL strings on the Hibernate Session unwrapped from the
 * injected EntityManager, or Querydsl queries built on that same EntityManager, so they all share
 * one persistence context.
 */
package org.bravibex.tm.plugin.telneto.service;

import com.querydsl.core.group.GroupBy;
import com.querydsl.jpa.JPQLTemplates;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.event.RequirementAuditEvent;
import org.bravibex.tm.domain.library.WhichNodeVisitor;
import org.bravibex.tm.domain.milestone.QMilestone;
import org.bravibex.tm.domain.project.QProject;
import org.bravibex.tm.domain.requirement.QRequirement;
import org.bravibex.tm.domain.requirement.QRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.QRequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementLibrary;
import org.bravibex.tm.domain.requirement.RequirementLibraryNode;
import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.FieldMapping;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.backend.helper.JsonHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.scanner.ScannerException;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.ObjectMapper;

/**
 * Dao for the entire plugin
 *
 */
@Repository("squash.tm.plugin.telneto.dao")
public class PluginDao {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = LoggerFactory.getLogger(PluginDao.class);

	/**
	 * Yields (requirement id, remote key) rows for the synchronized requirements of one project
	 * whose remote key is in the given list; findKnownRequirements turns them into an id-to-key
	 * map.
	 */
	private static final String ID_AND_KEY_BY_KEY = "select req.id, sync.remoteReqId from Requirement req inner join req.syncExtender sync where sync.remoteReqId in (:keys) and req.project.id = :projectId";

	/**
	 * A path edge of depth 1 links a node to its direct parent, so this returns the immediate
	 * parent node, or nothing for a node at the library root.
	 */
	private static final String PARENT_NODE = "select parent from RequirementPathEdge edge, RequirementLibraryNode parent where edge.descendantId = :nodeId and edge.ancestorId = parent.id and edge.depth = 1";

	/**
	 * Fallback for root-level nodes: reaches the requirement library through the node's project.
	 */
	private static final String PARENT_LIB = "select rl from RequirementLibraryNode rln inner join rln.project proj inner join proj.requirementLibrary rl "
		+ "where rln.id = :nodeId ";

	/**
	 * Bulk delete of the creation events that belong to the given requirement versions.
	 */
	private static final String RMV_CREAT_EVT = "delete RequirementCreation c where c.requirementVersion.id in (:vIds)";

	/**
	 * Server kind that retrieveAllDeletableInProject restricts deletion candidates to.
	 */
	private static final String JIRA_SERVER_KIND = "jira.rest";

	@PersistenceContext
	private EntityManager em;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private ObjectMapper jsonifier;

	public void flush() {
		getSession().flush();
	}

	public void storeConfigurationForProject(Long projectId, Configuration configuration) {

		// The four keys written below must stay in step with the ones getConfigurationForProject
		// reads.
		Map<String, String> storageConf = new HashMap<>(4);

		// fetch the server id
		String strSrvId = (configuration.getServerId() != null) ? configuration.getServerId().toString() : "0";
		// A null server id is stored as "0", which getConfigurationForProject reads back as 0
		// rather than null.
		storageConf.put("serverId", strSrvId);

		// fetch the filter bindings, and reserialize them
		Collection<FilterBinding> filters = configuration.getFilterBindings();
		String strFilters = JsonHelper.serialize(filters);
		storageConf.put("filterBinding", strFilters);

		// fetch the field mappings and reserialize them
		List<FieldMapping> fieldMappings = configuration.getFieldMappings();
		String strMappings = JsonHelper.serialize(fieldMappings);
		storageConf.put("attributeMappings", strMappings);

		// enough JSON got served, let's move back to YAML ages
		String valueMapping = configuration.getYamlFieldvalueMapping();
		// The YAML text is stored verbatim; it is only parsed when read back, in
		// restoreValueMappings.
		storageConf.put("valuesMapping", valueMapping);

		// persist it
		projectManager.setPluginConfiguration(projectId, WorkspaceType.REQUIREMENT_WORKSPACE,
			"squash.tm.plugin.telneto", storageConf);
	}

	public Configuration getConfigurationForProject(Long projectId) {

		// get the configuration
		Map<String, String> conf = projectManager.getPluginConfiguration(projectId,
			WorkspaceType.REQUIREMENT_WORKSPACE, "squash.tm.plugin.telneto");

		// unpack and deserialize it
		Configuration configuration = new Configuration();

		// get the server
		String strSrvId = conf.get("serverId");
		// Both branches of the conditional are promoted to long before boxing, so an absent entry
		// yields 0.
		Long serverId = (strSrvId != null) ? Long.valueOf(strSrvId) : 0;
		configuration.setServerId(serverId);

		// get the filter bindings
		String strFilters = conf.get("filterBinding");
		// Filter bindings are optional: absent or unparseable JSON leaves whatever new
		// Configuration() holds, and a parse error is only logged.
		if (strFilters != null) {
			try {
				// Read as a Set, so duplicate bindings in the stored JSON collapse according to
				// FilterBinding equality.
				Collection<FilterBinding> bindings = jsonifier.readValue(strFilters, new TypeReference<Set<FilterBinding>>() {
				});

				configuration.setFilterBindings(bindings);
			} catch (JacksonException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error("could not parse filter binding " + strFilters + " for project " + projectId, e);
				}
			}
		}

		// get the field mappings, if absent use the ones that should always
		// be included
		String strMappings = conf.get("attributeMappings");

		// Defaulting to an empty JSON array still routes through restoreMappings, so a project
		// with no stored mappings gets the built-in ones.
		if (strMappings == null) {
			strMappings = "[]";
		}

		try {
			configuration = restoreMappings(configuration, strMappings);

		} catch (JacksonException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("could not parse field mapping " + strMappings + " for project " + projectId, e);

			}
		}

		// get the value mappings
		String strValMappings = conf.get("valuesMapping");

		// An absent value mapping becomes an empty string, so it still goes through
		// restoreValueMappings instead of being skipped.
		if (strValMappings == null) {
			strValMappings = "";
		}
		// Any YAML parse error is caught and logged; the value mapping keeps its default.
		try {
			configuration = restoreValueMappings(configuration, strValMappings);

		} catch (YAMLException ex) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("could not parse field value mapping " + strValMappings + " for project " + projectId, ex);
			}
		}

		return configuration;
	}

	// parse the field mappings, add the builtin ones that are missing, then return configuration
	private Configuration restoreMappings(Configuration conf, String strMappings) throws JacksonException {

		// Stored mappings come first, and each built-in mapping not already present by
		// FieldMapping equality is appended; stored [A] with built-ins [A, B] gives [A, B], with A
		// kept from storage.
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
	 * Parses the YAML only to check it and discards the result; the text is set on the
	 * configuration only if load throws nothing, so malformed YAML leaves the previous value.
	 * SafeConstructor limits construction to standard YAML types.
	 */
	private Configuration restoreValueMappings(Configuration conf, String stryaml) throws ScannerException {
		Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
		yaml.load(stryaml);
		// if the load was successful, we can set the yaml
		// mapping in the
		// configuration
		conf.setYamlFieldvalueMapping(stryaml);
		return conf;
	}

	/**
	 * Maps each known remote key to its requirement's path in two steps: keys resolve to
	 * requirement ids within the project, then the named query gives a path per id, which is
	 * mapped back to its key. Keys without a synchronized requirement in the project are absent
	 * from the result, and an empty key collection returns an empty map without querying.
	 */
	public Map<String, String> findKnownRequirements(Collection<String> keys, Long projectId) {


		Session session = getSession();
		Map<String, String> result = new HashMap<>();

		if (keys.isEmpty()) {
			return result;
		}

		List<Object[]> idsList = session.createQuery(ID_AND_KEY_BY_KEY).setParameterList("keys", keys, String.class)
			.setParameter("projectId", projectId).list();
		Map<Long, String> idsMap = tupleToMap(idsList);

		if (idsMap.keySet().isEmpty()) {
			return result;
		}

		// else, continue the work
		List<Object[]> pathList = session.getNamedQuery("RequirementPathEdge.findPathsByIds")
			.setParameterList("nodeIds", idsMap.keySet()).list();
		Map<Long, String> pathById = tupleToMap(pathList);

		for (Map.Entry<Long, String> entry : pathById.entrySet()) {
			Long id = entry.getKey();
			String path = entry.getValue();

			// yep, compulsory, as the real separator is some strange non-printable thing
			path = path.replace("/", "\\/").replace("\u001f", "/");

			String key = idsMap.get(id);

			// If two ids carried the same key, the later entry would overwrite the earlier path.
			result.put(key, path);

		}

		return result;

	}

	/**
	 * @return the list of remoteReqIds in the selected filter
	 */
	public List<String> findKeysForBinding(FilterBinding binding) {

		QRequirementSyncExtender sync = QRequirementSyncExtender.requirementSyncExtender;

		// Matches the binding key against the remote project id and the filter name; no local
		// project restriction is applied.
		List<String> tickets = new JPAQueryFactory(JPQLTemplates.DEFAULT, em).select(sync.remoteReqId).from(sync)
			.where(sync.remoteProjectId.eq(binding.getKey()).and(sync.remoteFilterName.eq(binding.getFilter())))
			.fetch();

		return tickets;
	}

	/**
	 * @return the ids of those requirements that are synchronized in this project, by remote key
	 */
	public Map<String, Long> findAllSyncRequirementsInProject(long projectId) {

		QRequirement req = QRequirement.requirement;
		QRequirementSyncExtender sync = QRequirementSyncExtender.requirementSyncExtender;

		QProject proj = QProject.project1;

		return new JPAQueryFactory(JPQLTemplates.DEFAULT, em).select(sync.remoteReqId).from(sync)
			.innerJoin(sync.requirement, req)
			.innerJoin(req.project, proj)
			.where(proj.id.eq(projectId))
			.transform(GroupBy.groupBy(sync.remoteReqId).as(req.id));

	}

	/**
	 * @return the keys of the epics, with the keys of their child stories
	 */
	public Map<String, Set<String>> findEpicsAndStoriesInProject(long projectId) {

		// Two aliases of each entity are needed because requirements are joined to requirements:
		// the epic side is limited to the project, and a substory is any synchronized requirement
		// listed among the epic's children.
		QRequirement epic = new QRequirement("epic");
		QRequirementSyncExtender epicSync = new QRequirementSyncExtender("epicSync");

		QRequirement substory = new QRequirement("substory");
		QRequirementSyncExtender substorySync = new QRequirementSyncExtender("substorySync");

		QProject proj = QProject.project1;

		JPAQuery<?> query = new JPAQuery<>(em, JPQLTemplates.DEFAULT);

		query.select(epicSync.remoteReqId).from(epicSync)
			.innerJoin(epicSync.requirement, epic)
			.innerJoin(epic.project, proj)
			.from(substorySync)
			.innerJoin(substorySync.requirement, substory)
			.where(substory.in(epic.children).and(proj.id.eq(projectId)));

		// Epics without a synchronized child produce no row, so they are absent from the map.
		return query.transform(GroupBy.groupBy(epicSync.remoteReqId).as(GroupBy.set(substorySync.remoteReqId)));

	}

	/**
	 * @return the ids of the Jira-synchronized requirements of the project whose remote key is not
	 *         among the non deletable keys.
	 */
	public List<Long> retrieveAllDeletableInProject(Long projectId, Collection<String> nonDeletableKeys) {

		QRequirement req = QRequirement.requirement;
		QRequirementSyncExtender sync = QRequirementSyncExtender.requirementSyncExtender;

		// Only requirements synchronized from a server of kind JIRA_SERVER_KIND are candidates;
		// those from other server kinds are never returned.
		return new JPAQueryFactory(JPQLTemplates.DEFAULT, em).select(req.id).from(req)
			.innerJoin(req.syncExtender, sync)
			.where(req.project.id.eq(projectId).and(sync.remoteReqId.notIn(nonDeletableKeys)).and(
				sync.server.kind.eq(JIRA_SERVER_KIND)))
			.fetch();
	}

	/**
	 * Returns a reference to the direct parent, typed by WhichNodeVisitor, or to the project's
	 * requirement library when the node has no parent edge.
	 */
	public EntityReference findParentOf(long requirementId) {


		RequirementLibraryNode parent = (RequirementLibraryNode) getSession().createQuery((PARENT_NODE))
			.setParameter("nodeId", requirementId).uniqueResult();

		if (parent != null) {
			EntityType type = new WhichNodeVisitor().getTypeOf(parent);
			return new EntityReference(type, parent.getId());
		} else {
			// attach to the library
			RequirementLibrary lib = (RequirementLibrary) getSession().createQuery(PARENT_LIB)
				.setParameter("nodeId", requirementId).uniqueResult();

			return new EntityReference(EntityType.REQUIREMENT_LIBRARY, lib.getId());
		}

	}

	/**
	 * For each version of the matching requirements, returns the ids of its milestones; the inner
	 * join on milestones drops versions without any. An empty key collection returns an empty map
	 * without querying.
	 */
	public Map<Long, Set<Long>> versionAndMilestoneIdsByRemoteKeys(Collection<String> remoteKeys, Long projectId) {



		if (remoteKeys.isEmpty()) {
			return new HashMap<>();
		}

		QRequirement req = QRequirement.requirement;
		QRequirementSyncExtender sync = QRequirementSyncExtender.requirementSyncExtender;
		QMilestone mile = QMilestone.milestone;
		QRequirementVersion vers = QRequirementVersion.requirementVersion;
		QProject proj = QProject.project1;

		return new JPAQueryFactory(JPQLTemplates.DEFAULT, em).select(vers.id).from(sync)
			.innerJoin(sync.requirement, req)
			.innerJoin(req.resource, vers)
			.innerJoin(req.project, proj)
			.innerJoin(vers.milestones, mile)
			.where(proj.id.eq(projectId).and(sync.remoteReqId.in(remoteKeys)))
			.groupBy(vers.id)
			.groupBy(mile.id)
			.transform(GroupBy.groupBy(vers.id).as(GroupBy.set(mile.id)));
	}

	/**
	 * JPQL bulk delete: it runs directly in the database and does not update creation events
	 * already loaded in the session.
	 */
	public void removeAllCreationEvent(Collection<Long> versionIds) {

		if (versionIds.isEmpty()) {
			return;
		}

		Query q = getSession().createQuery(RMV_CREAT_EVT);
		q.setParameterList("vIds", versionIds, Long.class);
		q.executeUpdate();
	}

	public void persist(RequirementAuditEvent event) {



		Session session = getSession();
		session.persist(event);
	}

	/**
	 * Turns two-column rows into a map from the first column to the second; a repeated first
	 * column keeps the last row, so rows (1,"K1") and (1,"K2") give {1="K2"}.
	 */
	private Map<Long, String> tupleToMap(List<Object[]> tuples) {
		Map<Long, String> res = new HashMap<>();

		for (Object[] tuple : tuples) {
			res.put((Long) tuple[0], (String) tuple[1]);
		}

		return res;
	}

	/**
	 * The Hibernate Session behind the injected EntityManager, used for the HQL strings and the
	 * named query.
	 */
	private Session getSession() {
		return em.unwrap(Session.class);
	}

}
