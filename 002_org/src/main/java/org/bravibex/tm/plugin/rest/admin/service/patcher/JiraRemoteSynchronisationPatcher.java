/*
 * Declares every Jira remote synchronisation attribute as patchable and hands that fixed set to
 * the shared patcher logic.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class JiraRemoteSynchronisationPatcher extends AbstractPatcher {

    /**
     * Built once from all enum constants and wrapped read-only, so callers cannot alter the
     * returned set.
     */
    private final Set<PatchableAttributes> patchableProperties =
            Collections.unmodifiableSet(EnumSet.allOf(JiraRemoteSynchronisationPatchableAttributes.class));

    @Override
    Set<PatchableAttributes> getPatchableAttributes() {
        return this.patchableProperties;
    }
}
