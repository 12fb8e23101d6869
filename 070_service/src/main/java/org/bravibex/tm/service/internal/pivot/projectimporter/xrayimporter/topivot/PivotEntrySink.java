package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;

/**
 * Where a section writes the pivots made from Xray items. An item whose mapping fails (it is reported
 * as failed) is left out and the section goes on with the next one.
 */
public interface PivotEntrySink {

	/** Writes the pivot of the item, then hands both to {@code afterWrite}. */
	<I extends AbstractGenericItem, P extends AbstractPivotObject> void write(I item, Function<I, P> toPivot, BiConsumer<I, P> afterWrite);

	/** Writes every pivot made from the item. */
	<I extends AbstractGenericItem, P extends AbstractPivotObject> void writeAll(I item, Function<I, List<P>> toPivots);
}
