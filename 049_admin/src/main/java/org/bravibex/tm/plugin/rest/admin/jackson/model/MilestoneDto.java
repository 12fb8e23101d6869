package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravibex.tm.domain.milestone.MilestoneRange;
import org.bravibex.tm.domain.milestone.MilestoneStatus;

public class MilestoneDto {

	private String _type = "milestone";

	private Long id;

	private String label;

	private String description;

	private MilestoneStatus status;

	private Date endDate;

	private MilestoneRange range;

	/** Whether the request body gave a label (a patch checks the label only then). */
	private boolean hasLabel;

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		// The flag is set even for a null label, so a patch whose body names the label checks it
		// even when it is null.
		this.hasLabel = true;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public MilestoneStatus getStatus() {
		return status;
	}

	public void setStatus(MilestoneStatus status) {
		this.status = status;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public MilestoneRange getRange() {
		return range;
	}

	public void setRange(MilestoneRange range) {
		this.range = range;
	}

	@JsonIgnore
	public boolean isHasLabel() {
		return hasLabel;
	}
}
