/*
 * Checks that a project has a requirements manager server configured before the plugin can be used
 * with it, and builds the path of the project's plugin configuration page. validate loads the
 * project's Configuration through the injected dao and throws a localized
 * PluginValidationException when no server is set. Both setters must be called before validate,
 * because dao and langHelper are used without any null check.
 */
package org.bravibex.tm.plugin.redminereq;

import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.service.PluginDao;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

public class RedmineReqPlugin extends InternationalizedWorkspaceWizard {

	/**
	 * {projectId} is the only placeholder. For example, project id 42 yields
	 * plugin/redminereq/project/42/configuration.
	 */
	private static final String URL_TEMPLATE = "plugin/redminereq/project/{projectId}/configuration";

	public static final String PLUGIN_ID = "squash.tm.plugin.redminereq";
	public static final String SERVER_ID = "serverId";
	public static final String FILTER_BINDING = "filterBinding";
	public static final String FIELD_MAPPING = "attributeMappings";
	public static final String FIELD_LINK = "attributeLinks";
	public static final String VALUES_MAPPING = "valuesMapping";
	public static final String OPTIONS = "allowToDeleteReq";

	private PluginDao dao;
	
	private InternationalizationHelper langHelper;

	public void setDao(PluginDao dao) {
		this.dao = dao;
	}

	public void setLangHelper(InternationalizationHelper langHelper) {
		this.langHelper = langHelper;
	}

	@Override
	public void validate(EntityReference reference) {
		Configuration conf = dao.getConfigurationForProject(reference.getId());
		if (!conf.hasServer()) {

			// The English text is passed as the default message, together with the key and the
			// current thread's locale.
			throw new PluginValidationException(langHelper.getMessage("henix.redminereq.configuration.validation.noserver",
					null,"No requirements manager server was configured", LocaleContextHolder.getLocale()));
		}
	}

	@Override
	public String getConfigurationPath(EntityReference context) {
		// The id must be non-null, since toString is called on it directly.
		Long id = context.getId();
		return URL_TEMPLATE.replace("{projectId}", id.toString());
	}

}
