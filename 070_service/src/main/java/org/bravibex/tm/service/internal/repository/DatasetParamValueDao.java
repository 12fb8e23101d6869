package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testcase.DatasetParamValue;

/**
 * Only the CRUD methods inherited from JpaRepository, no query of its own.
 */
public interface DatasetParamValueDao extends JpaRepository<DatasetParamValue, Long> {
}
