package org.bravibex.tm.rest.test.plan.retriever.library.dao;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.campaign.TestSuite;

/**
 * Extends Repository rather than CrudRepository, so the UUID lookup is the only operation exposed.
 */
public interface RestTestSuiteDao extends Repository<TestSuite, Long> {

	/**
	 * @return the test suite of this UUID, null where there is none
	 */
	@Query("select s from TestSuite s where s.uuid = ?1")
	TestSuite findByUUID(String uuid);
}
