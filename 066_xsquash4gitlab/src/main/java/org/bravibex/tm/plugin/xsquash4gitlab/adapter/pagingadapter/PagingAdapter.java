package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.Query;

/**
 * <p>Adapter interface to handle paging logic for different data types.</p>
 *
 * <p>This interface defines the necessary methods for handling paging via cursors in a generic way.
 * It simplifies paging further by providing ready-to-use queries based on the paging cursor, and
 * thus abstracting away the type of the actual Paging query.</p>
 *
 * @param <D> The type of wrapped data returned by the query. Can differ from the raw data type.
 * @param <T> The type of data returned en mass by the queries incorporating paging.
 * @param <V> The type of the Variables object used to create the queries.
 */
public interface PagingAdapter<D extends Operation.Data, T, V extends Operation.Variables> {

    /**
     * Checks if there is a next page of data based on the current response data.
     *
     * @param responseData the data returned from the current page of data.
     * @return true if there is another page, false otherwise.
     */
    boolean hasNextPage(T responseData);

    /**
     * Retrieves the end cursor for the current page of data.
     *
     * @param responseData the data returned from the current page of data.
     * @return the end cursor or null if not present.
     */
    String getEndCursor(T responseData);

    /**
     * Provides a query to fetch the next page of data, starting after the provided cursor.
     *
     * @param cursor   the cursor indicating the point after which data should be fetched.
     * @param pageSize the number of items to fetch in the next page.
     * @return a query to fetch the next page of data.
     */
    Query<D, T, V> getAfterCursorQuery(String cursor, int pageSize);
}
