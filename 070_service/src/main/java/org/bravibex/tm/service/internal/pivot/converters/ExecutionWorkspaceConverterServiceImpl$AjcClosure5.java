/*
 * Wraps the service's test suite description body in an AspectJ AroundClosure, so that around
 * advice runs it when it proceeds.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.TestSuitePivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure5 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      TestSuitePivot suite = (TestSuitePivot)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      // The body receives the service, the suite and the join point read from state indexes 0 to
      // 2; run's args play no part.
      return ExecutionWorkspaceConverterServiceImpl.getDescription_aroundBody4(service, suite, joinPoint);
   }
}
