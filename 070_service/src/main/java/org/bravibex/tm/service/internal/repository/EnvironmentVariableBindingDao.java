package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.environmentvariable.EVBindableEntity;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableBinding;

public interface EnvironmentVariableBindingDao extends JpaRepository<EnvironmentVariableBinding, Long> {

	List<EnvironmentVariableBinding> findAllByEntityIdAndEntityType(Long entityId, EVBindableEntity entityType);

	/**
	 * Empty when the variable is not bound to that entity. More than one matching binding throws
	 * instead of picking one.
	 */
	Optional<EnvironmentVariableBinding> findByEntityIdAndEntityTypeAndEnvironmentVariableId(Long entityId,
		EVBindableEntity entityType, Long environmentVariableId);
}
