package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCampaign is a Querydsl query type for Campaign
 */
public class QCampaign extends EntityPathBase<Campaign> {

    private static final long serialVersionUID = -1830221108L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "campaign". Build another QCampaign when one query needs
     * Campaign twice.
     */
    public static final QCampaign campaign = new QCampaign("campaign");

    /**
     * The property name "id" must match the Campaign property, or queries on it fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCampaign(String variable) {
        this(Campaign.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCampaign(Path<? extends Campaign> path) {
        // Keeps the given path's own type, which may be a subtype of Campaign.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCampaign(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCampaign(PathMetadata metadata, PathInits inits) {
        this(Campaign.class, metadata, inits);
    }

    public QCampaign(Class<? extends Campaign> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
