/*
 * Maps the test automation project entity to Querydsl paths for its flag, id, job name, label,
 * slaves value, server and owning project. The constructors all reach the last one, which passes
 * the init settings to EntityPathBase and then decides, per reference, whether to build the server
 * and project paths or leave them null.
 */
package org.bravibex.tm.domain.testautomation;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.project.QGenericProject;

/**
 * QTestAutomationProject is a Querydsl query type for TestAutomationProject
 */
public class QTestAutomationProject extends EntityPathBase<TestAutomationProject> {

    private static final long serialVersionUID = -2033206253L;

    /**
     * Must stay above the static instance, since static initializers run in order and the instance
     * constructor reads this value.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QTestAutomationProject testAutomationProject = new QTestAutomationProject("testAutomationProject");

    public final BooleanPath canRunGherkin = createBoolean("canRunGherkin");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString jobName = new ext.java.lang.QString(forProperty("jobName"));

    public final ext.java.lang.QString label = new ext.java.lang.QString(forProperty("label"));

    public final QTestAutomationServer server;

    public final ext.java.lang.QString slaves = new ext.java.lang.QString(forProperty("slaves"));

    public final QGenericProject tmProject;

    public QTestAutomationProject(String variable) {
        this(TestAutomationProject.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QTestAutomationProject(Path<? extends TestAutomationProject> path) {
        // Reusing another path's type and metadata makes this object address the same query
        // variable or property as that path.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTestAutomationProject(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTestAutomationProject(PathMetadata metadata, PathInits inits) {
        this(TestAutomationProject.class, metadata, inits);
    }

    public QTestAutomationProject(Class<? extends TestAutomationProject> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The server path is built from its property alone, without nested settings, while the
        // project path gets inits.get("tmProject"), so only the latter passes the remaining init
        // depth further down.
        this.server = inits.isInitialized("server") ? new QTestAutomationServer(forProperty("server")) : null;
        this.tmProject = inits.isInitialized("tmProject") ? new QGenericProject(forProperty("tmProject"), inits.get("tmProject")) : null;
    }

}
