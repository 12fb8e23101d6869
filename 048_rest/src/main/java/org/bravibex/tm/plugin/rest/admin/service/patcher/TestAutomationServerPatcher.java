/*
 * Spring component that reports every TestAutomationServerPatchableAttributes constant to its
 * AbstractPatcher base through getPatchableAttributes.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class TestAutomationServerPatcher extends AbstractPatcher {

    /**
     * allOf includes url, observerUrl, name and description, and any constant added to the enum
     * later.
     */
    private final EnumSet<TestAutomationServerPatchableAttributes> patchableProperties = EnumSet.allOf(TestAutomationServerPatchableAttributes.class);

    @Override
    EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
        return this.patchableProperties;
    }

}
