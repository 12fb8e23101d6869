package org.bravibex.tm.domain.requirement;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

public class RequirementFolderSyncExtender {

	private String remoteFolderId;

	private String remoteFolderStatus;

	private RemoteSynchronisation remoteSynchronisation;

	private RequirementFolderSyncExtenderType type;

	public void setRemoteFolderId(String remoteFolderId) {
		this.remoteFolderId = remoteFolderId;
	}

	public void setRemoteFolderStatus(String remoteFolderStatus) {
		this.remoteFolderStatus = remoteFolderStatus;
	}

	public void setRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public void setType(RequirementFolderSyncExtenderType type) {
		this.type = type;
	}
}
