/*
 * Registers Jackson mix-ins for the REST API, so that action words, their parameters, auditable
 * entities, projects, test cases and keyword test cases are serialized using the annotations of
 * the matching Rest*Mixin classes rather than their own. The host calls setupModule while it
 * builds its Jackson module, and each setMixIn call pairs one domain class with one mix-in class.
 */
package org.bravibex.tm.plugin.rest.configuration;

import org.bravibex.tm.domain.audit.AuditableSupport;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.domain.bdd.ActionWordParameter;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.KeywordTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestActionWordMixin;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestActionWordParameterMixin;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestAuditableSupportMixin;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestKeywordTestCaseMixin;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestProjectMixin;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestTestCaseMixin;

import tools.jackson.databind.JacksonModule;

public class ActionWordRestApiJacksonModuleConfigureImpl implements SquashRestApiJacksonModuleConfigurer {
	/**
	 * Only registers mix-ins. No serializers or deserializers of its own are added here.
	 */
	@Override
	public void setupModule(JacksonModule.SetupContext context) {
		context.setMixIn(ActionWord.class, RestActionWordMixin.class);
		context.setMixIn(ActionWordParameter.class, RestActionWordParameterMixin.class);
		context.setMixIn(AuditableSupport.class, RestAuditableSupportMixin.class);
		context.setMixIn(Project.class, RestProjectMixin.class);
		context.setMixIn(TestCase.class, RestTestCaseMixin.class);
		context.setMixIn(KeywordTestCase.class, RestKeywordTestCaseMixin.class);

	}
}
