package org.bravibex.tm.service.internal.repository.display;

import java.util.List;
import java.util.Set;

import org.bravibex.tm.service.internal.display.dto.campaign.CampaignDto;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignFolderDto;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignLibraryDto;
import org.bravibex.tm.service.internal.display.dto.campaign.IterationPlanningDto;

/**
 * Read-only views of the campaign workspace: libraries, folders, campaigns and their iterations.
 */
public interface CampaignDisplayDao {

	/**
	 * Takes a boxed id, unlike the folder and campaign lookups.
	 */
	CampaignLibraryDto getCampaignLibraryDtoById(Long id);

	CampaignFolderDto getCampaignFolderDtoById(long campaignFolderId);

	CampaignDto getCampaignDtoById(long campaignId);

	List<IterationPlanningDto> findIterationPlanningByCampaign(Long campaignId);

	/**
	 * The test plan items of the campaign, only those assigned to {@code login} when it is not null.
	 */
	int getNbTestPlanItem(Long campaignId, String login);

	List<String> retrieveFullNameByCampaignLibraryNodeIds(List<Long> campaignLibraryNodeIds, List<Long> projectIds);

	/**
	 * Each project comes once, however many of the given libraries belong to it.
	 */
	List<Long> findDistinctProjectIdsByCampaignLibraryIds(Set<Long> campaignLibraryIds);

	/**
	 * Each project comes once, however many of the given nodes belong to it.
	 */
	List<Long> findDistinctProjectIdsByCampaignLibraryNodeIds(Set<Long> campaignNodeIds);

	List<String> findAllDisabledExecutionStatusByProjectIds(Set<Long> projectIds);

	/**
	 * The campaigns among the given nodes and under them.
	 */
	List<Long> findContainedCampaignIds(List<Long> campaignLibraryNodeIds);
}
