package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.domain.environmentvariable.SingleSelectEnvironmentVariable;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestEnvironmentVariableDto;
import org.bravibex.tm.plugin.rest.admin.service.RestEnvironmentVariableService;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.EnvironmentVariableDao;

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
		EnvironmentVariable environmentVariable = findById(evId);
		environmentVariable.setName(evDto.getName());
		return environmentVariable;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public EnvironmentVariable updateEnvironmentVariableOption(long evId, String optionLabel, EnvironmentVariableOption newOption) {
		EnvironmentVariable environmentVariable = findById(evId);
		EnvironmentVariableOption option = environmentVariable instanceof SingleSelectEnvironmentVariable singleSelect
			? singleSelect.findOption(optionLabel) : null;
		if (option == null) {
			throw new IllegalArgumentException("The environment variable has no option " + optionLabel);
		}
		option.setLabel(newOption.getLabel());
		return environmentVariable;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@Transactional(readOnly = true)
	public List<EnvironmentVariableOption> findSingleSelectEnvironmentVariableOptionsByEVId(long evId) {
		return findById(evId) instanceof SingleSelectEnvironmentVariable singleSelect ? List.copyOf(singleSelect.getOptions()) : List.of();
	}
}
