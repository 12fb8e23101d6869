/*
 * Groups the Jira sprints found for one board, named by a string, and orders such groups by that
 * board string. Jackson fills the sprint list with JiraSprint elements.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;

public class BoardSprints implements Comparable<BoardSprints> {

	private String board;
	@JsonDeserialize(contentAs = JiraSprint.class)
	private List<JiraSprint> sprints;

	public String getBoard() {
		return board;
	}

	public void setBoard(String board) {
		this.board = board;
	}

	public List<JiraSprint> getSprints() {
		// Sorts the stored list in place by sprint name on each call, so the field keeps that
		// order too; the list must be non-null here and in log.
		Collections.sort(sprints, (s1, s2) -> s1.getName() != null ? s1.getName()
			.compareTo(s2.getName()) : -1);

		return sprints;
	}

	public void setSprints(List<JiraSprint> sprints) {
		this.sprints = sprints;
	}

	public String log() {
		return "board : '" + board + "', sprints : " + sprints.stream()
			.map(JiraSprint::getId)
			.collect(Collectors.toList());
	}

	@Override
	public int compareTo(BoardSprints o) {
		// Both board strings must be non-null, since String.compareTo is called on them.
		return board.compareTo(o.board);
	}
}
