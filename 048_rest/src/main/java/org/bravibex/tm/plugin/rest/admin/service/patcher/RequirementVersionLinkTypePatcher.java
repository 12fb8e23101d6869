/*
 * Spring component that reports every RequirementVersionLinkTypePatchableAttributes constant to
 * its AbstractPatcher base as patchable.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class RequirementVersionLinkTypePatcher extends AbstractPatcher {
	/**
	 * Holds all four role attributes, built once when the component is created.
	 */
	private final EnumSet<RequirementVersionLinkTypePatchableAttributes> patchableProperties = EnumSet
			.allOf(RequirementVersionLinkTypePatchableAttributes.class);

	@Override
	EnumSet<? extends PatchableAttributes> getPatchableAttributes() {
		return this.patchableProperties;
	}
}
