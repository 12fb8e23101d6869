/*
 * List-based twin of RLNAndParentIdsCoercerForArray. Both get the same
 * "requirementLibraryNodePathEdgeExtender" bean, so array and list inputs are extended alike.
 */
package org.bravibex.tm.service.internal.requirement.coercers;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.service.annotation.AbstractListIdsCoercerAdapter;
import org.bravibex.tm.service.annotation.IdsCoercerExtender;

@Configurable
public class RLNAndParentIdsCoercerForList extends AbstractListIdsCoercerAdapter {

  @Inject
  @Named("requirementLibraryNodePathEdgeExtender")
  private IdsCoercerExtender extender;

  @Override
  public IdsCoercerExtender getExtender() {
    return extender;
  }
}
