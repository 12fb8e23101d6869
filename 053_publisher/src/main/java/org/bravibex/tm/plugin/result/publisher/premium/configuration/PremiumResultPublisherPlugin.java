/*
 * Describes the plugin as a workspace wizard, giving its fixed id and the page path used to
 * configure it for one project.
 */
package org.bravibex.tm.plugin.result.publisher.premium.configuration;

import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;

public class PremiumResultPublisherPlugin extends InternationalizedWorkspaceWizard {
    public static final String URL_TEMPLATE = "plugin/resultpublisher/project/{projectId}/configuration";

    public static final String PLUGIN_ID = "squash.tm.plugin.resultpublisher";

    static final String NAME_KEY = "squash.tm.plugin.resultpublisher";

    static final String TYPE_KEY = "squash.tm.plugin.resultpublisher.plugin.type";

    @Override
    public String getId() {
        return PLUGIN_ID;
    }


    @Override
    public String getConfigurationPath(EntityReference context) {
        Long id = context.getId();
        // Fills the project id into the template. For example, id 42 gives
        // plugin/resultpublisher/project/42/configuration. A null id throws NullPointerException
        // at toString.
        return URL_TEMPLATE.replace("{projectId}", id.toString());
    }

}
