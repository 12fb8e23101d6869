/*
 * Reads each element of the notes node list by opening a nested object for the item and parsing it
 * with the notes mapper's nodeFieldMapper, so an n-item list yields n nodes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryNotesMapperClosure2 implements ResponseReader.ListReader<GetIssueNotesQuery.Node> {
    final GetIssueNotesQuery.Notes.Mapper mapper;

    GetIssueNotesQueryNotesMapperClosure2(final GetIssueNotesQuery.Notes.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        // readObject is needed because each list item is an object, not a scalar; the inner reader
        // runs once for that item only.
        return listItemReader.readObject(new ResponseReader.ObjectReader<GetIssueNotesQuery.Node>() {
            @Override
            public GetIssueNotesQuery.Node read(ResponseReader reader) {
                return mapper.nodeFieldMapper.map(reader);
            }
        });
    }
}
