/*
 * Passes each read call to the Data mapper's m_11FieldMapper and returns the resulting M_11
 * unchanged. The mapper is held by reference and must be non-null when read runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_11> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure12(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_11 read(ResponseReader reader) {
    return this.mapper.m_11FieldMapper.map(reader);
  }
}
