package org.bravibex.tm.domain.campaign;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;

/**
 * QScheduledTimePeriod is a Querydsl query type for ScheduledTimePeriod
 */
public class QScheduledTimePeriod extends BeanPath<ScheduledTimePeriod> {

    private static final long serialVersionUID = 692343194L;

    /**
     * Shared path whose query variable is "scheduledTimePeriod". As a BeanPath, not an entity
     * path, it offers no property paths.
     */
    public static final QScheduledTimePeriod scheduledTimePeriod = new QScheduledTimePeriod("scheduledTimePeriod");

    public QScheduledTimePeriod(String variable) {
        super(ScheduledTimePeriod.class, PathMetadataFactory.forVariable(variable));
    }

    public QScheduledTimePeriod(Path<? extends ScheduledTimePeriod> path) {
        // Keeps the given path's own type, which may be a subtype of ScheduledTimePeriod.
        super(path.getType(), path.getMetadata());
    }

    public QScheduledTimePeriod(PathMetadata metadata) {
        super(ScheduledTimePeriod.class, metadata);
    }

}
