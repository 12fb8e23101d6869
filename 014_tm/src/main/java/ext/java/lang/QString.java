package ext.java.lang;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QString is a Querydsl query type for String
 */
public class QString extends StringPath {

    private static final long serialVersionUID = 1298305813L;

    /**
     * Shared instance for a String variable named "string".
     */
    public static final QString string = new QString("string");

    public QString(String variable) {
        super(PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes the metadata of another path, so both name the same property.
     */
    public QString(Path<? extends String> path) {
        super(path.getMetadata());
    }

    public QString(PathMetadata metadata) {
        super(metadata);
    }

}
