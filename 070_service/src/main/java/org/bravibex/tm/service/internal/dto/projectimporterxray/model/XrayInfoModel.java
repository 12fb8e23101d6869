package org.bravibex.tm.service.internal.dto.projectimporterxray.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What a first reading of an Xray export finds: one entity per item, with where it stands in the file. */
public class XrayInfoModel {

	private final List<Entity> entities = new ArrayList<>();

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	/**
	 * The live list; entities stay in the order they were added.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	/** One item of the file: its name, key, type, priorities and statuses. */
	public static class Entity {
		/**
		 * Filename and line number are fixed at construction; the other fields are filled in
		 * later.
		 */
		private final String filename;
		private final int lineNumber;
		private String name;
		private String key;
		private String type;
		/**
		 * A LinkedHashSet: a priority seen twice is kept once, in the order first seen.
		 */
		private final Set<String> priorities = new LinkedHashSet<>();
		/**
		 * Same rule as priorities: no duplicates, first-seen order.
		 */
		private final Set<String> status = new LinkedHashSet<>();

		public Entity(String filename, int lineNumber) {
			this.filename = filename;
			this.lineNumber = lineNumber;
		}

		public String getFilename() {
			return filename;
		}

		public int getLineNumber() {
			return lineNumber;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public Set<String> getPriorities() {
			return priorities;
		}

		public Set<String> getStatus() {
			return status;
		}
	}
}
