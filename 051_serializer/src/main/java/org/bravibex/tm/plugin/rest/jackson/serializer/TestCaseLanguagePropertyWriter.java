/*
 * Adds a virtual JSON property to each serialized TestCase that holds the language from its
 * scripted test case extender, or an empty string when the test case has no such extender. Jackson
 * configures the writer through withConfig and reads the value from each bean via value.
 */
package org.bravibex.tm.plugin.rest.jackson.serializer;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.cfg.MapperConfig;
import tools.jackson.databind.introspect.AnnotatedClass;
import tools.jackson.databind.introspect.BeanPropertyDefinition;
import tools.jackson.databind.ser.VirtualBeanPropertyWriter;
import tools.jackson.databind.util.Annotations;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.testcase.TestCase;

@Component
public class TestCaseLanguagePropertyWriter extends VirtualBeanPropertyWriter {

	public TestCaseLanguagePropertyWriter() {
		super();
	}

	private TestCaseLanguagePropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations,
			JavaType declaredType) {
		super(propDef, contextAnnotations, declaredType);

	}

	@Override
	protected Object value(Object bean, JsonGenerator gen, SerializationContext prov) {
		// The cast limits this writer to TestCase beans; any other bean type throws
		// ClassCastException.
		TestCase holder = (TestCase) bean;
		if (holder.getScriptedTestCaseExtender() == null ) {
			// A test case with no scripted extender yields "" instead of null.
			return "";
		}
		return holder.getScriptedTestCaseExtender().getLanguage();
	}

	@Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
			BeanPropertyDefinition propDef, JavaType type) {
		return new TestCaseLanguagePropertyWriter(propDef, declaringClass.getAnnotations(), type);
	}

}
