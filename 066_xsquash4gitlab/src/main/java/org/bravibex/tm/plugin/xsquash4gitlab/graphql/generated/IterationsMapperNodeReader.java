/*
 * Maps a single list item to a Node during parsing, using the node field mapper reached through
 * the list reader that created it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IterationsMapperNodeReader implements ResponseReader.ObjectReader<GetSingleGroupIterationsQuery.Node> {
    final GetSingleGroupIterationsQueryIterationsMapperClosure2 nodesReader;

    IterationsMapperNodeReader(final GetSingleGroupIterationsQueryIterationsMapperClosure2 nodesReader) {
        this.nodesReader = nodesReader;
    }

    @Override
    public GetSingleGroupIterationsQuery.Node read(ResponseReader reader) {
        // The mapper is read through nodesReader at each call.
        return nodesReader.mapper.nodeFieldMapper.map(reader);
    }
}
