/*
 * Spring component that gives its AbstractPatcher base the full set of automation-configuration
 * attributes, bddImplementationTechnology and bddScriptLanguage.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class ProjectAutomationConfigurationPatcher extends AbstractPatcher {

	/**
	 * allOf puts both enum constants in this set, and any constant added later joins it too.
	 */
	private final EnumSet<ProjectAutomationConfigurationPatchableAttributes> patchableProperties = EnumSet.allOf(ProjectAutomationConfigurationPatchableAttributes.class);
	
    @Override
    EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
        return this.patchableProperties;
    }
}
