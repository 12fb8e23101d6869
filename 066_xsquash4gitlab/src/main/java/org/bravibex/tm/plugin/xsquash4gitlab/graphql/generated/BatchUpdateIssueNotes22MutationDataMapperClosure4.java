/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_3 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_3> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure4(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 4 pairs with index 3. Reading goes through m_3FieldMapper, and the return
   * type M_3 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_3 read(ResponseReader reader) {
    return mapper.m_3FieldMapper.map(reader);
  }
}
