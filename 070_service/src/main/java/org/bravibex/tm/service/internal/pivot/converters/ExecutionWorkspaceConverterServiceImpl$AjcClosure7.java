/*
 * Wraps the service's description body for a denormalized test case in an AspectJ AroundClosure,
 * which runs when around advice proceeds.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure7 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure7(Object[] args) {
      super(args);
   }

   /**
    * Takes its three values from the state set by the constructor, not from args. State must hold
    * the service, the test case and the join point in that order, or a cast fails.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      ExecutionPivot.TestCasePivotDenormalize testCaseDenormalized = (ExecutionPivot.TestCasePivotDenormalize)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return ExecutionWorkspaceConverterServiceImpl.getDescription_aroundBody6(service, testCaseDenormalized, joinPoint);
   }
}
