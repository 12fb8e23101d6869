package org.bravibex.tm.plugin.rest.core.hateoas;

import java.util.Locale;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.hateoas.LinkRelation;
import org.springframework.hateoas.server.LinkRelationProvider;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * Relations of the REST API: a DTO's {@link RestDtoName}, or else the kind in kebab case
 * ({@code RequirementVersionLinkType}: {@code requirement-version-link-type}); collections in the
 * plural ({@code milestones}). Spring HATEOAS's {@code @Relation} goes first.
 */
@Component
@Order(Ordered.LOWEST_PRECEDENCE - 10)
public class RestApiLinkRelationProvider implements LinkRelationProvider {

	@Override
	public LinkRelation getItemResourceRelFor(Class<?> type) {
		return LinkRelation.of(nameOf(type));
	}

	@Override
	public LinkRelation getCollectionResourceRelFor(Class<?> type) {
		String name = nameOf(type);
		// A name already ending in "s" is kept as is, so "status" stays "status".
		if (name.endsWith("s")) {
			return LinkRelation.of(name);
		}
		// A consonant before "y" gives "ies" (category: categories); a vowel before it only takes
		// "s" (key: keys).
		if (name.endsWith("y") && !name.matches(".*[aeiou]y$")) {
			return LinkRelation.of(name.substring(0, name.length() - 1) + "ies");
		}
		return LinkRelation.of(name + "s");
	}

	@Override
	public boolean supports(LookupContext context) {
		// Answers every lookup, so any provider ordered before this one wins.
		return true;
	}

	private static String nameOf(Class<?> type) {
		RestDtoName name = type.getAnnotation(RestDtoName.class);
		if (name != null) {
			return name.value();
		}
		// A hyphen goes only between a lower-case letter or digit and a capital, so "URLType"
		// gives "urltype". Locale.ROOT keeps the lower-casing independent of the server's locale.
		return type.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase(Locale.ROOT);
	}
}
