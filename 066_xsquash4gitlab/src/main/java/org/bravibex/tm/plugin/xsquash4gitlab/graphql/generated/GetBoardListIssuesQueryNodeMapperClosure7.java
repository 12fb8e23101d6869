/*
 * Lets the Node mapper's epicFieldMapper act as an object reader: read passes the reader for the
 * nested epic object straight to it and returns the Epic it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryNodeMapperClosure7 implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Epic> {
  final GetBoardListIssuesQuery.Node.Mapper mapper;

  GetBoardListIssuesQueryNodeMapperClosure7(final GetBoardListIssuesQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Epic read(ResponseReader reader) {
    return mapper.epicFieldMapper.map(reader);
  }
}
