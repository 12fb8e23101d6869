package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCampaignLibrary is a Querydsl query type for CampaignLibrary
 */
public class QCampaignLibrary extends EntityPathBase<CampaignLibrary> {

    private static final long serialVersionUID = -1680913149L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "campaignLibrary". Build another QCampaignLibrary when
     * one query needs CampaignLibrary twice.
     */
    public static final QCampaignLibrary campaignLibrary = new QCampaignLibrary("campaignLibrary");

    /**
     * The property name "id" must match the CampaignLibrary property, or queries on it fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCampaignLibrary(String variable) {
        this(CampaignLibrary.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCampaignLibrary(Path<? extends CampaignLibrary> path) {
        // Keeps the given path's own type, which may be a subtype of CampaignLibrary.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCampaignLibrary(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCampaignLibrary(PathMetadata metadata, PathInits inits) {
        this(CampaignLibrary.class, metadata, inits);
    }

    public QCampaignLibrary(Class<? extends CampaignLibrary> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
