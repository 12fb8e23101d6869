/*
 * Stores each project's remote-requirement sync settings as a string map in the project manager's
 * plugin settings, and rebuilds a Configuration from that map with defaults filled in. It also
 * runs the JPQL, HQL and native statements the sync needs over requirements tied to remote items
 * through their sync extender. storeConfigurationForProject and getConfigurationForProject form a
 * pair that must agree on the six map keys and the plugin id. Writing uses JsonHelper and reading
 * uses the injected JsonMapper. All query methods share one persistence context, reached either
 * directly through the EntityManager or through the Hibernate Session unwrapped from it.
 */
package org.bravibex.tm.plugin.redminereq.service;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.event.RequirementAuditEvent;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FieldLink;
import org.bravibex.tm.plugin.redminereq.domain.FieldMapping;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.backend.helper.JsonHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.scanner.ScannerException;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

@Repository("squash.tm.plugin.redminereq.dao")
public class PluginDao {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginDao.class);

    /**
     * Each row is (local requirement id, remote key), in that order, because tupleToMap casts
     * column 0 to Long and column 1 to String; the project filter keeps keys from other projects
     * out.
     */
    private static final String ID_AND_KEY_BY_KEY =
            "select req.id, sync.remoteReqId from Requirement req " +
                    "inner join req.syncExtender sync " +
                    "where sync.remoteReqId in (:keys) and req.project.id = :projectId";

    /**
     * As a JPQL bulk delete run with executeUpdate, it acts directly on the database and does not
     * update RequirementCreation entities already loaded in the persistence context.
     */
    private static final String RMV_CREAT_EVT =
            "delete RequirementCreation c where c.requirementVersion.id in (:vIds)";

    /**
     * Only extenders whose server kind equals this value are offered for deletion by
     * retrieveAllDeletableInProject.
     */
    private static final String REDMINE3_SERVER_KIND = "redmine3.rest";

    private static final String FOR_PROJECT = " for project ";


    @PersistenceContext
    private EntityManager em;

    @Inject
    private GenericProjectManagerService projectManager;

    /**
     * Used only on the read side; values are written with JsonHelper.
     */
    @Inject
    private JsonMapper jsonifier;

    /**
     * Pushes pending changes to the database, including events queued by persist, so that later
     * native or bulk statements can see them.
     */
    public void flush() {
        getSession().flush();
    }

    /*==================configuration management methods ===================*/

    public void storeConfigurationForProject(Long projectId, Configuration configuration) {
        // These keys must match the ones read back in getConfigurationForProject, or a stored
        // section is silently replaced by its default on read.
        Map<String, String> storageConf = new HashMap<>(4);

        // --- server id ---
        String strSrvId = (configuration.getServerId() != null) ? configuration.getServerId().toString() : "0";
        // A null server id is stored as "0" and read back as 0L, so after a round trip null and
        // zero cannot be told apart.
        storageConf.put("serverId", strSrvId);

        // --- filter bindings ---
        Collection<FilterBinding> filters = configuration.getFilterBindings();
        // Stored as a JSON collection; it is read back as a Set, so duplicate bindings collapse
        // into one on the next read.
        String strFilters = JsonHelper.serialize(filters);
        storageConf.put("filterBinding", strFilters);

        // --- field mappings ---
        List<FieldMapping> fieldMappings = configuration.getFieldMappings();
        String strMappings = JsonHelper.serialize(fieldMappings);
        storageConf.put("attributeMappings", strMappings);

        // --- field links ---
        List<FieldLink> fieldLinks = configuration.getFieldLinks();
        String strLinks = JsonHelper.serialize(fieldLinks);
        storageConf.put("attributeLinks", strLinks);

        // --- delete requirement option ---
        Boolean allowToDeleteReq = configuration.getAllowToDeleteReq();
        String strBool = JsonHelper.serialize(allowToDeleteReq);
        storageConf.put("allowToDeleteReq", strBool);

        // --- field value mappings ---
        String valueMapping = configuration.getYamlFieldvalueMapping();
        // The YAML text is stored as given, without parsing; validation happens only on read.
        storageConf.put("valuesMapping", valueMapping);

        // The plugin id and workspace type must match those used in getConfigurationForProject.
        projectManager.setPluginConfiguration(
                projectId,
                WorkspaceType.REQUIREMENT_WORKSPACE,
                "squash.tm.plugin.redminereq",
                storageConf
        );

    }


    @SuppressWarnings("unchecked")
    public Configuration getConfigurationForProject(Long projectId) {

        Map<String, String> conf = projectManager.getPluginConfiguration(
                projectId, WorkspaceType.REQUIREMENT_WORKSPACE, "squash.tm.plugin.redminereq");

        Configuration configuration = new Configuration();

        // --- server ---
        String strSrvId = conf.get("serverId");
        // A missing entry becomes 0L; text that is not a number throws NumberFormatException,
        // which this method does not catch.
        Long serverId = (strSrvId != null) ? Long.parseLong(strSrvId) : 0L;
        configuration.setServerId(serverId);

        // --- filters ---
        String strFilters = conf.get("filterBinding");
        // When the key is absent or fails to parse, filter bindings keep the Configuration
        // default; a parse error is logged and not rethrown.
        if (strFilters != null) {
            try {
                Collection<FilterBinding> bindings = jsonifier.readValue(strFilters, new TypeReference<Set<FilterBinding>>() {});
                configuration.setFilterBindings(bindings);
            } catch (JacksonException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("could not parse filter binding " + strFilters + FOR_PROJECT + projectId, e);
                }
            }
        }

        // --- field links ---
        String strLinks = conf.get("attributeLinks");
        if (strLinks == null) {
            strLinks = "[]";
        }

        try {
            List<FieldLink> links = jsonifier.readValue(strLinks, new TypeReference<List<FieldLink>>() {});
            // Defaults are added only when the stored text is exactly "[]", which includes the
            // missing-key case; for example, a project never saved gets the six links PARENT
            // through COPIED, while a stored list with entries gets none added.
            if ("[]".equals(strLinks)) {
                links.add(FieldLink.byId("PARENT"));
                links.add(FieldLink.byId("RELATES"));
                links.add(FieldLink.byId("DUPLICATES"));
                links.add(FieldLink.byId("BLOCKS"));
                links.add(FieldLink.byId("PRECEDES"));
                links.add(FieldLink.byId("COPIED"));
            }
            configuration.setFieldLinks(links);
        } catch (JacksonException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field link " + strLinks + FOR_PROJECT, e);
            }
        }

        // --- delete option --
        String strBool = conf.get("allowToDeleteReq");
        // A missing option means deletion is off.
        if (strBool == null) {
            strBool = "false";
        }

        try {
            // Jackson reads the JSON literals, so the stored text "true" gives true.
            boolean allowToDeleteReq = jsonifier.readValue(strBool, new TypeReference<Boolean>() {});
            configuration.setAllowToDeleteReq(allowToDeleteReq);
        } catch (JacksonException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field option " + strBool + FOR_PROJECT, e);
            }
        }

        // --- field mappings ---
        String strMappings = conf.get("attributeMappings");
        // A missing entry starts from an empty list; restoreMappings then appends every builtin
        // mapping.
        if (strMappings == null) {
            strMappings = "[]";
        }

        try {
            this.restoreMappings(configuration, strMappings);
        } catch (JacksonException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field mapping " + strMappings + FOR_PROJECT, e);
            }
        }

        // --- field value mapping ---
        String strValMappings = conf.get("valuesMapping");
        // An empty string passes the YAML check in restoreValueMappings without error.
        if (strValMappings == null) {
            strValMappings = "";
        }

        try {
            this.restoreValueMappings(configuration, strValMappings);
        } catch (YAMLException ex) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("could not parse field value mapping " + strValMappings + FOR_PROJECT, ex);
            }
        }

        // Each section is parsed on its own, so a failure in one leaves only that part at its
        // default while the others are still filled.
        return configuration;
    }


    /**
     * Stored mappings keep their order, and each builtin not already present (by
     * FieldMapping.equals) is appended; for example, stored [A] with builtins [A, B] gives [A, B].
     * Jackson errors propagate to the caller.
     */
    private void restoreMappings(Configuration conf, String strMappings) {
        List<FieldMapping> mappings = jsonifier.readValue(strMappings, new TypeReference<List<FieldMapping>>() {});

        List<FieldMapping> basicMapping = FieldMapping.getBuiltinMapping();

        // add each builtin mapping that is not already known
        for (FieldMapping m : basicMapping) {
            boolean exists = mappings.contains(m);
            if (!exists) {
                mappings.add(m);
            }
        }

        conf.setFieldMappings(mappings);
    }

    private void restoreValueMappings(Configuration conf, String stryaml) throws ScannerException {
        // parse once so that malformed yaml is rejected
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
        // The parsed result is discarded and only the raw text is stored. SnakeYAML parse errors
        // are caught and logged by the caller.
        yaml.load(stryaml);

        // Reached only when the load above did not throw, so invalid YAML leaves the field at its
        // Configuration default.
        conf.setYamlFieldvalueMapping(stryaml);
    }

    /**
     * 	will find known Requirements and return their remote 'key' and respective 'path' (path built from
     * 	the Squash TM requirements tree)
     *
     * 	Map (key, path)
     *
     * 	Remote Requirements that are not recognized by Squash will be ignored.
     *
     * 	Warning : @param projectId refers to the local Squash TM project id.
     *
     * */
    public Map<String, String> findKnownRequirements(Collection<String> keys, Long projectId) {
        Session session = this.getSession();

        Map<String, String> result = new HashMap<>();

        // Returning early here means the IN clause is never bound to an empty collection.
        if (keys.isEmpty()) {
            return result;
        }

        // get the ids
        List<Object[]> idsList =
                session.createQuery(ID_AND_KEY_BY_KEY)
                        .setParameter("keys", keys)
                        .setParameter("projectId", projectId)
                        .list();

        // turn into a map for ease of use
        Map<Long, String> idsMap = tupleToMap(idsList);

        // None of the keys belong to a requirement in this project, so no path lookup is needed.
        if (idsMap.keySet().isEmpty()) {
            return result;
        }

        // get the global paths
        List<Object[]> pathList = session.getNamedQuery("RequirementPathEdge.findPathsByIds")
                .setParameterList("nodeIds", idsMap.keySet()).list();

        // turn into a map for ease of use
        Map<Long, String> pathById = tupleToMap(pathList);

        for (Map.Entry<Long, String> entry : pathById.entrySet()) {

            Long id = entry.getKey();
            String path = entry.getValue();
            // correct the path : escape / as \/ then turn the 0x1f separator into /
            path = path.replace("/", "\\/").replace((char)0x1f, '/');

            // Ids that have no path row never enter this loop, so their keys are absent from the
            // result.
            String key = idsMap.get(id);

            result.put(key, path);
        }

        return result;
    }

    /**
     * Will take a filter binding and return the list of remote keys of requirement that has
     * both this filter name and the remote id of the given filter binding
     *
     * For example with a filter binding :
     *
     * ( FLISTE,11,1111 )
     *
     * Will find all the RemoteReqId ( the key of the remote requirement ) of all requirements
     * that has RemoteProjectId = 11 & RemoteFilterName = 1111
     *
     */
    public List<String> findKeysForBinding(FilterBinding binding) {

        // The binding's key is matched against the remote project id and its filter against the
        // filter name; there is no DISTINCT, so a key appears once per matching extender.
        return em.createQuery("SELECT sync.remoteReqId\n" +
                "FROM RequirementSyncExtender sync\n" +
                "WHERE sync.remoteProjectId = :projectId\n" +
                "           AND sync.remoteFilterName = :filterName", String.class)
        .setParameter("projectId",binding.getKey())
        .setParameter("filterName",binding.getFilter())
        .getResultList();
    }

    public List<Long> retrieveAllDeletableInProject(Long projectId, Collection<String> nonDeletableKeys) {
        // Returns local requirement ids in the project whose remote key is not in the given
        // collection and whose server kind is the constant above; nothing here excludes
        // requirements by status.
        return em.createQuery("SELECT req.id\n" +
                                " FROM Requirement req\n" +
                                " INNER JOIN req.syncExtender sync\n" +
                                " WHERE req.project.id = :projectId\n" +
                                "  AND sync.remoteReqId not in (:nonDeletableKeys)\n" +
                                "  AND sync.server.kind = :serverKind", Long.class)
            .setParameter("projectId", projectId)
            .setParameter("nonDeletableKeys", nonDeletableKeys)
            .setParameter("serverKind", REDMINE3_SERVER_KIND)
            .getResultList();
    }

    /**
     * Will find the version and Milestone IDs for the given Remote keys.
     *
     * @param remoteKeys The remote keys we want to query.
     * @param projectId The local project ID from the concerned sync.
     * @return A map with version ID as key and the set of its linked Milestone IDs as value.
     */
    public Map<Long, Set<Long>> versionAndMilestoneIdsByRemoteKeys(Collection<String> remoteKeys, Long projectId) {

        // Avoids binding an empty IN list and returns an empty map instead.
        if (remoteKeys.isEmpty()) {
            return new HashMap<>();
        }

        // Because of the inner join on milestones, versions with no milestone are absent from the
        // result, and GROUP BY removes repeated version and milestone pairs.
        List<Object[]> results = em.createQuery("SELECT v.id AS versionId, m.id AS milestoneId\n" +
                                            "FROM RequirementSyncExtender s\n" +
                                            "INNER JOIN s.requirement r\n" +
                                            "INNER JOIN r.resource v\n" +
                                            "INNER JOIN r.project p\n" +
                                            "INNER JOIN v.milestones m\n" +
                                            "WHERE p.id = :projectId\n" +
                                                "  AND s.remoteReqId IN :remoteKeys\n" +
                                            "GROUP BY v.id, m.id\n", Object[].class)
            .setParameter("projectId", projectId)
            .setParameter("remoteKeys", remoteKeys)
            .getResultList();

        // For example, rows (5,1), (5,2) and (7,1) give {5=[1,2], 7=[1]}.
        return results.stream()
            .collect(Collectors.groupingBy(r -> (Long) r[0],
                    Collectors.mapping(r -> (Long) r[1], Collectors.toSet())));
    }

    /**
     * One statement runs per link id. Because the same two-element list binds both columns, a link
     * is removed whichever side reqVersionId is on, but only when neither end has status OBSOLETE
     * or APPROVED.
     */
    public void deleteLinkedRequirementVersion(Long reqVersionId, List<Long> linkIdsToUnlink) {
        for (Long id : linkIdsToUnlink) {

            List<Long> ids = new ArrayList<>();
            ids.add(reqVersionId);
            ids.add(id);
            em.createNativeQuery("DELETE FROM REQUIREMENT_VERSION_LINK WHERE REQUIREMENT_VERSION_ID IN (:ids) AND RELATED_REQUIREMENT_VERSION_ID IN (:ids)" +
                " AND REQUIREMENT_VERSION_ID NOT IN (SELECT RES_ID FROM REQUIREMENT_VERSION WHERE REQUIREMENT_STATUS = 'OBSOLETE' OR REQUIREMENT_STATUS = 'APPROVED')" +
                " AND RELATED_REQUIREMENT_VERSION_ID NOT IN (SELECT RES_ID FROM REQUIREMENT_VERSION WHERE REQUIREMENT_STATUS = 'OBSOLETE' OR REQUIREMENT_STATUS = 'APPROVED')")
            .setParameter("ids", ids)
            .executeUpdate();
        }

    }

    /**
     *
     * Remove all creation events of the given requirement versions.
     *
     * */
    public void removeAllCreationEvent(Collection<Long> versionIds) {
        // An empty collection issues no statement.
        if (versionIds.isEmpty()) {
            return;
        }
        Query q = em.createQuery(RMV_CREAT_EVT);
        q.setParameter("vIds", versionIds);
        q.executeUpdate();
    }

    /**
     *
     * Persists a single requirement audit event.
     *
     */
    public void persist(RequirementAuditEvent event) {
        // The event is queued in the shared persistence context and written at the next flush or
        // commit.
        getSession().persist(event);
    }

    /* ************************************** handy methods ******************************* */

    private Map<Long, String> tupleToMap(List<Object[]> tuples) {
        // A repeated id in column 0 overwrites the earlier entry, so the last row wins; columns of
        // other types throw ClassCastException.
        Map<Long, String> res = new HashMap<>();
        for (Object[] tuple : tuples) {
            res.put((Long) tuple[0], (String) tuple[1]);
        }
        return res;
    }

    private Session getSession() {
        // The Session wraps the same persistence context as em, so HQL run through it sees the
        // same pending changes.
        return em.unwrap(Session.class);
    }
}
