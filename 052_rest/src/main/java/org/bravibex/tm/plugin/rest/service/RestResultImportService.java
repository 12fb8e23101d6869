/*
 * Contract for importing posted execution results into an iteration, returning a partial error
 * that lists the tests that failed.
 */
package org.bravibex.tm.plugin.rest.service;

import org.bravibex.tm.service.internal.dto.resultimport.ExecutionResultDto;
import org.bravibex.tm.service.internal.dto.resultimport.PartialErrorDto;

public interface RestResultImportService {
	PartialErrorDto importResultsForIteration(Long idIteration, ExecutionResultDto executionResultDto) throws IllegalArgumentException;
}
