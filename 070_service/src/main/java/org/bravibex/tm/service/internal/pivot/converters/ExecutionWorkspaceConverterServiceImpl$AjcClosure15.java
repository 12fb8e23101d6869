/*
 * Wraps the service's sprint description body in an AspectJ AroundClosure, so that around advice
 * can run it by proceeding.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SprintPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure15 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure15(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // Reads the captured state rather than args. If the state array was built in another order,
      // these casts throw ClassCastException.
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      SprintPivot sprint = (SprintPivot)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return ExecutionWorkspaceConverterServiceImpl.getDescription_aroundBody14(service, sprint, joinPoint);
   }
}
