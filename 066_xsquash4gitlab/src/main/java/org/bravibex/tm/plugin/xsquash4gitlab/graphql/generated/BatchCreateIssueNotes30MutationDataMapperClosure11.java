package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_10;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_10FieldMapper to the ObjectReader interface for M_10 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure11 implements ObjectReader<M_10> {
            /**
             * The suffix runs one ahead of the member index: Closure11 serves m_10, not m_11.
             * Match by the M_10 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure11(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_10FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_10 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_10FieldMapper.map(reader);
            }
        }
