package org.bravibex.tm.domain.infolist;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QInfoListItem is a Querydsl query type for InfoListItem
 */
public class QInfoListItem extends EntityPathBase<InfoListItem> {

    private static final long serialVersionUID = 191610053L;

    /**
     * DIRECT2 only affects entity-valued paths, and this type exposes none besides the numeric id,
     * so no nested path is pre-built.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias "infoListItem". Build another instance with a different variable when
     * one query needs the entity twice, as in a self-join.
     */
    public static final QInfoListItem infoListItem = new QInfoListItem("infoListItem");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QInfoListItem(String variable) {
        this(InfoListItem.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInfoListItem(Path<? extends InfoListItem> path) {
        // Keeps any inits already requested for the given path, and falls back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QInfoListItem(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QInfoListItem(PathMetadata metadata, PathInits inits) {
        this(InfoListItem.class, metadata, inits);
    }

    public QInfoListItem(Class<? extends InfoListItem> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
