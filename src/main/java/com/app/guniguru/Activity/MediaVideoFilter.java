/*
 * A predicate for video media, picked by kind. Kind 0 takes a LectureData and is true when any of
 * its media passes kind 1. Kind 1 and every other kind take a MediumData and compare its type to
 * video, ignoring case.
 */
package com.app.guniguru.Activity;

import com.app.guniguru.Models.LectureData;
import com.app.guniguru.Models.MediumData;

import java.util.function.Predicate;

public final class MediaVideoFilter implements Predicate {
    public final int kind;

    public MediaVideoFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                int purchaseId = CurriculumActivity.purchaseId;
                return ((LectureData) obj).getMedia().stream().anyMatch(new MediaVideoFilter(1));
            }
            case 1: {
                int purchaseId = CurriculumActivity.purchaseId;
                return ((MediumData) obj).getType().equalsIgnoreCase("video");
            }
            default: {
                int progressId = SubsciptioonCurriculumActivity.progressId;
                // SubscriptionVideoFilter reaches this branch by building instances with kind 2.
                return ((MediumData) obj).getType().equalsIgnoreCase("video");
            }
        }
    }
}
