/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_7 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_7> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure8(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 8 pairs with index 7. Reading goes through m_7FieldMapper, and the return
   * type M_7 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_7 read(ResponseReader reader) {
    return mapper.m_7FieldMapper.map(reader);
  }
}
