package org.bravibex.tm.service.internal.repository.hibernate;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.bdd.ActionWord;

/**
 * Offers only the inherited Spring Data JPA methods for ActionWord, keyed by Long.
 */
public interface ActionWordSearchDao extends JpaRepository<ActionWord, Long> {
}
