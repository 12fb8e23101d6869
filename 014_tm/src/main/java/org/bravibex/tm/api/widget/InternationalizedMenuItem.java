package org.bravibex.tm.api.widget;

import java.util.Locale;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.MessageSource;
import org.bravibex.tm.api.security.acls.AccessRule;

/**
 * A menu item that a plug-in adds to a workspace: the URL it opens, when it may be used, and its label and tooltip,
 * read from the message source by their keys when the item is initialised.
 */
public class InternationalizedMenuItem implements MenuItem, InitializingBean {

	private String url;

	private AccessRule accessRule;

	private String labelKey;

	private String tooltipKey;

	private String label;

	private String tooltip;

	private MessageSource messageSource;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setAccessRule(AccessRule accessRule) {
		this.accessRule = accessRule;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public void setTooltipKey(String tooltipKey) {
		this.tooltipKey = tooltipKey;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	@Override
	public void afterPropertiesSet() {
		// Spring calls this once the properties are set, so the message source and both keys must
		// be set by then.
		doInitialize();
	}

	/**
	 * Reads the label and the tooltip; a subclass adds its own initialisation (its access rule).
	 */
	protected void doInitialize() {
		// The key is the fallback, so a missing message shows the key instead of failing; the
		// server's default locale is used, not the user's.
		label = messageSource.getMessage(labelKey, null, labelKey, Locale.getDefault());
		tooltip = messageSource.getMessage(tooltipKey, null, tooltipKey, Locale.getDefault());
	}
}
