package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;

/**
 * QActualTimePeriod is a Querydsl query type for ActualTimePeriod
 */
public class QActualTimePeriod extends BeanPath<ActualTimePeriod> {

    private static final long serialVersionUID = -895931143L;

    /**
     * Shared path whose query variable is "actualTimePeriod". As a BeanPath, not an entity path,
     * it offers no property paths.
     */
    public static final QActualTimePeriod actualTimePeriod = new QActualTimePeriod("actualTimePeriod");

    public QActualTimePeriod(String variable) {
        super(ActualTimePeriod.class, PathMetadataFactory.forVariable(variable));
    }

    public QActualTimePeriod(Path<? extends ActualTimePeriod> path) {
        // Keeps the given path's own type, which may be a subtype of ActualTimePeriod.
        super(path.getType(), path.getMetadata());
    }

    public QActualTimePeriod(PathMetadata metadata) {
        super(ActualTimePeriod.class, metadata);
    }

}
