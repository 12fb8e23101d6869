package org.bravibex.tm.domain.users;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QParty is a Querydsl query type for Party
 */
public class QParty extends EntityPathBase<Party> {

    private static final long serialVersionUID = -2066265210L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "party". Build another instance for a second alias in the same query.
     */
    public static final QParty party = new QParty("party");

    /**
     * Null unless the inits cover "group". DIRECT2 does, so party.group can be used from the
     * static instance.
     */
    public final org.bravibex.tm.domain.users.QUsersGroup group;
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ListPath<org.bravibex.tm.domain.users.PartyPreference, org.bravibex.tm.domain.users.QPartyPreference> preferences = this.<org.bravibex.tm.domain.users.PartyPreference, org.bravibex.tm.domain.users.QPartyPreference>createList("preferences", org.bravibex.tm.domain.users.PartyPreference.class, org.bravibex.tm.domain.users.QPartyPreference.class, PathInits.DIRECT2);

    public QParty(String variable) {
        this(Party.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QParty(Path<? extends Party> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QParty(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QParty(PathMetadata metadata, PathInits inits) {
        this(Party.class, metadata, inits);
    }

    public QParty(Class<? extends Party> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Nested inits are passed down. Where they do not reach "group", the field stays null and
        // any use of it throws NullPointerException.
        this.group = inits.isInitialized("group") ? new org.bravibex.tm.domain.users.QUsersGroup(forProperty("group"), inits.get("group")) : null;
    }

}
