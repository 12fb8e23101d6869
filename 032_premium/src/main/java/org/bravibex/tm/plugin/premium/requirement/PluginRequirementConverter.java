/*
 * Switches a requirement between the standard and high-level kinds by adding or deleting its row
 * in HIGH_LEVEL_REQUIREMENT through native SQL. Each public method runs its SQL and then flushes
 * and clears the EntityManager, so later loads read the requirement's new kind.
 */
package org.bravibex.tm.plugin.premium.requirement;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.HighLevelRequirementConverter;
import org.bravibex.tm.domain.requirement.Requirement;

@Component
public class PluginRequirementConverter implements HighLevelRequirementConverter {

  @PersistenceContext private final EntityManager entityManager;

  public PluginRequirementConverter(EntityManager entityManager) {
    this.entityManager = entityManager;
  }

  @Override
  public void convertIntoHighLevelRequirement(Long requirementId) {
    addHighLevelRequirement(requirementId);

    // The native query changed the entity's type behind the persistence context, so drop cached state
    entityManager.flush();
    entityManager.clear();
  }

  @Override
  public void convertIntoStandardRequirement(Long requirementId) {
    removeHighLevelRequirement(requirementId);

    // Flushing before clearing writes any pending entity changes, such as the link cleared on
    // conversion, before clear detaches every managed entity.
    entityManager.flush();
    entityManager.clear();
  }

  private void addHighLevelRequirement(Long requirementId) {
    // An unknown id makes find return null, so the next line throws NullPointerException before
    // any row is inserted.
    Requirement requirement = entityManager.find(Requirement.class, requirementId);
    // Unlink from any high-level requirement before becoming one itself
    requirement.setHighLevelRequirement(null);
    Query query =
        entityManager.createNativeQuery(
            "INSERT INTO HIGH_LEVEL_REQUIREMENT (RLN_ID) VALUES(:requirementId)");
    query.setParameter("requirementId", requirementId);
    query.executeUpdate();
  }

  private void removeHighLevelRequirement(Long requirementId) {

    Query query =
        entityManager.createNativeQuery(
            "DELETE FROM HIGH_LEVEL_REQUIREMENT WHERE RLN_ID = :requirementId");
    query.setParameter("requirementId", requirementId);
    // An id with no row deletes nothing: executeUpdate returns 0 and no exception is raised.
    query.executeUpdate();
  }
}
