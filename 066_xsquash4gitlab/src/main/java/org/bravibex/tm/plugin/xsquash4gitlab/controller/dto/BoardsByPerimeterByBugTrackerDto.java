package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The boards of each perimeter that the project's synchronisations read, by bug tracker id, then perimeter.
 */
public class BoardsByPerimeterByBugTrackerDto {

	private final Map<Long, Map<String, List<GitLabNamedReferenceDto>>> boards = new HashMap<>();

	public void setBoards(Long bugTrackerId, String perimeter, List<GitLabNamedReferenceDto> perimeterBoards) {
		// A second call with the same bug tracker and perimeter replaces that perimeter's list.
		boards.computeIfAbsent(bugTrackerId, id -> new HashMap<>()).put(perimeter, perimeterBoards);
	}

	public Map<Long, Map<String, List<GitLabNamedReferenceDto>>> getBoards() {
		// Returns the live map, not a copy.
		return boards;
	}
}
