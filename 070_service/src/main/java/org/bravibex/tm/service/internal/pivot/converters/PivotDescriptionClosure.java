/*
 * Holds the converter, folder pivot and join point as state for the clean-html advice. run casts
 * them back by position 0 to 2, ignores its own argument and returns getPivotDescription's result.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;

public class PivotDescriptionClosure extends AroundClosure {
    public PivotDescriptionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return FolderPivotConverterServiceImpl.getPivotDescription((FolderPivotConverterServiceImpl)state[0] , (FolderPivot)state[1] , (JoinPoint)state[2]);
    }
}
