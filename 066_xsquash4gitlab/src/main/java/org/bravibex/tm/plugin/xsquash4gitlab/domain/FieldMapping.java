package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bravibex.tm.domain.synchronisation.SynchronisationFieldMapping;

/**
 * Joins a requirement version attribute (a {@link BuiltinSquashField} name or a custom field code) to the GitLab
 * issue field (a {@link GitLabField} raw value) that fills it. The reference, label and description are always
 * filled from the iid, title and description: those mappings are locked.
 */
public class FieldMapping extends SynchronisationFieldMapping {

	private static final List<FieldMapping> LOCKED_BUILTIN_MAPPING = new ArrayList<>();

	private String gitLabField = "";

	static {
		LOCKED_BUILTIN_MAPPING.add(builtin(BuiltinSquashField.REFERENCE, GitLabField.IID));
		LOCKED_BUILTIN_MAPPING.add(builtin(BuiltinSquashField.LABEL, GitLabField.TITLE));
		LOCKED_BUILTIN_MAPPING.add(builtin(BuiltinSquashField.DESCRIPTION, GitLabField.DESCRIPTION));
	}

	public static List<FieldMapping> getLockedBuiltinMapping() {
		return new ArrayList<>(LOCKED_BUILTIN_MAPPING.stream().map(FieldMapping::copy).toList());
	}

	/** The GitLab field that a built-in attribute takes by default: the state fills the status. */
	public static Optional<String> getBuiltinMappingGitLabField(String squashField) {
		if (BuiltinSquashField.STATUS.name().equals(squashField)) {
			return Optional.of(GitLabField.STATE.rawValue);
		}
		return LOCKED_BUILTIN_MAPPING.stream()
			.filter(mapping -> mapping.getSquashField().equals(squashField))
			.map(FieldMapping::getGitLabField)
			.findFirst();
	}

	public static FieldMapping byId(String id) {
		FieldMapping mapping = new FieldMapping();
		mapping.setSquashField(id);
		return mapping;
	}

	private static FieldMapping builtin(BuiltinSquashField squashField, GitLabField gitLabField) {
		FieldMapping mapping = new FieldMapping();
		mapping.setSquashField(squashField.toString());
		mapping.setGitLabField(gitLabField.rawValue);
		mapping.setLocked(true);
		return mapping;
	}

	private FieldMapping copy() {
		FieldMapping mapping = new FieldMapping();
		mapping.setSquashField(getSquashField());
		mapping.setGitLabField(gitLabField);
		mapping.setLocked(isLocked());
		return mapping;
	}

	public String getGitLabField() {
		return gitLabField;
	}

	public void setGitLabField(String gitLabField) {
		this.gitLabField = gitLabField == null ? "" : gitLabField;
	}

	@Override
	public String toString() {
		return squashField + "<->" + gitLabField;
	}

	@Override
	public int hashCode() {
		return squashField == null ? 0 : squashField.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FieldMapping other = (FieldMapping) obj;
		return squashField == null ? other.squashField == null : squashField.equals(other.squashField);
	}
}
