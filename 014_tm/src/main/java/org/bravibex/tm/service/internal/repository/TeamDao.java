package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.users.Team;

/**
 * Only the generic CRUD of Spring Data; teams are looked up by id.
 */
public interface TeamDao extends JpaRepository<Team, Long> {
}
