/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_6 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_6> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure7(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 7 pairs with index 6. Reading goes through m_6FieldMapper, and the return
   * type M_6 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_6 read(ResponseReader reader) {
    return mapper.m_6FieldMapper.map(reader);
  }
}
