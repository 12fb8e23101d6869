/*
 * Spring Data repository for remote synchronisations, adding a paged lookup by project.
 */
package org.bravibex.tm.plugin.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

public interface RestRemoteSynchronisationRepository extends JpaRepository<RemoteSynchronisation, Long> {

	/**
	 * Query derived from the name, filtering on the project's id property.
	 */
	Page<RemoteSynchronisation> findAllByProject_Id(long projectId, Pageable pageable);
}
