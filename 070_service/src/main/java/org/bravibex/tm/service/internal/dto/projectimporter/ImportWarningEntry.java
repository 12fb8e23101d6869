package org.bravibex.tm.service.internal.dto.projectimporter;

import java.util.List;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ServersPivot;

/** A line of an import's error or warning log: the archive file it concerns and what was found. */
public record ImportWarningEntry(String fileName, String message) {

	/** An info list of the archive by its label and code. */
	public record InfoListCode(String label, String code) {
	}

	/** Several info lists of the archive whose codes are one once case and accents are set aside. */
	public static ImportWarningEntry infoListCodeNotUnique(List<InfoListCode> sharing) {
		// sharing must not be empty, since getFirst throws on an empty list. All entries share the
		// code, so the first one's code stands for them.
		return new ImportWarningEntry(JsonImportFile.INFO_LISTS.getFileName(), "The info lists %s share the code %s"
			.formatted(sharing.stream().map(InfoListCode::label).collect(Collectors.joining(", ")), sharing.getFirst().code()));
	}

	/** An info list of the archive whose code is blank or holds other characters than ASCII letters, digits and underscores. */
	public static ImportWarningEntry infoListCodeNotValid(String label, String code) {
		// label and code go into the message as given; a null one prints as "null".
		return new ImportWarningEntry(JsonImportFile.INFO_LISTS.getFileName(),
			"The code '%s' of the info list %s is not valid: only letters, digits and underscores are allowed".formatted(code, label));
	}

	/** A server of the archive that the instance lacks, or whose plug-in is not loaded: it is left out. */
	public static ImportWarningEntry bugtrackerNotInstalled(ServersPivot server) {
		// server must not be null; its name, kind and URL are shown as they are.
		return new ImportWarningEntry(JsonImportFile.SERVERS.getFileName(),
			"The server %s (%s, %s) is not installed: it is left out".formatted(server.getName(), server.getKind(), server.getUrl()));
	}

	/** The archive's bug tracker, while the target project is bound to another: the project keeps its own. */
	public static ImportWarningEntry bugtrackerBindingConflict(ServersPivot server, BugTracker projectBugtracker) {
		// projectBugtracker may be null (a project bound to no bug tracker), and "-" then takes
		// its place; server must not be null.
		return new ImportWarningEntry(JsonImportFile.SERVERS.getFileName(),
			"The project is bound to the bug tracker %s, not to %s: it keeps its own".formatted(
				projectBugtracker == null ? "-" : projectBugtracker.getName(), server.getName()));
	}
}
