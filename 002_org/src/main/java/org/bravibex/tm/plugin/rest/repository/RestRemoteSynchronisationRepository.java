/*
 * Spring Data derives the paged query from the method name, returning remote synchronisations
 * whose project id and kind both equal the given values.
 */
package org.bravibex.tm.plugin.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

public interface RestRemoteSynchronisationRepository extends JpaRepository<RemoteSynchronisation, Long> {


	Page<RemoteSynchronisation> findAllByProject_IdAndKind(long projectId, String kind, Pageable pageable);

}
