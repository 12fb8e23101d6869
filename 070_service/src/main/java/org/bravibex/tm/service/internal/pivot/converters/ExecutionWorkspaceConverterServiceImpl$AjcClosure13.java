/*
 * Wraps the service's expected-result body for a denormalized execution step in an AspectJ
 * AroundClosure, which runs when around advice proceeds.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionStepPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure13 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure13(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      ExecutionStepPivot.StepPivotDenormalized step = (ExecutionStepPivot.StepPivotDenormalized)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      // Returns whatever the body returns, as an Object. The step and join point were read from
      // state indexes 1 and 2, and run's args are ignored.
      return ExecutionWorkspaceConverterServiceImpl.getExpectedResult_aroundBody12(service, step, joinPoint);
   }
}
