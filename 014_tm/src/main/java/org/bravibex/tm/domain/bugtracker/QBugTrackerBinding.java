package org.bravibex.tm.domain.bugtracker;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.csp.core.bugtracker.domain.QBugTracker;
import org.bravibex.tm.domain.project.QGenericProject;

/**
 * QBugTrackerBinding is a Querydsl query type for BugTrackerBinding
 */
@com.querydsl.core.annotations.Generated("com.querydsl.codegen.EntitySerializer")
public class QBugTrackerBinding extends EntityPathBase<BugTrackerBinding> {

    private static final long serialVersionUID = 1123181599L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QBugTrackerBinding bugTrackerBinding = new QBugTrackerBinding("bugTrackerBinding");

    public final QBugTracker bugtracker;

    public final ListPath<String, ext.java.lang.QString> bugtrackerProjectName = this.<String, ext.java.lang.QString>createList("bugtrackerProjectName", String.class, ext.java.lang.QString.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QGenericProject project;

    public QBugTrackerBinding(String variable) {
        this(BugTrackerBinding.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QBugTrackerBinding(Path<? extends BugTrackerBinding> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QBugTrackerBinding(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QBugTrackerBinding(PathMetadata metadata, PathInits inits) {
        this(BugTrackerBinding.class, metadata, inits);
    }

    public QBugTrackerBinding(Class<? extends BugTrackerBinding> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.bugtracker = inits.isInitialized("bugtracker") ? new QBugTracker(forProperty("bugtracker"), inits.get("bugtracker")) : null;
        this.project = inits.isInitialized("project") ? new QGenericProject(forProperty("project"), inits.get("project")) : null;
    }

}
