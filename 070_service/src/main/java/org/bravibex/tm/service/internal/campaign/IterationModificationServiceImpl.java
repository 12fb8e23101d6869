package org.bravibex.tm.service.internal.campaign;

import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;
import org.bravibex.tm.service.campaign.IterationModificationService;

@Service
@Transactional
public class IterationModificationServiceImpl implements IterationModificationService {

	/**
	 * #iterationId binds by parameter name, so every method using this expression must name its id
	 * so.
	 */
	private static final String READ_ITERATION_OR_ADMIN =
		"hasPermission(#iterationId, 'org.bravibex.tm.domain.campaign.Iteration', 'READ') or hasRole('ROLE_ADMIN')";

	@PersistenceContext
	private EntityManager entityManager;

	private final CampaignLibraryNavigationService campaignLibraryNavigationService;

	public IterationModificationServiceImpl(CampaignLibraryNavigationService campaignLibraryNavigationService) {
		this.campaignLibraryNavigationService = campaignLibraryNavigationService;
	}

	@Override
	@PreAuthorize(READ_ITERATION_OR_ADMIN)
	public Iteration findById(long iterationId) {
		Iteration iteration = entityManager.find(Iteration.class, iterationId);
		if (iteration == null) {
			throw new EntityNotFoundException("No iteration of id " + iterationId);
		}
		return iteration;
	}

	@Override
	@PreAuthorize(READ_ITERATION_OR_ADMIN)
	public List<NamedReference> findAllTestSuitesAsNamedReferences(long iterationId) {
		// Suites come in the order of the iteration's collection.
		return findById(iterationId).getTestSuites().stream()
			.map(suite -> new NamedReference(suite.getId(), suite.getName())).toList();
	}

	/**
	 * An unknown iteration throws before anything is persisted. Otherwise the suite joins the
	 * iteration's collection and is persisted in the same transaction.
	 */
	@Override
	public void addTestSuite(long iterationId, TestSuite suite) {
		findById(iterationId).getTestSuites().add(suite);
		entityManager.persist(suite);
	}

	@Override
	public void addIterationToCampaign(Iteration iteration, long campaignId, boolean copyTestPlan, Map<Long, RawValue> customFieldValues) {
		// Delegates unchanged to the navigation service.
		campaignLibraryNavigationService.addIterationToCampaign(iteration, campaignId, copyTestPlan, customFieldValues);
	}
}
