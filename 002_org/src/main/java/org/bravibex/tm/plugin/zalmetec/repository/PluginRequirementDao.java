/*
 * Data access for a requirement synchronisation plugin: it stores and rebuilds the plugin's
 * per-project configuration, and it answers lookups that tie local requirements, versions, folders
 * and high-level requirements to remote issue keys through the sync extender tables. Configuration
 * travels as a string map through the project manager, with field mappings and links as JSON and
 * value mappings as YAML text. On read it is completed against built-in mappings and the current
 * link types. Queries mix JPQL, the Criteria API and jOOQ SQL; because jOOQ reads the database
 * directly, several methods flush the EntityManager first so pending entity changes are visible,
 * and most lookups are scoped by a remote synchronisation id or a server id.
 */
package org.bravibex.tm.plugin.zalmetec.repository;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;
import jakarta.persistence.Tuple;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Join;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.SelectConditionStep;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.event.RequirementAuditEvent;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementExtenderFolderDto;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementReference;
import org.bravibex.tm.plugin.zalmetec.domain.SquashIssueLink;
import org.bravibex.tm.plugin.zalmetec.helpers.SquashRequirementVersionLinkTypeHelper;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.backend.helper.JsonHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.scanner.ScannerException;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * Keeps no state of its own besides injected collaborators; JPA work goes through the
 * container-managed EntityManager, whose Hibernate Session is unwrapped for flush and persist,
 * while plain SQL goes through the jOOQ DSLContext.
 */
