package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.opentestfactory.messages.OTFMessage;

/**
 * The workflow that the orchestrator's receptionist runs: its name (metadata) and its jobs, each on an execution
 * environment that holds the job's tags, with the job's environment variables and its steps in order.
 */
public class Workflow extends OTFMessage {

	public static final String API_VERSION = "opentestfactory.org/v1alpha1";

	private final Map<String, Job> jobs = new LinkedHashMap<>();

	public Workflow(String name) {
		super(API_VERSION);
		getMetadata().put("name", name);
	}

	public Map<String, Job> getJobs() {
		return jobs;
	}

	public void addJob(String jobId, Job job) {
		jobs.put(jobId, job);
	}

	public record Job(@JsonProperty("runs-on") Collection<String> runsOn, Map<String, Object> variables,
					  List<Object> steps) {
	}
}
