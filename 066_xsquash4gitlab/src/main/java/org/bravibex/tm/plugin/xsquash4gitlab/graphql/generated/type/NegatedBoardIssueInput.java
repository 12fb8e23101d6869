/*
 * Holds a fixed set of optional issue-filter fields and writes them out as a GraphQL input object.
 * Callers fill a Builder, whose fields all start absent, and build() passes the fourteen Input
 * wrappers to the package-private constructor. marshaller() later walks them in declaration order
 * and writes only those marked defined. A field left out is omitted from the request, while one
 * set to null is written as an explicit null. Enum fields are sent as their raw strings, epic and
 * iteration IDs go through CustomType scalars, and equals and hashCode compare the wrappers, with
 * the hash computed once and cached.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

import java.io.IOException;
import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.com.apollographql.apollo.api.InputType;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public final class NegatedBoardIssueInput implements InputType {
    /**
     * Every field is an Input wrapper and not a bare value, so "absent" (not sent) and "explicitly
     * null" (sent as null) stay distinct. When built through Builder, none of the wrappers is
     * null, because Builder starts each at Input.absent() and checks the wrappers it is given.
     */
    private final Input<List<String>> labelName;

    /**
     * Username of the author
     */
    private final Input<String> authorUsername;

    private final Input<String> myReactionEmoji;

    /**
     * Issue iids are plain strings, written one list element at a time.
     */
    private final Input<List<String>> iids;

    private final Input<String> milestoneTitle;

    /**
     * Usernames of users assigned to the issue
     */
    private final Input<List<String>> assigneeUsername;

    private final Input<String> releaseTag;

    /**
     * A list of IssueType enums, each written as its raw string.
     */
    private final Input<List<IssueType>> types;

    /**
     * Milestone ID wildcard
     */
    private final Input<MilestoneWildcardId> milestoneWildcardId;

    /**
     * Typed Object because CustomType.EPICID reports java.lang.Object as its class; the value is
     * handed to writeCustom as it is.
     */
    private final Input<Object> epicId;

    private final Input<String> iterationTitle;

    /**
     * Weight is carried as a String, not a number, and is written with writeString.
     */
    private final Input<String> weight;

    /**
     * Each element is written on its own as a CustomType.ITERATIONID custom scalar.
     */
    private final Input<List<Object>> iterationId;

    /**
     * Iteration wildcard
     */
    private final Input<NegatedIterationWildcardId> iterationWildcardId;

    /**
     * Memo for hashCode(), meaningful only once hashCodeMemoized is true. Transient keeps it out
     * of Java serialization, and volatile makes the write visible across threads.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Package-private, so code outside this package gets instances only from Builder.build(). It
     * stores the wrappers as given without checks and expects them to be non-null, because the
     * accessors, marshaller, equals and hashCode all dereference them.
     */
    NegatedBoardIssueInput(Input<List<String>> labelName, Input<String> authorUsername,
            Input<String> myReactionEmoji, Input<List<String>> iids, Input<String> milestoneTitle,
            Input<List<String>> assigneeUsername, Input<String> releaseTag, Input<List<IssueType>> types,
            Input<MilestoneWildcardId> milestoneWildcardId, Input<Object> epicId, Input<String> iterationTitle,
            Input<String> weight, Input<List<Object>> iterationId,
            Input<NegatedIterationWildcardId> iterationWildcardId) {
      this.labelName = labelName;
      this.authorUsername = authorUsername;
      this.myReactionEmoji = myReactionEmoji;
      this.iids = iids;
      this.milestoneTitle = milestoneTitle;
      this.assigneeUsername = assigneeUsername;
      this.releaseTag = releaseTag;
      this.types = types;
      this.milestoneWildcardId = milestoneWildcardId;
      this.epicId = epicId;
      this.iterationTitle = iterationTitle;
      this.weight = weight;
      this.iterationId = iterationId;
      this.iterationWildcardId = iterationWildcardId;
    }

    /**
     * Returns the wrapped value, which is null both when the field was left absent and when it was
     * set to null. A caller of these accessors cannot tell those two cases apart; only the
     * marshaller sees the difference.
     */
    @Nullable
    public List<String> labelName() {
      return this.labelName.value;
    }

    /**
     * Username of the author
     */
    @Nullable
    public String authorUsername() {
      return this.authorUsername.value;
    }

    @Nullable
    public String myReactionEmoji() {
      return this.myReactionEmoji.value;
    }

    @Nullable
    public List<String> iids() {
      return this.iids.value;
    }

    @Nullable
    public String milestoneTitle() {
      return this.milestoneTitle.value;
    }

    /**
     * Usernames of users assigned to the issue
     */
    @Nullable
    public List<String> assigneeUsername() {
      return this.assigneeUsername.value;
    }

    @Nullable
    public String releaseTag() {
      return this.releaseTag.value;
    }

    @Nullable
    public List<IssueType> types() {
      return this.types.value;
    }

    /**
     * Milestone ID wildcard
     */
    @Nullable
    public MilestoneWildcardId milestoneWildcardId() {
      return this.milestoneWildcardId.value;
    }

    @Nullable
    public Object epicId() {
      return this.epicId.value;
    }

    @Nullable
    public String iterationTitle() {
      return this.iterationTitle.value;
    }

    @Nullable
    public String weight() {
      return this.weight.value;
    }

    @Nullable
    public List<Object> iterationId() {
      return this.iterationId.value;
    }

    /**
     * Iteration wildcard
     */
    @Nullable
    public NegatedIterationWildcardId iterationWildcardId() {
      return this.iterationWildcardId.value;
    }

    /**
     * Every field of the new Builder starts as Input.absent(), so build() with no setters called
     * yields an input whose marshaller writes nothing.
     */
    public static Builder builder() {
      return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The returned marshaller reads this object's fields each time marshal runs and keeps no
      // values of its own.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A field that is not defined never reaches the writer. A defined field whose value is
          // null still reaches writeList, with a null ListWriter, so it is written as an explicit
          // null.
          if (labelName.defined) {
            writer.writeList("labelName", labelName.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Runs only when the writer calls this ListWriter, reading labelName.value at that
                // moment; elements go out in list order, and null elements are passed to
                // writeString as they are.
                for (String $item : labelName.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (authorUsername.defined) {
            writer.writeString("authorUsername", authorUsername.value);
          }
          if (myReactionEmoji.defined) {
            writer.writeString("myReactionEmoji", myReactionEmoji.value);
          }
          if (iids.defined) {
            writer.writeList("iids", iids.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : iids.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (milestoneTitle.defined) {
            writer.writeString("milestoneTitle", milestoneTitle.value);
          }
          if (assigneeUsername.defined) {
            writer.writeList("assigneeUsername", assigneeUsername.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : assigneeUsername.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (releaseTag.defined) {
            writer.writeString("releaseTag", releaseTag.value);
          }
          if (types.defined) {
            writer.writeList("types", types.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (IssueType $item : types.value) {
                  // Each IssueType is sent as its raw string; a null element is kept as null and
                  // not dereferenced.
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
          if (milestoneWildcardId.defined) {
            // The wildcard enum is written as its rawValue(), so MilestoneWildcardId.STARTED
            // becomes the string "STARTED", and a defined null stays null.
            writer.writeString("milestoneWildcardId", milestoneWildcardId.value != null ? milestoneWildcardId.value.rawValue() : null);
          }
          if (epicId.defined) {
            // The epic ID goes out as the EPICID custom scalar, and the writer is left to convert
            // the Object value.
            writer.writeCustom("epicId", CustomType.EPICID, epicId.value != null ? epicId.value : null);
          }
          if (iterationTitle.defined) {
            writer.writeString("iterationTitle", iterationTitle.value);
          }
          if (weight.defined) {
            writer.writeString("weight", weight.value);
          }
          if (iterationId.defined) {
            writer.writeList("iterationId", iterationId.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Object $item : iterationId.value) {
                  // Every list element, including a null one, is written as an ITERATIONID custom
                  // scalar.
                  listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
                }
              }
            } : null);
          }
          if (iterationWildcardId.defined) {
            // Written the same way as milestoneWildcardId: the enum's rawValue(), or null when the
            // field was set to null.
            writer.writeString("iterationWildcardId", iterationWildcardId.value != null ? iterationWildcardId.value.rawValue() : null);
          }
        }
      };
    }

    @Override
    public int hashCode() {
      // Computed on the first call and reused afterwards, because the wrapper fields are final and
      // never reassigned.
      if (!hashCodeMemoized) {
        // Folds the fourteen wrapper hashes in declaration order: multiply by 1000003, then XOR
        // the next hash, wrapping on int overflow. For example, h = 1 becomes 1000003; if
        // labelName hashes to 0 it stays 1000003, and the next multiply gives 1000006000009, which
        // wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= labelName.hashCode();
        h *= 1000003;
        h ^= authorUsername.hashCode();
        h *= 1000003;
        h ^= myReactionEmoji.hashCode();
        h *= 1000003;
        h ^= iids.hashCode();
        h *= 1000003;
        h ^= milestoneTitle.hashCode();
        h *= 1000003;
        h ^= assigneeUsername.hashCode();
        h *= 1000003;
        h ^= releaseTag.hashCode();
        h *= 1000003;
        h ^= types.hashCode();
        h *= 1000003;
        h ^= milestoneWildcardId.hashCode();
        h *= 1000003;
        h ^= epicId.hashCode();
        h *= 1000003;
        h ^= iterationTitle.hashCode();
        h *= 1000003;
        h ^= weight.hashCode();
        h *= 1000003;
        h ^= iterationId.hashCode();
        h *= 1000003;
        h ^= iterationWildcardId.hashCode();
        // The hash is stored before the flag is set, and both fields are volatile, so a thread
        // that reads hashCodeMemoized as true also sees the stored hash.
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public boolean equals(Object o) {
      // Reference equality skips all fourteen field comparisons.
      if (o == this) {
        return true;
      }
      // A null or any other type fails instanceof and returns false; since the class is final, no
      // subclass instance can pass this check.
      if (o instanceof NegatedBoardIssueInput) {
        NegatedBoardIssueInput that = (NegatedBoardIssueInput) o;
        // Compares the Input wrappers, not the bare values, in declaration order and stops at the
        // first mismatch. The cached hash fields play no part.
        return this.labelName.equals(that.labelName)
         && this.authorUsername.equals(that.authorUsername)
         && this.myReactionEmoji.equals(that.myReactionEmoji)
         && this.iids.equals(that.iids)
         && this.milestoneTitle.equals(that.milestoneTitle)
         && this.assigneeUsername.equals(that.assigneeUsername)
         && this.releaseTag.equals(that.releaseTag)
         && this.types.equals(that.types)
         && this.milestoneWildcardId.equals(that.milestoneWildcardId)
         && this.epicId.equals(that.epicId)
         && this.iterationTitle.equals(that.iterationTitle)
         && this.weight.equals(that.weight)
         && this.iterationId.equals(that.iterationId)
         && this.iterationWildcardId.equals(that.iterationWildcardId);
      }
      return false;
    }

    /**
     * A mutable assembler: each setter overwrites the previous wrapper for its field and returns
     * this for chaining. build() can be called again, and each call creates a new instance over
     * the wrappers the Builder holds at that moment.
     */
    public static final class Builder {
      private Input<List<String>> labelName = Input.absent();

      private Input<String> authorUsername = Input.absent();

      private Input<String> myReactionEmoji = Input.absent();

      private Input<List<String>> iids = Input.absent();

      private Input<String> milestoneTitle = Input.absent();

      private Input<List<String>> assigneeUsername = Input.absent();

      private Input<String> releaseTag = Input.absent();

      private Input<List<IssueType>> types = Input.absent();

      private Input<MilestoneWildcardId> milestoneWildcardId = Input.absent();

      private Input<Object> epicId = Input.absent();

      private Input<String> iterationTitle = Input.absent();

      private Input<String> weight = Input.absent();

      private Input<List<Object>> iterationId = Input.absent();

      private Input<NegatedIterationWildcardId> iterationWildcardId = Input.absent();

      /**
       * Package-private, so callers outside the package get a Builder only through
       * NegatedBoardIssueInput.builder().
       */
      Builder() {
      }

      public Builder labelName(@Nullable List<String> labelName) {
        // Input.fromNullable marks the field as defined even for null, so labelName(null) sends an
        // explicit null and does not leave the field out.
        this.labelName = Input.fromNullable(labelName);
        return this;
      }

      /**
       * Username of the author
       */
      public Builder authorUsername(@Nullable String authorUsername) {
        this.authorUsername = Input.fromNullable(authorUsername);
        return this;
      }

      public Builder myReactionEmoji(@Nullable String myReactionEmoji) {
        this.myReactionEmoji = Input.fromNullable(myReactionEmoji);
        return this;
      }

      public Builder iids(@Nullable List<String> iids) {
        this.iids = Input.fromNullable(iids);
        return this;
      }

      public Builder milestoneTitle(@Nullable String milestoneTitle) {
        this.milestoneTitle = Input.fromNullable(milestoneTitle);
        return this;
      }

      /**
       * Usernames of users assigned to the issue
       */
      public Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
        this.assigneeUsername = Input.fromNullable(assigneeUsername);
        return this;
      }

      public Builder releaseTag(@Nullable String releaseTag) {
        this.releaseTag = Input.fromNullable(releaseTag);
        return this;
      }

      public Builder types(@Nullable List<IssueType> types) {
        this.types = Input.fromNullable(types);
        return this;
      }

      /**
       * Milestone ID wildcard
       */
      public Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
        this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
        return this;
      }

      /**
       * Accepts any Object and does not check it against the EPICID scalar here; it is passed to
       * writeCustom as given.
       */
      public Builder epicId(@Nullable Object epicId) {
        this.epicId = Input.fromNullable(epicId);
        return this;
      }

      public Builder iterationTitle(@Nullable String iterationTitle) {
        this.iterationTitle = Input.fromNullable(iterationTitle);
        return this;
      }

      public Builder weight(@Nullable String weight) {
        this.weight = Input.fromNullable(weight);
        return this;
      }

      public Builder iterationId(@Nullable List<Object> iterationId) {
        this.iterationId = Input.fromNullable(iterationId);
        return this;
      }

      /**
       * Iteration wildcard
       */
      public Builder iterationWildcardId(@Nullable NegatedIterationWildcardId iterationWildcardId) {
        this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
        return this;
      }

      /**
       * The Input variants take a ready-made wrapper, which is the only way in this Builder to
       * reset a field to absent, as with labelNameInput(Input.absent()). Utils.checkNotNull
       * rejects a null wrapper with the named message.
       */
      public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
        this.labelName = Utils.checkNotNull(labelName, "labelName == null");
        return this;
      }

      /**
       * Username of the author
       */
      public Builder authorUsernameInput(@NotNull Input<String> authorUsername) {
        this.authorUsername = Utils.checkNotNull(authorUsername, "authorUsername == null");
        return this;
      }

      public Builder myReactionEmojiInput(@NotNull Input<String> myReactionEmoji) {
        this.myReactionEmoji = Utils.checkNotNull(myReactionEmoji, "myReactionEmoji == null");
        return this;
      }

      public Builder iidsInput(@NotNull Input<List<String>> iids) {
        this.iids = Utils.checkNotNull(iids, "iids == null");
        return this;
      }

      public Builder milestoneTitleInput(@NotNull Input<String> milestoneTitle) {
        this.milestoneTitle = Utils.checkNotNull(milestoneTitle, "milestoneTitle == null");
        return this;
      }

      /**
       * Usernames of users assigned to the issue
       */
      public Builder assigneeUsernameInput(@NotNull Input<List<String>> assigneeUsername) {
        this.assigneeUsername = Utils.checkNotNull(assigneeUsername, "assigneeUsername == null");
        return this;
      }

      public Builder releaseTagInput(@NotNull Input<String> releaseTag) {
        this.releaseTag = Utils.checkNotNull(releaseTag, "releaseTag == null");
        return this;
      }

      public Builder typesInput(@NotNull Input<List<IssueType>> types) {
        this.types = Utils.checkNotNull(types, "types == null");
        return this;
      }

      /**
       * Milestone ID wildcard
       */
      public Builder milestoneWildcardIdInput(@NotNull Input<MilestoneWildcardId> milestoneWildcardId) {
        this.milestoneWildcardId = Utils.checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
        return this;
      }

      public Builder epicIdInput(@NotNull Input<Object> epicId) {
        this.epicId = Utils.checkNotNull(epicId, "epicId == null");
        return this;
      }

      public Builder iterationTitleInput(@NotNull Input<String> iterationTitle) {
        this.iterationTitle = Utils.checkNotNull(iterationTitle, "iterationTitle == null");
        return this;
      }

      public Builder weightInput(@NotNull Input<String> weight) {
        this.weight = Utils.checkNotNull(weight, "weight == null");
        return this;
      }

      public Builder iterationIdInput(@NotNull Input<List<Object>> iterationId) {
        this.iterationId = Utils.checkNotNull(iterationId, "iterationId == null");
        return this;
      }

      /**
       * Iteration wildcard
       */
      public Builder iterationWildcardIdInput(
          @NotNull Input<NegatedIterationWildcardId> iterationWildcardId) {
        // Follows the same rules as the other Input setters: a null wrapper is rejected, and an
        // absent wrapper leaves the field out of the request.
        this.iterationWildcardId = Utils.checkNotNull(iterationWildcardId, "iterationWildcardId == null");
        return this;
      }

      /**
       * Arguments must stay in the constructor's parameter order. Several neighbouring parameters
       * share a type, such as the String wrappers, so swapping two of them would still compile but
       * would send values under the wrong field names.
       */
      public NegatedBoardIssueInput build() {
        return new NegatedBoardIssueInput(labelName, authorUsername, myReactionEmoji, iids, milestoneTitle, assigneeUsername, releaseTag, types, milestoneWildcardId, epicId, iterationTitle, weight, iterationId, iterationWildcardId);
      }
    }
  }
