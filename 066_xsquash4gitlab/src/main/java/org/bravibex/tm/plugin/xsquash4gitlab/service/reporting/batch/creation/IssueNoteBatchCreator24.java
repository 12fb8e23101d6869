/*
 * Sends twenty-four issue notes to GitLab in one GraphQL mutation and turns the reply into a
 * result for each issue. processBatch first checks that the list holds exactly the count returned
 * by getHandledBatchSize. It then copies each element's issueGlobalId and noteBody into the
 * numbered idN/bodyN slots of BatchCreateIssueNotes24Mutation. The client runs the mutation and
 * passes the response data to a converter lambda. That lambda reads the numbered fields m_0 to
 * m_23 and keys each result by the issue id taken from the same list position. The list position
 * is the only link between a request slot and its response field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes24Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size implementation of IssueNoteBatchCreator that accepts no other batch length, so
 * callers must split their notes into lists of exactly this size before calling processBatch.
 */
public class IssueNoteBatchCreator24 implements IssueNoteBatchCreator {
	/**
	 * Reports the only list length processBatch accepts; the size check compares against this
	 * method rather than a literal, so the two stay in step.
	 */
	@Override
	public int getHandledBatchSize() {
		// Must equal the number of idN/bodyN pairs set on the builder and of m_N fields read back,
		// which run from 0 to 23 here.
		return 24;
	}

	/**
	 * Returns a map from issue global id to the result for its note. A slot whose response field
	 * is null gets no entry, so the map can hold fewer than 24 keys. The converter reads batch
	 * again after the request, so the list must keep its order and contents until this method
	 * returns.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

		// Any other size is refused before a request is built. With 23 elements, batch.get(23)
		// would throw IndexOutOfBoundsException further down, and with 25 the last note would
		// never be sent. A null batch throws NullPointerException at the size call.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Slot N of the mutation receives both the issueGlobalId and the noteBody of list element
		// N. A null element throws NullPointerException when its field is read.
		BatchCreateIssueNotes24Mutation mut = BatchCreateIssueNotes24Mutation.builder()
			.id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody)
			.id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody)
			.id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody)
			.id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody)
			.id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody)
			.id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody)
			.id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody)
			.id12(batch.get(12).issueGlobalId).body12(batch.get(12).noteBody)
			.id13(batch.get(13).issueGlobalId).body13(batch.get(13).noteBody)
			.id14(batch.get(14).issueGlobalId).body14(batch.get(14).noteBody)
			.id15(batch.get(15).issueGlobalId).body15(batch.get(15).noteBody)
			.id16(batch.get(16).issueGlobalId).body16(batch.get(16).noteBody)
			.id17(batch.get(17).issueGlobalId).body17(batch.get(17).noteBody)
			.id18(batch.get(18).issueGlobalId).body18(batch.get(18).noteBody)
			.id19(batch.get(19).issueGlobalId).body19(batch.get(19).noteBody)
			.id20(batch.get(20).issueGlobalId).body20(batch.get(20).noteBody)
			.id21(batch.get(21).issueGlobalId).body21(batch.get(21).noteBody)
			.id22(batch.get(22).issueGlobalId).body22(batch.get(22).noteBody)
			.id23(batch.get(23).issueGlobalId).body23(batch.get(23).noteBody)
			.build();


		// The converter receives the typed data and the raw top-level errors but reads only the
		// data. The options set throwTopLevelErrors(true) on the client's default options. The
		// method returns whatever executeAndConvert yields for this converter.
		return client.executeAndConvert(mut,
			(data, rawTopLevelErrors) -> {
				// Keyed by issueGlobalId, and the blocks run from m_0 to m_23. If two list
				// positions share an id, say 3 and 10, the entry that remains is the one built
				// from m_10.
				Map<String, NoteCreationResult> results = new HashMap<>();

				// Response field m_N answers request slot N. When it is null, no entry is added
				// for batch element N, so the caller gets no result for that note.
				if (data.m_0() != null) {
					// Each result holds three values: the note id turned into a string with
					// toString, the note url, and the errors list. If the field is present but its
					// note is null, the id and url are null. A null errors list becomes an empty
					// list, so the third value is never null.
					results.put(batch.get(0).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_0())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_0())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_0())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				// Same pattern as slot 0, pairing m_1 with batch element 1; each later block
				// differs only in its index.
				if (data.m_1() != null) {
					results.put(batch.get(1).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_1())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_1())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_1())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_2() != null) {
					results.put(batch.get(2).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_2())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_2())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_2())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_3() != null) {
					results.put(batch.get(3).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_3())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_3())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_3())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_4() != null) {
					results.put(batch.get(4).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_4())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_4())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_4())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_5() != null) {
					results.put(batch.get(5).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_5())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_5())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_5())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_6() != null) {
					results.put(batch.get(6).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_6())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_6())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_6())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_7() != null) {
					results.put(batch.get(7).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_7())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_7())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_7())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_8() != null) {
					results.put(batch.get(8).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_8())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_8())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_8())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_9() != null) {
					results.put(batch.get(9).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_9())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_9())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_9())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				// As in every block, the index in m_N and in batch.get(N) must match, or a result
				// would be filed under another issue's id.
				if (data.m_10() != null) {
					results.put(batch.get(10).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_10())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_10())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_10())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_11() != null) {
					results.put(batch.get(11).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_11())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_11())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_11())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_12() != null) {
					results.put(batch.get(12).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_12())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_12())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_12())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_13() != null) {
					results.put(batch.get(13).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_13())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_13())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_13())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_14() != null) {
					results.put(batch.get(14).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_14())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_14())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_14())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_15() != null) {
					results.put(batch.get(15).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_15())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_15())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_15())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_16() != null) {
					results.put(batch.get(16).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_16())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_16())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_16())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_17() != null) {
					results.put(batch.get(17).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_17())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_17())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_17())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_18() != null) {
					results.put(batch.get(18).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_18())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_18())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_18())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_19() != null) {
					results.put(batch.get(19).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_19())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_19())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_19())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				// Because the blocks run in ascending order, a later slot overwrites an earlier
				// one whenever the batch repeats an issue id.
				if (data.m_20() != null) {
					results.put(batch.get(20).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_20())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_20())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_20())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_21() != null) {
					results.put(batch.get(21).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_21())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_21())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_21())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				if (data.m_22() != null) {
					results.put(batch.get(22).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_22())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_22())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_22())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
				// Last slot, index 23, one below getHandledBatchSize. Changing the slot count
				// means editing the builder calls, these blocks and the returned size together.
				if (data.m_23() != null) {
					results.put(batch.get(23).issueGlobalId, new NoteCreationResult(

						Optional.ofNullable(data.m_23())
							.map(m -> m.note())
							.map(note -> note.id())
							.map(Object::toString)
							.orElse(null),
						Optional.ofNullable(data.m_23())
							.map(m -> m.note())
							.map(note -> note.url())
							.orElse(null),
						Optional.ofNullable(data.m_23())
							.map(m -> m.errors())
							.orElse(Collections.emptyList())
					));
				}
		// Reached after all 24 fields are checked. Every key is an id from this batch, and no
		// value carries a null errors list.
		return results;
			},
			GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
