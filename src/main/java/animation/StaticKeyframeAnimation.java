package animation;

import androidx.annotation.Nullable;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/**
 * An animation with no keyframes whose value comes only from its value callback. The stored value
 * is passed as both the start and the end value.
 */
public final class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(ValueCallback<A> valueCallback, @Nullable A value) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final A getValue() {
        // valueCallback is used without a null check, so a callback must be set before getValue is
        // called.
        return valueCallback.getValue(value, value);
    }

    @Override
    public final A getValueAtProgress(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        // With no callback the value can never change, so listeners are not notified.
        if (valueCallback == null) {
            return;
        }

        super.notifyListeners();
    }

    @Override
    public final float getEndProgress() {
        // Fixed at 1 because there are no keyframes to derive an end from.
        return 1f;
    }
}
