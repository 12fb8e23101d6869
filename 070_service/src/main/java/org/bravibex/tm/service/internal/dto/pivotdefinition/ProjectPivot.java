package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.EnumMap;
import java.util.Map;

import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;

/** A project of the pivot format, with its bindings. */
public class ProjectPivot {
	/** The pivot id of the info list that the project uses in each role. */
	@JsonProperty(value = "bound_info_lists")
	private Map<InfoListProjectBindingType, String> boundInfoLists = new EnumMap<>(InfoListProjectBindingType.class);

	/**
	 * At most one info list per binding role. The keys are kept in the enum's declaration order.
	 */
	public Map<InfoListProjectBindingType, String> getBoundInfoLists() {
		return boundInfoLists;
	}

	/**
	 * Any map is taken, so its order then rules.
	 */
	public void setBoundInfoLists(Map<InfoListProjectBindingType, String> boundInfoLists) {
		this.boundInfoLists = boundInfoLists;
	}
}
