package org.bravibex.tm.service.internal.environmentvariable;

import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.domain.environmentvariable.SingleSelectEnvironmentVariable;
import org.bravibex.tm.service.environmentvariable.EnvironmentVariableManagerService;
import org.bravibex.tm.service.internal.repository.EnvironmentVariableDao;

@Service
@Transactional
public class EnvironmentVariableManagerServiceImpl implements EnvironmentVariableManagerService {

	private final EnvironmentVariableDao environmentVariableDao;
	private final DSLContext dsl;

	public EnvironmentVariableManagerServiceImpl(EnvironmentVariableDao environmentVariableDao, DSLContext dsl) {
		this.environmentVariableDao = environmentVariableDao;
		this.dsl = dsl;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteEnvironmentVariable(List<Long> environmentVariableIds) {
		// Bindings are deleted first so that no binding row still refers to a variable when it is
		// deleted.
		dsl.deleteFrom(ENVIRONMENT_VARIABLE_BINDING).where(ENVIRONMENT_VARIABLE_BINDING.EV_ID.in(environmentVariableIds)).execute();
		environmentVariableDao.deleteAllById(environmentVariableIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void addOption(Long environmentVariableId, String label) {
		// There is no save call: the variable is managed in this transaction, so the new option is
		// written at commit.
		singleSelect(environmentVariableId).addOption(new EnvironmentVariableOption(label));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void removeOptions(Long environmentVariableId, List<String> labels) {
		singleSelect(environmentVariableId).removeOptions(labels);
	}

	/**
	 * Throws EntityNotFoundException for an unknown id.
	 */
	private SingleSelectEnvironmentVariable singleSelect(Long environmentVariableId) {
		EnvironmentVariable variable = environmentVariableDao.findById(environmentVariableId)
			.orElseThrow(() -> new EntityNotFoundException("No environment variable of id " + environmentVariableId));
		// Only single-select variables have options; any other kind is refused rather than
		// ignored.
		if (!(variable instanceof SingleSelectEnvironmentVariable singleSelect)) {
			throw new IllegalArgumentException("The environment variable " + variable.getName() + " has no options");
		}
		return singleSelect;
	}
}
