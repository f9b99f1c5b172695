/*
 * Parses a question's stored correct answer into a type, an expected entry count and a list of
 * expected entries, and grades a user's comma-separated answer against it. getJudge first calls
 * getAnswerPattern on the stored answer, then picks a check by the resulting type. The no-answer
 * types accept any non-empty input, CALCULATION compares entries by position, and the other types
 * compare distinct entries as a set. Any stored answer that no pattern recognises yields the
 * default object, whose type INAPPROPRIATE_NO_ANSWER makes every non-empty user answer correct.
 */
package com.nortafen.media.questionbank.ui.question

import android.text.TextUtils

/**
 * The defaults give type INAPPROPRIATE_NO_ANSWER, a count of 0 and an empty list; getAnswerPattern
 * starts from this object and changes only what its matched case sets.
 */
data class AnswerPattern(
    var type: Type = Type.INAPPROPRIATE_NO_ANSWER,
    var choiceCount: Int = 0,
    var answers: MutableList<String> = mutableListOf(),
) {
    enum class Type {
        CHOICE,
        CHOICES,
        CALCULATION,
        INAPPROPRIATE_NO_ANSWER,
        INAPPROPRIATE_CHOICE_NO_ANSWER,
        INAPPROPRIATE_CHOICES_NO_ANSWER,
        INAPPROPRIATE_CHOICE,
        INAPPROPRIATE_CHOICES
    }

    companion object {
        /**
         * ユーザーの答えが問題Master の正答に一致するかを判定する
         */
        fun getJudge(userAnswer: String?, questionAnswer: String): Boolean {
            // A null or empty user answer is always judged wrong, before the stored answer is even
            // parsed.
            if (!TextUtils.isEmpty(userAnswer)) {
                val answerPattern = getAnswerPattern(questionAnswer)
                // The return false inside each apply leaves getJudge itself, because apply is
                // inline; a branch that does not return falls through to return true.
                when (answerPattern.type) {
                    //　正答の形式が適切ではない(正解として扱う)
                    Type.INAPPROPRIATE_CHOICE_NO_ANSWER, Type.INAPPROPRIATE_CHOICES_NO_ANSWER, Type.INAPPROPRIATE_NO_ANSWER -> {
                    }
                    //　ユーザー答えが正答に一致するかの判断
                    Type.CALCULATION -> {
                        (userAnswer?.split(",")
                            ?.mapIndexed { index, s ->
                                if (answerPattern.answers.getOrNull(index) == s) {
                                    // User entry i scores only when it equals answers[i], so order
                                    // matters. Entries past the end of answers compare with null
                                    // and score nothing, which also means they lower nothing.
                                    true
                                } else {
                                    false
                                }
                            }?.filter { it }?.count() ?: 0)
                            .apply {
                                // For stored "12", answers are ["1","2"] with count 2: "1,2"
                                // scores 2 and passes, "2,1" scores 0, and "12" is one entry
                                // compared with "1" and scores 0.
                                if (answerPattern.choiceCount != this) {
                                    return false
                                }
                            }
                    }
                    else -> {
                        (userAnswer?.split(",")?.distinct()
                            ?.map { myAnswer ->
                                answerPattern.answers.asSequence().filter { it == myAnswer }.count() > 0
                            }?.filter { it }?.count() ?: 0)
                            .apply {
                                // Order is ignored here, and each different user entry counts if it
                                // appears anywhere in answers. For "1,2,3", user "3,1,2" scores 3 and
                                // passes, while "1,2" scores 2 and fails. Every entry must count:
                                // "1,1,1" scores 1 and "1,2,3,4" has one entry too many.
                                if (answerPattern.choiceCount != this || userAnswer?.split(",")?.size != this) {
                                    // Entries are compared whole. For "2in1or2" (count 2, answers
                                    // ["1","2"]), "2,1" passes and "1" fails; for "1in12" only
                                    // "12" passes; for "3", "3,3" has one distinct entry but a
                                    // split size of 2 and fails.
                                    return false
                                }
                            }
                    }
                }
                // This is reached for the no-answer types whatever the user typed, and for the
                // other types once their checks have not returned.
                return true
            }
            return false
        }

        /**
         * 問題Master の答えを解析して類型を判断(選択肢数や答えのデータ等.)
         * 1,2,3 --> AnswerPattern(CHOICES, 3, ["1","2","3"]),
         * 3 --> AnswerPattern(CHOICE, 1, ["3"]),
         * ①2 --> AnswerPattern(CALCULATION, 1, ["2"]),
         * ②3 --> AnswerPattern(CALCULATION, 1, ["3"]),
         * ③4 --> AnswerPattern(CALCULATION, 1, ["4"]),
         * ④9 --> AnswerPattern(CALCULATION, 1, ["9"]),
         * なし --> AnswerPattern(INAPPROPRIATE_NO_ANSWER, 0, []),
         * 1inなし --> AnswerPattern(INAPPROPRIATE_CHOICE_NO_ANSWER, 1, []),
         * 2inなし --> AnswerPattern(INAPPROPRIATE_CHOICES_NO_ANSWER, 2, []),
         * 1in12 --> AnswerPattern(INAPPROPRIATE_CHOICE, 1, ["12"]),
         * 2in1or2 --> AnswerPattern(INAPPROPRIATE_CHOICES, 2, ["1","2"]),
         */
        fun getAnswerPattern(answer: String?): AnswerPattern {
            val returnAnswer = AnswerPattern()
            // Null and empty stored answers both return the default object.
            if (answer != null && !TextUtils.isEmpty(answer)) {
                // Every pattern is tested with matches(), so it must cover the whole string, and
                // the first case that matches in the when decides the type.
                val p0 = "[0-9]".toPattern()
                val p1 = "[0-9](,[0-9])+".toPattern()
                val p2 = "([0-9])([0-9])+".toPattern()
                val p3 = ".*([①②③④][0-9])+.*".toPattern()
                val p4 = "なし".toPattern()
                val p5 = "(1)in(なし)".toPattern()
                val p6 = "([2-9])in(なし)".toPattern()
                val p7 = "(1)in([0-9a-z]*)".toPattern()
                val p8 = "([2-9])in([0-9a-z]*)".toPattern()
                when {
                    // Only a lone digit reaches here, for example "3", which gives count 1.
                    p0.matcher(answer).matches() -> {
                        returnAnswer.answers.add(answer)
                        returnAnswer.type = Type.CHOICE
                        returnAnswer.choiceCount = returnAnswer.answers.size
                    }
                    // Only digits separated by single commas reach here: "1,2,3" gives three
                    // answers and count 3.
                    p1.matcher(answer).matches() -> {
                        returnAnswer.answers.addAll(answer.split(","))
                        returnAnswer.type = Type.CHOICES
                        returnAnswer.choiceCount = returnAnswer.answers.size
                    }
                    // Two or more bare digits reach here, for example "12" gives ["1","2"] and
                    // count 2; a single digit was already taken by p0.
                    p2.matcher(answer).matches() -> {
                        val matcher = p2.matcher(answer)
                        if (matcher.matches()) {
                            // A repeated group keeps only its last capture, so each digit is
                            // taken from the answer itself.
                            returnAnswer.answers.addAll(answer.chunked(1))
                        }
                        returnAnswer.type = Type.CALCULATION
                        returnAnswer.choiceCount = returnAnswer.answers.size
                    }
                    // Text may surround the marker pairs. Each of the four markers is looked up
                    // once, at its first occurrence, and only the one character after it is kept,
                    // in ①..④ order: both "①2②3" and "②3①2" give ["2","3"] and count 2.
                    p3.matcher(answer).matches() -> {
                        for (i in listOf("①", "②", "③", "④")) {
                            val index = answer.indexOf(i)
                            if (index != -1) {
                                returnAnswer.answers.add(answer.substring(index + 1, index + 2))
                            }
                        }
                        returnAnswer.type = Type.CALCULATION
                        returnAnswer.choiceCount = returnAnswer.answers.size
                    }
                    // Exactly "なし" leaves the default object unchanged.
                    p4.matcher(answer).matches() -> {
                    }
                    // The count comes from group 1, which can only be 1 here, and answers stay
                    // empty.
                    p5.matcher(answer).matches() -> {
                        val matcher = p5.matcher(answer)
                        if (matcher.matches()) {
                            matcher.group(1)?.let { i ->
                                returnAnswer.choiceCount = i.toInt()
                            }
                        }
                        returnAnswer.type = Type.INAPPROPRIATE_CHOICE_NO_ANSWER
                    }
                    // The count is the single digit 2 to 9 before "in".
                    p6.matcher(answer).matches() -> {
                        val matcher = p6.matcher(answer)
                        if (matcher.matches()) {
                            matcher.group(1)?.let { i ->
                                returnAnswer.choiceCount = i.toInt()
                            }
                        }
                        returnAnswer.type = Type.INAPPROPRIATE_CHOICES_NO_ANSWER
                    }
                    // Each "in" or "or" becomes a comma, then the first piece is the count and the
                    // rest are answers. For "1in12" this gives "1,12", so count 1 and ["12"]; for
                    // "1in" it gives "1,", so answers hold one empty string.
                    p7.matcher(answer).matches() -> {
                        val s = "(in)|(or)".toPattern().matcher(answer).replaceAll(",")
                        s.split(",").forEachIndexed { index, s2 ->
                            when (index) {
                                0 -> returnAnswer.choiceCount = s2.toInt()
                                else -> returnAnswer.answers.add(s2)
                            }
                        }
                        returnAnswer.type = Type.INAPPROPRIATE_CHOICE
                    }
                    // For "2in1or2" this gives "2,1,2", so count 2 and ["1","2"]. For "2in1or2or3"
                    // the answers list has three entries but the count stays 2, so getJudge passes
                    // any two distinct entries from it, such as "1,3".
                    p8.matcher(answer).matches() -> {
                        val s = "(in)|(or)".toPattern().matcher(answer).replaceAll(",")
                        s.split(",").forEachIndexed { index, s2 ->
                            when (index) {
                                0 -> returnAnswer.choiceCount = s2.toInt()
                                else -> returnAnswer.answers.add(s2)
                            }
                        }
                        returnAnswer.type = Type.INAPPROPRIATE_CHOICES
                    }
                    else -> {
                    }
                }
            }
            // A fresh object is built on each call, so callers can change its fields without
            // affecting later results.
            return returnAnswer
        }
    }
}
