/*
 * Spring registers this as the HighLevelRequirementCreator, which builds a new high-level
 * requirement entity from submitted version data.
 */
package org.bravibex.tm.plugin.premium.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.HighLevelNewRequirementVersionDto;
import org.bravibex.tm.domain.requirement.HighLevelRequirement;
import org.bravibex.tm.domain.requirement.HighLevelRequirementCreator;
import org.bravibex.tm.domain.requirement.Requirement;

@Component
public class PluginRequirementCreator implements HighLevelRequirementCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginRequirementCreator.class);

    @Override
    public Requirement createRequirement(HighLevelNewRequirementVersionDto newVersionData) {
        // Each call returns a fresh HighLevelRequirement around the version built from the dto,
        // and nothing is persisted here.
        return new HighLevelRequirement(newVersionData.toRequirementVersion());
    }

}
