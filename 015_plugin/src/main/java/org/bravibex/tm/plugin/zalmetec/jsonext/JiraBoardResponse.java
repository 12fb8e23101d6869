/*
 * Holds one page of boards together with the flag saying whether it is the last page, as filled by
 * JiraBoardResponseParser.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

public class JiraBoardResponse {


	private boolean last;
	
	private Iterable<JiraBoard> boards;

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public Iterable<JiraBoard> getBoards() {
		return boards;
	}

	public void setBoards(Iterable<JiraBoard> boards) {
		this.boards = boards;
	}
}
