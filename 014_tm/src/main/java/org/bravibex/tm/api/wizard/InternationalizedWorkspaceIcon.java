package org.bravibex.tm.api.wizard;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * The icon of a plug-in's workspace in the navigation bar: its name and tooltip are message keys, read in the user's
 * language; its URL is relative to the program's context path.
 */
public class InternationalizedWorkspaceIcon {

	private String workspaceId;

	private String workspaceName;

	private String tooltipI18nKey;

	private String iconName;

	private String url;

	private String theme;

	private MessageSource messageSource;

	public void setWorkspaceId(String workspaceId) {
		this.workspaceId = workspaceId;
	}

	/** The workspace's name in the user's language. */
	public String getWorkspaceName() {
		// Resolved on every call, in the current request's locale; with no fallback, a missing key
		// throws NoSuchMessageException, unlike the menu item's labels.
		return messageSource.getMessage(workspaceName, null, LocaleContextHolder.getLocale());
	}

	public void setWorkspaceName(String workspaceName) {
		this.workspaceName = workspaceName;
	}

	/** The icon's tooltip in the user's language. */
	public String getTooltip() {
		// Same lookup as the name: a missing key throws rather than showing the key.
		return messageSource.getMessage(tooltipI18nKey, null, LocaleContextHolder.getLocale());
	}

	public void setTooltipI18nKey(String tooltipI18nKey) {
		this.tooltipI18nKey = tooltipI18nKey;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}
}
