/*
 * Spring component that gives AbstractPatcher the attributes it may patch for prompt sets.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class PromptSetPatcher extends AbstractPatcher {
	/**
	 * EnumSet.allOf makes every enum constant patchable, so a new constant needs no change here.
	 */
	private final EnumSet<PromptSetPatchableAttributes> patchableProperties = EnumSet.allOf(PromptSetPatchableAttributes.class);

	@Override
    EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
		return patchableProperties;
	}
}
