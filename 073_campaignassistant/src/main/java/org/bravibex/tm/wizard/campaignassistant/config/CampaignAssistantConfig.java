/*
 * Spring configuration that builds the campaign assistant wizard and the two beans used for
 * license validation. The wizard bean method creates a menu item, sets its label and tooltip keys,
 * URL and message source, initializes it, then attaches it to a wizard shown in the campaign
 * workspace. The license validator bean is built around the validation service bean, which it
 * receives by name.
 */
package org.bravibex.tm.wizard.campaignassistant.config;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.wizard.campaignassistant.CampaignAssistantWizard;
import org.bravibex.tm.wizard.campaignassistant.CampaignAssistantWizardMenuItem;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.LicenseValidator;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.ValidationService;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * Spring configuration of the campaign assistant wizard feature.
 */
@Configuration
public class CampaignAssistantConfig {

	/**
	 * Message source handed to the menu item so that its label and tooltip keys can be resolved.
	 */
	@Inject
	MessageSource messageSource;

	/**
	 * Creates the campaign assistant wizard, displayed in the campaign workspace
	 * through its menu item.
	 * @return the campaign assistant wizard.
	 */
	@Bean(name = "squash.tm.wizard.campaignassistant")
	public CampaignAssistantWizard campaignAssistantWizard() {
		CampaignAssistantWizardMenuItem menuItem = new CampaignAssistantWizardMenuItem();
		menuItem.setLabelKey("campaignassistant.workspace.menu.item.label");
		menuItem.setTooltipKey("campaignassistant.workspace.menu.item.tooltip");
		menuItem.setUrl("plugin/campaign-assistant/wizard");
		menuItem.setMessageSource(messageSource);

		// The menu item is created with new inside this method rather than registered as a bean,
		// so the container will not run this callback itself; it must come after all setters
		// above.
		menuItem.afterPropertiesSet();

		CampaignAssistantWizard wizard = new CampaignAssistantWizard();
		wizard.setNameKey("campaignassistant.name");
		wizard.setTypeKey("campaignassistant.type");
		wizard.setDisplayWorkspace(WorkspaceType.CAMPAIGN_WORKSPACE);
		wizard.setWizardMenu(menuItem);

		return wizard;
	}

	@Bean(name = "org.bravibex.tm.wizard.campaignassistant.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.wizard.campaignassistant.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.wizard.campaignassistant.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}

}
