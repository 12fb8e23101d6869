/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_9 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_9> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure10(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 10 pairs with index 9. Reading goes through m_9FieldMapper, and the return
   * type M_9 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
