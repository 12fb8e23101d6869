/*
 * Imports results by loading the iteration through the REST iteration service and then delegating
 * to the core result import service. The class-level @Transactional wraps each public call, so
 * both steps run in one transaction.
 */
package org.bravibex.tm.plugin.rest.service.impl;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.rest.service.RestIterationService;
import org.bravibex.tm.plugin.rest.service.RestResultImportService;
import org.bravibex.tm.service.internal.dto.resultimport.ExecutionResultDto;
import org.bravibex.tm.service.internal.dto.resultimport.PartialErrorDto;
import org.bravibex.tm.service.testautomation.resultimport.ResultImportService;

@Service
@Transactional
public class RestResultImportServiceImpl implements RestResultImportService {

	private final RestIterationService restIterationService;
	private final ResultImportService resultImportService;

	@Inject
	public RestResultImportServiceImpl(final RestIterationService restIterationService,
									   final ResultImportService resultImportService) {
		this.restIterationService = restIterationService;
		this.resultImportService = resultImportService;
	}

	@Override
	public PartialErrorDto importResultsForIteration(Long idIteration, ExecutionResultDto executionResult) {
		// loading the iteration fails early if it cannot be retrieved
		restIterationService.getOne(idIteration);
		// The delegate gets the id, not the loaded iteration, so the lookup above serves only as
		// an existence check.
		return resultImportService.importResultsForIteration(idIteration, executionResult);
	}
}
