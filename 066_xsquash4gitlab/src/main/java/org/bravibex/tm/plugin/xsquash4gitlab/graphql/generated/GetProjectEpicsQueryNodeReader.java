package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one element of the epics node list using the node field mapper reached through the
 * enclosing list reader.
 */
class GetProjectEpicsQueryNodeReader implements ResponseReader.ObjectReader<GetProjectEpicsQuery.Node> {
    /**
     * Holds the list reader rather than the node mapper itself, so the mapper is looked up through
     * nodesListReader.mapper on every read.
     */
    final GetProjectEpicsQueryEpicsMapperClosure2 nodesListReader;

    GetProjectEpicsQueryNodeReader(final GetProjectEpicsQueryEpicsMapperClosure2 nodesListReader) {
        this.nodesListReader = nodesListReader;
    }

    @Override
    public GetProjectEpicsQuery.Node read(final ResponseReader reader) {
        // Depends on the list reader's mapper having a nodeFieldMapper set before any node is
        // read.
        return nodesListReader.mapper.nodeFieldMapper.map(reader);
    }
}
