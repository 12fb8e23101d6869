/*
 * Hands reading of M_1 to the mapper's m_1FieldMapper and holds only the mapper; Closure2 serves
 * index 1, since unsuffixed Closure covers index 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_1> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure2(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
