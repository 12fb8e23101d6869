/*
 * Holds the converter, folder pivot and join point for the sprint-group description read. run
 * casts them back by position 0 to 2, ignores its own argument and returns
 * getSprintGroupPivotDescription's result.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;

public class SprintGroupDescriptionClosure extends AroundClosure {
    public SprintGroupDescriptionClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return FolderPivotConverterServiceImpl.getSprintGroupPivotDescription((FolderPivotConverterServiceImpl)state[0] , (FolderPivot)state[1] , (JoinPoint)state[2]);
    }
}
