package org.bravibex.tm.domain.users;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QPartyPreference is a Querydsl query type for PartyPreference
 */
public class QPartyPreference extends EntityPathBase<PartyPreference> {

    private static final long serialVersionUID = -578876407L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "partyPreference". A second alias in one query needs its own instance.
     */
    public static final QPartyPreference partyPreference = new QPartyPreference("partyPreference");

    /**
     * id is the only path, so queries can filter or join on nothing else of a preference.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPartyPreference(String variable) {
        this(PartyPreference.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPartyPreference(Path<? extends PartyPreference> path) {
        // Type and metadata come from the given path, with inits derived from that path's
        // metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPartyPreference(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPartyPreference(PathMetadata metadata, PathInits inits) {
        this(PartyPreference.class, metadata, inits);
    }

    public QPartyPreference(Class<? extends PartyPreference> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
