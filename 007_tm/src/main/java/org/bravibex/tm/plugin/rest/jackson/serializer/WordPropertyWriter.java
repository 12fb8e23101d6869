/*
 * Jackson virtual property that writes an action word's text as produced by its createWord method.
 * Spring builds the no-argument instance, and Jackson calls withConfig to get the configured
 * writer.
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
import org.bravibex.tm.domain.bdd.ActionWord;

@Component
public class WordPropertyWriter  extends VirtualBeanPropertyWriter{

    /**
     * Prototype instance for Spring; it has no property definition until withConfig runs.
     */
    public WordPropertyWriter(){
		super();
	}

    public WordPropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations, JavaType declaredType) {
		super(propDef, contextAnnotations, declaredType);
	}


    @Override
	protected Object value(Object bean, JsonGenerator gen, SerializationContext prov) {
        // Fails with ClassCastException if the property is attached to anything other than an
        // ActionWord.
        ActionWord holder = (ActionWord) bean;
        return holder.createWord();
	}

    @Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
		BeanPropertyDefinition propDef, JavaType type) {
		// Keeps the declaring class's annotations as the context annotations of the new writer.
		return new WordPropertyWriter(propDef, declaringClass.getAnnotations(), type);
	}
}