@Repository("squash.tm.plugin.zalmetec.dao")
public class PluginRequirementDao {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginRequirementDao.class);

    /** JPA request to search for requirements and their remote key ( jira's ) for the given keys and remote synchronisation. */
    private static final String ID_AND_KEY_BY_KEY = "select req.id, ext.remoteReqId from Requirement req "
            + "inner join req.syncExtender ext where ext.remoteReqId in (:keys) "
            + "and ext.remoteSynchronisation.id = :remoteSyncId";

    /**
     * Bulk JPQL delete: it runs straight against the database and does not remove
     * RequirementCreation entities already loaded in the persistence context.
     */
    private static final String RMV_CREAT_EVT = "delete RequirementCreation c where c.requirementVersion.id in (:vIds)";

    /**
     * Matches synchronisations whose kind equals the plugin id passed at call time, restricted to
     * one project.
     */
    private static final String FIND_SYNC_FOR_PROJECT =
            "select sync from RemoteSynchronisation sync inner join sync.project p where p.id = :projectId and sync.kind = :pluginId";

    private static final String REFERENCE = "REFERENCE";
    private static final String LABEL = "LABEL";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String CRITICALITY = "CRITICALITY";
    /**
     * Fields whose mappings restoreMappings marks as non-deletable; CRITICALITY is here but not in
     * UNEDITABLE_FIELDS, so its mapping can be edited but not removed.
     */
    private static final List<String> UNDELETABLE_FIELDS = Arrays.asList(REFERENCE, LABEL, DESCRIPTION, CRITICALITY);
    /**
     * Fields whose mappings are locked; restoreMappings also forces their remote field name.
     */
    private static final List<String> UNEDITABLE_FIELDS = Arrays.asList(REFERENCE, LABEL, DESCRIPTION);

    /**
     * Two aliases of the same sync extender table let one query join a subtask's extender row to
     * its parent's extender row.
     */
    private static final String SUBTASK_ALIAS = "subtask";
    private static final String PARENT_ALIAS = "parent";

    @PersistenceContext
    private EntityManager em;

    @Inject
    private RemoteSynchronisationDao remoteSynchronisationDao;

    @Inject
    private GenericProjectManagerService projectManager;

    /**
     * Reads the stored JSON mappings and links back into typed lists.
     */
    @Inject
    private JsonMapper jsonifier;
    @Inject
    private DSLContext dslContext;

    /**
     * Supplies the current map of link type id to link type name that field links are rebuilt
     * against.
     */
    @Inject
    private SquashRequirementVersionLinkTypeHelper linkTypeHelper;
    /**
     * Builds display paths for requirement ids in findKnownRequirements.
     */
    @Inject
    private PathService pathService;

    /**
     * Writes pending Hibernate changes to the database so that later SQL issued through jOOQ,
     * which bypasses the persistence context, sees them.
     */
    public void flush() {
        getSession().flush();
    }

    public Map<Long, String> findActiveRemoteSyncIdsAndLastSyncStatusByPluginId() {
        // Delegates to the shared DAO with this plugin's id, so only synchronisations of this
        // plugin kind are returned.
        return remoteSynchronisationDao.findActiveRemoteSyncIdsAndLastSyncStatusByPluginId("squash.tm.plugin.zalmetec");
    }

    /**
     * Returns ids of versions that the given version links to, in the link table's forward
     * direction only, whose reference is not among the given keys. By SQL NOT IN rules a version
     * with a null reference does not match when the key list is non-empty.
     */
    public List<Long> findAllNotJiraLinkedRVIds(long versionId, List<String> linkedJiraKeys) {
        return dslContext.select(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID)
                .from(Tables.REQUIREMENT_VERSION_LINK)
                .innerJoin(Tables.REQUIREMENT_VERSION).on(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(Tables.REQUIREMENT_VERSION.RES_ID))
                .where(Tables.REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(versionId))
                .and(Tables.REQUIREMENT_VERSION.REFERENCE.notIn(linkedJiraKeys))
                .fetchInto(Long.class);
    }

    /**
     * Flattens the configuration into a string map stored per project under the requirement
     * workspace and this plugin's id: mappings and links as JSON, the value mapping as raw YAML
     * text, plus seven remote field names. getConfigurationForProject reads back the same keys, so
     * a key renamed here must be renamed there too.
     */
    public void storeConfigurationForProject(Long projectId, Configuration configuration) {
        Map<String, String> storageConf = new HashMap<>(5);
        List<FieldMapping> fieldMappings = configuration.getFieldMappings();
        String strMappings = JsonHelper.serialize(fieldMappings);
        storageConf.put("attributeMappings", strMappings);

        List<FieldLink> fieldLinks = configuration.getFieldLinks();
        String strLinks = JsonHelper.serialize(fieldLinks);
        storageConf.put("linkMappings", strLinks);

        String valueMapping = configuration.getYamlFieldvalueMapping();
        storageConf.put("valuesMapping", valueMapping);

        storageConf.put("jiraTestingStatusField", configuration.getStatusField());
        storageConf.put("jiraRedactionProgressField", configuration.getRedactionProgressField());
        storageConf.put("jiraVerificationProgressField", configuration.getVerificationProgressField());
        storageConf.put("jiraValidationProgressField", configuration.getValidationProgressField());
        storageConf.put("jiraRedactionRatioField", configuration.getRedactionRatioField());
        storageConf.put("jiraVerificationRatioField", configuration.getVerificationRatioField());
        storageConf.put("jiraValidationRatioField", configuration.getValidationRatioField());
        projectManager.setPluginConfiguration(projectId, WorkspaceType.REQUIREMENT_WORKSPACE, "squash.tm.plugin.zalmetec", storageConf);
    }

    /**
     * Rebuilds a Configuration from the stored string map. Missing JSON entries default to an
     * empty array and a missing YAML entry to an empty string; each of the three restore steps
     * catches its own parse error and only logs it, so one corrupt entry is not applied while the
     * other parts still load.
     */
    public Configuration getConfigurationForProject(Long projectId) {
        Map<String, String> conf = projectManager.getPluginConfiguration(projectId, WorkspaceType.REQUIREMENT_WORKSPACE, "squash.tm.plugin.zalmetec");
        Configuration configuration = new Configuration();
        configuration.setStatusField(conf.get("jiraTestingStatusField"));
        configuration.setRedactionProgressField(conf.get("jiraRedactionProgressField"));
        configuration.setVerificationProgressField(conf.get("jiraVerificationProgressField"));
        configuration.setValidationProgressField(conf.get("jiraValidationProgressField"));
        configuration.setRedactionRatioField(conf.get("jiraRedactionRatioField"));
        configuration.setVerificationRatioField(conf.get("jiraVerificationRatioField"));
        configuration.setValidationRatioField(conf.get("jiraValidationRatioField"));
        String strMappings = conf.get("attributeMappings");

        if (strMappings == null) {
            strMappings = "[]";
        }
        try {
            configuration = restoreMappings(configuration, strMappings);
        } catch (JacksonException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field mapping {} for project", strMappings, e);
            }
        }

        String strValMappings = conf.get("valuesMapping");

        if (strValMappings == null) {
            strValMappings = "";
        }
        try {
            // Only ScannerException is caught here; restoreValueMappings sets the text on the
            // configuration only after it parses.
            configuration = restoreValueMappings(configuration, strValMappings);
        } catch (ScannerException ex) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field value mapping " + strValMappings + " for project ", ex);
            }
        }
        String strLinkMappings = conf.get("linkMappings");

        if (strLinkMappings == null) {
            strLinkMappings = "[]";
        }
        try {
            configuration = restoreFieldLinksMapping(configuration, strLinkMappings);
        } catch (JacksonException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field link " + strLinkMappings + " for project ", e);
            }
        }
        return configuration;
    }

    /**
     * Refreshes each stored link's local field name from the current link type name with the same
     * type id, so a renamed link type is picked up; links whose type id is absent from the map
     * keep their stored name. Example: a link stored with type 4 and name "old" while the map
     * holds 4 -> "new" becomes "new".
     */
    private void updateLinksMapping(List<FieldLink> links, Map<Long, String> allLinkTypes) {
        Iterator<FieldLink> iterator = links.iterator();

        while (iterator.hasNext()) {
            FieldLink currentLink = iterator.next();
            String correspondingLinkType = allLinkTypes.get(currentLink.getSquashLinkTypeId());
            if (correspondingLinkType != null && !currentLink.getSquashField().equals(correspondingLinkType)) {
                currentLink.setSquashField(correspondingLinkType);
            }
        }
    }

    /**
     * Produces exactly one link per currently existing link type, in the iteration order of the
     * link-type map: stored links are reused by type id, types without a stored link get
     * FieldLink.byId defaults, and stored links for types that no longer exist are dropped.
     * Example: stored types {1, 3} and existing types {1, 2} give the stored link 1 and a default
     * link 2.
     */
    private Configuration restoreFieldLinksMapping(Configuration configuration, String strLinkMappings) {
        List<FieldLink> links = jsonifier.readValue(strLinkMappings, new TypeReference<List<FieldLink>>() {
        });
        Map<Long, String> allLinkTypes = linkTypeHelper.createLinkTypeMap();
        updateLinksMapping(links, allLinkTypes);

        // Collectors.toMap throws IllegalStateException if two stored links share a type id.
        Map<Long, FieldLink> configured = links.stream().collect(Collectors.toMap(FieldLink::getSquashLinkTypeId, Function.identity()));
        List<FieldLink> finalLinks = allLinkTypes.entrySet().stream()
                .map(entry -> configured.getOrDefault(entry.getKey(), FieldLink.byId(entry.getValue(), entry.getKey())))
                .toList();

        // The list comes from Stream.toList, which is unmodifiable, so the links on the
        // configuration cannot be added to in place.
        configuration.setFieldLinks(finalLinks);

        return configuration;
    }

    /**
     * Loads the project's synchronisations of the given kind and wraps each in the plugin's own
     * synchronisation type; the list is empty when none exist.
     */
    public List<JiraRemoteSynchronisation> findJiraRemoteSyncForProject(Long projectId, String pluginId) {
        Query query = em.createQuery(FIND_SYNC_FOR_PROJECT);
        query.setParameter("projectId", projectId);
        query.setParameter("pluginId", pluginId);
        List<RemoteSynchronisation> remoteSynchronisations = query.getResultList();
        return remoteSynchronisations.stream().map(JiraRemoteSynchronisation::new).toList();
    }

    /**
     * Parses the stored mappings, appends each built-in mapping not already present
     * (List.contains, so membership follows FieldMapping.equals), then sets the deletable and
     * locked flags of every mapping from the two field lists.
     */
    private Configuration restoreMappings(Configuration conf, String strMappings) {
        List<FieldMapping> mappings = jsonifier.readValue(strMappings, new TypeReference<List<FieldMapping>>() {
        });

        //Adds the default mappings.
        List<FieldMapping> basicMapping = FieldMapping.getBuiltinMapping();
        for (FieldMapping m : basicMapping) {
            boolean exists = mappings.contains(m);
            if (!exists) {
                mappings.add(m);
            }
        }

        for (FieldMapping mapping : mappings) {
            //some mappings are indeed tied to the builtin mappings and we can infer some info from there, specially regarding whether the mapping is editable.
            mapping.setDeletable(!UNDELETABLE_FIELDS.contains(mapping.getSquashField()));
            mapping.setLocked(UNEDITABLE_FIELDS.contains(mapping.getSquashField()));
            // Locked fields get a fixed remote field name, overriding whatever was stored;
            // CRITICALITY and all other fields keep their stored remote field.
            switch (mapping.getSquashField()) {
                case REFERENCE -> mapping.setJiraField("issuekey");
                //those fields are mapped to fixed jira field names
                case LABEL -> mapping.setJiraField("summary");
                case DESCRIPTION -> mapping.setJiraField("description");
                default -> {
                }
            }

        }
        conf.setFieldMappings(mappings);
        return conf;
    }

    /**
     * The YAML is parsed only to validate it: the parsed result is discarded and the original text
     * is stored. SafeConstructor limits loading to standard YAML types, and a ScannerException
     * propagates to the caller before the text is set.
     */
    private Configuration restoreValueMappings(Configuration conf, String stryaml) throws ScannerException {
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
        yaml.load(stryaml);
        conf.setYamlFieldvalueMapping(stryaml);
        return conf;
    }

    /**
     * Return already known requirements (one for each key) amongst the passed keys, and only if they belong
     * to the passed remote synchronisation. All other keys can be considered as 'new' to us..
     * This is a preliminary step toward the creation / update process.
     */
    public Map<String, RequirementReference> findKnownRequirements(Collection<String> keys, RemoteSynchronisation remoteSynchronisation) {
        Map<String, RequirementReference> result = new HashMap<>();
        // An empty key collection returns an empty map without querying, so no IN clause with an
        // empty list is sent.
        if (keys.isEmpty()) {
            return result;
        }
        List<Object[]> idsList = em.createQuery(ID_AND_KEY_BY_KEY)
                .setParameter("keys", keys)
                .setParameter("remoteSyncId", remoteSynchronisation.getId())
                .getResultList();

        // Maps requirement id to remote key; toMap throws IllegalStateException if the query
        // returns the same requirement id twice.
        Map<Long, String> idsMap = tupleToMap(idsList);

        // extra step : we need paths
        if (!idsMap.keySet().isEmpty()) {
            // The id list fixes an order, and the returned paths are read positionally:
            // paths.get(i) is taken as the path of ids.get(i).
            List<Long> ids = new ArrayList<>(idsMap.keySet());
            List<String> paths = pathService.buildRequirementsPaths(ids);
            for (int i = 0; i < ids.size(); i++) {

                String path = paths.get(i);
                // Requirements without a path are left out of the result, so their keys look new
                // to the caller. Example: ids [12, 15] with paths ["/a", null] yield only the key
                // of 12, mapped to a reference built from 12 and "/a".
                if (path != null) {
                    Long id = ids.get(i);
                    // Keyed by remote key; if two requirements carried the same key, the later one
                    // in iteration order would replace the earlier.
                    result.put(idsMap.get(id), new RequirementReference(id, path));
                }


            }
        }
        return result;
    }

    /**
     * For the given Jira keys and project id, fetch the ids of the corresponding requirement versions.<br>
     * The Map returned associates each requirement version id with the ids of its milestones.
     */
    public Map<Long, Set<Long>> versionAndMilestoneIdsByRemoteKeys(Collection<String> remoteKeys, Long projectId) {
        // Empty input short-circuits to an empty mutable map without building a query.
        if (remoteKeys.isEmpty()) {
            return new HashMap<>();
        }

        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> query = cb.createTupleQuery();

        Root<Requirement> reqJoin = query.from(Requirement.class);
        Join<Requirement, Object> syncRoot = reqJoin.join("syncExtender");
        Join<Requirement, RequirementVersion> versJoin = reqJoin.join("resource");
        Join<Requirement, Project> projJoin = reqJoin.join("project");
        // Criteria join() defaults to an inner join, so a version with no milestone produces no
        // row and does not appear in the result.
        Join<RequirementVersion, Milestone> mileJoin = versJoin.join("milestones");

        // CHECKSTYLE:OFF
        query.select(cb.tuple(
                versJoin.get("id").alias("versionId"),
                mileJoin.get("id").alias("milestoneId")))
                .where(
                        cb.and(
                                cb.equal(projJoin.get("id"), projectId),
                                syncRoot.get("remoteReqId").in(remoteKeys)
                        )
                )
                .groupBy(versJoin.get("id"), mileJoin.get("id"));
        // CHECKSTYLE:ON

        List<Tuple> results = em.createQuery(query).getResultList();

        // Groups rows by version id and collects milestone ids into a set. Example: rows (7, 1),
        // (7, 2), (8, 1) give {7: {1, 2}, 8: {1}}; the query's groupBy already removes duplicate
        // pairs.
        return results.stream().collect(Collectors.groupingBy(
                tuple -> (Long) tuple.get("versionId"),
                Collectors.mapping(tuple -> (Long) tuple.get("milestoneId"), Collectors.toSet())
        ));
    }

    /**
     * Returns every remote key of the synchronisation with its last remote update date; keys found
     * on several extender rows are merged by mergeDuplicateRemoteLastUpdated instead of failing.
     */
    public Map<String, Date> findKnownIssueKeyAndDate(JiraRemoteSynchronisation remoteSynchronisation) {
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId()))
                .fetch()
                .stream()
                .collect(Collectors.toMap(r -> r.get(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID),
                        r -> {
                            Date remoteLastUpdated = r.get(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED);
                            // A null date becomes the epoch so every value is non-null, which
                            // Collectors.toMap requires, and compares as older than any real
                            // update.
                            return remoteLastUpdated != null ? remoteLastUpdated : new Date(0); // 1970/01/01
                        },
                        this::mergeDuplicateRemoteLastUpdated));
    }

    /**
     * Logs the duplicate and keeps the later date; when both are equal, after is false and date2
     * is returned. Example: 10:00 and 09:00 keep 10:00.
     */
    private Date mergeDuplicateRemoteLastUpdated(Date date1, Date date2) {
        if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("Duplicate REQUIREMENT_SYNC_EXTENDER rows detected for the same remote issue key (dates {} and {}). Keeping the most recent one. The database should be cleaned up.", date1, date2);
        }
        return date1.after(date2) ? date1 : date2;
    }

    /**
     * Same lookup restricted to sprint requirement extenders of one sprint, joined through the
     * sprint requirement version. Here no merge function is given, so a repeated key makes
     * Collectors.toMap throw IllegalStateException.
     */
    public Map<String, Date> findSprintRequirementKnownIssueKeyAndDate(JiraRemoteSynchronisation remoteSynchronisation, long sprintId) {
        return dslContext.select(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED)
                .from(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER)
                .join(Tables.SPRINT_REQ_VERSION).on(Tables.SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.SPRINT_REQ_VERSION_ID))
                .where(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId()))
                .and(Tables.SPRINT_REQ_VERSION.SPRINT_ID.eq(sprintId))
                .fetch()
                .stream()
                .collect(Collectors.toMap(r -> r.get(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID),
                        r -> (Date) r.get(Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED)));
    }

    /**
     * Removes links touching the given version in either direction, unless either end is OBSOLETE.
     * A link goes when its other end is in the set from findAllNotJiraLinkedRVIds or does not
     * belong to a requirement of this synchronisation; it is kept only when the other end belongs
     * to this synchronisation and is outside that set.
     */
    public void deleteLinkedRequirementVersion(Long requirementVersionId, List<String> linkedJiraKeys, Long synchronizationId) {
        // Computed once before the delete, from forward links only, and reused for both link
        // directions below.
        List<Long> notJiraLinkedRVIds = findAllNotJiraLinkedRVIds(requirementVersionId, linkedJiraKeys);

        // These two selects are not run here; they are embedded as subqueries in the delete
        // statement.
        SelectConditionStep<Record1<Long>> obsoleteReqVersionIds = dslContext.select(Tables.REQUIREMENT_VERSION.RES_ID).from(Tables.REQUIREMENT_VERSION)
                .where(Tables.REQUIREMENT_VERSION.REQUIREMENT_STATUS.eq("OBSOLETE"));
        SelectConditionStep<Record1<Long>> sameSynchronizationRVIds = dslContext.select(Tables.REQUIREMENT_VERSION.RES_ID)
                .from(Tables.REQUIREMENT_VERSION)
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT_VERSION.REQUIREMENT_ID.eq(Tables.REQUIREMENT.RLN_ID))
                .innerJoin(Tables.REQUIREMENT_SYNC_EXTENDER).on(Tables.REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronizationId));

        // Example: version 5 linked to 9 (reference not among the keys) and to 11 (a version
        // outside this synchronisation) loses both links, while a link from 5 to an OBSOLETE
        // version stays; if 5 is itself OBSOLETE nothing is deleted.
        dslContext.deleteFrom(Tables.REQUIREMENT_VERSION_LINK)
                .where(Tables.REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.notIn(obsoleteReqVersionIds)
                        .and(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.notIn(obsoleteReqVersionIds))
                        .and(Tables.REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(requirementVersionId)
                                .and(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.in(notJiraLinkedRVIds)
                                        .or(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.notIn(sameSynchronizationRVIds)))
                                .or(Tables.REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(requirementVersionId)
                                        .and(Tables.REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.in(notJiraLinkedRVIds)
                                                .or(Tables.REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.notIn(sameSynchronizationRVIds))))))
                .execute();
    }

    /**
     * Empty input returns early so no JPQL IN clause with an empty list is run.
     */
    public void removeAllCreationEvent(Collection<Long> versionIds) {
        if (versionIds.isEmpty()) {
            return;
        }

        Query q = em.createQuery(RMV_CREAT_EVT);
        q.setParameter("vIds", versionIds);
        q.executeUpdate();
    }

    /**
     * Persists through the unwrapped Hibernate session, so the event joins the current persistence
     * context and is written on the next flush.
     */
    public void persist(RequirementAuditEvent event) {
        getSession().persist(event);
    }

    /**
     * Each row is (Long id, String key) in the order of ID_AND_KEY_BY_KEY's select list; a
     * repeated id makes toMap throw IllegalStateException.
     */
    private Map<Long, String> tupleToMap(List<Object[]> tuples) {
        return tuples.stream()
                .collect(Collectors.toMap(tuple -> (Long) tuple[0], tuple -> (String) tuple[1]));
    }

    /**
     * unwrap exposes the Hibernate Session behind the JPA EntityManager.
     */
    private Session getSession() {
        return em.unwrap(Session.class);
    }


    /**
     * Flushes first because the lookup is plain SQL. Returns the folder marked TARGET for the
     * synchronisation, or null when none; jOOQ fetchOne throws if more than one row matches.
     */
    public Long findTargetFolderId(Long remoteSynchronisationId) {
        em.flush();
        return dslContext.select(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID)
                .from(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.TARGET.name()))
                .fetchOne(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID);
    }

    /**
     * Counts extenders with this key and synchronisation whose requirement lies below the folder
     * in the closure table; selectCount always yields one row, so count is not null, and any count
     * above zero means true.
     */
    public boolean isRequirementInSynchronizedFolder(long remoteSynchronisationId, String issueKey, long requirementFolderId) {
        em.flush();
        Integer count = dslContext.selectCount().from(Tables.RLN_RELATIONSHIP_CLOSURE)
                .innerJoin(Tables.REQUIREMENT_SYNC_EXTENDER).on(Tables.RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey))
                .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .where(Tables.RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(requirementFolderId))
                .fetchOneInto(Integer.class);
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same closure-table walk for many keys at once, mapping remote key to requirement id; jOOQ
     * fetchMap throws if one key appears on two rows.
     */
    public Map<String, Long> findReqIdAndJiraKeyInSynchronizedFolder(long remoteSynchronisationId, List<String> issueKeys, long synchronizedFolderId) {
        em.flush();
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
                .from(Tables.RLN_RELATIONSHIP_CLOSURE)
                .innerJoin(Tables.REQUIREMENT_SYNC_EXTENDER).on(Tables.RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys))
                .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .where(Tables.RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(synchronizedFolderId))
                .fetchMap(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);
    }

    /**
     * Returns direct parent node ids from the relationship table, keyed by requirement id; ids
     * with no relationship row are absent, and empty input gives an immutable empty map.
     */
    public Map<Long, Long> findParentNodeIdsByRequirementIds(Collection<Long> requirementIds) {
        if (requirementIds.isEmpty()) {
            return Collections.emptyMap();
        }

        return dslContext.select(Tables.RLN_RELATIONSHIP.DESCENDANT_ID, Tables.RLN_RELATIONSHIP.ANCESTOR_ID)
                .from(Tables.RLN_RELATIONSHIP)
                .where(Tables.RLN_RELATIONSHIP.DESCENDANT_ID.in(requirementIds))
                .fetchMap(Tables.RLN_RELATIONSHIP.DESCENDANT_ID, Tables.RLN_RELATIONSHIP.ANCESTOR_ID);
    }

    public Map<Long, List<String>> findSubtaskToMove(Long remoteSyncId) {
        // A null key set means no key filter, so every pair in the synchronisation is checked.
        return findSubtaskToMove(remoteSyncId, null);
    }

    /**
     * Finds subtasks whose remote parent key matches another extender of the same synchronisation
     * but whose requirement is not a direct child of that parent requirement. The result maps the
     * parent requirement id to the subtask keys that belong under it; a non-null key set limits
     * the check to those subtask keys.
     */
    public Map<Long, List<String>> findSubtaskToMove(Long remoteSyncId, Set<String> issueKey) {
        em.flush();
        RequirementSyncExtender subtask = Tables.REQUIREMENT_SYNC_EXTENDER.as(SUBTASK_ALIAS);
        RequirementSyncExtender parent = Tables.REQUIREMENT_SYNC_EXTENDER.as(PARENT_ALIAS);
        // The synchronisation filter sits on the parent alias; the join condition then holds the
        // subtask to the same synchronisation.
        Condition condition = parent.REMOTE_SYNCHRONISATION_ID.eq(remoteSyncId);
        if (issueKey != null) {
            condition = condition.and(subtask.REMOTE_REQ_ID.in(issueKey));
        }
        // Looking for those (subtask, parent) couples where, even though the parent_id field of subtask appears to reference parent,
        // no rln_relationship exists in the TM database.
        return dslContext.select(parent.REQUIREMENT_ID, subtask.REMOTE_REQ_ID)
                .from(subtask)
                .innerJoin(parent).on(subtask.REMOTE_PARENT_ID.eq(parent.REMOTE_REQ_ID))
                .and(subtask.REMOTE_SYNCHRONISATION_ID.eq(parent.REMOTE_SYNCHRONISATION_ID))
                .leftAntiJoin(Tables.RLN_RELATIONSHIP).on(Tables.RLN_RELATIONSHIP.ANCESTOR_ID.eq(parent.REQUIREMENT_ID))
                .and(Tables.RLN_RELATIONSHIP.DESCENDANT_ID.eq(subtask.REQUIREMENT_ID))
                .where(condition)
                .fetch()
                .stream()
                .collect(Collectors.groupingBy(
                        r -> r.get(parent.REQUIREMENT_ID),
                        Collectors.mapping(r -> r.get(subtask.REMOTE_REQ_ID), Collectors.toList())
                ));
    }

    /**
     * Collects remote keys of this synchronisation whose requirement sits below the sprint folder,
     * returned as a set so repeated keys count once.
     */
    public Set<String> findIssueKeyInSprintSubFolder(Long remoteSynchronisationId, Long squashFolderSprintId) {
        em.flush();
        List<String> keys = dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.RLN_RELATIONSHIP_CLOSURE).on(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(Tables.RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID))
                .and(Tables.RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(squashFolderSprintId))
                .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .fetch(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID);
        return new HashSet<>(keys);
    }

    /**
     * Only the requirement ids are kept; the key side of the map from the method below is
     * discarded.
     */
    public Set<Long> findReqIdEligibleToBeMoved(long remoteSynchronisationId, Collection<String> issuesThatShouldMoveToSprintFolder, Long targetFolderId) {
        Map<String, Long> jiraKeyByReqId = findReqIdAndJiraKeyEligibleToBeMoved(remoteSynchronisationId, issuesThatShouldMoveToSprintFolder, targetFolderId);
        return new HashSet<>(jiraKeyByReqId.values());
    }

    /**
     * Find map between jira key and squash id for squash requirement that :
     * <ul>
     * <li>are located in targetFolderId and have no parent requirement in the remote sync</li>
     * <li>are in the remote sync described by the given remoteSynchronisationId</li>
     * <li>are linked (through their extender) to some issue of issuesThatShouldMoveToSprintFolder</li>
     * </ul>
     */
    public Map<String, Long> findReqIdAndJiraKeyEligibleToBeMoved(long remoteSynchronisationId, Collection<String> issuesThatShouldMoveToSprintFolder, Long targetFolderId) {
        em.flush();
        RequirementSyncExtender subtask = Tables.REQUIREMENT_SYNC_EXTENDER.as(SUBTASK_ALIAS);
        RequirementSyncExtender parent = Tables.REQUIREMENT_SYNC_EXTENDER.as(PARENT_ALIAS);
        return dslContext.select(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID)
                .from(Tables.RLN_RELATIONSHIP_CLOSURE)
                .innerJoin(subtask).on(Tables.RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(subtask.REQUIREMENT_ID))
                .and(subtask.REMOTE_REQ_ID.in(issuesThatShouldMoveToSprintFolder))
                .and(subtask.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .leftAntiJoin(parent).on(parent.REMOTE_REQ_ID.eq(subtask.REMOTE_PARENT_ID)
                        .and(parent.REMOTE_SYNCHRONISATION_ID.eq(subtask.REMOTE_SYNCHRONISATION_ID))
                )
                .where(Tables.RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(targetFolderId))
                .fetchMap(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID);
    }

    /**
     * Find a map between the jira key and squash id for squash requirement that :
     * <ul>
     * <li>are in the remote sync described by the given remoteSynchronisationId, whatever their location in squash</li>
     * <li>are associated (through their extender) to some issue present in the issuesThatShouldMoveToSprintFolder collection</li>
     * <li>have no parent requirement in the remote sync</li>
     * </ul>
     */
    public Map<String, Long> findReqIdAndJiraKeyEligibleToBeMovedRegardlessOfFolder(long remoteSynchronisationId, Collection<String> issuesThatShouldMoveToSprintFolder) {
        RequirementSyncExtender subtask = Tables.REQUIREMENT_SYNC_EXTENDER.as(SUBTASK_ALIAS);
        RequirementSyncExtender parent = Tables.REQUIREMENT_SYNC_EXTENDER.as(PARENT_ALIAS);
        return dslContext.select(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID)
                .from(subtask)
                .where(subtask.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
                .and(subtask.REMOTE_REQ_ID.in(issuesThatShouldMoveToSprintFolder))
                .andNotExists(
                        DSL.selectOne().from(parent)
                                .where(parent.REMOTE_REQ_ID.eq(subtask.REMOTE_PARENT_ID))
                                .and(parent.REMOTE_SYNCHRONISATION_ID.eq(subtask.REMOTE_SYNCHRONISATION_ID)))
                .fetchMap(subtask.REMOTE_REQ_ID, subtask.REQUIREMENT_ID);
    }

    /**
     * Returns those of the given keys that belong to high-level requirements in the
     * synchronisation; the inner join drops keys of ordinary requirements.
     */
    public List<String> getHighLevelIssueKeys(Set<String> jiraKeys, Long remoteSynchronizationId) {
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.HIGH_LEVEL_REQUIREMENT).on(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(jiraKeys).and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId)))
                .fetchInto(String.class);
    }

    /**
     * High-level keys of the synchronisation, skipping those flagged NOT_FOUND; by SQL comparison
     * rules a row with a null perimeter status is skipped too, since a not-equal test against null
     * is not true.
     */
    public List<String> findKnownEpicKeysInPerimeter(Long remoteSynchronizationId) {
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.HIGH_LEVEL_REQUIREMENT).on(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_PERIMETER_STATUS.ne(RemoteRequirementPerimeterStatus.NOT_FOUND.name())))
                .fetchInto(String.class);
    }


    /**
     * Same high-level keys without the perimeter status filter.
     */
    public List<String> findKnownEpicKeys(Long remoteSynchronizationId) {
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.HIGH_LEVEL_REQUIREMENT).on(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId))
                .fetchInto(String.class);
    }

    /**
     * Looks first in the given synchronisation, then falls back to any synchronisation on the same
     * server. max makes the query return one value even when several high-level requirements share
     * the key; with no matching row it yields null, which triggers the fallback.
     */
    public Long getHighLevelRequirementIdByJiraEpicKey(String epicKey, JiraRemoteSynchronisation remoteSynchronisation) {
        Long highLevelRequirementInSynchro = dslContext.select(DSL.max(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID))
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.HIGH_LEVEL_REQUIREMENT).on(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId())))
                .fetchOneInto(Long.class);
        if (Objects.nonNull(highLevelRequirementInSynchro)) {
            return highLevelRequirementInSynchro;
        }
        return searchAnExistingHighLevelIdByEpicKey(epicKey, remoteSynchronisation.getServer().getId());
    }


    /**
     * Server-wide search across synchronisations; null when no high-level requirement on that
     * server carries the key.
     */
    private Long searchAnExistingHighLevelIdByEpicKey(String epicKey, Long serverId) {
        return dslContext.select(DSL.max(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID))
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.HIGH_LEVEL_REQUIREMENT).on(Tables.HIGH_LEVEL_REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId))).fetchOneInto(Long.class);
    }

    /**
     * First resolves the server from the epic key's extender in the given synchronisation, where
     * jOOQ throws if several rows match, then returns the extenders of the given keys on that
     * server, across all its synchronisations, with their project and high-level requirement ids.
     */
    public List<SquashIssueLink> searchLinkedIssuesInSquashSynchros(String epicKey, Long remoteSynchronizationId, List<String> issueKeys) {
        Long serverId = dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(epicKey)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId)))
                .fetchOneInto(Long.class);

        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.as("JIRA_KEY"), Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID, Tables.REQUIREMENT_LIBRARY_NODE.PROJECT_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID, Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.REQUIREMENT_LIBRARY_NODE).on(Tables.REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId).and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys)))
                .fetchInto(SquashIssueLink.class);
    }

    /**
     * Adds requirementId under the epic's high-level requirement id in the caller's map and
     * records issueKey in linkedKeys; both are left untouched when no high-level requirement is
     * found.
     */
    public void appendHighLevelRequirementIfExist(String issueKey, Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap, String epicKey, JiraRemoteSynchronisation remoteSynchronization, Set<String> linkedKeys, Long requirementId) {
        Long highLevelRequirementId = getHighLevelRequirementIdByJiraEpicKey(epicKey, remoteSynchronization);
        if (Objects.nonNull(highLevelRequirementId)) {
            requirementIdsToLinkByHighLevelMap.computeIfAbsent(highLevelRequirementId, l -> new ArrayList<>()).add(requirementId);
            linkedKeys.add(issueKey);
        }
    }

    /**
     * Given a list of jira issue keys, return a map with the issue keys as key
     * and their related squash requirement ids as values.
     * <p>
     * Those requirement must be present in the given remoteSync and linked to a high level requirement
     *
     */
    public Map<String, List<Long>> getRequirementIdsByIssueKeyLinkedToHLR(List<String> issueKeys, JiraRemoteSynchronisation remoteSynchronisation) {
        Long serverId = remoteSynchronisation.getServer().getId();
        Long synchronizationId = remoteSynchronisation.getId();
        // fetchGroups gives each key a list of requirement ids, since the same key could match
        // several rows.
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId))
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronizationId))
                        .and(Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.isNotNull()
                        ))
                .fetchGroups(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);
    }

    /**
     * Returns a map like {@code {issue-key : epic-jira-key-for-the-issue}}.
     * <br>
     * <p>
     * The returned issue keys must be in the given remoteSync and linked to the high level requirement.
     */
    public Map<String, String> getEpicKeyByIssueKeyInSquash(Map<String, String> jiraEpicKeyByIssueKey, JiraRemoteSynchronisation remoteSynchronisation) {
        // Only the keys of the input map are used; the epic keys returned come from the database,
        // not from the map's values.
        Set<String> issueKeys = jiraEpicKeyByIssueKey.keySet();

        // Second alias of the extender table, joined on the requirement's high-level id to read
        // the epic's own remote key; this alias is not filtered by synchronisation or server.
        RequirementSyncExtender highLeveRequirementSyncExtender = Tables.REQUIREMENT_SYNC_EXTENDER.as("highLevelRequirementSyncExtender");
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, highLeveRequirementSyncExtender.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .innerJoin(highLeveRequirementSyncExtender).on(highLeveRequirementSyncExtender.REQUIREMENT_ID.eq(Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.in(issueKeys).and(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(remoteSynchronisation.getServer().getId()))
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisation.getId())))
                .fetchMap(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, highLeveRequirementSyncExtender.REMOTE_REQ_ID);
    }

    /**
     * Remote key of a high-level requirement on the given server; null when none, and jOOQ throws
     * if several rows match.
     */
    public String getEpicKeyByHighLevelId(Long associatedHighLevelRequirementId, Long serverId) {
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(associatedHighLevelRequirementId)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId)))
                .fetchOneInto(String.class);
    }

    /**
     * True when an extender of the synchronisation carries the key, whether or not its requirement
     * is high-level.
     */
    public boolean isEpicKeyPresentInSynchro(String jiraKey, Long remoteSynchronizationId) {
        return Objects.nonNull(dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(jiraKey)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronizationId)))
                .fetchOneInto(Long.class));
    }

    public boolean isRequirementLinkedHighLevel(String issueKey, long synchronisationId) {
        // The CASE expression yields true when the requirement has a high-level requirement set
        // and false otherwise, read from the single matching row.
        return dslContext.select(DSL.when(Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.isNotNull(), true).otherwise(false))
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT.RLN_ID.eq(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey).and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId)))
                .fetchOneInto(Boolean.class);
    }

    public String getHighLevelKeyByRequirementId(Long requirementId, Long serverId) {
        // Walks from a requirement to its high-level requirement and returns that one's remote key
        // on the given server.
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID)
                .from(Tables.REQUIREMENT)
                .innerJoin(Tables.REQUIREMENT_SYNC_EXTENDER).on(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID))
                .where(Tables.REQUIREMENT.RLN_ID.eq(requirementId)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.SERVER_ID.eq(serverId)))
                .fetchOneInto(String.class);
    }

    public Long getRequirementIdByJiraKeyAndServerId(String issueKey, long synchronisationId) {
        // Filters on synchronisation id, which is what the second parameter is compared with.
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
                .from(Tables.REQUIREMENT_SYNC_EXTENDER)
                .where(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(issueKey)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId)))
                .fetchOneInto(Long.class);
    }

    /**
     * From a list of high level requirements jira keys, return a map like {@code {high-level-jira-key : {requirement-id-associated_to_the-key : jiraKey}}}.
     * <br>
     * <p>
     * The returned issue keys must be linked to the high level requirement and present in the given remote sync.
     */
    public Map<String, Map<Long, String>> getIssueKeyByRequirementIdFromEpicKey(List<String> epicKeys, long synchronisationId) {
        RequirementSyncExtender highLevelRequirementSyncExtender = Tables.REQUIREMENT_SYNC_EXTENDER.as("highLevelRequirementSyncExtender");
        // Example: epic E1 with child requirements 10 (key K-1) and 11 (key K-2) gives {E1: {10:
        // K-1, 11: K-2}}. Only the child extenders are limited to the synchronisation, and the
        // inner toMap throws IllegalStateException if one requirement id repeats under an epic.
        return dslContext.select(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, highLevelRequirementSyncExtender.REMOTE_REQ_ID, Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
                .from(highLevelRequirementSyncExtender)
                .innerJoin(Tables.REQUIREMENT).on(Tables.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirementSyncExtender.REQUIREMENT_ID))
                .innerJoin(Tables.REQUIREMENT_SYNC_EXTENDER).on(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(Tables.REQUIREMENT.RLN_ID))
                .where(highLevelRequirementSyncExtender.REMOTE_REQ_ID.in(epicKeys)
                        .and(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId))
                )
                .fetch().stream()
                .collect(Collectors.groupingBy(
                r -> r.get(highLevelRequirementSyncExtender.REMOTE_REQ_ID),
                Collectors.toMap(r -> r.get(Tables.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID), r -> r.get(Tables.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID))));
    }

    public List<RequirementExtenderFolderDto> getReqFolderExtenderDtoBySprints(Long synchronisationId, Set<String> sprintIds) {
        // Returns sprint-type folder extenders of the synchronisation whose remote folder id is
        // among sprintIds, with the folder name read from its resource row.
        return dslContext.select(
                        Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID,
                        Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID,
                        Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID,
                        Tables.RESOURCE.NAME.as("name"))
                .from(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER)
                .innerJoin(Tables.REQUIREMENT_FOLDER).on(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID.eq(Tables.REQUIREMENT_FOLDER.RLN_ID))
                .innerJoin(Tables.RESOURCE).on(Tables.REQUIREMENT_FOLDER.RES_ID.eq(Tables.RESOURCE.RES_ID))
                .where(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(synchronisationId)
                        .and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID.in(sprintIds))
                        .and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.SPRINT.name())))
                .fetchInto(RequirementExtenderFolderDto.class);
    }
}
