package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

import java.util.List;

/**
 * Interface defining the contract that all pivot import strategies must follow for entity-specific import logic.
 *
 * <p>This interface provides customization points for different entity types while maintaining
 * a consistent import workflow structure.
 *
 * <p><b>Implementation Guidelines:</b></p>
 *
 * <p>Each implementation must provide a {@link #getPivotClazz} method giving the pivot class
 * the entities are parsed into.</p>
 * <p>
 * <p>The {@link #create} method is required and contains the core entity creation logic</p>
 * <p>
 * <p>The hook methods {@link #postCreate} and {@link #onMissingFile} do nothing by default and
 * should be overridden when needed for entity-specific processing</p>
 */
public interface PivotImportStrategy<T> {
    /**
     * Class the JSON entities are parsed into.
     */
    Class<T> getPivotClazz();
    void create(List<T> entities);
    /**
     * No-op by default. The info list import binds a system list to every binding type.
     */
    default void onMissingFile() {}
    /**
     * No-op by default. The info list import binds system lists to types left unbound.
     */
    default void postCreate() {}
}
