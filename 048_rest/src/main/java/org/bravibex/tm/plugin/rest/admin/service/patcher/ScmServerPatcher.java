/*
 * Spring component that hands every ScmServerPatchableAttributes constant to its AbstractPatcher
 * base as the attributes it may patch.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class ScmServerPatcher extends AbstractPatcher {
	/**
	 * Built with allOf, so this set tracks the enum's constants without being edited.
	 */
	private final EnumSet<ScmServerPatchableAttributes> patchableProperties = EnumSet
			.allOf(ScmServerPatchableAttributes.class);

	@Override
	EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
		return this.patchableProperties;
	}
}
