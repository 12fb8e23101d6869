package org.bravibex.tm.service.campaign;

/**
 * What the campaign service tells of a campaign's content.
 */
public interface CustomCampaignModificationService {

	/**
	 * @return the number of iterations of the campaign
	 */
	int countIterations(long campaignId);
}
