package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads a single list element as an object and delegates to the Node field mapper held by the
 * enclosing mapper.
 */
class GetIssueByIdQuery$Labels$Mapper$1$1 implements ResponseReader.ObjectReader<GetIssueByIdQuery.Node> {
    final GetIssueByIdQueryLabelsMapperClosure parent;

    GetIssueByIdQuery$Labels$Mapper$1$1(GetIssueByIdQueryLabelsMapperClosure mapperClosure) {
        this.parent = mapperClosure;
    }

    @Override
    public GetIssueByIdQuery.Node read(ResponseReader responseReader) {
        // Goes through parent.mapper so every element shares one Node mapper instance.
        return this.parent.mapper.nodeFieldMapper.map(responseReader);
    }
}
