/*
 * Keyframe animation that holds one fixed value and answers getValue with what the value callback
 * returns for it at the current progress. AnimatableTransform creates it when a callback targets a
 * property the model lacked.
 */
package animation;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StaticKeyframeAnimation<K, A> extends ValueCallbackKeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A value) {
        super(valueCallback, value);
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final A getValue() {
        // Both frames are 0 and the fixed value serves as both start and end, so only progress
        // varies between calls.
        return valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }

    public final A getValueAtProgress(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        if (valueCallback == null) {
            return;
        }

        super.notifyListeners();
    }

    public final float getEndProgress() {
        return 1f;
    }
}
