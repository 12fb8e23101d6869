package org.bravibex.tm.wizard.campaignassistant;

import org.bravibex.tm.api.security.acls.AccessRule;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.api.widget.InternationalizedMenuItem;
import org.bravibex.tm.api.widget.TreeNodeType;
import org.bravibex.tm.api.widget.access.AccessRuleBuilder;

/**
 * Defines the menu item of the campaign assistant wizard by
 * extending {@link InternationalizedMenuItem}.
 */
public class CampaignAssistantWizardMenuItem extends InternationalizedMenuItem {

	@Override
	protected void doInitialize() {
		// Parent initialization runs first, so the access rule set below replaces any rule the
		// parent may have set.
		super.doInitialize();

		/**
		 * Campaign Assistant can be opened from a single selected iteration or campaign
		 * with CREATE permission.
		 */
		AccessRule accessRule = AccessRuleBuilder.singleNodeSelection()
			.nodePermission(TreeNodeType.ITERATION, Permissions.CREATE).or()
			.nodePermission(TreeNodeType.CAMPAIGN, Permissions.CREATE).build();

		setAccessRule(accessRule);
	}
}
