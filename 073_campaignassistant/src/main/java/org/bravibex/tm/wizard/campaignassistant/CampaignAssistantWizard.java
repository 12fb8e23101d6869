/*
 * Campaign assistant workspace wizard that inherits its behaviour from
 * InternationalizedWorkspaceWizard and returns null as its configuration path for every context.
 */
package org.bravibex.tm.wizard.campaignassistant;

import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;

public class CampaignAssistantWizard  extends InternationalizedWorkspaceWizard {
    @Override
    public String getConfigurationPath(EntityReference context) {
        return null;
    }
}
