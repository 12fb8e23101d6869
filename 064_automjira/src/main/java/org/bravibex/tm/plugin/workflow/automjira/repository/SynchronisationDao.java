/*
 * Runs JPQL queries and one native SQL statement over remote synchronisations and remote
 * automation request extenders, all through the injected EntityManager. Synchronisations are
 * looked up by kind, by single id or by id list, and those queries return only enabled ones.
 * Extenders are found by the project tied to a synchronisation, by project id, by a list of issue
 * keys, or by issue key plus server. Given an empty list, the list lookups return an empty list
 * without querying. Deleting an extender runs plain SQL, then flushes and clears the persistence
 * context.
 */
package org.bravibex.tm.plugin.workflow.automjira.repository;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;

@Repository
public class SynchronisationDao {

	@PersistenceContext
	private EntityManager em;


	/**
	 * The inner join on project drops synchronisations that have no project; only ids are
	 * selected.
	 */
	private static final String FIND_SYNC_FOR_AUTOMJIRA = "SELECT sync.id FROM RemoteSynchronisation sync INNER JOIN sync.project p WHERE sync.kind = :pluginId AND sync.synchronisationEnable = true";
	private static final String FIND_REMOTE_SYNCHRONISATION_ByIds = "SELECT sync FROM RemoteSynchronisation sync  WHERE  sync.id = :synchronizationId AND sync.synchronisationEnable = true";
	/**
	 * The subquery maps the synchronisation id to its project id. Enablement is not checked here,
	 * so extenders are returned even when that synchronisation is disabled.
	 */
	private static final String FIND_REMOTE_AUTOMATION_REQUEST_EXTENDER = "SELECT rare FROM RemoteAutomationRequestExtender rare  INNER JOIN rare.automationRequest ar  INNER JOIN ar.project p  Where p.id in(SELECT sync.project.id FROM RemoteSynchronisation sync INNER JOIN sync.project p WHERE sync.id = :synchronizationId)";
	private static final String FIND_RARE_BY_PROJECT_ID = "Select rare From RemoteAutomationRequestExtender rare  INNER JOIN rare.automationRequest ar INNER JOIN ar.project p  WHERE p.id = :projectId " ;
	private static final String FIND_RARE_BY_LIST_ISSUE_KEY = "SELECT rare FROM RemoteAutomationRequestExtender rare where rare.remoteIssueKey in( :listIssueKey)";
	private static final String FIND_RARE_BY_ISSUE_KEY_SERVER_ID =  "SELECT rare FROM RemoteAutomationRequestExtender rare INNER JOIN rare.server s where rare.remoteIssueKey = :issueKey and s.id = :serverId";
	/**
	 * JOIN FETCH loads project and server in the same query, so callers can read them without
	 * further loads. Being inner joins, they also drop synchronisations lacking either one.
	 */
	private static final String FIND_LIST_REMOTE_SYNCHRONISATION_ByIds =  "SELECT sync FROM RemoteSynchronisation sync   JOIN FETCH sync.project p  JOIN FETCH sync.server s WHERE  sync.id in( :listSynchronizationIds) AND sync.synchronisationEnable = true";

	/**
	 * Native SQL on table and column names, so JPA entity callbacks and cascades do not run for
	 * this delete.
	 */
	public static final String REMOTE_AUTOMATION_REQUEST_EXTENDER_SQL_REMOVE =
			"delete from REMOTE_AUTOMATION_REQUEST_EXTENDER "
			+ "where remote_automation_request_extender_id = :rareId";
	
	/**
	 * The ids come back from an untyped Query result list.
	 */
	public List<Long> findSynchronizationIds(String pluginId) {

		Query query = em.createQuery(FIND_SYNC_FOR_AUTOMJIRA);
		query.setParameter("pluginId", pluginId);
		List<Long> remoteSynchronisations = query.getResultList();
		return remoteSynchronisations;
	}

	public List<RemoteAutomationRequestExtender> findRemoteAutoReqExtenderSyncId(Long synchronizationId) {
		Query query = em.createQuery(FIND_REMOTE_AUTOMATION_REQUEST_EXTENDER);
		query.setParameter("synchronizationId", synchronizationId);
		List<RemoteAutomationRequestExtender> listRemoteAutoReqExtender = query.getResultList();

		return listRemoteAutoReqExtender;
	}

	/**
	 * getSingleResult throws NoResultException when the id is unknown or its synchronisation is
	 * disabled.
	 */
	public RemoteSynchronisation getRemoteSynchronization(Long synchronizationId) {
		Query query = em.createQuery(FIND_REMOTE_SYNCHRONISATION_ByIds);
		query.setParameter("synchronizationId", synchronizationId);
		RemoteSynchronisation remoteSynchronisation = (RemoteSynchronisation) query.getSingleResult();

		return remoteSynchronisation;
	}

	public List<RemoteAutomationRequestExtender> findListRareByProjectId(Long projectId){
		Query query = em.createQuery(FIND_RARE_BY_PROJECT_ID);
		query.setParameter("projectId", projectId);
		return query.getResultList();
	}
	
	public List<RemoteAutomationRequestExtender> findListRareByIssueKey(List<String> listIssueKey) {
		List<RemoteAutomationRequestExtender> listRareByIssueKey  = new ArrayList<RemoteAutomationRequestExtender>();
		// Returns early so no IN clause is built from an empty collection, and the caller gets a
		// new empty list.
		if (listIssueKey.size() == 0) {
			return listRareByIssueKey;
		}
		Query query = em.createQuery(FIND_RARE_BY_LIST_ISSUE_KEY);
		query.setParameter("listIssueKey", listIssueKey);
		listRareByIssueKey = query.getResultList();
		return listRareByIssueKey;
	}

	/**
	 * getSingleResult throws NoResultException when nothing matches, and NonUniqueResultException
	 * when the key occurs more than once for that server.
	 */
	public RemoteAutomationRequestExtender findRareByIssueKeyAndServerId(Long serverId, String issueKey) {

		Query query = em.createQuery(FIND_RARE_BY_ISSUE_KEY_SERVER_ID );
		query.setParameter("issueKey", issueKey);
		query.setParameter("serverId", serverId);


		RemoteAutomationRequestExtender  rare = (RemoteAutomationRequestExtender)query.getSingleResult();

		return rare;
	}

	public List<RemoteSynchronisation> getListRemoteSynchronization(List<Long> listSynchronizationIds) {
		List<RemoteSynchronisation> listRemoteSynchronisation = new ArrayList<RemoteSynchronisation>();
		// Same empty-input short-circuit as findListRareByIssueKey.
		if (listSynchronizationIds.size() == 0) {
			return listRemoteSynchronisation;
		}
		Query query = em.createQuery(FIND_LIST_REMOTE_SYNCHRONISATION_ByIds);
		query.setParameter("listSynchronizationIds", listSynchronizationIds);
		listRemoteSynchronisation = query.getResultList();


		return listRemoteSynchronisation;
	}
	public void removeRemoteAutomationRequestExtender(RemoteAutomationRequestExtender rare) {

		// The delete goes by id only, so the passed entity must already have an id.
		Query query = em.createNativeQuery(REMOTE_AUTOMATION_REQUEST_EXTENDER_SQL_REMOVE);
		query.setParameter("rareId", rare.getId());
		query.executeUpdate();

		// The flush writes pending changes, and the clear detaches every managed entity so a copy
		// of the deleted row cannot be served from the context. Entities the caller loaded earlier
		// are then detached and must be merged before further changes.
		em.flush();
		em.clear();

	}
}
