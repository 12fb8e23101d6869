package org.bravibex.tm.api.wizard;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.context.MessageSource;
import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.widget.MenuItem;
import org.bravibex.tm.api.workspace.WorkspaceType;

/**
 * A plug-in that a workspace offers through a menu item, and that a project activates and configures. Its id is its
 * bean name; it is configured in the workspace where it is displayed, unless it says otherwise. Its name and type are
 * message keys.
 */
public abstract class InternationalizedWorkspaceWizard implements ConfigurablePlugin, BeanNameAware {

	private String id;

	private String nameKey;

	private String typeKey;

	private WorkspaceType displayWorkspace;

	private MenuItem wizardMenu;

	/** Where the name and type keys are resolved. */
	private MessageSource messageSource;

	@Override
	public void setBeanName(String name) {
		// The bean name becomes the plug-in's id, so renaming the bean changes the id.
		this.id = name;
	}

	@Override
	public String getId() {
		// Null until Spring has called setBeanName.
		return id;
	}

	@Override
	public WorkspaceType getConfiguringWorkspace() {
		// Configured where it is displayed; a subclass overrides this to be configured elsewhere.
		return displayWorkspace;
	}

	public void setNameKey(String nameKey) {
		this.nameKey = nameKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public WorkspaceType getDisplayWorkspace() {
		return displayWorkspace;
	}

	public void setDisplayWorkspace(WorkspaceType displayWorkspace) {
		this.displayWorkspace = displayWorkspace;
	}

	public void setWizardMenu(MenuItem wizardMenu) {
		this.wizardMenu = wizardMenu;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * Checks that the plug-in can be used on the entity (a project) as it is configured; every configuration passes
	 * unless the plug-in says otherwise.
	 */
	public void validate(EntityReference reference) throws PluginValidationException {
		// every configuration passes
	}

	/**
	 * @return the path of the plug-in's configuration page for the entity (a project)
	 */
	public abstract String getConfigurationPath(EntityReference context);

	/**
	 * Null until set.
	 */
	private PluginType pluginType;

	public PluginType getPluginType() {
		return pluginType;
	}

	public void setPluginType(PluginType pluginType) {
		this.pluginType = pluginType;
	}
}
