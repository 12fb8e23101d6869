package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableBinding;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableOption;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestEnvironmentVariableDto;

/**
 * Environment variables and their bindings. A binding ties a variable to one project or one test
 * automation server and holds that entity's default value.
 */
public interface RestEnvironmentVariableService {

	Page<EnvironmentVariable> findSortedEnvironmentVariable(Pageable pageable);

	EnvironmentVariable findById(long evId);

	EnvironmentVariable addEnvironmentVariable(EnvironmentVariable environmentVariable);

	EnvironmentVariable updateEnvironmentVariableName(long evId, RestEnvironmentVariableDto evDto);

	/**
	 * optionLabel picks the existing option to change; newOption supplies its new label.
	 */
	EnvironmentVariable updateEnvironmentVariableOption(long evId, String optionLabel, EnvironmentVariableOption newOption);

	List<EnvironmentVariableOption> findSingleSelectEnvironmentVariableOptionsByEVId(long evId);

	void bindEnvironmentVariableToProject(long projectId, List<Long> evIds);

	void unbindEnvironmentVariableToProject(long projectId, List<Long> evIds);

	/**
	 * The variable must already be bound to the project; setting a value never creates the
	 * binding.
	 */
	EnvironmentVariableBinding setDefaultValueOfAnEnvironmentVariableToProject(long projectId, long evId, String value);

	void bindEnvironmentVariableToTestAutomationServer(long serverId, List<Long> evIds);

	void unbindEnvironmentVariableToTestAutomationServer(long serverId, List<Long> evIds);

	EnvironmentVariableBinding setDefaultValueOfAnEnvironmentVariableToTestAutomationServer(long serverId, long evId, String value);
}
