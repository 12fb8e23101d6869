/*
 * Reads the iterations field while parsing a group, handing the reader to the iterations field
 * mapper stored on the group mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetSingleGroupIterationsQueryGroupMapperClosure
        implements ResponseReader.ObjectReader<GetSingleGroupIterationsQuery.Iterations> {
    final GetSingleGroupIterationsQuery.Group.Mapper mapper;

    GetSingleGroupIterationsQueryGroupMapperClosure(final GetSingleGroupIterationsQuery.Group.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetSingleGroupIterationsQuery.Iterations read(ResponseReader reader) {
        // The reader passed in is forwarded unchanged; no fields are read here.
        return mapper.iterationsFieldMapper.map(reader);
    }
}
