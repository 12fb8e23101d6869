/*
 * Gives the inherited array adapter the bean named "requirementLibraryNodePathEdgeExtender". The
 * only thing this subclass chooses is which extender to use; the inherited code does the rest.
 */
package org.bravibex.tm.service.internal.requirement.coercers;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.service.annotation.AbstractArrayIdsCoercerAdapter;
import org.bravibex.tm.service.annotation.IdsCoercerExtender;

@Configurable
public class RLNAndParentIdsCoercerForArray extends AbstractArrayIdsCoercerAdapter {

  @Inject
  @Named("requirementLibraryNodePathEdgeExtender")
  private IdsCoercerExtender extender;

  @Override
  public IdsCoercerExtender getExtender() {
    // Returns null if Spring has not yet injected the field.
    return extender;
  }
}
