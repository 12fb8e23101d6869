package org.bravibex.tm.service.remotesynchronisation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.exception.DomainException;

/** Checks of what a synchronisation is set to fill in its project. */
@Service
public class RemoteSynchronisationService {

	/** The folder of the requirements: a path in the project's requirement library, "/project/folder...". */
	public void validatePathForRequirementSync(String projectName, String path) {
		validatePath(projectName, path, "synchronisationPath");
	}

	/** The sprint group of the sprints: a path in the project's campaign library, "/project/folder.../group". */
	public void validatePathForSprintSync(String projectName, String path) {
		validatePath(projectName, path, "sprintSynchronisationPath");
	}

	private static void validatePath(String projectName, String path, String field) {
		if (StringUtils.isBlank(path) || !path.startsWith("/")) {
			throw new InvalidSynchronisationPathException(field);
		}
		String[] parts = PathUtils.splitPath(path);
		if (parts.length < 2 || !PathUtils.unescapePathPartSlashes(parts[0]).equals(projectName)) {
			throw new InvalidSynchronisationPathException(field);
		}
	}

	/** A path that does not name a folder of the synchronisation's project. */
	public static class InvalidSynchronisationPathException extends DomainException {

		public InvalidSynchronisationPathException(String field) {
			super("The path should be /<project name>/<folder>...", field);
		}

		@Override
		public String getI18nKey() {
			return "sqtm-core.exception.synchronisation.path.invalid";
		}
	}
}
