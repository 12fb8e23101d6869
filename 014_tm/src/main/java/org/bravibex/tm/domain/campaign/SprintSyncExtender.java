/*
 * JPA entity holding remote descriptive data for a Sprint: key, name, status, priority and a long
 * description. Several rows may reference the same Sprint through SPRINT_ID, which joins to that
 * sprint's CLN_ID column. Apart from getId, which implements Identified, access is through plain
 * getter and setter pairs that do no checks of their own, and the id has no setter.
 */
package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;
import jakarta.validation.constraints.Size;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;
import org.bravibex.tm.domain.Identified;

@Entity
@Table(name = "SPRINT_SYNC_EXTENDER")
public class SprintSyncExtender implements Identified {

    /**
     * The provider sets the id from the named sequence on persist, so it is null before then;
     * allocationSize 1 fetches one sequence value per insert instead of reserving a block.
     */
    @Id
    @Column(name = "SPRINT_SYNC_EXTENDER_ID")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "sprint_sync_extender_sprint_sync_extender_id_seq")
    @SequenceGenerator(name = "sprint_sync_extender_sprint_sync_extender_id_seq", sequenceName = "sprint_sync_extender_sprint_sync_extender_id_seq", allocationSize = 1)
    private Long id;

    @ManyToOne
    @JoinColumn(name = "SPRINT_ID", referencedColumnName = "CLN_ID")
    private Sprint sprint;

    @Column(name = "REMOTE_KEY")
    @Size(max = 50)
    private String remoteKey;

    @Column(name = "REMOTE_NAME")
    @Size(max = 255)
    private String remoteName;

    @Column(name = "REMOTE_STATUS")
    @Size(max = 50)
    private String remoteStatus;

    @Column(name = "REMOTE_PRIORITY")
    @Size(max = 50)
     private String remotePriority;

    @Column(name = "REMOTE_DESCRIPTION")
    @Lob
    @JdbcTypeCode(SqlTypes.LONGVARCHAR)
    private String remoteDescription;

    @Override
    public Long getId() {
        return id;
    }

    public String getRemoteStatus() {
		return remoteStatus;
	}

	public void setRemoteStatus(String remoteStatus) {
		this.remoteStatus = remoteStatus;
	}

	public String getRemotePriority() {
		return remotePriority;
	}

	public void setRemotePriority(String remotePriority) {
		this.remotePriority = remotePriority;
	}

	public String getRemoteKey() {
        return remoteKey;
    }

    public void setRemoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public Sprint getSprint() {
        return sprint;
    }

    public void setSprint(Sprint sprint) {
        this.sprint = sprint;
    }

    public String getRemoteDescription() {
        return remoteDescription;
    }

    public void setRemoteDescription(String remoteDescription) {
        this.remoteDescription = remoteDescription;
    }
}
