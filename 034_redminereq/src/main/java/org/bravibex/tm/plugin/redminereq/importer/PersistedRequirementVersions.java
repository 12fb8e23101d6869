/*
 * Loads, in one DAO call, the persisted versions targeted by instructions without critical errors,
 * then hands each instruction its own version from the resulting map, so load must run before of
 * on the same instructions.
 */
package org.bravibex.tm.plugin.redminereq.importer;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.resource.Resource;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;

/**
 * Re-reads the requirement version each valid {@link RequirementVersionInstruction} targets
 * into a map keyed by its id.
 */
public final class PersistedRequirementVersions {

    private PersistedRequirementVersions() {
    }

    public static Map<Long, RequirementVersion> load(RequirementVersionDao requirementVersionDao,
                                              Collection<RequirementVersionInstruction> instructions) {
        // Instructions with critical errors are skipped, and the set merges duplicate targets so
        // each id is queried once.
        Set<Long> versionIds = instructions.stream()
            .filter(instruction -> !instruction.hasCriticalErrors())
            .map(instruction -> instruction.getTarget().getId())
            .collect(Collectors.toSet());
        // Collectors.toMap throws IllegalStateException if two returned versions share an id, and
        // ids the DAO does not return get no entry.
        return requirementVersionDao.loadForSynchronisation(versionIds).stream()
            .collect(Collectors.toMap(Resource::getId, Function.identity()));
    }

    public static RequirementVersion of(Map<Long, RequirementVersion> versionsById, RequirementVersionInstruction instruction) {
        RequirementVersion version = versionsById.get(instruction.getTarget().getId());
        // A miss means the id was never loaded (for example the instruction had critical errors),
        // so this fails fast instead of returning null.
        if (version == null) {
            throw new IllegalStateException("no persisted requirement version read back for "
                + instruction.getTarget().getPath() + " (version id " + instruction.getTarget().getId() + ")");
        }
        return version;
    }
}
