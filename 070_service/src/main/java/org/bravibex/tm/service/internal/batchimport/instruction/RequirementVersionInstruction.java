package org.bravibex.tm.service.internal.batchimport.instruction;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.internal.batchimport.LogTrain;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;

/**
 * To create or update a requirement version: its target, its values (a version that is not persisted), its custom
 * field values by field code; and once run, its log.
 */
public class RequirementVersionInstruction {

	private final RequirementVersionTarget target;

	/**
	 * The version holds unpersisted values until postprocess puts the persisted version in their
	 * place.
	 */
	private RequirementVersion requirementVersion;

	/**
	 * Insertion order is kept, and a repeated code keeps its first position with the later value.
	 */
	private final Map<String, String> customFields = new LinkedHashMap<>();

	/**
	 * CREATE unless set otherwise.
	 */
	private ImportMode mode = ImportMode.CREATE;

	/**
	 * Empty rather than null unless set, as bindMilestones iterates it.
	 */
	private String[] milestones = new String[0];

	/**
	 * A new log has no entries, so hasCriticalErrors is false until a failure is logged.
	 */
	private LogTrain logTrain = new LogTrain();

	public RequirementVersionInstruction(RequirementVersionTarget target, RequirementVersion requirementVersion) {
		this.target = target;
		this.requirementVersion = requirementVersion;
	}

	public RequirementVersionTarget getTarget() {
		return target;
	}

	public RequirementVersion getRequirementVersion() {
		return requirementVersion;
	}

	public void setRequirementVersion(RequirementVersion requirementVersion) {
		this.requirementVersion = requirementVersion;
	}

	public void addCustomField(String code, String value) {
		customFields.put(code, value);
	}

	public Map<String, String> getCustomFields() {
		return customFields;
	}

	/**
	 * @return the labels of the milestones that the version is bound to
	 */
	public String[] getMilestones() {
		return milestones;
	}

	public void setMilestones(String[] milestones) {
		this.milestones = milestones;
	}

	public ImportMode getMode() {
		return mode;
	}

	public void setMode(ImportMode mode) {
		this.mode = mode;
	}

	public LogTrain getLogTrain() {
		return logTrain;
	}

	public void setLogTrain(LogTrain logTrain) {
		this.logTrain = logTrain;
	}

	public boolean hasCriticalErrors() {
		return logTrain.hasCriticalErrors();
	}

	/** The path of the requirement that the instruction imports, in its project's library. */
	public String getSourcePath() {
		return target.getPath();
	}
}
