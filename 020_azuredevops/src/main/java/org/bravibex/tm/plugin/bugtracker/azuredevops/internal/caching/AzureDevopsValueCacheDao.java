package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.tables.BugtrackerProject.BUGTRACKER_PROJECT;

import jakarta.persistence.EntityManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * Read-only queries used to decide which bug tracker and project path pairs are cached.
 */
@Repository
public class AzureDevopsValueCacheDao {

    /**
     * The bug tracker kind value stored for Azure DevOps bug trackers. Both the JPA and the jOOQ
     * queries filter on it.
     */
    private static final String AZURE_DEVOPS = "azuredevops.bugtracker";

    private final DSLContext dslContext;
    private final EntityManager em;

    public AzureDevopsValueCacheDao(DSLContext dslContext, EntityManager em) {
        this.dslContext = dslContext;
        this.em = em;
    }

    public List<BugTracker> getAllAzureDevopsBugTrackers() {
        return em.createQuery("SELECT b FROM BugTracker b WHERE b.kind = :kind", BugTracker.class)
                        .setParameter("kind", AZURE_DEVOPS)
                        .getResultList();
    }

    /**
     * This method returns a map of bug tracker id/list of project paths by searching the database.
     * The returned map covers all Azure DevOps bug trackers and the Azure DevOps project paths of the Squash projects bound to them.
     */
    public Map<Long, List<String>> getProjectPathsByBugTrackerId() {
        // The same two columns are used for both the select and the group-by, so each project name
        // appears at most once per bug tracker row set.
        final org.jooq.Field<?>[] fields = new org.jooq.Field<?>[]{PROJECT.BUGTRACKER_ID, BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME};

        Map<Long, List<String>> projectPathsByBugTrackerId = dslContext.select(fields)
                .from(BUGTRACKER)
                .join(PROJECT).on(BUGTRACKER.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
                .join(BUGTRACKER_PROJECT).on(PROJECT.PROJECT_ID.eq(BUGTRACKER_PROJECT.PROJECT_ID))
                .where(BUGTRACKER.KIND.eq(AZURE_DEVOPS))
                .groupBy(fields)
                .fetchGroups(PROJECT.BUGTRACKER_ID, BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);

        // Removes duplicate paths while keeping their first-seen order. For example, [a, b, a]
        // becomes [a, b]. The copy also makes each list a mutable ArrayList.
        projectPathsByBugTrackerId.replaceAll((l, projectPaths) -> new ArrayList<>(new LinkedHashSet<>(projectPaths)));

        return projectPathsByBugTrackerId;
    }

    /**
     * This method returns a set of Azure projects path by searching the database.
     * The returned set will correspond to all Azure DevOps projects that are bound to the <tt>projectId</tt> Squash project via bug tracker.
     */
    public Set<String> getAzureDevopsProjectPathsByTmProjectId(long projectId) {
        // Unlike the other queries, this one does not filter on the bug tracker kind. It returns
        // every bound project name for the given project.
        return dslContext.select(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
                .from(BUGTRACKER_PROJECT)
                .join(PROJECT).on(BUGTRACKER_PROJECT.PROJECT_ID.eq(PROJECT.PROJECT_ID))
                .where(PROJECT.PROJECT_ID.eq(projectId))
                .fetchSet(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
    }

    /**
     * This method returns a set of Azure projects path by searching the database.
     * The returned set will correspond to all Azure DevOps projects that are bound to the Azure DevOps bugTracker id: <tt>bugTrackerId</tt>
     */
    public Set<String> getAzureDevopsProjectPathsByBugTrackerId(long bugTrackerId) {
        // There is no kind filter here either. The caller is expected to pass the id of an Azure
        // DevOps bug tracker.
        return dslContext.select(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME)
                .from(BUGTRACKER)
                .join(PROJECT).on(BUGTRACKER.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
                .join(BUGTRACKER_PROJECT).on(PROJECT.PROJECT_ID.eq(BUGTRACKER_PROJECT.PROJECT_ID))
                .where(BUGTRACKER.BUGTRACKER_ID.eq(bugTrackerId))
                .fetchSet(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME);
    }
}
