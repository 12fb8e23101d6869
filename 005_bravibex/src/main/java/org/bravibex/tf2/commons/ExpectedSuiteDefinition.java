/*
 * Reads an incoming ExpectedSuiteDefinition event, a message whose parameters sit in a loose
 * "with" map, and offers typed accessors over it. Each accessor goes through getWith, so a missing
 * map acts like an empty one. Keys absent from the map yield null, or an empty list for
 * testExecutions. Workflow, job and name values come from the inherited metadata map instead of
 * "with".
 */
package org.bravibex.tf2.commons;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.opentestfactory.jackson.dto.v1.EventDtoBase;
import org.opentestfactory.messages.OTFMessage;
import org.opentestfactory.utils.ObjectUtils;

/**
 * Unknown JSON fields are skipped, so extra properties do not stop deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpectedSuiteDefinition extends OTFMessage implements EventDtoBase {

	private Map<String,Object> with;

    /**
     * Jackson builds the event through this constructor from the apiVersion and with properties;
     * the map is kept as given and may be null.
     */
    public ExpectedSuiteDefinition(@JsonProperty("apiVersion")String apiVersion, @JsonProperty("with")Map<String,Object> with) {
        super(apiVersion);
        this.with = with;
    }

    /**
     * Uses toString on the stored value, so a non-string value such as a number is returned as its
     * text form.
     */
    public String squashTMUrl(){
        if(getWith().containsKey("squashTMUrl")){
            return getWith().get("squashTMUrl").toString();
        } else {
            return null;
        }
    }

    public String automatedServerLogin(){
        if(getWith().containsKey("automatedServerLogin")){
            return getWith().get("automatedServerLogin").toString();
        } else {
            return null;
        }
    }

    public String automatedServerPassword(){
        if(getWith().containsKey("automatedServerPassword")){
            return getWith().get("automatedServerPassword").toString();
        } else {
            return null;
        }
    }

    public String suiteId(){
        if(getWith().containsKey("suiteId")){
            return getWith().get("suiteId").toString();
        } else {
            return null;
        }
    }

    /**
     * Turns each raw entry map into a TestExecutionDTO, reading the keys testDefinition, stepId,
     * testId, testTechnology, environmentTags and environmentVariables; a key missing from an
     * entry passes null for that argument.
     */
    public List<TestExecutionDTO> testExecutions(){
        if(getWith().containsKey("testExecutions")){
            // Casts the value without checking its element types; each element must be a map for
            // the lambda below to work.
            List<Map<String, Object>> execList = (List<Map<String, Object>>) getWith().get("testExecutions");
            return execList.stream()
                    .map(e -> new TestExecutionDTO((String) e.get("testDefinition"), (String) e.get("stepId"), (String) e.get("testId"), (String) e.get("testTechnology"), (List<String>) e.get("environmentTags"), (Map<String, Object>) e.get("environmentVariables"))).collect(Collectors.toList());

        } else {
            return new ArrayList<>();
        }
    }

	@Override
	public String getKind() {
		return "ExpectedSuiteDefinition";
	}

	public String workflowId() { return (String) getMetadata().get("workflow_id"); }

	public String name() {return (String) getMetadata().get("name"); }

	public String jobId() { return (String) getMetadata().get("job_id"); }

	public List<String> jobOrigin() { return (List<String>) getMetadata().get("job_origin"); }

	/**
	 * Returns a read-only view, so callers cannot change the event's parameters; a null map is
	 * replaced by an empty one.
	 */
	public Map<String, Object> getWith() {
		return Collections.unmodifiableMap(ObjectUtils.nonNullOrElse(with, Collections.emptyMap()));
	}
}
