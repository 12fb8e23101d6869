/*
 * Adds a virtual JSON property to each serialized TestCase that holds the script text of its
 * scripted test case extender, or an empty string when there is no extender. Jackson creates a
 * configured copy through withConfig and then asks it for each bean's value.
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
public class TestCaseScriptPropertyWriter extends VirtualBeanPropertyWriter {

	/**
	 * The public no-argument constructor gives an unconfigured instance on which withConfig can be
	 * called.
	 */
	public TestCaseScriptPropertyWriter() {
		super();
	}

	private TestCaseScriptPropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations,
			JavaType declaredType) {
		super(propDef, contextAnnotations, declaredType);

	}

	@Override
	protected Object value(Object bean, JsonGenerator gen, SerializationContext prov) {
		// Only TestCase beans work here; other types throw ClassCastException.
		TestCase holder = (TestCase) bean;
		if (holder.getScriptedTestCaseExtender() == null ) {
			// An empty string stands in for the script of non-scripted test cases, so the field is
			// never absent.
			return "";
		}
		return holder.getScriptedTestCaseExtender().getScript();
	}

	@Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
			BeanPropertyDefinition propDef, JavaType type) {
		return new TestCaseScriptPropertyWriter(propDef, declaringClass.getAnnotations(), type);
	}

}
