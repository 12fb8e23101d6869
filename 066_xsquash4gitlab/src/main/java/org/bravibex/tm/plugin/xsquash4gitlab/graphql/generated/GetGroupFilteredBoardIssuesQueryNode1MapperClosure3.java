/*
 * Reads the author object of a Node1 by passing the reader straight to the author field mapper of
 * the stored Node1 mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure3 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Author> {
  final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure3(final GetGroupFilteredBoardIssuesQuery.Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Author read(ResponseReader reader) {
    // The single reader is passed through as is, so the field mapper reads the author object's
    // fields directly.
    return mapper.authorFieldMapper.map(reader);
  }
}
