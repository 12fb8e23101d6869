package org.bravibex.tm.plugin.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.infolist.InfoList;

/**
 * The paged query also drops lists with no recorded creator, because comparing null with 'system'
 * is unknown in SQL.
 */
public interface RestInfoListRepository extends JpaRepository<InfoList, Long> {

    /**
     * Find all user lists, which don't belong to "system" user
     * @param pageable current filter for finding.
     * @return result of the request
     */
    @Query("from InfoList infoLists where infoLists.audit.createdBy <> 'system'")
    Page<InfoList> findAllUserLists(Pageable pageable);
}
