/*
 * Turns a parsed Lottie transform model into keyframe animations and composes their current values
 * into an android.graphics.Matrix. The constructor creates an animation for each property the
 * model supplies and leaves the others null. setValueCallback later routes a callback to one
 * property, and for several properties it creates a StaticKeyframeAnimation when none existed.
 * getMatrix and getMatrixAtProgress both reset and return the same matrix field, so each call
 * overwrites the previous result. addAnimationsToLayer and addUpdateListeners connect the
 * animations to a layer and to a listener.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

public final class AnimatableTransform {
    /**
     * Translation applied last by getMatrix, and null when neither the model nor a callback has
     * set it. Separate X and Y callbacks reach it only when it is a
     * SplitDimensionPathKeyframeAnimation.
     */
    @NonNull
    public BaseKeyframeAnimation<?, PointF> position;
    @NonNull
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @NonNull
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull
    public BaseKeyframeAnimation<Float, Float> rotation;

    /**
     * Stays null when the model has no opacity, because the constructor has no else branch for it.
     * TRANSFORM_OPACITY then creates a static animation starting at 100.
     */
    @NonNull
    public BaseKeyframeAnimation<Integer, Integer> opacity;

    /**
     * Start and end opacity are not read by either matrix method; this class only registers them
     * with the layer and the listeners.
     */
    @Nullable
    public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * Skew angle in degrees, passed to Math.tan in getMatrix; whether the model had it decides
     * whether the skew scratch fields exist.
     */
    @Nullable
    public FloatKeyframeAnimation skew;
    /**
     * Skew direction in degrees. When it is null, getMatrix uses cos 0 and sin 1, the values an
     * axis of 0 gives, since the rotation used is 90 minus the axis.
     */
    @Nullable
    public FloatKeyframeAnimation skewAxis;

    /**
     * Scratch storage reused on every getMatrix call to build the skew. These fields are final and
     * set once in the constructor, so they are null exactly when the model had no skew, and
     * getMatrix touches them only when skew is non-null.
     */
    public final Matrix rotationMatrix;
    public final Matrix skewMatrix;
    public final Matrix axisMatrix;
    public final float[] skewValues;

    public final Matrix matrix = new Matrix();

    public AnimatableTransform(com.airbnb.lottie.model.animatable.AnimatableTransform transform) {
        this.anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();

        // The cast assumes the skew model produces a FloatKeyframeAnimation, whose getFloatValue
        // getMatrix reads.
        this.skew = transform.getSkew() == null ? null : (FloatKeyframeAnimation) transform.getSkew().createAnimation();
        if (this.skew != null) {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            axisMatrix = new Matrix();
            skewValues = new float[9];
        } else {
            rotationMatrix = null;
            skewMatrix = null;
            axisMatrix = null;
            skewValues = null;
        }

        this.skewAxis = transform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) transform.getSkewAngle().createAnimation();

        if (transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }

        if (transform.getStartOpacity() != null) {
            startOpacity = transform.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }

        if (transform.getEndOpacity() != null) {
            endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Compares the property key with LottieProperty constants by identity and returns true when
     * the key was handled. It returns false for any other key or when the branch's condition
     * fails. For anchor point, position, scale, rotation and opacity, a missing animation becomes
     * a StaticKeyframeAnimation holding a neutral value (origin, new ScaleXY, 0 degrees, 100) that
     * the callback turns into the output. This method does not add such new animations to a layer
     * or give them listeners.
     */
    public final boolean setValueCallback(@Nullable LottieValueCallback callback, Object property) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            }
            anchorPoint.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            }
            position.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitDimensionPathKeyframeAnimation) {
            SplitDimensionPathKeyframeAnimation animation = (SplitDimensionPathKeyframeAnimation) position;
            animation.setXValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitDimensionPathKeyframeAnimation) {
            SplitDimensionPathKeyframeAnimation animation = (SplitDimensionPathKeyframeAnimation) position;
            animation.setYValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticKeyframeAnimation<>(callback, new ScaleXY());
                return true;
            }
            scale.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticKeyframeAnimation<>(callback, 0f);
                return true;
            }
            rotation.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new StaticKeyframeAnimation<>(callback, 100);
                return true;
            }
            opacity.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {

            if (startOpacity == null) {
                startOpacity = new StaticKeyframeAnimation<>(callback, 100f);
                return true;
            } else {
                startOpacity.setValueCallback(callback);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {

            if (endOpacity == null) {
                endOpacity = new StaticKeyframeAnimation<>(callback, 100f);
                return true;
            } else {
                endOpacity.setValueCallback(callback);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAxis != null) {
            if (skewAxis == null) {
                skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAxis.setValueCallback(callback);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the matrix from current values. Every step is pre-concatenated, so the last one
     * added acts on a point first: subtract the anchor, scale, skew, rotate, then add the
     * position. Example: with anchor (10,0), scale 2, position (100,0) and no rotation or skew,
     * (20,0) becomes (10,0), then (20,0), then (120,0).
     */
    public final Matrix getMatrix() {
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            if (position.x != 0 || position.y != 0) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        float rotationAngle;
        if (rotation != null) {
            // A static rotation set through a callback is read directly. Any other rotation is
            // cast to FloatKeyframeAnimation, and the cast fails if it is some other type.
            if (this.rotation instanceof StaticKeyframeAnimation) {
                rotationAngle = this.rotation.getValue();
            } else {
                rotationAngle = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotationAngle != 0f) {
                matrix.preRotate(rotationAngle);
            }
        }

        // The skew is a shear placed between two rotations by θ = 90 minus the skew axis. A point
        // is rotated by minus θ, its y gains tan(skew) times x, and then it is rotated back by θ.
        // With no axis (θ = 90) this reduces to x' = x − tan(skew)·y and y' = y, so skew 45 maps
        // (0,1) to (−1,1).
        if (skew != null) {
            float cosAngle =
                    skewAxis == null
                            ? 0
                            : (float) Math.cos(Math.toRadians(-(skewAxis.getFloatValue() - 90f)));
            float sinAngle =
                    skewAxis == null
                            ? 1
                            : (float) Math.sin(Math.toRadians(-(skewAxis.getFloatValue() - 90f)));
            float tanAngle = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // One buffer fills all three matrices, so it is cleared before each fill. setValues
            // reads the buffer at call time, so refilling it does not change matrices already set.
            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }
            // Android's layout is row-major: index 1 is the y factor in the x row and index 3 the
            // x factor in the y row, so these values rotate by minus θ and the third matrix, with
            // the signs swapped, rotates by θ.
            skewValues[0] = cosAngle;
            skewValues[1] = sinAngle;
            skewValues[3] = -sinAngle;
            skewValues[4] = cosAngle;
            skewValues[8] = 1;
            rotationMatrix.setValues(skewValues);

            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }
            skewValues[0] = 1;
            skewValues[3] = tanAngle;
            skewValues[4] = 1;
            skewValues[8] = 1;
            skewMatrix.setValues(skewValues);

            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }
            skewValues[0] = cosAngle;
            skewValues[1] = -sinAngle;
            skewValues[3] = sinAngle;
            skewValues[4] = cosAngle;
            skewValues[8] = 1;
            axisMatrix.setValues(skewValues);

            // Composes axis · skew · rotation so that the rotation by minus θ acts on a point
            // first; the product then goes in after the rotation step above.
            skewMatrix.preConcat(rotationMatrix);
            axisMatrix.preConcat(skewMatrix);
            matrix.preConcat(axisMatrix);
        }

        if (scale != null) {
            ScaleXY scale = this.scale.getValue();
            if (scale.getScaleX() != 1f || scale.getScaleY() != 1f) {
                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }

        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0f || anchorPoint.y != 0f) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return matrix;
    }

    /**
     * Builds a partial transform from identity toward the current position, scale and rotation,
     * with progress running from 0 to 1. Position and rotation scale linearly, while scale is
     * raised to the power progress: scale 4 at progress 0.5 gives pow(4, 0.5) = 2, and progress 0
     * gives 1. The anchor point is used only as the rotation pivot, and skew is ignored.
     */
    public final Matrix getMatrixAtProgress(float progress) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            double progressX = Math.pow(scale.getScaleX(), progress);
            double progressY = Math.pow(scale.getScaleY(), progress);
            matrix.preScale((float) progressX, (float) progressY);
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            matrix.preRotate(
                    rotation * progress,
                    anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }

    /**
     * All nine fields are passed, null ones included, with no null check, unlike
     * addUpdateListeners.
     */
    public final void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAxis);
    }

    /**
     * Only animations that exist now get the listener; one created later by setValueCallback does
     * not.
     */
    public final void addUpdateListeners(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAxis != null) {
            skewAxis.addUpdateListener(listener);
        }
    }
}
