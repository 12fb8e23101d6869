package org.bravibex.tm.service.requirement;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.HighLevelRequirement;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.service.internal.dto.HighLevelRequirementExceptionSummary;

/**
 * Links requirements under high-level requirements, and unlinks them.
 */
@Service
@Transactional
public class HighLevelRequirementService {

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Links the requirements under the high-level requirement, but those that are high-level themselves, which the
	 * summary gets.
	 */
	public void bindRequirementsToHighLevelRequirement(Long highLevelRequirementId, List<Long> requirementIds,
		HighLevelRequirementExceptionSummary summary) {
		// Only a proxy: the high-level requirement is not loaded, and an unknown id may only fail
		// at first access or at flush.
		HighLevelRequirement highLevelRequirement = entityManager.getReference(HighLevelRequirement.class, highLevelRequirementId);
		for (Long requirementId : requirementIds) {
			Requirement requirement = entityManager.find(Requirement.class, requirementId);
			// A high-level requirement is not put under another; it is listed in the summary
			// instead of failing the whole batch.
			if (requirement.isHighLevel()) {
				summary.addHighLevelRequirementId(requirementId);
			} else {
				requirement.setHighLevelRequirement(highLevelRequirement);
			}
		}
	}

	public void unlinkToHighLevelRequirement(Long requirementId) {
		entityManager.find(Requirement.class, requirementId).setHighLevelRequirement(null);
	}
}
