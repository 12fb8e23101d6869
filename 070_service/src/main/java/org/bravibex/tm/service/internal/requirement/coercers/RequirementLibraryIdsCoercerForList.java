/*
 * List counterpart of RequirementLibraryIdsCoercerForArray, using the same
 * "requirementLibraryExtender" bean. Only the adapter base class differs between the two.
 */
package org.bravibex.tm.service.internal.requirement.coercers;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.service.annotation.AbstractListIdsCoercerAdapter;
import org.bravibex.tm.service.annotation.IdsCoercerExtender;

@Configurable
public class RequirementLibraryIdsCoercerForList extends AbstractListIdsCoercerAdapter {

  @Inject
  @Named("requirementLibraryExtender")
  private IdsCoercerExtender extender;

  @Override
  public IdsCoercerExtender getExtender() {
    // Returns null if Spring has not yet injected the field.
    return this.extender;
  }
}
