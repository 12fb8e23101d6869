package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariable;

public interface CicdTriggerVariableDao extends JpaRepository<CicdTriggerVariable, Long> {

	List<CicdTriggerVariable> findByCicdTriggerIdOrderById(long cicdTriggerId);

	/**
	 * Names clash regardless of case: "Foo" and "FOO" count as the same variable.
	 */
	boolean existsByCicdTriggerIdAndNameIgnoreCase(long cicdTriggerId, String name);
}
