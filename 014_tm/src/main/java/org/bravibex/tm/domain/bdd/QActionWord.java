package org.bravibex.tm.domain.bdd;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import org.bravibex.tm.domain.testcase.KeywordTestStep;
import org.bravibex.tm.domain.testcase.QKeywordTestStep;

/**
 * QActionWord is a Querydsl query type for ActionWord
 */
public class QActionWord extends EntityPathBase<ActionWord> {

    private static final long serialVersionUID = 1637128850L;

    /**
     * Shared default instance. Its variable name, actionWord, is the query alias.
     */
    public static final QActionWord actionWord = new QActionWord("actionWord");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * The keyword steps that use this action word. Their element paths are initialized to depth
     * DIRECT2.
     */
    public final ListPath<KeywordTestStep, QKeywordTestStep> keywordTestSteps = this.<KeywordTestStep, QKeywordTestStep>createList("keywordTestSteps", KeywordTestStep.class, QKeywordTestStep.class, PathInits.DIRECT2);

    public QActionWord(String variable) {
        // There is no PathInits constructor. The only nested path, keywordTestSteps, sets its own
        // inits.
        super(ActionWord.class, PathMetadataFactory.forVariable(variable));
    }

    public QActionWord(Path<? extends ActionWord> path) {
        super(path.getType(), path.getMetadata());
    }

    public QActionWord(PathMetadata metadata) {
        super(ActionWord.class, metadata);
    }

}
