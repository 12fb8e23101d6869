/*
 * Ties one entity type E to the builder chain. Its two add methods return the same scoped type,
 * and through ParametersBuilder a chain can switch scope or call build.
 */
package org.bravibex.tm.service.internal.testautomation;

import java.util.Collection;

import org.bravibex.tm.domain.customfield.CustomFieldValue;

public interface ScopedParametersBuilder<E> extends ParametersBuilder {

    ScopedParametersBuilder<E> addEntity(E entity);

    ScopedParametersBuilder<E> addCustomFields(Collection<CustomFieldValue> customFieldValues);

}
