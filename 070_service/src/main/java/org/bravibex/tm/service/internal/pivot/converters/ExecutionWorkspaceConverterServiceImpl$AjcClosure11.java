/*
 * Wraps the service's action body for a denormalized execution step in an AspectJ AroundClosure,
 * so that around advice runs it when it proceeds.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionStepPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure11 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure11(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Values come from the state fixed at construction, not from args: index 0 is the service, 1
      // the step and 2 the join point.
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      ExecutionStepPivot.StepPivotDenormalized step = (ExecutionStepPivot.StepPivotDenormalized)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return ExecutionWorkspaceConverterServiceImpl.getAction_aroundBody10(service, step, joinPoint);
   }
}
