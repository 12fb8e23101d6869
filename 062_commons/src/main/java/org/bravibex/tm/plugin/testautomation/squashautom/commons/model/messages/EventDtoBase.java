/*
 * Base for event messages built on OTFMessage, created with an API version.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import com.fasterxml.jackson.annotation.JsonSetter;

import org.opentestfactory.messages.OTFMessage;

public class EventDtoBase extends OTFMessage {

    public EventDtoBase(String apiVersion) {
        super(apiVersion);
    }

    /**
     * Jackson sends the JSON "kind" field here, so a deserialized kind goes through the inherited
     * checkKind.
     */
    @JsonSetter("kind")
    public void setKind(String kind) {
        super.checkKind(kind);
    }
}
