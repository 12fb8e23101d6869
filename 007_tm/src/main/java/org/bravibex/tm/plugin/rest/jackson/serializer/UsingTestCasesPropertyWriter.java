/*
 * Jackson virtual property whose value is the list of test cases that use the serialized action
 * word, fetched by that object's id. Spring builds the no-argument instance and injects its
 * services; Jackson then calls withConfig, which creates the working writer and hands those
 * services to it by hand.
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

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.rest.core.web.BasicResourceAssembler;
import org.bravibex.tm.plugin.workspace.actionword.service.UsingTestCaseService;

@Component
public class UsingTestCasesPropertyWriter extends VirtualBeanPropertyWriter{

	@Inject
	private BasicResourceAssembler assembler;

	@Inject
	private UsingTestCaseService usingTestCaseService;

	/**
	 * Used by Spring to build the component; this instance has no property definition until
	 * withConfig is called.
	 */
	public UsingTestCasesPropertyWriter(){
		super();
	}

	public UsingTestCasesPropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations, JavaType declaredType,
		BasicResourceAssembler assembler, UsingTestCaseService usingTestCaseService) {
		super(propDef, contextAnnotations, declaredType);
		this.assembler = assembler;
		this.usingTestCaseService = usingTestCaseService;
	}



	@Override
	protected Object value(Object bean, JsonGenerator gen, SerializationContext prov) {
		// The bean must implement Identified, or the cast throws ClassCastException.
		Identified holder = (Identified) bean;
		// Runs a service lookup each time an object is serialized, so a page of 20 action words
		// triggers 20 lookups.
		List<TestCase> testCases = usingTestCaseService.findAllByActionWord(holder.getId());
		return testCases;
	}

	@Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
		BeanPropertyDefinition propDef, JavaType type) {
		// The copy is not managed by Spring, so the injected services must be passed along here or
		// its fields would stay null.
		return new UsingTestCasesPropertyWriter(propDef, declaringClass.getAnnotations(), type, assembler, usingTestCaseService);
	}
}
