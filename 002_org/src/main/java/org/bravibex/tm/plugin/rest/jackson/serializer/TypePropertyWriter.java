package org.bravibex.tm.plugin.rest.jackson.serializer;

import com.fasterxml.jackson.annotation.JsonTypeName;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.cfg.MapperConfig;
import tools.jackson.databind.introspect.AnnotatedClass;
import tools.jackson.databind.introspect.BeanPropertyDefinition;
import tools.jackson.databind.ser.VirtualBeanPropertyWriter;

/**
 * Writes the type of an object of the REST API ({@code _type}): the name that its class, or its mixin, gives with
 * {@link JsonTypeName}.
 */
public class TypePropertyWriter extends VirtualBeanPropertyWriter {

	private final String typeName;

	/**
	 * Jackson makes the writer with this constructor, then asks it for the one of each class.
	 */
	public TypePropertyWriter() {
		// This instance carries no type name; it only serves Jackson as the source for withConfig.
		this.typeName = null;
	}

	private TypePropertyWriter(BeanPropertyDefinition propDef, AnnotatedClass declaringClass, JavaType type) {
		super(propDef, declaringClass.getAnnotations(), type);
		JsonTypeName name = declaringClass.getAnnotation(JsonTypeName.class);
		// A class with no JsonTypeName gets a null type name, and value then returns null.
		this.typeName = name == null ? null : name.value();
	}

	@Override
	protected Object value(Object bean, JsonGenerator generator, SerializationContext context) {
		return typeName;
	}

	@Override
	public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
		BeanPropertyDefinition propDef, JavaType type) {
		// A new writer is made for each declaring class, so each one reads its own class's
		// annotation.
		return new TypePropertyWriter(propDef, declaringClass, type);
	}
}
