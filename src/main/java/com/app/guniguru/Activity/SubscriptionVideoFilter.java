/*
 * A video predicate, picked by kind. Kind 0 tests a LectureData for any medium accepted by
 * MediaVideoFilter with kind 2. Every other kind tests a single MediumData whose type equals
 * video, ignoring case.
 */
package com.app.guniguru.Activity;

import com.app.guniguru.Models.LectureData;
import com.app.guniguru.Models.MediumData;

import java.util.function.Predicate;

public final class SubscriptionVideoFilter implements Predicate {
    public final int kind;

    public SubscriptionVideoFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                int progressId = SubsciptioonCurriculumActivity.progressId;
                return ((LectureData) obj).getMedia().stream().anyMatch(new MediaVideoFilter(2));
            }
            default: {
                int progressId = SubsciptioonCurriculumActivity.progressId;
                // A MediumData with a null type makes this call throw NullPointerException.
                return ((MediumData) obj).getType().equalsIgnoreCase("video");
            }
        }
    }
}
