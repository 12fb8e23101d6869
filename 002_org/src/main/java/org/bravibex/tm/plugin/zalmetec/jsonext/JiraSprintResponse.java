package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the sprints of a board, and whether it is the last page.
 */
public class JiraSprintResponse {

	private final List<JiraSprint> sprints = new ArrayList<>();

	/**
	 * False until set; the parser sets it true when the page gives no isLast.
	 */
	private boolean last;

	public List<JiraSprint> getSprints() {
		return sprints;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}
}
