package org.bravibex.tm.plugin.rest.jackson.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.Annotations;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.execution.Execution;

@Component
public class ExecutionScriptNamePropertyWriter extends VirtualBeanPropertyWriter {

	/**
	 * Jackson creates this no-argument instance reflectively; it serves only as the prototype on
	 * which withConfig is called.
	 */
	public ExecutionScriptNamePropertyWriter() {
		super();
	}

	private ExecutionScriptNamePropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations,
			JavaType declaredType) {
		super(propDef, contextAnnotations, declaredType);

	}

	@Override
	protected Object value(Object bean, JsonGenerator gen, SerializerProvider prov) {
		// The cast fails with ClassCastException if this writer is attached to any type other than
		// Execution.
		Execution holder = (Execution) bean;
		// Executions without a scripted extender get an empty string rather than null for the
		// script name.
		if (holder.getScriptedExecutionExtender() == null ) {
			return "";
		}
		return holder.getScriptedExecutionExtender().getScriptName();
	}

	@Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
			BeanPropertyDefinition propDef, JavaType type) {
		// Returns the configured writer that Jackson actually uses.
		return new ExecutionScriptNamePropertyWriter(propDef, declaringClass.getAnnotations(), type);
	}

}
