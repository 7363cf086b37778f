package com.app.guniguru.Activity;

/**
 * Forwards a click on img_back to the curriculum activity's onClickBack.
 */
public final class BackClickListener extends e.b {
    public final SubsciptioonCurriculumActivity target;

    public BackClickListener(SubsciptioonCurriculumActivity target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.onClickBack();
    }
}
