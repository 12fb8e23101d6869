/*
 * Status message with string-typed details, created by Jackson from an API version and a kind.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.opentestfactory.messages.Status;

public class PublicationStatus extends Status<String> {

    /**
     * The API version is set first, then the kind read from JSON is passed to checkKind.
     */
    public PublicationStatus(@JsonProperty("apiVersion")String apiVersion, @JsonProperty("kind") String kind){
        super(apiVersion);
        checkKind(kind);
    }

}
