/*
 * Builds new requirements as HighLevelRequirement instances that wrap the version built from the
 * incoming DTO.
 */
package org.bravibex.tm.plugin.premium.requirement;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.HighLevelNewRequirementVersionDto;
import org.bravibex.tm.domain.requirement.HighLevelRequirement;
import org.bravibex.tm.domain.requirement.HighLevelRequirementCreator;
import org.bravibex.tm.domain.requirement.Requirement;

@Component
public class PluginRequirementCreator implements HighLevelRequirementCreator {

  @Override
  public Requirement createRequirement(HighLevelNewRequirementVersionDto newVersionData) {
    // Nothing is persisted here; the caller gets a new, unsaved entity.
    return new HighLevelRequirement(newVersionData.toRequirementVersion());
  }
}
