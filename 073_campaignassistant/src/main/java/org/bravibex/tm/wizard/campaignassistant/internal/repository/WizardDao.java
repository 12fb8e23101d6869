/*
 * Data access for the wizard: listing a campaign's iterations, loading an entity from a reference,
 * finding issue ids on a bug tracker for an iteration, mapping remote ids back to test plan items,
 * and checking plugin activation for a project.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.repository;

import java.util.List;

import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.domain.NamedReference;

public interface WizardDao {

    List<NamedReference> getIterationsByCampaignId(long id);

    <NODE> NODE coerceIntoNode(EntityReference reference);

    List<String> findIssues(long iterationId, long serverId);

    List<Long> findItpisByRemoteIssues(long iterationId, List<String> remoteIds);

    boolean isWizardEnabledOnProject(long projectId);
}
