package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationState;

/**
 * An iteration of the perimeter: offered as filter, synchronised as sprint, and a folder of the synchronised
 * requirements when they are laid out by iteration. Its group is the title of its cadence.
 */
public class IterationDto {

	private final String id;

	private final String title;

	private final Date startDate;

	private final Date dueDate;

	private final String iterationGroup;

	private final IterationState state;

	public IterationDto(String id, String title, Date startDate, Date dueDate, String iterationGroup, IterationState state) {
		this.id = id;
		this.title = title;
		this.startDate = startDate;
		this.dueDate = dueDate;
		this.iterationGroup = iterationGroup;
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public String getIterationGroup() {
		return iterationGroup;
	}

	public IterationState getState() {
		return state;
	}

	/** The title, or, for an iteration without one (GitLab names them by their dates), its dates. */
	public String generateIterationName() {
		// A blank title counts as missing, the same as null.
		if (title != null && !title.isBlank()) {
			return title;
		}
		// Formats in the default time zone. A missing date leaves its side empty, so with no dates
		// the name is " - ".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return (startDate == null ? "" : format.format(startDate)) + " - " + (dueDate == null ? "" : format.format(dueDate));
	}

	/** The folder of this iteration's requirements: its cadence, then its name. */
	public String getIterationFolderPath() {
		// A "/" inside a name is escaped as "\/" so it does not open a folder level. For example,
		// cadence "A/B" and title "S1" give "A\/B/S1".
		String name = generateIterationName().replace("/", "\\/");
		return iterationGroup == null ? name : iterationGroup.replace("/", "\\/") + "/" + name;
	}
}
