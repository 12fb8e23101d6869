/*
 * Reads the group field of the top-level data while parsing a response, delegating to the group
 * mapper held by the data mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetSingleGroupIterationsQueryDataMapperClosure
        implements ResponseReader.ObjectReader<GetSingleGroupIterationsQuery.Group> {
    final GetSingleGroupIterationsQuery.Data.Mapper mapper;

    GetSingleGroupIterationsQueryDataMapperClosure(final GetSingleGroupIterationsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetSingleGroupIterationsQuery.Group read(ResponseReader reader) {
        // Parsing is delegated entirely; this reader holds no state beyond the mapper.
        return mapper.groupFieldMapper.map(reader);
    }
}
