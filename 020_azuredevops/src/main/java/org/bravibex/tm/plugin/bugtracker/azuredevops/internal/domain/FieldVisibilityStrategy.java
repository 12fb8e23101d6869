package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import java.util.Set;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Layout;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;

/**
 * Tells which writable fields of a work item type the report form shows, besides those that it always has.
 */
public interface FieldVisibilityStrategy {

	boolean isFieldVisible(String rootProcessName, String fieldReferenceName, WorkItemType workItemType);

	/**
	 * The fields that the work item type's form in Azure DevOps shows.
	 */
	class LayoutBased implements FieldVisibilityStrategy {

		private final Layout layout;

		public LayoutBased(Layout layout) {
			this.layout = layout;
		}

		@Override
		public boolean isFieldVisible(String rootProcessName, String fieldReferenceName, WorkItemType workItemType) {
			// Visible if some control on any page, section or group has this reference name as id
			// and is itself visible. A field missing from the layout is hidden.
			return layout.getPages().stream()
				.flatMap(page -> page.getSections().stream())
				.flatMap(section -> section.getGroups().stream())
				.flatMap(group -> group.getControls().stream())
				.anyMatch(control -> fieldReferenceName.equals(control.getId()) && control.isVisible());
		}
	}

	/**
	 * Where no layout can be read (the work item types of Azure DevOps' own processes): every writable field, except
	 * those that the report form always has.
	 */
	class Patch implements FieldVisibilityStrategy {

		private static final Set<String> FORM_FIELDS = Set.of(CommonReferenceNames.WorkItemType.value,
			CommonReferenceNames.Title.value, CommonReferenceNames.AssignedTo.value, CommonReferenceNames.Area.value,
			CommonReferenceNames.Iteration.value, CommonReferenceNames.Tags.value);

		@Override
		public boolean isFieldVisible(String rootProcessName, String fieldReferenceName, WorkItemType workItemType) {
			// Process and type are ignored: every field outside FORM_FIELDS shows. Description is
			// not in the set, so it shows as an ordinary field.
			return !FORM_FIELDS.contains(fieldReferenceName);
		}
	}
}
