package org.bravibex.tm.service.campaign;

import org.bravibex.tm.domain.campaign.Campaign;

/**
 * The campaigns, read and changed.
 */
public interface CampaignModificationService {

	/**
	 * The campaign of that id.
	 */
	Campaign findById(long campaignId);
}
