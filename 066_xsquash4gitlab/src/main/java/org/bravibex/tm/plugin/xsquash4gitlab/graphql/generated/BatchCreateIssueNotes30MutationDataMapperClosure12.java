package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_11;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_11FieldMapper to the ObjectReader interface for M_11 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure12 implements ObjectReader<M_11> {
            /**
             * The suffix runs one ahead of the member index: Closure12 serves m_11, not m_12.
             * Match by the M_11 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure12(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_11FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_11 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_11FieldMapper.map(reader);
            }
        }
