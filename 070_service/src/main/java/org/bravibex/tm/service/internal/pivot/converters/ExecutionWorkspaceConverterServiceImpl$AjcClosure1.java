/*
 * Wraps the service's campaign description body in an AspectJ AroundClosure, so that around advice
 * can run it by proceeding.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.CampaignPivot;

public class ExecutionWorkspaceConverterServiceImpl$AjcClosure1 extends AroundClosure {
   public ExecutionWorkspaceConverterServiceImpl$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // The args parameter is unused. State must hold the service, the campaign pivot and the join
      // point at indexes 0 to 2, or a cast fails.
      Object[] state = this.state;
      ExecutionWorkspaceConverterServiceImpl service = (ExecutionWorkspaceConverterServiceImpl)state[0];
      CampaignPivot campaignPivot = (CampaignPivot)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return ExecutionWorkspaceConverterServiceImpl.getDescription_aroundBody0(service, campaignPivot, joinPoint);
   }
}
