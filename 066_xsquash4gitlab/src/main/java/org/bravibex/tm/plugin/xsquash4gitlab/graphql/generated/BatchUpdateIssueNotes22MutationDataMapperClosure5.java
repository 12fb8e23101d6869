/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_4 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_4> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure5(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 5 pairs with index 4. Reading goes through m_4FieldMapper, and the return
   * type M_4 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_4 read(ResponseReader reader) {
    return mapper.m_4FieldMapper.map(reader);
  }
}
