/*
 * Switches a requirement between standard and high-level through native SQL on
 * HIGH_LEVEL_REQUIREMENT. Inserting a row keyed by the requirement id makes it high-level, and
 * deleting that row makes it standard. Each public method runs its helper, then flushes and clears
 * the EntityManager.
 */
package org.bravibex.tm.plugin.premium.service;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.HighLevelRequirementConverter;
import org.bravibex.tm.domain.requirement.Requirement;

/**
 * Converts requirements between standard and high level ones by editing the HIGH_LEVEL_REQUIREMENT table directly.
 */
@Component
public class PluginRequirementConverter implements HighLevelRequirementConverter {

    @PersistenceContext
    private final EntityManager entityManager;

	public PluginRequirementConverter(EntityManager entityManager) {
		super();
		this.entityManager = entityManager;
	}

	@Override
    public void convertIntoHighLevelRequirement(Long requirementId) {
        addHighLevelRequirement(requirementId);
        // Clearing after the flush detaches every loaded entity, so a later find for this id reads
        // the row again instead of returning the cached instance.
        entityManager.flush();
        entityManager.clear();
    }

    @Override
    public void convertIntoStandardRequirement(Long requirementId) {
        removeHighLevelRequirement(requirementId);
        entityManager.flush();
        entityManager.clear();
    }

    private void addHighLevelRequirement(Long requirementId) {
        // An unknown id makes find return null, and the next line then throws a
        // NullPointerException before any insert runs.
        Requirement requirement = entityManager.find(Requirement.class, requirementId);
        requirement.setHighLevelRequirement(null);
        Query query = entityManager.createNativeQuery("INSERT INTO HIGH_LEVEL_REQUIREMENT (RLN_ID) VALUES(:requirementId)");
        query.setParameter("requirementId", requirementId);
        query.executeUpdate();
    }

    private void removeHighLevelRequirement(Long requirementId) {
        // If no row matches, zero rows are deleted and nothing is thrown.
        Query query = entityManager.createNativeQuery("DELETE FROM HIGH_LEVEL_REQUIREMENT WHERE RLN_ID = :requirementId");
        query.setParameter("requirementId", requirementId);
        query.executeUpdate();
    }

}
