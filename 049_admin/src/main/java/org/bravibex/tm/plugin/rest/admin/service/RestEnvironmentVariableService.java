package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestEnvironmentVariableDto;

public interface RestEnvironmentVariableService {

	Page<EnvironmentVariable> findSortedEnvironmentVariable(Pageable pageable);

	EnvironmentVariable findById(long evId);

	EnvironmentVariable addEnvironmentVariable(EnvironmentVariable environmentVariable);

	EnvironmentVariable updateEnvironmentVariableName(long evId, RestEnvironmentVariableDto evDto);

	EnvironmentVariable updateEnvironmentVariableOption(long evId, String optionLabel, EnvironmentVariableOption newOption);

	List<EnvironmentVariableOption> findSingleSelectEnvironmentVariableOptionsByEVId(long evId);
}
