package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of a work item type in a process: pages of sections of groups of controls, each control showing a field
 * (its id is the field's reference name) under a label.
 */
public class Layout {

	/**
	 * Every level starts empty, so walking pages, sections, groups and controls needs no null
	 * checks when a level is absent from the JSON.
	 */
	private List<Page> pages = new ArrayList<>();

	public List<Page> getPages() {
		return pages;
	}

	public void setPages(List<Page> pages) {
		this.pages = pages;
	}

	public static class Page {

		private List<Section> sections = new ArrayList<>();

		public List<Section> getSections() {
			return sections;
		}

		public void setSections(List<Section> sections) {
			this.sections = sections;
		}
	}

	public static class Section {

		private List<Group> groups = new ArrayList<>();

		public List<Group> getGroups() {
			return groups;
		}

		public void setGroups(List<Group> groups) {
			this.groups = groups;
		}
	}

	public static class Group {

		private List<Control> controls = new ArrayList<>();

		public List<Control> getControls() {
			return controls;
		}

		public void setControls(List<Control> controls) {
			this.controls = controls;
		}
	}

	public static class Control {

		private String id;

		private String label;

		/**
		 * A control is shown unless the JSON says otherwise.
		 */
		private boolean visible = true;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public boolean isVisible() {
			return visible;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}
	}
}
