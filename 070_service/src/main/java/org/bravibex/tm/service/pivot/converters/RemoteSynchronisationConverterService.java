/*
 * Declares the single conversion of a remote synchronisation pivot into a domain object; the
 * caller must resolve the project, bug tracker and synchronisation user first.
 */
package org.bravibex.tm.service.pivot.converters;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.service.internal.dto.pivotdefinition.RemoteSynchronisationPivot;

public interface RemoteSynchronisationConverterService {
	RemoteSynchronisation pivotToRemoteSynchronisation(RemoteSynchronisationPivot pivot, Project project, BugTracker bugTracker, User synchronisationUser);
}
