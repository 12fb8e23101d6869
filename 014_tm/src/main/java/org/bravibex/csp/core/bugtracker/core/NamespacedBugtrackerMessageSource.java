package org.bravibex.csp.core.bugtracker.core;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.NoSuchMessageException;

/**
 * A connector's message source: each code is looked up with the connector's namespace put before it, so that the
 * connectors' bundles do not clash in the host.
 */
public class NamespacedBugtrackerMessageSource implements MessageSource {

	private final MessageSource delegate;

	private final String namespace;

	public NamespacedBugtrackerMessageSource(MessageSource delegate, String namespace) {
		this.delegate = delegate;
		this.namespace = namespace;
	}

	@Override
	public String getMessage(String code, Object[] args, String defaultMessage, Locale locale) {
		// The namespace is joined to the code with no separator, so it must carry its own:
		// namespace "ns." and code "label" look up "ns.label".
		return delegate.getMessage(namespace + code, args, defaultMessage, locale);
	}

	@Override
	public String getMessage(String code, Object[] args, Locale locale) throws NoSuchMessageException {
		return delegate.getMessage(namespace + code, args, locale);
	}

	@Override
	public String getMessage(MessageSourceResolvable resolvable, Locale locale) throws NoSuchMessageException {
		// The codes are tried in order and the first one found wins. The resolvable's default
		// message is used only when none resolves.
		String[] codes = resolvable.getCodes();
		if (codes != null) {
			for (String code : codes) {
				// A null default lets a missing code come back as null instead of throwing, so the
				// loop moves on to the next code.
				String message = delegate.getMessage(namespace + code, resolvable.getArguments(), null, locale);
				if (message != null) {
					return message;
				}
			}
		}
		if (resolvable.getDefaultMessage() != null) {
			return resolvable.getDefaultMessage();
		}
		// The exception names the codes without the namespace, or an empty string when there were
		// none.
		throw new NoSuchMessageException(codes == null ? "" : String.join(",", codes), locale);
	}
}
