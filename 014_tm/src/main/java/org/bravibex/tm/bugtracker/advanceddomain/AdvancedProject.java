package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A project of an advanced bug tracker, with its field schemes: each scheme (an issue type, a tracker...) has the
 * fields of its report form.
 */
public class AdvancedProject {

	private String id;

	private String name;

	/**
	 * Insertion order is kept, so schemes list in the order they were added. setSchemeMap may put
	 * any map in its place.
	 */
	private Map<String, List<Field>> schemes = new LinkedHashMap<>();

	public static AdvancedProject create(String id, String name, Map<String, List<Field>> schemes) {
		AdvancedProject project = new AdvancedProject();
		project.setId(id);
		project.setName(name);
		// The map is kept as given, not copied, so later changes to it show here.
		project.setSchemeMap(schemes);
		return project;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Map<String, List<Field>> getSchemeMap() {
		return schemes;
	}

	public void setSchemeMap(Map<String, List<Field>> schemes) {
		this.schemes = schemes;
	}

	public List<Field> getFieldScheme(String schemeName) {
		// Null for a scheme name that the project lacks.
		return schemes.get(schemeName);
	}
}
