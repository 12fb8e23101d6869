/*
 * Reads the iteration cadence object of a node while parsing, delegating to the cadence field
 * mapper held by the node mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetSingleGroupIterationsQueryNodeMapperClosure
        implements ResponseReader.ObjectReader<GetSingleGroupIterationsQuery.IterationCadence> {
    final GetSingleGroupIterationsQuery.Node.Mapper mapper;

    GetSingleGroupIterationsQueryNodeMapperClosure(final GetSingleGroupIterationsQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetSingleGroupIterationsQuery.IterationCadence read(ResponseReader reader) {
        // No fields are read here; the reader is passed on unchanged.
        return mapper.iterationCadenceFieldMapper.map(reader);
    }
}
