/*
 * Carries the reply to a suite definition: the suite id plus metadata lookups for the workflow,
 * job and name.
 */
package org.bravibex.tf2.commons;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.opentestfactory.jackson.dto.v1.EventDtoBase;
import org.opentestfactory.messages.OTFMessage;

public class SuiteDefinitionReceipt extends OTFMessage implements EventDtoBase {

    private String suiteId;

    /**
     * The suite id is bound to the JSON property "suite_id" both when reading here and when
     * writing through the getter.
     */
    public SuiteDefinitionReceipt(@JsonProperty("apiVersion")String apiVersion, @JsonProperty("suite_id")String suiteId) {
        super(apiVersion);
        this.suiteId = suiteId;
    }
    
    /**
     * Each metadata accessor reads one key from the inherited metadata map and casts it.
     */
    public String workflowId() { 
		return (String) getMetadata().get("workflow_id"); 
	}

    public String name() {
		return (String) getMetadata().get("name"); 
	}
    
    public String jobId() { 
		return (String) getMetadata().get("job_id"); 
	}
    
    public List<String> jobOrigin() { 
		return (List<String>) getMetadata().get("job_origin");
	}


    @JsonProperty("suite_id")
    public String getSuiteId() {
        return suiteId;
    }

}
