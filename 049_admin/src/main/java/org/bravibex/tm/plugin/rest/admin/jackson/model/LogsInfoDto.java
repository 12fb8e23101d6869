/*
 * Wraps a list of log file names for JSON output under a fixed "logs-info" type tag.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({"_type", "logFileNames"})
public class LogsInfoDto {
	private final String _type = "logs-info";
	@JsonProperty(value = "log_file_names")
	List<String> logFileNames;

	// Keeps the given list reference, so changes the caller makes afterwards appear in the output.
	public LogsInfoDto(List<String> logFileNames) {
		this.logFileNames = logFileNames;
	}

	public String get_type() {
		return "logs-info";
	}

	public List<String> getLogFileNames() {
		return logFileNames;
	}

	public void setLogFileNames(List<String> logFileNames) {
		this.logFileNames = logFileNames;
	}

}
