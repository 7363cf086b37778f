/*
 * Models a question that must report its type, id, text and a list of Answer items. Every optional
 * capability has a default returning null, 0 or false: sub-questions, image, text answer, right
 * answers, answered count and serial number. Implementers override only what they support.
 * isRequired and isCaseSensitive default to true, while setTextAnswer and chekAnswer default to
 * false, so a text-answer question works only if it overrides both.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Question {
    int getQuestionType();

    @Nullable
    String getQuestionId();

    @Nullable
    String getQuestionText();

    @Nullable
    default String getQuestionSubText() {
        return null;
    }

    default boolean isRequired() {
        return true;
    }

    @Nullable
    default Question getSubQuestionById(@NonNull String questionId) {
        return null;
    }

    default int getSubQuestionCount() {
        return 0;
    }

    /**
     * With the defaults, getSubQuestionCount is 0 and every index here yields null, so callers
     * that loop up to the count never call this.
     */
    @Nullable
    default Question getSubQuestionAt(int i) {
        return null;
    }

    @Nullable
    default int[] getCharactersLengthRange() {
        return null;
    }

    @Nullable
    default String getImagePath() {
        return null;
    }

    @Nullable
    default int[] getImageSize() {
        return null;
    }

    @Nullable
    default String getImageDescription() {
        return null;
    }

    @Nullable
    default String getTextAnswer() {
        return null;
    }

    default boolean setTextAnswer(@NonNull String textAnswer) {
        return false;
    }

    default boolean chekAnswer(@NonNull String answer, boolean isCaseSensitive) {
        return false;
    }

    default boolean isCaseSensitive() {
        return true;
    }

    int getAnswerCount();

    @Nullable
    Answer getAnswerById(String answerId);

    @Nullable
    Answer getAnswerAt(int i);

    @Nullable
    default Answer getRightAnswerById(String answerId) {
        return null;
    }

    default int getRightAnswerCount() {
        return 0;
    }

    @Nullable
    default Answer getRightAnswerAt(int i) {
        return null;
    }

    default int getAnsweredCount() {
        return 0;
    }

    @Nullable
    default String getSerialNumber() {
        return null;
    }
}
