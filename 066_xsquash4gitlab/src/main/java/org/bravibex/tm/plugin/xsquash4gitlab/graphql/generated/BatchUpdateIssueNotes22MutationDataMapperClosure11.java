/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_10 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_10> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure11(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 11 pairs with index 10. Reading goes through m_10FieldMapper, and the return
   * type M_10 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
