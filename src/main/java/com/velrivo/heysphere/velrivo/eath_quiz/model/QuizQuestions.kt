/*
 * Builds the fixed set of five rating questions, each scored from 0 to 10, with the meaning of
 * both scale ends given in the third argument. getQuestions creates a new mutable list on every
 * call, in the order of the add calls, from expertise to satisfaction.
 */
package com.velrivo.heysphere.velrivo.eath_quiz.model

object QuizQuestions {

    fun getQuestions(): List<QuizQuestion> {
        val quizQuestions = mutableListOf<QuizQuestion>()
        // The fourth argument is the key, the lowercase title; the third argument puts each scale
        // end on its own line using \n.
        quizQuestions.add(QuizQuestion("Expertise",
                "How useful did you find the answers to your question?",
                "0 = Not useful at all \n10 = Extremely useful",
                "expertise"))
        quizQuestions.add(QuizQuestion("Authority",
                "How qualified did the other people seem to you in answering your question?",
                "0 = Extremely unqualified \n10 = Extremely qualified",
                "authority"))
        quizQuestions.add(QuizQuestion("Trust",
                "How much did you trust the answers you were given?",
                "0 = Extremely distrusted \n10 = Extremely trusted",
                "trust"))

        quizQuestions.add(QuizQuestion("Conversation",
                "How engaging did you find other people in the chat?",
                "0 = Extremely unengaging \n10 = Extremely engaging",
                "conversation"))

        quizQuestions.add(QuizQuestion("Satisfaction",
                "How likely is it that you would recommend Brightnook to a friend or colleague?",
                "0 = Not at all likely \n10 = Extremely likely",
                "satisfaction"))
        return quizQuestions

    }
}
