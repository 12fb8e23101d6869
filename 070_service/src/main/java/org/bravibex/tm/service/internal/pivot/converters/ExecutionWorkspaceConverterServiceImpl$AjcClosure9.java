/*
 * Wraps the service's prerequisite body for a denormalized test case in an AspectJ AroundClosure,
 * so that around advice runs it by proceeding.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure9 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure9(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      ExecutionPivot.TestCasePivotDenormalize testCaseDenormalized = (ExecutionPivot.TestCasePivotDenormalize)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      // Passes the service, the test case and the join point from state indexes 0 to 2 to the body
      // and returns its result; args is ignored.
      return ExecutionWorkspaceConverterServiceImpl.getPrerequisite_aroundBody8(service, testCaseDenormalized, joinPoint);
   }
}
