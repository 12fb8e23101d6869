/*
 * Attaches a Jackson mix-in class to each of six domain types, so the annotations declared on each
 * mix-in are applied to that type when it is serialized. The mappings take effect only once the
 * configurer's setupModule is called with a module's setup context. Because TestCase and
 * KeywordTestCase each get their own mix-in, how Jackson resolves mix-ins across that class pair
 * decides which annotations a keyword test case finally carries.
 */
package org.bravibex.tm.plugin.rest.configuration;

import com.fasterxml.jackson.databind.Module;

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

public class ActionWordRestApiJacksonModuleConfigureImpl implements SquashRestApiJacksonModuleConfigurer {

	@Override
	public void setupModule(Module.SetupContext context) {
		context.setMixInAnnotations(ActionWord.class, RestActionWordMixin.class);
		context.setMixInAnnotations(ActionWordParameter.class, RestActionWordParameterMixin.class);
		// AuditableSupport is mapped on its own, so its mix-in annotations apply wherever an audit
		// object is serialized.
		context.setMixInAnnotations(AuditableSupport.class, RestAuditableSupportMixin.class );
		context.setMixInAnnotations(Project.class, RestProjectMixin.class);
		context.setMixInAnnotations(TestCase.class, RestTestCaseMixin.class);
		context.setMixInAnnotations(KeywordTestCase.class, RestKeywordTestCaseMixin.class);
	}
}
