package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.web.backend.controller.form.model.IterationFormModel;

/**
 * What the execution-plan wizard asks for: the campaign or iteration (target), the test cases to plan, and the
 * action: add them to the campaign's or the iteration's test plan, or create a new iteration of the campaign (with the
 * iteration's form) that plans them.
 */
public class ExecPlanSpecification {

	/**
	 * UPDATE_CPG and UPDATE_IT add to the target's test plan; CREATE_IT makes a new iteration of
	 * the target campaign from the iteration form.
	 */
	public enum Action {
		UPDATE_CPG, UPDATE_IT, CREATE_IT;
	}

	private EntityReference target;

	/**
	 * Starts empty, not null, but the setter may still put null.
	 */
	private List<Long> testCaseIds = new ArrayList<>();

	private IterationFormModel iteration;

	private Action action;

	public EntityReference getTarget() {
		return target;
	}

	public void setTarget(EntityReference target) {
		this.target = target;
	}

	public List<Long> getTestCaseIds() {
		return testCaseIds;
	}

	public void setTestCaseIds(List<Long> testCaseIds) {
		this.testCaseIds = testCaseIds;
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

	public void setAction(Action action) {
		this.action = action;
	}
}
