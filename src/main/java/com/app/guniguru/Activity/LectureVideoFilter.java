/*
 * A predicate over lecture media, picked by kind. Kind 1 accepts a MediumData whose type is video
 * in any letter case. Kind 0 accepts a LectureData that has at least one such medium. Any other
 * kind does the same for a LectureData through SubscriptionVideoFilter.
 */
package com.app.guniguru.Activity;

import com.app.guniguru.Models.LectureData;
import com.app.guniguru.Models.MediumData;

import java.util.function.Predicate;

public final class LectureVideoFilter implements Predicate {
    public final int kind;

    public LectureVideoFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                int purchaseId = CurriculumActivity.purchaseId;
                return ((LectureData) obj).getMedia().stream().anyMatch(new LectureVideoFilter(1));
            }
            case 1: {
                int purchaseId = CurriculumActivity.purchaseId;
                // A null type makes this call throw NullPointerException.
                return ((MediumData) obj).getType().equalsIgnoreCase("video");
            }
            default: {
                int progressId = SubsciptioonCurriculumActivity.progressId;
                return ((LectureData) obj).getMedia().stream().anyMatch(new SubscriptionVideoFilter(1));
            }
        }
    }
}
