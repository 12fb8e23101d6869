/*
 * Spring component that exposes every ScmRepositoryPatchableAttributes constant to its
 * AbstractPatcher base through getPatchableAttributes.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class ScmRepositoryPatcher extends AbstractPatcher {
	/**
	 * allOf makes every repository attribute patchable, including any added to the enum later.
	 */
	private final EnumSet<ScmRepositoryPatchableAttributes> patchableProperties = EnumSet
			.allOf(ScmRepositoryPatchableAttributes.class);

	@Override
	EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
		return this.patchableProperties;
	}
}
