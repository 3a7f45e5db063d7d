/*
 * Lists the four vote choices for a contribution as a sealed hierarchy, where each subclass
 * returns a fixed wire string in serializedName. The subclasses hold no state, so a choice is
 * identified by its class rather than by its instance.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

sealed class ApiContributionVoteType {
    abstract val serializedName: String

    class Expert : ApiContributionVoteType() {
        override val serializedName: String
            get() = "expert"
    }

    class NoOne : ApiContributionVoteType() {
        override val serializedName: String
            get() = "no_one"
    }

    class DontKnow : ApiContributionVoteType() {
        override val serializedName: String
            get() = "dont_know"
    }

    class CantVote : ApiContributionVoteType() {
        override val serializedName: String
            get() = "cant_vote"
    }

}
