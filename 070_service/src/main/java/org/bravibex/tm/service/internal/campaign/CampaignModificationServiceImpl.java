package org.bravibex.tm.service.internal.campaign;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.service.campaign.CampaignModificationService;
import org.bravibex.tm.service.campaign.CustomCampaignModificationService;

@Service
@Transactional
public class CampaignModificationServiceImpl implements CampaignModificationService, CustomCampaignModificationService {

	/**
	 * Readers of the campaign, or admins. #campaignId binds to the parameter of that name, so
	 * every method using this must keep that name.
	 */
	private static final String READ_CAMPAIGN_OR_ADMIN =
		"hasPermission(#campaignId, 'org.bravibex.tm.domain.campaign.Campaign', 'READ') or hasRole('ROLE_ADMIN')";

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	@PreAuthorize(READ_CAMPAIGN_OR_ADMIN)
	public Campaign findById(long campaignId) {
		Campaign campaign = entityManager.find(Campaign.class, campaignId);
		if (campaign == null) {
			throw new EntityNotFoundException("No campaign of id " + campaignId);
		}
		return campaign;
	}

	@Override
	@PreAuthorize(READ_CAMPAIGN_OR_ADMIN)
	public int countIterations(long campaignId) {
		// An unknown campaign throws EntityNotFoundException as in findById. The iterations are
		// loaded to be counted.
		return findById(campaignId).getIterations().size();
	}
}
