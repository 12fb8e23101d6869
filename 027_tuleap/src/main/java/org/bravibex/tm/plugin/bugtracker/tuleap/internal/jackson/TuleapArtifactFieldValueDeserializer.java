/*
 * Turns the JSON "value" of a Tuleap artifact field into a FieldValue, setting at most its scalar.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.jackson;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.deser.std.StdDeserializer;

public class TuleapArtifactFieldValueDeserializer extends StdDeserializer<FieldValue> {
    public TuleapArtifactFieldValueDeserializer() {
        super(FieldValue.class);
    }

    @Override
    public FieldValue deserialize(JsonParser p, DeserializationContext ctxt) throws JacksonException {
        // Reads the whole node so that its shape can be tested: an object with a label gives that
        // label, and a plain string gives itself.
        JsonNode jsonTuleapValue = ctxt.readTree(p);
        FieldValue fieldValue = new FieldValue();
        if (jsonTuleapValue.isObject() && jsonTuleapValue.has("label")) {
            fieldValue.setScalar(jsonTuleapValue.get("label").asString());
        }
        // Numbers, booleans and objects without a label also fall through every branch and leave
        // the scalar unset.
        if (jsonTuleapValue.isArray()) {
            // array values are left unmapped
        }
        if (jsonTuleapValue.isString()) {
            fieldValue.setScalar(jsonTuleapValue.asString());
        }
        // Returns a new FieldValue for every node read here, even when nothing was mapped.
        return fieldValue;
    }
}
