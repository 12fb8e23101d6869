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
import org.bravibex.tm.domain.bdd.ActionWord;

/**
 * Virtual property whose value is the word rebuilt from the action word each time it is
 * serialized.
 */
@Component
public class WordPropertyWriter  extends VirtualBeanPropertyWriter{

    public WordPropertyWriter(){
		super();
	}

    public WordPropertyWriter(BeanPropertyDefinition propDef, Annotations contextAnnotations, JavaType declaredType) {
		super(propDef, contextAnnotations, declaredType);
	}


    @Override
	protected Object value(Object bean, JsonGenerator gen, SerializerProvider prov) {
        // Applying this writer to anything other than an ActionWord fails with a
        // ClassCastException.
        ActionWord holder = (ActionWord) bean;
        return holder.createWord();
	}

    @Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
		BeanPropertyDefinition propDef, JavaType type) {
		// Binds a new writer to the actual property definition. The no-arg instance is never used
		// for output.
		return new WordPropertyWriter(propDef, declaringClass.getAnnotations(), type);
	}
}
