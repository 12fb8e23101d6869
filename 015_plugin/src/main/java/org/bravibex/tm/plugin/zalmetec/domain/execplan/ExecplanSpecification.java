/*
 * Plain holder of a target entity reference, a map from Long ids to string lists, an iteration
 * form model and one of three actions. All four start null until set.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.web.backend.controller.form.model.IterationFormModel;

public class ExecplanSpecification {

	public enum Action {
		UPDATE_CPG, UPDATE_IT, CREATE_IT;
	}

	private EntityReference target;

	private Map<java.lang.Long, List<String>> testCaseIdsMap;

	private IterationFormModel iteration;

	private Action action;

	public ExecplanSpecification() {
		super();
	}

	public EntityReference getTarget() {
		return target;
	}

	public void setTarget(EntityReference target) {
		this.target = target;
	}

	public Map<Long, List<String>> getTestCaseIdsMap() {
		return testCaseIdsMap;
	}

	public void setTestCaseIdsMap(Map<Long, List<String>> testCaseIdsMap) {
		this.testCaseIdsMap = testCaseIdsMap;
	}

	public IterationFormModel getIteration() {
		return iteration;
	}

	public void setIteration(IterationFormModel iteration) {
		this.iteration = iteration;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * Writes the same action field that getAction reads, despite the different name.
	 */
	public void setMode(Action mode) {
		this.action = mode;
	}

}
