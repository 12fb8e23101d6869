/*
 * Reads each element of the iterations node list during parsing as a nested Node object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetSingleGroupIterationsQueryIterationsMapperClosure2
        implements ResponseReader.ListReader<GetSingleGroupIterationsQuery.Node> {
    final GetSingleGroupIterationsQuery.Iterations.Mapper mapper;

    GetSingleGroupIterationsQueryIterationsMapperClosure2(final GetSingleGroupIterationsQuery.Iterations.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetSingleGroupIterationsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        // A fresh IterationsMapperNodeReader is created per item; it reaches back through this
        // object to the node field mapper.
        return listItemReader.readObject(new IterationsMapperNodeReader(this));
    }
}
