/*
 * Reads the page info field while parsing an iterations connection, delegating to the page info
 * mapper kept on the iterations mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetSingleGroupIterationsQueryIterationsMapperClosure
        implements ResponseReader.ObjectReader<GetSingleGroupIterationsQuery.PageInfo> {
    final GetSingleGroupIterationsQuery.Iterations.Mapper mapper;

    GetSingleGroupIterationsQueryIterationsMapperClosure(final GetSingleGroupIterationsQuery.Iterations.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetSingleGroupIterationsQuery.PageInfo read(ResponseReader reader) {
        // This class only adapts that mapper to the ObjectReader interface.
        return mapper.pageInfoFieldMapper.map(reader);
    }
}
