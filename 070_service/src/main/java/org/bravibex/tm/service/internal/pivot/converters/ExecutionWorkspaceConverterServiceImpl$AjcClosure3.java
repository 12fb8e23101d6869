/*
 * Wraps the service's iteration description body in an AspectJ AroundClosure, which around advice
 * runs when it proceeds.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.IterationPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure3 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure3(Object[] args) {
      super(args);
   }

   /**
    * Ignores args and unpacks state: index 0 is the service, 1 the iteration pivot and 2 the join
    * point, all passed unchanged to the body.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      IterationPivot iteration = (IterationPivot)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return ExecutionWorkspaceConverterServiceImpl.getDescription_aroundBody2(service, iteration, joinPoint);
   }
}
