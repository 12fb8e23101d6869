/*
 * Spring component that hands every MilestonePatchableAttributes constant to its AbstractPatcher
 * base through getPatchableAttributes.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class MilestonePatcher extends AbstractPatcher {

    /**
     * Filled with allOf, so a constant added to the enum becomes patchable with no change here.
     */
    private final EnumSet<MilestonePatchableAttributes> patchableProperties = EnumSet.allOf(MilestonePatchableAttributes.class);

    @Override
    EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
        return this.patchableProperties;
    }

}
