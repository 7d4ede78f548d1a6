/*
 * Looks up a declared static float field of ValueAnimator through reflection and makes it
 * accessible, then writes 1.0f into it. Lookup or write failures are printed and swallowed.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class AnimatorFieldHelper {

    @NonNull
    public static Field getAnimatorField() throws NoSuchFieldException {
        Field f = ValueAnimator.class
            .getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        return f;
    }

    // 将 ValueAnimator 的静态 float 字段设为 1.0
    public static void resetAnimatorField() {
        try {
            Field field = getAnimatorField();
            // The null receiver works only for a static field; an instance field would throw here,
            // and the catch below would swallow it.
            field.setFloat(null, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
