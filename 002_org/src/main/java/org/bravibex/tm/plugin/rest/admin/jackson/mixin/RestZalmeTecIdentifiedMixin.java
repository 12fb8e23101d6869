/*
 * Root Jackson mix-in for identified REST objects: it names the property filter, prepends a
 * computed _type property when writing, and uses _type to pick the DTO class when reading
 * polymorphic input.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.bravibex.tm.plugin.rest.admin.jackson.model.FieldMappingDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.JiraRemoteSynchronisationModelDto;
import org.bravibex.tm.plugin.rest.jackson.serializer.TypePropertyWriter;

import tools.jackson.databind.annotation.JsonAppend;

@JsonFilter("squashrest")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "_type")
@JsonSubTypes({
    // An incoming _type of synchronisation or field-mapping selects the DTO to build, and these
    // names match the _type defaults in those DTOs.
    @JsonSubTypes.Type(value = JiraRemoteSynchronisationModelDto.class, name = "synchronisation"),
    @JsonSubTypes.Type(value = FieldMappingDto.class, name = "field-mapping")
})
@JsonAppend(
    prepend = true,
    props = {
        @JsonAppend.Prop(name = "_type", value = TypePropertyWriter.class)
    }
)
public abstract class RestZalmeTecIdentifiedMixin {
    // An empty JsonProperty keeps the field name, so the key is id.
    @JsonProperty()
    Long id;
}
