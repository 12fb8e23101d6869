package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import org.hibernate.Hibernate;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.environmentvariable.EVBindableEntity;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableBinding;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.domain.environmentvariable.SingleSelectEnvironmentVariable;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestEnvironmentVariableDto;
import org.bravibex.tm.plugin.rest.admin.service.RestEnvironmentVariableService;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.EnvironmentVariableBindingDao;
import org.bravibex.tm.service.internal.repository.EnvironmentVariableDao;

/**
 * Every method requires ROLE_ADMIN. A binding is keyed by entity id, entity type and variable id,
 * so a project and a server with the same id never share a binding.
 */
@Service
@Transactional
public class RestEnvironmentVariableServiceImpl implements RestEnvironmentVariableService {

	private final EnvironmentVariableDao environmentVariableDao;

	public RestEnvironmentVariableServiceImpl(EnvironmentVariableDao environmentVariableDao) {
		this.environmentVariableDao = environmentVariableDao;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@Transactional(readOnly = true)
	public Page<EnvironmentVariable> findSortedEnvironmentVariable(Pageable pageable) {
		return environmentVariableDao.findAll(pageable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@Transactional(readOnly = true)
	public EnvironmentVariable findById(long evId) {
		return environmentVariableDao.findById(evId)
			.orElseThrow(() -> ExceptionUtils.entityNotFoundException(EnvironmentVariable.class, evId));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariable addEnvironmentVariable(EnvironmentVariable environmentVariable) {
		return environmentVariableDao.save(environmentVariable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariable updateEnvironmentVariableName(long evId, RestEnvironmentVariableDto evDto) {
		// The variable is loaded inside this write transaction, so the new name reaches the
		// database on commit without a save call. A null name is set as it stands.
		EnvironmentVariable environmentVariable = findById(evId);
		environmentVariable.setName(evDto.getName());
		return environmentVariable;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariable updateEnvironmentVariableOption(long evId, String optionLabel, EnvironmentVariableOption newOption) {
		EnvironmentVariable environmentVariable = findById(evId);
		// Only a single-select variable has options. For any other kind option stays null, and the
		// call fails with IllegalArgumentException, just as it does for a label the variable
		// lacks.
		EnvironmentVariableOption option = environmentVariable instanceof SingleSelectEnvironmentVariable singleSelect
			? singleSelect.findOption(optionLabel) : null;
		if (option == null) {
			throw new IllegalArgumentException("The environment variable has no option " + optionLabel);
		}
		// Only the label is taken from newOption.
		option.setLabel(newOption.getLabel());
		return environmentVariable;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@Transactional(readOnly = true)
	public List<EnvironmentVariableOption> findSingleSelectEnvironmentVariableOptionsByEVId(long evId) {
		// Returns a copy, so the caller cannot change the variable's options through it. A
		// variable of another kind gives an empty list, not an error, but an unknown id still
		// throws.
		return findById(evId) instanceof SingleSelectEnvironmentVariable singleSelect ? List.copyOf(singleSelect.getOptions()) : List.of();
	}

	@Inject
	private EnvironmentVariableBindingDao bindingDao;

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void bindEnvironmentVariableToProject(long projectId, List<Long> evIds) {
		bind(GenericProject.class, projectId, EVBindableEntity.PROJECT, evIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void unbindEnvironmentVariableToProject(long projectId, List<Long> evIds) {
		unbind(projectId, EVBindableEntity.PROJECT, evIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariableBinding setDefaultValueOfAnEnvironmentVariableToProject(long projectId, long evId, String value) {
		return setValue(projectId, EVBindableEntity.PROJECT, evId, value);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void bindEnvironmentVariableToTestAutomationServer(long serverId, List<Long> evIds) {
		bind(TestAutomationServer.class, serverId, EVBindableEntity.TEST_AUTOMATION_SERVER, evIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void unbindEnvironmentVariableToTestAutomationServer(long serverId, List<Long> evIds) {
		unbind(serverId, EVBindableEntity.TEST_AUTOMATION_SERVER, evIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariableBinding setDefaultValueOfAnEnvironmentVariableToTestAutomationServer(long serverId, long evId, String value) {
		return setValue(serverId, EVBindableEntity.TEST_AUTOMATION_SERVER, evId, value);
	}

	/** Binds the variables not bound yet to the entity, with an empty value. */
	private void bind(Class<?> entityClass, long entityId, EVBindableEntity entityType, List<Long> evIds) {
		// The entity is checked first because a binding stores only its id and type, and nothing
		// else would catch an unknown one.
		if (entityManager.find(entityClass, entityId) == null) {
			throw ExceptionUtils.entityNotFoundException(entityClass, entityId);
		}
		for (Long evId : evIds) {
			// Each variable is looked up so that an unknown id throws. A variable already bound is
			// skipped, so binding it again leaves its value unchanged.
			EnvironmentVariable environmentVariable = findById(evId);
			if (bindingDao.findByEntityIdAndEntityTypeAndEnvironmentVariableId(entityId, entityType, evId).isEmpty()) {
				// A new binding starts with an empty value, not null.
				bindingDao.save(new EnvironmentVariableBinding(environmentVariable, entityId, entityType, ""));
			}
		}
	}

	/**
	 * Ids that are not bound, or do not exist, are skipped without error. Unlike bind, this method
	 * does not check that the entity exists.
	 */
	private void unbind(long entityId, EVBindableEntity entityType, List<Long> evIds) {
		evIds.forEach(evId -> bindingDao.findByEntityIdAndEntityTypeAndEnvironmentVariableId(entityId, entityType, evId)
			.ifPresent(bindingDao::delete));
	}

	private EnvironmentVariableBinding setValue(long entityId, EVBindableEntity entityType, long evId, String value) {
		// Example: server 3 and variable 7 give "The environment variable 7 is not bound to the
		// test automation server 3".
		EnvironmentVariableBinding binding = bindingDao.findByEntityIdAndEntityTypeAndEnvironmentVariableId(entityId, entityType, evId)
			.orElseThrow(() -> new EntityNotFoundException("The environment variable " + evId + " is not bound to the "
				+ entityType.name().toLowerCase().replace('_', ' ') + " " + entityId));
		binding.setValue(value);
		// Loads a single-select variable's options while the session is still open, so serializing
		// the returned binding after the transaction can reach them without a lazy-loading error.
		if (binding.getEnvironmentVariable() instanceof SingleSelectEnvironmentVariable singleSelect) {
			Hibernate.initialize(singleSelect.getOptions());
		}
		return binding;
	}
}
