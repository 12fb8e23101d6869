/*
 * Two ways of recording an automated test result behind one updateStatus signature; Configuration
 * holds which one a project uses. COMPLETE creates an execution for the given itpiID and then sets
 * that execution's state from the converted status. LIGHT creates nothing and only forces the
 * given state onto itpiID and suiteID through itpiService and suiteService.
 */
package org.bravibex.tm.plugin.result.publisher.premium.domain;

import org.bravibex.tm.api.testautomation.execution.dto.TestExecutionStatus;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;
import org.bravibex.tm.plugin.result.publisher.library.service.RestITPIManagerService;
import org.bravibex.tm.plugin.result.publisher.library.service.SuiteManagerService;
import org.bravibex.tm.plugin.result.publisher.premium.service.ConfigurationService;
import org.bravibex.tm.plugin.result.publisher.premium.service.ExecutionService;
import org.bravibex.tm.service.testautomation.AutomatedExecutionManagerService;

public enum AutomatedExecutionType{
	
	COMPLETE{
		
		@Override
		public void updateStatus(Long projectID, String suiteID, long itpiID,	
				AutomatedExecutionState state,
				ConfigurationService configService,
				ExecutionService executionService,
				RestITPIManagerService itpiService,
				SuiteManagerService suiteService,
				AutomatedExecutionManagerService execService) {
			
			// The execution has to exist first, because its returned id is what
			// changeExecutionState updates below.
			long idExecution = executionService.createExecutionAndClearSession(itpiID, suiteID, projectID, state);
			// Converts the state's status into the TestExecutionStatus type that
			// changeExecutionState takes.
			TestExecutionStatus status = state.getTfTestExecutionStatus().tfTestExecutionStatusToTmTestExecutionStatus();
			execService.changeExecutionState(idExecution, status);
		}
	},
	LIGHT{
		@Override
		public void updateStatus(Long projectID, String suiteID, long itpiID,	
				AutomatedExecutionState state,
				ConfigurationService configService,
				ExecutionService executionService,
				RestITPIManagerService itpiService,
				SuiteManagerService suiteService,
				AutomatedExecutionManagerService execService) {
			
			// The itpiID is updated before the suiteID.
			itpiService.forceExecutionStatus(itpiID, state);
			suiteService.forceExecutionStatus(suiteID, state);
		}
	};
	
	
	/**
	 * Both constants receive the full set of services so a caller can invoke either one without
	 * knowing which it is; each implementation uses only some of them.
	 */
	public abstract void updateStatus(Long projectID, String suiteID, long itpiID,	AutomatedExecutionState state,	ConfigurationService configService,	ExecutionService executionService, RestITPIManagerService itpiService, SuiteManagerService suiteService, AutomatedExecutionManagerService execService);
	  
}
