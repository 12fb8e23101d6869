/*
 * Holds the state of one automated test execution as read from a JSON request body. Jackson maps
 * the testExecutionStatus, attachments, testTechnology, environmentTags and environmentVariables
 * keys onto the private fields through their annotations. The two-argument constructor sets only
 * status and attachments and leaves the other three fields null.
 */
package org.bravibex.tm.plugin.result.publisher.library.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class AutomatedExecutionState {

    @JsonProperty("testExecutionStatus")
    private TfTestExecutionStatus tfTestExecutionStatus;

    @JsonProperty("attachments")
    private List<Attachment> attachments;

    @JsonProperty("testTechnology")
    private String testTechnology;

    @JsonProperty("environmentTags")
    private List<String> environmentTags;

    /**
     * Values are typed as Object, so each entry keeps whatever JSON type Jackson produced for it,
     * such as a string, number, list or nested map.
     */
    @JsonProperty("environmentVariables")
    private Map<String, Object> environmentVariables;

    public AutomatedExecutionState() {
    }

    public AutomatedExecutionState(TfTestExecutionStatus tfTestExecutionStatus, List<Attachment> attachments) {
        this.tfTestExecutionStatus = tfTestExecutionStatus;
        this.attachments = attachments;
    }

    public TfTestExecutionStatus getTfTestExecutionStatus() {
        return tfTestExecutionStatus;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getTestTechnology() {
        return testTechnology;
    }

    public List<String> getEnvironmentTags() {
        return environmentTags;
    }

    public Map<String, Object> getEnvironmentVariables() {
        return environmentVariables;
    }
}
