package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayItemStatus;

/** What every imported Xray item has: its key and title, and the outcome of its import. */
public abstract class AbstractGenericItem {

	private String key;
	private String title;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Null until the import sets an outcome, like the error and success messages.
	 */
	private XrayItemStatus itemStatus;
	private String messageOnError;
	private String messageOnSuccess;
	/**
	 * Final and never null. Warnings accumulate through the getter's live list, unlike the single
	 * error and success messages.
	 */
	private final List<String> messagesOnWarn = new ArrayList<>();

	public XrayItemStatus getItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(XrayItemStatus itemStatus) {
		this.itemStatus = itemStatus;
	}

	public String getMessageOnError() {
		return messageOnError;
	}

	public void setMessageOnError(String messageOnError) {
		this.messageOnError = messageOnError;
	}

	public String getMessageOnSuccess() {
		return messageOnSuccess;
	}

	public void setMessageOnSuccess(String messageOnSuccess) {
		this.messageOnSuccess = messageOnSuccess;
	}

	public List<String> getMessagesOnWarn() {
		return messagesOnWarn;
	}
}
