package org.bravibex.tm.wizard.campaignassistant.internal.service;

import java.util.List;

import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.core.foundation.collection.PagedCollectionHolder;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationReplicationCriteria;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationReplicationModel;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationTestPlanItemDto;

/**
 * Wizard operations for replicating an iteration into its own campaign and for picking which test
 * plan items to carry over.
 */
public interface CampaignAssistantWizardService {

	/**
	 * Get all the iterations in a campaign.
	 * @param campaignId The id of the desired campaign
	 * @return A list of NamedReferences to all the iterations
	 */
	List<NamedReference> getIterationsByCampaignId(long campaignId);

	/**
	 * Get all the possible ITPIs replicated from the selected iteration and compliant with the criteria.
	 * 
	 * @param criteria		The selection criteria.
	 * @param pas			The paging and sorting of the result.
	 * @return				A paged collection of ITPIs
	 */
	PagedCollectionHolder<List<IterationTestPlanItemDto>> getReplicatedITPI(IterationReplicationCriteria criteria, PagingAndSorting pas);
	
	/**
	 * Same selection as the paged variant, returned whole: only items referencing a test case and
	 * passing the criteria, in source test plan order.
	 */
	List<IterationTestPlanItemDto> getReplicatedITPI(IterationReplicationCriteria criteria);
	
	/**
	 * This service replicates an existing iteration.
	 * 
	 * @param replicationModel	The model of the iteration to be built.
	 * @return 					the id of the newly created iteration.
	 */
	Long replicateIteration(IterationReplicationModel replicationModel);

	/**
	 * This service allows the client to access the 'real' coerced value of an EntityReference, for matching with the coercer's coerced output.
	 */
	<NODE> NODE coerceIntoNode(EntityReference ref);

	/**
	 * This service returns a list of all the stored issues in an iteration
	 * @param iterationId the id of the iteration
	 * @param serverId the id of the bugtracker server
	 * @return the list of remote issues
	 */

	List<RemoteIssue> findIssues(long iterationId, long serverId);


	/**
	 * This service returns a list of all the stored issues in the latest execution in an iteration
	 */

	List<RemoteIssue> findIssuesOnlyLastExec(long iterationId, long serverId);

	/**
	 * This service returns a list of all the ITPI that contains the given issues
	 */
	List<Long> findItpisByRemoteIssues(long iterationId, List<String> remoteIds);

	/**
	 * This service returns the authentication status of the bugtracker of the given project
	 */
	AuthenticationStatus checkBugtrackerStatus(long projectId);

	/**
	 * Gives the number of iterations from the campaign of the given iteration
	 */
	Integer getNbIterations(long iterationId);

	/**
	 * This service checks whether the wizard is enabled on the given project
	 */
	boolean isWizardEnabledOnProject(long projectId);
}
