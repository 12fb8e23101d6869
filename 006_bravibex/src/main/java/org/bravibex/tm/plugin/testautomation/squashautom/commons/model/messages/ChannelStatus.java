package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.opentestfactory.messages.Status;
import org.bravibex.tm.service.testautomation.model.AutomatedExecutionEnvironment;

/**
 * The observer's answer on its channels: the execution environments, as the items of its details, each with its name
 * (metadata), its tags (spec) and its phase (status).
 */
public class ChannelStatus extends Status<Object> {

	@JsonCreator
	public ChannelStatus(@JsonProperty("apiVersion") String apiVersion) {
		super(apiVersion);
	}

	@SuppressWarnings("unchecked")
	public List<AutomatedExecutionEnvironment> getAutomatedExecutionEnvironments() {
		List<Map<String, Map<String, Object>>> channels = getDetails() == null ? List.of()
			: (List<Map<String, Map<String, Object>>>) getDetails().getOrDefault("items", List.of());
		return channels.stream()
			.map(channel -> new AutomatedExecutionEnvironment(
				(String) channel.get("metadata").get("name"),
				(List<String>) channel.get("spec").get("tags"),
				(String) channel.get("status").get("phase")))
			.toList();
	}
}
